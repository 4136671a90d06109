/*
 * Adds four long text fields to Herb: clinical application, component, function and prescription.
 * It also adds a type name and a type path. The four text setters trim whitespace and keep null as
 * null, while the type name and path setters store their values as given.
 */
package com.norvidor.protocal.model;

public class HerbWithBLOBs extends Herb {
    private String clinical_application;

    private String herb_component;

    private String herb_function;

    private String herb_prescript;

    //药材类型
    private String type_name;

    //药材类型路径
    private String type_path;



    public String getClinical_application() {
        return clinical_application;
    }

    public String getHerb_component() {
        return herb_component;
    }

    public String getHerb_function() {
        return herb_function;
    }

    public String getHerb_prescript() {
        return herb_prescript;
    }


    public String getType_name() {
        return type_name;
    }

    public String getType_path() {
        return type_path;
    }

    public void setClinical_application(String clinical_application) {
        this.clinical_application = clinical_application == null ? null : clinical_application.trim();
    }

    public void setHerb_component(String herb_component) {
        this.herb_component = herb_component == null ? null : herb_component.trim();
    }

    public void setHerb_function(String herb_function) {
        this.herb_function = herb_function == null ? null : herb_function.trim();
    }

    public void setHerb_prescript(String herb_prescript) {
        this.herb_prescript = herb_prescript == null ? null : herb_prescript.trim();
    }

    /**
     * This value is not trimmed, unlike the four text setters above, so "root " and "root" stay
     * distinct values.
     */
    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_path(String type_path) {
        this.type_path = type_path;
    }
}
