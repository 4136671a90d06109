/*
 * Holds one customer record as a mutable, serializable bean whose identity covers every field,
 * including the nested list of Dutyrule entries. equals and hashCode walk the same thirteen
 * properties in the same order, each through its getter and null-safely, so two instances with
 * identical values (both null counting as equal) compare equal and hash alike. Three read-only
 * checks decode capability flags from customer_type. Because every field feeds the hash, an
 * instance must not be modified while it sits in a HashSet or serves as a HashMap key.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Customer implements Serializable {
	private String crId;
	private String policyNO;
	private Integer claimModel;
	private Integer claimType;
	private String crName;
	private String crContact;
	private Date validityDate;
	private Integer group_id;
	private String strcrId;
	private Integer customer_type;
	private String unitId;
	private String unitName;
	/**
	 * Compared with List.equals, so two customers match only when their rules are equal element by
	 * element and in the same order, using Dutyrule.equals for each pair.
	 */
	private List<Dutyrule> dutyrule_list;

	public Customer() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// instanceof rather than getClass lets a subclass instance compare equal to a Customer; a
		// null argument fails this test and returns false.
		if (!(o instanceof Customer))
			return false;

		Customer customer = (Customer) o;

		// Each check follows the same null-safe pattern: if this side is non-null, delegate to its
		// equals; otherwise the other side must also be null. The first mismatch returns false at
		// once.
		if (getCrId() != null ? !getCrId().equals(customer.getCrId()) : customer.getCrId() != null)
			return false;
		if (getClaimType() != null ? !getClaimType().equals(customer.getClaimType()) : customer.getClaimType() != null)
			return false;
		if (getClaimModel() != null ? !getClaimModel().equals(customer.getClaimModel()) : customer.getClaimModel() != null)
			return false;
		if (getCustomer_type() != null ? !getCustomer_type().equals(customer.getCustomer_type()) : customer.getCustomer_type() != null)
			return false;
		// Date.equals compares millisecond timestamps, so two distinct Date objects for the same
		// instant count as equal.
		if (getValidityDate() != null ? !getValidityDate().equals(customer.getValidityDate()) : customer.getValidityDate() != null)
			return false;
		if (getGroup_id() != null ? !getGroup_id().equals(customer.getGroup_id()) : customer.getGroup_id() != null)
			return false;
		if (getDutyrule_list() != null ? !getDutyrule_list().equals(customer.getDutyrule_list()) : customer.getDutyrule_list() != null)
			return false;
		if (getCrName() != null ? !getCrName().equals(customer.getCrName()) : customer.getCrName() != null)
			return false;
		if (getCrContact() != null ? !getCrContact().equals(customer.getCrContact()) : customer.getCrContact() != null)
			return false;
		if (getPolicyNO() != null ? !getPolicyNO().equals(customer.getPolicyNO()) : customer.getPolicyNO() != null)
			return false;
		if (getStrcrId() != null ? !getStrcrId().equals(customer.getStrcrId()) : customer.getStrcrId() != null)
			return false;
		if (getUnitId() != null ? !getUnitId().equals(customer.getUnitId()) : customer.getUnitId() != null)
			return false;
		return getUnitName() != null ? getUnitName().equals(customer.getUnitName()) : customer.getUnitName() == null;

	}

	public Integer getClaimModel() {
		return claimModel;
	}

	public Integer getClaimType() {
		return claimType;
	}

	public String getCrContact() {
		return crContact;
	}

	public String getCrId() {
		return crId;
	}

	public String getCrName() {
		return crName;
	}

	public Integer getCustomer_type() {
		return customer_type;
	}

	public List<Dutyrule> getDutyrule_list() {
		return dutyrule_list;
	}

	public Integer getGroup_id() {
		return group_id;
	}

	public String getPolicyNO() {
		return policyNO;
	}

	public String getStrcrId() {
		return strcrId;
	}

	public String getUnitId() {
		return unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public Date getValidityDate() {
		return validityDate;
	}

	@Override
	public int hashCode() {
		// Starts from the crId hash (0 when null) and folds in each later field as result = 31 *
		// result + h; with crId null and claimType 7, the trace is 0, then 31*0+7 = 7, then 217
		// after a null claimModel. Overflow wraps around silently.
		int result = getCrId() != null ? getCrId().hashCode() : 0;
		result = 31 * result + (getClaimType() != null ? getClaimType().hashCode() : 0);
		result = 31 * result + (getClaimModel() != null ? getClaimModel().hashCode() : 0);
		result = 31 * result + (getCustomer_type() != null ? getCustomer_type().hashCode() : 0);
		result = 31 * result + (getValidityDate() != null ? getValidityDate().hashCode() : 0);
		result = 31 * result + (getGroup_id() != null ? getGroup_id().hashCode() : 0);
		result = 31 * result + (getDutyrule_list() != null ? getDutyrule_list().hashCode() : 0);
		result = 31 * result + (getCrName() != null ? getCrName().hashCode() : 0);
		result = 31 * result + (getCrContact() != null ? getCrContact().hashCode() : 0);
		result = 31 * result + (getPolicyNO() != null ? getPolicyNO().hashCode() : 0);
		result = 31 * result + (getStrcrId() != null ? getStrcrId().hashCode() : 0);
		result = 31 * result + (getUnitId() != null ? getUnitId().hashCode() : 0);
		result = 31 * result + (getUnitName() != null ? getUnitName().hashCode() : 0);
		return result;
	}

	// customer_type is a bit mask: 1 = direct pay, 2 = TPA, 4 = photo claim
	public boolean isSupportDirectPay() {
		// Each flag test masks one bit and treats a null type as having no capabilities; for
		// customer_type = 5 (binary 101), direct pay and photo claim are true while TPA is false,
		// and 0 or null makes all three false.
		return customer_type != null && (customer_type & 1) > 0;
	}

	public boolean isSupportPhotoClaim() {
		return customer_type != null && (customer_type & 4) > 0;
	}

	public boolean isSupportTpa() {
		return customer_type != null && (customer_type & 2) > 0;
	}

	public void setClaimModel(Integer claimModel) {
		this.claimModel = claimModel;
	}

	public void setClaimType(Integer claimType) {
		this.claimType = claimType;
	}

	public void setCrContact(String crContact) {
		this.crContact = crContact;
	}

	public void setCrId(String crId) {
		this.crId = crId;
	}

	public void setCrName(String crName) {
		this.crName = crName;
	}

	/**
	 * Changing the type also changes the answers of the three isSupport checks and the hash value.
	 */
	public void setCustomer_type(Integer customer_type) {
		this.customer_type = customer_type;
	}

	public void setDutyrule_list(List<Dutyrule> dutyrule_list) {
		this.dutyrule_list = dutyrule_list;
	}

	public void setGroup_id(Integer group_id) {
		this.group_id = group_id;
	}

	public void setPolicyNO(String policyNO) {
		this.policyNO = policyNO;
	}

	public void setStrcrId(String strcrId) {
		this.strcrId = strcrId;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setValidityDate(Date validityDate) {
		this.validityDate = validityDate;
	}
}
