/*
 * Shows every comment for one goods item, identified by the ORIGIN_ID extra, in a refreshable list
 * with a header of keyword tags. initView builds a list helper whose getData callback runs
 * loadComments, and the single response fills both the list and the tag header before load-more is
 * switched off. Tapping a comment's share view copies its text and opens a share dialog. The
 * chosen platform passes through a storage-permission request into dispatchShare, which either
 * saves the images locally or hands them to a share call. Progress dialogs shown for saving and
 * sharing close in their finish callbacks and again in onResume.
 */
package com.drasavio.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.BaseActivity;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.abhsBaseShareManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.SharePicUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsGoodsDetailCommentListEntity;
import com.drasavio.manager.abhsNetApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情评论列表
 */
public class abhsGoodsDetailCommentListActivity extends BaseActivity {

    /**
     * Intent extra key whose string value is read into originId in initView and sent as the goods
     * id of the comment request.
     */
    public static final String EXTRA_ORIGIN_ID = "ORIGIN_ID";

    public String originId;
    public int defaultHeight = 288;
    /**
     * Set from the header view in getHeaderView; loadComments drops the whole response while this
     * is still null.
     */
    public TagFlowLayout tagLayout;   //评论标签布局

    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    /**
     * Owns the list data, adapter and refresh state; it is created in initView, so the callbacks
     * below rely on initView having run first.
     */
    public abhsRecyclerViewHelper<abhsGoodsDetailCommentListEntity.CommentsBean> commentHelper;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_goods_detail_comment_list;
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        // A missing extra leaves originId null; loadComments passes it through
        // StringUtils.safeString before building the request.
        originId = getIntent().getStringExtra(EXTRA_ORIGIN_ID);
        mytitlebar.setFinishActivity(this);
        mytitlebar.setTitle("全部评论");

        // The helper is bound to refreshLayout and calls back into the overrides below for
        // loading, the adapter and the header.
        commentHelper = new abhsRecyclerViewHelper<abhsGoodsDetailCommentListEntity.CommentsBean>(refreshLayout) {

            @Override
            public void getData() {
                loadComments();
            }

            @Override
            public BaseQuickAdapter getAdapter() {
                // dataList belongs to the helper, so the adapter shows the same list that setData
                // fills in loadComments.
                return new abhsGoodsDetailCommentAdapter(dataList);
            }

            @Override
            public View getHeaderView() {
                // Keeping the tag layout reference from the header is what lets loadComments fill
                // the keyword tags later.
                View headView = getViewByLayId(R.layout.abhsitem_head_goods_detail_comment_list_head);
                tagLayout = headView.findViewById(R.id.tag_comment);   //评论标签布局
                return headView;
            }

            @Override
            public boolean getShowHeadWithEmpty() {
                return false;
            }

            @Override
            public boolean getShowFullEmpty() {
                return false;
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // BaseQuickAdapter.getItem returns null for a position outside its data, so the
                // click is ignored in that case.
                abhsGoodsDetailCommentListEntity.CommentsBean bean = (abhsGoodsDetailCommentListEntity.CommentsBean)adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // Only the share view is handled; clicks on other child views get nothing beyond
                // the base handling above.
                switch (view.getId()) {
                    case R.id.view_share:
                        shareComment(bean);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                abhsGoodsDetailCommentListEntity.CommentsBean bean = (abhsGoodsDetailCommentListEntity.CommentsBean)adapter.getItem(position);
                if (bean == null) {
                    return false;
                }

                // A long press on the comment text copies it without the open-WeChat dialog and
                // returns true to consume the event; any other view falls through to the helper's
                // default.
                switch (view.getId()) {
                    case R.id.comment_info:
                        copyComment(StringUtils.safeString(bean.getHotComment()), false);
                        return true;
                    default:
                        break;
                }

                return super.onItemChildLongClick(adapter, view, position);
            }
        };
        WQPluginUtil.invoke();
    }

