/*
 * Stand-in for the app's own server, which cannot be had here: an HTTP server on 127.0.0.1 at a
 * free port, its state in memory. Each path answers the envelope {"code":1,"msg":"","data":...}
 * computed from the state and the request's fields; a missing or wrong field answers another
 * code with a message. Paths are registered by the *Api classes beside this one.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppServer {

    /** The answer to a request whose token is missing or unknown on a path that needs a user. */
    public static final int CODE_NOT_SIGNED_IN = 401;
    /** The answer to a missing or wrong field. */
    public static final int CODE_BAD_FIELD = -1;

    /** What a handler answers for a path that names nothing. */
    public static final Object NOT_FOUND = new Object();

    public interface Handler {
        /** @return the envelope's data, or null for none */
        Object handle(Request request) throws ApiException;
    }

    /** What a handler answers for a web page: sent as text/html, not in the envelope. */
    public static class Html {
        public final String text;

        public Html(String text) {
            this.text = text;
        }
    }

    public static class ApiException extends Exception {
        public final int code;
        public final Object data;

        public ApiException(int code, String msg) {
            this(code, msg, null);
        }

        public ApiException(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public final Gson gson = new Gson();
    public final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Paths whose data is sent encrypted to clients that ask for it. */
    public final Map<String, Boolean> encryptedPaths = new ConcurrentHashMap<>();
    /** The users, by token. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The headers of the last request to each path. */
    public final Map<String, Map<String, String>> lastHeaders = new ConcurrentHashMap<>();
    public final CommonApi common;
    public final WebApi web;
    public final HomeApi home;
    public final CustomPageApi customPage;
    public final GoodsApi goods;
    public final ShopApi shop;
    public final OrderApi order;
    public final WakeApi wake;
    public final OrderDetailApi orderDetail;
    public final NewRefundApi newRefund;
    public final MineApi mine;
    public final FansApi fans;
    public final BindApi bind;
    public final RefundApi refund;

    private final HttpServer http;

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        JsonObject demo = new JsonObject();
        demo.addProperty("user_id", "10001");
        demo.addProperty("nickname", "演示用户");
        demo.addProperty("invite_code", "DS10001");
        demo.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        users.put(demo.get("token").getAsString(), demo);
        common = new CommonApi(this);
        web = new WebApi(this);
        home = new HomeApi(this);
        customPage = new CustomPageApi(this);
        goods = new GoodsApi(this);
        shop = new ShopApi(this);
        order = new OrderApi(this);
        wake = new WakeApi(this);
        orderDetail = new OrderDetailApi(this);
        newRefund = new NewRefundApi(this);
        mine = new MineApi(this);
        fans = new FansApi(this);
        bind = new BindApi(this);
        refund = new RefundApi(this);
    }

    public static AppServer start() {
        try {
            AppServer server = new AppServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** @return the base url, ending in "/" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** @return the first user, as the server describes a user to the app */
    public JsonObject demoUser() {
        return users.values().iterator().next();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(this, exchange);
            lastHeaders.put(request.path, request.headers);
            Handler handler = routes.get(request.path);
            int slash = request.path.indexOf('/');
            if (handler == null && slash > 0) {
                // A route ending in "/" answers every path under it ("files/", "h5/", ...).
                handler = routes.get(request.path.substring(0, slash + 1));
            }
            if (handler == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data = handler.handle(request);
                if (data == NOT_FOUND) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (data instanceof byte[]) {
                    send(exchange, 200, "application/octet-stream", (byte[]) data);
                    return;
                }
                if (data instanceof Html) {
                    send(exchange, 200, "text/html;charset=UTF-8", ((Html) data).text.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.addProperty("code", 1);
                envelope.addProperty("msg", "");
                envelope.add("data", data == null ? new JsonObject() : gson.toJsonTree(data));
            } catch (ApiException e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.add("data", e.data == null ? new JsonObject() : gson.toJsonTree(e.data));
            }
            long time = System.currentTimeMillis() / 1000;
            envelope.addProperty("time", time);
            if (encryptedPaths.containsKey(request.path) && "5".equals(request.headers.get("encrypt"))) {
                encrypt(envelope, time);
            }
            send(exchange, 200, "application/json;charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The app's scheme: AES/CBC, key md5(sign)[0,16), iv md5("key_" + time)[0,16), Base64. */
    private void encrypt(JsonObject envelope, long time) throws Exception {
        String sign = UUID.randomUUID().toString();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(md5(sign).substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(md5("key_" + time).substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        byte[] plain = envelope.get("data").toString().getBytes(StandardCharsets.UTF_8);
        envelope.addProperty("data", Base64.getEncoder().encodeToString(cipher.doFinal(plain)));
        envelope.addProperty("encrypt", 1);
        envelope.addProperty("sign", sign);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request: its path without the leading "/", headers, fields from the query and the body. */
    public static class Request {
        public final AppServer server;
        public final String method;
        public final String path;
        public final String contentType;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final byte[] body;

        Request(AppServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
                headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            String type = headers.get("content-type");
            contentType = type == null ? "" : type;
            body = readAll(exchange.getRequestBody());
            parseForm(exchange.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text);
            } else if (contentType.startsWith("application/json") && text.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    fields.put(entry.getKey(), entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : entry.getValue().toString());
                }
            } else if (contentType.startsWith("multipart/form-data")) {
                Multipart.parse(this, contentType.replaceFirst(".*boundary=", ""));
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        /** @throws ApiException CODE_BAD_FIELD when the field is missing or empty */
        public String required(String name) throws ApiException {
            String value = fields.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiException(CODE_BAD_FIELD, name + "不能为空");
            }
            return value;
        }

        /** @throws ApiException CODE_BAD_FIELD when the field is missing or not a whole number */
        public int requiredInt(String name) throws ApiException {
            try {
                return Integer.parseInt(required(name));
            } catch (NumberFormatException e) {
                throw new ApiException(CODE_BAD_FIELD, name + "格式错误");
            }
        }

        public int optInt(String name, int defValue) throws ApiException {
            return fields.containsKey(name) ? requiredInt(name) : defValue;
        }

        /** @throws ApiException CODE_NOT_SIGNED_IN when the token header names no user */
        public JsonObject user() throws ApiException {
            String token = headers.get("token");
            JsonObject user = token == null ? null : server.users.get(token);
            if (user == null) {
                throw new ApiException(CODE_NOT_SIGNED_IN, "请先登录");
            }
            return user;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        }
    }
}
