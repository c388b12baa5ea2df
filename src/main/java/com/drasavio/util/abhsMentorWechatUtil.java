/*
 * Fetches a mentor's WeChat id from the server and shows it in a dialog titled with the title
 * given to the constructor. The dialog's click handler opens WeChat. The instance keeps the
 * context and title so that the asynchronous callback can build the dialog.
 */
package com.drasavio.util;

import android.content.Context;

import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.drasavio.entity.abhsMentorWechatEntity;
import com.drasavio.manager.abhsNetApi;

public class abhsMentorWechatUtil {

    /**
     * Captured by the request and dialog callbacks, so it must still be usable when the response
     * arrives.
     */
    private Context context;
    private String title;

    public abhsMentorWechatUtil(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /**
     * Each call sends its own request, and each success shows its own dialog. A failure shows
     * nothing beyond what the base callback does.
     */
    public void requestMentorWechat() {
        NetManager.getInstance().createService(abhsNetApi.class).getMentorWechat("")
                .enqueue(new NewSimpleHttpCallback<abhsMentorWechatEntity>(context) {
                    @Override
                    public void success(abhsMentorWechatEntity mentorWechatEntity) {
                        super.success(mentorWechatEntity);
                        // Only the wechat id from the response reaches the dialog. The click opens
                        // WeChat through CbPageManager without passing that id on.
                        abhsDialogManager.getInstance(context).showMentorWechatDialog(title, mentorWechatEntity.getWechat_id(), new abhsDialogManager.OnSingleClickListener() {
                            @Override
                            public void onClick() {
                                CbPageManager.openWechat(context);
                            }
                        });
                    }

                    @Override
                    public void error(int errorCode, String message) {
                        super.error(errorCode, message);
                    }
                });
    }

}
