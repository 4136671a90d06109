/*
 * Holds symptom data beyond what Symptom carries: four lists of linked Body, Dept,
 * DiseaseWithBLOBs and Medicine records, and four text fields. The lists start empty and non-null,
 * and every string setter trims its input before storing it.
 */
package com.norvidor.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class SymptomWithBLOBs extends Symptom {
	/**
	 * The four lists begin as empty ArrayLists, so a caller can add to them at once; passing null
	 * to a list setter replaces that, and later getters then return null.
	 */
	private List<Body> body_list = new ArrayList<Body>();
	private List<Dept> dept_list = new ArrayList<Dept>();
	private List<DiseaseWithBLOBs> disease_list = new ArrayList<DiseaseWithBLOBs>();
	private List<Medicine> medicine_list = new ArrayList<Medicine>();
	private String sym_check;
	private String sym_diagnosis;
	private String sym_overview;
	private String sym_reason;

	/**
	 * Returns the stored list itself, not a copy, so adding to the result changes this object.
	 */
	public List<Body> getBody_list() {
		return this.body_list;
	}

	public List<Dept> getDept_list() {
		return this.dept_list;
	}

	public List<DiseaseWithBLOBs> getDisease_list() {
		return this.disease_list;
	}

	public List<Medicine> getMedicine_list() {
		return this.medicine_list;
	}

	public String getSym_check() {
		return this.sym_check;
	}

	public String getSym_diagnosis() {
		return this.sym_diagnosis;
	}

	public String getSym_overview() {
		return this.sym_overview;
	}

	public String getSym_reason() {
		return this.sym_reason;
	}

	public void setBody_list(List<Body> body_list) {
		this.body_list = body_list;
	}

	public void setDept_list(List<Dept> dept_list) {
		this.dept_list = dept_list;
	}

	public void setDisease_list(List<DiseaseWithBLOBs> disease_list) {
		this.disease_list = disease_list;
	}

	public void setMedicine_list(List<Medicine> medicine_list) {
		this.medicine_list = medicine_list;
	}

	/**
	 * Trims leading and trailing whitespace, so "  cough " is stored as "cough" and a blank string
	 * becomes ""; null is kept as null. The other three text setters follow the same steps.
	 */
	public void setSym_check(String sym_check) {
		if (sym_check == null) {
			sym_check = null;
		} else {
			sym_check = sym_check.trim();
		}
		this.sym_check = sym_check;
	}

	public void setSym_diagnosis(String sym_diagnosis) {
		if (sym_diagnosis == null) {
			sym_diagnosis = null;
		} else {
			sym_diagnosis = sym_diagnosis.trim();
		}
		this.sym_diagnosis = sym_diagnosis;
	}

	public void setSym_overview(String sym_overview) {
		if (sym_overview == null) {
			sym_overview = null;
		} else {
			sym_overview = sym_overview.trim();
		}
		this.sym_overview = sym_overview;
	}

	public void setSym_reason(String sym_reason) {
		if (sym_reason == null) {
			sym_reason = null;
		} else {
			sym_reason = sym_reason.trim();
		}
		this.sym_reason = sym_reason;
	}
}
