/*
 * A Serializable, mutable value object for one policy's identity, dates and amounts, compared by
 * value rather than by reference. equals and hashCode both walk all twelve fields through the
 * getters in the same order and treat two nulls as a match. Instances therefore work in hash sets
 * and maps only if they are not changed while stored. The balance formulas in the field comments
 * are not computed here; every amount is stored exactly as set.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Polices implements Serializable {
    private String policyNo;
    private String insureDate;
    private String year;
    private String crName;

    /**
     * Dates and year are plain strings that equals compares as exact text, so values that differ
     * only in format, such as a leading zero, count as unequal.
     */
    private String validateDate;


    // 0）期初累计保费
    // 年度时为0
    private BigDecimal accAmount;

    // 1）账户余额
    // 实时帐户余额（转储）- 冻结金额
    private BigDecimal balance;

    // 2）冻结金额
    // 5）智能库可存款项
    // 冻结金额，智能库可存提款项；
    private BigDecimal frozenFund;

    // 3）累计保费
    // 历史期交保费+累计追加保费
    private BigDecimal totleAmount;

    // 6）已使用金额
    // 历年以来已使用的理赔可用提款项（实收件）+外部预约单占用，实收件包括已定障待审核+已下账+已缴费+审批拒赔；
    private BigDecimal usedAmount;

    // 4）USB本期保费
    private BigDecimal usbAmount;


    // （7）USB账户余额=（USB上年度账户余额-USB上年度已使用冻结款）*0.8+（USB本期保费-USB本期退保款项）*0.8-（冻结款项-USB上年度已使用冻结款）
   // 母卡USB账户余额=（ USB上年度账户余额 -  USB上年度实际已使用金额） * 0.8 + （USB当年保费-  USB当年实际已使用金额） * 0.8
    private BigDecimal usbalance;

    /**
     * The no-argument constructor leaves every field null; values arrive only through the setters.
     */
    public Polices() {
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once and skips the twelve field checks.
        if (this == o) return true;
        // instanceof also rejects null, and it accepts any subclass of Polices, so a subclass
        // instance with equal fields compares equal.
        if (!(o instanceof Polices)) return false;

        Polices polices = (Polices) o;

        // Each check pairs a null test with equals: both null counts as a match and one null
        // fails. BigDecimal.equals compares scale as well as value, so an accAmount of 1.0 against
        // 1.00 makes equals return false.
        if (getAccAmount() != null ? !getAccAmount().equals(polices.getAccAmount()) : polices.getAccAmount() != null)
            return false;
        if (getBalance() != null ? !getBalance().equals(polices.getBalance()) : polices.getBalance() != null)
            return false;
        if (getCrName() != null ? !getCrName().equals(polices.getCrName()) : polices.getCrName() != null)
            return false;
        if (getFrozenFund() != null ? !getFrozenFund().equals(polices.getFrozenFund()) : polices.getFrozenFund() != null)
            return false;
        if (getInsureDate() != null ? !getInsureDate().equals(polices.getInsureDate()) : polices.getInsureDate() != null)
            return false;
        if (getPolicyNo() != null ? !getPolicyNo().equals(polices.getPolicyNo()) : polices.getPolicyNo() != null)
            return false;
        if (getTotleAmount() != null ? !getTotleAmount().equals(polices.getTotleAmount()) : polices.getTotleAmount() != null)
            return false;
        if (getUsbAmount() != null ? !getUsbAmount().equals(polices.getUsbAmount()) : polices.getUsbAmount() != null)
            return false;
        if (getUsbalance() != null ? !getUsbalance().equals(polices.getUsbalance()) : polices.getUsbalance() != null)
            return false;
        if (getUsedAmount() != null ? !getUsedAmount().equals(polices.getUsedAmount()) : polices.getUsedAmount() != null)
            return false;
        if (getValidateDate() != null ? !getValidateDate().equals(polices.getValidateDate()) : polices.getValidateDate() != null)
            return false;
        // The last field's comparison becomes the result, so reaching this line means the other
        // eleven fields matched.
        return getYear() != null ? getYear().equals(polices.getYear()) : polices.getYear() == null;

    }

    public BigDecimal getAccAmount() {
        return accAmount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCrName() {
        return crName;
    }

    public BigDecimal getFrozenFund() {
        return frozenFund;
    }

    public String getInsureDate() {
        return insureDate;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public BigDecimal getTotleAmount() {
        return totleAmount;
    }

    public BigDecimal getUsbAmount() {
        return usbAmount;
    }

    public BigDecimal getUsbalance() {
        return usbalance;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // The hash starts from the first field, and a null field contributes 0.
        int result = getAccAmount() != null ? getAccAmount().hashCode() : 0;
        // Each step multiplies by 31 and adds the next field's hash, in the same order equals
        // checks them. With every field null the result stays 0, and int overflow simply wraps.
        // BigDecimal.hashCode also depends on scale, so it agrees with the scale-sensitive equals.
        result = 31 * result + (getBalance() != null ? getBalance().hashCode() : 0);
        result = 31 * result + (getCrName() != null ? getCrName().hashCode() : 0);
        result = 31 * result + (getFrozenFund() != null ? getFrozenFund().hashCode() : 0);
        result = 31 * result + (getInsureDate() != null ? getInsureDate().hashCode() : 0);
        result = 31 * result + (getPolicyNo() != null ? getPolicyNo().hashCode() : 0);
        result = 31 * result + (getTotleAmount() != null ? getTotleAmount().hashCode() : 0);
        result = 31 * result + (getUsbAmount() != null ? getUsbAmount().hashCode() : 0);
        result = 31 * result + (getUsbalance() != null ? getUsbalance().hashCode() : 0);
        result = 31 * result + (getUsedAmount() != null ? getUsedAmount().hashCode() : 0);
        result = 31 * result + (getValidateDate() != null ? getValidateDate().hashCode() : 0);
        result = 31 * result + (getYear() != null ? getYear().hashCode() : 0);
        return result;
    }

    public void setAccAmount(BigDecimal accAmount) {
        this.accAmount = accAmount;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCrName(String crName) {
        this.crName = crName;
    }

    public void setFrozenFund(BigDecimal frozenFund) {
        this.frozenFund = frozenFund;
    }

    public void setInsureDate(String insureDate) {
        this.insureDate = insureDate;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setTotleAmount(BigDecimal totleAmount) {
        this.totleAmount = totleAmount;
    }

    public void setUsbAmount(BigDecimal usbAmount) {
        this.usbAmount = usbAmount;
    }

    /**
     * Stores the value as given; the USB balance formula noted on the field is not applied here or
     * anywhere else in this class.
     */
    public void setUsbalance(BigDecimal usbalance) {
        this.usbalance = usbalance;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
