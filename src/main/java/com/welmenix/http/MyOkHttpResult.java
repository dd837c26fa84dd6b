/*
 * Callbacks receive a response body or error, plus the caller's type tag.
 */
package com.welmenix.http;

public interface MyOkHttpResult {
    void  ResponceError(int statusCode,final  String errorMessage,int type);
    void  ResponceOk(String response,int type);
}
