/*
 * Part of the server stand-in (see AppServer): the paths of abhsBaseNetApi that the network
 * layer's jobs call, and the files it serves.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommonApi {

    /** The pinned certificates: domain and sha256 hash. */
    public final List<Map<String, String>> certs = new CopyOnWriteArrayList<>();
    /** Each user's collected goods, by user_id, newest first. */
    public final Map<String, List<Map<String, Object>>> collects = new ConcurrentHashMap<>();
    /** The error logs the app reported, each with its fields. */
    public final List<Map<String, String>> errorLogs = new CopyOnWriteArrayList<>();
    /** The stored files, by name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The auth code last given to each user, by user_id. */
    public final Map<String, String> authCodes = new ConcurrentHashMap<>();

    private final AppServer server;

    CommonApi(AppServer server) {
        this.server = server;
        Map<String, String> cert = new LinkedHashMap<>();
        cert.put("domain", "127.0.0.1");
        cert.put("hash", "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=");
        certs.add(cert);
        server.routes.put("api/index/cert", this::cert);
        server.routes.put("api/live_user/collectGoods", this::collectGoods);
        server.routes.put("api/live_user/unCollectGoods", this::unCollectGoods);
        server.routes.put("api/live_user/collectGoodsList", this::collectGoodsList);
        server.routes.put("api/demo/jump", this::jump);
        server.routes.put("api/user/getAuthCode", this::authCode);
        server.encryptedPaths.put("api/user/getAuthCode", true);
        server.routes.put("api/error/addAppErrorLog", this::addErrorLog);
        server.routes.put("api/common/uploadnew", this::upload);
        server.routes.put("files/", this::file);
    }

    /** The certificates of the asked domain; switch 1 when there are any. */
    private Object cert(AppServer.Request request) throws AppServer.ApiException {
        String domain = request.required("domain");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> cert : certs) {
            if (cert.get("domain").equals(domain)) {
                list.add(cert);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("switch", list.isEmpty() ? 0 : 1);
        data.add("list", server.gson.toJsonTree(list));
        return data;
    }

    private Object collectGoods(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        String goodsId = request.required("goods_id");
        int type = request.requiredInt("type");
        List<Map<String, Object>> list = collects.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        for (Map<String, Object> goods : list) {
            if (goods.get("goods_id").equals(goodsId) && goods.get("type").equals(type)) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "已收藏");
            }
        }
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("goods_id", goodsId);
        goods.put("type", type);
        goods.put("collect_time", System.currentTimeMillis() / 1000);
        list.add(0, goods);
        return null;
    }

    private Object unCollectGoods(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        String goodsId = request.required("goods_id");
        int type = request.requiredInt("type");
        List<Map<String, Object>> list = collects.getOrDefault(userId, Collections.emptyList());
        for (Map<String, Object> goods : list) {
            if (goods.get("goods_id").equals(goodsId) && goods.get("type").equals(type)) {
                list.remove(goods);
                return null;
            }
        }
        throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "未收藏");
    }

    /** One page of the user's collected goods; page counts from 1. */
    private Object collectGoodsList(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        int page = request.optInt("page", 1);
        int pageSize = request.optInt("pagesize", 10);
        if (page < 1 || pageSize < 1) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "分页参数错误");
        }
        List<Map<String, Object>> list = collects.getOrDefault(userId, Collections.emptyList());
        int from = Math.min((page - 1) * pageSize, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    /** Answers the asked code; with a type, its data tells the app where to go. */
    private Object jump(AppServer.Request request) throws AppServer.ApiException {
        int code = request.requiredInt("code");
        JsonObject data = new JsonObject();
        String type = request.fields.get("type");
        if (type != null && !type.isEmpty()) {
            JsonObject jump = new JsonObject();
            jump.addProperty("type", type);
            jump.addProperty("page", request.fields.get("page"));
            jump.addProperty("title", request.fields.get("page_name"));
            jump.addProperty("ext_data", request.fields.get("ext_data"));
            data.add("jump_config", jump);
        }
        if (code == 1) {
            return data;
        }
        throw new AppServer.ApiException(code, "跳转示例", data);
    }

    /** A new six-digit auth code for the user; sent encrypted. */
    private Object authCode(AppServer.Request request) throws AppServer.ApiException {
        String userId = request.user().get("user_id").getAsString();
        String code = String.format("%06d", new Random().nextInt(1000000));
        authCodes.put(userId, code);
        JsonObject data = new JsonObject();
        data.addProperty("auth_code", code);
        return data;
    }

    private Object addErrorLog(AppServer.Request request) {
        errorLogs.add(new LinkedHashMap<>(request.fields));
        return null;
    }

    /** Stores the part "file" under a new name; fromtype says what it is for. */
    private Object upload(AppServer.Request request) throws AppServer.ApiException {
        String fromType = request.required("fromtype");
        if (request.files.isEmpty()) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "file不能为空");
        }
        Map.Entry<String, byte[]> file = request.files.entrySet().iterator().next();
        return stored(fromType + "_" + files.size() + "_" + file.getKey(), file.getValue());
    }

    /** GET answers the named file; POST of application/octet-stream stores the body under the name. */
    private Object file(AppServer.Request request) throws AppServer.ApiException {
        String name = request.path.substring("files/".length());
        if (request.method.equals("POST")) {
            if (!request.contentType.startsWith("application/octet-stream") || request.body.length == 0) {
                throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "文件内容为空");
            }
            return stored(name, request.body);
        }
        byte[] data = files.get(name);
        return data == null ? AppServer.NOT_FOUND : data;
    }

    private Object stored(String name, byte[] data) {
        files.put(name, data);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", server.url() + "files/" + name);
        answer.addProperty("url_full", server.url() + "files/" + name);
        return answer;
    }
}
