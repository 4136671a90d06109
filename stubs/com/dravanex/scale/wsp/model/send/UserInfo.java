package com.dravanex.scale.wsp.model.send;

import java.util.Date;

/**
 * Stands in for the scale SDK's user record sent to a Wi-Fi scale (its jar is not in the first
 * commit): the fields WspSendManager writes into its commands.
 */
public class UserInfo {
    private int userIndex;
    private int key;
    private int gender;
    private int height;
    private Date date;
    private int age;
    private int algorithm;
    private int sportLevel;
    private int ctrlWr;
    private int ctrlValue;
    private boolean hideWeight;
    private boolean closeHeartRate;
    private boolean bleTransfer;

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public int getSportLevel() {
        return sportLevel;
    }

    public void setSportLevel(int sportLevel) {
        this.sportLevel = sportLevel;
    }

    public int getCtrlWr() {
        return ctrlWr;
    }

    public void setCtrlWr(int ctrlWr) {
        this.ctrlWr = ctrlWr;
    }

    public int getCtrlValue() {
        return ctrlValue;
    }

    public void setCtrlValue(int ctrlValue) {
        this.ctrlValue = ctrlValue;
    }

    public boolean isHideWeight() {
        return hideWeight;
    }

    public void setHideWeight(boolean hideWeight) {
        this.hideWeight = hideWeight;
    }

    public boolean isCloseHeartRate() {
        return closeHeartRate;
    }

    public void setCloseHeartRate(boolean closeHeartRate) {
        this.closeHeartRate = closeHeartRate;
    }

    public boolean isBleTransfer() {
        return bleTransfer;
    }

    public void setBleTransfer(boolean bleTransfer) {
        this.bleTransfer = bleTransfer;
    }

}
