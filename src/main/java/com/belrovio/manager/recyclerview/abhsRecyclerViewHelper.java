package com.belrovio.manager.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.widget.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list in a refresh layout around R.id.recyclerView: a pull refreshes from page 1, a
 * pull up asks for the next page; getData asks for getPage(). The list's state (loading, empty,
 * error) shows in place of its rows. A page with rows moves on to the next; an empty page ends
 * the paging. A header (getHeaderView) sits above the rows; a list
 * under a header (a detail page) asks for its first page itself, the others wait for their page.
 */
public abstract class abhsRecyclerViewHelper<T> {

    public Context context;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter<T, BaseViewHolder> adapter;
    public EmptyView emptyView;
    /** The rows the adapter shows. */
    public List<T> dataList = new ArrayList<>();
    private int page = 1;
    /** The header getHeaderView gave, or null. */
    private View headerView;

    /**
     * A whole page's list, from its page's view (abhsinclude_base_list): it asks for its first
     * page itself.
     */
    public abhsRecyclerViewHelper(View view) {
        this((SmartRefreshLayout) view.findViewById(R.id.refreshLayout));
        // With a header, the other constructor has already called getData; asking here too would
        // load page 1 twice.
        if (headerView == null) {
            getData();
        }
    }

    public abhsRecyclerViewHelper(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        context = refreshLayout.getContext();
        recyclerView = refreshLayout.findViewById(R.id.recyclerView);
        // beforeInit and the get... overrides run from this constructor, before a subclass's own
        // field initializers.
        beforeInit();
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = getAdapter();
        View empty = getEmptyView();
        // Only an EmptyView shows states (loading, error); any other view is shown as it is.
        if (empty instanceof EmptyView) {
            emptyView = (EmptyView) empty;
            // Stays in loading until the first setData or showError.
            emptyView.onLoading();
        }
        if (empty != null) {
            adapter.setEmptyView(empty);
        }
        View header = getHeaderView();
        headerView = header;
        if (header != null) {
            adapter.addHeaderView(header);
            // Per getShowHeadWithEmpty, keeps the header shown while the empty view is.
            adapter.setHeaderAndEmpty(getShowHeadWithEmpty());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onAdapterItemClick(adapter, view, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                abhsRecyclerViewHelper.this.onItemChildClick(adapter, view, position);
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                return abhsRecyclerViewHelper.this.onItemChildLongClick(adapter, view, position);
            }
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                abhsRecyclerViewHelper.this.onRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load more asks for getPage(), which setData has already moved past the last page
                // shown.
                getData();
            }
        });
        // Only a list with a header asks for page 1 here. A list without one waits for the View
        // constructor or its owner to call getData.
        if (header != null) {
            getData();
        }
    }

    /** A pull from the top: asks for page 1 again. */
    public void onRefresh() {
        // Reset before getData, which asks for getPage().
        page = 1;
        getData();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /** The view shown while the list is empty; null shows none. */
    public View getEmptyView() {
        return new EmptyView(context);
    }

    /** A view above the rows, or null. */
    public View getHeaderView() {
        return null;
    }

    /** Whether the header stays while the empty view shows. */
    public boolean getShowHeadWithEmpty() {
        return true;
    }

    /** Whether the empty view fills the list's height. */
    public boolean getShowFullEmpty() {
        return true;
    }

    public View getViewByLayId(int layoutId) {
        // With attachToRoot false, the layout params come from recyclerView, but the view is not
        // added to it.
        return android.view.LayoutInflater.from(context).inflate(layoutId, recyclerView, false);
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    /** Runs before the list is set up. */
    public void beforeInit() {
    }

    /** Asks for page getPage(); the answer goes to setData or showError. */
    public abstract void getData();

    public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public BaseQuickAdapter<T, BaseViewHolder> getCurrentAdapter() {
        return adapter;
    }

    /** The page to ask for next, from 1. */
    public int getPage() {
        return page;
    }

    /** Puts the list back on a page, e.g. 1 before a new filter's first page. */
    public void setPage(int page) {
        this.page = page;
    }

    /** The empty view's code and message for a list with no rows; null: the plain 暂无数据. */
    public EmptyDataBean getEmptyStyleBean() {
        return null;
    }

    /** What an empty list shows: an EmptyView code and its message. */
    public static class EmptyDataBean {
        public int code;
        public String msg;

        public EmptyDataBean(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public void setData(List<T> list) {
        // Both are finished because the answer may end either a refresh or a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list counts as an empty page.
        List<T> rows = list == null ? new ArrayList<T>() : list;
        if (page == 1) {
            // Page 1 replaces the rows with a copy, so the adapter does not hold the caller's
            // list.
            adapter.setNewData(new ArrayList<>(rows));
        } else {
            adapter.addData(rows);
        }
        if (rows.isEmpty()) {
            EmptyDataBean empty = getEmptyStyleBean();
            if (emptyView != null) {
                // For example, with getEmptyStyleBean null the code is 0 and the message 暂无数据.
                emptyView.setErrorCode(empty == null ? 0 : empty.code, empty == null ? "暂无数据" : empty.msg);
            }
            // An empty page ends the paging: load more stays off until a page with rows turns it
            // on again.
            refreshLayout.setEnableLoadMore(false);
        } else {
            // The page moves on only after rows arrive; after page 1 with rows, getPage() is 2.
            page++;
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /** A failed first page shows the message in place of the rows; a later one keeps them. */
    public void showError(int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed later page leaves the rows and the page as they were, so the next load more
        // asks for the same page again.
        if (page == 1) {
            // Clears the rows so the empty view can show the error.
            adapter.setNewData(new ArrayList<T>());
            if (emptyView != null) {
                emptyView.setErrorCode(code, msg);
            }
        }
    }
}
