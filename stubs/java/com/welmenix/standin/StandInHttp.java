// Stand-in helper (not served): the HTTP shared by the okhttpfinal and ThinkAndroid stand-ins, done with OkHttp.
package com.welmenix.standin;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StandInHttp {

    private static final okhttp3.OkHttpClient CLIENT = new okhttp3.OkHttpClient();

    /** Called on the main thread: error != null when no response came, else the status code and body. */
    public interface Result {
        void done(IOException error, int code, String message, String body);
    }

    /**
     * GET puts the params in the query string (files are not sent). POST sends a form body, or
     * multipart/form-data when a file is present.
     */
    public static void send(boolean post, String url, Map<String, String> params, Map<String, File> files,
                            final Result result) {
        final Handler main = new Handler(Looper.getMainLooper());
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    result.done(new IOException("bad url"), 0, null, null);
                }
            });
            return;
        }
        Request.Builder request = new Request.Builder();
        if (!post) {
            HttpUrl.Builder b = httpUrl.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            request.url(b.build()).get();
        } else if (files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.add(e.getKey(), e.getValue());
            }
            request.url(httpUrl).post(b.build());
        } else {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(e.getValue().getName());
                b.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), e.getValue()));
            }
            request.url(httpUrl).post(b.build());
        }
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.done(e, 0, null, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String message = response.message();
                String body = null;
                IOException error = null;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    error = e;
                } finally {
                    response.close();
                }
                final String text = body;
                final IOException readError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        result.done(readError, code, message, text);
                    }
                });
            }
        });
    }
}
