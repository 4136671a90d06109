/*
 * Wraps a list of ActivityBean entries as a single row for a multi-type RecyclerView adapter,
 * reporting item type 3. equals and hashCode delegate to the list, so two wrappers match when
 * their lists hold equal beans in the same order, or when both lists are null.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ActivityListBean implements MultiItemEntity {

    private List<ActivityBean> activityBeans;

    public List<ActivityBean> getActivityBeans() {
        return activityBeans;
    }

    public void setActivityBeans(List<ActivityBean> activityBeans) {
        this.activityBeans = activityBeans;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through this wrapper.
     */
    public ActivityListBean(List<ActivityBean> activityBeans) {
        this.activityBeans = activityBeans;
    }

    public ActivityListBean() {
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityListBean)) return false;

        ActivityListBean that = (ActivityListBean) o;

        return getActivityBeans() != null ? getActivityBeans().equals(that.getActivityBeans()) : that.getActivityBeans() == null;
    }

    @Override
    public int hashCode() {
        return getActivityBeans() != null ? getActivityBeans().hashCode() : 0;
    }
}
