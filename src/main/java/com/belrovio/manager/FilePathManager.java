package com.belrovio.manager;

import com.belrovio.BaseApplication;

import java.io.File;

/**
 * Where the app keeps the files it saves.
 */
public class FilePathManager {

    private static final FilePathManager INSTANCE = new FilePathManager();

    public static FilePathManager getInstance() {
        return INSTANCE;
    }

    /** @return the app's save folder (its external files' "save"), made when missing */
    public String getSaveDirPath() {
        File base = BaseApplication.getInstance().getExternalFilesDir(null);
        // getExternalFilesDir answers null when shared storage is unavailable. The internal files
        // folder is used then, so the path can differ between calls.
        File dir = new File(base != null ? base : BaseApplication.getInstance().getFilesDir(), "save");
        // Does nothing when the folder already exists.
        dir.mkdirs();
        return dir.getPath();
    }
}
