/*
 * Pairs a self-test name with its type code. The code is a primitive int, so it reads 0 until set
 * and is never null.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

/**
 * 自测类型
 * 
 */
public class MeasureType implements Serializable {
	private String measure_name;

	private int measure_type;

	public String getMeasure_name() {
		return measure_name;
	}

	public int getMeasure_type() {
		return measure_type;
	}

	public void setMeasure_name(String measure_name) {
		this.measure_name = measure_name;
	}

	public void setMeasure_type(int measure_type) {
		this.measure_type = measure_type;
	}

}
