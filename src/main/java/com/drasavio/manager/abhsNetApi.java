package com.drasavio.manager;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's server calls, in abhsBaseNetApi's form: form posts to api/{module}/{action}, each
 * answering the raw envelope as a String.
 */
public interface abhsNetApi {

    /**
     * 当前用户信息
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Call<String> getUserInfo(@Field("empty") String empty);

    /**
     * 检查用户推广位(PID)，没有则分配一个
     */
    @FormUrlEncoded
    @POST("api/user/checkPid")
    Call<String> checkUserPid(@Field("empty") String empty);

    /**
     * 外链页面可见的用户信息
     */
    @FormUrlEncoded
    @POST("api/user/outLinkUserInfo")
    Call<String> getOutLinkUserInfo(@Field("empty") String empty);

    /**
     * 默认收货地址
     */
    @FormUrlEncoded
    @POST("api/address/getDefault")
    Call<String> getDefaultAddress(@Field("empty") String empty);

    /**
     * 按别名取外链
     */
    @FormUrlEncoded
    @POST("api/outer_link/getByAlias")
    Call<String> getOuterLinkByAlias(@Field("alias") String alias);

    /**
     * 全局的状态和信息检测
     */
    @FormUrlEncoded
    @POST("api/index/checkAppInfo")
    Call<String> checkAppInfo(@Field("empty") String empty);

    /**
     * 导师微信
     */
    @FormUrlEncoded
    @POST("api/user/mentorWechat")
    Call<String> getMentorWechat(@Field("empty") String empty);

    /**
     * 大淘客商品对应的淘宝商品
     */
    @FormUrlEncoded
    @POST("api/dataoke/goodsInfo")
    Call<String> getDataokeGoodsInfo(@Field("id") String id);

    /**
     * 活动链接；type 为平台类型
     */
    @FormUrlEncoded
    @POST("api/activity/getLink")
    Call<String> getTbActivitiesLink(@Field("activities_id") String activities_id, @Field("type") int type);

    /**
     * 识别商品链接
     */
    @FormUrlEncoded
    @POST("api/hook/matchUrl")
    Call<String> matchHookUrl(@Field("url") String url);

    /**
     * 拼多多百亿补贴活动信息与推广链接；type 1 短链，2 小程序
     */
    @FormUrlEncoded
    @POST("api/pinduoduo/btActivityInfo")
    Call<String> getPddBTActivityInfo(@Field("activity_data") String activity_data, @Field("type") int type);

    /**
     * 短链的分享海报
     */
    @FormUrlEncoded
    @POST("api/share/platformShortUrl")
    Call<String> getPlatformShortUrl(@Field("type") int type, @Field("short_url") String short_url, @Field("main_img") String main_img);

    /**
     * 商品详情弹幕
     */
    @FormUrlEncoded
    @POST("api/goods/bulletScreen")
    Call<String> getBulletScreen(@Field("empty") String empty);

    /**
     * 修改用户资料；空值不修改
     */
    @FormUrlEncoded
    @POST("api/user/updateInfo")
    Call<String> updateUserInfo(@Field("avatar") String avatar, @Field("nickname") String nickname,
                                @Field("gender") String gender, @Field("birthday") String birthday,
                                @Field("wechat_id") String wechat_id);

    /**
     * 绑定微信；wx_info 为 abhsWxUtils.buildWxUserJson 的 JSON
     */
    @FormUrlEncoded
    @POST("api/user/bindWechat")
    Call<String> bindWechat(@Field("wx_info") String wx_info);

    /**
     * 首页模板：token 为当前模板的 hash，未变时 hasdata 为 0
     */
    @FormUrlEncoded
    @POST("api/index/appTemplate")
    Call<String> getAppTemplate(@Field("token") String token);

    /**
     * 拍照搜索（识图）配置
     */
    @FormUrlEncoded
    @POST("api/index/tbSearchImgCfg")
    Call<String> getTbSearchImgCfg(@Field("empty") String empty);

