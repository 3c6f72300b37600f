/*
 * Maps numeric page codes to the fragment class that shows each feedback screen, along with a
 * title string. Callers find a page by code with getPageByValue, then read its fragment class and
 * title through the getters.
 */
package com.priladex.plus.ui.activity;

import com.priladex.plus.R;
import com.priladex.plus.ui.fragment.FeedbackDetailsFragment;
import com.priladex.plus.ui.fragment.FeedbackFragment;
import com.priladex.plus.ui.fragment.FeedbackListFragment;
import com.priladex.plus.ui.fragment.ReplyFragment;
import com.priladex.plus.ui.fragment.WebPageFragment;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;

public enum FeedbackPage {
    /**
     * 问题反馈
     */
    FEEDBACK(3, StringResolver.getInstance().getText(990), FeedbackFragment.class),
    /**
     * 问题反馈-FAQ
     */
    FEEDBACK_FAQ(13, ResourceUtils.getString(R.string.feedback), WebPageFragment.class),
    /**
     * 反馈记录
     */
    FEEDBACK_LIST(14, StringResolver.getInstance().getText(980), FeedbackListFragment.class),
    /**
     * 反馈详情
     */
    FEEDBACK_DETAILS(15, StringResolver.getInstance().getText(990), FeedbackDetailsFragment.class),
    /**
     * 回复
     */
    FEEDBACK_REPLY(16, StringResolver.getInstance().getText(979), ReplyFragment.class);

    private int value;
    private int title;
    /**
     * Set by the String constructor and returned by getTitle; the int constructor leaves it null.
     */
    private String mTitle;
    private Class<?> pageClass;

    FeedbackPage(int value, int title, Class<?> pageClass) {
        this.value = value;
        this.title = title;
        this.pageClass = pageClass;
    }

    FeedbackPage(int value, String title, Class<?> pageClass) {
        this.value = value;
        this.mTitle = title;
        this.pageClass = pageClass;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value matches. For
     * example, 14 gives FEEDBACK_LIST, while an unknown code such as 4 gives null, so callers must
     * check the result before using it.
     */
    public static FeedbackPage getPageByValue(int value) {
        for (FeedbackPage moduleCode : values()) {
            if (moduleCode.getValue() == value) {
                return moduleCode;
            }
        }
        return null;
    }

    ////////// get/set方法 ///////////
    public Class<?> getClz() {
        return pageClass;
    }

    public void setClz(Class<?> growthClass) {
        this.pageClass = growthClass;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getValue() {
        return value;
    }

    /**
     * Enum constants are shared across the whole app, so changing a value here changes what
     * getPageByValue finds for every caller.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
