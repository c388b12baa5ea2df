package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/**
 * The interceptor table, which DRouter's build plugin would generate beside RouterLoader; the
 * app has no interceptors.
 */
public class InterceptorLoader extends MetaLoader {

    @Override
    public void load(Map data) {
    }
}
