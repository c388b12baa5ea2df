/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface; each method only describes a
 * request. A Retrofit instance turns the interface into a proxy whose methods build a Call without
 * sending anything. The caller sends it with execute or enqueue, and a Call runs once unless
 * cloned. Most methods post form-encoded fields to a path resolved against the instance's base
 * URL. They return the body as a raw String, so the caller does all parsing, and the Retrofit
 * instance must carry a converter that can produce String.
 */
package com.belrovio.util.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface abhsBaseNetApi {

    @FormUrlEncoded
    @POST("api/adunion/kuaishouAdList")
    Call<String> getKuaishouAdList(
            @Field("empty") String empty
    );


    @POST("api/common/uploadnew")
    Call<String> uploadFile(
        @Body RequestBody file
    );

    @FormUrlEncoded
    @POST("api/user/getAuthCode")
    Call<String> getAuthCode(
        @Field("empty") String empty
    );


    @FormUrlEncoded
    @POST("api/taolijin/cashGiftGoodsInfo")
    Call<String> getCashGiftGoodsInfo(
            @Field("origin_id") String origin_id
    );


    @FormUrlEncoded
    @POST("api/live_user/getAnchorInfo")
    Call<String> getAnchorInfo(
            @Field("anchor_user_id") String anchor_user_id
    );


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, while checkVersion uses a relative path with the same name. With a base path
     * of /app/, this call reaches /api/index/versionCompare and checkVersion reaches
     * /app/api/index/versionCompare.
     */
    @FormUrlEncoded
    @POST("/api/index/versionCompare")
    Call<String> compareVersion(
            @Field("empty") String empty
    );

    @FormUrlEncoded
    @POST("api/live_user/getInfo")
    Call<String> getLiveUserInfo(
            @Field("empty") String empty
    );

    @FormUrlEncoded
    @POST("api/index/cert")
    Call<String> checkDomainCert(
        @Field("domain") String domain
    );

    /**
     * Int fields are sent as their decimal text, and fields follow parameter order. For example,
     * file_id "abc" with type 2 encodes as file_id=abc&type=2.
     */
    @FormUrlEncoded
    @POST("api/live_vod/getVodInfo")
    Call<String> getVodInfo(
            @Field("file_id") String file_id,@Field("type") int type
    );


    @FormUrlEncoded
    @POST("api/live/createAccount")
    Call<String> createLiveAccount(
            @Field("empty") String empty
    );


    /**
     * Retrofit URL-encodes all three values, so the title and description may hold spaces,
     * ampersands or non-ASCII text without the caller escaping them.
     */
    @FormUrlEncoded
    @POST("api/live_vod/stopLiveRecord")
    Call<String> stopLiveRecord(
            @Field("task_id") String task_id,@Field("title") String title,@Field("des") String des
    );


    @FormUrlEncoded
    @POST("api/live/explainGoods")
    Call<String> explainGoods(
            @Field("goods_id") String goods_id,@Field("type") int type
    );


    @FormUrlEncoded
    @POST("api/suning/goodsInfo")
    Call<String> getSuningGoodsInfo(
            @Field("goodsCode") String goodsCode,@Field("supplierCode") String supplierCode
    );


    /**
     * The caller serializes the goods into one JSON string, and Retrofit sends it as one encoded
     * form value rather than as a JSON request body.
     */
    @FormUrlEncoded
    @POST("api/live/addRoomGoods")
    Call<String> addRoomGoods(
            @Field("goods_json") String goods_json
    );

    @FormUrlEncoded
    @POST("api/score_mall/videoScoreConfig")
    Call<String> getVideoScoreConfig(
            @Field("empty") String empty
    );


    /**
     * The form keys come from the annotations exactly as written, so commCode and mertCode keep
     * their camel case on the wire. urlType is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("api/suning/storePromotionUrl")
    Call<String> getSuningStorePromotionUrl(
            @Field("commCode") String commCode, @Field("mertCode") String mertCode, @Field("urlType") int urlType
    );

    /**
     * Twelve fields are posted in parameter order. The ten Strings are dropped when null, but
     * need_short_url and need_tbk_pwd are ints and are always sent. For example, 1 and 0 give
     * need_short_url=1&need_tbk_pwd=0.
     */
    @FormUrlEncoded
    @POST("api/goods/GetTaobaoUrl")
    Call<String> getTaobaoUrl(
            @Field("biz_scene_id") String biz_scene_id,
            @Field("promotion_type") String promotion_type,
            @Field("num_iid") String num_iid,
            @Field("model") String model,
            @Field("is_custom") String is_custom,
            @Field("is_disc") String is_disc,
            @Field("activityId") String activityId,
            @Field("need_short_url") int need_short_url,
            @Field("need_tbk_pwd") int need_tbk_pwd,
            @Field("title") String title,
            @Field("image") String image,
            @Field("forceUpdate") String forceUpdate);

    /**
     * 拼多多频道商品列表
     */
    @FormUrlEncoded
    @POST("api/topic_activity/getPddChannelGoodsList")
    Call<String> getPddChannelGoodsList(@Field("page") int page, @Field("channel_type") int channel_type, @Field("request_id") String request_id, @Field("goods_sign_list") String goods_sign_list);



    /**
     * 抖音转链
     */
    @FormUrlEncoded
    @POST("api/douyin/getUrl")
    Call<String> getDouyinUrl(@Field("originId") String originId);


    /**
     * 店铺信息
     */
    @FormUrlEncoded
    @POST("api/kweb_shop/getInfo")
    Call<String> getKwebShopInfo(@Field("empty") String empty);


    /**
     * 取消收藏商品
     */
    @FormUrlEncoded
    @POST("api/live_user/unCollectGoods")
    Call<String> unCollectGoods(@Field("type") int type, @Field("goods_id") String goods_id);


    /**
     * 直播间机器人列表
     */
    @FormUrlEncoded
    @POST("api/live/getRobotList")
    Call<String> getRobotList(@Field("room_nid") String room_nid);


    /**
     * 获取应用扩展配置
     */
    @FormUrlEncoded
    @POST("api/index/appextend")
    Call<String> getAppExtend(@Field("empty") String empty);


    /**
     * 快手商品信息
     */
    @FormUrlEncoded
    @POST("api/kuaishou/getGoodsInfo")
    Call<String> getKuaishouGoodsInfo(@Field("originId") String originId);


    /**
     * 商品链接转换
     */
    @FormUrlEncoded
    @POST("api/goods/linkConvert")
    Call<String> convertLink(@Field("content") String content);


    /**
     * kb 商品列表
     */
    @FormUrlEncoded
    @POST("api/kb/goodsList")
    Call<String> getKbGoodsList(@Field("settle_type") int settleType);


    /**
     * 获取收藏商品列表
     */
    @FormUrlEncoded
    @POST("api/live_user/collectGoodsList")
    Call<String> getCollectGoodsList(@Field("page") int page, @Field("pagesize") int pageSize);


    /**
     * 快手转链
     */
    @FormUrlEncoded
    @POST("api/kuaishou/getUrl")
    Call<String> getKuaishouUrl(@Field("linkCarrierId") String linkCarrierId,@Field("genPoster") int genPoster);


    /**
     * 结束直播
     */
    @FormUrlEncoded
    @POST("api/live/endLive")
    Call<String> endLive(@Field("empty") String empty);


    /**
     * 直播间商品列表
     */
    @FormUrlEncoded
    @POST("api/live/getRoomGoodsList")
    Call<String> getRoomGoodsList(@Field("room_nid") String room_nid);


    /**
     * 剪切板识别
     */
    @FormUrlEncoded
    @POST("api/index/shearPlate")
    Call<String> shearPlate(@Field("keywords") String keywords,@Field("predict") int predict);


    /**
     * 校验更新
     */
    @FormUrlEncoded
    @POST("api/index/versionCompare")
    Call<String> checkVersion(@Field("empty") String empty);


    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("api/live_user/follow")
    Call<String> followUser(@Field("user_id") String user_id);


    /**
     * 考拉商品信息
     */
    @FormUrlEncoded
    @POST("api/kaola/getGoodsInfo")
    Call<String> getKaolaGoodsInfo(@Field("goodsId") String goodsId);


    @FormUrlEncoded
    @POST("api/user/checkBeian")
    Call<String> checkBeian(
            @Field("union_type") String union_type
    );

    @FormUrlEncoded
    @POST("api/pwd_reward/cfg")
    Call<String> getPwdRewardConfig(
            @Field("empty") String empty
    );

    @FormUrlEncoded
    @POST("api/goods/paiLiTaoUrl")
    Call<String> getPaiLiTaoUrl(
            @Field("type") int type
    );

    @Streaming
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String url);


    /**
     * forceUpdate is a String, so passing null leaves it out of the form rather than sending a
     * value.
     */
    @FormUrlEncoded
    @POST("api/goods/GetJdUrl")
    Call<String> getJdUrl(
            @Field("id") String id,
            @Field("url") String url
            , @Field("forceUpdate") String forceUpdate
    );


    @FormUrlEncoded
    @POST("api/user/cleanOtherAlias")
    Call<String> cleanOtherAlias(
            @Field("registration_id") String registration_id
    );


    /**
     * Takes the same single JSON-string field name, goods_json, as addRoomGoods, so the caller
     * builds both payloads the same way.
     */
    @FormUrlEncoded
    @POST("api/live/deleteRoomGoods")
    Call<String> deleteRoomGoods(
            @Field("goods_json") String goods_json
    );

    @FormUrlEncoded
    @POST("api/taolijin/cashGiftCfg")
    Call<String> getCashGiftConfig(
            @Field("empty") String empty
    );


    /**
     * code is an int and is always present. Any of the four String fields can be left out by
     * passing null, for example ext_data when there is nothing extra.
     */
    @FormUrlEncoded
    @POST("api/demo/jump")
    Call<String> jumpDemo(@Field("code") int code, @Field("type") String type, @Field("page") String page, @Field("page_name") String page_name, @Field("ext_data") String ext_data
    );

    @FormUrlEncoded
    @POST("api/goods/PddGoodsInfoNew")
    Call<String> getPddGoodsInfo(
            @Field("id") String id,
            @Field("search_id") String search_id
    );


    /**
     * 淘系商品详情
     */
    @FormUrlEncoded
    @POST("api/goods/getTaobaoGoodsInfo")
    Call<String> getTaobaoGoodsInfo(
            @Field("num_iid") String num_iid,
            @Field("model") String model,
            @Field("is_custom") String is_custom,
            @Field("is_disc") String is_disc,
            @Field("activityId") String activityId,
            @Field("forceUpdate") String forceUpdate
    );

    @FormUrlEncoded
    @POST("api/user/withdrawCfg")
    Call<String> getWithdrawConfig(
            @Field("empty") String empty
    );


    /**
     * 店铺商品列表
     */
    @FormUrlEncoded
    @POST("api/live_user/shopGoodsList")
    Call<String> getShopGoodsList(@Field("subject") String subject, @Field("page") int page, @Field("pagesize") int pagesize);


    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("api/live_user/unFollow")
    Call<String> unfollowUser(@Field("user_id") String user_id);


    /**
     * 直播间取消讲解
     */
    @FormUrlEncoded
    @POST("api/live/unExplainGoods")
    Call<String> unExplainGoods(@Field("goods_id") String goods_id, @Field("type") int type);


    @FormUrlEncoded
    @POST("api/adunion/switchList")
    Call<String> getSwitchList(
            @Field("empty") String empty
    );



    /**
     * multi_group and self are ints and cannot be omitted. In the form they follow search_id and
     * id, in that order.
     */
    @FormUrlEncoded
    @POST("api/goods/GetPddUrl")
    Call<String> getPddUrl(
            @Field("search_id") String search_id,
            @Field("id") String id,
            @Field("multi_group") int multi_group,
            @Field("self") int self
    );

    /**
     * The Java parameter is named goods_id, but the key on the wire is origin_id, taken from the
     * annotation. Passing "123" encodes origin_id=123. getVipUrl maps its parameter the same way.
     */
    @FormUrlEncoded
    @POST("api/goods/vipGoodsInfo")
    Call<String> getVipGoodsInfo(
        @Field("origin_id") String goods_id
    );


    /**
     * 收藏商品
     */
    @FormUrlEncoded
    @POST("api/live_user/collectGoods")
    Call<String> collectGoods(@Field("goods_id") String goods_id, @Field("type") int type);


    /**
     * 分享图片
     */
    @FormUrlEncoded
    @POST("api/live_user/sharePic")
    Call<String> shareLivePic(@Field("type") int type,@Field("room_nid") String room_nid,@Field("file_id") String file_id);

    /**
     * gid is sent under the key id. couponUrl is URL-encoded, so a full link with its own query
     * string, such as a=1&b=2, arrives as one value instead of splitting into extra fields.
     */
    @FormUrlEncoded
    @POST("api/goods/JdGoodsInfoNew")
    Call<String> getJdGoodsInfo(@Field("id") String gid,@Field("couponUrl") String couponUrl,
                                @Field("is_custom") String is_custom,@Field("forceUpdate") String forceUpdate);




    @FormUrlEncoded
    @POST("api/adunion/getAdListNew")
    Call<String> getAdListNew(
            @Field("ad_type") String ad_type
    );


    @FormUrlEncoded
    @POST("api/live/watchLive")
    Call<String> watchLive(
        @Field("room_nid") String room_nid
    );


    /**
     * Same annotations and signature as downloadFileByUrl, so the streaming and URL rules noted
     * there apply here too.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadStreamByUrl(@Url String url);

    /**
     * 抖音商品详情
     */
    @FormUrlEncoded
    @POST("api/douyin/getGoodsInfo")
    Call<String> getDouyinGoodsInfo(@Field("origin_id") String originId);


    @FormUrlEncoded
    @POST("api/live_vod/signature")
    Call<String> getVodSignature(
            @Field("empty") String empty
    );



    @FormUrlEncoded
    @POST("api/adunion/adList")
    Call<String> getAdList(
            @Field("empty") String empty
    );


    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("api/live_user/goodsList")
    Call<String> getLiveUserGoodsList(@Field("subject") String subject, @Field("is_video") int is_video,@Field("is_live") int is_live, @Field("page") int page, @Field("pagesize") int pagesize);


    /**
     * Sends four String fields in the order access_token, expires_in, taobao_user_id,
     * taobao_user_nick. expires_in is typed as text, so the caller turns any number into a String
     * before calling.
     */
    @FormUrlEncoded
    @POST("api/user/beian")
    Call<String> bindBeian(
            @Field("access_token") String access_token,
            @Field("expires_in") String expires_in,
            @Field("taobao_user_id") String taobao_user_id,
            @Field("taobao_user_nick") String taobao_user_nick
    );

    @FormUrlEncoded
    @POST("api/adunion/concealAdPercent")
    Call<String> concealAdPercent(
            @Field("empty") String empty
    );




    @FormUrlEncoded
    @POST("api/adunion/pangolinAdList")
    Call<String> getPangolinAdList(
            @Field("empty") String empty
    );

    @FormUrlEncoded
    @POST("api/score_mall/videoScoreEnd")
    Call<String> endVideoScore(
            @Field("empty") String empty
    );


    /**
     * goods_ids is one String, so the caller joins several ids into a single value. goods_type is
     * an int and is always sent, after the six String fields.
     */
    @FormUrlEncoded
    @POST("api/live_vod/addVodInfo")
    Call<String> addVodInfo(
            @Field("file_id") String file_id,
            @Field("name") String name,
            @Field("description") String description,
            @Field("cover_image") String cover_image,
            @Field("url") String url,
            @Field("goods_ids") String goods_ids,
            @Field("goods_type") int goods_type
    );

    /**
     * msg is free text and is URL-encoded with the other fields. type is an int, so it is present
     * even when id or anchor_user_id is null and dropped.
     */
    @FormUrlEncoded
    @POST("api/live_user/report")
    Call<String> reportLiveUser(
            @Field("type") int type,
            @Field("id") String id,
            @Field("anchor_user_id") String anchor_user_id,
            @Field("msg") String msg
    );

    @FormUrlEncoded
    @POST("api/goods/vipGetUrl")
    Call<String> getVipUrl(
            @Field("origin_id") String goods_id
    );


    @FormUrlEncoded
    @POST("api/score_mall/videoScoreStart")
    Call<String> startVideoScore(
            @Field("empty") String empty
    );


    /**
     * 搜索商品-以图搜索
     */
    @FormUrlEncoded
    @POST("api/goods/searchGoodsByImage")
    Call<String> searchGoodsByImage(@Field("pic_url") String pic_url, @Field("region") String region, @Field("crop") String crop,@Field("category_id") String category_id, @Field("page") int page, @Field("pagesize") int pagesize);


    @FormUrlEncoded
    @POST("api/customized_text/setting")
    Call<String> getCustomizedTextSetting(
            @Field("empty") String empty
    );

    /**
     * All nineteen values are Strings, including lineno, colno, debug and http_code, so the caller
     * formats numbers and flags as text first. A null entry drops that key, so a log can be sent
     * with only the fields known when the error happened.
     */
    @FormUrlEncoded
    @POST("api/error/addAppErrorLog")
    Call<String> addAppErrorLog(
            @Field("source") String source,
            @Field("lineno") String lineno,
            @Field("colno") String colno,
            @Field("app_name") String app_name,
            @Field("app_version") String app_version,
            @Field("versions_app") String versions_app,
            @Field("device_name") String device_name,
            @Field("system_version") String system_version,
            @Field("debug") String debug,
            @Field("connection_type") String connection_type,
            @Field("operator") String operator,
            @Field("ui_mode") String ui_mode,
            @Field("device_model") String device_model,
            @Field("device_token") String device_token,
            @Field("device_id") String device_id,
            @Field("url") String url,
            @Field("param") String param,
            @Field("msg") String msg,
            @Field("http_code") String http_code
    );

    /**
     * 视频录制配置信息
     */
    @FormUrlEncoded
    @POST("api/live_vod/applyInfo")
    Call<String> getVodApplyInfo(@Field("empty") String empty);


    /**
     * 创建视频录制任务
     */
    @FormUrlEncoded
    @POST("api/live_vod/createLiveRecord")
    Call<String> createLiveRecord(@Field("highlight") int highlight, @Field("start_time") String start_time, @Field("end_time") String end_time);

}
