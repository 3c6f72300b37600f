/*
 * Serializable record of one watched show: its id, title, cover, description, episode total and
 * the current episode with its progress. Every field has a setter, but only the show id, title,
 * current episode id and progress have getters. Cover, description, totalEps and curEps are
 * therefore read through their public fields.
 */
package com.priladex.plus.data.bean;

import java.io.Serializable;

public class PlayHistoryItem implements Serializable {
    public String shortTvId;
    public String title;
    public String curEps;
    public String curEpsId;
    /**
     * Defaults to 0 until set, so a zero progress cannot be told apart from one that was never
     * recorded.
     */
    public int curEpsProgress;
    public String cover;
    public String desc;
    public String totalEps;

    public String getCurEpsId() {
        return curEpsId;
    }

    public int getCurEpsProgress() {
        return curEpsProgress;
    }

    public String getShortTvId() {
        return shortTvId;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurEpsId(String curEpsId) {
        this.curEpsId = curEpsId;
    }

    public void setCurEpsProgress(int curEpsProgress) {
        this.curEpsProgress = curEpsProgress;
    }

    public void setCurEps(String curEps) {
        this.curEps = curEps;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShortTvId(String shortTvId) {
        this.shortTvId = shortTvId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalEps(String totalEps) {
        this.totalEps = totalEps;
    }
}