    /**
     * 加载评论
     */
    public final void loadComments() {
        // Fetches all comments in one request with no page argument, which is why both the success
        // and the error paths turn off load-more.
        NetManager.getInstance().createService(abhsNetApi.class).getGoodsCommentList(StringUtils.safeString(originId))
                .enqueue(new NewSimpleHttpCallback<abhsGoodsDetailCommentListEntity>(mContext) {
                    @Override
                    public void success(abhsGoodsDetailCommentListEntity entity) {
                        super.success(entity);
                        // The whole response, comments included, is applied only once
                        // getHeaderView has set tagLayout.
                        if(tagLayout==null)
                            return;
                        commentHelper.setData(entity.getComments());
                        refreshLayout.setEnableLoadMore(false);

                        List<abhsGoodsDetailCommentListEntity.KeywordsBean> keywordsList = entity.getKeywords();
                        // With no keywords the tag row is hidden, but the comments set just above
                        // stay in the list.
                        if (keywordsList == null || keywordsList.size() == 0) {
                            tagLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The adapter reads from keywordsList itself, so position indexes the same
                        // list that was passed to the TagAdapter constructor.
                        tagLayout.setAdapter(new TagAdapter(keywordsList) {
                            @Override
                            public View getView(FlowLayout parent, int position, Object o) {
                                abhsGoodsDetailCommentListEntity.KeywordsBean bean = keywordsList.get(position);
                                View view = LayoutInflater.from(abhsGoodsDetailCommentListActivity.this.mContext).inflate(R.layout.abhsitem_goods_detail_comment_hot, parent, false);
                                TextView tv = view.findViewById(R.id.tv_comment_tag);
                                // Each tag reads the word followed by its count in parentheses,
                                // e.g. word "fast" with count 12 shows "fast(12)".
                                tv.setText(bean.getWord() + "(" + bean.getCount() + ")");
                                return view;
                            }
                        });
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        // Passes the code and message to the helper so the list shows its error
                        // state.
                        commentHelper.showError(code, msg);
                        refreshLayout.setEnableLoadMore(false);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * 复制评论
     */
    public final void copyComment(String commentMsg, boolean isShowTip) {
        // Copying and the short toast always happen; the flag only decides whether the confirm
        // dialog follows.
        ClipBoardUtil.copyText(mContext, commentMsg);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
        if (!isShowTip) {
            return;
        }
        // Confirm calls CbPageManager.openWechat with this activity's context; cancel does
        // nothing.
        abhsDialogManager.getInstance(mContext).showConfirmDialog("", "复制成功,是否打开微信？", "取消", "确认", new abhsDialogManager.OnClickListener() {
            @Override
            public void onConfirm() {
                CbPageManager.openWechat(abhsGoodsDetailCommentListActivity.this.mContext);
            }

            @Override
            public void onCancel() {

            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 分享评论
     */
    public final void shareComment(abhsGoodsDetailCommentListEntity.CommentsBean commentBean) {
        // The comment text goes onto the clipboard first, with no dialog, so it is ready to paste
        // when the images are shared.
        copyComment(StringUtils.safeString(commentBean.getHotComment()), false);
        showShareDialog2(commentBean.getImages());
        WQPluginUtil.invoke();
    }

    public final void showShareDialog2(List<String> images) {
        // dispatchShare runs only from the storage-permission granted callback, so nothing is
        // saved or shared until that permission is given.
        abhsDialogManager.getInstance(mContext).showShareDialog(new abhsDialogManager.OnShareDialogListener() {
            @Override
            public void onShare(abhsShareMedia shareMedia) {
                getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        dispatchShare(shareMedia, images);
                    }
                });
            }
        });
        WQPluginUtil.invoke();
    }


    /**
     * Maps the platform picked in the share dialog onto a save or a share call; platforms not
     * listed do nothing.
     */
    public void dispatchShare(abhsShareMedia shareMedia, List<String> images) {
        switch (shareMedia) {
            case SAVE_LOCAL:
                saveImages(images);
                break;
            case WEIXIN_MOMENTS:
                // A single image goes straight to moments; with several, a tip dialog is shown
                // first and its callback shares them with OPEN_WX, ignoring the platform that
                // callback receives.
                if (images.size() == 1) {
                    shareImages(images, abhsShareMedia.WEIXIN_MOMENTS);
                    break;
                }
                abhsDialogManager.getInstance(mContext).showShareWechatTipDialog(new abhsDialogManager.OnShareDialogListener() {
                    @Override
                    public void onShare(abhsShareMedia shareMedia) {
                        shareImages(images, abhsShareMedia.OPEN_WX);
                    }
                });
                break;
            case WEIXIN_FRIENDS:
                shareImages(images, abhsShareMedia.WEIXIN_FRIENDS);
                break;
            case QQZONE:
                // QQ zone is shared through the SYSTEM_OS target rather than a QQZONE one.
                shareImages(images, abhsShareMedia.SYSTEM_OS);
                break;
            case QQ:
                shareImages(images, abhsShareMedia.QQ);
                break;
            default:
                break;
        }
        WQPluginUtil.invoke();
    }

    public final void saveImages(List<String> images) {
        // The progress dialog is closed in onPicDownSuccess, or in onResume if the page resumes
        // first.
        showProgressDialog();
        SharePicUtils.getInstance(mContext).downloadPics(images, true, new SharePicUtils.PicDownSuccessListener2() {
            @Override
            public void onPicDownSuccess(ArrayList<Uri> uris) {
                dismissProgressDialog();
                ToastUtils.show(abhsGoodsDetailCommentListActivity.this.mContext, "保存本地成功");
            }
        });
        WQPluginUtil.invoke();
    }

    public final void shareImages(List<String> images, abhsShareMedia platform) {
        showProgressDialog();
        // Title and text are empty strings, so only the images are passed along; onShareFinished
        // closes the progress dialog.
        abhsBaseShareManager.sharePics(mContext, platform, "", "", images, new abhsBaseShareManager.ShareActionListener() {
            @Override
            public void onShareFinished() {
                dismissProgressDialog();
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any progress dialog still showing when the user comes back to this page, such as
        // after switching to another app to share.
        dismissProgressDialog();
    }

}
