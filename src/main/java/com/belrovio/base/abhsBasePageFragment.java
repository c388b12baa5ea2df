package com.belrovio.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of a pager or tab host: the layout getLayoutRes with its bound views, initView and
 * initData when the view exists, lazyInitData the first time the page is shown.
 */
public abstract class abhsBasePageFragment extends Fragment {

    public Context mContext;

    public Unbinder unbinder;

    /**
     * Never reset in onDestroyView, so lazyInitData runs once per fragment instance, even when the
     * view is rebuilt.
     */
    private boolean lazyLoaded;

    /** Whether the page's view and its bindings exist. */
    public boolean isViewInitiated;

    /** Whether the next first page shows a loading state (a list's skeleton). */
    public boolean flag_need_show_loading = true;

    public abstract int getLayoutRes();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void lazyInitData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set on attach, so it is available before onCreateView.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Views are bound and isViewInitiated is set before initView and initData, so both can use
        // them.
        unbinder = ButterKnife.bind(this, view);
        isViewInitiated = true;
        initView(view);
        initData();
        return view;
    }

    /**
     * The page comes into view or goes out of it.
     */
    public void onPageVisible(boolean visible) {
    }

    public void showProgressDialog() {
        if (getActivity() instanceof abhsBaseAbActivity) {
            ((abhsBaseAbActivity) getActivity()).showProgressDialog();
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof abhsBaseAbActivity) {
            ((abhsBaseAbActivity) getActivity()).dismissProgressDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Under the pager's resume-only-current mode, this runs only for the page on screen. A
        // page hidden by a transaction waits for onHiddenChanged instead.
        if (!lazyLoaded && !isHidden()) {
            lazyLoaded = true;
            lazyInitData();
        }
        if (!isHidden()) {
            onPageVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden page already reported false, so it does not report again.
        if (!isHidden()) {
            onPageVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide or show while paused reports nothing; onResume reports visibility later.
        if (isResumed()) {
            onPageVisible(!hidden);
        }
        if (!hidden && !lazyLoaded && isResumed()) {
            lazyLoaded = true;
            lazyInitData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before unbinding so later callbacks see that no view exists.
        isViewInitiated = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
