/*
 * Holds one user's profile, account, address, body, login, family and card data as a serializable
 * bean that is filled through setters and read through getters. Most String setters trim outer
 * whitespace and pass null through, while ids such as user_id, family_id and tokenId are kept as
 * given. Two getters derive their values: getUser_name falls back to the nickname, and
 * getUser_integral never yields null. equals and hashCode read every field through those same
 * getters, so they stay consistent with each other and change whenever any setter changes a value.
 */
package com.norvidor.protocal.model;

import android.text.TextUtils;

import com.norvidor.base_utils.define.img.Img;
import com.norvidor.protocal.model.entity.ThirdUserInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so instances start from field defaults: nulls, bmi_value 0.0,
 * user_integral 0 and an empty card_list.
 */
public class User implements Serializable {

    /**
     * Kept as a String and never trimmed; it is the first value folded into hashCode.
     */
    private String user_id;//用户编号
    private Integer org_id;//其它系统编号
    private Integer source_type;//来源类型
    private Integer user_type;//用户类型
    private String user_name;//用户名
    private String pass_word;//密码
    private String nick_name;//昵称
    private String real_name;//姓名
    private String mobile_no;//手机号
    private Integer identity_type;//证件类型
    private String identity_no;//证件编号
    private String user_email;//电子邮箱
    private Integer user_state;//用户状态
    /**
     * Read by getHead_thumb exactly as stored, so what it returns depends on which setHead_thumb
     * overload wrote it last.
     */
    private String head_thumb;//头像
    private Integer province_id;//省编号
    private Integer city_id;//市编号
    private Integer county_id;//区编号
    private String user_addr;//详细地址
    private String user_sex;//性别
    private String marital_state;
    /**
     * Dates are stored by reference as given; equals compares them by their millisecond instant.
     */
    private Date birth_day;//出生日期
    private String user_qq;//QQ编号
    private String user_remark;
    private String user_sign;//用户标记
    private Integer recommend_id;//推荐人标识
    private String user_ask;
    private String user_answer;
    /**
     * Boxed Short, so it is null until set, and unboxing it before then throws
     * NullPointerException.
     */
    private Short birthday_wish;//生日祝福选项
    /**
     * BigDecimal equality depends on scale, so heights or weights of 170.0 and 170.00 make two
     * users unequal in equals even though the numbers match.
     */
    private BigDecimal user_height;//身高
    private BigDecimal user_weight;//体重
    private Date add_time;//注册时间
    private Integer im_state;
    /**
     * The counters are boxed and start as null, not 0 as user_integral does, so arithmetic on them
     * needs a null check first.
     */
    private Integer login_count;//登录次数
    private Date last_login_time;//最后一次登录时间
    private Integer user_degree;
    private Integer shop_id;
    private Integer shop_type;
    private Integer work_property;
    /**
     * Starts as null, unlike card_list, so code reading getFamily_list must handle null before
     * iterating.
     */
    private List<Family> family_list;//家人列表
    private Integer card_count;//卡数量
    private String family_id;//家庭号码
    /**
     * Starts at 0, and setUser_integral maps null to 0, so the field is never null.
     */
    private Integer user_integral = 0;//用户积分
    private Integer card_state;//用户实名状态
    /**
     * Starts as an empty list so a fresh user returns a non-null card list; setCard_list can still
     * replace it, null included.
     */
    private List<NotActiveCard> card_list = new ArrayList<>();//卡信息列表
    private Integer app_login_count;//App登录次数
    private Date jbao_app_first_login_time;//第一次登录的时间
    private Integer lbai_app_login_count;//登录次数
    /**
     * Primitive float, so it reads 0.0 until set and has no absent state; equals uses
     * Float.compare and hashCode uses floatToIntBits for it rather than Objects.
     */
    private float bmi_value;//最新bmi值
    private String evaluation_result;//用户评估结果状态
    private MCard mCard;
    /**
     * Starts as null; List equality is element by element, so null and an empty list count as
     * different in equals.
     */
    private List<ThirdUserInfo> thirdUserInfo;
    private String tokenId;

    //-------------------get&set---------------------//

    public Date getAdd_time() {
        return add_time;
    }

    public Integer getApp_login_count() {
        return app_login_count;
    }

