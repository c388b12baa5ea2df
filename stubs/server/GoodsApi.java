/*
 * Part of the server stand-in (see AppServer): the paths of abhsNetApi that goods search, the
 * goods detail, its comments and the help page call. Comments are kept by goods (origin_id); the
 * keyword tags are counted from the comments that hold each keyword.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoodsApi {

    /** The words the comment tags count. */
    public static final String[] KEYWORDS = {"质量好", "物流快", "性价比高", "包装好"};
    /** The comments by goods origin_id: nick, hotComment, images. */
    public final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();
    /** The partner settlement rules the help page shows. */
    public volatile String partnerSettleRule;

    private final AppServer server;

    GoodsApi(AppServer server) {
        this.server = server;
        reset();
        server.routes.put("api/goods/commentList", this::commentList);
        server.routes.put("api/agent/helper", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("partner_settle_rule_msg", partnerSettleRule);
            return data;
        });
    }

    /** Puts the demo state back. */
    public void reset() {
        partnerSettleRule = "<p>合伙人结算规则：每月25日结算上月佣金。</p>";
        comments.clear();
        List<JsonObject> list = new CopyOnWriteArrayList<>();
        list.add(comment("小明", "质量好，物流快，很满意", 2));
        list.add(comment("阿花", "性价比高，质量好", 1));
        list.add(comment("路人", "还行吧", 0));
        comments.put("311", list);
        comments.put("312", new CopyOnWriteArrayList<>());
    }

    private JsonObject comment(String nick, String text, int pictures) {
        JsonObject comment = new JsonObject();
        comment.addProperty("nick", nick);
        comment.addProperty("hotComment", text);
        JsonArray images = new JsonArray();
        for (int i = 0; i < pictures; i++) {
            images.add(server.url() + "files/home_" + i + ".png");
        }
        comment.add("images", images);
        return comment;
    }

    private Object commentList(AppServer.Request request) throws AppServer.ApiException {
        List<JsonObject> list = comments.get(request.required("origin_id"));
        if (list == null) {
            throw new AppServer.ApiException(AppServer.CODE_BAD_FIELD, "商品不存在");
        }
        JsonArray keywords = new JsonArray();
        for (String word : KEYWORDS) {
            int count = 0;
            for (JsonObject comment : list) {
                count += comment.get("hotComment").getAsString().contains(word) ? 1 : 0;
            }
            if (count > 0) {
                JsonObject keyword = new JsonObject();
                keyword.addProperty("word", word);
                keyword.addProperty("count", count);
                keywords.add(keyword);
            }
        }
        JsonObject data = new JsonObject();
        data.add("comments", server.gson.toJsonTree(list));
        data.add("keywords", keywords);
        return data;
    }
}
