/*
 * Holds one comment on a family message: its own id, the message id, a user id, the text, a like
 * flag, a state and timestamps; only setComment_content changes its input, trimming non-null text.
 */
package com.norvidor.protocal.model.family;

import java.util.Date;

public class FamilyMsgComment {
    private String family_msg_comment_id;

    /**
     * Same String type as FamilyMsg.family_msg_id; nothing here checks that it names an existing
     * message.
     */
    private String family_msg_id;

    private String user_id;

    private String comment_content;

    /**
     * Boxed Byte, so null is kept apart from 0; no allowed values are checked.
     */
    private Byte is_like;

    private Byte state;

    private Date created_at;

    private Date updated_at;

    public String getComment_content()
    {
        return this.comment_content;
    }

    public Date getCreated_at()
    {
        return this.created_at;
    }

    public String getFamily_msg_comment_id()
    {
        return this.family_msg_comment_id;
    }

    public String getFamily_msg_id()
    {
        return this.family_msg_id;
    }

    public Byte getIs_like()
    {
        return this.is_like;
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

    public void setComment_content(String comment_content)
    {
        // Null stays null; other text is trimmed, so a comment of only spaces is stored as an
        // empty string.
        if (comment_content == null) {
            comment_content = null;
        } else {
            comment_content = comment_content.trim();
        }
        this.comment_content = comment_content;
    }

    public void setCreated_at(Date created_at)
    {
        this.created_at = created_at;
    }

    public void setFamily_msg_comment_id(String family_msg_comment_id)
    {
        this.family_msg_comment_id = family_msg_comment_id;
    }

    public void setFamily_msg_id(String family_msg_id)
    {
        this.family_msg_id = family_msg_id;
    }

    public void setIs_like(Byte is_like)
    {
        this.is_like = is_like;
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
