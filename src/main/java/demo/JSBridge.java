/*
 * Static calls the game script makes into the shell: closing the splash on the UI thread, and
 * passing the rewarded-video request to MainActivity.
 */
package demo;

/**
 * Title: JSBridge
 * <p>
 * Description: 游戏脚本通过引擎调用的静态方法
 */
public class JSBridge {
    /**
     * Must be set before hideSplash is called, which dereferences it.
     */
    public static MainActivity mMainActivity = null;

    /**
     * 游戏加载完成后关闭启动画面
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    /**
     * 播放激励视频，奖励由 MainActivity.nativeOnAdRewardDismissed 回调到脚本
     */
    public static void showRewardedVideoAd() {
        MainActivity.showRewardedVideoAd();
    }
}