    /**
     * 首页底部通知，type 为通知的位置
     */
    @FormUrlEncoded
    @POST("api/index/bottomNotice")
    Call<String> getBottomNotice(@Field("type") String type);

    /**
     * 首页悬浮广告
     */
    @FormUrlEncoded
    @POST("api/index/adInfo")
    Call<String> getAdInfo(@Field("empty") String empty);

    /**
     * 首页底部自定义分类 tab
     */
    @FormUrlEncoded
    @POST("api/index/homeBottomTab")
    Call<String> getHomeBottomTab(@Field("empty") String empty);

    /**
     * 首页 tab：主题页和商品分类
     */
    @FormUrlEncoded
    @POST("api/goods/classify")
    Call<String> getCommodityClassify(@Field("empty") String empty);

    /**
     * 板块商品，分页
     */
    @FormUrlEncoded
    @POST("api/goods/plateList")
    Call<String> getPlateCommodityList(@Field("plate_id") int plate_id, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 分类新品，分页
     */
    @FormUrlEncoded
    @POST("api/goods/newGoodsList")
    Call<String> getNewGoodsList(@Field("cate_id") String cate_id, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 精选店铺，分页
     */
    @FormUrlEncoded
    @POST("api/shop/list")
    Call<String> getShopList(@Field("page") int page);

    // The app's own shop (issue 10): search, goods by type, store, goods detail, cart

    /**
     * 商城热搜词
     */
    @FormUrlEncoded
    @POST("api/shop/hotKeywords")
    Call<String> getHotKeywords(@Field("type") int type);

    /**
     * 商城商品：关键词、分类、排序（0 综合，2/2d 销量，3/3d 价格），分页
     */
    @FormUrlEncoded
    @POST("api/shop/goodsList")
    Call<String> customShopGoodsList(@Field("page") int page, @Field("pagesize") int pagesize, @Field("keyword") String keyword,
                                     @Field("type_id") String type_id, @Field("sort") String sort);

    /**
     * 店铺信息和商品，分页
     */
    @FormUrlEncoded
    @POST("api/shop/storeInfo")
    Call<String> getCustomShopStoreInfo(@Field("shop_id") String shop_id, @Field("keyword") String keyword, @Field("page") int page);

    /**
     * 店铺商品，分页
     */
    @FormUrlEncoded
    @POST("api/shop/storeGoods")
    Call<String> getCustomStoreGoods(@Field("shop_id") String shop_id, @Field("keyword") String keyword, @Field("page") int page);

    /**
     * 商城商品详情
     */
    @FormUrlEncoded
    @POST("api/shop/goodsDetail")
    Call<String> getCustomGoodsDetail(@Field("goods_id") String goods_id);

    /**
     * 代理精选设置
     */
    @FormUrlEncoded
    @POST("api/shop/storeConfig")
    Call<String> getCustomStoreConfig(@Field("empty") String empty);

    /**
     * 商品可领的优惠券
     */
    @FormUrlEncoded
    @POST("api/shop/goodsCoupons")
    Call<String> getCustomGoodsCoupons(@Field("shop_id") String shop_id, @Field("goods_id") String goods_id);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/shop/receiveCoupon")
    Call<String> receiveCustomCoupon(@Field("coupon_id") String coupon_id);

    /**
     * 代理上架（show 1）或下架（show 0）商品
     */
    @FormUrlEncoded
    @POST("api/shop/updateShelf")
    Call<String> updateCustomGoodsShelf(@Field("goods_id") String goods_id, @Field("spec_id") String spec_id, @Field("supply_price") String supply_price,
                                        @Field("recommend") String recommend, @Field("show") int show);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("api/shop/addCart")
    Call<String> addToCart(@Field("type") int type, @Field("goods_id") String goods_id, @Field("spec_id") String spec_id,
                           @Field("num") int num, @Field("from_type") int from_type, @Field("anchor_id") String anchor_id);
}
