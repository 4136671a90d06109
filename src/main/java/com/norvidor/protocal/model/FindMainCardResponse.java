/*
 * Carries the fields of a main-card lookup result and defines value equality over them. equals and
 * hashCode read the same eight fields through their getters, so two equal instances always hash
 * alike. That lets an instance serve as a HashMap key or HashSet element, as long as its fields
 * are not changed while it is stored there.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

public class FindMainCardResponse implements Serializable{

	private String accountName;
	private String accountNum;
	private String name;
	private String openingBank;
	/**
	 * PIN and pin are separate fields with separate accessors. Both take part in equals and
	 * hashCode, so two instances that differ in either one are unequal.
	 */
	private String PIN;
	private String pin;
	private int idType;
	private String mcMobile;
	public String getAccountName() {
		return accountName;
	}
	public String getAccountNum() {
		return accountNum;
	}
	public int getIdType() {
		return idType;
	}
	public String getMcMobile() {
		return mcMobile;
	}
	public String getName() {
		return name;
	}
	public String getOpeningBank() {
		return openingBank;
	}
	public String getPIN() {
		return PIN;
	}
	public String getPin() {
		return pin;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	public void setIdType(int idType) {
		this.idType = idType;
	}
	public void setMcMobile(String mcMobile) {
		this.mcMobile = mcMobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}
	/**
	 * The parameter is named pIN, which differs from the field name, so the plain assignment
	 * writes the field without needing this.
	 */
	public void setPIN(String pIN) {
		PIN = pIN;
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from pin's hash, then for each later field multiplies by 31 and adds that field's
		// hash, with null counting as 0. With every string null and idType 1, the result stays 0
		// until the idType step gives 1, and the mcMobile step then gives 31*1+0 = 31.
		int result = (getPin() == null) ? 0 : getPin().hashCode();
		result = prime * result
				+ ((getAccountName() == null) ? 0 : getAccountName().hashCode());
		result = prime * result
				+ ((getOpeningBank() == null) ? 0 : getOpeningBank().hashCode());
		result = prime * result
				+ ((getAccountNum() == null) ? 0 : getAccountNum().hashCode());
		result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
		result = prime * result + ((getPIN() == null) ? 0 : getPIN().hashCode());
		result = prime * result + getIdType();
		result = prime * result
				+ ((getMcMobile() == null) ? 0 : getMcMobile().hashCode());
		return result;
	}
	@Override
	public boolean equals(Object o) {
		if(this==o){
			return true;
		}
		// instanceof is false for null, so equals(null) returns false. A subclass instance can
		// still compare equal to this one.
		if(!(o instanceof FindMainCardResponse)){
			return false;
		}
		FindMainCardResponse other=(FindMainCardResponse)o;
		if(this.getIdType()!=other.getIdType()){
			return false;
		}
		if(this.getPin()==null?other.getPin()!=null:!this.getPin().equals(other.getPin())){
			return false;
		}
		
		if(this.getAccountName()==null?other.getAccountName()!=null:!this.getAccountName().equals(other.getAccountName())){
			return false;
		}
		if(this.getOpeningBank()==null?other.getOpeningBank()!=null:!this.getOpeningBank().equals(other.getOpeningBank())){
			return false;
		}
		if(this.getAccountNum()==null?other.getAccountNum()!=null:!this.getAccountNum().equals(other.getAccountNum())){
			return false;
		}
		if(this.getName()==null?other.getName()!=null:!this.getName().equals(other.getName())){
			return false;
		}
		if(this.getPIN()==null?other.getPIN()!=null:!this.getPIN().equals(other.getPIN())){
			return false;
		}
		if(this.getMcMobile()==null?other.getMcMobile()!=null:!this.getMcMobile().equals(other.getMcMobile())){
			return false;
		}
		return true;
	}
}
