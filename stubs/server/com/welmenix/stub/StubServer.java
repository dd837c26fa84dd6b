// Stands in for the app's backend (…/jxw/index.php + endpoint, its pages and its uploads), which can't be had:
// a small HTTP server on the JDK's com.sun.net.httpserver, backed by an in-memory Store and data.json.
package com.welmenix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** An endpoint or a page: returns a Map/bean sent as JSON, or a String sent as text/html. */
    public interface Endpoint {
        Object handle(Request r) throws Exception;
    }

    /** Endpoint name ("userinfo/login") or page name ("newsinfo") → handler. */
    public final Map<String, Endpoint> endpoints = new HashMap<>();
    public final Store store;
    public final File uploadDir;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int uploads;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        uploadDir = Files.createTempDirectory("stub-upload").toFile();
        store = new Store(host());
        http.createContext("/", this::serve);
        // One file of endpoints per area; a new file is installed with one more line here.
        AccountEndpoints.install(this);
        MemberEndpoints.install(this);
        NewsEndpoints.install(this);
        Pages.install(this);
        TradeEndpoints.install(this);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the running server. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value of the app's setting goldust.host, e.g. "http://127.0.0.1:8096". */
    public String host() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued by userinfo/createcode for this phone (null if none). */
    public String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8096);
        System.out.println("stub server at " + s.host() + "  (run the app with -Dgoldust.host=" + s.host() + ")");
    }

    // ---- replies -------------------------------------------------------------------------

    /** return_code 0 plus the given key/value pairs. */
    public static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("return_code", 0);
        m.put("msg", "成功");
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("return_code", 1);
        m.put("msg", msg);
        return m;
    }

    /** The page of a list that the request's page / pagecount ask for (1-based; 10 a page by default). */
    public static <T> List<T> page(List<T> all, Request r) {
        int page = Math.max(1, r.getInt("page", 1)), count = Math.max(1, r.getInt("pagecount", 10));
        int from = Math.min(all.size(), (page - 1) * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    // ---- the request ---------------------------------------------------------------------

    public static class Request {
        /** Query, urlencoded body and multipart parts; a file part holds the URL it is served at. */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, File> files = new LinkedHashMap<>();
        /** Path segments after the endpoint or page name (e.g. the ID of /newsinfo/ID). */
        public final List<String> args = new ArrayList<>();
        public String method = "GET";

        /** The parameter, "" when it was not sent. */
        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return params.containsKey(name);
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String arg(int i) {
            return i < args.size() ? args.get(i) : "";
        }
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (path.startsWith("/jxw/upload/")) {
                serveUpload(ex, path.substring("/jxw/upload/".length()));
                return;
            }
            if (!path.startsWith("/jxw/index.php")) {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring("/jxw/index.php".length());
            if (name.startsWith("/")) name = name.substring(1);
            List<String> segs = Arrays.asList(name.trim().split("/", -1));
            int k = segs.size();
            while (k > 0 && !endpoints.containsKey(String.join("/", segs.subList(0, k)).trim())) k--;
            Endpoint e = k == 0 ? null : endpoints.get(String.join("/", segs.subList(0, k)).trim());
            if (e == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no endpoint: " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request r = new Request();
            r.method = ex.getRequestMethod();
            r.args.addAll(segs.subList(k, segs.size()));
            parseForm(ex.getRequestURI().getRawQuery(), r);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
                if (m.find()) parseMultipart(body, m.group(1), r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            }
            Object out = e.handle(r);
            if (out instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(out == null ? ok() : out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** An uploaded file; a name never uploaded (the images data.json names) gets a plain grey picture. */
    private void serveUpload(HttpExchange ex, String name) throws IOException {
        File f = new File(uploadDir, new File(name).getName());
        if (f.isFile()) {
            String type = URLConnection.guessContentTypeFromName(f.getName());
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
            return;
        }
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, 0xCCCCCC);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        send(ex, 200, "image/png", b.toByteArray());
    }

    private static void parseForm(String s, Request r) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            r.params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] b, String boundary, Request r) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length;
            if (start + 1 >= b.length || (b[start] == '-' && b[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(b, delim, start), he = indexOf(b, crlf2, start);
            if (next < 0 || he < 0 || he > next) break;
            String headers = new String(b, start, he - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (n.find()) {
                if (fn.find()) {
                    String safe = fn.group(1).replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
                    File f = new File(uploadDir, (++uploads) + "_" + (safe.isEmpty() ? "file" : safe));
                    Files.write(f.toPath(), content);
                    r.files.put(n.group(1), f);
                    r.params.put(n.group(1), host() + "/jxw/upload/" + f.getName());
                } else {
                    r.params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            i = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
