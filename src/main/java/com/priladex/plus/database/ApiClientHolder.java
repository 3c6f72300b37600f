/*
 * Builds one shared Retrofit ApiService for the app. The constructor prepares a Gson-converting
 * Retrofit builder and an OkHttp client, and getInstance creates a holder once under a lock and
 * keeps only the service that holder yields. Every call through the client is wrapped by a logging
 * interceptor that times it and logs request and response details, and inside that runs a second
 * interceptor that may move search-suggestion requests to ShareContent2.suggestionHost. The base
 * URL is read from HttpHelper.getApiHost() when the service is first built, so later host changes
 * do not reach the cached service.
 */
package com.priladex.plus.database;

import androidx.annotation.NonNull;

import com.priladex.plus.core.logging.LogUtil;
import com.priladex.plus.network.HttpHelper;
import com.priladex.plus.network.ShareContent2;
import com.priladex.plus.util.StringResolver;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class ApiClientHolder {

    /**
     * Published through volatile so the double-checked read in getInstance sees a fully built
     * service.
     */
    private volatile static ApiService instance;
    private Retrofit.Builder retrofitBuilder;
    private ApiService apiService;
    private OkHttpClient httpClient;

    ApiClientHolder() {
        // Retrofit builder with the converter factory
        this.retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        // Initialize OkHttpClient with timeouts
        this.httpClient = buildHttpClient();
    }

    /**
     * Application interceptors run in the order they are added, so the logger wraps the host
     * rewrite: it logs the request body as given, while response.request() carries the rewritten
     * URL. The pool keeps up to 5 idle connections for 60 seconds each, and NO_PROXY makes the
     * client ignore any system proxy.
     */
    private OkHttpClient buildHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new Interceptor() {
                    // Logs request and response details together with the elapsed time
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request request = chain.request();
                        long t1 = System.nanoTime();
                        Response response = chain.proceed(request);
                        long t2 = System.nanoTime();
                        // peekBody copies up to 1 MiB (1024 * 1024 bytes) without consuming the
                        // body, so the callback can still read it; longer bodies appear cut short
                        // in the log.
                        ResponseBody responseBody = response.peekBody(1024 * 1024);
                        // The nanosecond difference divided by 1e6 gives milliseconds, e.g.
                        // 250,000,000 ns logs as 250.0.
                        LogUtil.log(String.format(StringResolver.decode(new byte[]{},
                                new byte[]{}), request.body(),
                                "------", (t2 - t1) / 1e6d, response.headers()));
                        LogUtil.log(String.format(StringResolver.decode(new byte[]{},
                                        new byte[]{}), response.request().url(),
                                responseBody.string(), (t2 - t1) / 1e6d,
                                response.headers()));
                        return response;

                    }
                })
                .addInterceptor(chain -> chain.proceed(toSuggestionHost(chain.request())))
                .connectionPool(new okhttp3.ConnectionPool(5, 60, TimeUnit.SECONDS))
                .build();
    }

    /** Sends the search suggestions to ShareContent2.suggestionHost when that is set. */
    private static Request toSuggestionHost(Request request) {
        // Requests to other hosts, and every request while no override host is set, pass through
        // unchanged; otherwise only scheme, host and port are swapped, so path and query,
        // including the command parameter, are kept.
        if (ShareContent2.suggestionHost == null
                || !request.url().host().equals(HttpUrl.get(ApiService.SEARCH_SUGGESTIONS).host())) {
            return request;
        }
        HttpUrl host = HttpUrl.get(ShareContent2.suggestionHost);
        return request.newBuilder().url(request.url().newBuilder()
                .scheme(host.scheme()).host(host.host()).port(host.port()).build()).build();
    }

    public static ApiService getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two services.
            synchronized (ApiService.class) {
                if (instance == null) {
                    ApiClientHolder holder = new ApiClientHolder();
                    instance = holder.getApiService();
                }
            }
        }
        return instance;
    }

    ApiService getApiService() {
        if (apiService == null) {
            // Runs only on the first call for this holder; later calls return the same service
            // built against that base URL.
            retrofitBuilder.baseUrl(HttpHelper.getApiHost())
                    .client(httpClient);
            apiService = retrofitBuilder.build().create(ApiService.class);
        }
        return apiService;
    }
}
