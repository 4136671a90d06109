/*
 * Holds one family invitation with the inviter's real name and head image, a role pair, a title
 * and content, permission and reminder flags, a state and timestamps, and is Serializable. Ids are
 * boxed Integer, so absent ids stay null. Five setters trim non-null strings: the two role names,
 * title, content and head thumb, and setHead_thumb also stores whatever Img.addJBDomain returns.
 * All other setters store values as given.
 */
package com.norvidor.protocal.model.family;

import com.norvidor.base_utils.define.img.Img;

import java.io.Serializable;
import java.util.Date;

public class FamilyInvite implements Serializable {
    /**
     * Ids here are Integer, while FamilyC keeps user ids as String, so code copying between the
     * two must convert.
     */
    private Integer family_invite_id;

    private Integer family_role_id;

    private String family_role_name;

    private Integer member_user_id;

    private Integer user_id;

    private String invite_title;

    private String invite_content;

    /**
     * Boxed Byte flags, so null marks a flag that was never set, distinct from 0.
     */
    private Byte see_my_health_record;

    private Byte op_my_health_record;

    private Byte dose_remind;

    private Byte timed_send_drug;

    private Byte birthday_remind;

    private Byte state;

    private Date created_at;

    private Date updated_at;

    private String real_name;//邀请人用户真实姓名

    private Integer opp_family_role_id;

    private String opp_family_role_name;

    private String head_thumb;//头像地址

    public Byte getBirthday_remind()
    {
        return this.birthday_remind;
    }

    public Date getCreated_at()
    {
        return this.created_at;
    }

    public Byte getDose_remind()
    {
        return this.dose_remind;
    }

    public Integer getFamily_invite_id()
    {
        return this.family_invite_id;
    }

    public Integer getFamily_role_id()
    {
        return this.family_role_id;
    }

    public String getFamily_role_name()
    {
        return this.family_role_name;
    }

    /**
     * When set through setHead_thumb, this holds the trimmed value as returned by Img.addJBDomain,
     * not the raw argument.
     */
    public String getHead_thumb()
    {
        return this.head_thumb;
    }

    public String getInvite_content()
    {
        return this.invite_content;
    }

    public String getInvite_title()
    {
        return this.invite_title;
    }

    public Integer getMember_user_id()
    {
        return this.member_user_id;
    }

    public Byte getOp_my_health_record()
    {
        return this.op_my_health_record;
    }

    public Integer getOpp_family_role_id()
    {
        return this.opp_family_role_id;
    }

    public String getOpp_family_role_name()
    {
        return this.opp_family_role_name;
    }

    public String getReal_name()
    {
        return this.real_name;
    }

    public Byte getSee_my_health_record()
    {
        return this.see_my_health_record;
    }

    public Byte getState()
    {
        return this.state;
    }

    public Byte getTimed_send_drug()
    {
        return this.timed_send_drug;
    }

    public Date getUpdated_at()
    {
        return this.updated_at;
    }

    public Integer getUser_id()
    {
        return this.user_id;
    }

    public void setBirthday_remind(Byte birthday_remind)
    {
        this.birthday_remind = birthday_remind;
    }

    public void setCreated_at(Date created_at)
    {
        this.created_at = created_at;
    }

    public void setDose_remind(Byte dose_remind)
    {
        this.dose_remind = dose_remind;
    }

    public void setFamily_invite_id(Integer family_invite_id)
    {
        this.family_invite_id = family_invite_id;
    }

    public void setFamily_role_id(Integer family_role_id)
    {
        this.family_role_id = family_role_id;
    }

    public void setFamily_role_name(String family_role_name)
    {
        // Assigning null to itself changes nothing; the effect is that null passes through and a
        // non-null name is trimmed, e.g. " x " to "x".
        if (family_role_name == null) {
            family_role_name = null;
        } else {
            family_role_name = family_role_name.trim();
        }
        this.family_role_name = family_role_name;
    }

    public void setHead_thumb(String head_thumb)
    {
        // Null is passed on to Img.addJBDomain as is; a non-null path is trimmed before that call.
        if (head_thumb == null) {
            head_thumb = null;
        } else {
            head_thumb = head_thumb.trim();
        }
        this.head_thumb = Img.addJBDomain(head_thumb);
    }

    public void setInvite_content(String invite_content)
    {
        // Null stays null and other text is trimmed, so blank content ends up as an empty string,
        // not null.
        if (invite_content == null) {
            invite_content = null;
        } else {
            invite_content = invite_content.trim();
        }
        this.invite_content = invite_content;
    }

    public void setInvite_title(String invite_title)
    {
        // Title follows the same null-or-trim rule as the content.
        if (invite_title == null) {
            invite_title = null;
        } else {
            invite_title = invite_title.trim();
        }
        this.invite_title = invite_title;
    }

    public void setMember_user_id(Integer member_user_id)
    {
        this.member_user_id = member_user_id;
    }

    public void setOp_my_health_record(Byte op_my_health_record)
    {
        this.op_my_health_record = op_my_health_record;
    }

    public void setOpp_family_role_id(Integer opp_family_role_id)
    {
        this.opp_family_role_id = opp_family_role_id;
    }

    public void setOpp_family_role_name(String opp_family_role_name)
    {
        // Trimmed like family_role_name; the two role names are set independently of each other.
        if (opp_family_role_name == null) {
            opp_family_role_name = null;
        } else {
            opp_family_role_name = opp_family_role_name.trim();
        }
        this.opp_family_role_name = opp_family_role_name;
    }

    public void setReal_name(String real_name)
    {
        // Stored untrimmed, unlike the role names and texts above.
        this.real_name = real_name;
    }

    public void setSee_my_health_record(Byte see_my_health_record)
    {
        this.see_my_health_record = see_my_health_record;
    }

    public void setState(Byte state)
    {
        this.state = state;
    }

    public void setTimed_send_drug(Byte timed_send_drug)
    {
        this.timed_send_drug = timed_send_drug;
    }

    public void setUpdated_at(Date updated_at)
    {
        this.updated_at = updated_at;
    }

    public void setUser_id(Integer user_id)
    {
        this.user_id = user_id;
    }
}
