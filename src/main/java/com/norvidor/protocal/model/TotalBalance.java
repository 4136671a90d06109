/*
 * Carries two BigDecimal amounts, a total balance and a user balance; nothing here computes or
 * checks one against the other, and both start as null.
 */
package com.norvidor.protocal.model;

import java.math.BigDecimal;

public class TotalBalance {
	private BigDecimal total_balance;
	private BigDecimal user_balance;

	public BigDecimal getTotal_balance() {
		return this.total_balance;
	}

	public BigDecimal getUser_balance() {
		return this.user_balance;
	}

	public void setTotal_balance(BigDecimal total_balance) {
		this.total_balance = total_balance;
	}

	public void setUser_balance(BigDecimal user_balance) {
		this.user_balance = user_balance;
	}
}
