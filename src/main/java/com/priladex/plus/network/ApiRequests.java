/*
 * Builds the app's server calls: each static method turns its arguments into an xUtils
 * RequestParams and hands it, with the caller's ResultCallback, to HttpHelper. Most methods join
 * HttpHelper.getApiHost() with a path resolved through StringResolver.decode, add values under
 * keys resolved the same way, and pass a third resolved string to HttpHelper.postAsync. A few
 * methods differ: uploadDeviceInfo uses getDefaultHost, submitFormMap uses getBackupHost, some
 * take a full URL or endpoint from the caller, and two fetch text themselves on a background
 * thread. The class keeps no state of its own. Some values are read at call time from shared
 * singletons and preferences (UserManager, AppConfig, AccountManager, PreferenceUtil,
 * PreferenceStore). Results reach callers only through the callback, since every method returns
 * void.
 */
package com.priladex.plus.network;

import android.text.TextUtils;

import com.android.billingclient.api.r;
import com.priladex.plus.base.App;
import com.priladex.plus.core.service.billing.AccountManager;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.BannerBean;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.NetworkUtils;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Has no fields and no constructor logic; all members are public static void request builders, so
 * callers use the class name directly and nothing has to be set up or torn down between calls.
 */
public class ApiRequests {

    /**
     * Reports device and install details together with the push token, so it must run after a push
     * token is known or the server receives whatever null or stale value the caller passes. The
     * response is delivered through the callback given to postAsync.
     */
    public static void uploadDeviceInfo(String pushToken, ResultCallback callback) {
        // Unlike nearly every other method here this one targets HttpHelper.getDefaultHost()
        // rather than getApiHost(), so changing the API host does not move this report.
        String url = HttpHelper.getDefaultHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        // Prefixing with an empty string turns the integer version code into text, so a version
        // code of 120 is sent as "120" rather than as a number.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "" + ScreenUtils.getVersionCode());
        // Uses the same ShareContent2.CHANNEL value that fetchPlaylist and fetchRecommendTags
        // send, so all three report one channel.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ShareContent2.CHANNEL);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ScreenUtils.getBrand());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ScreenUtils.getModel());
        // The identifier is read from the application context through ScreenUtils on every call
        // rather than cached here.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ScreenUtils.getAndroidId(App.getContext()));
        // The root check is reduced to a one-character flag: "1" when ScreenUtils.isRooted()
        // returns true, otherwise "0".
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), (ScreenUtils.isRooted() ? "1" : "0"));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), NetworkUtils.getNetworkType(App.getContext()));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ScreenUtils.getLanguage(App.getContext()));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), pushToken);
        // The package name is converted to text the same way as the version code;
        // App.getInstance() must already be initialised when this runs.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "" + App.getInstance().getPackageName());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a completed store purchase to the API host: the current session token from UserManager
     * plus the product, order and purchase token supplied by the caller. The token is read at call
     * time, so a call made while no user session exists sends whatever UserManager.getToken()
     * returns then.
     */
    public static void submitPurchaseRecord(String productId, String orderId, String purchaseToken, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), purchaseToken);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL with no form fields, so the reply depends only on the resolved path and
     * on anything HttpHelper adds on its own.
     */
    public static void fetchHomeConfig(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts feedback text and contact details together with the current UserManager token; both
     * strings are forwarded unchanged, including null or empty values.
     */
    public static void submitFeedbackContent(String content, String contact, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), contact);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The literal "2" is sent as text beside the numeric source id and page, which go in as int
     * values and are converted by RequestParams.
     */
    public static void fetchListPage(int sourceId, int page, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        // Fixed value sent as a string, unlike the integer literal 2 used by fetchChapterList and
        // fetchCommentPage.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "2");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Takes page first and sourceId second, the reverse of fetchListPage; both are ints, so
     * swapping the arguments compiles and silently requests the wrong page or source.
     */
    public static void fetchPagedList(int page, int sourceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Searches by keyword; a null or empty keyword returns before any request is built, and in
     * that case the callback is never called, so callers waiting for a result must handle that
     * path themselves.
     */
    public static void fetchByKeyword(String keyword, ResultCallback callback) {
        // TextUtils.isEmpty is true for both null and "", so neither produces a request; a keyword
        // of only spaces passes this check.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), keyword);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts two integer scores and a comment; the integers are converted to strings here, unlike
     * most other methods, which pass ints straight to addParameter.
     */
    public static void submitRatingScore(int score, int rating, String comment, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        // Concatenating with "" turns the score into text, so a score of 4 is sent as "4".
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), score + "");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), rating + "");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), comment);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a chapter list for a group type and chapter id. The page size comes from
     * TextConstants.LIST_PAGE_SIZE and a fixed integer 2 is added after it, so changing that
     * constant changes how many entries are requested.
     */
    public static void fetchChapterList(int groupType, int chapterId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        // LIST_PAGE_SIZE is shared with submitFormWithParams and submitPaymentResult, so editing
        // it affects all three requests.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.LIST_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 2);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Fetches one record by its string id; the id is forwarded as given, with no empty check.
     */
    public static void fetchDetailById(String id, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), id);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Pages through comments of a group. The page size is TextConstants.GROUP_PAGE_SIZE, followed
     * by a fixed 2 and the caller's sort type, so page 3 asks for the third block of
     * GROUP_PAGE_SIZE entries under that sort.
     */
    public static void fetchCommentPage(String groupId, int page, int sortType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        // GROUP_PAGE_SIZE also feeds fetchBookmarkStatus, submitPlaybackLog, submitGroupRecord and
        // submitSubscribeRecord.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.GROUP_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 2);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sortType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Submits a vote with its id, content and type. Three extra values are fixed: integer 1, the
     * string "7" and the shared HttpHelper.statusFlag.
     */
    public static void submitUserVote(String voteId, String voteContent, String voteType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), voteId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), voteContent);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 1);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), voteType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "7");
        // HttpHelper.statusFlag is read when the request is built, so a vote sent before that flag
        // is updated carries its earlier value.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), HttpHelper.statusFlag);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The only request that goes to a fixed external suggestion service instead of the app's
     * hosts; the reply format is whatever that service returns, and the callback receives it
     * through postAsync like the others.
     */
    public static void fetchSearchSuggestions(String query, ResultCallback callback) {
        // The query is appended to the fixed address as given, so any escaping of spaces or
        // symbols must be done by the caller before this method runs.
        String url = "http://sugg.search.yahoo.net/sg/?output=json&nresults=10&command=" + query;
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a group id and a book id with GROUP_PAGE_SIZE and a fixed 2, the same trailing pair
     * used by fetchCommentPage.
     */
    public static void fetchBookmarkStatus(String groupId, int bookId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.GROUP_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 2);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Pages through a ranking chosen by rankType, with RANK_PAGE_SIZE as the page size; for
     * example, page 2 with a page size of 20 covers entries 21 to 40 if the server counts pages
     * from 1.
     */
    public static void fetchRankList(int rankType, int page, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), rankType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.RANK_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a single category id; the id is sent as a string and is not checked for null or empty.
     */
    public static void fetchCategoryItems(String categoryId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), categoryId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same one-field shape as fetchCategoryItems but under its own path, with a tag id as the
     * value.
     */
    public static void fetchTagItems(String tagId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), tagId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The author id is turned into text before sending, so 57 is posted as "57", next to the
     * category string.
     */
    public static void fetchAuthorWorks(int authorId, String category, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), authorId + "");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), category);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts two user ids, the subject and the referrer, in that order under their own keys.
     */
    public static void fetchUserRelation(String userId, String referrerId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), referrerId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a page of messages for a referrer id; the page number is passed as an int.
     */
    public static void fetchUserMessages(int page, String referrerId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), referrerId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends login credentials plus the device id and region. Three fixed values, "1", "2" and "1",
     * are appended as text after the caller's fields.
     */
    public static void submitLoginCredentials(String account, String password, String deviceId, String region, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), account);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), password);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), deviceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), region);
        // These fixed values are strings, not ints, and each goes under its own resolved key.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "2");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Reports a target with a reason and an optional description; dimensionType is sent as an int
     * between the two strings.
     */
    public static void submitReportTarget(String targetId, String reason, int dimensionType, String description, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), targetId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), reason);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), description);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests recommendations for a book. After the caller's two values come four fixed integers:
     * 30, 2, 0 and 2.
     */
    public static void fetchRecommendations(String bookId, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        // The fixed 30 here matches the 30 used by submitTimedTask, submitTaskReward and
        // fetchPrivilegeStatus, but each is a separate literal, so changing one does not change
        // the others.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 30);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 2);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 0);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 2);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Links an external platform account by posting its platform name, open id, access token,
     * nickname and avatar exactly as received.
     */
    public static void submitAccountBinding(String platform, String openId, String accessToken, String nickname, String avatar, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), platform);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), openId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), accessToken);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), nickname);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), avatar);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts only the current UserManager token; the banner list returned depends on that token at
     * call time.
     */
    public static void fetchBannerList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The caller supplies the complete URL, and this is sent with HttpHelper.getAsync rather than
     * postAsync, so the API host is not prefixed here.
     */
    public static void fetchUrlRaw(String url, ResultCallback callback) {
        HttpHelper.getAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests one page of an item; the page is an int and the item id a string.
     */
    public static void fetchItemPage(String itemId, int page, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), itemId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts order id, product id, price text and an integer dimension type; the price is forwarded
     * as the caller formatted it.
     */
    public static void submitOrderInfo(String orderId, String productId, String price, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), price);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Looks up one order by id.
     */
    public static void fetchOrderDetail(String orderId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Asks for membership details with a fixed integer 5 and a "1"/"0" flag from
     * AppUtils2.hasListedAppInstalled.
     */
    public static void fetchVipInfo(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 5);
        // The install check runs on every call against the application context, so the flag
        // reflects the apps present at that moment.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), AppUtils2.hasListedAppInstalled(App.getContext()) ? "1" : "0");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends the current token and the caller's region to obtain payment channels for that region.
     */
    public static void fetchPayChannel(String region, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), region);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one coupon code as given.
     */
    public static void fetchCoupon(String couponCode, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), couponCode);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a product's details in the caller's currency.
     */
    public static void fetchProductDetail(String productId, String currency, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), currency);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL; the notice list depends only on the resolved path.
     */
    public static void fetchNoticeList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Asks for one notice by its integer id.
     */
    public static void fetchNoticeDetail(int noticeId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), noticeId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts seven profile fields in the same order as the method's parameters, each under its own
     * key; null values are forwarded as null.
     */
    public static void submitProfileUpdate(String nickname, String avatar, String gender, String birthday, String signature, String email, String phone, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), nickname);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), avatar);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), gender);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), birthday);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), signature);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), phone);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Queries the subscription state for one integer source id.
     */
    public static void fetchSubscriptionState(int sourceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a date range as two strings plus a fixed "1"; the date format is whatever the caller
     * supplies.
     */
    public static void fetchSignInRecord(String startDate, String endDate, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), startDate);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), endDate);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts only the device id given by the caller, not the one ScreenUtils reports.
     */
    public static void fetchVersionCheck(String deviceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), deviceId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch the settings list.
     */
    public static void fetchSettingsList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Reports reading progress. Values are added in a different order from the method's parameters
     * (bookId, chapterName and progress first, then the two ints), but each key sits on the same
     * line as its value, so the pairs stay matched.
     */
    public static void submitBookProgress(int sourceId, int chapterId, String bookId, String chapterName, String progress, String position, String duration, String extra, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        // When reordering these lines, move each key and value together; swapping only the values
        // would send them under the wrong names.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterName);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), progress);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), position);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), duration);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), extra);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch a feed list.
     */
    public static void fetchFeedList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Records a download. The int values fileSize and saveStatus are added right after sourceId,
     * ahead of the remaining strings; each is paired with its own key.
     */
    public static void submitDownloadRecord(String sourceId, String chapterId, String quality, String source, String fileName, int fileSize, int saveStatus, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), fileSize);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), saveStatus);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), source);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), fileName);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Asks for a file chunk by id and checksum, with an int dimension type and an int format code.
     */
    public static void fetchFileChunk(String fileId, String checksum, int dimensionType, int format, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), fileId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), checksum);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), format);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a share link for one content id.
     */
    public static void fetchShareLink(String contentId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), contentId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The integer type is turned into text, so type 3 is posted as "3", with the category string
     * next to it.
     */
    public static void fetchListByType(int type, String category, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "" + type);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), category);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Reports a read with source id, chapter id, title and index; a second submitReadRecord
     * overload with different arguments posts something else.
     */
    public static void submitReadRecord(int sourceId, int chapterId, String chapterTitle, int chapterIndex, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterTitle);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterIndex);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Looks up a topic by its name string.
     */
    public static void fetchTopicByName(String topicName, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), topicName);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Records a chapter purchase: book id, the ints sourceId and quality, then chapter ids, price,
     * currency, order id and pay type. chapterIds is one string, so any list format must be built
     * by the caller.
     */
    public static void submitChapterPurchase(String bookId, String chapterIds, String price, String currency, String orderId, String payType, int sourceId, int quality, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterIds);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), price);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), currency);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), payType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a timed task. Beside the caller's values it adds fixed integers 30, 3 and 12, a fixed
     * "1", the AppConfig vipEnabled flag and the installed-app flag. dimensionType is a long here,
     * while most other methods use an int.
     */
    public static void submitTimedTask(String taskId, String userId, String taskType, long dimensionType, String startTime, String endTime, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), taskId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        // These fixed values match the 3 and 12 that submitPaymentResult also sends, but they are
        // separate literals.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 30);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 3);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), startTime);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 12);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), taskType);
        // vipEnabled is read from the AppConfig singleton when the request is built: "1" if true,
        // otherwise "0".
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), (AppConfig.getInstance().vipEnabled ? "1" : "0"));
        // The same installed-app check as fetchVipInfo, evaluated again at call time.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), AppUtils2.hasListedAppInstalled(App.getContext()) ? ("1") : ("0"));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), endTime);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests history for a user, with integer source and dimension values.
     */
    public static void fetchHistoryPage(String userId, int sourceId, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one user id to load that user's centre data.
     */
    public static void fetchUserCenter(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same shape as fetchHistoryPage, but keyed by author id and sent to its own path.
     */
    public static void fetchAuthorPage(String authorId, int sourceId, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), authorId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one cover id.
     */
    public static void fetchNovelCover(String coverId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), coverId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a like with source id, quality, target id and chapter id. submitFollowAction,
     * submitCommentAction and submitShareAction have the same four fields in the same order and
     * differ only in path and tag.
     */
    public static void submitLikeAction(int sourceId, int quality, String targetId, int chapterId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), targetId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests episodes for a group type and chapter id. Unlike fetchChapterList it sends no page
     * size and no fixed 2.
     */
    public static void fetchEpisodeList(int groupType, int chapterId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Field for field the same as submitChapterPurchase, including the order in which values are
     * added; only the resolved path and tag differ.
     */
    public static void submitBatchPurchase(String bookId, String chapterIds, String price, String currency, String orderId, String payType, int sourceId, int quality, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterIds);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), price);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), currency);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), payType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one book id to get related titles.
     */
    public static void fetchRelatedBooks(String bookId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same four-field form as submitLikeAction, sent to the follow path.
     */
    public static void submitFollowAction(int sourceId, int quality, String targetId, int chapterId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), targetId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The caller names the endpoint, and each key/value pair in params is forwarded as its own
     * form field. The fixed fields are sourceId, LIST_PAGE_SIZE and quality, then the extra pairs,
     * then the filter, "1" and 3.
     */
    public static void submitFormWithParams(String endpoint, ArrayList<BannerBean.Params> params, int sourceId, int quality, String filter, ResultCallback callback) {
        // The endpoint is appended to the API host exactly as given, so it must carry any leading
        // separator the host string lacks.
        String url = HttpHelper.getApiHost() + endpoint;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.LIST_PAGE_SIZE);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        // A null or empty list skips the loop, so only the fixed fields are sent. Each entry
        // contributes getKey1() as the key and getVal1() as the value, in list order.
        if (params != null && params.size() > 0) {
            for (BannerBean.Params param : params) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        // The filter and the two constants are added after the caller's pairs, so they follow them
        // in the parameter list.
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), filter);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 3);
        // The endpoint string itself is passed as the third postAsync argument here, where most
        // methods pass a resolved string.
        HttpHelper.postAsync(requestParams, callback, endpoint);
    }

    /**
     * Same four-field form as submitLikeAction, sent to the comment path.
     */
    public static void submitCommentAction(int sourceId, int quality, String targetId, int chapterId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), targetId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Like submitFormWithParams, but sends only sourceId, quality and the caller's pairs, with no
     * page size, filter or constants.
     */
    public static void fetchFilteredList(String endpoint, ArrayList<BannerBean.Params> params, int sourceId, int quality, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + endpoint;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        if (params != null && params.size() > 0) {
            for (BannerBean.Params param : params) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        // As in submitFormWithParams, the endpoint doubles as the third postAsync argument.
        HttpHelper.postAsync(requestParams, callback, endpoint);
    }

    /**
     * Same four-field form as submitLikeAction, sent to the share path.
     */
    public static void submitShareAction(int sourceId, int quality, String targetId, int chapterId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), targetId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a report type and text together with the current UserManager token.
     */
    public static void submitUserReport(String type, String content, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), type);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Reports a payment result. After order id, payload and dimensionType it adds LIST_PAGE_SIZE,
     * the format, fixed 3 and 12, the signature, the vipEnabled and installed-app flags, and the
     * currency last.
     */
    public static void submitPaymentResult(String orderId, String payload, String signature, int dimensionType, int format, String currency, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), payload);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        // The page size constant is sent here as well, so changing LIST_PAGE_SIZE for lists also
        // changes this payment request.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.LIST_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), format);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 3);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 12);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), signature);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), (AppConfig.getInstance().vipEnabled ? "1" : "0"));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), AppUtils2.hasListedAppInstalled(App.getContext()) ? ("1") : ("0"));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), currency);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Reports playback progress as two ints beside the media id; the progress value is forwarded
     * unchanged, with no unit conversion.
     */
    public static void submitMediaProgress(String mediaId, int progressMs, int position, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), mediaId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), progressMs);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), position);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts five reader settings as strings. They are added in the order theme, brightness, page
     * mode, font size, line spacing, which differs from the parameter order, but each value keeps
     * its own key.
     */
    public static void submitReaderSettings(String fontSize, String theme, String lineSpacing, String brightness, String pageMode, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), theme);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), brightness);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), pageMode);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), fontSize);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), lineSpacing);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Logs playback with media and episode ids, quality, duration, subtitle and voice ids, then
     * GROUP_PAGE_SIZE and a fixed 2.
     */
    public static void submitPlaybackLog(String mediaId, String episodeId, String quality, String duration, int subtitleId, int voiceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), mediaId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), episodeId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), duration);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), subtitleId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), voiceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.GROUP_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 2);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a refresh token with a user id; the reply is delivered through the callback, and
     * nothing here stores a new token.
     */
    public static void fetchTokenRefresh(String refreshToken, String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), refreshToken);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Uploads sync data as strings. The order of addParameter calls (history, notes, settings,
     * bookshelf, bookmarks, timestamp, device id) differs from the signature, but each value is
     * added with its own key.
     */
    public static void submitSyncData(String bookshelf, String history, String bookmarks, String notes, String settings, String timestamp, String deviceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), history);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), notes);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), settings);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookshelf);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookmarks);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), timestamp);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), deviceId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch the app banner.
     */
    public static void fetchAppBanner(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one category id to fetch that category's detail.
     */
    public static void fetchCategoryDetail(String categoryId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), categoryId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends usage statistics with the current UserManager token first and the session id last;
     * dimensionType is a long.
     */
    public static void submitUsageStats(String sessionId, String page, String action, String label, String value, String extra, int sourceId, long dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), action);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), label);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), value);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), extra);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sessionId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a book id with integer source and dimension values.
     */
    public static void fetchPageRange(String bookId, int sourceId, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests reviews for a book from one source.
     */
    public static void fetchReviewList(String bookId, int sourceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a stored reading record for a book, chapter and group type.
     */
    public static void fetchReadingRecord(String bookId, int chapterId, int groupType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts eleven profile fields. They are added in an order unlike the parameter list, starting
     * with avatar and ending with timezone, but each stays paired with its own key.
     */
    public static void submitFullProfile(String nickname, String avatar, String gender, String birthday, String signature, String email, String phone, String country, String city, String language, String timezone, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), avatar);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), birthday);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), signature);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), phone);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), nickname);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), gender);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), country);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), city);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), language);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), timezone);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one album id.
     */
    public static void fetchAlbumInfo(String albumId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), albumId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Checks login status with an account and token from the caller, not the token held by
     * UserManager.
     */
    public static void fetchLoginStatus(String account, String token, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), account);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), token);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one file id to get its download information.
     */
    public static void fetchDownloadInfo(String fileId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), fileId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests one page of a collection group.
     */
    public static void fetchCollectionPage(String groupId, int page, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Fetches the text at url through HttpHelper.fetchRemote on a background thread, then moves to
     * the UI thread before calling back, so callbacks may touch views. An empty or null result
     * calls onFailed with code -1 and a resolved message; otherwise onSuccess gets code 0 and the
     * text.
     */
    public static void fetchContentAsync(final String url, final ResultCallback callback) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The blocking fetch runs inside ThreadUtils.runInBackground, so the caller's
                // thread returns at once.
                final String result = HttpHelper.fetchRemote(url);
                // The result is final so the inner Runnable can read it after the switch to the UI
                // thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty treats null and "" alike, so both an unreachable URL
                        // and an empty body, if fetchRemote returns them as such, lead to
                        // onFailed.
                        if (TextUtils.isEmpty(result)) {
                            callback.onFailed(-1, StringResolver.decode(new byte[] { }, new byte[] { }));
                        } else {
                            callback.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts an int dimension type with a fixed "1".
     */
    public static void fetchAccountDetail(int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a keyword for search hints. Unlike fetchByKeyword it has no empty check, so a null or
     * empty keyword is still sent.
     */
    public static void fetchSearchHint(String keyword, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), keyword);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same fetch and result rules as fetchContentAsync, with code -1 for an empty result and 0 for
     * text, but without the hop to the UI thread; callers that update views must post that work
     * themselves.
     */
    public static void fetchContentAsyncSimple(final String url, final ResultCallback callback) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                String result = HttpHelper.fetchRemote(url);
                // The callback runs on the background thread
                if (TextUtils.isEmpty(result)) {
                    callback.onFailed(-1, StringResolver.decode(new byte[] { }, new byte[] { }));
                } else {
                    callback.onSuccess(0, result);
                }
            }
        });
    }

    /**
     * Claims a task reward. When includePartner is true an extra field carrying "1" is added; the
     * fixed 1 and 30 go in either way.
     */
    public static void submitTaskReward(String taskId, String rewardType, String extra, boolean includePartner, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), taskId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), rewardType);
        // When includePartner is false this key is left out entirely rather than sent as "0", so
        // the server sees the field only when it applies.
        if (includePartner) {
            params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        }
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 1);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), extra);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 30);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    public static void submitOpenLog(String source, int sourceId, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), source);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Registers an account. Alongside the caller's fields it sends the current UserManager token,
     * so a session token present before registration goes out with the request.
     */
    public static void submitRegistration(String account, String password, String verifyCode, String nickname, String email, String inviteCode, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), verifyCode);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), password);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), nickname);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), account);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), inviteCode);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same optional "1" field and fixed 1 and 30 as submitTaskReward, around a group id and a
     * privilege type.
     */
    public static void fetchPrivilegeStatus(String groupId, String privilegeType, boolean includePartner, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), privilegeType);
        if (includePartner) {
            params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        }
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 1);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), 30);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Binds a phone number with its verification code and the current session token.
     */
    public static void submitPhoneBinding(String phone, String verifyCode, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), verifyCode);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), phone);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Registers the device with six caller values plus ScreenUtils.getDeviceId, read at call time
     * from App.getInstance().
     */
    public static void submitDeviceRegistration(String deviceModel, String osVersion, String appVersion, String channel, String pushToken, String language, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), osVersion);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), deviceModel);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), appVersion);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), channel);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), pushToken);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), language);
        // This identifier comes from ScreenUtils, not from the caller, so it is sent even if the
        // caller has not collected one.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ScreenUtils.getDeviceId(App.getInstance()));
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a rating with book and chapter ids, a comment, an int score and an int dimension type.
     */
    public static void submitRateRecord(String bookId, String chapterId, String comment, int score, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), comment);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), score);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts only the current UserManager token to list that user's purchases.
     */
    public static void fetchPurchaseRecords(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Submits a store order. Besides the caller's values it adds the first known product's i()
     * value when one exists, a user token from preferences, the AppConfig channel id and a stored
     * install referrer.
     */
    public static void submitOrderRequest(int productId, String orderId, int quantity, String priceCode, String payload, String currency, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        // This key alone goes through StringResolver.transform after decoding, so editing the
        // decoded key changes the field name differently from the other keys.
        params.addParameter(StringResolver.transform(StringResolver.decode(new byte[] { }, new byte[] { })), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        // The stored suffix is appended to the payload
        String fullPayload = payload + PreferenceUtil.getString(App.getInstance(), TextConstants.KEY_ORDER_SUFFIX, "");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), fullPayload);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), currency);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quantity);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), priceCode);
        // Only when AccountManager holds at least one product is this field added, using the first
        // entry cast to r; with an empty list the key is omitted.
        if (AccountManager.getInstance().getProducts().size() > 0) {
            params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }),
                    ((r) AccountManager.getInstance().getProducts().get(0)).i());
        }
        // This token comes from PreferenceUtil under KEY_USER_TOKEN, defaulting to "", not from
        // UserManager.getToken() as in other methods.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), PreferenceUtil.getString(DisplayUtils.getContext(), TextConstants.KEY_USER_TOKEN, ""));
        // channelId is read from the AppConfig singleton when the order is built.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), AppConfig.getInstance().channelId);
        // The install referrer defaults to "" when nothing is stored, so the key is still sent.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), PreferenceUtil.getString(App.getContext(), TextConstants.KEY_INSTALL_REFERRER, ""));
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same body as fetchFilteredList, with sourceId, quality and the caller's pairs, but it passes
     * a resolved string rather than the endpoint as the third postAsync argument.
     */
    public static void submitBatchRecords(String endpoint, ArrayList<BannerBean.Params> params, int sourceId, int quality, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + endpoint;
        RequestParams requestParams = new RequestParams(url);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        requestParams.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        if (params != null && params.size() > 0) {
            for (BannerBean.Params param : params) {
                requestParams.addParameter(param.getKey1(), param.getVal1());
            }
        }
        // The third argument here is resolved from StringResolver, while the URL still uses the
        // caller's endpoint.
        HttpHelper.postAsync(requestParams, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the session token, the order id and a fixed "3" to query a payment's status.
     */
    public static void fetchPaymentStatus(String orderId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "3");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Shares the tail of submitOrderRequest, with the payload suffix, the optional first-product
     * value, the stored token, channel id and referrer, but starts from dimensionType, product id
     * and order id.
     */
    public static void submitSessionInfo(int dimensionType, String productId, String orderId, String payload, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        // Same suffix rule as submitOrderRequest: the stored value under KEY_ORDER_SUFFIX, or ""
        // if none is stored, is appended to the payload.
        String extra = payload + PreferenceUtil.getString(App.getInstance(), TextConstants.KEY_ORDER_SUFFIX, "");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), extra);
        // Sent only when AccountManager has at least one product, taken from the first entry;
        // otherwise the field is missing from the request.
        if (AccountManager.getInstance().getProducts().size() > 0) {
            params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }),
                    ((r) AccountManager.getInstance().getProducts().get(0)).i());
        }
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), PreferenceUtil.getString(DisplayUtils.getContext(), TextConstants.KEY_USER_TOKEN, ""));
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), AppConfig.getInstance().channelId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), PreferenceUtil.getString(App.getContext(), TextConstants.KEY_INSTALL_REFERRER, ""));
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a group record with title, content, image list string, tags and integer ids;
     * GROUP_PAGE_SIZE is added between chapterId and quality.
     */
    public static void submitGroupRecord(String groupId, String title, String content, String images, int sourceId, int chapterId, String tags, int quality, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), title);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), images);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), tags);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.GROUP_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Looks up a profile by name, sending the current session token after the name.
     */
    public static void fetchUserProfileByName(String name, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), name);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch the user level.
     */
    public static void fetchUserLevel(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Similar to submitGroupRecord, but adds a fixed "1" after chapterId and sends chapterId
     * before sourceId; the parameter order in the signature differs too (chapterId, sourceId), so
     * callers must not pass arguments in submitGroupRecord's order.
     */
    public static void submitSubscribeRecord(String groupId, String title, String content, String images, int chapterId, int sourceId, String tags, int quality, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), groupId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), title);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), images);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "1");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), tags);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), TextConstants.GROUP_PAGE_SIZE);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), quality);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends a user id and the current session token to list that user's devices.
     */
    public static void fetchUserDevices(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch the recent list.
     */
    public static void fetchRecentList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch the hot list.
     */
    public static void fetchHotList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same user id and session token pair as fetchUserDevices, sent to the member-centre path.
     */
    public static void fetchMemberCenter(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the session token with an account and a nickname to update account information.
     */
    public static void submitAccountInfo(String account, String nickname, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), account);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), nickname);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a locale string to look up a country code; see getCountryCodes for the list form with
     * no arguments.
     */
    public static void fetchCountryCode(String locale, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), locale);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Verifies an order with the session token, order id, product id, purchase token, signature,
     * payload and a fixed "0". The payload is sent as given, with no stored suffix, unlike
     * submitOrderRequest.
     */
    public static void submitOrderVerify(String orderId, String productId, String purchaseToken, String signature, String payload, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), purchaseToken);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), signature);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), payload);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), "0");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a product list. All six filters are strings, including page, and they are added in
     * an order (type, page, category, currency, sort, region) that differs from the parameters.
     */
    public static void fetchProductList(String category, String type, String page, String region, String currency, String sort, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), type);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), category);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), currency);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sort);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), region);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts an integer source and dimension for search results; it carries no keyword.
     */
    public static void fetchSearchResults(int sourceId, int dimensionType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch trending tags.
     */
    public static void fetchTrendingTags(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the session token with old and new passwords; nothing here checks that the two differ.
     */
    public static void submitPasswordChange(String oldPassword, String newPassword, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), oldPassword);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), newPassword);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Copies each map entry into a GET request to the backup host. If HttpHelper.getBackupHost()
     * is null or empty the method returns without calling back. Any exception while building or
     * sending is caught, and the callback is not told.
     */
    public static void submitFormMap(Map<String, String> data, ResultCallback callback) {
        try {
            // The backup host is read twice, here and for the URL below, so a value that changes
            // between the two reads would be used as it stands at the second read.
            if (TextUtils.isEmpty(HttpHelper.getBackupHost())) {
                return;
            }
            String url = HttpHelper.getBackupHost() + StringResolver.decode(new byte[] { }, new byte[] { });
            RequestParams params = new RequestParams(url);
            // Each entry becomes one query field in the map's iteration order; a null map throws
            // here and ends in the catch block.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
            // Uses getAsync, so the fields travel as a GET request, unlike the posted forms
            // elsewhere.
            HttpHelper.getAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
        } catch (Exception e) {
            // Silently ignore
        }
    }

    /**
     * Posts the bare URL to fetch the user's collection.
     */
    public static void fetchUserCollection(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch favourites.
     */
    public static void fetchFavoriteList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Saves a note with its text span; the start and end positions are turned into text, so 10 and
     * 42 are sent as "10" and "42".
     */
    public static void submitNoteRecord(String bookId, String chapterId, String content, int startPos, int endPos, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), startPos + "");
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), endPos + "");
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a tag id and an action string; what each action means is decided by the server.
     */
    public static void submitTagChange(String tagId, String action, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), tagId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), action);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Passes the caller's URL and user agent straight to HttpHelper.downloadFile with a
     * FileCallback; no host is prefixed and no form fields are added.
     */
    public static void fetchWithStringCallback(String url, String userAgent, FileCallback callback) {
        HttpHelper.downloadFile(new RequestParams(url), userAgent, callback);
    }

    /**
     * Sends a ticket id with the current session token.
     */
    public static void fetchTicketInfo(String ticketId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ticketId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a plan with ids and payload, plus AppConfig's client id and the current user's app_id.
     */
    public static void submitPlanInfo(String planId, String userId, String orderId, String payload, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), planId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        // The client id comes from AppConfig.getClientId() at call time.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), AppConfig.getInstance().getClientId());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), payload);
        // A null or empty app_id is replaced with "", so this field is always present and never
        // carries null.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }),
                TextUtils.isEmpty(UserManager.getUser().app_id) ? "" : UserManager.getUser().app_id);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends the given user id together with the fid of the user held by UserManager, which may be
     * a different user.
     */
    public static void fetchUserSubscriptions(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getUser().fid);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch all rankings.
     */
    public static void fetchRankingAll(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts feedback type, content and contact, without the session token that
     * submitFeedbackContent includes.
     */
    public static void submitFeedbackRecord(String type, String content, String contact, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), type);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), contact);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same user id and fid pair as fetchUserSubscriptions, sent to the wallet path.
     */
    public static void fetchWalletInfo(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getUser().fid);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts an ad position string to fetch that slot's configuration.
     */
    public static void fetchAdConfig(String position, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), position);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Logs a click on a recommended item with its position and source strings.
     */
    public static void submitRecommendClick(String itemId, String position, String source, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), itemId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), position);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), source);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Takes no arguments and sends the current user's uid and fid from UserManager; the overload
     * taking a userId posts only that id, to its own path.
     */
    public static void fetchUserInfo(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getUser().uid);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getUser().fid);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one video id.
     */
    public static void fetchVideoDetail(String videoId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), videoId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Removes a comment, sending its id and a reason string.
     */
    public static void submitCommentRemove(String commentId, String reason, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), commentId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), reason);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Lists replies to a comment and includes the current user's fid.
     */
    public static void fetchReplyList(String commentId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), commentId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getUser().fid);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Requests a media page with its id and integer source id.
     */
    public static void fetchMediaPage(String mediaId, int sourceId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), mediaId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Logs a media action with an int source, the media id, an action string, an int dimension and
     * extra text.
     */
    public static void submitMediaLog(int sourceId, String mediaId, String action, int dimensionType, String extra, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), mediaId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), action);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), extra);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch the newest list.
     */
    public static void fetchNewestList(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one topic id.
     */
    public static void fetchTopicDetail(String topicId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), topicId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Records a book with ids, source, title, author and cover, then adds two preference flags as
     * 1 or 0: auto-renew from PreferenceStore and notifications from PreferenceUtil.
     */
    public static void submitBookRecord(int productId, String bookId, String chapterId, String source, int dimensionType, String title, String author, String cover, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), chapterId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), bookId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), source);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), title);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), author);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), cover);
        // PreferenceStore.get is given Boolean.FALSE as the default and its result is cast to
        // Boolean, so with no stored value the field is 0.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }),
                (((Boolean) PreferenceStore.get(App.getContext(), TextConstants.KEY_AUTO_RENEW, Boolean.FALSE)).booleanValue() ? 1 : 0));
        // The notification flag uses PreferenceUtil.getBoolean with false as the default, so it is
        // 1 only when true is stored.
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), (PreferenceUtil.getBoolean(App.getContext(), TextConstants.KEY_NOTIFY_ENABLED, false) ? 1 : 0));
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch hot topics.
     */
    public static void fetchHotTopics(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends the shared ShareContent2.CHANNEL value before the playlist id.
     */
    public static void fetchPlaylist(String playlistId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ShareContent2.CHANNEL);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), playlistId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Logs an episode action with dimension, episode id, action, source id and extra, in that
     * order.
     */
    public static void submitEpisodeRecord(int dimensionType, String episodeId, String action, int sourceId, String extra, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), dimensionType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), episodeId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), action);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), extra);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends only the ShareContent2.CHANNEL value, so the tags returned can depend on the channel.
     */
    public static void fetchRecommendTags(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ShareContent2.CHANNEL);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL to fetch menu items.
     */
    public static void fetchMenuItems(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts one tag string to search by tag.
     */
    public static void fetchSearchByTag(String tag, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), tag);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Adds a member by email, sending the current session token first; addMember, dismissFamily,
     * quitFamily and getFamilyMembers all rely on that token.
     */
    public static void addMember(String email, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends only the session token.
     */
    public static void dismissFamily(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Same token and email pair as addMember, sent to its own path.
     */
    public static void quitFamily(String email, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends the session token with a user id.
     */
    public static void getFamilyMembers(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a deep link string as the only field.
     */
    public static void fetchBusinessMode(String deepLink, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), deepLink);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL; the base address comes back in the response, not from anything sent.
     */
    public static void fetchYoutubeBaseUrl(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts the bare URL for the full list, unlike fetchCountryCode, which sends a locale.
     */
    public static void getCountryCodes(ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        HttpHelper.postAsync(new RequestParams(url), callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts two time strings, launch time and last push time, in the format the caller supplies.
     */
    public static void getPushMessages(String launchTime, String lastPushTime, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), launchTime);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), lastPushTime);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Overload of fetchUserInfo that posts only the given user id, without uid, fid or a session
     * token.
     */
    public static void fetchUserInfo(String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts an email address to request a code.
     */
    public static void sendEmailCode(String email, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts a phone number and an integer code type.
     */
    public static void sendVerifyCode(String phone, int codeType, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), phone);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), codeType);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Logs in with a login type, phone, password, code type and code; which fields matter for each
     * login type is left to the server.
     */
    public static void loginWithCode(int loginType, String phone, String password, int codeType, String code, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), loginType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), phone);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), password);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), codeType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), code);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Sends eight third-party login fields in the same order as the parameters, with two int codes
     * for platform and login type.
     */
    public static void thirdPartyLogin(int platform, String account, String password, String email, int loginType, String channelUid, String photoUrl, String nickname, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), platform);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), account);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), password);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), loginType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), channelUid);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), photoUrl);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), nickname);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts feedback with the session token, an int type, a movie id, an email and the text.
     */
    public static void submitFeedback(int feedbackType, String movieId, String email, String content, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), feedbackType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), movieId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Extends submitFeedback's fields with subtitle source and language; the email is added after
     * the content here, reversing submitFeedback's order.
     */
    public static void submitSubtitleFeedback(int feedbackType, String movieId, int subtitleSource, String ccLang, String content, String email, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), feedbackType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), movieId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), subtitleSource);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), ccLang);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Replies to a feedback thread with the session token, ids, content, images string and
     * contact.
     */
    public static void replyFeedback(String feedbackId, String content, String userId, String images, String contact, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), feedbackId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), images);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), contact);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Reports a comment or reply with the session token followed by six strings, including both
     * comment and reply ids.
     */
    public static void reportComment(String sourceId, String userId, String commentId, String replyId, String content, String reason, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), sourceId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), commentId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), replyId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), content);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), reason);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Posts an event with int type and status around four strings; no session token is added.
     */
    public static void reportEvent(int eventType, String source, int status, String productId, String orderId, String email, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), eventType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), source);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), status);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), productId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderId);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), email);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * The caller's body string is sent as a single form field, not as a raw request body.
     */
    public static void requestShortTvList(String body, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), body);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Despite its name, this posts list filters: order, type, genre, date, page, page size,
     * country and mode; page and pageSize come from the caller rather than from TextConstants.
     */
    public static void submitCheckinRecord(String orderBy, String type, String genre, String pubDate, int page, int pageSize, String country, int mode, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), orderBy);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), type);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), genre);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), pubDate);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), page);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), pageSize);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), country);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), mode);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Overload of submitReadRecord that posts the session token, a share type and a user id to a
     * path separate from the four-argument version.
     */
    public static void submitReadRecord(String shareType, String userId, ResultCallback callback) {
        String url = HttpHelper.getApiHost() + StringResolver.decode(new byte[] { }, new byte[] { });
        RequestParams params = new RequestParams(url);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), UserManager.getToken());
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), shareType);
        params.addParameter(StringResolver.decode(new byte[] { }, new byte[] { }), userId);
        HttpHelper.postAsync(params, callback, StringResolver.decode(new byte[] { }, new byte[] { }));
    }
}
