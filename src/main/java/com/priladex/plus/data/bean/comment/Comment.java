/*
 * One comment: author fields (uid, uname, cover), content, date, like state and count, reply links
 * (reply_id, root_id, to_uname), and its replies as a nested Comment list, so a thread forms a
 * tree. Every value is a string, counts included.
 */
package com.priladex.plus.data.bean.comment;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    public String id;
    public String uid;
    public String uname;
    public String cover;
    public String content;
    public String date;
    public String liked;
    public String likes;
    public String more;
    public String reply_id;
    public String root_id;
    public String to_uname;
    public String vp;
    public List<Comment> reply;

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getLiked() {
        return liked;
    }

    public String getLikes() {
        return likes;
    }

    public String getMore() {
        return more;
    }

    public String getReply_id() {
        return reply_id;
    }

    public List<Comment> getReply() {
        return reply;
    }

    public String getRoot_id() {
        return root_id;
    }

    public String getTo_uname() {
        return to_uname;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getVp() {
        return vp;
    }

    /**
     * liked and likes are the only fields with setters; both are strings, so a new count must be
     * converted first, for example "12" to "13".
     */
    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }
}
