/*
 * Holds the fields of a monitor-record upload and supplies the HttpPostRequest base with the
 * action key, endpoint, signing flag and result type. A caller fills the fields through setters.
 * The response JSON then goes to the nested Result, whose parseBody keeps only monitor_id and
 * task_score.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import java.math.BigDecimal;

import org.json.JSONObject;

public class JbAddMonitorRecordsRequest extends HttpPostRequest {

	/**
	 * Every field here is a boxed or reference type, so an unset value stays null instead of
	 * defaulting to zero.
	 */
	private String feeling_log;
	private BigDecimal file_size;
	private String file_url;
	private Integer heart_rate_avg;
	private String heart_rate_json;
	private String monitor_dev_no;
	private Integer pregnancy_id;
	private Integer rec_duration;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getFeeling_log() {
		return this.feeling_log;
	}

	public BigDecimal getFile_size() {
		return this.file_size;
	}

	public String getFile_url() {
		return this.file_url;
	}

	public Integer getHeart_rate_avg() {
		return this.heart_rate_avg;
	}

	public String getHeart_rate_json() {
		return this.heart_rate_json;
	}

	@Override
	public String getKey() {
		return "JbAddMonitorRecords";
	}

	public String getMonitor_dev_no() {
		return this.monitor_dev_no;
	}

	public Integer getPregnancy_id() {
		return this.pregnancy_id;
	}

	public Integer getRec_duration() {
		return this.rec_duration;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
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

	public void setHeart_rate_avg(Integer heart_rate_avg) {
		this.heart_rate_avg = heart_rate_avg;
	}

	public void setHeart_rate_json(String heart_rate_json) {
		this.heart_rate_json = heart_rate_json;
	}

	public void setMonitor_dev_no(String monitor_dev_no) {
		this.monitor_dev_no = monitor_dev_no;
	}

	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}

	public void setRec_duration(Integer rec_duration) {
		this.rec_duration = rec_duration;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {
		public String monitor_id;
		public int task_score;

		@Override
		public void parseBody(JSONObject responseJson) {
			// optString and optInt do not throw on a missing key. A body without monitor_id gives
			// "" and one without task_score gives 0. A null responseJson is caught and printed,
			// leaving monitor_id null and task_score 0.
			try {
				monitor_id = responseJson.optString("monitor_id");
				task_score = responseJson.optInt("task_score");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
