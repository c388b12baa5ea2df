/*
 * Part of the server stand-in (see AppServer): the score tasks and the device rand codes.
 * api/integral/doTask gives a task's points once a day per user (daily_msg, daily_share,
 * daily_copy; later the same day "0"; other keys an error); api/track/getLocalTrack answers the
 * link a device's rand code names (a code of 6 to 32 letters or digits; other codes an error) and
 * api/track/reportLocalTrack records a code reported. The WeChat binding these pages ask for is WebApi's api/user/bindWechat.
 */
package server;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;

public class BindApi {

    /** The tasks: key → {title, points}. */
    private static final Map<String, String[]> TASKS = new LinkedHashMap<>();

    static {
        TASKS.put("daily_msg", new String[]{"查看消息", "5"});
        TASKS.put("daily_share", new String[]{"分享商品", "10"});
        TASKS.put("daily_copy", new String[]{"复制商品", "5"});
    }

    private final AppServer server;
    /** The tasks done, as "user_id/key/date". */
    public final Set<String> tasksDone = ConcurrentHashMap.newKeySet();
    /** The rand codes reported, as {code, src}. */
    public final List<String[]> reportedCodes = new CopyOnWriteArrayList<>();

    BindApi(AppServer server) {
        this.server = server;
        server.routes.put("api/integral/doTask", this::doTask);
        server.routes.put("api/track/getLocalTrack", this::getLocalTrack);
        server.routes.put("api/track/reportLocalTrack", request -> {
            String code = randCode(request);
            reportedCodes.add(new String[]{code, request.required("src")});
            return new JsonObject();
        });
    }

    public void reset() {
        tasksDone.clear();
        reportedCodes.clear();
    }

    private Object doTask(AppServer.Request request) throws AppServer.ApiException {
        JsonObject user = request.user();
        String key = request.required("key");
        String[] task = TASKS.get(key);
        if (task == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "任务不存在");
        }
        boolean first = tasksDone.add(user.get("user_id").getAsString() + "/" + key + "/" + LocalDate.now());
        JsonObject data = new JsonObject();
        data.addProperty("title", task[0]);
        data.addProperty("score", first ? task[1] : "0");
        data.addProperty("custom_unit", "积分");
        if (first) {
            synchronized (user) {
                int credit = user.has("credit") ? user.get("credit").getAsInt() : 0;
                user.addProperty("credit", credit + Integer.parseInt(task[1]));
            }
        }
        return data;
    }

    private Object getLocalTrack(AppServer.Request request) throws AppServer.ApiException {
        String code = randCode(request);
        request.required("src");
        JsonObject data = new JsonObject();
        data.addProperty("data", server.url() + "h5/links.html?code=" + code);
        return data;
    }

    private static String randCode(AppServer.Request request) throws AppServer.ApiException {
        String code = request.required("code");
        if (!code.matches("[A-Za-z0-9]{6,32}")) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "随机码格式错误");
        }
        return code;
    }
}
