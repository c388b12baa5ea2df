package com.belrovio.util;

import android.content.Context;

import com.belrovio.entity.BaseEntity;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.util.net.abhsBaseNetApi;

/**
 * The check that the user has the shop's record ("备案": the Taobao or PDD authorization) that
 * buying through a link needs. The server answers api/user/checkBeian (union_type: the shop type,
 * 1 Taobao, 4 PDD) with data {"need_beian": 0} when the user has the record, 1 when not. Only a
 * user with the record passes; the others are told to authorize first.
 */
public class CheckBeiAnUtils {

    private static final CheckBeiAnUtils INSTANCE = new CheckBeiAnUtils();

    public static CheckBeiAnUtils getInstance() {
        return INSTANCE;
    }

    public void checkBeiAn(final Context context, final int shopType, final BeiAnListener listener) {
        if (listener.isIntercept()) {
            return;
        }
        listener.showLoading();
        NetManager.getInstance().createService(abhsBaseNetApi.class).checkBeian(String.valueOf(shopType))
                .enqueue(new NewSimpleHttpCallback<BeiAnEntity>(context) {
                    @Override
                    public void success(BeiAnEntity entity) {
                        super.success(entity);
                        listener.dismissLoading();
                        if (entity.getNeed_beian() == 0) {
                            listener.onPass();
                        } else {
                            ToastUtils.show(context, shopType == 4 ? "请先完成拼多多授权" : "请先完成淘宝授权");
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        listener.dismissLoading();
                    }
                });
    }

    public static class BeiAnEntity extends BaseEntity {
        private int need_beian;

        public int getNeed_beian() {
            return need_beian;
        }
    }

    public interface BeiAnListener {
        /**
         * @return true to stop the check before it starts (the caller needs no answer); nothing
         * more is called then
         */
        boolean isIntercept();

        void showLoading();

        void dismissLoading();

        /**
         * The user has the record.
         */
        void onPass();
    }
}
