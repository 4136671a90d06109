/*
 * Extends the basic disease bean with twelve long text sections and four lists of related entries.
 * Every text setter trims surrounding whitespace and keeps null as null. The lists start empty, so
 * a freshly built instance, or one deserialized by Gson without those keys, returns empty lists
 * rather than null. Gson also maps inherited fields, so the strId key declared in the parent still
 * applies.
 */
package com.norvidor.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class DiseaseWithBLOBs extends Disease {

    /**
     * Each list is created per instance, but the setters store the given reference as is, so later
     * changes the caller makes to that list show through this object.
     */
    private List<Body> body_list = new ArrayList<Body>();

    /**
     * Holds Dept objects, each of which may carry its own child_list, so the departments can form
     * a nested tree.
     */
    private List<Dept> dept_list = new ArrayList<Dept>();

    private List<Symptom> symptom_list = new ArrayList<Symptom>();

    private List<Medicine> medicine_list = new ArrayList<Medicine>();

    /**
     * The twelve text sections are independent; none is derived from another or from the parent's
     * fields.
     */
    private String dis_intro;

    private String typical_symptom;

    private String clinical_check;

    private String diet_health;

    private String dis_complication;

    private String dis_identify;

    private String dis_check;

    private String western_cure;

    private String chinese_cure;

    private String dis_prevention;

    private String dis_reason;

    private String dis_nurse;

    public List<Body> getBody_list() {
        return body_list;
    }

    public String getChinese_cure() {
        return chinese_cure;
    }

    public String getClinical_check() {
        return clinical_check;
    }

    public List<Dept> getDept_list() {
        return dept_list;
    }

    public String getDiet_health() {
        return diet_health;
    }

    public String getDis_check() {
        return dis_check;
    }

    public String getDis_complication() {
        return dis_complication;
    }

    public String getDis_identify() {
        return dis_identify;
    }

    public String getDis_intro() {
        return dis_intro;
    }

    public String getDis_nurse() {
        return dis_nurse;
    }

    public String getDis_prevention() {
        return dis_prevention;
    }

    public String getDis_reason() {
        return dis_reason;
    }

    public List<Medicine> getMedicine_list() {
        return medicine_list;
    }

    public List<Symptom> getSymptom_list() {
        return symptom_list;
    }

    public String getTypical_symptom() {
        return typical_symptom;
    }

    public String getWestern_cure() {
        return western_cure;
    }

    /**
     * Passing null replaces the empty default, after which getBody_list returns null; the same
     * holds for the other three list setters.
     */
    public void setBody_list(List<Body> body_list) {
        this.body_list = body_list;
    }

    public void setChinese_cure(String chinese_cure) {
        this.chinese_cure = chinese_cure == null ? null : chinese_cure.trim();
    }

    public void setClinical_check(String clinical_check) {
        this.clinical_check = clinical_check == null ? null : clinical_check.trim();
    }

    public void setDept_list(List<Dept> dept_list) {
        this.dept_list = dept_list;
    }

    public void setDiet_health(String diet_health) {
        this.diet_health = diet_health == null ? null : diet_health.trim();
    }

    public void setDis_check(String dis_check) {
        this.dis_check = dis_check == null ? null : dis_check.trim();
    }

    public void setDis_complication(String dis_complication) {
        this.dis_complication = dis_complication == null ? null : dis_complication.trim();
    }

    public void setDis_identify(String dis_identify) {
        this.dis_identify = dis_identify == null ? null : dis_identify.trim();
    }

    /**
     * Trims only leading and trailing whitespace; line breaks inside the text are kept.
     */
    public void setDis_intro(String dis_intro) {
        this.dis_intro = dis_intro == null ? null : dis_intro.trim();
    }

    public void setDis_nurse(String dis_nurse) {
        this.dis_nurse = dis_nurse == null ? null : dis_nurse.trim();
    }

    public void setDis_prevention(String dis_prevention) {
        this.dis_prevention = dis_prevention == null ? null : dis_prevention.trim();
    }

    public void setDis_reason(String dis_reason) {
        this.dis_reason = dis_reason == null ? null : dis_reason.trim();
    }

    public void setMedicine_list(List<Medicine> medicine_list) {
        this.medicine_list = medicine_list;
    }

    public void setSymptom_list(List<Symptom> symptom_list) {
        this.symptom_list = symptom_list;
    }

    public void setTypical_symptom(String typical_symptom) {
        this.typical_symptom = typical_symptom == null ? null : typical_symptom.trim();
    }

    public void setWestern_cure(String western_cure) {
        this.western_cure = western_cure == null ? null : western_cure.trim();
    }
}
