/*
 * Hosts a game engine in a full-screen, title-less activity and connects it to an ad SDK. onCreate
 * shows a splash dialog, reads config.ini and checks the network and update settings; the engine
 * view is built only when that check reports 1, and otherwise the activity finishes. Ads are set
 * up right after, with each format loaded into its own field and most formats reloading after they
 * are shown or closed. Static entry points post ad, toast and vibration requests to the UI thread
 * through sInstance. A verified reward is reported back to script through
 * ExportJavaFunction.CallBackToJS on JSBridge, and lifecycle events reach the engine only once
 * isLoad is set.
 */
package demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

/**
 * Title: MainActivity
 * <p>
 * Description: 游戏引擎启动入口
 */

public class MainActivity extends Activity {
    /**
     * Request code that settingNetwork passes to startActivityForResult; onActivityResult matches
     * it to rerun the whole update check when the user comes back from network settings.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Created and shown at the very start of onCreate, before the update check decides whether the
     * engine view is built at all.
     */
    public static SplashDialog mSplashDialog = null;
    /**
     * Stays null until initEngine runs, so every lifecycle method checks isLoad before touching
     * it.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set to true only at the end of initEngine. While the network dialog is waiting, or after the
     * update check has finished the activity, it stays false and onPause, onResume and onDestroy
     * skip the engine.
     */
    boolean isLoad = false;
    boolean isExit = false;
    private final static String TAG = "-----------AppActivity";

    private static Handler sHandler = null;

    public LayoutInflater layoutInflater;
    /**
     * Holds the splash ad view added in onSplashAdLoad; it is null until a splash ad has loaded
     * and its view was attached.
     */
    public View splashAdView;


    /**
     * Set in onCreate. Every static show method and several ad callbacks dereference it, so those
     * methods rely on onCreate having run first.
     */
    public static MainActivity sInstance = null;
    private Vibrator mVibrator;
    // -------------穿山甲广告----------------------------------------------
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Created in createCSJBannerAd and added to the content at the bottom centre; each rendered
     * banner view is placed inside it.
     */
    private FrameLayout mBannerView;

    /**
     * Static guard for reward videos. showRewardedVideoAd sets it to drop repeated requests, and
     * it is cleared when the ad closes, when the reward is verified, or when no ad is ready to
     * play.
     */
    static boolean showingVideo = false;

    private FrameLayout mSplashContainer;

    private static boolean isInitTTAd = false;// 是否初始化穿山甲广告
    private final static String CSJ_CODE_ID = "YOUR_CSJ_APP_ID";
    private final static String CSJ_BANNER_ID = "YOUR_CSJ_BANNER_ID";
    private final static String CSJ_INTER_ID = "YOUR_CSJ_INTER_ID";
    private final static String CSJ_REWARDEDVIDEO_ID = "YOUR_CSJ_REWARDEDVIDEO_ID";
    private final static String CSJ_KAIPINGVIDEO_ID = "YOUR_CSJ_KAIPINGVIDEO_ID"; // 开屏视频广告
    private final static String CSJ_FULLVIDEO_ID = "YOUR_CSJ_FULLVIDEO_ID"; // 全屏
    /**
     * Milliseconds passed as the last argument of loadSplashAd, so 5000 gives the splash request 5
     * seconds; on expiry the SDK calls onTimeout, which only logs.
     */
    private final static int AD_TIME_OUT = 5000;// 开屏广告加载超时时间
    /**
     * Created in initTTAds only when getAdManager returns non-null. createCSJKaipinAd and
     * createCSJFullAd use it without checking ttAdManager, so they depend on being called from
     * that branch.
     */
    private TTAdNative mTTAdNative;

