/*
 * Fetches the commodity classification for a caller and keeps a copy of it in the disk cache as a
 * one-element list through DataCacheUtils. With isLocal set, the cached entity is handed over
 * straight away, before any network request. The network request is then sent on every call. Its
 * success writes the response back to the cache. Its failure falls back to the cache, or to an
 * empty entity, but only for a caller who has not already been answered.
 */
package com.drasavio.util;

import android.content.Context;

import com.belrovio.BaseApplication;
import com.belrovio.util.DataCacheUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.entity.classify.abhsCommodityClassifyEntity;
import com.drasavio.manager.abhsNetApi;

import java.util.ArrayList;

/**
 * Delivers the commodity classification at most once per call, from cache first if allowed, and
 * refreshes the cache from the network every time.
 */
public class abhsCommdityClassifyUtils {

    /**
     * Set once the cache has been shown by any call; each call decides delivery of network
     * results from whether it showed the cache itself.
     */
    private static boolean cacheShown = false;

    public interface OnCommodityClassifyResultListener {
        void onClassifyResult(abhsCommodityClassifyEntity entity);
    }

    /**
     * The cached entity reaches the listener only if isLocal is true and the cache holds one. That
     * delivery silences both network callbacks for this call. With isLocal false or an empty
     * cache, the answer comes from success or from error instead.
     */
    public static void requestClassify(Context context, boolean isLocal, final OnCommodityClassifyResultListener listener) {
        boolean shown = false;
        if (isLocal) {
            abhsCommodityClassifyEntity commodityClassifyEntity = getCachedClassify();
            if (listener != null && commodityClassifyEntity != null) {
                listener.onClassifyResult(commodityClassifyEntity);
                cacheShown = true;
                shown = true;
            }
        }
        // Copied to a final local because the anonymous callback can only capture effectively
        // final values, and shown is assigned twice above.
        final boolean cacheShownForCall = shown;

        // Sent even after a cached delivery, so the cache is refreshed on every call.
        NetManager.getInstance().createService(abhsNetApi.class).getCommodityClassify("")
                .enqueue(new NewSimpleHttpCallback<abhsCommodityClassifyEntity>(context) {
                    @Override
                    public void success(abhsCommodityClassifyEntity commodityClassifyEntity) {
                        super.success(commodityClassifyEntity);
                        if (listener != null && !cacheShownForCall) {
                            listener.onClassifyResult(commodityClassifyEntity);
                        }
                        // The cache stores a list, so the single entity is wrapped;
                        // getCachedClassify reads back element 0. The write happens whether or not
                        // the listener was called.
                        ArrayList<abhsCommodityClassifyEntity> list = new ArrayList<>();
                        list.add(commodityClassifyEntity);
                        DataCacheUtils.saveList(BaseApplication.getInstance(), list);
                    }

                    @Override
                    public void error(int errorCode, String message) {
                        super.error(errorCode, message);
                        // The cache is read here even when isLocal was false. With an empty cache,
                        // a new default entity is passed, so the listener never receives null from
                        // this path.
                        if (listener != null && !cacheShownForCall) {
                            abhsCommodityClassifyEntity commodityClassifyEntity = getCachedClassify();
                            if (commodityClassifyEntity == null) {
                                commodityClassifyEntity = new abhsCommodityClassifyEntity();
                            }
                            listener.onClassifyResult(commodityClassifyEntity);
                        }
                    }
                });
    }

    /**
     * Reports whether any call has delivered the cache since the process started; nothing resets
     * the flag.
     */
    private static boolean isCacheShown() {
        return cacheShown;
    }

    /**
     * Returns element 0 of the stored list, or null when nothing is stored or the list is empty.
     */
    private static abhsCommodityClassifyEntity getCachedClassify() {
        ArrayList<abhsCommodityClassifyEntity> list = DataCacheUtils.readList(BaseApplication.getInstance(), abhsCommodityClassifyEntity.class);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

}