    public Date getBirth_day() {
        return birth_day;
    }

    public Short getBirthday_wish() {
        return birthday_wish;
    }

    /**
     * Returns the primitive directly, so 0.0 may mean either a stored zero or a value that was
     * never set.
     */
    public float getBmi_value() {
        return bmi_value;
    }

    public Integer getCard_count() {
        return card_count;
    }

    /**
     * Returns the stored list itself, so adding or removing cards through the result changes this
     * user's equals and hashCode.
     */
    public List<NotActiveCard> getCard_list() {
        return card_list;
    }

    public Integer getCard_state() {
        return card_state;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public Integer getCounty_id() {
        return county_id;
    }

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public String getFamily_id() {
        return family_id;
    }

    public List<Family> getFamily_list() {
        return family_list;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public Integer getIdentity_type() {
        return identity_type;
    }

    public Integer getIm_state() {
        return im_state;
    }

    public Date getJbao_app_first_login_time() {
        return jbao_app_first_login_time;
    }

    public Date getLast_login_time() {
        return last_login_time;
    }

    public Integer getLbai_app_login_count() {
        return lbai_app_login_count;
    }

    public Integer getLogin_count() {
        return login_count;
    }

    public String getMarital_state() {
        return marital_state;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Integer getOrg_id() {
        return org_id;
    }

    public String getPass_word() {
        return pass_word;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public Integer getRecommend_id() {
        return recommend_id;
    }

    public Integer getShop_id() {
        return shop_id;
    }

    public Integer getShop_type() {
        return shop_type;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public List<ThirdUserInfo> getThirdUserInfo() {
        return thirdUserInfo;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public String getUser_ask() {
        return user_ask;
    }

    public Integer getUser_degree() {
        return user_degree;
    }

    public String getUser_email() {
        return user_email;
    }

    public BigDecimal getUser_height() {
        return user_height;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Can be unboxed without a null check: after setUser_integral(null) this returns 0.
     */
    public Integer getUser_integral() {
        return user_integral;
    }

    /**
     * 用户名或者是昵称
     * 优先返回用户名，用户名为空的话，那就返回昵称。
     * 昵称为空的话，那就返回空。
     */
    public String getUser_name() {
        // TextUtils.isEmpty is true for null and for "", and setUser_name trims, so setUser_name("
        // ") stores "" and this returns nick_name, which may itself be null. Because equals and
        // hashCode call this getter, a user with no name and the nickname "Bo" matches one named
        // "Bo" on this term.
        return TextUtils.isEmpty(user_name) ? nick_name : user_name;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public Integer getUser_state() {
        return user_state;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public BigDecimal getUser_weight() {
        return user_weight;
    }

    public Integer getWork_property() {
        return work_property;
    }

    /**
     * Returns the stored MCard reference, which equals compares through MCard's own equals.
     */
    public MCard getmCard() {
        return mCard;
    }

    /**
     * instanceof admits subclasses and rejects null, which returns false; the method is final, so
     * a subclass cannot widen the comparison with its own fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof User)) return false;

        // The cast cannot fail, because the instanceof check above has already returned for
        // anything else.
        User user = (User) o;

        // Float.compare counts two NaN values as equal and treats 0.0f and -0.0f as different,
        // matching floatToIntBits in hashCode. The other terms use Objects.equals, where two nulls
        // match, and the && chain stops at the first field that differs; lists compare element by
        // element in order.
        return Float.compare(getBmi_value(), user.getBmi_value()) == 0
                && Objects.equals(getUser_id(), user.getUser_id())
                && Objects.equals(getOrg_id(), user.getOrg_id())
                && Objects.equals(getSource_type(), user.getSource_type())
                && Objects.equals(getUser_type(), user.getUser_type())
                && Objects.equals(getUser_name(), user.getUser_name())
                && Objects.equals(getPass_word(), user.getPass_word())
                && Objects.equals(getNick_name(), user.getNick_name())
                && Objects.equals(getReal_name(), user.getReal_name())
                && Objects.equals(getMobile_no(), user.getMobile_no())
                && Objects.equals(getIdentity_type(), user.getIdentity_type())
                && Objects.equals(getIdentity_no(), user.getIdentity_no())
                && Objects.equals(getUser_email(), user.getUser_email())
                && Objects.equals(getUser_state(), user.getUser_state())
                && Objects.equals(getHead_thumb(), user.getHead_thumb())
                && Objects.equals(getProvince_id(), user.getProvince_id())
                && Objects.equals(getCity_id(), user.getCity_id())
                && Objects.equals(getCounty_id(), user.getCounty_id())
                && Objects.equals(getUser_addr(), user.getUser_addr())
                && Objects.equals(getUser_sex(), user.getUser_sex())
                && Objects.equals(getMarital_state(), user.getMarital_state())
                && Objects.equals(getBirth_day(), user.getBirth_day())
                && Objects.equals(getUser_qq(), user.getUser_qq())
                && Objects.equals(getUser_remark(), user.getUser_remark())
                && Objects.equals(getUser_sign(), user.getUser_sign())
                && Objects.equals(getRecommend_id(), user.getRecommend_id())
                && Objects.equals(getUser_ask(), user.getUser_ask())
                && Objects.equals(getUser_answer(), user.getUser_answer())
                && Objects.equals(getBirthday_wish(), user.getBirthday_wish())
                && Objects.equals(getUser_height(), user.getUser_height())
                && Objects.equals(getUser_weight(), user.getUser_weight())
                && Objects.equals(getAdd_time(), user.getAdd_time())
                && Objects.equals(getIm_state(), user.getIm_state())
                && Objects.equals(getLogin_count(), user.getLogin_count())
                && Objects.equals(getLast_login_time(), user.getLast_login_time())
                && Objects.equals(getUser_degree(), user.getUser_degree())
                && Objects.equals(getShop_id(), user.getShop_id())
                && Objects.equals(getShop_type(), user.getShop_type())
                && Objects.equals(getWork_property(), user.getWork_property())
                && Objects.equals(getFamily_list(), user.getFamily_list())
                && Objects.equals(getCard_count(), user.getCard_count())
                && Objects.equals(getFamily_id(), user.getFamily_id())
                && Objects.equals(getUser_integral(), user.getUser_integral())
                && Objects.equals(getCard_state(), user.getCard_state())
                && Objects.equals(getCard_list(), user.getCard_list())
                && Objects.equals(getApp_login_count(), user.getApp_login_count())
                && Objects.equals(getJbao_app_first_login_time(), user.getJbao_app_first_login_time())
                && Objects.equals(getLbai_app_login_count(), user.getLbai_app_login_count())
                && Objects.equals(getEvaluation_result(), user.getEvaluation_result())
                && Objects.equals(getmCard(), user.getmCard())
                && Objects.equals(getTokenId(), user.getTokenId())
                && Objects.equals(getThirdUserInfo(), user.getThirdUserInfo());
    }

    /**
     * Combines every field with the 31-multiplier scheme over the same getters that equals reads,
     * so equal users hash alike. The int arithmetic wraps on overflow, so negative results are
     * normal. A user kept in a HashSet or as a HashMap key must not be changed through a setter,
     * or later lookups compute a different hash and miss it.
     */
    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for null, so a null field adds nothing of its own, but each
        // later step still multiplies the running value by 31.
        int result = Objects.hashCode(getUser_id());
        result = 31 * result + Objects.hashCode(getOrg_id());
        result = 31 * result + Objects.hashCode(getSource_type());
        result = 31 * result + Objects.hashCode(getUser_type());
        result = 31 * result + Objects.hashCode(getUser_name());
        result = 31 * result + Objects.hashCode(getPass_word());
        result = 31 * result + Objects.hashCode(getNick_name());
        result = 31 * result + Objects.hashCode(getReal_name());
        result = 31 * result + Objects.hashCode(getMobile_no());
        result = 31 * result + Objects.hashCode(getIdentity_type());
        result = 31 * result + Objects.hashCode(getIdentity_no());
        result = 31 * result + Objects.hashCode(getUser_email());
        result = 31 * result + Objects.hashCode(getUser_state());
        result = 31 * result + Objects.hashCode(getHead_thumb());
        result = 31 * result + Objects.hashCode(getProvince_id());
        result = 31 * result + Objects.hashCode(getCity_id());
        result = 31 * result + Objects.hashCode(getCounty_id());
        result = 31 * result + Objects.hashCode(getUser_addr());
        result = 31 * result + Objects.hashCode(getUser_sex());
        result = 31 * result + Objects.hashCode(getMarital_state());
        result = 31 * result + Objects.hashCode(getBirth_day());
        result = 31 * result + Objects.hashCode(getUser_qq());
        result = 31 * result + Objects.hashCode(getUser_remark());
        result = 31 * result + Objects.hashCode(getUser_sign());
        result = 31 * result + Objects.hashCode(getRecommend_id());
        result = 31 * result + Objects.hashCode(getUser_ask());
        result = 31 * result + Objects.hashCode(getUser_answer());
        result = 31 * result + Objects.hashCode(getBirthday_wish());
        result = 31 * result + Objects.hashCode(getUser_height());
        result = 31 * result + Objects.hashCode(getUser_weight());
        result = 31 * result + Objects.hashCode(getAdd_time());
        result = 31 * result + Objects.hashCode(getIm_state());
        result = 31 * result + Objects.hashCode(getLogin_count());
        result = 31 * result + Objects.hashCode(getLast_login_time());
        result = 31 * result + Objects.hashCode(getUser_degree());
        result = 31 * result + Objects.hashCode(getShop_id());
        result = 31 * result + Objects.hashCode(getShop_type());
        result = 31 * result + Objects.hashCode(getWork_property());
        result = 31 * result + Objects.hashCode(getFamily_list());
        result = 31 * result + Objects.hashCode(getCard_count());
        result = 31 * result + Objects.hashCode(getFamily_id());
        result = 31 * result + Objects.hashCode(getUser_integral());
        result = 31 * result + Objects.hashCode(getCard_state());
        result = 31 * result + Objects.hashCode(getCard_list());
        result = 31 * result + Objects.hashCode(getApp_login_count());
        result = 31 * result + Objects.hashCode(getJbao_app_first_login_time());
        result = 31 * result + Objects.hashCode(getLbai_app_login_count());
        // floatToIntBits gives 0 for 0.0f, 0x80000000 for -0.0f and a single value for every NaN,
        // the same distinctions Float.compare makes in equals.
        result = 31 * result + Float.floatToIntBits(getBmi_value());
        result = 31 * result + Objects.hashCode(getEvaluation_result());
        result = 31 * result + Objects.hashCode(getmCard());
        result = 31 * result + Objects.hashCode(getTokenId());
        result = 31 * result + Objects.hashCode(getThirdUserInfo());
        return result;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setApp_login_count(Integer app_login_count) {
        this.app_login_count = app_login_count;
    }

    public void setBirth_day(Date birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirthday_wish(Short birthday_wish) {
        this.birthday_wish = birthday_wish;
    }

    public void setBmi_value(float bmi_value) {
        this.bmi_value = bmi_value;
    }

    public void setCard_count(Integer card_count) {
        this.card_count = card_count;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getCard_list
     * and alter equals; passing null replaces the empty default.
     */
    public void setCard_list(List<NotActiveCard> card_list) {
        this.card_list = card_list;
    }

    public void setCard_state(Integer card_state) {
        this.card_state = card_state;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setCounty_id(Integer county_id) {
        this.county_id = county_id;
    }

    /**
     * Stored untrimmed, like family_id and tokenId.
     */
    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    /**
     * Keeps the caller's list reference as given; null is allowed and is the starting value
     * anyway.
     */
    public void setFamily_list(List<Family> family_list) {
        this.family_list = family_list;
    }

    public void setHead_thumb(String head_thumb) {
        // Trims first, then hands the trimmed value or null to Img.addJBDomain and stores whatever
        // it returns; the two overloads below store the trimmed value without that call.
        this.head_thumb = Img.addJBDomain(head_thumb == null ? null : head_thumb.trim());
    }

    /** 重载设置head_thumb，不添加域名 */
    public void setHead_thumb(String head_thumb, Integer thumbWidth) {
        // A null argument clears the field; otherwise only outer whitespace is removed before the
        // value is stored.
        this.head_thumb = head_thumb == null ? null : head_thumb.trim();
    }

    /** 重载设置head_thumb
     * keepConfig 为 true 时直接保存去空格后的原值，否则不做修改
     * */
    public void setHead_thumb(String head_thumb, boolean keepConfig) {
        // With keepConfig true a null argument clears the field; with false even a null argument
        // leaves the old value in place.
        if (keepConfig) {
            this.head_thumb = head_thumb == null ? null : head_thumb.trim();
        }
    }

    public void setIdentity_no(String identity_no) {
        // Trimming makes " 110 " and "110" store the same value, so such inputs also compare equal
        // in equals.
        this.identity_no = identity_no == null ? null : identity_no.trim();
    }

    public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public void setIm_state(Integer im_state) {
        this.im_state = im_state;
    }

    public void setJbao_app_first_login_time(Date jbao_app_first_login_time) {
        this.jbao_app_first_login_time = jbao_app_first_login_time;
    }

    public void setLast_login_time(Date last_login_time) {
        this.last_login_time = last_login_time;
    }

    public void setLbai_app_login_count(Integer lbai_app_login_count) {
        this.lbai_app_login_count = lbai_app_login_count;
    }

    public void setLogin_count(Integer login_count) {
        this.login_count = login_count;
    }

    public void setMarital_state(String marital_state) {
        // A marital state made only of spaces is stored as "" rather than null.
        this.marital_state = marital_state == null ? null : marital_state.trim();
    }

    public void setMobile_no(String mobile_no) {
        // Outer spaces are stripped from the mobile number, but inner spaces or dashes stay.
        this.mobile_no = mobile_no == null ? null : mobile_no.trim();
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name == null ? null : nick_name.trim();
    }

    public void setOrg_id(Integer org_id) {
        this.org_id = org_id;
    }

    public void setPass_word(String pass_word) {
        // The password loses its leading and trailing spaces before storage, so a password entered
        // as " abc " is kept as "abc".
        this.pass_word = pass_word == null ? null : pass_word.trim();
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name == null ? null : real_name.trim();
    }

    public void setRecommend_id(Integer recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_type(Integer shop_type) {
        this.shop_type = shop_type;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setThirdUserInfo(List<ThirdUserInfo> thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }

    public void setTokenId(String tokenId) {
        // Stored without trimming, unlike most String setters here, so a token with outer
        // whitespace keeps it and is unequal to its trimmed form.
        this.tokenId = tokenId;
    }

    public void setUser_addr(String user_addr) {
        this.user_addr = user_addr == null ? null : user_addr.trim();
    }

    public void setUser_answer(String user_answer) {
        // user_answer and user_ask are both trimmed, so neither keeps outer whitespace.
        this.user_answer = user_answer == null ? null : user_answer.trim();
    }

    public void setUser_ask(String user_ask) {
        this.user_ask = user_ask == null ? null : user_ask.trim();
    }

    public void setUser_degree(Integer user_degree) {
        this.user_degree = user_degree;
    }

    public void setUser_email(String user_email) {
        // Trims the email but keeps its letter case, so equals treats addresses that differ only
        // in case as different.
        this.user_email = user_email == null ? null : user_email.trim();
    }

    /**
     * Stored by reference without rounding or a change of scale, so the scale the caller passes
     * decides equality.
     */
    public void setUser_height(BigDecimal user_height) {
        this.user_height = user_height;
    }

    public void setUser_id(String user_id) {
        // Stored as given: whitespace is kept and null stays null, unlike the trimmed name and
        // contact setters.
        this.user_id = user_id;
    }

    public void setUser_integral(Integer user_integral) {
        // Maps null to 0 to keep the field non-null; any other value, zero or negative, is stored
        // unchanged.
        if (user_integral == null) {
            this.user_integral = 0;
        }else {
            this.user_integral = user_integral;
        }
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name == null ? null : user_name.trim();
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq == null ? null : user_qq.trim();
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark == null ? null : user_remark.trim();
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex == null ? null : user_sex.trim();
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign == null ? null : user_sign.trim();
    }

    public void setUser_state(Integer user_state) {
        this.user_state = user_state;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public void setUser_weight(BigDecimal user_weight) {
        this.user_weight = user_weight;
    }

    public void setWork_property(Integer work_property) {
        this.work_property = work_property;
    }

    public void setmCard(MCard mCard) {
        this.mCard = mCard;
    }
}
