/*
 * Mutable serializable pair of a case-type string and an int flag; the two constants give the flag
 * values the class defines, but the constructor and setter keep any int without checking it.
 */
package com.norvidor.zheb.data.entity;

import java.io.Serializable;

public class CaseType implements Serializable {
    public static final int FLAG_CHRONIC_DISEASE_OUTPATIENT = 1;//慢病门诊

    public static final int FLAG_NORMAL_OUTPATIENT = 2;//普通门诊

    private String caseType;

    /**
     * No check limits this to the two FLAG_ constants, so any int passed in is stored and returned
     * as is.
     */
    private int chronicDiseaseFlag;

    public CaseType(String caseType, int chronicDiseaseFlag) {
        this.caseType = caseType;
        this.chronicDiseaseFlag = chronicDiseaseFlag;
    }

    public String getCaseType() {
        return caseType;
    }

    public int getChronicDiseaseFlag() {
        return chronicDiseaseFlag;
    }

    public void setCaseType(String caseType) {
        this.caseType = caseType;
    }

    public void setChronicDiseaseFlag(int chronicDiseaseFlag) {
        this.chronicDiseaseFlag = chronicDiseaseFlag;
    }
}
