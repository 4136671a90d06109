/*
 * Two static converters build a FamilyExtra from either a User or a Family by copying matching
 * profile fields one by one. The User form treats that user as self: both ids come from
 * getUser_id(), family_id is fixed to "0", and is_self and opFamilyHealth are both true. The
 * Family form takes the ids and family id from the record, sets is_self false and derives
 * opFamilyHealth from the record's int flag.
 */
package com.norvidor.zheb.data.extra;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.User;

/**额外补充给其他页面的字段聚合*/
public class ExtraDatas {

    /**
     * A null user throws NullPointerException at the first getter call; the same holds for a null
     * family below.
     */
    public static FamilyExtra convertFamilyExtra(User user) {
        FamilyExtra extra = new FamilyExtra();
        extra.member_nick_name = user.getNick_name();//家庭成员的昵称
        extra.member_name = user.getReal_name();//家庭成员姓名
        extra.head_thumb = user.getHead_thumb();//头像（头像的缩略信息）
        extra.member_user_id = user.getUser_id();//家庭成员在家庭中的用户id
        // Same value as member_user_id, since a User has only one id here.
        extra.user_id = user.getUser_id();
        // A User provides no family id, so a fixed "0" is stored.
        extra.family_id = "0";//成员和你所在的家庭id
        extra.user_weight = user.getUser_weight();//家庭成员的体重
        extra.user_height = user.getUser_height();//成员身高
        extra.user_sex = user.getUser_sex();//性别
        extra.birth_day = user.getBirth_day();//生日
        extra.mobile_no = user.getMobile_no();//成员手机号
        extra.is_self = true;//是否是本人
        extra.opFamilyHealth = true;//是否可查看TA的档案
        return extra;
    }

    public static FamilyExtra convertFamilyExtra(Family family) {
        FamilyExtra extra = new FamilyExtra();
        extra.member_nick_name = family.getMember_nick_name();//家庭成员的昵称
        extra.member_name = family.getMember_name();//家庭成员姓名
        extra.head_thumb = family.getHead_thumb();//头像（头像的缩略信息）
        extra.member_user_id = family.getMember_user_id();//家庭成员在家庭中的用户id
        extra.user_id = family.getUser_id();
        extra.family_id = family.getFamily_id();//成员和你所在的家庭id
        extra.user_weight = family.getUser_weight();//家庭成员的体重
        extra.user_height = family.getUser_height();//成员身高
        extra.user_sex = family.getUser_sex();//性别
        extra.birth_day = family.getBirth_day();//生日
        extra.mobile_no = family.getMember_mobile_no();//成员手机号
        extra.is_self = false;//是否是本人
        // Any nonzero flag grants access: 1 or 2 give true, only 0 gives false.
        extra.opFamilyHealth = family.getOp_family_health_record() == 0 ? false : true;//是否可查看TA的档案
        return extra;
    }

}
