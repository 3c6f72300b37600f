// Stand-in for xUtils' HTTP manager (the library is not served). It does the real HTTP through OkHttp on a
// background thread and answers on the main thread: GET sends the parameters as the query string, POST as a
// form body; with a save file path set the body is written to that file and the file is the result,
// otherwise the body text is.
package org.xutils;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    HttpManager() {
    }

    /**
     * Nothing is returned, so a request here can't be cancelled and onCancelled is never called;
     * in xUtils, get returns a Callback.Cancelable.
     */
    public <T> void get(RequestParams params, Callback.CommonCallback<T> callback) {
        request(HttpMethod.GET, params, callback);
    }

    public <T> void request(final HttpMethod method, final RequestParams params, final Callback.CommonCallback<T> callback) {
        if (callback instanceof Callback.ProgressCallback) {
            mainHandler.post(() -> ((Callback.ProgressCallback<T>) callback).onWaiting());
        }
        EXECUTOR.execute(() -> {
            try {
                Object result = execute(method, params, callback);
                deliverSuccess(callback, result);
            } catch (Throwable e) {
                deliverError(callback, e);
            }
        });
    }

    private <T> Object execute(HttpMethod method, RequestParams params, Callback.CommonCallback<T> callback) throws IOException {
        HttpUrl url = HttpUrl.parse(params.getUri());
        if (url == null) {
            throw new IOException("bad url: " + params.getUri());
        }
        Request.Builder builder = new Request.Builder();
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (KeyValue kv : params.getStringParams()) {
                if (kv.key != null && kv.value != null) {
                    form.add(kv.key, kv.getValueStr());
                }
            }
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (KeyValue kv : params.getStringParams()) {
                if (kv.key != null && kv.value != null) {
                    urlBuilder.addQueryParameter(kv.key, kv.getValueStr());
                }
            }
            builder.url(urlBuilder.build()).get();
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .build();
        if (callback instanceof Callback.ProgressCallback) {
            mainHandler.post(() -> ((Callback.ProgressCallback<T>) callback).onStarted());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            // Any status outside 2xx fails with a plain IOException here, where xUtils reports an
            // HttpException that carries the code.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            if (params.getSaveFilePath() != null) {
                return saveToFile(body, new File(params.getSaveFilePath()), callback);
            }
            return body == null ? "" : body.string();
        }
    }

    private <T> File saveToFile(ResponseBody body, File file, Callback.CommonCallback<T> callback) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        final long total = body == null ? -1 : body.contentLength();
        long current = 0;
        long lastReport = 0;
        try (OutputStream out = new FileOutputStream(file)) {
            if (body == null) {
                return file;
            }
            InputStream in = body.byteStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.currentTimeMillis();
                if (callback instanceof Callback.ProgressCallback && now - lastReport >= 300) {
                    lastReport = now;
                    final long loaded = current;
                    mainHandler.post(() -> ((Callback.ProgressCallback<T>) callback).onLoading(total, loaded, true));
                }
            }
        }
        if (callback instanceof Callback.ProgressCallback) {
            final long loaded = current;
            mainHandler.post(() -> ((Callback.ProgressCallback<T>) callback).onLoading(total, loaded, true));
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private <T> void deliverSuccess(final Callback.CommonCallback<T> callback, final Object result) {
        mainHandler.post(() -> {
            try {
                // The result is always a String or a File, whatever the callback's type argument.
                // xUtils converts the body to that type, but here a callback of another type fails
                // the cast inside onSuccess, and the failure comes back through onError with
                // isOnCallback true.
                callback.onSuccess((T) result);
            } catch (Throwable e) {
                callback.onError(e, true);
            } finally {
                callback.onFinished();
            }
        });
    }

    private <T> void deliverError(final Callback.CommonCallback<T> callback, final Throwable error) {
        mainHandler.post(() -> {
            try {
                callback.onError(error, false);
            } finally {
                callback.onFinished();
            }
        });
    }
}
