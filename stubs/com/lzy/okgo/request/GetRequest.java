// Stand-in for the OkGo HTTP library: only the members this app calls.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

/** A GET that runs on okhttp's threads and reports to its callback on the main thread. */
public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    /**
     * Only onSuccess or onError is called, each posted to the main looper. The library's callback
     * also gets onStart before and onFinish after, and its error Response holds the exception, not
     * just a null body.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postError(main, callback);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final T body;
                try {
                    if (!response.isSuccessful()) {
                        postError(main, callback);
                        return;
                    }
                    body = callback.convertResponse(response);
                } catch (IOException e) {
                    postError(main, callback);
                    return;
                } finally {
                    response.close();
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(new Response<>(body));
                    }
                });
            }
        });
    }

    private static <T> void postError(Handler main, final Callback<T> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(null));
            }
        });
    }
}
