/*
 * Holds the fields of a registration form as strings plus an int sex code, and passes them between
 * Android components as a Parcelable. writeToParcel flattens fifteen strings and one int in a
 * fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order, so the two lists must change together. The date field is outside that
 * order and is reached only through setDate and getDate. Getters and setters store and return
 * values as given, with no checks.
 */
package com.norvidor.protocal.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RegForm implements Parcelable{


    private String name;//姓名
    private int sex;//0,未知,1:男,2女
    private String nationality;//民族
    private String id_type;//证件类型
    private String validity_start;//证件有效期
    /**
     * Paired with validity_start; both are free strings, and nothing here checks their format or
     * that the end comes after the start.
     */
    private String validity_end;
    private String id_no;//证件号
    private String job;//职业
    private String job_content;//说明
    private String company;//工作单位
    private String company_address;//单位联系地址
    private String address;//现在家庭地址
    private String contact;//(紧急联系人)
    private String phone;
    private String sign_img;
    private String reg_date;
    /**
     * Unlike every other field, date is neither written by writeToParcel nor read by the Parcel
     * constructor, so a RegForm rebuilt from a Parcel has date null.
     */
    private String date;

    /**
     * Leaves every String field null and sex at 0, the code the sex comment gives for unknown.
     */
    public RegForm()
    {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: name, then the sex int, then
     * fourteen strings ending with reg_date. Changing the order or count on only one side shifts
     * every later value into the wrong field.
     */
    public RegForm(Parcel in)
    {
        this.name = in.readString();
        // sex is the only int in the stream, so it must be read with readInt in this second slot;
        // readString here would misread it and everything after it.
        this.sex = in.readInt();
        this.nationality = in.readString();
        this.id_type = in.readString();
        this.validity_start = in.readString();
        this.validity_end = in.readString();
        this.id_no = in.readString();
        this.job = in.readString();
        this.job_content = in.readString();
        this.company = in.readString();
        this.company_address = in.readString();
        this.address = in.readString();
        this.contact = in.readString();
        this.phone = in.readString();
        this.sign_img = in.readString();
        this.reg_date = in.readString();
    }

    public String getAddress()
    {
        return this.address;
    }

    public String getCompany()
    {
        return this.company;
    }

    public String getCompany_address()
    {
        return this.company_address;
    }

    public String getContact()
    {
        return this.contact;
    }

    public String getDate()
    {
        return this.date;
    }

    public String getId_no()
    {
        return this.id_no;
    }

    public String getId_type()
    {
        return this.id_type;
    }

    public String getJob()
    {
        return this.job;
    }

    public String getJob_content()
    {
        return this.job_content;
    }

    public String getName()
    {
        return this.name;
    }

    public String getNationality()
    {
        return this.nationality;
    }

    public String getPhone()
    {
        return this.phone;
    }

    public String getReg_date()
    {
        return this.reg_date;
    }

    public int getSex()
    {
        return this.sex;
    }

    public String getSign_img()
    {
        return this.sign_img;
    }

    public String getValidity_end()
    {
        return this.validity_end;
    }

    public String getValidity_start()
    {
        return this.validity_start;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setCompany(String company)
    {
        this.company = company;
    }

    public void setCompany_address(String company_address)
    {
        this.company_address = company_address;
    }

    public void setContact(String contact)
    {
        this.contact = contact;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setId_no(String id_no)
    {
        this.id_no = id_no;
    }

    public void setId_type(String id_type)
    {
        this.id_type = id_type;
    }

    public void setJob(String job)
    {
        this.job = job;
    }

    public void setJob_content(String job_content)
    {
        this.job_content = job_content;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNationality(String nationality)
    {
        this.nationality = nationality;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setReg_date(String reg_date)
    {
        this.reg_date = reg_date;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public void setSign_img(String sign_img)
    {
        this.sign_img = sign_img;
    }

    public void setValidity_end(String validity_end)
    {
        this.validity_end = validity_end;
    }

    public void setValidity_start(String validity_start)
    {
        this.validity_start = validity_start;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unflatten a RegForm;
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<RegForm> CREATOR = new Creator<RegForm>()
    {
    public RegForm createFromParcel(Parcel in)
    {
        return new RegForm(in);
    }

    public RegForm[] newArray(int size)
    {
        return new RegForm[size];
    }
    };

    /**
     * 0 declares that the flattened form carries no file descriptors, which fits since only
     * strings and an int are written.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * flags is ignored; the write order here is the read order of the Parcel constructor, and date
     * is left out.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);

        dest.writeInt(this.sex);

        dest.writeString(this.nationality);

        dest.writeString(this.id_type);

        dest.writeString(this.validity_start);

        dest.writeString(this.validity_end);

        dest.writeString(this.id_no);

        dest.writeString(this.job);

        dest.writeString(this.job_content);

        dest.writeString(this.company);

        dest.writeString(this.company_address);

        dest.writeString(this.address);

        dest.writeString(this.contact);

        dest.writeString(this.phone);

        dest.writeString(this.sign_img);

        dest.writeString(this.reg_date);
    }

}
