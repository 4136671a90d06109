/*
 * Holds the shared list of family roles plus the currently chosen role, with no observers and no
 * persistence. clear empties the list and then drops it, so hasFamilyRole turns false and the next
 * getFamilyRoles returns a fresh empty list.
 */
package com.norvidor.zheb.data;

import com.norvidor.protocal.model.family.FamilyRole;

import java.util.ArrayList;
import java.util.List;

public class FamilyRoleListHelper {

    private static FamilyRoleListHelper mInstance = null;
    /**
     * Set on its own, apart from the list; clear leaves it in place.
     */
    private FamilyRole mCurFamilyRole;
    private List<FamilyRole> mFamilyRoles;

    private FamilyRoleListHelper() {

    }
    public static FamilyRoleListHelper getInstance() {
        if(mInstance == null) {
            mInstance = new FamilyRoleListHelper();
        }
        return mInstance;
    }

    public void clear() {
        if(mFamilyRoles != null) {
            mFamilyRoles.clear();
            mFamilyRoles = null;
        }
    }

    public FamilyRole getCurFamilyRole() {
        return mCurFamilyRole;
    }

    public List<FamilyRole> getFamilyRoles() {
        if(mFamilyRoles == null) {
            mFamilyRoles = new ArrayList<>();
        }
        return mFamilyRoles;
    }

    public boolean hasFamilyRole() {
        if(mFamilyRoles != null && mFamilyRoles.size() > 0) {
            return true;
        }
        return false;
    }

    public void setCurFamilyRole(FamilyRole curFamilyRole) {
        mCurFamilyRole = curFamilyRole;
    }

    public void setFamilyRoles(List<FamilyRole> familyRoles) {
        mFamilyRoles = familyRoles;
    }
}
