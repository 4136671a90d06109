/*
 * Profile values that the real-name form shows and prefills. Setters return this so
 * RealNameHelper.parseHHSdkUser can build an instance in one chain.
 */
package com.galmenix.android.sdk.module.realname.data;

public class RealNamePreData {
    public String name; // 姓名
    public String sex; // 性别
    /**
     * Millisecond timestamp passed to RealNameHelper.getAgeByBirthday; 0 or less makes
     * userInfoMatch skip the age comparison.
     */
    public long birthday = 0; // 生日
    public String relation; // 关系，有值时展示
    public String phoneNum; // 手机
    public boolean isAccount = false; // 是否是主账号
    public int cleanVersion;
    /**
     * When non-empty, RealNameHelper.getRelation falls back to the "other" relation text instead
     * of "self".
     */
    public String pid;
    /**
     * Held as text and shown as is in the summary line; it is not used in the age comparison.
     */
    public String age; // 年龄
    public long uuid; // 用户的id


    public RealNamePreData() {

    }

    /**
     * Leaves cleanVersion, pid, age and uuid at their defaults.
     */
    public RealNamePreData(String name, String sex, long birthday, String relation, String phoneNum, boolean isAccount) {
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.relation = relation;
        this.phoneNum = phoneNum;
        this.isAccount = isAccount;
    }

    public RealNamePreData setName(String name) {
        this.name = name;
        return this;
    }

    public RealNamePreData setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public RealNamePreData setBirthday(long birthday) {
        this.birthday = birthday;
        return this;
    }

    public RealNamePreData setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public RealNamePreData setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public RealNamePreData setAccount(boolean account) {
        isAccount = account;
        return this;
    }

    public RealNamePreData setCleanVersion(int cleanVersion) {
        this.cleanVersion = cleanVersion;
        return this;
    }

    public RealNamePreData setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public RealNamePreData setAge(String age) {
        this.age = age;
        return this;
    }

    public RealNamePreData setUUid(long uuid) {
        this.uuid = uuid;
        return this;
    }
}