    /**
     * Latest loaded interstitial. It is set back to null when the ad is dismissed, and a new load
     * starts at the same moment.
     */
    private TTNativeExpressAd mttInterstitialAd;
    /**
     * Null means a new load is needed. showCSJRewardVideo clears it right after showing, and
     * createCSJRewardVideo only requests an ad while it is null.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mttBanner;
    private TTFullScreenVideoAd mttFullVideoAd;
    private TTAdManager ttAdManager = null;
    private boolean isLoadInterstitial = false; //插屏广告
    /**
     * True only after onRewardVideoCached. It is reset to false on every new load, so a video that
     * has loaded but is not yet cached is never shown.
     */
    private boolean isLoadVideo = false; //视频广告
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Set to true by both the load callback and the cached callback of the full-screen video.
     * showCSJFullAd needs it together with a non-null mttFullVideoAd.
     */
    boolean mIsLoaded = false; //视频是否加载完成

    // //--------------end--------------------------------------------------------

    /**
     * 启动Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, so this comes before
        // checkApkUpdate and initTTAds, both of which add views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏
        // Gives script calls that arrive through JSBridge a reference to this activity.
        JSBridge.mMainActivity = this; //设置 JS 调用当前 Activity
        //显示 SplashView
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // Assigned before initTTAds, which passes sInstance to TTAdSdk.init as its context and
        // reads it in later callbacks.
        sInstance = this;
        // The update check runs before the ads are set up. When the config does not ask for update
        // handling, the callback fires at once and initEngine puts the game view in the content.
        // The banner container that initTTAds adds later with addContentView then sits above it.
        checkApkUpdate(this);
        // Runs even when the update check has just called finish or is showing the network dialog,
        // so the ad requests start in every case.
        initTTAds();
        // On API levels 12 to 18 only the navigation bar is hidden. From KitKat on, fullscreen and
        // sticky immersive flags are added so the bars return to hidden after a swipe shows them.
        // onResume repeats the same branch to put the flags back when the activity returns to the
        // foreground.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initTTAds() {
        // The init callback only logs. The code does not wait for it before asking for the manager
        // and starting the loads below.
        TTAdSdk.init(sInstance,
                new TTAdConfig.Builder()
                        .appId(CSJ_CODE_ID)
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("滑雪大挑战2")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度(该方法只合用于括山甲的下载类广告)
                        .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false) //是否支持多进程
                        .asyncInit(true)
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i(TAG, "InitCallback: ");
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i(TAG, "fail:  code = " + i + " msg = " + s);
                    }
                });
        // When this is null, none of the five loads start and mTTAdNative stays null.
        ttAdManager = TTAdSdk.getAdManager();
        Log.i(TAG, "-------->>initTTAds: " + ttAdManager);
        if (ttAdManager != null) {
            // Loads run in the order reward, interstitial, banner, full-screen, splash. Each one
            // sets its own listener and fills its own field when the SDK calls back.
            mTTAdNative = ttAdManager.createAdNative(this);
            //请求穿山甲激励视频
            createCSJRewardVideo();
            //请求穿山甲插屏
            createCSJInterstitialAd();
            //请求穿山甲banner
            createCSJBannerAd();
            //全屏视频广告
            createCSJFullAd();
            // Requested after the banner container has been added. Its MATCH_PARENT view is added
            // later in onSplashAdLoad and therefore lies above the banner.
            createCSJKaipinAd();
        }
        Log.i(TAG, "ttAdManager: " + ttAdManager);
    }

    /**
     * 获取穿山甲激励视频
     */
    private void createCSJRewardVideo() {
        Log.i(TAG, "-------->>createCSJRewardVideo: ");
        // Skips the request while an ad object is held. showCSJRewardVideo clears the field right
        // after a show, and that is what allows the next load.
        if (mttRewardVideoAd == null) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_REWARDEDVIDEO_ID)
                    .setExpressViewAcceptedSize(500F, 500F)
                    .setOrientation(TTAdConstant.HORIZONTAL)
                    .build();
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                    Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                    // The new ad is not cached yet, so the flag drops to false until
                    // onRewardVideoCached raises it again.
                    isLoadVideo = false;
                    mttRewardVideoAd = rewardVideoAd;
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            // Clearing the flag on close lets the next showRewardedVideoAd call
                            // through.
                            showingVideo = false;
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onVideoError() {
                        }

