// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;

/**
 * Loads ads. Every load fills with one ad, answered later on the main thread, as from a network.
 */
public class TTAdNative {
    private final static String TAG = "TTAdNative";
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * Logs what the SDK does and posts its answer to the main thread.
     */
    static void answer(String what, Runnable answer) {
        Log.i(TAG, what);
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Every load here succeeds and never calls onError, unlike the real SDK, which reports failed
     * loads through onError.
     */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        answer("load rewarded video", new Runnable() {
            @Override
            public void run() {
                listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd("load banner", adSlot, Color.rgb(0xF0, 0xA0, 0x20), listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAd("load interstitial", adSlot, Color.rgb(0x80, 0x30, 0xC0), listener);
    }

    private void loadExpressAd(String what, final AdSlot adSlot, final int color, final NativeExpressAdListener listener) {
        answer(what, new Runnable() {
            @Override
            public void run() {
                listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext, adSlot, color)));
            }
        });
    }

    /**
     * timeOut is ignored and onTimeout is never called, while the real SDK calls onTimeout when
     * the ad is not loaded in time.
     */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeOut) {
        answer("load open-screen", new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(mContext));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer("load full-screen video", new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
