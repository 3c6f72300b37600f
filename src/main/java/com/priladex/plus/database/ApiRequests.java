/*
 * Wraps each backend call in a static helper that assembles a multipart form and hands it to the
 * shared ApiService. The six submit helpers start from buildBaseParams, add their own text parts
 * under keys from StringResolver.decode, cap the shared AppConfig.payload at 2000 characters, and
 * add it encrypted by ShareContent2.encrypt with a key from SU.ig2. They then enqueue the call, so
 * the result reaches the given callback asynchronously. fetchWithTiming instead issues the
 * search-suggestion GET with a listener that reports elapsed time, and uploadFile sends text
 * fields with an optional file part.
 */
package com.priladex.plus.database;

import android.text.TextUtils;

import com.priladex.plus.base.App;
import com.priladex.plus.core.manager.config.AppConfig;
import com.priladex.plus.network.HttpHelper;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.BindPhoneResponse;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.Endpoint317Bean;
import com.priladex.plus.data.bean.Endpoint397Bean;
import com.priladex.plus.data.bean.GossipResponse;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.data.bean.ReplayResponse;
import com.priladex.plus.data.bean.TvDetailBean;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.data.event.RetrofitCallback;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.network.ShareContent2;
import com.priladex.plus.util.ShareHelper;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.PreferenceUtil;
import com.libsign.libsign.SU;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ApiRequests {

    public static void submitWithTwoValues(String param1, String param2, final ApiCallback<ReplayResponse> callback) {
        // Any exception while building or enqueuing the form is swallowed, so the callback then
        // receives no call at all.
        try {

            HashMap<String, RequestBody> params = buildBaseParams();
            // Each part is a plain-text body with no media type; because params is a HashMap, a
            // later put under a key already present, including one from the common params,
            // replaces the earlier part.
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param1));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param2));

            // The cut writes back into AppConfig.payload, so it lasts: a 2500-character payload
            // becomes its first 2000 characters for this request and every later one.
            if (AppConfig.payload.length() > 2000) {
                AppConfig.payload = AppConfig.payload.substring(0, 2000);
            }
            // The encryption key is derived by SU.ig2 from the same truncated payload, so both the
            // bytes and the key reflect the cut above.
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, ShareContent2.encrypt(AppConfig.payload.getBytes(), SU.ig2(AppConfig.payload))));


            ApiService apiService = ApiClientHolder.getInstance();
            apiService.postEndpoint408(params).enqueue(callback);
        } catch (Exception ignored) {
        }

    }

    public static void submitSingleValue(String value, final ApiCallback<Endpoint397Bean> callback) {
        try {
            HashMap<String, RequestBody> params = buildBaseParams();
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
            if (AppConfig.payload.length() > 2000) {
                AppConfig.payload = AppConfig.payload.substring(0, 2000);
            }
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, ShareContent2.encrypt(AppConfig.payload.getBytes(), SU.ig2(AppConfig.payload))));

            ApiClientHolder.getInstance().postEndpoint397(params).enqueue(callback);
        } catch (Exception ignored) {
        }

    }

    public static void submitWithKeyValue(String value, String param2, final ApiCallback<Endpoint317Bean> callback) {
        try {
            HashMap<String, RequestBody> params = buildBaseParams();
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, value));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param2));
            if (AppConfig.payload.length() > 2000) {
                AppConfig.payload = AppConfig.payload.substring(0, 2000);
            }
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, ShareContent2.encrypt(AppConfig.payload.getBytes(), SU.ig2(AppConfig.payload))));

            ApiClientHolder.getInstance().postEndpoint317(params).enqueue(callback);
        } catch (Exception ignored) {
        }

    }

    public static void submitWithUserId(String token, String param2, String param3, final ApiCallback<MovieDetailBean> callback) {
        try {
            HashMap<String, RequestBody> params = buildBaseParams();
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, token));
            // Fixed literal values, sent unchanged on every call alongside the caller's values.
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "4"));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param2));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "6"));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "2"));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param3));

            if (AppConfig.payload.length() > 2000) {
                AppConfig.payload = AppConfig.payload.substring(0, 2000);
            }
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, ShareContent2.encrypt(AppConfig.payload.getBytes(), SU.ig2(AppConfig.payload))));

            // A logged-in state with no current user object still sends "0", the same value a
            // guest sends.
            if (UserManager.isLoggedIn()) {
                params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, UserManager.getCurrentUser() == null ? "0" : UserManager.getCurrentUser().uid));
            } else {
                params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "0"));
            }

            ApiClientHolder.getInstance().postEndpoint144(params).enqueue(callback);
        } catch (Exception ignored) {
        }

    }

    /**
     * Copies every entry of HttpHelper.buildCommonParams into a fresh map as text parts, so each
     * request gets its own map to extend.
     */
    private static HashMap<String, RequestBody> buildBaseParams() {
        HashMap<String, RequestBody> params = new HashMap<>();
        for (Map.Entry<String, String> param : HttpHelper.buildCommonParams().entrySet()) {
            params.put(param.getKey(), RequestBody.create(null, param.getValue()));
        }
        return params;
    }

    public static void submitWithType(String token, String param2, final ApiCallback<DetailResponse> callback) {
        try {
            HashMap<String, RequestBody> params = buildBaseParams();
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, token));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "6"));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param2));
            if (AppConfig.payload.length() > 2000) {
                AppConfig.payload = AppConfig.payload.substring(0, 2000);
            }
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, ShareContent2.encrypt(AppConfig.payload.getBytes(), SU.ig2(AppConfig.payload))));
            ApiClientHolder.getInstance().postEndpoint151(params).enqueue(callback);
        } catch (Exception ignored) {
        }

    }

    public static void submitTyped(String param1, final ApiCallback<TvDetailBean> callback) {
        try {
            HashMap<String, RequestBody> params = buildBaseParams();
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "4"));
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, param1));

            if (UserManager.isLoggedIn()) {
                params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, UserManager.getCurrentUser() != null ? UserManager.getCurrentUser().uid : "0"));
            } else {
                params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, "0"));
            }
            if (AppConfig.payload.length() > 2000) {
                AppConfig.payload = AppConfig.payload.substring(0, 2000);
            }
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, ShareContent2.encrypt(AppConfig.payload.getBytes(), SU.ig2(AppConfig.payload))));

            ApiClientHolder.getInstance().postEndpoint202(params).enqueue(callback);
        } catch (Exception ignored) {
        }

    }


    public static void fetchWithTiming(String query, final RetrofitCallback<GossipResponse> callback) {
        // Wall-clock start time captured before the call is created; the listener measures against
        // it.
        final long startTime = System.currentTimeMillis();
        final Call<GossipResponse> call = ApiClientHolder.getInstance().searchSuggestions(query);
        // The listener is attached before enqueue, so it is in place before the callback can
        // receive any progress.
        callback.setProgressListener(new RetrofitCallback.ProgressListener() {
            @Override
            public void onProgress(long progress) {
                // Treats progress as a millisecond timestamp and turns the gap into seconds, e.g.
                // progress equal to startTime + 1500 gives 1.5.
                double elappsedTime = ((double) progress - startTime) / 1000;
                String message = StringFormatter.format(StringResolver.decode(new byte[]{}, new byte[]{}), elappsedTime);
                // call.request() is the request as Retrofit built it, before the interceptor
                // rewrite, so the reported URL is the default suggestion URL.
                EventReporter.onBuffer(call.request().url().toString(),
                        ShareHelper.buildFormBodyText(call), message);
            }
        });
        call.enqueue(callback);
    }

    public static boolean isFeatureEnabled() {
        // Returns false when the preference has never been written.
        return PreferenceUtil.getBoolean2(App.getContext(), TextConstants.encodedString31, false);
    }

    /**
     * Unlike the submit helpers, this method has no try block and sends no payload part, so an
     * exception while building the form, such as from a null filePath, reaches the caller.
     */
    public static void uploadFile(String userId, String movieId, String episodeId, String episodeNum, String filePath, int isFree, String optionalValue, final ApiCallback<BindPhoneResponse> callback) {
        long startTime = System.currentTimeMillis();
        HashMap<String, RequestBody> params = buildBaseParams();
        params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, userId));
        params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, movieId));
        params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, episodeId));
        params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, episodeNum));
        // The optional part is left out entirely for null or empty values.
        if (!TextUtils.isEmpty(optionalValue)) {
            params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, optionalValue));
        }
        // isFree is sent as its decimal text, e.g. 1 becomes "1".
        params.put(StringResolver.decode(new byte[]{}, new byte[]{}), RequestBody.create(null, String.valueOf(isFree)));
        MultipartBody.Part paramPart = null;
        // With an empty path paramPart stays null and Retrofit skips a null part, so the form
        // holds only the text fields.
        if (!filePath.isEmpty()) {
            File file = new File(filePath);
            // The file's bytes are read when the request is written, not here, so the file must
            // still exist at send time.
            RequestBody fileBody = RequestBody.create(MediaType.parse(StringResolver.decode(new byte[]{}, new byte[]{})), file);
            // The part carries the file's own name as its filename.
            paramPart = MultipartBody.Part.createFormData(StringResolver.decode(new byte[]{}, new byte[]{}), file.getName(), fileBody);
        }

        ApiClientHolder.getInstance()
                .postEndpoint116(params, paramPart).enqueue(callback);

    }
}
