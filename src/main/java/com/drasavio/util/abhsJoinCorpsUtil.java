/*
 * Decides whether to prompt the user about joining a corps, using two chained server requests.
 * checkJoinCorps asks for the user's corps id. Only an id of 0 leads to loadCorpsConfig, whose
 * response then chooses between onRemind and onNoRemind. Network errors are left to the base
 * callback and reach neither listener method.
 */
package com.drasavio.util;

import android.content.Context;

import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.entity.abhsCheckJoinCorpsEntity;
import com.drasavio.entity.abhsCorpsCfgEntity;
import com.drasavio.manager.abhsNetApi;

public class abhsJoinCorpsUtil {

    public interface OnConfigListener {
        void onRemind(int remind, String imgItem, String corpsName);
        void onNoRemind();
    }

    /**
     * A non-zero corps_remind goes to onRemind together with the alert image and the corps name; 0
     * gives onNoRemind. Nothing is called when listener is null.
     */
    public static void loadCorpsConfig(final Context context, final OnConfigListener listener) {
        NetManager.getInstance().createService(abhsNetApi.class).getCorpsCfg("")
                .enqueue(new NewSimpleHttpCallback<abhsCorpsCfgEntity>(context) {
                    @Override
                    public void success(abhsCorpsCfgEntity entity) {
                        super.success(entity);
                        if (listener != null) {
                            if (entity.getCorps_remind() != 0) {
                                listener.onRemind(entity.getCorps_remind(), entity.getCorps_alert_img(), entity.getCorps_name());
                            } else {
                                listener.onNoRemind();
                            }
                        }
                    }
                });
    }

    /**
     * context and listener are not declared final but are never reassigned, so the anonymous
     * callback can capture them as effectively final.
     */
    public static void checkJoinCorps(Context context, OnConfigListener listener) {
        NetManager.getInstance().createService(abhsNetApi.class).checkJoinCorps("")
                .enqueue(new NewSimpleHttpCallback<abhsCheckJoinCorpsEntity>(context) {
                    @Override
                    public void success(abhsCheckJoinCorpsEntity commonAbTestEntityBean) {
                        super.success(commonAbTestEntityBean);
                        // An id of 0 chains into loadCorpsConfig with the same context and
                        // listener. Any other id ends with onNoRemind.
                        if (commonAbTestEntityBean.getCorps_id() == 0) {
                            loadCorpsConfig(context, listener);
                        } else {
                            if (listener != null) {
                                listener.onNoRemind();
                            }
                        }
                    }
                });
    }
}
