/*
 * Gives every usage report its own static entry point, all funnelled into record, which turns a
 * call into one debug log line or does nothing when BuildConfig.LOG_ENABLED is false. Every public
 * method passes its own name as the event text and hands its varargs on untouched, so a name such
 * as reportTwoInts enforces nothing about how many values come or of what type. Nothing is kept
 * between calls and no method returns a result, so calls may come in any order and any number of
 * times.
 */
package com.priladex.plus.util;

import android.util.Log;

import com.priladex.plus.BuildConfig;

/**
 * Usage statistics. Each report names its event by the method called and carries the values
 * given; there is no statistics server here, so the report is written to the log when logging is on.
 */
public class EventReporter {

    /**
     * Logcat tag of every line, so filtering on "EventReporter" shows all reports and nothing
     * else.
     */
    private static final String TAG = "EventReporter";

    /** Writes one event: its name and its values, separated by "|". */
    static void record(String event, Object... values) {
        // Checked first, so with logging off nothing is built; the caller has still boxed its
        // arguments and allocated the varargs array before this point.
        if (!BuildConfig.LOG_ENABLED) {
            return;
        }
        // The line starts with the event name alone, so a call with no values logs just that name.
        StringBuilder line = new StringBuilder(event);
        // values is null only when a caller passes a null array explicitly; the name is then
        // logged with no fields.
        if (values != null) {
            for (Object value : values) {
                // Each value goes through StringBuilder.append(Object), so a null element becomes
                // "null" and numbers, booleans and other objects their toString text: ("a", 5,
                // null) gives "|a|5|null".
                line.append('|').append(value);
            }
        }
        // One Log.d call per report, at debug priority.
        Log.d(TAG, line.toString());
    }

    public static void appendFullRecordWithTime(Object... values) {
        // Adds no time of its own; appendFullRecordWithTime("a", 5) logs
        // "appendFullRecordWithTime|a|5".
        record("appendFullRecordWithTime", values);
    }

    public static void appendRecordWithTimestamp(Object... values) {
        // As above, any timestamp must be among the values passed in.
        record("appendRecordWithTimestamp", values);
    }

    /**
     * markClicked() with no arguments logs the bare line "markClicked".
     */
    public static void markClicked(Object... values) {
        record("markClicked", values);
    }

    public static void markShown(Object... values) {
        record("markShown", values);
    }

    /**
     * Called explicitly like every other method here; it is not registered as a callback of any
     * player in this class.
     */
    public static void onBuffer(Object... values) {
        record("onBuffer", values);
    }

    public static void onConnect(Object... values) {
        record("onConnect", values);
    }

    public static void onDisconnect(Object... values) {
        record("onDisconnect", values);
    }

    public static void onExit(Object... values) {
        record("onExit", values);
    }

    public static void onPageStart(Object... values) {
        record("onPageStart", values);
    }

    public static void onRetry(Object... values) {
        record("onRetry", values);
    }

    public static void onScroll(Object... values) {
        record("onScroll", values);
    }

    public static void onSeek(Object... values) {
        record("onSeek", values);
    }

    /**
     * Values of mixed types are fine: recordPlaybackSession(12L, true) logs
     * "recordPlaybackSession|12|true".
     */
    public static void recordPlaybackSession(Object... values) {
        record("recordPlaybackSession", values);
    }

    public static void recordPlaybackSessionWithExtra(Object... values) {
        record("recordPlaybackSessionWithExtra", values);
    }

    public static void reportAccountEvent(Object... values) {
        record("reportAccountEvent", values);
    }

    /**
     * reportAction and reportActionEvent log the same values the same way; only the event text
     * differs.
     */
    public static void reportAction(Object... values) {
        record("reportAction", values);
    }

    public static void reportActionEvent(Object... values) {
        record("reportActionEvent", values);
    }

    public static void reportBackClick(Object... values) {
        record("reportBackClick", values);
    }

    public static void reportBannerClick(Object... values) {
        record("reportBannerClick", values);
    }

