/*
 * Pairs a service category name with its balance and defines value equality over both fields.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 各服务类型余额
 */
public class CategoryBalance implements Serializable {
    //服务名称
    private String category;
    //服务余额
    private BigDecimal balance;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryBalance)) {
            return false;
        }

        CategoryBalance that = (CategoryBalance) o;

        // Two instances are equal only when both category and balance match, with null counting as
        // equal to null.
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        // BigDecimal.equals also compares scale, so balances of 1.0 and 1.00 make the two objects
        // unequal.
        return getBalance() != null ? getBalance().equals(that.getBalance()) : that.getBalance() == null;

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals uses, with 0 standing for null, so equal
        // objects hash alike. A change in the balance's scale also changes the hash.
        int result = getCategory() != null ? getCategory().hashCode() : 0;
        result = 31 * result + (getBalance() != null ? getBalance().hashCode() : 0);
        return result;
    }
}
