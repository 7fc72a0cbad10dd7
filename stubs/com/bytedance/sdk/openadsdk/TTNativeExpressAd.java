// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * An express ad (banner or interstitial): its view is a placeholder of one colour, at the size
 * that the AdSlot asks for.
 */
public class TTNativeExpressAd {
    private final View mView;
    private final float mWidth;
    private final float mHeight;
    private ExpressAdInteractionListener mListener = null;
    private Dialog mDialog = null;

    TTNativeExpressAd(Context context, AdSlot adSlot, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        mWidth = adSlot.mExpressWidth;
        mHeight = adSlot.mExpressHeight;
        mView = new View(context);
        mView.setBackgroundColor(color);
        mView.setLayoutParams(new ViewGroup.LayoutParams((int) (mWidth * density), (int) (mHeight * density)));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * One ad is held, so there is nothing to turn over.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * Nothing turns over, so there is nothing to stop.
     */
    public void destroy() {
    }

    public void render() {
        final ExpressAdInteractionListener listener = mListener;
        TTAdNative.answer("render express ad", new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(mView, mWidth, mHeight);
            }
        });
    }

    /**
     * Shows the view over the activity; a tap or back closes it, which answers onAdDismiss.
     */
    public void showInteractionExpressAd(Activity activity) {
        if (mDialog == null) {
            mDialog = new Dialog(activity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mView, mView.getLayoutParams());
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((AdInteractionListener) mListener).onAdDismiss();
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * The listener of an interstitial, which can be closed.
     */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
