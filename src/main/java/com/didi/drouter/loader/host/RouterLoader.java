/*
 * Fills a map, supplied by the caller, with a fixed table that links route paths to the screen
 * classes they open. RouterLoader extends MetaLoader and does all its work in load, which writes
 * one entry per path into the caller's map. Each value is a RouterMeta of the ACTIVITY kind, made
 * by build and then filled in by assembleRouter with the path and the target's fully qualified
 * class name. Every entry passes the same empty strings, nulls, zeros and false for the other
 * arguments, so entries differ only in path and class name.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * Has no fields and keeps no state between calls. If load runs again, it puts the same keys once
 * more with freshly built RouterMeta objects, and each new object replaces the one stored before.
 */
public class RouterLoader extends MetaLoader {

    /**
     * Changes the caller's map in place and returns nothing. The map is raw, so the compiler
     * checks neither key nor value types; every key put here is a String, and every value is
     * whatever assembleRouter returns. Map.put replaces the value already stored under an equal
     * key, so an entry put here overwrites one the map already held for the same key. The map must
     * be non-null and must accept put, or the first line throws and no later entries are added.
     */
    @Override
    public void load(Map router) {
        // Every line follows this pattern: the key is the literal @@$$ placed in front of the
        // route path, and the same path is passed again as the third argument. Here the key is
        // @@$$/android/AboutUsPage and the path is /android/AboutUsPage; editing one without the
        // other makes the map key and the path stored in the entry disagree. The target class is
        // given as a string, so the compiler does not check that it exists, and a renamed class
        // must be updated here by hand.
        router.put("@@$$/android/AboutUsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AboutUsPage", "com.drasavio.ui.mine.activity.abhsAboutUsActivity", null, null, null, 0, 0, false));
        // To add a route, copy a line and change only the key, the third argument and the class
        // string. The remaining arguments are identical on every line, so changing one of them
        // would make that entry differ from all the others.
        router.put("@@$$/android/AccountingCenterPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AccountingCenterPage", "com.drasavio.ui.zongdai.abhsAccountingCenterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AddressListPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AddressListPage", "com.drasavio.ui.liveOrder.abhsAddressListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentDataStatisticsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AgentDataStatisticsPage", "com.drasavio.ui.zongdai.abhsAgentDataStatisticsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentFansCenterPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AgentFansCenterPage", "com.drasavio.ui.zongdai.abhsAgentFansCenterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentFansPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AgentFansPage", "com.drasavio.ui.zongdai.abhsAgentFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AgentOrderPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AgentOrderPage", "com.drasavio.ui.zongdai.abhsAgentOrderActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AlibcH5Page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AlibcH5Page", "com.drasavio.ui.webview.abhsAlibcLinkH5Activity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AllianceAccountPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AllianceAccountPage", "com.drasavio.ui.zongdai.abhsAllianceAccountActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/AnchorCenterPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/AnchorCenterPage", "com.drasavio.ui.live.abhsAnchorCenterActivity", null, null, null, 0, 0, false));
        // Path and class names need not look alike. This path opens the class named in the fourth
        // argument, and only that string decides the target.
        router.put("@@$$/android/BindPhonePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/BindPhonePage", "com.drasavio.ui.mine.activity.abhsEditPhoneActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/BrandGoodsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/BrandGoodsPage", "com.drasavio.ui.homePage.activity.abhsBandGoodsActivity", null, null, null, 0, 0, false));
        // Keys are compared with String equality, which is exact and case-sensitive, so this entry
        // is found only by a key spelled exactly as written here. Changing the spelling changes
        // the key, and any caller still using the old text would no longer reach this entry.
        router.put("@@$$/android/BusinessCollegePge", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/BusinessCollegePge", "com.drasavio.ui.activities.abhsCollegeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/ClassifyPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/ClassifyPage", "com.drasavio.ui.classify.abhsHomeClassifyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CollectPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CollectPage", "com.drasavio.ui.mine.activity.abhsMyCollectActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommodityDetailsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CommodityDetailsPage", "com.drasavio.ui.homePage.activity.abhsCommodityDetailsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommodityPlatePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CommodityPlatePage", "com.drasavio.ui.classify.abhsPlateCommodityTypeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommoditySearchResultPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CommoditySearchResultPage", "com.drasavio.ui.homePage.activity.abhsCommoditySearchResultActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CommoditySharePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CommoditySharePage", "com.drasavio.ui.homePage.activity.abhsCommodityShareActivity", null, null, null, 0, 0, false));
        // The class name is used as written, including its trailing digit. A similarly named
        // class, abhsCrazyBuyListActivity, is the target of the last entry, so these two paths
        // open different classes.
        router.put("@@$$/android/CrazyBuyPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CrazyBuyPage", "com.drasavio.ui.homePage.activity.abhsNewCrazyBuyListActivity2", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopCart", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopCart", "com.drasavio.ui.liveOrder.abhsShoppingCartActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopGoodsDetailsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopGoodsDetailsPage", "com.drasavio.ui.customShop.activity.abhsCustomShopGoodsDetailsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopGoodsTypePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopGoodsTypePage", "com.drasavio.ui.customShop.activity.abhsCustomShopGoodsTypeActivity", null, null, null, 0, 0, false));
        // Not every target here shares the prefix that most class names in the table carry.
        // Nothing in this method depends on that prefix; only the full string has to name a real
        // class.
        router.put("@@$$/android/CustomShopGroupSalePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopGroupSalePage", "com.drasavio.ui.customShop.activity.CustomShopGroupActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopLimitSalePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopLimitSalePage", "com.drasavio.ui.customShop.activity.CustomShopPreLimitActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopMinePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopMinePage", "com.drasavio.ui.customShop.activity.abhsCustomShopMineActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopOrderListPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopOrderListPage", "com.drasavio.ui.liveOrder.abhsCustomOrderListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopPreSalePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopPreSalePage", "com.drasavio.ui.customShop.activity.CustomShopPreSaleActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopSearchPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopSearchPage", "com.drasavio.ui.customShop.activity.abhsCustomShopSearchActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopSecKillPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopSecKillPage", "com.drasavio.ui.customShop.activity.CSSecKillActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/CustomShopStorePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/CustomShopStorePage", "com.drasavio.ui.customShop.activity.abhsCustomShopStoreActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/DouQuanPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/DouQuanPage", "com.drasavio.ui.douyin.abhsDouQuanListActivity", null, null, null, 0, 0, false));
        // Targets may sit in any package, here directly under ui rather than in a sub-package. The
        // string is always the complete class name, never a name relative to some base package.
        router.put("@@$$/android/DouYinRanking", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/DouYinRanking", "com.drasavio.ui.DYHotSaleActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/DuoMaiShopPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/DuoMaiShopPage", "com.drasavio.ui.slide.abhsDuoMaiShopActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/EarningsReportPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/EarningsReportPage", "com.drasavio.ui.mine.activity.abhsEarningsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/EditPayPwdPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/EditPayPwdPage", "com.drasavio.ui.mine.activity.abhsEditPayPwdActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/ElamaPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/ElamaPage", "com.drasavio.ui.groupBuy.activity.ElemaActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/EyeCollectEditPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/EyeCollectEditPage", "com.drasavio.ui.homePage.activity.abhsCustomEyeEditActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FansListPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/FansListPage", "com.drasavio.ui.mine.activity.abhsMyFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FeaturePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/FeaturePage", "com.drasavio.ui.homePage.activity.abhsFeatureActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FindOrderPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/FindOrderPage", "com.drasavio.ui.mine.activity.abhsFindOrderActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/FootprintPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/FootprintPage", "com.drasavio.ui.mine.activity.abhsMyFootprintActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/H5Page", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/H5Page", "com.drasavio.ui.webview.abhsApiLinkH5Activity", null, null, null, 0, 0, false));
        // Even the home screen is reached only through this string. Its class sits at the top of
        // the app's package, but it is built exactly like every other entry.
        router.put("@@$$/android/HomePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/HomePage", "com.drasavio.abhsHomeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/InviteSharePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/InviteSharePage", "com.drasavio.ui.mine.activity.abhsInviteFriendsActivity", null, null, null, 0, 0, false));
        // This target lives outside the com.drasavio packages. The route works only while that
        // class is in the app at run time.
        router.put("@@$$/android/KsContentVideoPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/KsContentVideoPage", "com.hjy.moduletencentad.ui.KsSubAdActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveFansPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LiveFansPage", "com.drasavio.ui.live.abhsAnchorFansActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveGoodsDetailsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LiveGoodsDetailsPage", "com.drasavio.ui.liveOrder.abhsLiveGoodsDetailsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveGoodsSelectPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LiveGoodsSelectPage", "com.drasavio.ui.live.abhsLiveGoodsSelectActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveMainPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LiveMainPage", "com.drasavio.ui.live.abhsLiveMainActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveOrderListPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LiveOrderListPage", "com.drasavio.ui.liveOrder.abhsLiveOrderListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LivePersonHomePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LivePersonHomePage", "com.drasavio.ui.live.abhsLivePersonHomeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LiveRoomPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LiveRoomPage", "com.drasavio.ui.douyin.abhsLiveRoomActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/LoginPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/LoginPage", "com.drasavio.ui.user.abhsLoginActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MaterialPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/MaterialPage", "com.drasavio.ui.material.abhsHomeMaterialActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MeituanGroupBuyPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/MeituanGroupBuyPage", "com.drasavio.ui.groupBuy.abhsGroupBuyHomeActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MeituanSeckillPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/MeituanSeckillPage", "com.drasavio.ui.groupBuy.activity.abhsMeituanSeckillActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MsgPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/MsgPage", "com.drasavio.ui.mine.activity.abhsMsgActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MyCSGroupPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/MyCSGroupPage", "com.drasavio.ui.customShop.activity.MyCSGroupActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/MyShopPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/MyShopPage", "com.drasavio.ui.customShop.abhsCustomShopActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/NewFansPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/NewFansPage", "com.drasavio.ui.mine.abhsNewsFansActivity", null, null, null, 0, 0, false));
        // This path and /android/TBSearchImgPage point at two different classes in the same
        // tbsearchimg package. Because each has its own key and its own target, removing one route
        // leaves the other in place.
        router.put("@@$$/android/OldTBSearchImgPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/OldTBSearchImgPage", "com.drasavio.ui.activities.tbsearchimg.abhsTBSearchImgActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/OrderListPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/OrderListPage", "com.drasavio.ui.mine.abhsNewOrderDetailListActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/OrderMenuPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/OrderMenuPage", "com.drasavio.ui.mine.abhsNewOrderMainActivity", null, null, null, 0, 0, false));
        // This key differs from /android/InviteSharePage, so both entries stay in the map side by
        // side, each opening its own class.
        router.put("@@$$/android/OriginInviteSharePage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/OriginInviteSharePage", "com.drasavio.ui.mine.activity.abhsOldInviteFriendsActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/RankingListPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/RankingListPage", "com.drasavio.ui.zongdai.abhsRankingListActivity", null, null, null, 0, 0, false));
        // This target also lives outside the com.drasavio packages, so the same run-time
        // requirement applies.
        router.put("@@$$/android/ScanPoster", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/ScanPoster", "com.zxing.android.CaptureActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SearchPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/SearchPage", "com.drasavio.ui.homePage.activity.abhsCommoditySearchActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SettingPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/SettingPage", "com.drasavio.ui.mine.activity.abhsSettingActivity", null, null, null, 0, 0, false));
        // Distinct from /android/CustomShopCart: the two paths open different cart classes in
        // different packages, so changing one route does not affect the other.
        router.put("@@$$/android/ShoppingCartPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/ShoppingCartPage", "com.drasavio.ui.activities.abhsAlibcShoppingCartActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SingleGoodsRankPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/SingleGoodsRankPage", "com.drasavio.ui.zongdai.abhsAgentSingleGoodsRankActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/SleepSportsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/SleepSportsPage", "com.drasavio.ui.activities.abhsSleepMakeMoneyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/TBSearchImgPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/TBSearchImgPage", "com.drasavio.ui.activities.tbsearchimg.TakePhotoActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/TimeLimitBuyPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/TimeLimitBuyPage", "com.drasavio.ui.homePage.activity.abhsTimeLimitBuyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/UserAgreementPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/UserAgreementPage", "com.drasavio.ui.user.abhsUserAgreementActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WakeMemberPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/WakeMemberPage", "com.drasavio.ui.wake.abhsWakeFilterActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WalkSportsPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/WalkSportsPage", "com.drasavio.ui.activities.abhsWalkMakeMoneyActivity", null, null, null, 0, 0, false));
        router.put("@@$$/android/WithdrawMoneyPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/WithdrawMoneyPage", "com.drasavio.ui.mine.activity.abhsWithDrawActivity", null, null, null, 0, 0, false));
        // Neighbouring routes need not share a package. This one targets a class under zongdai
        // while the withdraw-money route targets one under mine.activity; each string stands on
        // its own.
        router.put("@@$$/android/WithdrawRecordPage", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/WithdrawRecordPage", "com.drasavio.ui.zongdai.abhsWithdrawRecordActivity", null, null, null, 0, 0, false));
        // Comes last because the table is sorted by path in character-code order, where every
        // lowercase letter follows every uppercase one, so t sorts after W. The paths rise
        // strictly from top to bottom, which shows that no two keys here are equal, so the order
        // of the put calls does not change the map's contents. A new line can go anywhere, but
        // keeping the sort makes an accidental duplicate, which would silently replace the earlier
        // entry, easy to spot.
        router.put("@@$$/android/taobaoRanking", RouterMeta.build(RouterMeta.ACTIVITY).assembleRouter("", "", "/android/taobaoRanking", "com.drasavio.ui.homePage.activity.abhsCrazyBuyListActivity", null, null, null, 0, 0, false));
    }
}
