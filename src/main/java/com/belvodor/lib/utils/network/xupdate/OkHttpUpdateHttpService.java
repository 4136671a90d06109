/*
 * Implements the update library's HTTP service on the shared OkHttp client. asyncGet and asyncPost
 * turn the parameter map into a query string or a form body and share enqueue, which reads the
 * whole response as text. download builds a derived client whose network interceptor wraps the
 * body in FileDownResponseBody for progress, and hands saving to FileCallback. Results are posted
 * through mainHandler. Running downloads are kept by URL so that cancelDownload can find them.
 */
package com.belvodor.lib.utils.network.xupdate;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.belvodor.lib.utils.network.OkhttpManager;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP service of the update check on OkHttp: version queries as GET or form POST, and the APK
 * download with progress through {@link FileDownResponseBody} and saving through
 * {@link FileCallback}. Results are delivered on the main thread.
 */
public class OkHttpUpdateHttpService implements IUpdateHttpService {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This map is concurrent because entries are added on the calling thread and removed on OkHttp
     * callback threads. A second download of the same URL replaces the entry, so cancelDownload
     * then reaches only the newer call.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    private OkHttpClient client() {
        return OkhttpManager.INSTANCE.getOkHttpClient();
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse returns null for a malformed or non-HTTP URL. That error reaches callBack
        // at once on the caller's thread instead of being posted.
        if (parsed == null) {
            callBack.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Values are written with String.valueOf, so a null value becomes the text "null". For
            // example, the map {v=3} adds ?v=3 to the URL.
            builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, so here that
        // error reaches the caller as an exception, not through callBack.
        enqueue(new Request.Builder().url(url).post(form.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path. A non-2xx status becomes an
                // IOException carrying the code, for example "HTTP 404".
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        IOException error = new IOException("HTTP " + response.code());
                        mainHandler.post(() -> callBack.onError(error));
                        return;
                    }
                    // The body is read fully on the OkHttp thread before posting, because it is
                    // closed once this block ends.
                    String result = body.string();
                    mainHandler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    @Override
    public void download(@NonNull final String url, @NonNull String path, @NonNull String fileName,
                         @NonNull final DownloadCallback callback) {
        OkHttpClient progressClient = client().newBuilder()
                .addNetworkInterceptor(chain -> {
                    Response original = chain.proceed(chain.request());
                    ResponseBody body = original.body();
                    if (body == null) {
                        return original;
                    }
                    // This inner callback only forwards progress. Start, success and error reach
                    // the caller from download and its FileCallback instead.
                    return original.newBuilder().body(new FileDownResponseBody(body, new DownloadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(float progress, long total) {
                            mainHandler.post(() -> callback.onProgress(progress, total));
                        }

                        @Override
                        public void onSuccess(File file) {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    })).build();
                })
                .build();
        Call call = progressClient.newCall(new Request.Builder().url(url).get().build());
        // The call is registered before enqueue, so cancelDownload can find it as soon as download
        // returns. onStart runs on the caller's thread.
        downloads.put(url, call);
        callback.onStart();
        call.enqueue(new FileCallback(path, fileName) {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                downloads.remove(url);
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onComplete(@NonNull File file) {
                downloads.remove(url);
                mainHandler.post(() -> callback.onSuccess(file));
            }
        });
    }

    @Override
    public void cancelDownload(@NonNull String url) {
        // remove both finds the call and forgets it, so a repeated cancel for the same URL does
        // nothing.
        Call call = downloads.remove(url);
        if (call != null) {
            call.cancel();
        }
    }
}
