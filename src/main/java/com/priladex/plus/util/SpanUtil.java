/*
 * Builds SpannableStrings by attaching ForegroundColorSpan, StyleSpan or ClickableSpan ranges to
 * plain text. Most public methods funnel into colorWords, which finds each word with indexOf and
 * colors either its first occurrence or every one; formatSpan first fills a format through
 * StringFormatter and then colors the argument texts. A null text gives an empty SpannableString,
 * never null, and a word or link that is not found leaves the text without spans.
 */
package com.priladex.plus.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

/**
 * Texts with parts set in a colour: given words, a suffix, the arguments of a format, or a link.
 */
public class SpanUtil {

    /**
     * Each word is searched on its own, so overlapping words each get spans; a null words array
     * returns the text without spans.
     */
    private static SpannableString colorWords(int color, String text, String[] words, boolean all, boolean bold) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || words == null) {
            return span;
        }
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                // An empty word is skipped because indexOf("") matches at every index and end
                // would equal start, so the loop that marks every occurrence would never advance.
                continue;
            }
            // The search is literal and case-sensitive: in "Go go GO" the word "go" matches only
            // at index 3.
            int start = text.indexOf(word);
            while (start >= 0) {
                int end = start + word.length();
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) {
                    span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!all) {
                    break;
                }
                // Searching on from end skips overlapping matches: in "aaaa" with the word "aa",
                // the spans cover 0 to 2 and 2 to 4, never 1 to 3.
                start = text.indexOf(word, end);
            }
        }
        return span;
    }

    /** text with the first place of word in color. */
    public static SpannableString highlight(int color, String text, String word) {
        return colorWords(color, text, new String[]{word}, false, false);
    }

    public static SpannableString applyColor(int color, String text, String word) {
        return highlight(color, text, word);
    }

    /** text with every place of each word in color. */
    public static SpannableString highlightAll(int color, String text, String[] words) {
        return colorWords(color, text, words, true, false);
    }

    /** text with the first place of each word in color. */
    public static SpannableString create(int color, String text, String[] words) {
        return colorWords(color, text, words, false, false);
    }

    /** text with each word in color, and bold when bold is set. */
    public static SpannableString applyColorSpans(int color, String text, String[] words, boolean bold) {
        return colorWords(color, text, words, true, bold);
    }

    /** text with suffix in color where text ends with it. */
    public static SpannableString colorSuffix(int color, String text, String suffix) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text != null && !TextUtils.isEmpty(suffix) && text.endsWith(suffix)) {
            // The span runs from text.length() - suffix.length() to the end, e.g. "Total 5GB" with
            // suffix "GB" colors indices 7 to 9.
            span.setSpan(new ForegroundColorSpan(color), text.length() - suffix.length(), text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** format filled with args, the args set in color. */
    public static SpannableString formatSpan(int color, String format, String[] args) {
        // When the format does not fit the args, StringFormatter returns the raw format and an arg
        // is colored only where its text happens to appear; only the first occurrence of each arg
        // is colored, so an arg whose text also occurs earlier in the format colors that earlier
        // place.
        String text = StringFormatter.format(format, (Object[]) args);
        return colorWords(color, text, args, false, false);
    }

    /** text with link in color; a click on it calls callback with 0. */
    public static SpannableString createLinkSpan(final int color, String text, String link, final ClickCallback callback) {
        String full = text == null ? "" : text;
        SpannableString span = new SpannableString(full);
        // A null or empty link, or one that does not occur in the text, leaves the text without a
        // clickable span; only the first occurrence is made clickable.
        int start = TextUtils.isEmpty(link) ? -1 : full.indexOf(link);
        if (start >= 0) {
            // Clicks reach onClick only when the TextView showing this text has a movement method
            // such as LinkMovementMethod.
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (callback != null) {
                        // The callback always receives 0, because each text carries at most one
                        // link.
                        callback.onClick(0);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super.updateDrawState is not called, so the given color and the underline
                    // replace the text view's own link styling.
                    ds.setColor(color);
                    ds.setUnderlineText(true);
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
