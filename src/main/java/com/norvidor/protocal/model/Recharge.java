/*
 * Holds one record as private String, Date, Integer, Short and BigDecimal fields, read and written
 * only through getters and setters, with no logic linking one field to another. Every String
 * setter trims non-null input and keeps null, while the numeric, Short and Date setters store the
 * argument exactly as given. Nothing is validated or defaulted, so any field may be null until its
 * setter is called.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable; every field type used here (String, Date, Integer, Short, BigDecimal)
 * is itself serializable, so a whole record can be written out by Java serialization with its
 * values.
 */
public class Recharge implements Serializable {

    private String recId;

    private String mcId;

    private String batchId;

    /**
     * Held by reference: the setter stores the caller's Date instance and the getter returns that
     * same instance, so changing it afterward also changes this record; stDate works the same way.
     */
    private Date recDate;

    private String opId;

    private String detailId;

    private Integer recNo;

    private String icSerialNo;

    private String crName;

    private String rbId;

    private String bank;

    private String bankAcc;

    private String mcisId;

    /**
     * recSum, curBalance, declareAmount and recheckAmount keep whatever scale the caller supplies,
     * with no rounding, so 10 and 10.00 stay distinct under BigDecimal.equals.
     */
    private BigDecimal recSum;

    private BigDecimal curBalance;

    /**
     * Short and Integer fields are boxed, so an unset value is null rather than zero, and callers
     * must check for null before unboxing.
     */
    private Short statusKey;

    private String ctfType;

    private String coId;

    private Short recType;

    private String claimType;

    private String claimTime;

    private String crId;

    private BigDecimal declareAmount;

    private String remark;

    private Short sendToIC;

    private Date stDate;

    private BigDecimal recheckAmount;

    public String getBank() {
        return bank;
    }

    public String getBankAcc() {
        return bankAcc;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getClaimTime() {
        return claimTime;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getCoId() {
        return coId;
    }

    public String getCrId() {
        return crId;
    }

    public String getCrName() {
        return crName;
    }

    public String getCtfType() {
        return ctfType;
    }

    public BigDecimal getCurBalance() {
        return curBalance;
    }

    public BigDecimal getDeclareAmount() {
        return declareAmount;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getIcSerialNo() {
        return icSerialNo;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcisId() {
        return mcisId;
    }

    public String getOpId() {
        return opId;
    }

    public String getRbId() {
        return rbId;
    }

    public Date getRecDate() {
        return recDate;
    }

    public String getRecId() {
        return recId;
    }

    public Integer getRecNo() {
        return recNo;
    }

    public BigDecimal getRecSum() {
        return recSum;
    }

    public Short getRecType() {
        return recType;
    }

    public BigDecimal getRecheckAmount() {
        return recheckAmount;
    }

    public String getRemark() {
        return remark;
    }

    public Short getSendToIC() {
        return sendToIC;
    }

    public Date getStDate() {
        return stDate;
    }

    public Short getStatusKey() {
        return statusKey;
    }

    /**
     * Every String setter follows this pattern: null stays null, otherwise surrounding whitespace
     * is removed, so "  ABC " is stored as "ABC" and an all-blank input becomes an empty string,
     * not null.
     */
    public void setBank(String bank) {
        this.bank = bank == null ? null : bank.trim();
    }

    public void setBankAcc(String bankAcc) {
        this.bankAcc = bankAcc == null ? null : bankAcc.trim();
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId == null ? null : batchId.trim();
    }

    public void setClaimTime(String claimTime) {
        this.claimTime = claimTime == null ? null : claimTime.trim();
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType == null ? null : claimType.trim();
    }

    public void setCoId(String coId) {
        this.coId = coId == null ? null : coId.trim();
    }

    public void setCrId(String crId) {
        this.crId = crId == null ? null : crId.trim();
    }

    public void setCrName(String crName) {
        this.crName = crName == null ? null : crName.trim();
    }

    public void setCtfType(String ctfType) {
        this.ctfType = ctfType == null ? null : ctfType.trim();
    }

    /**
     * Numeric, Short and Date setters store the argument unchanged, with no trimming, range check
     * or null default.
     */
    public void setCurBalance(BigDecimal curBalance) {
        this.curBalance = curBalance;
    }

    public void setDeclareAmount(BigDecimal declareAmount) {
        this.declareAmount = declareAmount;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId == null ? null : detailId.trim();
    }

    public void setIcSerialNo(String icSerialNo) {
        this.icSerialNo = icSerialNo == null ? null : icSerialNo.trim();
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public void setMcisId(String mcisId) {
        this.mcisId = mcisId == null ? null : mcisId.trim();
    }

    public void setOpId(String opId) {
        this.opId = opId == null ? null : opId.trim();
    }

    public void setRbId(String rbId) {
        this.rbId = rbId == null ? null : rbId.trim();
    }

    public void setRecDate(Date recDate) {
        this.recDate = recDate;
    }

    public void setRecId(String recId) {
        this.recId = recId == null ? null : recId.trim();
    }

    public void setRecNo(Integer recNo) {
        this.recNo = recNo;
    }

    public void setRecSum(BigDecimal recSum) {
        this.recSum = recSum;
    }

    public void setRecType(Short recType) {
        this.recType = recType;
    }

    public void setRecheckAmount(BigDecimal recheckAmount) {
        this.recheckAmount = recheckAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setSendToIC(Short sendToIC) {
        this.sendToIC = sendToIC;
    }

    public void setStDate(Date stDate) {
        this.stDate = stDate;
    }

    public void setStatusKey(Short statusKey) {
        this.statusKey = statusKey;
    }


}
