/*
 * Serializable holder for one image entry with a reason, an integer type, a number and a source
 * string, read and written through plain accessors.
 */
package com.norvidor.protocal.model.tpa;

import java.io.Serializable;

public class CaseImageError implements Serializable{
    private String errorReason;

    /**
     * CaseInfo.getCasesError leaves out entries whose type equals 1, while null or any other type
     * is kept.
     */
    private Integer errorType;

    private String imgNo;

    private String imgSrc;

    public String getErrorReason() {
        return errorReason;
    }

    public Integer getErrorType() {
        return errorType;
    }

    public String getImgNo() {
        return imgNo;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public void setImgNo(String imgNo) {
        this.imgNo = imgNo;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }
}
