/*
 * Holds one evaluation entry as three boxed Integer codes, each null until its setter is called,
 * and serves as the element type of UserAllEvaluation's evaluation list.
 */
package com.norvidor.protocal.model;

public class UserSingleEvaluation {
	private Integer data_type;
	private Integer evaluation_result;
	private Integer lowbpflag;

	public Integer getData_type() {
		return data_type;
	}

	public Integer getEvaluation_result() {
		return evaluation_result;
	}

	public Integer getLowbpflag() {
		return lowbpflag;
	}

	public void setData_type(Integer data_type) {
		this.data_type = data_type;
	}

	public void setEvaluation_result(Integer evaluation_result) {
		this.evaluation_result = evaluation_result;
	}

	public void setLowbpflag(Integer lowbpflag) {
		this.lowbpflag = lowbpflag;
	}
}