    public static void reportBatteryEvent(Object... values) {
        record("reportBatteryEvent", values);
    }

    public static void reportCardClick(Object... values) {
        record("reportCardClick", values);
    }

    public static void reportCardShow(Object... values) {
        record("reportCardShow", values);
    }

    public static void reportCast(Object... values) {
        record("reportCast", values);
    }

    public static void reportCastSwitch(Object... values) {
        record("reportCastSwitch", values);
    }

    public static void reportClick(Object... values) {
        record("reportClick", values);
    }

    /**
     * A count passed as an int is boxed and printed in decimal: reportCount(3) gives
     * "reportCount|3".
     */
    public static void reportCount(Object... values) {
        record("reportCount", values);
    }

    public static void reportCrossText(Object... values) {
        record("reportCrossText", values);
    }

    public static void reportDeepLink(Object... values) {
        record("reportDeepLink", values);
    }

    public static void reportDeletableCount(Object... values) {
        record("reportDeletableCount", values);
    }

    public static void reportDetailedEvent(Object... values) {
        record("reportDetailedEvent", values);
    }

    public static void reportDeviceState(Object... values) {
        record("reportDeviceState", values);
    }

    public static void reportDialogClick(Object... values) {
        record("reportDialogClick", values);
    }

    public static void reportDialogShow(Object... values) {
        record("reportDialogShow", values);
    }

    public static void reportDownloadClick(Object... values) {
        record("reportDownloadClick", values);
    }

    public static void reportDownloadCount(Object... values) {
        record("reportDownloadCount", values);
    }

    public static void reportDownloadEvent(Object... values) {
        record("reportDownloadEvent", values);
    }

    public static void reportEditAction(Object... values) {
        record("reportEditAction", values);
    }

    /**
     * The count in the name is not checked: three values log three fields.
     */
    public static void reportEightStringsTagged(Object... values) {
        record("reportEightStringsTagged", values);
    }

    /**
     * Values need not be Strings; an int among them is printed as its digits.
     */
    public static void reportElevenStrings(Object... values) {
        record("reportElevenStrings", values);
    }

    public static void reportEntryClick(Object... values) {
        record("reportEntryClick", values);
    }

    public static void reportEpisodeClick(Object... values) {
        record("reportEpisodeClick", values);
    }

    public static void reportEpisodeEvent(Object... values) {
        record("reportEpisodeEvent", values);
    }

    /**
     * An exception passed in is logged through its toString, class name and message, without a
     * stack trace.
     */
    public static void reportErrorDetail(Object... values) {
        record("reportErrorDetail", values);
    }

    /**
     * Any values, any number, any order; only the leading event text tells this report apart from
     * the others.
     */
    public static void reportEvent(Object... values) {
        record("reportEvent", values);
    }

    public static void reportEventWithExtras(Object... values) {
        record("reportEventWithExtras", values);
    }

    public static void reportFields(Object... values) {
        record("reportFields", values);
    }

    public static void reportFileOpen(Object... values) {
        record("reportFileOpen", values);
    }

    public static void reportFiveStrings(Object... values) {
        record("reportFiveStrings", values);
    }

    public static void reportFlag(Object... values) {
        record("reportFlag", values);
    }

    public static void reportFlaggedText(Object... values) {
        record("reportFlaggedText", values);
    }

    public static void reportFourField(Object... values) {
        record("reportFourField", values);
    }

    public static void reportFourFieldAlt(Object... values) {
        record("reportFourFieldAlt", values);
    }

    public static void reportFourStrings(Object... values) {
        record("reportFourStrings", values);
    }

    public static void reportFourStringsFlag(Object... values) {
        record("reportFourStringsFlag", values);
    }

    /**
     * No network state is read here; only the values the caller supplies reach the line.
     */
    public static void reportFourStringsWithNetworkState(Object... values) {
        record("reportFourStringsWithNetworkState", values);
    }

    public static void reportGuideClick(Object... values) {
        record("reportGuideClick", values);
    }

