/*
 * Downloads a video from a URL into a save directory, then either saves it to the gallery or hands
 * it to a chosen social app or the system share sheet. share stores the activity (weakly), the
 * target and the URL in fields of the shared instance and calls downloadAndShare. If a file named
 * from the URL's MD5 is already on disk, that file is used at once. Otherwise a progress dialog is
 * shown and NetManager's callbacks update it, dismiss it and finish the job. Finishing means
 * checkAppInstalled, then launchShareIntent posted to the UI thread, which builds a media-store or
 * file URI. Each share call reassigns the fields before the isDownloading check runs.
 */
package com.drasavio.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.FilePathManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.manager.appupdate.DownloadDialog;
import com.belrovio.util.MD5Utils;
import com.belrovio.util.SaveUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

public class abhsShareVideoUtils {

    /**
     * Target chosen by the latest share call; the download callbacks read it when they finish, not
     * when the download starts.
     */
    public abhsShareMedia shareMedia;
    /**
     * Weak reference, so a finished activity can be collected during a download; the callbacks and
     * helpers fetch it and return early when get() gives null.
     */
    public WeakReference<Activity> activityRef;
    public DownloadDialog downloadDialog;
    /**
     * Static, so all instances share it; each constructor call reassigns it from FilePathManager.
     */
    public static String saveDir = "";
    public String url;
    /**
     * Guard that makes downloadAndShare return while a download is running; cleared on the
     * cached-file path, in onFailure and in onResponse.
     */
    public boolean isDownloading = false;

    /**
     * Holder idiom: InstanceFactory is initialised, and its instance created, the first time this
     * method touches it.
     */
    public static abhsShareVideoUtils getInstance() {
        return InstanceFactory.instance;
    }

    public static class InstanceFactory {
        public static abhsShareVideoUtils instance = new abhsShareVideoUtils();
    }

    public abhsShareVideoUtils() {
        saveDir = FilePathManager.getInstance().getSaveDirPath();
    }

    public final void dismissDialog() {
        if(downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    public static Uri getShareUri(Context context, File file) {
        Uri shareTempUri;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            shareTempUri = Uri.fromFile(file);
        } else {
            shareTempUri = FileProvider.getUriForFile(
                    context,
                    "gdut.bsx.videoreverser.fileprovider",
                    file
            );
            ContentResolver cR = context.getContentResolver();
            // a resolvable provider uri is replaced by the media store uri
            if (null != shareTempUri && !TextUtils.isEmpty(shareTempUri.toString())
                    && !TextUtils.isEmpty(cR.getType(shareTempUri))) {
                shareTempUri = getVideoContentUri(context, file);
            }
        }
        return shareTempUri;
    }

    /**
     * Unlike getShareUri, from Android N on this goes straight to the media store without trying
     * FileProvider; launchShareIntent uses this one, and it can return null when the file does not
     * exist.
     */
    public final Uri getFileUri(Context context, File file) {
        Uri shareTempUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareTempUri = getVideoContentUri(context, file);
        } else {
            shareTempUri = Uri.fromFile(file);
        }
        return shareTempUri;
    }

