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

    // Custom pages and the Douyin ranking

    /**
     * 自定义页面配置：hash 为当前配置的 hash，未变时 hasdata 为 0；source 1 为独立页面
     */
    @FormUrlEncoded
    @POST("api/index/customAppCfg")
    Call<String> getCustomAppCfg(@Field("page_id") String page_id, @Field("hash") String hash, @Field("source") int source);

    /**
     * 自定义页面商品，extend_type 为商品来源，分页
     */
    @FormUrlEncoded
    @POST("api/goods/customGoodsList")
    Call<String> getCustomGoodsList(@Field("extend_type") int extend_type, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 我的店铺，分页
     */
    @FormUrlEncoded
    @POST("api/shop/myList")
    Call<String> getMyShopList(@Field("page") int page);

    /**
     * 抖券商品，cate_id 0 为全部，分页
     */
    @FormUrlEncoded
    @POST("api/douquan/list")
    Call<String> getDouQuanList(@Field("cate_id") int cate_id, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 抖音热销榜：rank_type 1 实时，4 全天，3 七日，2 三十日，分页
     */
    @FormUrlEncoded
    @POST("api/douyin/hotRank")
    Call<String> getDyHotRankList(@Field("rank_type") int rank_type, @Field("page") int page, @Field("pagesize") int pagesize);
    // ---- goods search, goods detail, comments and the help page ----

    /**
     * 商品全部评论
     */
    @FormUrlEncoded
    @POST("api/goods/commentList")
    Call<String> getGoodsCommentList(@Field("origin_id") String origin_id);

    /**
     * 代理帮助说明
     */
    @FormUrlEncoded
    @POST("api/agent/helper")
    Call<String> getAgentHelper(@Field("empty") String empty);

    /**
     * 新版商品详情
     */
    @FormUrlEncoded
    @POST("api/goods/newGoodsDetail")
    Call<String> getNewGoodsDetail(@Field("id") String id);

    /**
     * 商品收藏状态
     */
    @FormUrlEncoded
    @POST("api/goods/collectState")
    Call<String> getCollectState(@Field("origin_id") String origin_id, @Field("type") int type);

    /**
     * 收藏 (purpose 1) 或取消收藏 (0) 商品
     */
    @FormUrlEncoded
    @POST("api/goods/collect")
    Call<String> collectGoods(@Field("purpose") int purpose, @Field("is_custom") int is_custom, @Field("origin_id") String origin_id,
                              @Field("type") int type, @Field("goods_sign") String goods_sign, @Field("search_id") String search_id);

    /**
     * 商品详情里的链接转链
     */
    @FormUrlEncoded
    @POST("api/goods/singleUrl")
    Call<String> getSingleUrl(@Field("type") int type, @Field("url") String url);

    /**
     * 全网搜索
     */
    @FormUrlEncoded
    @POST("api/search/all")
    Call<String> searchAllCommodity(@Field("keyword") String keyword, @Field("is_coupon") int is_coupon, @Field("request_id") String request_id);

    /**
     * 淘宝搜索：价格区间、店铺类型 (1 全部, 2 天猫)、包邮
     */
    @FormUrlEncoded
    @POST("api/search/taobao")
    Call<String> searchTaobaoCommodity(@Field("keyword") String keyword, @Field("sort") int sort, @Field("platform") String platform, @Field("page") int page, @Field("is_coupon") int is_coupon, @Field("is_overseas") int is_overseas, @Field("start_price") String start_price, @Field("end_price") String end_price, @Field("shop_type") int shop_type, @Field("free_shipment") int free_shipment, @Field("request_id") String request_id, @Field("version") int version);

    /**
     * 京东搜索：owner g 为自营；is_coupon 1 有券, 2 全部
     */
    @FormUrlEncoded
    @POST("api/search/jd")
    Call<String> searchJdCommodity(@Field("request_id") String request_id, @Field("owner") String owner, @Field("keyword") String keyword, @Field("sort") int sort, @Field("page") int page, @Field("is_coupon") int is_coupon, @Field("is_pg") int is_pg, @Field("is_hot") int is_hot);

    /**
     * 拼多多搜索：activity_tags 7 为百亿补贴
     */
    @FormUrlEncoded
    @POST("api/search/pdd")
    Call<String> searchPddCommodity(@Field("request_id") String request_id, @Field("activity_tags") String activity_tags, @Field("keyword") String keyword, @Field("sort") int sort, @Field("page") int page, @Field("is_coupon") int is_coupon, @Field("is_brand") int is_brand);

    /**
     * 唯品会搜索
     */
    @FormUrlEncoded
    @POST("api/search/vip")
    Call<String> searchVipCommodity(@Field("request_id") String request_id, @Field("keyword") String keyword, @Field("sort") int sort, @Field("page") int page);

    /**
     * 考拉搜索
     */
    @FormUrlEncoded
    @POST("api/search/kaola")
    Call<String> searchKaolaCommodity(@Field("request_id") String request_id, @Field("keyword") String keyword, @Field("sort") int sort, @Field("order") int order, @Field("skip_no_commission") int skip_no_commission, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 苏宁搜索
     */
    @FormUrlEncoded
    @POST("api/search/suning")
    Call<String> searchSuningCommodity(@Field("request_id") String request_id, @Field("keyword") String keyword, @Field("sort") int sort, @Field("is_coupon") int is_coupon, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 快手搜索：request_id 接着上一页
     */
    @FormUrlEncoded
    @POST("api/search/kuaishou")
    Call<String> searchKuaishouCommodity(@Field("keyword") String keyword, @Field("sort") int sort, @Field("pagesize") int pagesize, @Field("request_id") String request_id);

    /**
     * 抖音搜索：request_id 接着上一页
     */
    @FormUrlEncoded
    @POST("api/search/douyin")
    Call<String> searchDouyinCommodity(@Field("keyword") String keyword, @Field("sort") int sort, @Field("pagesize") int pagesize, @Field("request_id") String request_id);
    // The app's own shop: search, goods by type, store, goods detail, cart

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

    // ==== 唤醒会员 ====

    /**
     * The wake filters: member states and day counts.
     */
    @FormUrlEncoded
    @POST("api/wake/filters")
    Call<String> getWakeFilters(@Field("empty") String empty);

    /**
     * The members the filter (key, value days) matches, paged.
     */
    @FormUrlEncoded
    @POST("api/wake/users")
    Call<String> getWakeUsers(@Field("key") String key, @Field("value") int value, @Field("page") int page);

    /**
     * The user's SMS account: price, SMS left, least recharge, packages, pay types.
     */
    @FormUrlEncoded
    @POST("api/wake/smsPackage")
    Call<String> getSmsPackage(@Field("empty") String empty);

    /**
     * The wake SMS templates.
     */
    @FormUrlEncoded
    @POST("api/wake/smsTemplates")
    Call<String> getSmsTemplates(@Field("empty") String empty);

    /**
     * Buys count SMS for money by pay_type (wxpay, alipay, remain: the balance, with the pay
     * password's MD5).
     */
    @FormUrlEncoded
    @POST("api/wake/rechargeSms")
    Call<String> rechargeSms(@Field("count") String count, @Field("money") String money, @Field("pay_type") String pay_type,
                             @Field("pay_pwd") String pay_pwd);

    /**
     * Sends the template to the members the filter matches, one SMS each.
     */
    @FormUrlEncoded
    @POST("api/wake/sendSms")
    Call<String> sendWakeSms(@Field("key") String key, @Field("value") String value, @Field("tpl_id") String tpl_id);

    // ==== 收货地址 ====

    /**
     * 收货地址列表
     */
    @FormUrlEncoded
    @POST("api/address/list")
    Call<String> getAddressList(@Field("keyword") String keyword);

    /**
     * 地区列表：pid 0 为省
     */
    @FormUrlEncoded
    @POST("api/address/region")
    Call<String> getAddressList(@Field("pid") int pid);

    /**
     * 新增（id 为空）或修改收货地址
     */
    @FormUrlEncoded
    @POST("api/address/save")
    Call<String> saveAddress(@Field("id") String id, @Field("consigner") String consigner, @Field("mobile") String mobile,
                             @Field("province_id") int province_id, @Field("province") String province,
                             @Field("city_id") int city_id, @Field("city") String city,
                             @Field("district_id") int district_id, @Field("district") String district,
                             @Field("town_id") int town_id, @Field("town") String town, @Field("address") String address,
                             @Field("lng") String lng, @Field("lat") String lat, @Field("is_default") int is_default, @Field("tag") String tag);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("api/address/delete")
    Call<String> deleteAddress(@Field("id") String id);

    /**
     * 设为默认地址
     */
    @FormUrlEncoded
    @POST("api/address/setDefault")
    Call<String> setDefaultAddress(@Field("id") String id);

    // ==== 购物车 ====

    /**
     * 购物车：各店的商品和失效商品
     */
    @FormUrlEncoded
    @POST("api/shop/cartList")
    Call<String> getCartList(@Field("keyword") String keyword);

    /**
     * 删除购物车商品，cart_ids 以逗号分隔
     */
    @FormUrlEncoded
    @POST("api/shop/deleteCart")
    Call<String> deleteCart(@Field("cart_ids") String cart_ids);

    /**
     * 结算购物车商品
     */
    @FormUrlEncoded
    @POST("api/shop/submitCart")
    Call<String> submitCart(@Field("cart_ids") String cart_ids);

    // ==== 订单 ====

    /**
     * The detail of a live room's goods, shown by the live goods detail (from_type: where it was opened).
     */
    @FormUrlEncoded
    @POST("api/order/liveGoodsDetail")
    Call<String> getLiveGoodsDetail(@Field("goods_id") String goods_id, @Field("from_type") int from_type);

    /**
     * 预览订单：单个商品（goods_id, spec_id, quantity）或购物车商品（cart_ids）
     */
    @FormUrlEncoded
    @POST("api/order/preview")
    Call<String> previewOrder(@Field("anchor_id") String anchor_id, @Field("goods_id") String goods_id, @Field("spec_id") String spec_id,
                              @Field("from_type") int from_type, @Field("quantity") int quantity, @Field("address_id") String address_id,
                              @Field("cart_ids") String cart_ids);

    /**
     * 由预览单创建订单
     */
    @FormUrlEncoded
    @POST("api/order/create")
    Call<String> createOrder(@Field("preview_order_id") String preview_order_id, @Field("remark") String remark);

    /**
     * 订单支付参数
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Call<String> payOrder(@Field("order_id") String order_id, @Field("pay_type") int pay_type, @Field("from") int from);

    /**
     * 订单列表：owner 0 我的订单，1 推广订单；status ""全部 0待付款 1待发货 2待收货
     */
    @FormUrlEncoded
    @POST("api/order/list")
    Call<String> getAliOrderList(@Field("goods_type") int goods_type, @Field("owner") int owner, @Field("is_refund") int is_refund,
                                 @Field("status") String status, @Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/order/cancel")
    Call<String> cancelOrder(@Field("order_sn") String order_sn, @Field("from") int from);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("api/order/delete")
    Call<String> deleteOrder(@Field("order_sn") String order_sn, @Field("from") int from);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("api/order/confirmReceipt")
    Call<String> confirmReceipt(@Field("order_sn") String order_sn, @Field("from") int from);

    /**
     * 订单卡密
     */
    @FormUrlEncoded
    @POST("api/order/cdk")
    Call<String> getOrderCdk(@Field("order_sn") String order_sn);

    /**
     * 申请平台介入
     */
    @FormUrlEncoded
    @POST("api/order/applyThirdIn")
    Call<String> applyThirdIn(@Field("order_sn") String order_sn);

    /**
     * 订单支付状态
     */
    @FormUrlEncoded
    @POST("api/order/payStatus")
    Call<String> getOrderPayStatus(@Field("order_sn") String order_sn, @Field("jump_type") int jump_type);

    /**
     * 售后列表
     */
    @FormUrlEncoded
    @POST("api/order/afterSaleList")
    Call<String> getNewAfterSaleList(@Field("page") int page, @Field("pagesize") int pagesize);

    /**
     * 粉丝订单（自营商城）：status ""全部 1 0 -1
     */
    @FormUrlEncoded
    @POST("api/order/fansList")
    Call<String> getCustomFansOrderList(@Field("status") String status, @Field("page") int page, @Field("pagesize") int pagesize);


    /**
     * A live order's detail: status, refund, countdowns, address, goods, money, numbers, times.
     */
    @FormUrlEncoded
    @POST("api/order/liveDetail")
    Call<String> getAliOrderInfo(@Field("order_id") String order_id);

    /**
     * A shop order's detail: status, refund, intervention, countdowns, receiver, shop, money,
     * numbers, times and goods.
     */
    @FormUrlEncoded
    @POST("api/order/customDetail")
    Call<String> getCustomOrderDetails(@Field("order_id") String order_id);

    /**
     * A live order's shipment: carrier, state, bill number, goods picture and steps.
     */
    @FormUrlEncoded
    @POST("api/logistics/liveInfo")
    Call<String> getLogisticsInfo(@Field("order_id") String order_id);

    /**
     * A shop order's parcel (delivery_id, "" the whole order): carrier, state, number and steps.
     */
    @FormUrlEncoded
    @POST("api/logistics/delivery")
    Call<String> getDeliveryLogistics(@Field("order_id") String order_id, @Field("delivery_id") String delivery_id, @Field("type") int type);

    /**
     * A shop order's shipment by the order alone.
     */
    @FormUrlEncoded
    @POST("api/logistics/order")
    Call<String> getOrderLogistics(@Field("order_id") String order_id);

    /**
     * The carriers whose name holds the keyword ("" all).
     */
    @FormUrlEncoded
    @POST("api/logistics/companyList")
    Call<String> getLogisticsCompanyList(@Field("keyword") String keyword);

    // ==== 退款（直播订单、自营订单） ====

    /**
     * 直播订单的退款原因：按货物状态 goods_status
     */
    @FormUrlEncoded
    @POST("api/refund/reasons")
    Call<String> getRefundReasonList(@Field("goods_status") String goods_status, @Field("order_id") String order_id);

    /**
     * 自营订单的退款原因：按货物状态 cargo_status（1 2 3）
     */
    @FormUrlEncoded
    @POST("api/refund/customReasons")
    Call<String> customOrderRefundReasons(@Field("cargo_status") String cargo_status, @Field("order_id") String order_id);

    /**
     * 直播订单申请退款：refund_type refund 仅退款 / returnRefund 退货退款
     */
    @FormUrlEncoded
    @POST("api/refund/apply")
    Call<String> applyRefund(@Field("order_id") String order_id, @Field("refund_type") String refund_type, @Field("reason_id") String reason_id,
                             @Field("describe") String describe, @Field("vouchers") String vouchers, @Field("goods_status") String goods_status);

    /**
     * 自营订单申请或修改退款：refund_type 1 仅退款 2 退货退款；order_goods_id 空为整单
     */
    @FormUrlEncoded
    @POST("api/refund/customApply")
    Call<String> customOrderApplyRefund(@Field("order_id") String order_id, @Field("refund_type") int refund_type, @Field("cargo_status") String cargo_status,
                                        @Field("reason_id") String reason_id, @Field("refund_money") String refund_money, @Field("order_goods_id") String order_goods_id,
                                        @Field("describe") String describe, @Field("vouchers") String vouchers);

    /**
     * 直播订单退款详情
     */
    @FormUrlEncoded
    @POST("api/refund/aliRefundInfo")
    Call<String> getAliOrderRefundInfo(@Field("order_id") String order_id);

    /**
     * 直播订单退款进度
     */
    @FormUrlEncoded
    @POST("api/refund/aliRefundProgress")
    Call<String> getAliOrderRefundProgress(@Field("order_id") String order_id);

    /**
     * 自营订单退款详情（含进度）
     */
    @FormUrlEncoded
    @POST("api/refund/customDetails")
    Call<String> getCustomOrderRefundDetails(@Field("order_id") String order_id);

    /**
     * 撤销退款申请
     */
    @FormUrlEncoded
    @POST("api/refund/cancel")
    Call<String> cancelCustomOrderRefund(@Field("order_id") String order_id);

    /**
     * 售后（新）：退款原因，按货物状态 cargo_status 1未发货 2未收到货 3已收到货
     */
    @FormUrlEncoded
    @POST("api/newRefund/reasons")
    Call<String> getRefundReasons(@Field("cargo_status") String cargo_status);

    /**
     * 售后（新）：订单商品可退运费与商品金额
     */
    @FormUrlEncoded
    @POST("api/newRefund/shippingInfo")
    Call<String> getRefundShippingInfo(@Field("order_goods_id") String order_goods_id);

    /**
     * 售后（新）：申请退款，refund_type 1仅退款 2退货退款，refund_shipping 1退运费
     */
    @FormUrlEncoded
    @POST("api/newRefund/apply")
    Call<String> applyRefund(@Field("order_goods_id") String order_goods_id, @Field("refund_type") int refund_type,
                             @Field("cargo_status") String cargo_status, @Field("reason_id") String reason_id,
                             @Field("refund_money") String refund_money, @Field("refund_num") String refund_num,
                             @Field("refund_shipping") int refund_shipping, @Field("describe") String describe,
                             @Field("vouchers") String vouchers);

    /**
     * 售后（新）：修改退款申请
     */
    @FormUrlEncoded
    @POST("api/newRefund/edit")
    Call<String> editRefund(@Field("order_goods_id") String order_goods_id, @Field("refund_type") int refund_type,
                            @Field("cargo_status") String cargo_status, @Field("reason_id") String reason_id,
                            @Field("refund_money") String refund_money, @Field("refund_num") String refund_num,
                            @Field("refund_shipping") int refund_shipping, @Field("describe") String describe,
                            @Field("vouchers") String vouchers);

    /**
     * 售后（新）：退款详情
     */
    @FormUrlEncoded
    @POST("api/newRefund/detail")
    Call<String> getNewRefundOrderDetail(@Field("order_goods_id") String order_goods_id);

    /**
     * 售后（新）：取消退款
     */
    @FormUrlEncoded
    @POST("api/newRefund/cancel")
    Call<String> cancelNewRefund(@Field("order_goods_id") String order_goods_id);

    /**
     * 售后（新）：申请平台介入
     */
    @FormUrlEncoded
    @POST("api/newRefund/platformIntervene")
    Call<String> applyPlatformIntervention(@Field("order_goods_id") String order_goods_id, @Field("remark") String remark,
                                           @Field("voucher") String voucher);

    /**
     * 售后（新）：提交证明资料
     */
    @FormUrlEncoded
    @POST("api/newRefund/proof")
    Call<String> submitPlatformProof(@Field("order_goods_id") String order_goods_id, @Field("remark") String remark,
                                     @Field("voucher") String voucher);
    /**
     * 个人中心角标广告
     */
    @FormUrlEncoded
    @POST("api/mine/userCenterAd")
    Call<String> getUserCenterAd(@Field("empty") String empty);

    /**
     * 活动弹框（active_local 2：我的页）
     */
    @FormUrlEncoded
    @POST("api/mine/activityInfo")
    Call<String> getActivityInfo(@Field("type") int type);

    /**
     * 是否已加入社群
     */
    @FormUrlEncoded
    @POST("api/mine/checkJoinCorps")
    Call<String> checkJoinCorps(@Field("empty") String empty);

    /**
     * 社群提醒配置
     */
    @FormUrlEncoded
    @POST("api/mine/corpsCfg")
    Call<String> getCorpsCfg(@Field("empty") String empty);

    /**
     * 我的页配置：hash 与服务器相同时 hasdata 0
     */
    @FormUrlEncoded
    @POST("api/mine/pageConfig")
    Call<String> getMinePageConfig(@Field("hash") String hash, @Field("cfg_param") String cfgParam);

    /**
     * 我的页收益栏
     */
    @FormUrlEncoded
    @POST("api/mine/personEarnings")
    Call<String> getPersonEarnings(@Field("today") int today, @Field("month") int month, @Field("last_month") int lastMonth);

    /**
     * 余额明细（分页）
     */
    @FormUrlEncoded
    @POST("api/mine/balanceList")
    Call<String> getBalanceList(@Field("page") int page);

    /**
     * 提现记录（分页）
     */
    @FormUrlEncoded
    @POST("api/mine/withdrawList")
    Call<String> getWithDrawList(@Field("page") int page);
    /**
     * 订单中心配置：菜单（各平台）与找回订单开关
     */
    @FormUrlEncoded
    @POST("api/order_center/config")
    Call<String> getOrderConfig(@Field("empty") String empty);

    /**
     * 我的订单：status 0全部 1已结算 2已付款 3已失效 4已收货；platform_type 0 全部平台；order_sn 订单号或商品标题；order_time 时间段
     */
    @FormUrlEncoded
    @POST("api/order_center/personalList")
    Call<String> getPersonalOrderList(@Field("status") String status, @Field("page") int page, @Field("platform_type") int platform_type,
                                      @Field("order_sn") String order_sn, @Field("order_time") String order_time);

    /**
     * 团队订单：参数同我的订单
     */
    @FormUrlEncoded
    @POST("api/order_center/teamList")
    Call<String> getTeamOrderList(@Field("status") String status, @Field("page") int page, @Field("platform_type") int platform_type,
                                  @Field("order_sn") String order_sn, @Field("order_time") String order_time);

    /**
     * 团队首页：上级与各时间段新增粉丝数
     */
    @FormUrlEncoded
    @POST("api/fans/index")
    Call<String> getNewFansIndex(@Field("empty") String empty);

    /**
     * 直属粉丝数
     */
    @FormUrlEncoded
    @POST("api/fans/oneLevel")
    Call<String> getFansOneLevel(@Field("empty") String empty);

    /**
     * 间接粉丝数
     */
    @FormUrlEncoded
    @POST("api/fans/twoLevel")
    Call<String> getFansTwoLevel(@Field("empty") String empty);

    /**
     * 更多层级粉丝数
     */
    @FormUrlEncoded
    @POST("api/fans/moreLevel")
    Call<String> getFansMoreLevel(@Field("empty") String empty);

    /**
     * 会员等级
     */
    @FormUrlEncoded
    @POST("api/fans/allLevel")
    Call<String> getFansAllLevel(@Field("empty") String empty);

    /**
     * 时间段内的粉丝数据：group_type today yesterday seven thirty
     */
    @FormUrlEncoded
    @POST("api/fans/userData")
    Call<String> getFansUserData(@Field("group_type") String group_type);

    /**
     * 粉丝列表：hi_type 层级，keyword 搜索，time 时间段，uid 谁的粉丝，level 等级，user_type 1有效 2活跃
     */
    @FormUrlEncoded
    @POST("api/fans/list")
    Call<String> getNewFansList(@Field("hi_type") String hi_type, @Field("keyword") String keyword, @Field("time") String time,
                                @Field("uid") String uid, @Field("level") String level, @Field("user_type") String user_type,
                                @Field("page") int page);

    /**
     * 填写微信号
     */
    @FormUrlEncoded
    @POST("api/fans/updateWechatId")
    Call<String> updateWechatId(@Field("wechat_id") String wechat_id);
    /**
     * 完成积分任务 (key: daily_msg, daily_share, daily_copy)
     */
    @FormUrlEncoded
    @POST("api/integral/doTask")
    Call<String> doIntegralTask(@Field("key") String key);

    /**
     * 设备随机码对应的链接
     */
    @FormUrlEncoded
    @POST("api/track/getLocalTrack")
    Call<String> getLocalTrack(@Field("code") String code, @Field("src") String src);

    /**
     * 上报设备随机码
     */
    @FormUrlEncoded
    @POST("api/track/reportLocalTrack")
    Call<String> reportLocalTrack(@Field("code") String code, @Field("src") String src, @Field("device") String device, @Field("remark") String remark);

    /**
     * 填写退货物流（直播订单，无手机号）
     */
    @FormUrlEncoded
    @POST("api/refund/returnLogistics")
    Call<String> submitRefundLogistics(@Field("order_id") String order_id, @Field("company_no") String company_no, @Field("logistics_no") String logistics_no,
                                       @Field("remark") String remark, @Field("vouchers") String vouchers);

    /**
     * 填写退货物流（自营订单，手机号 Base64）
     */
    @FormUrlEncoded
    @POST("api/refund/returnLogistics")
    Call<String> submitRefundLogistics(@Field("order_id") String order_id, @Field("company_no") String company_no, @Field("logistics_no") String logistics_no,
                                       @Field("mobile") String mobile, @Field("remark") String remark, @Field("vouchers") String vouchers);
}
