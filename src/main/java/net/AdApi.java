/*
 * Sends the ad request and parses its answer. getAdData wraps a blocking OkHttp form POST in an
 * Observable, so nothing is sent until a subscriber arrives. At that moment the server address is
 * read from the app settings, and the JSON answer is parsed with Gson into
 * BaseHttpResult<WAdBean>. One OkHttpClient and one parsed type are shared by every instance.
 * Instances differ only in the wws flag, which decides which settings key names the address.
 */
package net;

import android.text.TextUtils;

import com.galrotix.oads.api.BaseHttpResult;
import com.galrotix.oads.bean.WAdBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP of the ad module, through OkHttp. The ad server's address is a setting: SharedPreferences "oads",
 * key "api_url" (key "api_url_wws" for the wws variant, falling back to "api_url"); with none set a request
 * fails.
 */
public class AdApi {
    /**
     * Shared instance with wws false, so it reads only "api_url"; withWws(true) on it yields a
     * second object that reads the wws key first.
     */
    public static final AdApi instance = new AdApi(false);

    /**
     * Static, so all instances reuse one client and its connection pool rather than building a
     * client per request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * The anonymous TypeToken subclass keeps the generic argument at run time, so Gson builds a
     * WAdBean for the data field rather than a generic map.
     */
    private static final Type AD_RESULT = new TypeToken<BaseHttpResult<WAdBean>>() {
    }.getType();

    private final boolean wws;

    private AdApi(boolean wws) {
        this.wws = wws;
    }

    public AdApi withWws(boolean wws) {
        // Returns this when the flag already matches: instance.withWws(false) is instance itself;
        // only a different flag allocates a new object.
        return wws == this.wws ? this : new AdApi(wws);
    }

    private String url() {
        // Read on every request and never cached, so a changed setting applies to the next
        // subscription. Example: api_url set, api_url_wws unset, wws true: the second lookup falls
        // back to the api_url value.
        String url = AppContextHolder.getInstance().getSettings().getString("api_url", "");
        if (wws) {
            url = AppContextHolder.getInstance().getSettings().getString("api_url_wws", url);
        }
        return url;
    }

    /** Posts the parameters as a form and parses the answer. */
    public Observable<BaseHttpResult<WAdBean>> getAdData(final Map<String, String> params) {
        return Observable.fromCallable(new Callable<BaseHttpResult<WAdBean>>() {
            @Override
            public BaseHttpResult<WAdBean> call() throws Exception {
                // Read inside the callable, so the address is the one current at subscribe time,
                // not when getAdData was called.
                String url = url();
                if (TextUtils.isEmpty(url)) {
                    throw new IOException("no ad server set");
                }
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with a null key or value are dropped without error, so {a=1, b=null}
                    // posts only a=1.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        form.add(entry.getKey(), entry.getValue());
                    }
                }
                Request request = new Request.Builder().url(url).post(form.build()).build();
                // Try-with-resources closes the response on every path, including the throws
                // below, so the connection is released.
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx status or a missing body becomes an IOException carrying the code,
                    // which the Observable delivers to onError.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    BaseHttpResult<WAdBean> result = new Gson().fromJson(body.string(), AD_RESULT);
                    // Gson gives null for empty body text, so an empty 200 answer fails here
                    // rather than reaching the subscriber as null.
                    if (result == null) {
                        throw new IOException("empty answer");
                    }
                    return result;
                }
            }
        });
    }
}
