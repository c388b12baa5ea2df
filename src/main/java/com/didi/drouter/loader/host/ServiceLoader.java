package com.didi.drouter.loader.host;

import com.belrovio.act.ICommonRouterService;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;
import com.drasavio.manager.abhsCommonRouterService;

import java.util.Map;

/**
 * The service table, which DRouter's build plugin would generate beside RouterLoader.
 */
public class ServiceLoader extends MetaLoader {

    @Override
    public void load(Map data) {
        put(ICommonRouterService.class, RouterMeta.build(RouterMeta.SERVICE).assembleService(abhsCommonRouterService.class, null, "", null, 0, 0), data);
    }
}
