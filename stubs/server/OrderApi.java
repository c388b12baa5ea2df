/*
 * Part of the server stand-in (see AppServer): cart and orders. For now the users' delivery
 * addresses (kept in WebApi.addresses, which api/address/getDefault reads too) and the region tree
 * the address editor picks from: provinces, cities, districts and towns (levels 1 to 4), two under
 * each region.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class OrderApi {

    /** Names of the regions under a region (0: the provinces); others get their level's names. */
    private static final Map<Integer, String[]> NAMES = new LinkedHashMap<>();
    private static final String[][] LEVEL_NAMES = {{}, {}, {"中心市", "东部市"}, {"中心区", "新城区"}, {"中心街道", "新城街道"}};

    static {
        NAMES.put(0, new String[]{"浙江省", "江苏省"});
        NAMES.put(1, new String[]{"杭州市", "宁波市"});
        NAMES.put(11, new String[]{"西湖区", "滨江区"});
        NAMES.put(111, new String[]{"西溪街道", "北山街道"});
    }

    private final AppServer server;
    private final Map<String, List<Map<String, Object>>> demoAddresses = new LinkedHashMap<>();
    private int nextAddressId = 100;

    OrderApi(AppServer server) {
        this.server = server;
        for (Map.Entry<String, List<Map<String, Object>>> e : server.web.addresses.entrySet()) {
            demoAddresses.put(e.getKey(), copy(e.getValue()));
        }
        server.routes.put("api/address/list", this::addressList);
        server.routes.put("api/address/region", this::region);
        server.routes.put("api/address/save", this::saveAddress);
        server.routes.put("api/address/delete", request -> {
            addresses(request).remove(findAddress(request));
            return new JsonObject();
        });
        server.routes.put("api/address/setDefault", request -> {
            Map<String, Object> chosen = findAddress(request);
            for (Map<String, Object> address : addresses(request)) {
                address.put("is_default", address == chosen ? 1 : 0);
            }
            return new JsonObject();
        });
    }

    /** Puts the demo state back. */
    public void reset() {
        server.web.addresses.clear();
        for (Map.Entry<String, List<Map<String, Object>>> e : demoAddresses.entrySet()) {
            server.web.addresses.put(e.getKey(), copy(e.getValue()));
        }
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new CopyOnWriteArrayList<>();
        for (Map<String, Object> item : list) {
            copy.add(new LinkedHashMap<>(item));
        }
        return copy;
    }

    private List<Map<String, Object>> addresses(AppServer.Request request) throws AppServer.ApiException {
        return server.web.addresses.computeIfAbsent(request.user().get("user_id").getAsString(), k -> new CopyOnWriteArrayList<>());
    }

    private Map<String, Object> findAddress(AppServer.Request request) throws AppServer.ApiException {
        String id = request.required("id");
        for (Map<String, Object> address : addresses(request)) {
            if (id.equals(address.get("id"))) {
                return address;
            }
        }
        throw new AppServer.ApiException(2, "地址不存在");
    }

    /** The user's addresses, the default first; a keyword keeps those whose name or address holds it. */
    private Object addressList(AppServer.Request request) throws AppServer.ApiException {
        String keyword = request.fields.getOrDefault("keyword", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> address : addresses(request)) {
            if (keyword.isEmpty() || (address.get("consigner") + "" + address.get("address")).contains(keyword)) {
                list.add(Integer.valueOf(1).equals(address.get("is_default")) ? 0 : list.size(), address);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", server.gson.toJsonTree(list));
        return data;
    }

    /** The regions under pid: a region's children have ids of one more digit; a town has none. */
    private Object region(AppServer.Request request) throws AppServer.ApiException {
        int pid = request.requiredInt("pid");
        int level = pid == 0 ? 1 : String.valueOf(pid).length() + 1;
        if (pid < 0 || level > 5 || (pid > 0 && pid % 10 > 2)) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "pid格式错误");
        }
        JsonArray list = new JsonArray();
        if (level <= 4) {
            String[] names = NAMES.getOrDefault(pid, LEVEL_NAMES[level]);
            for (int i = 0; i < names.length; i++) {
                JsonObject region = new JsonObject();
                region.addProperty("id", pid * 10 + i + 1);
                region.addProperty("name", names[i]);
                region.addProperty("level", level);
                list.add(region);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A new address (no id) or the changes to one; the mobile comes Base64-encoded. */
    private Object saveAddress(AppServer.Request request) throws AppServer.ApiException {
        String id = request.fields.getOrDefault("id", "");
        Map<String, Object> address = id.isEmpty() ? new LinkedHashMap<>() : findAddress(request);
        String mobile;
        try {
            mobile = new String(Base64.getDecoder().decode(request.required("mobile").trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "mobile格式错误");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "手机号格式错误");
        }
        int provinceId = request.requiredInt("province_id");
        if (provinceId <= 0) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "请选择地区");
        }
        address.put("consigner", request.required("consigner"));
        address.put("mobile", mobile);
        address.put("tag", request.fields.getOrDefault("tag", ""));
        for (String level : new String[]{"province", "city", "district", "town"}) {
            address.put(level, request.fields.getOrDefault(level, ""));
            address.put(level + "_id", request.fields.containsKey(level + "_id") ? request.requiredInt(level + "_id") : 0);
        }
        address.put("address", request.required("address"));
        boolean isDefault = "1".equals(request.fields.get("is_default"));
        List<Map<String, Object>> list = addresses(request);
        if (isDefault) {
            for (Map<String, Object> other : list) {
                other.put("is_default", 0);
            }
        }
        address.put("is_default", isDefault ? 1 : 0);
        if (id.isEmpty()) {
            synchronized (this) {
                address.put("id", String.valueOf(nextAddressId++));
            }
            list.add(address);
        }
        return new JsonObject();
    }
}
