/*
 * Sends an asynchronous OkGo GET for the given URL and passes the response to the caller's
 * callback.
 */
package com.beldador.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class HttpData {
    /**
     * 首页数据
     */
    public static void getHomeData(String url, final Callback callback) {
        OkGo.<String>get(url).execute(callback);
    }
}
