/*
 * Turns JSON text from an H5 page into bean objects with Gson. Each method builds its own Gson
 * instance, and no state is shared between calls. The common-bean parser always returns an object.
 * The title and bottom parsers return null when the input cannot be used.
 */
package com.drasavio.ui.webview.widget;

import android.text.TextUtils;

import com.belrovio.util.LogUtils;
import com.drasavio.entity.abhsH5BottomStateBean;
import com.drasavio.entity.comm.abhsH5CommBean;
import com.drasavio.entity.comm.abhsH5TittleStateBean;
import com.google.gson.Gson;

public class abhsJsUtils {

    /**
     * Never returns null: null input, or text that Gson maps to null such as a JSON null, gives a
     * default bean. The input's toString() is what gets parsed, and malformed text is not caught
     * here.
     */
    public static abhsH5CommBean parseCommBean(Object object) {

        if (object == null) {
            return new abhsH5CommBean();
        }

        Gson gson = new Gson();
        abhsH5CommBean gsonCommBean = gson.fromJson(object.toString(), abhsH5CommBean.class);

        if (gsonCommBean == null) {
            gsonCommBean = new abhsH5CommBean();
        }
        return gsonCommBean;
    }

    /**
     * Returns null for null or empty text. For text Gson cannot parse, it logs the exception first
     * and then returns null. Otherwise it returns the bean that Gson builds.
     */
    public static abhsH5TittleStateBean parseTittleStateBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        Gson gson = new Gson();
        try {
            abhsH5TittleStateBean bean = gson.fromJson(data, abhsH5TittleStateBean.class);
            return bean;
        } catch (Exception e) {
            LogUtils.e("h5页面参数ex_data格式有误", e.toString());
            return null;
        }
    }

    /**
     * Same contract as parseTittleStateBean, with its own log message on a parse failure.
     */
    public static abhsH5BottomStateBean parseBottomStateBean(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        Gson gson = new Gson();
        try {
            abhsH5BottomStateBean bean = gson.fromJson(data, abhsH5BottomStateBean.class);
            return bean;
        } catch (Exception e) {
            LogUtils.e("h5页面参数ex_array格式有误", e.toString());
            return null;
        }
    }
}
