package com.drasavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belrovio.widget.EmptyView;
import com.drasavio.R;
import com.drasavio.TestServer;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class abhsGoodsDetailCommentListActivityTest {

    @After
    public void settleRequests() {
        // The pages' requests are answered within the test, not in the next one's set-up.
        TestServer.settle();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Signs in after start(), which drains any sign-in page an earlier test's answers opened.
        TestServer.start();
        TestServer.signIn();
    }

    private abhsGoodsDetailCommentListActivity open(String originId) {
        Intent intent = new Intent(app, abhsGoodsDetailCommentListActivity.class).putExtra(abhsGoodsDetailCommentListActivity.EXTRA_ORIGIN_ID, originId);
        abhsGoodsDetailCommentListActivity page = Robolectric.buildActivity(abhsGoodsDetailCommentListActivity.class, intent).setup().get();
        // Waits until comments arrived or the empty view shows text other than 加载中..., so a full,
        // an empty and a failed load all end the wait; && binds tighter than ||, so the text
        // checks form one condition.
        TestServer.await(() -> page.commentHelper.adapter.getData().size() > 0 || page.commentHelper.emptyView.getText().length() > 0
                && !"加载中...".contentEquals(page.commentHelper.emptyView.getText()));
        layOut(page);
        return page;
    }

    private static void layOut(abhsGoodsDetailCommentListActivity page) {
        // Exact 1080 by 1920 specs followed by layout make the RecyclerView bind its rows, so
        // getChildAt(n) below is the nth row on screen.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 1920);
    }

    @Test
    public void commentsShowWithTheirTagsAndAreCopiedAndSaved() {
        abhsGoodsDetailCommentListActivity page = open("311");
        // Goods 311 has three comments and three tags; 质量好(2) counts the two comments that carry
        // that tag.
        assertEquals(3, page.commentHelper.adapter.getData().size());
        assertEquals("质量好(2)", ((TextView) page.tagLayout.getChildAt(0)).getText().toString());
        assertEquals(3, page.tagLayout.getChildCount());

        // A long press on the second row's text copies that comment and toasts 复制成功.
        page.recyclerView.getChildAt(1).findViewById(R.id.comment_info).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("质量好，物流快，很满意", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Sharing the third row copies its text; idling lets the dialog show.
        page.recyclerView.getChildAt(2).findViewById(R.id.view_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("性价比高，质量好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The item at position 4 saves the image; the save ends later, so wait for its toast, then
        // check the app's external Pictures folder.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4);
        TestServer.await(() -> "保存本地成功".equals(ShadowToast.getTextOfLatestToast()));
        File pictures = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).getPath());
        assertTrue(pictures.list().length > 0);

        page.recyclerView.getChildAt(2).findViewById(R.id.view_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share target at position 2 is not installed under Robolectric, so the page toasts
        // that instead of sharing.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        TestServer.await(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noTagsWithoutCommentsAndAnUnknownGoodsShowsTheError() {
        abhsGoodsDetailCommentListActivity page = open("312");
        // Goods 312 has no comments, so the tag row is gone.
        assertEquals(View.GONE, page.tagLayout.getVisibility());

        // An unknown id puts the server's error message into the empty view.
        page = open("999");
        assertEquals("商品不存在", page.commentHelper.emptyView.getText().toString());
    }
}
