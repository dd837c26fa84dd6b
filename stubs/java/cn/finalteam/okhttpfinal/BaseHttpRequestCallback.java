// Stand-in for okhttpfinal 1.x (not served): BaseHttpRequestCallback, called on the main thread.
package cn.finalteam.okhttpfinal;

public class BaseHttpRequestCallback<T> {

    /** No response came (connection refused, timeout, unreadable body). */
    public static final int ERROR_RESPONSE_UNKNOWN = 1003;

    /** The response body of a 2xx reply. */
    protected void onSuccess(T t) {
    }

    /** errorCode is ERROR_RESPONSE_UNKNOWN when no response came, else the HTTP status. */
    public void onFailure(int errorCode, String msg) {
    }
}
