// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

/**
 * What one ad request asks for.
 */
public class AdSlot {
    final float mExpressWidth;
    final float mExpressHeight;

    private AdSlot(Builder builder) {
        mExpressWidth = builder.mExpressWidth;
        mExpressHeight = builder.mExpressHeight;
    }

    public static class Builder {
        private float mExpressWidth = 0;
        private float mExpressHeight = 0;

        public Builder setCodeId(String codeId) {
            return this;
        }

        /**
         * The size of an express ad's view, in dp.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressWidth = width;
            mExpressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
