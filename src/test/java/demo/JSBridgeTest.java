/*
 * Checks the JSBridge calls against a set-up MainActivity: the splash closing, and one rewarded
 * show answering the script once and starting the next load.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's script calling the shell through JSBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    @Test
    public void hideSplashTakesTheSplashAway() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Called on the main thread, runOnUiThread runs the dismissal at once, so no idle is
        // needed.
        JSBridge.hideSplash();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void rewardedVideoAnswersTheScriptOnceAndLoadsTheNext() {
        Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.showRewardedVideoAd();
        // A second call while the ad shows is ignored.
        JSBridge.showRewardedVideoAd();
        // Runs the show's answer, which includes the reward callback to the script, and the next
        // load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MainActivityTest.logged("TTAdNative", "show rewarded video"));
        assertEquals(1, MainActivityTest.logged("ExportJavaFunction", "CallBackToJS JSBridge.showRewardedVideoAd value: "));
        assertEquals(2, MainActivityTest.logged("TTAdNative", "load rewarded video"));
    }
}
