/*
 * Wraps a list of HealthClassBean items as one adapter row of item type 7, the same type each
 * HealthClassBean reports. equals and hashCode are taken from the list, so two wrappers match when
 * their lists hold equal beans in the same order, or when both lists are null.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HealthClassListBean implements MultiItemEntity {

    private List<HealthClassBean> healthClassBeans;

    public List<HealthClassBean> getHealthClassBeans() {
        return healthClassBeans;
    }

    public void setHealthClassBeans(List<HealthClassBean> healthClassBeans) {
        this.healthClassBeans = healthClassBeans;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through this wrapper.
     */
    public HealthClassListBean(List<HealthClassBean> healthClassBeans) {
        this.healthClassBeans = healthClassBeans;
    }

    public HealthClassListBean() {
    }

    @Override
    public int getItemType() {
        return 7;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HealthClassListBean)) return false;

        HealthClassListBean that = (HealthClassListBean) o;

        return getHealthClassBeans() != null ? getHealthClassBeans().equals(that.getHealthClassBeans()) : that.getHealthClassBeans() == null;
    }

    @Override
    public int hashCode() {
        return getHealthClassBeans() != null ? getHealthClassBeans().hashCode() : 0;
    }
}
