/*
 * Base for the medical item beans. It holds the action name and direct url they all share, while
 * each subclass supplies its own fields, equality and adapter item type. The subclasses' equals
 * and hashCode leave these two fields out.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class MedicalBaseBean implements MultiItemEntity {
    private String action_name;
    private String direct_url;

    public String getAction_name() {
        return action_name;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public void setDirect_url(String direct_url) {
        this.direct_url = direct_url;
    }
}
