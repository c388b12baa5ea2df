package com.belrovio.manager;

import android.text.TextUtils;

import com.belrovio.BaseApplication;
import com.drasavio.R;

/**
 * The server hosts. Each module's host is the setting "host_" + module, falling back to the
 * common host, whose default is the resource host_common.
 */
public class abhsHostManager {

    public static final String MODULE_COMMON = "common";
    public static final String KEY_HOST_PREFIX = "host_";
    public static final String KEY_HOST_TYPE = "host_type";

    private static final abhsHostManager INSTANCE = new abhsHostManager();

    public static abhsHostManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param h5 whether the host serves web pages; both kinds live on the same host here
     * @return the base url of the module's server, ending in "/"
     */
    public String getHost(String module, boolean h5) {
        // A non-empty module setting wins; a missing or empty one falls back to the common host.
        String host = SPManager.getInstance().getString(KEY_HOST_PREFIX + module, "");
        if (TextUtils.isEmpty(host)) {
            // For example, module "order" reads host_order, then host_common, then the resource
            // host_common.
            host = SPManager.getInstance().getString(KEY_HOST_PREFIX + MODULE_COMMON,
                    BaseApplication.getInstance().getString(R.string.host_common));
        }
        // A host without a trailing "/" gets one, so paths can be appended directly.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * @return the keyword-suggestion service: the setting host_suggest, by default the address
     * the app names
     */
    public String getSuggestHost() {
        // Unlike getHost(), this value is returned as stored, without adding a "/".
        return SPManager.getInstance().getString(KEY_HOST_PREFIX + "suggest", "https://suggest.taobao.com/");
    }

    public HostConfig getHostConfig() {
        // Reads host_type, which is "RELEASE" when unset.
        return new HostConfig(SPManager.getInstance().getString(KEY_HOST_TYPE, "RELEASE"));
    }

    /**
     * type "RELEASE" is the live server; any other is a test server.
     */
    public static class HostConfig {
        private final String type;

        public HostConfig(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
