// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): an ad service is not rebuilt here. It
// fills every request with a plain placeholder ad and answers later on the main thread.
package com.bytedance.sdk.openadsdk;

/**
 * Constants of ad requests and shows.
 */
public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /**
     * Where in the game an ad is shown.
     */
    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