    /**
     * Looks for a video row whose DATA column equals the absolute path. A hit becomes the base URI
     * plus the row id, so id 42 gives .../video/media/42. A miss on an existing file inserts a row
     * holding only DATA and returns the insert's URI. A miss on a missing file returns null.
     */
    public static Uri getVideoContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath},
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            // The index is looked up by name because the projection contains only the _ID column.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            Uri baseUri = Uri.parse("content://media/external/video/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
                );
            } else {
                return null;
            }
        }
    }

    /**
     * Broadcasts a scan request so the media scanner indexes the downloaded file; does nothing
     * once the activity is gone.
     */
    public final void scanMediaFile(File mediaFile) {
        Context context = activityRef.get();
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mediaFile));
        context.sendBroadcast(intent);
    }

    /**
     * SYSTEM_OS needs no app and always passes. Every other media value besides QQ, SINA and
     * QQZONE, including SAVE_LOCAL, is checked against the WeChat package. A missing package
     * shows a toast and returns false.
     */
    public static boolean checkAppInstalled(Context context, abhsShareMedia shareMedia) {
        String packageName = "";
        String tip = "";
        if (shareMedia == abhsShareMedia.QQ) {
            packageName = "com.tencent.mobileqq";
            tip = "您没有安装QQ";
        } else if (shareMedia == abhsShareMedia.SINA) {
            packageName = "com.sina.weibo";
            tip = "您没有安装新浪微博";
        } else if (shareMedia == abhsShareMedia.QQZONE) {
            packageName = "com.qzone";
            tip = "您没有安装QQ空间";
        } else if (shareMedia == abhsShareMedia.SYSTEM_OS) {
            return true;
        } else {
            packageName = "com.tencent.mm";
            tip = "您没有安装微信";
        }

        // getPackageInfo throws when the package is absent; the exception is caught, packageInfo
        // stays null and the toast branch runs.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            ToastUtils.show(context, tip);
            return false;
        } else {
            return true;
        }
    }

    /**
     * url must already be set, as share does, because contains is called on it directly and a null
     * url throws.
     */
    public final void downloadAndShare() {
        if (isDownloading) return;
        // Any URL lacking the substring "http" anywhere is dropped silently, with no dialog or
        // toast.
        if (!url.contains("http")) return;

        // The name depends only on the URL, so the same URL always maps to the same file, and the
        // block below reuses it as a cache.
        String fileName = "waquaner" + MD5Utils.md5(url) + ".mp4";
        File existed = new File(saveDir, fileName);
        // Cached path: no network call, no dialog and no media scan; it goes straight to saving or
        // sharing.
        if (existed.exists()) {
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (shareMedia == abhsShareMedia.SAVE_LOCAL) {
                ToastUtils.show(activity, "保存成功");
                SaveUtils.saveVideoToGallery(activity, new File(saveDir, fileName).getPath());
            } else {
                // checkAppInstalled shows its own toast when the app is missing, so nothing else
                // is reported here.
                if (checkAppInstalled(activityRef.get(), shareMedia)) {
                    // runOnUiThread runs the share at once if already on the UI thread, otherwise
                    // it posts it there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            launchShareIntent(activityRef.get(), new File(saveDir, fileName), shareMedia);
                        }
                    });
                }
            }
            // The flag was not set on this path; clearing it just keeps the guard open for the
            // next call.
            isDownloading = false;
            return;
        }

        // Passing 0 makes the dialog cancellable by back press and outside touch.
        showDownloadDialog(0);
        isDownloading = true;
        NetManager.getInstance().downloadFileWithProgress(url, fileName, saveDir, new NetManager.NewReqProgressCallBack() {
            @Override
            public void onProgress(Call call, final long total, final long current) {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The multiply happens in long before the cast, e.g. 3,000,000 of
                        // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                        updateProgress((int) (current * 100 / total));
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The flag is cleared before the activity check, so a new share can start even if
                // this activity has gone.
                isDownloading = false;
                dismissDialog();
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                ToastUtils.show(activity, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                isDownloading = false;
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                // Unlike onFailure, the dialog is dismissed only when the activity is still alive.
                dismissDialog();
                // Requests indexing before sharing; if the scan has not finished,
                // getVideoContentUri falls back to inserting its own media-store row.
                scanMediaFile(new File(saveDir, fileName));
                if (shareMedia == abhsShareMedia.SAVE_LOCAL) {
                    ToastUtils.show(activity, "保存成功");
                    SaveUtils.saveVideoToGallery(activity, new File(saveDir, fileName).getPath());
                } else {
                    if (checkAppInstalled(activityRef.get(), shareMedia)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                launchShareIntent(activityRef.get(), new File(saveDir, fileName), shareMedia);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds an ACTION_SEND intent carrying the file as EXTRA_STREAM and routes it by target. Any
     * exception, such as a missing target activity, ends in a "share failed" toast. Targets
     * outside this chain, such as SAVE_LOCAL, start nothing.
     */
    public final void launchShareIntent(Context context, File file, abhsShareMedia shareMedia) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = getFileUri(context, file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.setType("video/*");
            // setFlags overwrites everything set earlier, so from here the intent carries only
            // FLAG_ACTIVITY_NEW_TASK.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (shareMedia == abhsShareMedia.WEIXIN_FRIENDS) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                shareIntent.setComponent(comp);
                // Sets the URI as the intent data as well as the stream extra, with the same video
                // MIME type.
                shareIntent.setDataAndType(uri, "video/*");
                context.startActivity(Intent.createChooser(shareIntent, "分享到微信"));

            } else if (shareMedia == abhsShareMedia.WEIXIN_MOMENTS) {
                // For moments the built intent is not started; a share dialog is shown, and its
                // callback only opens WeChat through CbPageManager.
                abhsDialogManager.getInstance(context).showShareDialog(true, new abhsDialogManager.OnShareDialogListener() {
                    @Override
                    public void onShare(abhsShareMedia type) {
                        CbPageManager.openWechat(context);
                    }
                });
            } else if (shareMedia == abhsShareMedia.QQ) {
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                shareIntent.setComponent(comp);
                context.startActivity(shareIntent);
            } else if (shareMedia == abhsShareMedia.SINA) {
                ComponentName comp = new ComponentName("com.sina.weibo", "com.sina.weibo");
                // Limits the intent to the Weibo package and leaves the system to pick the
                // receiving activity inside it.
                shareIntent.setPackage("com.sina.weibo");
                context.startActivity(shareIntent);
            } else if (shareMedia == abhsShareMedia.QQZONE) {
                ComponentName comp = new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
                shareIntent.setComponent(comp);
                context.startActivity(shareIntent);
            } else if (shareMedia == abhsShareMedia.OPEN_WX_CHOOSE) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                shareIntent.setComponent(comp);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(shareIntent);
            } else if (shareMedia == abhsShareMedia.OPEN_WX) {
                ComponentName comt = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                // Turns the intent into a launcher intent, so WeChat's main screen opens; the
                // stream extra stays attached but the action is no longer SEND.
                shareIntent.setAction(Intent.ACTION_MAIN);
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setComponent(comt);
                context.startActivity(shareIntent);
            } else if (shareMedia == abhsShareMedia.SYSTEM_OS) {
                // The generic system chooser, with no component or package set.
                context.startActivity(Intent.createChooser(shareIntent, "分享"));
            }
        } catch (Exception e) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a new dialog on every call and replaces the field. A flag of 0 makes it cancellable;
     * any other value blocks back press and outside touch. The only call here passes 0.
     */
    public final void showDownloadDialog(int forceUpgradeFlag) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        downloadDialog = new DownloadDialog(activity);
        downloadDialog.setCancelable(forceUpgradeFlag == 0);
        downloadDialog.setCanceledOnTouchOutside(forceUpgradeFlag == 0);
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    /**
     * Progress is dropped when no dialog exists or it has been dismissed.
     */
    public final void updateProgress(int progress) {
        if(downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.setDownloadProgress(progress);
        }
    }

    /**
     * Fields are assigned before downloadAndShare because that method and its callbacks read them
     * rather than taking parameters.
     */
    public void share(abhsShareMedia shareMedia, Activity activity, String url) {
        activityRef = new WeakReference<>(activity);
        this.shareMedia = shareMedia;
        this.url = url;
        downloadAndShare();
    }
}
