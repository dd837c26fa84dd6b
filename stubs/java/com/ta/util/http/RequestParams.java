// Stand-in for ThinkAndroid (not served): com.ta.util.http.RequestParams, the text and file params of one request.
package com.ta.util.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {

    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    /** A null value is not sent. */
    public void put(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    public void put(String key, File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        files.put(key, file);
    }
}
