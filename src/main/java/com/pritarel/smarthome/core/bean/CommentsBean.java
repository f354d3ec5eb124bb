/*
 * Holds one comment: its id, its text, the user who wrote it and the user it replies to, with
 * getters and setters only.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class CommentsBean extends BaseVo {


    /**
     * content : 评论信息
     * commentsId : 日志的评论编号
     * commentsUser : 评论用户
     * replyUser : 回复用户
     */

    private String commentsId;
    /**
     * Both the author and the reply target are full UserBean objects rather than ids.
     */
    private UserBean commentsUser;
    private String content;
    private UserBean replyUser;

    public String getCommentsId() {
        return commentsId;
    }

    public UserBean getCommentsUser() {
        return commentsUser;
    }

    public String getContent() {
        return content;
    }

    public UserBean getReplyUser() {
        return replyUser;
    }

    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public void setCommentsUser(UserBean commentsUser) {
        this.commentsUser = commentsUser;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyUser(UserBean replyUser) {
        this.replyUser = replyUser;
    }
}
