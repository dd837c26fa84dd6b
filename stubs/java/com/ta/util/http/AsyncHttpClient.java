// Stand-in for ThinkAndroid (not served): com.ta.util.http.AsyncHttpClient, handed to OkHttp.
package com.ta.util.http;

import com.welmenix.standin.StandInHttp;

import java.io.IOException;

public class AsyncHttpClient {

    public void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        send(false, url, params, handler);
    }

    public void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        send(true, url, params, handler);
    }

    private void send(boolean post, String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        if (params == null) {
            params = new RequestParams();
        }
        StandInHttp.send(post, url, params.params, params.files, new StandInHttp.Result() {
            @Override
            public void done(IOException error, int code, String message, String body) {
                if (error != null) {
                    handler.onFailure(error);
                } else if (code < 200 || code > 299) {
                    handler.onFailure(new IOException(code + " " + message));
                } else {
                    handler.onSuccess(body);
                }
            }
        });
    }
}
