// Stand-in for the customer-service SDK's permission-request event (com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry).
package com.qiyukf.unicorn.api.event.entry;

import java.util.ArrayList;
import java.util.List;

public class RequestPermissionEventEntry {
    private int scenesType;
    private List<String> permissionList = new ArrayList<>();

    public int getScenesType() {
        return scenesType;
    }

    public void setScenesType(int scenesType) {
        this.scenesType = scenesType;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }
}
