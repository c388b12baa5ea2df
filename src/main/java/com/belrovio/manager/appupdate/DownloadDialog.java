/*
 * Shows a titled dialog whose only content is a horizontal bar.
 */
package com.belrovio.manager.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A download's progress, 0 to 100.
 */
public class DownloadDialog extends Dialog {

    public ProgressBar progressBar;

    public DownloadDialog(Context context) {
        super(context);
        setTitle("下载中");
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        setContentView(progressBar);
    }

    /**
     * The bar's max is 100, so pass a percentage.
     */
    public void setDownloadProgress(int progress) {
        progressBar.setProgress(progress);
    }
}
