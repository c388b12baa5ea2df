/*
 * Stores a device code in ACache under a fixed key, with a lifetime argument of 60*60*48, and uses
 * it for two server requests. getCachedRandCode hands over the stored code only when one is
 * present. So submitRandCode and reportRandCode send nothing until saveRandCode has stored a
 * non-empty code. When submitRandCode's reply data contains "http", that string goes to the
 * caller's listener and the code is then reported.
 */
package com.drasavio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.entity.BaseEntity;
import com.belrovio.util.ACache;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.entity.comm.abhsLocalTrackEntity;
import com.drasavio.manager.abhsNetApi;

/**
 * 本地缓存适配
 */
@Deprecated
public class abhsLocalRandCodeUtils {

    public interface RandCodeResultListener {
        void onRandCode(String code);
    }

    /**
     * Cache key that saveRandCode writes and every other method reads.
     */
    public static final String RAND_CODE_KEY = "DEVICE_RAND_CODE";

    public static void saveRandCode(Context context, String randCode) {
        ACache aCache = ACache.get(context);
        // The lifetime argument is 60 * 60 * 48 = 172800.
        aCache.put(RAND_CODE_KEY, randCode, 60 * 60 * 48);
    }

    /**
     * True only for a non-empty stored value; a missing entry and an empty string both count as
     * absent.
     */
    public static boolean hasRandCode(Context context) {
        ACache aCache = ACache.get(context);
        String randCode = aCache.getAsString(RAND_CODE_KEY);
        return !TextUtils.isEmpty(randCode);
    }

    /**
     * Calls the listener synchronously and at most once. With no stored code it returns without
     * any callback, and that is how both request methods skip their network calls.
     */
    public static void getCachedRandCode(Context context, RandCodeResultListener listener) {
        ACache aCache = ACache.get(context);
        String randCode = aCache.getAsString(RAND_CODE_KEY);
        if (!TextUtils.isEmpty(randCode)) {
            if (listener != null) {
                listener.onRandCode(randCode);
            }
        }
    }

    public static void submitRandCode(final Context context, final RandCodeResultListener listener) {
        getCachedRandCode(context, new RandCodeResultListener() {
            @Override
            public void onRandCode(String code) {
                // Sends the stored code together with a fixed second argument.
                NetManager.getInstance().createService(abhsNetApi.class).getLocalTrack(code, "examplecloud")
                        .enqueue(new NewSimpleHttpCallback<abhsLocalTrackEntity>(context) {
                            @Override
                            public void success(abhsLocalTrackEntity entity) {
                                super.success(entity);
                                String newName = entity.getData();
                                // The listener gets the reply's data string, not the code, and
                                // only when that string contains "http". An empty data string or
                                // "ok" gives no callback and no report.
                                if (listener != null && !TextUtils.isEmpty(newName) && newName.contains("http")) {
                                    listener.onRandCode(newName);
                                    // Reports the code only after a usable reply. reportRandCode
                                    // reads the cache again and sends a second request.
                                    reportCachedRandCode(context);
                                }
                            }

                            @Override
                            public void error(int errorCode, String message) {
                                super.error(errorCode, message);
                            }
                        });
            }
        });
    }

    /**
     * Sends the stored code with one fixed argument and two empty ones. Both outcomes are left to
     * the base callback, so callers learn nothing of the result.
     */
    public static void reportRandCode(final Context context) {
        getCachedRandCode(context, new RandCodeResultListener() {
            @Override
            public void onRandCode(String code) {
                NetManager.getInstance().createService(abhsNetApi.class).reportLocalTrack(code, "examplecloud", "", "")
                        .enqueue(new NewSimpleHttpCallback<BaseEntity>(context) {
                            @Override
                            public void error(int errorCode, String message) {
                                super.error(errorCode, message);
                            }

                            @Override
                            public void success(BaseEntity baseEntity) {
                                super.success(baseEntity);
                            }
                        });
            }
        });
    }

    /**
     * Delegates straight to reportRandCode.
     */
    private static void reportCachedRandCode(Context context) {
        reportRandCode(context);
    }
}
