/*
 * Maps each settings page code to a display title and the fragment class that shows it.
 * getPageByValue scans the constants in declaration order and returns the first whose code
 * matches, or null when none does. Titles are computed once, when the enum is first loaded.
 */
package com.priladex.plus.ui.activity;

import com.priladex.plus.R;
import com.priladex.plus.ui.fragment.TextLabelsFragment;
import com.priladex.plus.ui.fragment.AboutFragment;
import com.priladex.plus.ui.fragment.FeedbackFragment;
import com.priladex.plus.ui.fragment.ProfileFragment;
import com.priladex.plus.ui.fragment.PersonalInfoFragment;
import com.priladex.plus.ui.fragment.WebViewFragment;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.ResourceUtils;

public enum SettingsPage {
    ABOUT(1, ResourceUtils.getString(R.string.about), AboutFragment.class),
    FEEDBACK(3, ResourceUtils.getString(R.string.feedback), FeedbackFragment.class),
    POLICY(6, ResourceUtils.getString(R.string.app_name), WebViewFragment.class),
    PROFILE(11, StringResolver.getInstance().getText(300), PersonalInfoFragment.class),
    SETTING(8, ResourceUtils.getString(R.string.action_settings), ProfileFragment.class),
    FAMILFAQ(12, ResourceUtils.getString(R.string.FAQ), TextLabelsFragment.class),
    ;

    private SettingsPage(int value, String title, Class<?> clz) {
        this.value = value;
        mTitle = title;
        this.clz = clz;
    }

    private SettingsPage(int value, int title, Class<?> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    /**
     * Example: getPageByValue(8) returns SETTING, and getPageByValue(2) returns null because no
     * constant uses code 2.
     */
    public static SettingsPage getPageByValue(int value) {
        for (SettingsPage tab : SettingsPage.values()) {
            if (tab.getValue() == value)
                return tab;
        }
        return null;
    }

    private int value;
    private String mTitle;
    private int title;
    private Class<?> clz;

    public Class<?> getClz() {
        return clz;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getValue() {
        return value;
    }

    public void setClz(Class<?> clz) {
        this.clz = clz;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Enum constants are shared singletons, so changing a code here changes every later lookup; if
     * two constants end up with the same code, the one declared first wins.
     */
    public void setValue(int value) {
        this.value = value;
    }

}
