/*
 * Wraps a single String family id for a delete request, passed through unchanged by one getter and
 * one setter.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcDeleteFamilyEntity extends RequestEntity {

    private String family_id;

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }
}
