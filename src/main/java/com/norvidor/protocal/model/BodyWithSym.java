/*
 * Body node that also carries a Symptom list, which starts empty and is returned by reference from
 * its getter.
 */
package com.norvidor.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class BodyWithSym extends Body {
	private List<Symptom> symptom_list = new ArrayList<Symptom>();

	public List<Symptom> getSymptom_list() {
		return symptom_list;
	}

	public void setSymptom_list(List<Symptom> symptom_list) {
		this.symptom_list = symptom_list;
	}
}
