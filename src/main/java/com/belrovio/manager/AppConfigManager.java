package com.belrovio.manager;

import com.belrovio.entity.CertEntity;
import com.belrovio.util.JsonUtils;

/**
 * The configs the server sends, cached in the settings.
 */
public class AppConfigManager {

    private static final String KEY_CERT_CONFIG = "cert_config";

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the cached certificate config, or an empty one (pinning off)
     */
    public CertEntity getCertConfig() {
        CertEntity entity = JsonUtils.fromJson(SPManager.getInstance().getString(KEY_CERT_CONFIG, ""), CertEntity.class);
        return entity == null ? new CertEntity() : entity;
    }
}
