/*
 * Models one flattened row able to stand for several kinds of list entry: section metadata, text
 * and link slots, typed sub-lists drawn from MovieListResponse2, and a comment entry. Many field
 * names match those of MovieListResponse2.DataBeanX. Only the comment fields have getters and only
 * liked and likes have setters, so every other field is read and written directly.
 */
package com.priladex.plus.data.bean;

import com.priladex.plus.data.bean.comment.Comment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListItem implements Serializable {
    /**
     * type is a plain int with no constants defined here.
     */
    public int type;
    /**
     * filter_no, page and total default to 0 until set.
     */
    public int filter_no;
    public int page;
    public int total;
    public String data_type;
    public String mlist_id;
    public String moreflag;
    public String moreTitle;
    public String secname;
    public String secdisplayname;
    public String secdisplayname2;
    public String videoType;
    public String display_type;
    public String open_mode;
    public String subtitle;
    public String desc;
    public String cover;
    public String link1;
    public String link2;
    public String icon1;
    public String app_name;
    public String k1;
    public String k3;
    public String k4;
    public String k5;
    public String k6;
    public String d1;
    public String s2;
    public String s3;
    public String s3img;
    public String btt4;
    public String bttext1;
    public String bttext2;
    public String bttext3;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text6;
    public String text7;
    public String text8;
    public String text9;
    public String text10;
    public String text11;
    public String text12;
    public String text17;
    /**
     * Every list field below starts as null rather than empty until it is assigned.
     */
    public List<String> bgcovers;
    public CategoryData cldata;
    public List<AnimeGuideBean> animeGuideBeans;
    /**
     * featureData holds Movies20Bean items, while the next four lists hold whole DataBean groups,
     * each with its own movies_20 list.
     */
    public List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> featureData;
    public List<MovieListResponse2.DataBeanX.DataBean> bannerData;
    public List<MovieListResponse2.DataBeanX.DataBean> iptvData2;
    public List<MovieListResponse2.DataBeanX.DataBean> smallTagsData;
    public List<MovieListResponse2.DataBeanX.DataBean> featureChartsData;
    /**
     * featureShortDramasData uses the reduced DataBeanRs shape of id, title, cover and desc.
     */
    public List<MovieListResponse2.DataBeanRs> featureShortDramasData;
    /**
     * newTopicData holds whole DataBeanX sections, one level above the other lists.
     */
    public List<MovieListResponse2.DataBeanX> newTopicData;
    /**
     * historyData is declared as ArrayList rather than List, so only ArrayList instances can be
     * assigned to it.
     */
    public ArrayList<HistoryBean> historyData;
    /**
     * The fields from here on describe a comment entry; liked and likes are strings, so any change
     * to a count must convert them.
     */
    public String id;
    public String uid;
    public String uname;
    public String content;
    public String date;
    public String liked;
    public String likes;
    public String more;
    public String reply_id;
    public String to_uname;
    public String vp;
    /**
     * getReply returns this list by reference, so callers share it with this row.
     */
    public List<Comment> reply;
    public MovieDetailBean movieDetailBean;
    public List<SearchResultBean2.SearchMovieDetailBean2> SearchData;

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
     * These are the only setters here, letting callers update liked and likes in place.
     */
    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }
}
