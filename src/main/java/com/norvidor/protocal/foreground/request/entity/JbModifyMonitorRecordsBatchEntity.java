/*
 * Groups several monitor record updates into one list. Each item carries a record id, a mood log
 * text, a file URL and a file size. The outer class does not extend RequestEntity, and its
 * package-private list is null until setList is called.
 */
package com.norvidor.protocal.foreground.request.entity;

import java.math.BigDecimal;
import java.util.List;

public class JbModifyMonitorRecordsBatchEntity {
	List<JbModifyMonitorRecordsBatchItem> list;

	public static class JbModifyMonitorRecordsBatchItem {
		/**
		 * 心情日记
		 */
		private String feeling_log;

		/**
		 * 文件大小
		 */
		private BigDecimal file_size;

		/**
		 * 文件url
		 */
		private String file_url;

		/**
		 * 监测记录id
		 */
		private String monitor_id;

		public String getFeeling_log() {
			return feeling_log;
		}

		/**
		 * File size is a BigDecimal here, so a decimal size keeps its exact scale.
		 */
		public BigDecimal getFile_size() {
			return file_size;
		}

		public String getFile_url() {
			return file_url;
		}

		public String getMonitor_id() {
			return monitor_id;
		}

		public void setFeeling_log(String feeling_log) {
			this.feeling_log = feeling_log;
		}

		public void setFile_size(BigDecimal file_size) {
			this.file_size = file_size;
		}

		public void setFile_url(String file_url) {
			this.file_url = file_url;
		}

		public void setMonitor_id(String monitor_id) {
			this.monitor_id = monitor_id;
		}
	}

	public List<JbModifyMonitorRecordsBatchItem> getList() {
		return list;
	}

	public void setList(List<JbModifyMonitorRecordsBatchItem> list) {
		this.list = list;
	}

}
