package com.belrovio.manager;

import android.text.TextUtils;

import com.belrovio.entity.AppCfgEntity;
import com.belrovio.entity.CertEntity;
import com.belrovio.entity.CommonCfgEntity;
import com.belrovio.entity.DiyTextCfgEntity;
import com.belrovio.entity.GoodsInfoCfgEntity;
import com.belrovio.entity.abhsAppTemplateEntity;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.JsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The configs the server sends, cached in the settings. Each getter answers the cached config,
 * or an empty one (its defaults) when none has been kept; never null.
 */
public class AppConfigManager {

    private static final String KEY_CERT_CONFIG = "cert_config";
    /** The app config (AppCfgEntity) as the server sent it, JSON. */
    public static final String KEY_APP_CONFIG = "app_cfg";
    /** The goods-detail config (GoodsInfoCfgEntity) as the server sent it, JSON. */
    public static final String KEY_GOODS_INFO_CONFIG = "goods_info_cfg";
    /** The app template (abhsAppTemplateEntity) as the server sent it, JSON. */
    public static final String KEY_APP_TEMPLATE = "app_template";
    /** The mine page's config (abhsMinePageConfigEntityNew) last kept, JSON. */
    public static final String KEY_MINE_PAGE_CONFIG = "mine_page_cfg";

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the cached certificate config, or an empty one (pinning off)
     */
    public CertEntity getCertConfig() {
        // Read and parsed on every call, so a value just put is seen at once. The getters below
        // all work the same way.
        CertEntity entity = JsonUtils.fromJson(SPManager.getInstance().getString(KEY_CERT_CONFIG, ""), CertEntity.class);
        return entity == null ? new CertEntity() : entity;
    }

    /**
     * @return the cached app config, or an empty one (default colours)
     */
    public AppCfgEntity getAppConfig() {
        AppCfgEntity entity = JsonUtils.fromJson(SPManager.getInstance().getString(KEY_APP_CONFIG, ""), AppCfgEntity.class);
        return entity == null ? new AppCfgEntity() : entity;
    }

    /**
     * @return the share texts' templates of the cached app config
     */
    public AppCfgEntity.ShareCfg getShareConfig() {
        return getAppConfig().getShare_cfg();
    }

    /**
     * @return the cached app config as the server sent it, or "{}" when none is kept; what a web
     * page gets through the bridge's getAppCfg
     */
    public String getAppCfgJson() {
        String json = SPManager.getInstance().getString(KEY_APP_CONFIG, "");
        // Text kept but not parsable as AppCfgEntity also gives "{}". The page gets an empty
        // object rather than text the app itself cannot read.
        return TextUtils.isEmpty(json) || JsonUtils.fromJson(json, AppCfgEntity.class) == null ? "{}" : json;
    }

    /**
     * @return the cached goods-detail config, or an empty one (old fans list, no barrage)
     */
    public GoodsInfoCfgEntity getGoodsInfoCfg() {
        GoodsInfoCfgEntity entity = JsonUtils.fromJson(SPManager.getInstance().getString(KEY_GOODS_INFO_CONFIG, ""), GoodsInfoCfgEntity.class);
        return entity == null ? new GoodsInfoCfgEntity() : entity;
    }

    /**
     * Keeps the template, and the app config that comes with it.
     */
    public void setAppTemplate(abhsAppTemplateEntity entity) {
        Gson gson = new Gson();
        // The whole template is kept, its app config inside it included.
        SPManager.getInstance().putString(KEY_APP_TEMPLATE, gson.toJson(entity));
        // A template without appcfg leaves the app config kept earlier in place.
        if (entity.getAppcfg() != null) {
            SPManager.getInstance().putString(KEY_APP_CONFIG, gson.toJson(entity.getAppcfg()));
        }
    }

    /**
     * @return the kept app template, or an empty one (no modules: the old home)
     */
    public abhsAppTemplateEntity getTemplateConfig() {
        abhsAppTemplateEntity entity = JsonUtils.fromJson(SPManager.getInstance().getString(KEY_APP_TEMPLATE, ""), abhsAppTemplateEntity.class);
        return entity == null ? new abhsAppTemplateEntity() : entity;
    }

    /**
     * @return the home page's modules in their order, empty when none are kept
     */
    public List<abhsAppTemplateEntity.Index> getIndexList() {
        List<abhsAppTemplateEntity.Index> list = getTemplateConfig().getIndex();
        // Never null, so callers can loop over it without a check.
        return list == null ? new ArrayList<abhsAppTemplateEntity.Index>() : list;
    }

    /**
     * @return the common switches of the kept template, or empty ones (all off)
     */
    public CommonCfgEntity getCommonCfg() {
        CommonCfgEntity entity = getTemplateConfig().getCommon_cfg();
        return entity == null ? new CommonCfgEntity() : entity;
    }

    /**
     * @return whether the template's header starts white: the white (simple) style, with dark
     * text on white bars
     */
    public boolean isWhiteStyle() {
        // 0xFFFFFFFF is opaque white. A white start with any other alpha, such as #80FFFFFF, is
        // not the white style.
        return ColorUtils.parseColor(getTemplateConfig().getTemplate().getColor_start()) == 0xFFFFFFFF;
    }

    /**
     * @return the app's main colour
     */
    public int getThemeColor() {
        return ColorUtils.parseColor(getAppConfig().getTemplate().getColor_ci());
    }

    /**
     * @return the mine page's config last kept, or null when none is
     */
    public abhsMinePageConfigEntityNew getMinePageConfig() {
        // Unlike the getters above, this answers null, so callers must check it.
        return JsonUtils.fromJson(SPManager.getInstance().getString(KEY_MINE_PAGE_CONFIG, ""), abhsMinePageConfigEntityNew.class);
    }

    public void setMinePageConfig(abhsMinePageConfigEntityNew entity) {
        SPManager.getInstance().putString(KEY_MINE_PAGE_CONFIG, new Gson().toJson(entity));
    }

    /**
     * @return whether the app config hides every commission
     */
    public boolean isHideCommission() {
        // Only "1" hides; a missing value, "" or "0" keeps commissions shown.
        return "1".equals(getAppConfig().getHide_commission());
    }

    /**
     * @return whether the app config turns the activity popups off
     */
    public boolean isActivityDisabled() {
        // Only "0" turns them off; a missing value leaves the popups on.
        return "0".equals(getAppConfig().getActivity_switch());
    }

    /**
     * @return the template's own names for things, or the default names
     */
    public DiyTextCfgEntity getDiyTextCfg() {
        DiyTextCfgEntity entity = getTemplateConfig().getDiy_text_cfg();
        return entity == null ? new DiyTextCfgEntity() : entity;
    }
}
