/*
 * Callback pair that receives either the share media and content strings or the media plus denied
 * permission names.
 */
package com.drasavio.ui;

import com.belrovio.manager.abhsShareMedia;

import java.util.List;

public interface abhsOnSharePermissionListener {
    void onShareResult(abhsShareMedia shareMedia, String shareTitle, String shareContent, String shareImageStr);

    void onPermissionDenied(abhsShareMedia shareMedia, List<String> permissionList);
}