    public static void reportHomeAction(Object... values) {
        record("reportHomeAction", values);
    }

    public static void reportIdAndText(Object... values) {
        record("reportIdAndText", values);
    }

    public static void reportIndexedEvent(Object... values) {
        record("reportIndexedEvent", values);
    }

    /**
     * Nulls keep their place: (1, null) logs "reportIntAndNineStrings|1|null", so field positions
     * stay aligned.
     */
    public static void reportIntAndNineStrings(Object... values) {
        record("reportIntAndNineStrings", values);
    }

    public static void reportIntAndStrings(Object... values) {
        record("reportIntAndStrings", values);
    }

    public static void reportIntAndText(Object... values) {
        record("reportIntAndText", values);
    }

    public static void reportIntFiveStrings(Object... values) {
        record("reportIntFiveStrings", values);
    }

    public static void reportIntLevel(Object... values) {
        record("reportIntLevel", values);
    }

    public static void reportIntOnly(Object... values) {
        record("reportIntOnly", values);
    }

    /**
     * reportIntPairAlt and reportIntPairPlain differ only in the event text written first.
     */
    public static void reportIntPairAlt(Object... values) {
        record("reportIntPairAlt", values);
    }

    public static void reportIntPairPlain(Object... values) {
        record("reportIntPairPlain", values);
    }

    public static void reportIntPairWithFlag(Object... values) {
        record("reportIntPairWithFlag", values);
    }

    public static void reportIntStringInt(Object... values) {
        record("reportIntStringInt", values);
    }

    public static void reportIntValue(Object... values) {
        record("reportIntValue", values);
    }

    public static void reportIntWithFlag(Object... values) {
        record("reportIntWithFlag", values);
    }

    public static void reportInterstitialShow(Object... values) {
        record("reportInterstitialShow", values);
    }

    /**
     * An array passed as one element among others is printed through its toString, not its
     * contents.
     */
    public static void reportIptvPlay(Object... values) {
        record("reportIptvPlay", values);
    }

    public static void reportItemClick(Object... values) {
        record("reportItemClick", values);
    }

    public static void reportLaunchSource(Object... values) {
        record("reportLaunchSource", values);
    }

    public static void reportLimitEvent(Object... values) {
        record("reportLimitEvent", values);
    }

    public static void reportListItemClick(Object... values) {
        record("reportListItemClick", values);
    }

    public static void reportListShow(Object... values) {
        record("reportListShow", values);
    }

    public static void reportLogType(Object... values) {
        record("reportLogType", values);
    }

    public static void reportLogTypeOnly(Object... values) {
        record("reportLogTypeOnly", values);
    }

    public static void reportLoginEvent(Object... values) {
        record("reportLoginEvent", values);
    }

    public static void reportMessageEvent(Object... values) {
        record("reportMessageEvent", values);
    }

    public static void reportMixedFields(Object... values) {
        record("reportMixedFields", values);
    }

    public static void reportMixedRecord(Object... values) {
        record("reportMixedRecord", values);
    }

    public static void reportMixedValues(Object... values) {
        record("reportMixedValues", values);
    }

    public static void reportModeSwitch(Object... values) {
        record("reportModeSwitch", values);
    }

    public static void reportModeSwitchFailed(Object... values) {
        record("reportModeSwitchFailed", values);
    }

    public static void reportMovieClick(Object... values) {
        record("reportMovieClick", values);
    }

    public static void reportNamedPair(Object... values) {
        record("reportNamedPair", values);
    }

    /**
     * Reads no connectivity itself; the state must come in as a value.
     */
    public static void reportNetworkState(Object... values) {
        record("reportNetworkState", values);
    }

    public static void reportNineField(Object... values) {
        record("reportNineField", values);
    }

    public static void reportNoticeClick(Object... values) {
        record("reportNoticeClick", values);
    }

    public static void reportNoticeSkip(Object... values) {
        record("reportNoticeSkip", values);
    }

