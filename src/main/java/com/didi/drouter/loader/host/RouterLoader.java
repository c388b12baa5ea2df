package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * Fills the route table with one entry per page path. Each entry names its target class only as a
 * string, so the compiler never checks it. Renaming or moving one of these classes breaks only
 * that route, and only when it is used at run time.
 */
public class RouterLoader extends MetaLoader {

    /**
     * The map arrives as a raw type and every value is put in unchecked. Whoever reads it back has
     * to cast values to the type built here.
     */
    @Override
    public void load(Map router) {
        // Each key is the literal "@@$$" followed by the page path, and that path is repeated as
        // the third argument. For example, "@@$$/android/AboutUsPage" pairs with
        // "/android/AboutUsPage". Keep the two in step when adding or editing a route, or the key
        // and the stored path will disagree.
        router.put("@@$$/android/AboutUsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AboutUsPage", "com.drasavio.ui.mine.activity.abhsAboutUsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AccountingCenterPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AccountingCenterPage", "com.drasavio.ui.zongdai.abhsAccountingCenterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AddressListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AddressListPage", "com.drasavio.ui.liveOrder.abhsAddressListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentDataStatisticsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentDataStatisticsPage", "com.drasavio.ui.zongdai.abhsAgentDataStatisticsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentFansCenterPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentFansCenterPage", "com.drasavio.ui.zongdai.abhsAgentFansCenterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentFansPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentFansPage", "com.drasavio.ui.zongdai.abhsAgentFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentOrderPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentOrderPage", "com.drasavio.ui.zongdai.abhsAgentOrderActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AlibcH5Page", RouterMeta.f(RouterMeta.v).d("", "", "/android/AlibcH5Page", "com.drasavio.ui.webview.abhsAlibcLinkH5Activity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AllianceAccountPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AllianceAccountPage", "com.drasavio.ui.zongdai.abhsAllianceAccountActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AnchorCenterPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AnchorCenterPage", "com.drasavio.ui.live.abhsAnchorCenterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/BindPhonePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/BindPhonePage", "com.drasavio.ui.mine.activity.abhsEditPhoneActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/BrandGoodsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/BrandGoodsPage", "com.drasavio.ui.homePage.activity.abhsBandGoodsActivity", null, null, null, 0, 0, false));
        // The path is matched exactly as written, including its spelling. Any caller using this
        // route must send the same string.
        router.put("@@$$/android/BusinessCollegePge", RouterMeta.f(RouterMeta.v).d("", "", "/android/BusinessCollegePge", "com.drasavio.ui.activities.abhsCollegeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/ClassifyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/ClassifyPage", "com.drasavio.ui.classify.abhsHomeClassifyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CollectPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CollectPage", "com.drasavio.ui.mine.activity.abhsMyCollectActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommodityDetailsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommodityDetailsPage", "com.drasavio.ui.homePage.activity.abhsCommodityDetailsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommodityPlatePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommodityPlatePage", "com.drasavio.ui.classify.abhsPlateCommodityTypeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommoditySearchResultPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommoditySearchResultPage", "com.drasavio.ui.homePage.activity.abhsCommoditySearchResultActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommoditySharePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommoditySharePage", "com.drasavio.ui.homePage.activity.abhsCommodityShareActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CrazyBuyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CrazyBuyPage", "com.drasavio.ui.homePage.activity.abhsNewCrazyBuyListActivity2", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopCart", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopCart", "com.drasavio.ui.liveOrder.abhsShoppingCartActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopGoodsDetailsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopGoodsDetailsPage", "com.drasavio.ui.customShop.activity.abhsCustomShopGoodsDetailsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopGoodsTypePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopGoodsTypePage", "com.drasavio.ui.customShop.activity.abhsCustomShopGoodsTypeActivity", null, null, null, 0, 0, false));
        // Several targets in this group lack the prefix most other class names share. The string
        // must match the real class name as it stands, not the naming pattern.
        router.put("@@$$/android/CustomShopGroupSalePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopGroupSalePage", "com.drasavio.ui.customShop.activity.CustomShopGroupActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopLimitSalePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopLimitSalePage", "com.drasavio.ui.customShop.activity.CustomShopPreLimitActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopMinePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopMinePage", "com.drasavio.ui.customShop.activity.abhsCustomShopMineActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopOrderListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopOrderListPage", "com.drasavio.ui.liveOrder.abhsCustomOrderListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopPreSalePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopPreSalePage", "com.drasavio.ui.customShop.activity.CustomShopPreSaleActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopSearchPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopSearchPage", "com.drasavio.ui.customShop.activity.abhsCustomShopSearchActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopSecKillPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopSecKillPage", "com.drasavio.ui.customShop.activity.CSSecKillActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopStorePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopStorePage", "com.drasavio.ui.customShop.activity.abhsCustomShopStoreActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/DouQuanPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/DouQuanPage", "com.drasavio.ui.douyin.abhsDouQuanListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/DouYinRanking", RouterMeta.f(RouterMeta.v).d("", "", "/android/DouYinRanking", "com.drasavio.ui.DYHotSaleActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/DuoMaiShopPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/DuoMaiShopPage", "com.drasavio.ui.slide.abhsDuoMaiShopActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/EarningsReportPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/EarningsReportPage", "com.drasavio.ui.mine.activity.abhsEarningsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/EditPayPwdPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/EditPayPwdPage", "com.drasavio.ui.mine.activity.abhsEditPayPwdActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/ElamaPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/ElamaPage", "com.drasavio.ui.groupBuy.activity.ElemaActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/EyeCollectEditPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/EyeCollectEditPage", "com.drasavio.ui.homePage.activity.abhsCustomEyeEditActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FansListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FansListPage", "com.drasavio.ui.mine.activity.abhsMyFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FeaturePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FeaturePage", "com.drasavio.ui.homePage.activity.abhsFeatureActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FindOrderPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FindOrderPage", "com.drasavio.ui.mine.activity.abhsFindOrderActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FootprintPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FootprintPage", "com.drasavio.ui.mine.activity.abhsMyFootprintActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/H5Page", RouterMeta.f(RouterMeta.v).d("", "", "/android/H5Page", "com.drasavio.ui.webview.abhsApiLinkH5Activity", null, null, null, 0, 0, false));
        router.put("@@$$/android/HomePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/HomePage", "com.drasavio.abhsHomeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/InviteSharePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/InviteSharePage", "com.drasavio.ui.mine.activity.abhsInviteFriendsActivity", null, null, null, 0, 0, false));
        // This target lives outside the com.drasavio packages. The route works only while that
        // class is in the app at run time.
        router.put("@@$$/android/KsContentVideoPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/KsContentVideoPage", "com.hjy.moduletencentad.ui.KsSubAdActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveFansPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveFansPage", "com.drasavio.ui.live.abhsAnchorFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveGoodsDetailsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveGoodsDetailsPage", "com.drasavio.ui.liveOrder.abhsLiveGoodsDetailsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveGoodsSelectPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveGoodsSelectPage", "com.drasavio.ui.live.abhsLiveGoodsSelectActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveMainPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveMainPage", "com.drasavio.ui.live.abhsLiveMainActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveOrderListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveOrderListPage", "com.drasavio.ui.liveOrder.abhsLiveOrderListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LivePersonHomePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LivePersonHomePage", "com.drasavio.ui.live.abhsLivePersonHomeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveRoomPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveRoomPage", "com.drasavio.ui.douyin.abhsLiveRoomActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LoginPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LoginPage", "com.drasavio.ui.user.abhsLoginActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MaterialPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MaterialPage", "com.drasavio.ui.material.abhsHomeMaterialActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MeituanGroupBuyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MeituanGroupBuyPage", "com.drasavio.ui.groupBuy.abhsGroupBuyHomeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MeituanSeckillPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MeituanSeckillPage", "com.drasavio.ui.groupBuy.activity.abhsMeituanSeckillActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MsgPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MsgPage", "com.drasavio.ui.mine.activity.abhsMsgActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MyCSGroupPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MyCSGroupPage", "com.drasavio.ui.customShop.activity.MyCSGroupActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MyShopPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MyShopPage", "com.drasavio.ui.customShop.abhsCustomShopActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/NewFansPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/NewFansPage", "com.drasavio.ui.mine.abhsNewsFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/OldTBSearchImgPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OldTBSearchImgPage", "com.drasavio.ui.activities.tbsearchimg.abhsTBSearchImgActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/OrderListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OrderListPage", "com.drasavio.ui.mine.abhsNewOrderDetailListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/OrderMenuPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OrderMenuPage", "com.drasavio.ui.mine.abhsNewOrderMainActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/OriginInviteSharePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OriginInviteSharePage", "com.drasavio.ui.mine.activity.abhsOldInviteFriendsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/RankingListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/RankingListPage", "com.drasavio.ui.zongdai.abhsRankingListActivity", null, null, null, 0, 0, false));
        // This target also lives outside the com.drasavio packages, so the same run-time
        // requirement applies.
        router.put("@@$$/android/ScanPoster", RouterMeta.f(RouterMeta.v).d("", "", "/android/ScanPoster", "com.zxing.android.CaptureActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SearchPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SearchPage", "com.drasavio.ui.homePage.activity.abhsCommoditySearchActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SettingPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SettingPage", "com.drasavio.ui.mine.activity.abhsSettingActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/ShoppingCartPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/ShoppingCartPage", "com.drasavio.ui.activities.abhsAlibcShoppingCartActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SingleGoodsRankPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SingleGoodsRankPage", "com.drasavio.ui.zongdai.abhsAgentSingleGoodsRankActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SleepSportsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SleepSportsPage", "com.drasavio.ui.activities.abhsSleepMakeMoneyActivity", null, null, null, 0, 0, false));
        // This and OldTBSearchImgPage are separate routes to different classes in the same
        // package. Changing one does not affect the other.
        router.put("@@$$/android/TBSearchImgPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/TBSearchImgPage", "com.drasavio.ui.activities.tbsearchimg.TakePhotoActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/TimeLimitBuyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/TimeLimitBuyPage", "com.drasavio.ui.homePage.activity.abhsTimeLimitBuyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/UserAgreementPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/UserAgreementPage", "com.drasavio.ui.user.abhsUserAgreementActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WakeMemberPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WakeMemberPage", "com.drasavio.ui.wake.abhsWakeFilterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WalkSportsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WalkSportsPage", "com.drasavio.ui.activities.abhsWalkMakeMoneyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WithdrawMoneyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WithdrawMoneyPage", "com.drasavio.ui.mine.activity.abhsWithDrawActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WithdrawRecordPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WithdrawRecordPage", "com.drasavio.ui.zongdai.abhsWithdrawRecordActivity", null, null, null, 0, 0, false));
        // Entries are ordered by key with uppercase before lowercase, which is why this lowercase
        // path comes last. The map does not depend on this order; it only keeps the list easy to
        // scan. Path matching is case-sensitive, so "taobaoRanking" must be used with its
        // lowercase first letter.
        router.put("@@$$/android/taobaoRanking", RouterMeta.f(RouterMeta.v).d("", "", "/android/taobaoRanking", "com.drasavio.ui.homePage.activity.abhsCrazyBuyListActivity", null, null, null, 0, 0, false));
    }
}
