/*
 * Holds one family message with its text, title, corr_ fields, an image source, a type code and
 * name, a system flag, a state and timestamps, for Gson binding; unlike FamilyC it is not
 * Serializable. Only setMsg_content and setMsg_title trim their input; the other setters store
 * values as given. FamilyMsgExt and FamilyMsgDetailExt extend it.
 */
package com.norvidor.protocal.model.family;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FamilyMsg
{
    private String family_msg_id;
    private String user_id;
    private String msg_content;
    /**
     * Gson maps the JSON key corrStrId here; a key named corr_id is not read into this field.
     */
    @SerializedName("corrStrId")
    private String corr_id;
    private String corr_title;
    private String corr_url;
    private String img_src;

    /**
     * msg_type and msg_type_name are set separately; nothing here derives the name from the code.
     */
    private Byte msg_type;

    private String msg_type_name;

    /**
     * Boxed, so null when absent rather than 0.
     */
    private Byte is_system;
    private String msg_title;
    private Byte state;
    private Date created_at;
    private Date updated_at;

    public String getCorr_id()
    {
        return this.corr_id;
    }

    public String getCorr_title()
    {
        return this.corr_title;
    }

    public String getCorr_url()
    {
        return this.corr_url;
    }

    public Date getCreated_at()
    {
        return this.created_at;
    }

    public String getFamily_msg_id()
    {
        return this.family_msg_id;
    }

    public String getImg_src()
    {
        return this.img_src;
    }

    public Byte getIs_system()
    {
        return this.is_system;
    }

    public String getMsg_content()
    {
        return this.msg_content;
    }

    public String getMsg_title()
    {
        return this.msg_title;
    }

    public Byte getMsg_type()
    {
        return this.msg_type;
    }

    public String getMsg_type_name()
    {
        return this.msg_type_name;
    }

    public Byte getState()
    {
        return this.state;
    }

    public Date getUpdated_at()
    {
        return this.updated_at;
    }

    public String getUser_id()
    {
        return this.user_id;
    }

    public void setCorr_id(String corr_id)
    {
        this.corr_id = corr_id;
    }

    public void setCorr_title(String corr_title)
    {
        this.corr_title = corr_title;
    }

    public void setCorr_url(String corr_url)
    {
        this.corr_url = corr_url;
    }

    public void setCreated_at(Date created_at)
    {
        this.created_at = created_at;
    }

    public void setFamily_msg_id(String family_msg_id)
    {
        this.family_msg_id = family_msg_id;
    }

    public void setImg_src(String img_src)
    {
        this.img_src = img_src;
    }

    public void setIs_system(Byte is_system)
    {
        this.is_system = is_system;
    }

    public void setMsg_content(String msg_content)
    {
        // Null passes through; other text is trimmed, e.g. " hi " becomes "hi".
        if (msg_content == null) {
            msg_content = null;
        } else {
            msg_content = msg_content.trim();
        }
        this.msg_content = msg_content;
    }

    public void setMsg_title(String msg_title)
    {
        // Same null-or-trim rule as the content.
        if (msg_title == null) {
            msg_title = null;
        } else {
            msg_title = msg_title.trim();
        }
        this.msg_title = msg_title;
    }

    public void setMsg_type(Byte msg_type)
    {
        this.msg_type = msg_type;
    }

    public void setMsg_type_name(String msg_type_name)
    {
        this.msg_type_name = msg_type_name;
    }

    public void setState(Byte state)
    {
        this.state = state;
    }

    public void setUpdated_at(Date updated_at)
    {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
    }
}
