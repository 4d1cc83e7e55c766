// Stand-in for the ByteDance ad SDK, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static boolean started;

    /**
     * The stub's init only checks for a non-empty app id and calls back at once; the real SDK also
     * sets itself up from the config.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        started = config.appId != null && !config.appId.isEmpty();
        if (started) {
            callback.success();
        } else {
            callback.fail(4000, "app id is empty");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
