/*
 * Serializable case record with plain accessors and four derived views. getBackPendingImgReason
 * maps an int code to a fixed message, and getCasesError joins the reasons in the held
 * CaseImageError list and caches the result. getDeductionMemoWithoutParentheses cuts text out of
 * the memo, and isQiniu tests the bucket type. Call setErrors before the first getCasesError call,
 * because the list is read only on that first call.
 */
package com.norvidor.protocal.model.tpa;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CaseInfo implements Serializable{

    private String accountBank;

    private String accountName;

    private String accountNo;

    private String applicantName;

    /**
     * Starts at -1 so an unset value maps to the empty string in getBackPendingImgReason rather
     * than to either message.
     */
    private int backPendingImgReason = -1;

    private int bucketType;

    private Date createTime;

    private String deductionMemo;

    private List<CaseImageError> errors;

    private Long divisionalCaseId;

    private String divisionalCaseNo;

    private Integer state;

    private String transferIDNo;

    private Integer transferIDType;

    /**
     * Cache for getCasesError: null means not yet built. Once filled, it is returned as is, so
     * later changes to errors are not reflected.
     */
    private String mCaseErrors;


    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getApplicantName() {
        return applicantName;
    }

    /**
     * Returns text for the int code rather than the code itself: 0 and 1 each give their own fixed
     * message, and -1 or any other value gives "".
     */
    public String getBackPendingImgReason() {
        if (backPendingImgReason == 0) {
            return "材料初审未通过";
        } else if (backPendingImgReason == 1) {
            return "案件复核未通过";
        }
        return "";
    }

    public int getBucketType() {
        return bucketType;
    }

    public String getCasesError() {
        if (mCaseErrors == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < errors.size(); i++) {
                CaseImageError error = errors.get(i);
                // Keeps an entry only if its type is not 1 and its reason is non-empty; a null
                // type passes because Integer.valueOf(1).equals(null) is false. Example: reasons A
                // (type 2), B (type 1) and C (type null) build "A、C、", and cutting the
                // one-character trailing separator gives "A、C".
                if (!Integer.valueOf(1).equals(error.getErrorType()) && !TextUtils.isEmpty(error.getErrorReason())) {
                    sb.append(error.getErrorReason()).append("、");
                }
            }
            // drop the trailing separator
            mCaseErrors = sb.length() > 0 ? sb.subSequence(0, sb.length() - 1).toString() : "";
        }
        return mCaseErrors;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getDeductionMemo() {
        return deductionMemo;
    }

    /**
     * Returns the text between the first '(' and the final character, which is dropped whatever it
     * is. For "abc(def)", the index is 3 and substring(4, 7) gives "def". A null, empty or
     * parenthesis-free memo gives "".
     */
    public String getDeductionMemoWithoutParentheses() {
        if (!TextUtils.isEmpty(deductionMemo)) {
            int index = deductionMemo.indexOf("(");
            if (index >= 0) {
                return deductionMemo.substring(index + 1, deductionMemo.length() - 1);
            }
        }
        return "";
    }

    public Long getDivisionalCaseId() {
        return divisionalCaseId;
    }

    public String getDivisionalCaseNo() {
        return divisionalCaseNo;
    }

    public List<CaseImageError> getErrors() {
        return errors;
    }

    public Integer getState() {
        return state;
    }

    public String getTransferIDNo() {
        return transferIDNo;
    }

    public Integer getTransferIDType() {
        return transferIDType;
    }

    /**
     * True only when bucketType is 0, which is also its value before setBucketType is called.
     */
    public boolean isQiniu() {
        return bucketType == 0;
    }

    public void setAccountBank(String accountBank) {
        this.accountBank = accountBank;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setBackPendingImgReason(int backPendingImgReason) {
        this.backPendingImgReason = backPendingImgReason;
    }

    public void setBucketType(int bucketType) {
        this.bucketType = bucketType;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDeductionMemo(String deductionMemo) {
        this.deductionMemo = deductionMemo;
    }

    public void setDivisionalCaseId(Long divisionalCaseId) {
        this.divisionalCaseId = divisionalCaseId;
    }

    public void setDivisionalCaseNo(String divisionalCaseNo) {
        this.divisionalCaseNo = divisionalCaseNo;
    }

    public void setErrors(List<CaseImageError> errors) {
        this.errors = errors;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTransferIDNo(String transferIDNo) {
        this.transferIDNo = transferIDNo;
    }

    public void setTransferIDType(Integer transferIDType) {
        this.transferIDType = transferIDType;
    }
}
