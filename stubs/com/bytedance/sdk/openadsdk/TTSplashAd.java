// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * An open-screen ad: its view is a placeholder of one colour. Once the listener is set it ends
 * once, skipped by a tap on the view or over when it has shown SHOW_TIME ms.
 */
public class TTSplashAd {
    private final static int SHOW_TIME = 5000;
    private final View mView;
    private AdInteractionListener mListener = null;
    private boolean mEnded = false;

    TTSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.rgb(0xC0, 0x30, 0x30));
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        // Posted through the view, the time runs only once the view is attached: an ad never shown
        // never ends.
        mView.postDelayed(new Runnable() {
            @Override
            public void run() {
                end(false);
            }
        }, SHOW_TIME);
    }

    private void end(boolean skipped) {
        if (mEnded) {
            return;
        }
        mEnded = true;
        if (skipped) {
            mListener.onAdSkip();
        } else {
            mListener.onAdTimeOver();
        }
    }

    /**
     * A landing page, not a download.
     */
    public int getInteractionType() {
        return 2;
    }

    /**
     * This ad downloads nothing, so the listener is never called.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
