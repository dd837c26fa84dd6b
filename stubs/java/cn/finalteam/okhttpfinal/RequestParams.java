// Stand-in for okhttpfinal 1.x (not served): RequestParams, the text and file params of one request.
package cn.finalteam.okhttpfinal;

import java.io.File;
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

    /** A missing or empty file is not sent. */
    public void put(String key, File file) {
        if (file != null && file.exists() && file.length() > 0) {
            files.put(key, file);
        }
    }
}
