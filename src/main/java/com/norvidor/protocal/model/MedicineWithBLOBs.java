/*
 * Extends the medicine entry with its type name and path, long text sections and search data. The
 * text sections are action, usage, taboos, attention, mutual effects, components, untoward effects
 * and special crowds; the search data is search text and a search URL. The id still maps to the
 * JSON key "strId" through the parent class. The setters for the descriptive sections trim their
 * input and keep null as null. The type name, type path, search and search URL setters store
 * values as given.
 */
package com.norvidor.protocal.model;

/**
 * 药品
 * 
 */
public class MedicineWithBLOBs extends Medicine {

	private String type_name;

	private String type_path;

	private String med_action;

	private String med_usage;

	private String med_taboo;

	private String med_attention;

	private String mutual_effect;

	private String med_search;

	private String med_component;

	private String med_search_url;

	private String untoward_effect;

	private String special_crowd;

	public String getMed_action() {
		return med_action;
	}

	public String getMed_attention() {
		return med_attention;
	}

	public String getMed_component() {
		return med_component;
	}

	public String getMed_search() {
		return med_search;
	}

	public String getMed_search_url() {
		return med_search_url;
	}

	public String getMed_taboo() {
		return med_taboo;
	}

	public String getMed_usage() {
		return med_usage;
	}

	public String getMutual_effect() {
		return mutual_effect;
	}

	public String getSpecial_crowd() {
		return special_crowd;
	}

	public String getType_name() {
		return type_name;
	}

	public String getType_path() {
		return type_path;
	}

	public String getUntoward_effect() {
		return untoward_effect;
	}

	public void setMed_action(String med_action) {
		// Trims leading and trailing whitespace, e.g. "  take after meals\n" becomes "take after
		// meals"; null is stored as null.
		this.med_action = med_action == null ? null : med_action.trim();
	}

	public void setMed_attention(String med_attention) {
		this.med_attention = med_attention == null ? null : med_attention
				.trim();
	}

	public void setMed_component(String med_component) {
		this.med_component = med_component == null ? null : med_component
				.trim();
	}

	public void setMed_search(String med_search) {
		// Stored untrimmed, unlike the descriptive text sections.
		this.med_search = med_search;
	}

	public void setMed_search_url(String med_search_url) {
		// The URL is kept exactly as given, including any surrounding whitespace.
		this.med_search_url = med_search_url;
	}

	public void setMed_taboo(String med_taboo) {
		this.med_taboo = med_taboo == null ? null : med_taboo.trim();
	}

	public void setMed_usage(String med_usage) {
		this.med_usage = med_usage == null ? null : med_usage.trim();
	}

	public void setMutual_effect(String mutual_effect) {
		this.mutual_effect = mutual_effect == null ? null : mutual_effect
				.trim();
	}

	public void setSpecial_crowd(String special_crowd) {
		this.special_crowd = special_crowd == null ? null : special_crowd
				.trim();
	}

	public void setType_name(String type_name) {
		// Type name and path are stored untrimmed here, while MedicineType's setters trim its
		// values of the same names.
		this.type_name = type_name;
	}

	public void setType_path(String type_path) {
		this.type_path = type_path;
	}

	public void setUntoward_effect(String untoward_effect) {
		this.untoward_effect = untoward_effect == null ? null : untoward_effect
				.trim();
	}

}
