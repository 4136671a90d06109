package com.dravanex.scale.config;

import com.dravanex.scale.wsp.model.send.VisitUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the scale SDK's list of Wi-Fi-scale users to delete on the next connection (its
 * jar is not in the first commit).
 */
public class WspUserDeleteConfig {
    private static final WspUserDeleteConfig INSTANCE = new WspUserDeleteConfig();

    private volatile List<VisitUser> deleteUser = new ArrayList<>();

    public static WspUserDeleteConfig getInstance() {
        return INSTANCE;
    }

    public List<VisitUser> getDeleteUser() {
        return deleteUser;
    }

    public void setDeleteUser(List<VisitUser> deleteUser) {
        this.deleteUser = deleteUser;
    }
}
