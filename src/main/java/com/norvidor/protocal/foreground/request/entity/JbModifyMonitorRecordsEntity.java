/*
 * Holds the update for a single monitor record: record id, mood log text, file URL and file size,
 * all private Strings that are null until set.
 */
package com.norvidor.protocal.foreground.request.entity;

public class JbModifyMonitorRecordsEntity {
	/**
	 * 心情日记
	 */
	private String feeling_log;

	/**
	 * 文件大小
	 */
	private String file_size;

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
	 * File size is kept as text, so no numeric parsing or range check happens here.
	 */
	public String getFile_size() {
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

	public void setFile_size(String file_size) {
		this.file_size = file_size;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public void setMonitor_id(String monitor_id) {
		this.monitor_id = monitor_id;
	}
}
