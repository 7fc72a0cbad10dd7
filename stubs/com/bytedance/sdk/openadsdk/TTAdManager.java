// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Gives the loaders of ads.
 */
public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
