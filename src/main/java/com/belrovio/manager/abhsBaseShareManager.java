/*
 * Routes each share request by its target. The system share sheet, saving pictures and copying are
 * carried out here; every other target shows a not-installed toast. On each path the listener's
 * onShareFinished is posted to the main thread once the action has started or failed. Picture
 * targets first download through SharePicUtils and go on in its callback.
 */
package com.belrovio.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.LogUtils;
import com.belrovio.util.SharePicUtils;
import com.belrovio.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the share SDK (WeChat, QQ, Weibo): none of those apps is installed here, so a share
 * to them says so and the listener hears that the share finished, without success. The system's
 * share sheet (SYSTEM_OS), saving pictures (SAVE_LOCAL) and copying (COPY_TEXT) are real.
 */
public class abhsBaseShareManager {

    /**
     * Always ends in the WeChat not-installed toast; only the log keeps the mini program's id and
     * path.
     */
    public static void shareMiniProgram(Context context, String miniProgramType, String title, String desc, String url,
                                        String miniPath, String miniId, String thumbUrl, ShareActionListener listener) {
        LogUtils.d("abhsBaseShareManager.shareMiniProgram " + miniId + " " + miniPath);
        notInstalled(context, abhsShareMedia.WEIXIN_FRIENDS, listener);
    }

    public static void sharePics(final Context context, abhsShareMedia media, String title, String desc, List<String> images,
                                 final ShareActionListener listener) {
        LogUtils.d("abhsBaseShareManager.sharePics " + media + " " + images);
        // A null image list becomes an empty one before it is handed to downloadPics.
        List<String> urls = images == null ? new ArrayList<String>() : images;
        switch (media) {
            case SYSTEM_OS:
                SharePicUtils.getInstance(context).downloadPics(urls, false, new SharePicUtils.PicDownSuccessListener2() {
                    @Override
                    public void onPicDownSuccess(ArrayList<Uri> uris) {
                        // If no picture could be got, no sheet opens, but the listener still hears
                        // the end.
                        if (!uris.isEmpty()) {
                            // One picture goes as a single stream with ACTION_SEND. Two or more go
                            // as a list with ACTION_SEND_MULTIPLE, the form each action expects.
                            Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
                            if (uris.size() == 1) {
                                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                            } else {
                                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                            }
                            intent.setType("image/*");
                            startChooser(context, intent);
                        }
                        finished(listener);
                    }
                });
                break;
            case SAVE_LOCAL:
                SharePicUtils.getInstance(context).downloadPics(urls, true, new SharePicUtils.PicDownSuccessListener2() {
                    @Override
                    public void onPicDownSuccess(ArrayList<Uri> uris) {
                        // An empty uri list counts as a failed save.
                        ToastUtils.show(context, uris.isEmpty() ? "保存失败" : "保存本地成功");
                        finished(listener);
                    }
                });
                break;
            case COPY_TEXT:
                // For pictures, copying takes the description text, not the images.
                copy(context, desc, listener);
                break;
            default:
                notInstalled(context, media, listener);
                break;
        }
    }

    public static void shareWebPage(Context context, abhsShareMedia media, String title, String desc, String url, String thumbUrl,
                                    ShareActionListener listener) {
        LogUtils.d("abhsBaseShareManager.shareWebPage " + media + " " + url);
        switch (media) {
            case SYSTEM_OS:
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Without a title the text is the url alone; with the title "Sale" it is "Sale", a
                // space, then the url.
                intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? url : title + " " + url);
                intent.setType("text/plain");
                startChooser(context, intent);
                // Reported as finished as soon as the chooser opens. The chooser gives no result
                // back, so which app the user picks, if any, is unknown.
                finished(listener);
                break;
            case COPY_TEXT:
                // For a web page, copying takes the url, not the title.
                copy(context, url, listener);
                break;
            default:
                notInstalled(context, media, listener);
                break;
        }
    }

    private static void copy(Context context, String text, ShareActionListener listener) {
        ClipBoardUtil.copyText(context, text);
        ToastUtils.show(context, "复制成功");
        finished(listener);
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, "分享");
        // Needed because the context may not be an Activity. Starting an activity from a
        // non-activity context without this flag throws.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static void notInstalled(Context context, abhsShareMedia media, ShareActionListener listener) {
        String app;
        // QQ and QQ zone toast QQ, Sina toasts Weibo, and any other target toasts WeChat.
        switch (media) {
            case QQ:
            case QQZONE:
                app = "QQ";
                break;
            case SINA:
                app = "微博";
                break;
            default:
                app = "微信";
                break;
        }
        ToastUtils.show(context, "未安装" + app);
        finished(listener);
    }

    private static void finished(final ShareActionListener listener) {
        if (listener == null) {
            return;
        }
        // Posted even when already on the main thread, so the listener runs after the current call
        // returns rather than inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onShareFinished();
            }
        });
    }

    public interface ShareActionListener {
        void onShareFinished();
    }
}
