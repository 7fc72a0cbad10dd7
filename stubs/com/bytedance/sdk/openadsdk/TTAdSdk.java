// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Starts the SDK and gives its manager.
 */
public class TTAdSdk {
    private static TTAdManager sAdManager = null;

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        sAdManager = new TTAdManager();
        TTAdNative.answer("init " + context.getPackageName(), new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    /**
     * The manager, or null before init.
     */
    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
