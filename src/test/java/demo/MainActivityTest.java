/*
 * Launches MainActivity under Robolectric and checks what it does at start, when offline, on
 * update handling and through the lifecycle, mostly by counting ShadowLog entries with logged,
 * which the other test classes share. The shadowed network state from connectivity decides whether
 * the engine starts or a settings dialog appears; ad effects run only as the main looper is idled.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

/**
 * The start, the offline start, update handling, the lifecycle, tips and vibration.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Bits that make the window immersive full screen; checks mask the decor's visibility with
     * them so other flags do not matter.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Counts messages under tag that contain text anywhere, so a prefix such as "init 3" matches
     * the full init message and "init" matches any init.
     */
    static int logged(String tag, String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The application's ConnectivityManager; setting its shadow's active network to null before
     * building the activity makes the start offline.
     */
    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Test
    public void startShowsTheSplashOverTheEngineViewAndRequestsTheAds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(IMMERSIVE, window.getDecorView().getSystemUiVisibility() & IMMERSIVE);
        assertTrue(MainActivity.mSplashDialog.isShowing());

        // Exactly one init, with these three options, proves the online start reached the engine.
        assertEquals(1, logged("GameEngine", "init 3 options {localize=true, gameUrl=http://stand.alone.version/index.js}"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine view comes first and is exactly View, not a subclass; the banner container
        // sits above it, hidden until a banner is shown.
        assertSame(View.class, content.getChildAt(0).getClass());
        FrameLayout banner = (FrameLayout) content.getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Each of the five ad kinds is loaded exactly once at start; kind labels a failure.
        for (String kind : new String[]{"rewarded video", "interstitial", "banner", "full-screen video", "open-screen"}) {
            assertEquals(kind, 1, logged("TTAdNative", "load " + kind));
        }
    }

    @Test
    public void openScreenAdCoversTheContentUntilItsTimeIsOver() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View engineView = content.getChildAt(0);
        // The open-screen ad is added last, so it covers the whole content at full height.
        assertSame(content, activity.splashAdView.getParent());
        assertSame(activity.splashAdView, content.getChildAt(content.getChildCount() - 1));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.splashAdView.getLayoutParams().height);

        // Advancing the clock five seconds lets the open-screen ad's time run out, so its view is
        // removed and the engine view stays in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.splashAdView.getParent());
        assertSame(engineView, content.getChildAt(0));
    }

    @Test
    public void offlineStartOffersTheNetworkSettingsAndChecksAgainOnReturn() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle());
        assertEquals("是否对网络进行设置?", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertEquals("否", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // No log even containing init: the engine does not start while offline.
        assertEquals(0, logged("GameEngine", "init"));

        assertEquals("是", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The button's effect is delivered through the main looper, so it must idle before the
        // started activity is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        ViewGroup content = activity.findViewById(android.R.id.content);
        // Before the engine starts, child 0 is the banner container, added while offline.
        View banner = content.getChildAt(0);
        shadowOf(connectivity()).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Even a cancelled result triggers the new check, which now finds a network and starts the
        // engine once.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, logged("GameEngine", "init 3"));
        assertFalse(activity.isFinishing());
        // The banner container and the open-screen ad, added while offline, stay above the game.
        assertSame(banner, content.getChildAt(1));
        assertSame(activity.splashAdView, content.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.splashAdView.getParent());
    }

    @Test
    public void offlineStartDeclinedClosesTheAppAndNoLifecycleReachesTheEngine() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Declining finishes the activity without starting the engine.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());

        // With no engine, pause, stop and destroy must log nothing under GameEngine.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("GameEngine").isEmpty());
    }

    @Test
    public void updateHandlingAnswersThroughTheUpdater() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Feeds config two keys, IsHandleUpdateAPK and CheckNetwork, both 1, from properties text.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=1\n".getBytes()));
        final List<Integer> answers = new ArrayList<>();
        activity.checkApkUpdate(activity, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                answers.add(value);
            }
        });
        // The answer arrives without idling, so checkApkUpdate calls back synchronously, once,
        // with 1, after one AutoUpdateAPK log.
        assertEquals(1, ShadowLog.getLogsForTag("AutoUpdateAPK").size());
        assertEquals(List.of(1), answers);
    }

    @Test
    public void lifecycleReachesTheEngineAndResumeMakesTheScreenFullAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View decorView = controller.get().getWindow().getDecorView();
        controller.pause();
        // Clearing the flags while paused shows that resume sets them again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        controller.resume();
        assertEquals(IMMERSIVE, decorView.getSystemUiVisibility() & IMMERSIVE);
        controller.pause().stop().destroy();
        // setup resumes once and the test pauses twice and resumes once more, giving two of each
        // and one destroy.
        assertEquals(2, logged("GameEngine", "onPause"));
        assertEquals(2, logged("GameEngine", "onResume"));
        assertEquals(1, logged("GameEngine", "onDestroy"));
    }

    @Test
    public void showTipsToastsItsText() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.showTips("再来一次");
        assertEquals("再来一次", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vibrateShortVibratesOnceFor500ms() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.vibrateShort();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A pattern of 0 ms delay then 500 ms on, with repeat -1, which Vibrator takes as play
        // once.
        assertArrayEquals(new long[]{0, 500}, shadowOf(vibrator).getPattern());
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }
}
