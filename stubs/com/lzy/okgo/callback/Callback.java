// Stand-in for the OkGo HTTP library: only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class Callback<T> {
    /** Turns the raw response into the body type; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;

    public abstract void onSuccess(Response<T> response);

    public abstract void onError(Response<T> response);
}
