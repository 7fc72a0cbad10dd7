/*
 * Drives each ad kind through MainActivity's static show calls on a Robolectric activity, idles
 * the main looper so the ad SDK's posted answers run, and checks toasts, views, dialogs and
 * TTAdNative log counts.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The ads that the game's script asks MainActivity for.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs every task already posted to the main looper, where the ad SDK delivers its answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedVideoWithNoReadyAdToastsAndLoads() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.showRewardedVideoAd();
        // Only the show's answers run: the next ad is still loading.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The first show used the ready ad and the next load's answer is still queued, so this
        // show finds none.
        MainActivity.showRewardedVideoAd();
        assertEquals("暂时没有可播放的广告，请稍后再试！", ShadowToast.getTextOfLatestToast());
        // Three loads: one at start-up and two after the shows.
        assertEquals(3, MainActivityTest.logged("TTAdNative", "load rewarded video"));
    }

    @Test
    public void bannerShowsAndHidesAtTheBottom() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The game may ask for the banner before the ad has rendered.
        MainActivity.showBannerAd(true);
        MainActivity activity = controller.start().resume().visible().get();
        // Runs the banner's load and render answers; the show asked for earlier must still take
        // effect.
        idle();
        // Child 0 is the engine view; child 1 is the banner container with the rendered ad.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        MainActivity.showBannerAd(false);
        assertEquals(View.GONE, banner.getVisibility());
        MainActivity.showBannerAd(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsAndItsDismissalLoadsTheNext() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.showInterstitialAd();
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Dismissing answers onAdDismiss; the idle after it lets the next interstitial load.
        first.dismiss();
        idle();
        MainActivity.showInterstitialAd();
        idle();
        // An express ad builds its dialog once per ad, so a different dialog means a newly loaded
        // ad.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fullScreenVideoShowsAndClosingLoadsTheNext() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.showFullAd();
        // The first show's answer and the next load are still queued, so this show finds no ad.
        MainActivity.showFullAd();
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
        idle();
        MainActivity.showFullAd();
        assertEquals(2, MainActivityTest.logged("TTAdNative", "show full-screen video"));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
