/*
 * Holds a training type and paging values for a video list query. Page number and size are Strings
 * rather than Integers, and all three fields start null.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGethealthTypeVideoListEntity extends RequestEntity {
	
		/**
		 * Boxed Integer, so it stays null until setTrainingType supplies a value.
		 */
		private Integer trainingType;
		private String page_no;
		private String page_size;
		
		public Integer getTrainingType() {
			return trainingType;
		}
		public void setTrainingType(Integer trainingType) {
			this.trainingType = trainingType;
		}
		public String getPage_no() {
			return page_no;
		}
		public void setPage_no(String page_no) {
			this.page_no = page_no;
		}
		public String getPage_size() {
			return page_size;
		}
		public void setPage_size(String page_size) {
			this.page_size = page_size;
		}
		
		
		
}
