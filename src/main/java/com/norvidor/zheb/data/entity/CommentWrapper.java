/*
 * Public-field holder for one family-message comment or like, no logic.
 */
package com.norvidor.zheb.data.entity;

public class CommentWrapper {

	/**家庭消息id*/
	public int familyMsgId;
	/**家庭消息评论id*/
	public int familyMsgCommentId;
	/**是否赞*/
	public int isLike;
	/**评论内容*/
	public String content;
	
}
