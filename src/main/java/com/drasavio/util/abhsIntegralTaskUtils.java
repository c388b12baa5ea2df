/*
 * Reports a finished daily points task to the server and, on success, notifies the listener and
 * may show a points toast. Each TaskEvent carries the string key that is sent as the request
 * argument. The whole flow is gated by the app config's score switch. While that switch is not 1,
 * no request is sent and no callback fires.
 */
package com.drasavio.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.entity.integral.abhsIntegralTaskEntity;
import com.drasavio.manager.abhsNetApi;

/**
 * 积分任务类
 */
public class abhsIntegralTaskUtils {

    public interface OnTaskResultListener {
        void onSuccess();

        void onError();
    }

    public enum TaskEvent {
        /**
         * 查看消息
         */
        lookMsg("daily_msg"),

        /**
         * 分享商品
         */
        shareGoods("daily_share"),

        /**
         * 复制商品
         */
        searchCopy("daily_copy");

        /**
         * Key sent to doIntegralTask by doTask; the field is public and not final.
         */
        public String value;

        TaskEvent(String value) {
            this.value = value;
        }
    }

    /**
     * Reads the current app config on each call, so a config change applies to the next task. Any
     * value other than 1 counts as off.
     */
    public static boolean isScoreSystemEnabled() {
        return AppConfigManager.getInstance().getAppConfig().getScore_sys_switch() == 1;
    }

    public static void doTask(final Context context, TaskEvent taskEvent, final OnTaskResultListener resultListener) {
        // Returns silently, so the listener hears neither onSuccess nor onError while scoring is
        // off.
        if (!isScoreSystemEnabled()) {
            return;
        }

        NetManager.getInstance().createService(abhsNetApi.class).doIntegralTask(taskEvent.value)
                .enqueue(new NewSimpleHttpCallback<abhsIntegralTaskEntity>(context) {
                    @Override
                    public void success(abhsIntegralTaskEntity entity) {
                        super.success(entity);
                        if (resultListener != null) {
                            resultListener.onSuccess();
                        }

                        // onSuccess has already fired at this point. The toast is skipped for a
                        // null, empty or "0" score. Any other string, for example "5", is shown
                        // together with the entity's title and custom unit.
                        String score = entity.getScore();
                        if (!TextUtils.isEmpty(score) && !score.equals("0")) {
                            ToastUtils.showIntegralToast(context, entity.getTitle(), score, entity.getCustom_unit());
                        }

                    }

                    @Override
                    public void error(int type, String message) {
                        super.error(type, message);
                        if (resultListener != null) {
                            resultListener.onError();
                        }
                    }
                });
    }
}
