// Stand-in for okhttpfinal 1.x (not served): HttpRequest.get/post, handed to OkHttp.
package cn.finalteam.okhttpfinal;

import com.welmenix.standin.StandInHttp;

import java.io.IOException;

public class HttpRequest {

    /**
     * Takes only String callbacks and hands them the raw body; the library accepts any type and
     * parses the JSON body into it.
     */
    public static void get(String url, RequestParams params, BaseHttpRequestCallback<String> callback) {
        send(false, url, params, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback<String> callback) {
        send(true, url, params, callback);
    }

    private static void send(boolean post, String url, RequestParams params,
                             final BaseHttpRequestCallback<String> callback) {
        if (params == null) {
            params = new RequestParams();
        }
        StandInHttp.send(post, url, params.params, params.files, new StandInHttp.Result() {
            @Override
            public void done(IOException error, int code, String message, String body) {
                if (error != null) {
                    callback.onFailure(BaseHttpRequestCallback.ERROR_RESPONSE_UNKNOWN,
                            error.getMessage() != null ? error.getMessage() : error.toString());
                } else if (code < 200 || code > 299) {
                    callback.onFailure(code, message);
                } else {
                    callback.onSuccess(body);
                }
            }
        });
    }
}
