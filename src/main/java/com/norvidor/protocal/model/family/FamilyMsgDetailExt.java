/*
 * Extends FamilyMsgExt with a role name and head thumb that, unlike in FamilyC and FamilyInvite,
 * are stored exactly as given, with no trim or Img.addJBDomain.
 */
package com.norvidor.protocal.model.family;

public class FamilyMsgDetailExt extends FamilyMsgExt {

    private String family_role_name;
    private String head_thumb;

    public String getFamily_role_name() {
        return family_role_name;
    }

    public void setFamily_role_name(String family_role_name) {
        this.family_role_name = family_role_name;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }
}