    public static void reportNotificationOpen(Object... values) {
        record("reportNotificationOpen", values);
    }

    public static void reportNumberedEvent(Object... values) {
        record("reportNumberedEvent", values);
    }

    public static void reportOctetEvent(Object... values) {
        record("reportOctetEvent", values);
    }

    public static void reportOptionalEvent(Object... values) {
        record("reportOptionalEvent", values);
    }

    public static void reportOrder(Object... values) {
        record("reportOrder", values);
    }

    public static void reportPageShow(Object... values) {
        record("reportPageShow", values);
    }

    public static void reportPageView(Object... values) {
        record("reportPageView", values);
    }

    public static void reportPair(Object... values) {
        record("reportPair", values);
    }

    /**
     * reportPair2Event, reportPairEvent, reportPairEvent2 and reportPairEvent3 share the same
     * body; the digit in the name is part of the logged event text.
     */
    public static void reportPair2Event(Object... values) {
        record("reportPair2Event", values);
    }

    public static void reportPairEvent(Object... values) {
        record("reportPairEvent", values);
    }

    public static void reportPairEvent2(Object... values) {
        record("reportPairEvent2", values);
    }

    public static void reportPairEvent3(Object... values) {
        record("reportPairEvent3", values);
    }

    public static void reportPlayClick(Object... values) {
        record("reportPlayClick", values);
    }

    public static void reportPlayDuration(Object... values) {
        record("reportPlayDuration", values);
    }

    public static void reportPlayFinished(Object... values) {
        record("reportPlayFinished", values);
    }

    public static void reportPlayShow(Object... values) {
        record("reportPlayShow", values);
    }

    public static void reportPromoClick(Object... values) {
        record("reportPromoClick", values);
    }

    public static void reportPromptAction(Object... values) {
        record("reportPromptAction", values);
    }

    public static void reportPromptShow(Object... values) {
        record("reportPromptShow", values);
    }

    /**
     * Records nothing but the log line; no purchase is processed or checked here.
     */
    public static void reportPurchase(Object... values) {
        record("reportPurchase", values);
    }

    public static void reportPurchaseEvent(Object... values) {
        record("reportPurchaseEvent", values);
    }

    public static void reportQuad(Object... values) {
        record("reportQuad", values);
    }

    public static void reportRegionTag(Object... values) {
        record("reportRegionTag", values);
    }

    public static void reportRegisterEvent(Object... values) {
        record("reportRegisterEvent", values);
    }

    /**
     * The text is appended exactly as given; nothing in record alters or strips it.
     */
    public static void reportSanitizedText(Object... values) {
        record("reportSanitizedText", values);
    }

    public static void reportSearchAction(Object... values) {
        record("reportSearchAction", values);
    }

    public static void reportSearchClick(Object... values) {
        record("reportSearchClick", values);
    }

    public static void reportSearchEvent(Object... values) {
        record("reportSearchEvent", values);
    }

    public static void reportSearchShow(Object... values) {
        record("reportSearchShow", values);
    }

    /**
     * reportSeasonClick(2) logs "reportSeasonClick|2".
     */
    public static void reportSeasonClick(Object... values) {
        record("reportSeasonClick", values);
    }

    public static void reportSevenField(Object... values) {
        record("reportSevenField", values);
    }

    public static void reportSevenStrings(Object... values) {
        record("reportSevenStrings", values);
    }

    public static void reportSevenText(Object... values) {
        record("reportSevenText", values);
    }

    public static void reportShareClick(Object... values) {
        record("reportShareClick", values);
    }

    public static void reportShareEvent(Object... values) {
        record("reportShareEvent", values);
    }

    public static void reportShortEvent(Object... values) {
        record("reportShortEvent", values);
    }

    /**
     * Like all the rest, this returns nothing and cannot fail on null input.
     */
    public static void reportShow(Object... values) {
        record("reportShow", values);
    }

    public static void reportSingleStringEvent(Object... values) {
        record("reportSingleStringEvent", values);
    }