                        @Override
                        public void onRewardVerify(final boolean rewardVerify, final int rewardAmount, final String rewardName, final int errorCode, final String errorMsg) {
                            Log.i(TAG, "onRewardVerify code: " + errorCode + " message: " + errorMsg + " showCSJRewardVideo:" + mttRewardVideoAd);
                            showingVideo = false;
                            // showCSJRewardVideo nulls the field as soon as it shows, so this is
                            // normally true here and the next video starts loading while the
                            // current one is still on screen.
                            if (mttRewardVideoAd == null) {
                                createCSJRewardVideo();
                            }
                            // Only a verified reward calls back to script. Otherwise a toast asks
                            // the player to watch the whole ad.
                            if (rewardVerify) {
                                nativeOnAdRewardDismissed();
                            } else {
                                sInstance.showToast("观看完整广告才能获得奖励");
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                        }
                    });
                }

                @Override
                public void onRewardVideoCached() {
                    Log.e(TAG, "Callback --> onRewardVideoCached");
                    isLoadVideo = true;
                }

                @Override
                public void onError(int code, String msg) {
                    // Errors only log. isLoadVideo stays false and the field stays null, so the
                    // next show attempt gives the toast and retries the load.
                    Log.i(TAG, "loadRewardVideoAd err: " + code + " message:" + msg);
                }
            });
        }
    }

    /**
     * 展示穿山甲视频广告
     */
    private void showCSJRewardVideo() {
        Log.i(TAG, "showCSJRewardVideo: " + mttRewardVideoAd + " load:" + isLoadVideo);
        // Needs both an ad and the cached flag. Example: the ad has loaded but is not cached, so
        // the else branch runs; it shows the toast, clears showingVideo and calls
        // createCSJRewardVideo, which returns at once because the field is non-null, leaving the
        // cache callback still pending.
        if (mttRewardVideoAd != null && isLoadVideo) {
            mttRewardVideoAd.showRewardVideoAd(sInstance, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // isLoadVideo stays true after this, but the null field blocks a second show until
            // onRewardVideoAdLoad stores a new ad and resets the flag.
            mttRewardVideoAd = null;
        } else {
            sInstance.showToast("暂时没有可播放的广告，请稍后再试！");
            showingVideo = false;
            createCSJRewardVideo();
        }
    }

    /**
     * 获取穿山甲banner
     */
    private void createCSJBannerAd() {
        // WRAP_CONTENT together with bottom and centre-horizontal gravity puts the banner at the
        // middle of the bottom edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mBannerView = new FrameLayout(this);
        // The container stays hidden until showBannerAd(true); a render keeps what the game last
        // asked for.
        mBannerView.setVisibility(View.GONE);
        // addContentView stacks the container above whatever the content already holds.
        this.addContentView(mBannerView, params);
        if (ttAdManager != null) {
            AdSlot bannerSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_BANNER_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(350, 45)
                    .build();
            mTTAdNative.loadBannerExpressAd(bannerSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "loadBannerExpressAd err: " + code + " message:" + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    Log.i(TAG, "Baner成功回调");
                    // An empty or null list leaves the container empty, and no retry is made.
                    if (ads == null || ads.isEmpty()) {
                        Log.i(TAG, "onNativeExpressAdLoad AD is null");
                        return;
                    }
                    // Each ad in the list is stored in mttBanner and rendered. mttBanner ends up
                    // holding the last ad, and because onRenderSuccess clears the container, the
                    // last render to finish is the one shown.
                    for (TTNativeExpressAd ad : ads) {
                        mttBanner = ad;
                        mttBanner.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                Log.i(TAG, "onAdClicked");
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.i(TAG, "onAdShow");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.i(TAG, "onRenderFail:" + code + " message: " + msg);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                Log.i(TAG, "onRenderSuccess: width " + width + " height: " + height + "          " + mttBanner);
                                mBannerView.removeAllViews();
                                mBannerView.addView(view);
                                // removeAllViews keeps only the latest render in the container,
                                // including re-renders from the carousel.
                            }
                        });
                        // 30 * 1000 = 30000 ms, so the banner rotates every 30 seconds.
                        mttBanner.setSlideIntervalTime(30 * 1000); //设置轮播间隔
                        // Rendering is asynchronous; the finished view arrives in onRenderSuccess.
                        mttBanner.render();
                    }
                }
            });
        }
    }

    /**
     * Only toggles the container's visibility. The banner loaded once in createCSJBannerAd stays
     * inside it, so hiding and showing again reuses the same view without a new request.
     */
    private void showCSJBannerAd(boolean show) {
        Log.i(TAG, "失败关闭: " + mttBanner);
        mBannerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void createCSJInterstitialAd() {
        if (ttAdManager != null) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(CSJ_INTER_ID)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(300, 300)
                    .build();
            mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String msg) {
                    Log.i(TAG, "loadInteractionExpressAd onError: " + code + " message: " + msg);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        Log.i(TAG, "onNativeExpressAdLoad interstitial is null");
                        return;
                    }
                    for (TTNativeExpressAd ad : ads) {
                        mttInterstitialAd = ad;
                        // This listener type adds onAdDismiss, which drives the reload.
                        mttInterstitialAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                Log.i(TAG, "InterstitialAd show");
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                Log.i(TAG, "InterstitialAd onRenderFail");
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // Rendering is started only by showCSJInterstitialAd, so a load on
                                // its own displays nothing; the ad appears here once that render
                                // succeeds.
                                isLoadInterstitial = true;
                                mttInterstitialAd.showInteractionExpressAd(sInstance);
                                Log.i(TAG, "InterstitialAd onRenderSuccess");
                            }

                            @Override
                            public void onAdDismiss() {
                                // Clearing the field and loading again gives the next
                                // showInterstitialAd an ad to render.
                                mttInterstitialAd = null;
                                createCSJInterstitialAd();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Showing works as render and then show: render() leads to onRenderSuccess, which displays the
     * ad. With no ad held, this call only starts a load and nothing appears this time.
     */
    private void showCSJInterstitialAd() {
        if (mttInterstitialAd != null) {
            Log.i(TAG, "---------11>>showCSJInterstitialAd: " + mttInterstitialAd);
            mttInterstitialAd.render();
        } else {
            Log.i(TAG, "---------22>>showCSJInterstitialAd: ");
            createCSJInterstitialAd();
        }
    }

    private void createCSJKaipinAd() {
        // Requests a 1080 by 1920 image splash, and the request is bounded by AD_TIME_OUT.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CSJ_KAIPINGVIDEO_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message);
                // The SDK's error message is also shown to the player as a toast.
                showToast(message);
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "开屏广告加载超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    Log.d(TAG, "ad==null");
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();

                Log.d(TAG, "onSplashAdLoad: " + (splashView != null) + ","
                        + (mSplashContainer != null) + "," + !sInstance.isFinishing());
                // The view is added full-screen over everything only while the activity is not
                // finishing, and splashAdView is set only on this path.
                if (splashView != null && !sInstance.isFinishing()) {
                    Log.d(TAG, "111111111111");
                    // Kept so removeSplashAdView can remove it when the ad is skipped or its time
                    // runs out.
                    splashAdView = splashView;
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT
                            , ViewGroup.LayoutParams.MATCH_PARENT);
                    addContentView(splashView, params);
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        removeSplashAdView();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        removeSplashAdView();
                    }
                });
                // Progress toasts are attached only for ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // onDownloadActive fires repeatedly as progress changes; this flag keeps
                        // the "downloading" toast to one per ad.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    private void createCSJFullAd() {
        // Requests a vertical full-screen video with deep links enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CSJ_FULLVIDEO_ID)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.d(TAG, "onError: " + code + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Set at load time, before caching, so showCSJFullAd does not wait for the cache.
                // The reward path, by contrast, waits for onRewardVideoCached.
                mIsLoaded = true;
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Close and skip both start the next load, so a fresh ad is requested
                        // after every display.
                        mttFullVideoAd = null;
                        createCSJFullAd();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {
                        mttFullVideoAd = null;
                        createCSJFullAd();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                mIsLoaded = true;
            }
        });
    }

    private void showCSJFullAd() {
        if (mttFullVideoAd != null && mIsLoaded) {
            // Shown under the GAME_GIFT_BONUS scene with no custom scene name.
            mttFullVideoAd.showFullScreenVideoAd(sInstance, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Cleared right after show; the next ad comes from the reload in onAdClose or
            // onSkippedVideo.
            mttFullVideoAd = null;
        } else {
            // Unlike the reward and interstitial paths, no load is retried here.
            showToast("请先加载广告");
        }
    }

    public static void showFullAd() {
        Log.i(TAG, "---------11>>showInterstitialAd: ");
        // The static entry point posts the show to the main thread, so the ad SDK call runs there
        // whatever thread the caller uses.
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "---------22>>showInterstitialAd: ");
                sInstance.showCSJFullAd();
            }
        });
    }


    /**
     * This only removes the splash ad view from its parent. splashAdView must have been set by
     * onSplashAdLoad and still be attached, or getParent() returns null.
     */
    private void removeSplashAdView() {
        ((ViewGroup) splashAdView.getParent()).removeView(splashAdView);
    }

    public static void showBannerAd(boolean show) {
        Log.i(TAG, "showBannerAd: " + show);
        // The Runnable captures show, which works because the parameter is never reassigned.
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "---------11>>showBannerAd: ");
                sInstance.showCSJBannerAd(show);
            }
        });
    }


    public static void showInterstitialAd() {
        Log.i(TAG, "---------11>>showInterstitialAd: ");
        // Same posting pattern as showFullAd; the interstitial either renders or starts a load.
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "---------22>>showInterstitialAd: ");
                sInstance.showCSJInterstitialAd();
            }
        });
    }

    public static void showRewardedVideoAd() {
        // The check and the set run on the caller's thread before posting, so a second call made
        // before the ad closes or fails returns at once.
        if (showingVideo) {
            return;
        }
        Log.i(TAG, "-----11------>>showRewardedVideoAd: start");
        showingVideo = true;
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "-----22------>>showRewardedVideoAd: end");
                sInstance.showCSJRewardVideo();
            }
        });
    }

    public static void showTips(final String msg) {
        // The Toast is built inside the posted Runnable, so it is always created and shown on the
        // main thread.
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sInstance.showToast(msg);
            }
        });
    }


    public static void vibrateShort() {
        // The vibration is posted through the UI thread, like the other static entry points.
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sInstance.vibrateFunc();
            }
        });
    }

    /**
     * Called only from onRewardVerify when the reward is verified. It invokes the script callback
     * named showRewardedVideoAd on JSBridge with an empty argument, and that is how the game
     * learns the reward was granted.
     */
    public void nativeOnAdRewardDismissed() {
        sInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "--------------->>nativeOnAdRewardDismissed ");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardedVideoAd", "");
            }
        });
    }

    private void showToast(String msg) {
        // The toast is created with null text and the message is set afterwards, using sInstance
        // as its context.
        Toast toast = Toast.makeText(sInstance, null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    //震动
    @SuppressLint("MissingPermission")
    private void vibrateFunc() {
        // The pattern {0, 500} means no delay and then 500 ms of vibration, and repeat index -1
        // plays it once. The service is looked up again on every call.
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        mVibrator.vibrate(new long[]{0, 500}, -1);
    }

    /**
     * 初始化游戏引擎，加载游戏视图
     */
    public void initEngine() {
        // The runtime proxy wraps this activity and is attached before the options are set and
        // before init.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        // The proxy and both options are in place before init is called, and the view is fetched
        // only after init.
        mPlugin.game_plugin_init(3);
        // The game view goes beneath the content: views added before it, after an offline start,
        // stay above it.
        ((ViewGroup) findViewById(android.R.id.content)).addView(mPlugin.game_plugin_get_view(), 0);
        // Set last, after the view is attached, so lifecycle forwarding begins only once the
        // engine exists.
        isLoad = true;
    }

    /* 检查网络
     * @param p_context
     * @return
     */
    public boolean isOpenNetwork(Context p_context) {
        boolean bIsOpen = true;
        config cfg = config.GetInstance();
        // When the config turns the network check off, this returns true without ever reaching
        // ConnectivityManager.
        if (!cfg.m_bCheckNetwork)
            return bIsOpen;

        ConnectivityManager connManager = (ConnectivityManager) p_context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is not available or not connected, gives false.
        // getActiveNetworkInfo is queried up to three times.
        if (connManager.getActiveNetworkInfo() == null
                || !connManager.getActiveNetworkInfo().isAvailable()
                || !connManager.getActiveNetworkInfo().isConnected())
            bIsOpen = false;

        return bIsOpen;
    }

    /**
     * @Description: 设置联网
     * @param p_context
     * @param p_nType 请求类型
     */
    public void settingNetwork(final Context p_context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(p_context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p_dialog, int p_nWhich) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is the API level as a string. Above GINGERBREAD_MR1 (API
                    // 10) the standard wireless-settings action is used, and older systems get an
                    // explicit settings component. Example: API 19 takes the first branch.
                    if (Integer.valueOf(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName cn = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(cn);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) p_context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    // The exception is only printed. No result then comes back under
                    // AR_CHECK_UPDATE, so the update check is not rerun.
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface p_dialog, int p_nWhich) {
                // Choosing no finishes the activity, and the engine never starts.
                p_dialog.cancel();
                ((Activity) p_context).finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        // Touching outside does not dismiss the dialog, so the player has to choose one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /*
     * 检查apk是否升级
     */
    public void checkApkUpdate(Context context, ValueCallback<Integer> callback) {
        // Without a network, settingNetwork opens the dialog and the callback is never called; the
        // flow picks up again in onActivityResult.
        boolean bNetworkIsAvailable = isOpenNetwork(context);
        if (bNetworkIsAvailable) {
            config cfg = config.GetInstance();
            // A missing key reads as "0". Any other value hands update handling to AutoUpdateAPK,
            // whose result is passed straight to the callback.
            String outValue = cfg.getProperty("IsHandleUpdateAPK", "0");
            if (!outValue.equals("0")) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer val) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(val);
                    }
                });
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate "
                        + "不许要自己管理update");
                // 1 is the value that the single-argument checkApkUpdate treats as "start the
                // engine".
                int tiaoguoUpdate = 1; // 1:代表不用理会update
                callback.onReceiveValue(tiaoguoUpdate);

            }
        } else {
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    /**
     * @Description: 检测版本，以及进入游戏
     */
    public void checkApkUpdate(final Context context) {
        config cfg = config.GetInstance();
        // Loads /assets/config.ini from the classpath and initialises the config again on every
        // call, including reruns from onActivityResult, before isOpenNetwork reads it.
        InputStream stream = getClass().getResourceAsStream("/assets/config.ini");
        cfg.init(stream);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer val) {
                // Only 1 starts the engine. Any other value, including any that AutoUpdateAPK
                // passes, finishes the activity.
                switch (val) {
                    case 1:
                        MainActivity.this.initEngine();
                        break;
                    default:
                        MainActivity.this.finish();
                }

            }
        });
    }

    @Override
    public void onActivityResult(int p_nRequestCode, int p_nResultCode, Intent p_intent) {
        // The result code and the intent are ignored. Returning from settings always reruns the
        // whole check, which shows the dialog again if the device is still offline.
        switch (p_nRequestCode) {
            case AR_CHECK_UPDATE:
                checkApkUpdate(this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The engine is paused only when it was built; before initEngine, mPlugin is null.
        if (isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The engine resumes only when it was built, and then the immersive flags are applied
        // again.
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad)
            mPlugin.game_plugin_onDestory();
        // Only the banner is destroyed here; the other ad fields are left as they are.
        if (mttBanner != null)
            mttBanner.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to the default handling, so the back key behaves as the Activity
        // default.
        return super.onKeyDown(keyCode, event);
    }
}
