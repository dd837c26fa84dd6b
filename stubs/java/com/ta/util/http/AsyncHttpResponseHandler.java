// Stand-in for ThinkAndroid (not served): com.ta.util.http.AsyncHttpResponseHandler, called on the main thread.
package com.ta.util.http;

public class AsyncHttpResponseHandler {

    /** The response body of a 2xx reply. */
    public void onSuccess(String content) {
    }

    /** No response came, or the reply was not 2xx. */
    public void onFailure(Throwable error) {
    }
}