    public static void reportSingleText(Object... values) {
        record("reportSingleText", values);
    }

    public static void reportSixField(Object... values) {
        record("reportSixField", values);
    }

    public static void reportSixStrings(Object... values) {
        record("reportSixStrings", values);
    }

    public static void reportSixText(Object... values) {
        record("reportSixText", values);
    }

    public static void reportSizeEvent(Object... values) {
        record("reportSizeEvent", values);
    }

    public static void reportSource(Object... values) {
        record("reportSource", values);
    }

    public static void reportStringPair(Object... values) {
        record("reportStringPair", values);
    }

    public static void reportStringPair3(Object... values) {
        record("reportStringPair3", values);
    }

    public static void reportStringPairG(Object... values) {
        record("reportStringPairG", values);
    }

    public static void reportTabClick(Object... values) {
        record("reportTabClick", values);
    }

    public static void reportTabSwitch(Object... values) {
        record("reportTabSwitch", values);
    }

    public static void reportTextPair(Object... values) {
        record("reportTextPair", values);
    }

    public static void reportThirdPartyLogin(Object... values) {
        record("reportThirdPartyLogin", values);
    }

    public static void reportThirteenStrings(Object... values) {
        record("reportThirteenStrings", values);
    }

    public static void reportThreeField(Object... values) {
        record("reportThreeField", values);
    }

    /**
     * Ints are boxed into the varargs array, so (1, 2, 3, true) logs
     * "reportThreeIntsWithState|1|2|3|true".
     */
    public static void reportThreeIntsWithState(Object... values) {
        record("reportThreeIntsWithState", values);
    }

    public static void reportThreeStrings(Object... values) {
        record("reportThreeStrings", values);
    }

    public static void reportThreeStrings2(Object... values) {
        record("reportThreeStrings2", values);
    }

    public static void reportThreeStringsFlag(Object... values) {
        record("reportThreeStringsFlag", values);
    }

    /**
     * A long duration prints as plain digits: reportTiming(1500L) gives "reportTiming|1500", with
     * no unit added.
     */
    public static void reportTiming(Object... values) {
        record("reportTiming", values);
    }

    public static void reportTopicError(Object... values) {
        record("reportTopicError", values);
    }

    public static void reportTriText(Object... values) {
        record("reportTriText", values);
    }

    /**
     * Extra or missing values are logged as they come; two ints are not required.
     */
    public static void reportTwoInts(Object... values) {
        record("reportTwoInts", values);
    }

    public static void reportTwoStrings(Object... values) {
        record("reportTwoStrings", values);
    }

    public static void reportTypedCount(Object... values) {
        record("reportTypedCount", values);
    }

    public static void reportValueEvent(Object... values) {
        record("reportValueEvent", values);
    }

    public static void reportVerifyCode(Object... values) {
        record("reportVerifyCode", values);
    }

    public static void reportVersion(Object... values) {
        record("reportVersion", values);
    }

    public static void reportVideoEvent(Object... values) {
        record("reportVideoEvent", values);
    }

    public static void reportVipClick(Object... values) {
        record("reportVipClick", values);
    }

    public static void reportVipGuideClick(Object... values) {
        record("reportVipGuideClick", values);
    }

    public static void reportVipGuideShow(Object... values) {
        record("reportVipGuideShow", values);
    }

    public static void reportVipShow(Object... values) {
        record("reportVipShow", values);
    }

    /**
     * An extra value passed as an empty String still adds a "|" separator, so the line keeps its
     * field count.
     */
    public static void reportWithEmptyExtra(Object... values) {
        record("reportWithEmptyExtra", values);
    }

    public static void reportWithKeys(Object... values) {
        record("reportWithKeys", values);
    }

    /**
     * Last of the entry points; the logged name is this method's name, so renaming it alone would
     * not change the log unless the string is changed too.
     */
    public static void reportWithLogType(Object... values) {
        record("reportWithLogType", values);
    }
}
