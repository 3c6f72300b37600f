/*
 * Runs the app's HTTP traffic through the xUtils client, with plain HttpURLConnection for header
 * probes. postAsync first merges the fresh map from buildCommonParams into the request through
 * addCommonParams, while getAsync sends its parameters as given. Both check NetworkChecker before
 * sending and capture the URL, joined query string and start time for later reporting. Outcomes go
 * to a ResultCallback, or to DetailedCallback.onDetail when the callback implements it, so the raw
 * body can travel with the error. Completed requests report their duration through logTiming, and
 * hosts come from preferences with ShareContent2 defaults.
 */
package com.priladex.plus.network;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.data.bean.BaseResponse;
import com.priladex.plus.data.bean.ErrorRecord;
import com.priladex.plus.data.bean.HeadInfo;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.logging.LogUtil;
import com.priladex.plus.core.logging.NetworkChecker;
import com.priladex.plus.util.AppUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.libsign.libsign.SU;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpHelper {
    /**
     * Public mutable static starting at "7"; any class may reassign it, so readers see the latest
     * write.
     */
    public static String statusFlag = "7";

    /**
     * Mutates params by setting the save path, then starts an asynchronous GET whose downloaded
     * file lands at filePath.
     */
    public static void downloadFile(RequestParams params, String filePath, final FileCallback callback) {
        params.setSaveFilePath(filePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // The failure text is the throwable's toString, so it carries the exception class
                // name as well as its message.
                callback.onFailed(throwable.toString());
            }

            // Cancellation, finish, waiting, start and progress events are ignored, so the
            // FileCallback learns of none of them.
            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    /**
     * Reads the stored host under a preference key and falls back to ShareContent2.defaultApiHost
     * when none is stored; getDefaultHost ignores preferences.
     */
    public static String getApiHost() {
        return PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString175, ShareContent2.defaultApiHost);
    }

    public static String getDefaultHost() {
        return ShareContent2.defaultApiHost;
    }

    // Reads a numeric response header; -1 when missing or not a number
    private static long getContentLength(HttpURLConnection httpURLConnection) {

        long sum;
        if (httpURLConnection == null) {
            return -1;
        }
        // Starts at -1 so a missing, empty or unparsable header yields -1; for example "1024"
        // gives 1024, while "abc" prints a stack trace and keeps -1.
        sum = -1;
        String hf = httpURLConnection.getHeaderField(StringResolver.decode(new byte[]{}, new byte[]{}));
        if (hf != null && !TextUtils.isEmpty(hf)) {
            try {
                sum = Long.parseLong(hf);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return sum;
    }

    /**
     * Joins string parameters as key=value pairs separated by "&" without URL-encoding, so
     * [(a,1),(b,2)] gives "a=1&b=2" and no parameters give "". Each pair is also debug-logged.
     * Here the result feeds only timing reports and error records, not the request itself.
     */
    private static String buildQueryString(RequestParams requestParams) {
        StringBuffer buffer = new StringBuffer();
        List<KeyValue> stringParams = requestParams.getStringParams();
        for (int i = 0; i < stringParams.size(); i++) {
            KeyValue keyValue = stringParams.get(i);
            if (i != 0) {
                buffer.append("&");
            }
            buffer.append(keyValue.key).append("=").append(keyValue.getValueStr());
            LogUtil.debug("[" + keyValue.key + "] == [" + keyValue.getValueStr() + "]");
        }
        return buffer.toString();
    }

    /**
     * Builds a new HashMap on every call, so timestamps, uptime, network type and preference
     * values reflect the moment of each request.
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), SU.ig());
        // Epoch time in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), (System.currentTimeMillis() / 1000) + "");
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), StringResolver.decode(new byte[]{}, new byte[]{}));

        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionCode(App.getAppContext()) + "");
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);

        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), AppUtils.getVersionName(App.getAppContext()));
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), AppUtils.getAndroidId(App.getAppContext()));
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), ScreenUtils.getScreenResolution(ResourceUtils.getContext()));
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), AppUtils.getDeviceModel());

        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), (ShareContent2.clientFlag) + "");

        long uptime = ScreenUtils.getUptimeMillis();
        // Uptime is likewise truncated to whole seconds.
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), (uptime / 1000) + "");

        String prefValue = PreferenceUtil.getString2(App.getAppContext(), TextConstants.encodedString34, "");
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), prefValue);
        String storedValue = (String) PreferenceStore.getPreference(App.getAppContext(), StringResolver.decode(new byte[]{}, new byte[]{}), "");

        // A non-empty stored value wins; otherwise the current time is sent in milliseconds, not
        // seconds as above.
        if (!TextUtils.isEmpty(storedValue)) {
            hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), storedValue);
        } else {
            hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() + "");
        }

        String configValue = PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString72, "");
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), configValue);

        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), ScreenUtils.isRooted() ? "1" : "0");
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), ScreenUtils.getLanguage());
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), ScreenUtils.getTimeZone());
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), ScreenUtils.getNetworkType(App.getAppContext()));

        String contextPrefValue = PreferenceUtil.getString2(ResourceUtils.getContext(), TextConstants.encodedString42, "");
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), contextPrefValue);

        // Same lookup as getBackupHost, falling back to ShareContent2.defaultBackupHost.
        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString176, ShareContent2.defaultBackupHost));

        // First install time in seconds; any failure, such as the package lookup throwing, puts
        // "0" instead so the key is present in both branches.
        try {
            PackageInfo packageInfo = ResourceUtils.getContext().getPackageManager().getPackageInfo(ResourceUtils.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime / 1000;
            hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), installTime + "");
        } catch (Exception e) {
            hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), "0");
            e.printStackTrace();
        }

        hashMap.put(StringResolver.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().isEnabled() ? "1" : "0");

        return hashMap;
    }

    public static String getBackupHost() {
        return PreferenceUtil.getString2(App.getInstance(), TextConstants.encodedString176, ShareContent2.defaultBackupHost);
    }

    /**
     * Adds every common parameter to the passed RequestParams and returns that same instance.
     */
    public static RequestParams addCommonParams(RequestParams requestParams) {
        Map<String, String> buildCommonParams = buildCommonParams();
        for (Map.Entry<String, String> entry : buildCommonParams.entrySet()) {
            requestParams.addParameter(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    /**
     * Sends the request without common parameters. URL, query string and start time are captured
     * before dispatch so both result handlers can report them.
     */
    public static void getAsync(RequestParams requestParams, final ResultCallback resultCallback, final String tag) {
        final String requestUrl = getRequestUrl(requestParams);
        final String buildQueryString = buildQueryString(requestParams);
        final long currentTimeMillis = System.currentTimeMillis();
        // Ten-second connect timeout.
        requestParams.setConnectTimeout(10000);

        // When offline, fails at once with code -2 and resource text 334; no request is made and
        // no timing is reported.
        if (!NetworkChecker.isConnected()) {
            resultCallback.onFailed(-2, StringResolver.getInstance().getText(334));
            return;
        }
        x.http().request(HttpMethod.GET, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(tag)) {
                    LogUtil.info("[netAccess success]: " + result);
                } else {
                    LogUtil.info("[" + tag + "]-[netAccess success]: " + result);
                }
                // Timing is reported before the body is checked, so empty replies are still timed.
                HttpHelper.logTiming(currentTimeMillis, System.currentTimeMillis(), requestUrl, buildQueryString);
                try {
                    // An empty body counts as failure code 0 with "no_result".
                    if (TextUtils.isEmpty(result)) {
                        resultCallback.onFailed(0, "no_result");
                        return;
                    }
                    // The body is not parsed here and the code is always 200; the catch below
                    // therefore handles exceptions thrown by the callback's own onSuccess,
                    // reporting them as -1.
                    resultCallback.onSuccess(200, result);
                } catch (Exception e) {
                    ResultCallback callback = resultCallback;
                    if (callback instanceof DetailedCallback) {
                        ((DetailedCallback) callback).onDetail(-1, "json fail：" + e.toString(), result);
                    } else {
                        callback.onFailed(-1, "json fail：" + e.toString());
                    }
                    // Builds a record of the failed exchange, with start and end times as
                    // epoch-millisecond strings, and serialises it.
                    ErrorRecord errorRecord = new ErrorRecord();
                    errorRecord.url = requestUrl;
                    errorRecord.requestParam = buildQueryString;
                    errorRecord.result = result;
                    errorRecord.errorMsg = e.toString();
                    errorRecord.startTime = currentTimeMillis + "";
                    errorRecord.endTime = System.currentTimeMillis() + "";
                    JsonParser.toJson(errorRecord);
                }
            }

            @Override
            public void onError(Throwable th, boolean isOnCallback) {
                if (TextUtils.isEmpty(tag)) {
                    LogUtil.error("[netAccess faile]: " + th.toString());
                } else {
                    LogUtil.error("[" + tag + "]-[netAccess faile]: " + th.toString());
                }
                // Transport errors use code -2; DetailedCallback receives "exp" in place of a body
                // because none exists.
                ResultCallback callback = resultCallback;
                if (callback instanceof DetailedCallback) {
                    ((DetailedCallback) callback).onDetail(-2, "net error:" + th.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + th.toString());
                }
                // Here timing is reported after the callback rather than before it.
                HttpHelper.logTiming(currentTimeMillis, System.currentTimeMillis(), requestUrl, buildQueryString);
            }

            @Override
            public void onCancelled(CancelledException cancelledException) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static String getRequestUrl(RequestParams requestParams) {
        LogUtil.debug("[url] == [" + requestParams.getUri() + "]");
        return requestParams.getUri();
    }

    /**
     * Common parameters are merged first, so the captured URL and query string, and the sent
     * request, include them.
     */
    public static void postAsync(RequestParams requestParams, final ResultCallback resultCallback, final String tag) {
        RequestParams addCommonParams = addCommonParams(requestParams);

        final String requestUrl = getRequestUrl(addCommonParams);
        final String buildQueryString = buildQueryString(addCommonParams);
        final long currentTimeMillis = System.currentTimeMillis();
        addCommonParams.setConnectTimeout(10000);

        // When offline, logs the failure with the tag if present, then reports -2 without sending
        // or timing.
        if (!NetworkChecker.isConnected()) {
            if (TextUtils.isEmpty(tag)) {
                LogUtil.error("[netAccess faile]:");
            } else {
                LogUtil.error("[" + tag + "]-" + StringResolver.decode(new byte[]{}, new byte[]{}));
            }
            resultCallback.onFailed(-2, StringResolver.getInstance().getText(334));
            return;
        }
        x.http().request(HttpMethod.POST, addCommonParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HttpHelper.logTiming(currentTimeMillis, System.currentTimeMillis(), requestUrl, buildQueryString);
                try {
                    // Success is decided by the status field in the JSON body, not by the HTTP
                    // status: a body with status 200 goes to onSuccess with the raw text, while
                    // any other status passes the body's msg, e.g. 401 gives onFailed(401, msg).
                    BaseResponse baseResponse = JsonParser.fromJson(result, BaseResponse.class);

                    int status = baseResponse.status;
                    if (status == 200) {
                        resultCallback.onSuccess(status, result);
                    } else {
                        ResultCallback callback = resultCallback;
                        if (callback instanceof DetailedCallback) {
                            ((DetailedCallback) callback).onDetail(status, baseResponse.msg, result);
                        } else {
                            callback.onFailed(status, baseResponse.msg);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing, from reading the parsed fields, or from the
                    // callback itself arrives here and is reported as -1 with the exception text.
                    ResultCallback callback = resultCallback;
                    if (callback instanceof DetailedCallback) {
                        ((DetailedCallback) callback).onDetail(-1, "json fail：" + e.toString(), result);
                    } else {
                        callback.onFailed(-1, "json fail：" + e.toString());
                    }
                    ErrorRecord errorRecord = new ErrorRecord();
                    errorRecord.url = requestUrl;
                    errorRecord.requestParam = buildQueryString;
                    errorRecord.result = result;
                    errorRecord.errorMsg = e.toString();
                    errorRecord.startTime = currentTimeMillis + "";
                    errorRecord.endTime = System.currentTimeMillis() + "";
                    JsonParser.toJson(errorRecord);
                }
            }

            @Override
            public void onError(Throwable th, boolean isOnCallback) {
                // Transport errors are reported as -2, mirroring getAsync, and are timed after the
                // callback runs.
                ResultCallback callback = resultCallback;
                if (callback instanceof DetailedCallback) {
                    ((DetailedCallback) callback).onDetail(-2, "net error:" + th.toString(), "exp");
                } else {
                    callback.onFailed(-2, "net error:" + th.toString());
                }
                HttpHelper.logTiming(currentTimeMillis, System.currentTimeMillis(), requestUrl, buildQueryString);
            }

            @Override
            public void onCancelled(CancelledException cancelledException) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Delegates to fetchContent with LogUtil.tag as the tag.
     */
    public static String fetchRemote(String url) {
        return fetchContent(LogUtil.tag, url);
    }

    // Returns the response header info as JSON on HTTP 200, otherwise an empty string
    public static String fetchContent(String tag, String url) {
        // Declared outside the try so the finally block can disconnect it.
        HttpURLConnection httpURLConnection = null;
        try {
            URL target = new URL(url);
            httpURLConnection = (HttpURLConnection) target.openConnection();
            httpURLConnection.setRequestProperty(StringResolver.decode(new byte[]{}, new byte[]{}), StringResolver.decode(new byte[]{}, new byte[]{}));
            // Disables caching, follows redirects within the same protocol, and bounds connect and
            // read at five seconds each.
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setConnectTimeout(5000);

            // Only HTTP 200 produces JSON, holding just the content length (-1 when unknown); any
            // other code returns "".
            if (httpURLConnection.getResponseCode() == 200) {
                HeadInfo headInfo = new HeadInfo();
                headInfo.contentLength = getContentLength(httpURLConnection);
                return JsonParser.toJson(headInfo);
            }

            return "";
        } catch (Exception e) {
            // Exceptions such as a malformed URL or a timeout are printed and swallowed, so
            // callers see "" rather than an error.
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including both returns, so the connection is always
            // released.
            if (httpURLConnection != null) {
                try {
                    httpURLConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    private static void logTiming(long startTime, long endTime, String requestUrl, String requestParameter) {
        // Converts elapsed milliseconds to seconds as a double, e.g. start 1000 and end 3500 give
        // 2.5, then formats the value and reports it with the URL and query string.
        EventReporter.reportTiming(requestUrl, requestParameter, StringFormatter.format("", ((double) (endTime - startTime)) / ((double) 1000)));
    }
}
