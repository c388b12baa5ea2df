package com.drasavio.ui.zongdai;

import android.view.View;
import android.widget.TextView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.UserManager;
import com.belrovio.util.StringUtils;
import com.drasavio.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The general agent's mine page (agent_level 3), at its shortest: who is signed in, and the
 * switch back to the normal mine page (EVENT_CHANGE_PERSIONAL 1).
 */
public class abhsGeneralAgentMineFragment extends abhsBasePageFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_general_agent_mine;
    }

    @Override
    public void initView(View view) {
        TextView name = view.findViewById(R.id.tv_agent_name);
        // getUserInfo() is used without a null check, so the page expects a signed-in user.
        name.setText(StringUtils.safeString(UserManager.getInstance().getUserInfo().getNickname()));
        view.findViewById(R.id.tv_change_personal).setOnClickListener(
                v -> EventBus.getDefault().post(new abhsEventBusBean("EVENT_CHANGE_PERSIONAL", 1)));
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyInitData() {
    }
}
