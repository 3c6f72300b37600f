/*
 * Constants only. The flag values name the screen or action that a push or notice requests, and
 * the key values name the entries of its data. Two aliases reuse the strings of other flags, so
 * equals cannot tell an alias from its original.
 */
package com.priladex.plus.receiver;

/**
 * Push and notice flags (what a notice asks the app to open) and the keys of a push message's data.
 */
public final class FlagCodes {
    /**
     * Flags are matched as exact, case-sensitive strings, so the sender must use these spellings.
     */
    public static final String FLAG_MAIN = "main";
    public static final String FLAG_MAIN_NEW_TASK = "main_new_task";
    public static final String FLAG_MAIN_CLEAR_TASK = "main_clear_task";
    public static final String FLAG_CONFIRM_DIALOG = "confirm_dialog";
    public static final String FLAG_WEB_PAGE = "web_page";
    public static final String FLAG_VIEW_URL = "view_url";
    public static final String FLAG_PLAY_MOVIE = "play_movie";
    public static final String FLAG_PLAY_TV = "play_tv";
    public static final String FLAG_PLAY_EPISODE = "play_episode";
    public static final String FLAG_PLAY_TV_2 = "play_tv_2";
    public static final String FLAG_MOVIE_LIST = "movie_list";
    public static final String FLAG_TV_LIST = "tv_list";
    public static final String FLAG_SKIP_A = "skip_a";
    public static final String FLAG_SKIP_B = "skip_b";
    public static final String FLAG_SKIP_C = "skip_c";
    public static final String FLAG_CONFIRM = "confirm";
    public static final String FLAG_WEB_PAGE_2 = "web_page_2";
    public static final String FLAG_GUIDE = "guide";
    public static final String FLAG_PLAY_MOVIE_8 = "play_movie_8";
    public static final String FLAG_PLAY_DETAIL = "play_detail";
    public static final String FLAG_PLAY_TV_EPS = "play_tv_eps";
    public static final String FLAG_MOVIE_LIST_2 = "movie_list_2";
    public static final String FLAG_TV_LIST_2 = "tv_list_2";
    public static final String FLAG_FEEDBACK = "feedback";
    public static final String FLAG_FEEDBACK_2 = "feedback_2";
    public static final String FLAG_NOTICE = "notice";
    public static final String FLAG_GUIDE_LINK = "guide_link";
    /**
     * The same string as FLAG_PLAY_MOVIE, so a switch on these strings cannot list both as case
     * labels; Java rejects duplicate case constants.
     */
    public static final String FLAG_MOVIE = FLAG_PLAY_MOVIE;
    /**
     * The same string as FLAG_PLAY_TV_2, with the same switch restriction.
     */
    public static final String FLAG_TT = FLAG_PLAY_TV_2;

    public static final String KEY_FLAG = "flag";
    public static final String KEY_CTYPE = "ctype";
    public static final String KEY_PID = "pid";
    public static final String KEY_SID = "sid";
    public static final String KEY_SONG_NAME = "songname";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PUSH_TYPE = "push_type";
    public static final String KEY_WORD = "word";
    public static final String KEY_URL = "url";
    public static final String KEY_MID = "mid";
    public static final String KEY_MNAME = "mname";
    public static final String KEY_TT_ID = "ttid";
    public static final String KEY_TT_EPS = "tteps";
    public static final String KEY_TT_NAME = "ttname";
    public static final String KEY_JOB_ID = "jobid";
    public static final String KEY_TEXT = "text";
    public static final String KEY_FB_ID = "fb_id";
    public static final String KEY_APK = "apk";
    public static final String KEY_IPTV = "iptv";
    public static final String KEY_KLINK = "klink";

    /**
     * Private constructor: the class is only a holder of constants and is never instantiated.
     */
    private FlagCodes() {
    }
}
