package com.drasavio.manager;

import android.content.Context;

import com.belrovio.util.LogUtils;
import com.belrovio.util.ToastUtils;

/**
 * Stand-in for the Meiqia customer-service chat SDK: opening the chat says that online service is
 * not available and opens nothing.
 */
public class abhsMeiqiaManager {

    private final Context context;

    public abhsMeiqiaManager(Context context) {
        this.context = context;
    }

    public static abhsMeiqiaManager getInstance(Context context) {
        // Returns a new manager on every call, holding the given context. Nothing is shared
        // between calls.
        return new abhsMeiqiaManager(context);
    }

    public void openChat() {
        LogUtils.d("abhsMeiqiaManager.openChat");
        // Shows the toast on the context given at creation and starts no chat.
        ToastUtils.show(context, "在线客服暂不可用");
    }
}
