package com.belrovio.model.net.callback;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;

/**
 * Result of a server call, delivered on the main thread.
 */
public interface HttpRequestCallBack<T extends BaseEntity> {

    /**
     * Gets the parsed answer only after NetResponseInterceptor has let it through.
     */
    void onSuccess(T data);

    /**
     * @param routeInfo where the answer's jump_config leads, or null
     */
    void onError(int code, T data, String msg, abhsRouteInfoBean routeInfo);
}
