/*
 * Stand-in for PictureSelector's com.luck.picture.lib.interfaces.OnResultCallbackListener (see
 * LocalMedia beside it): what the gallery hands back.
 */
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {

    void onResult(ArrayList<T> result);

    void onCancel();
}
