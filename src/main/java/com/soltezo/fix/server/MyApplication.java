/*
 * Application entry point that hands startup to Tinker, passing App as the delegate class and
 * TinkerLoader as the loader.
 */
package com.soltezo.fix.server;

import com.tencent.tinker.loader.app.TinkerApplication;

public class MyApplication extends TinkerApplication {
    public MyApplication() {
        super(7, "com.soltezo.fix.server.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
