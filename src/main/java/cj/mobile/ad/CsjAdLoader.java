/*
 * Loads splash, banner, interstitial and video-flow ads through the openadsdk SDK and turns the
 * SDK's events into calls on the app's CJ listeners and AdLoadCallback. Each load that takes a
 * slot id first sends a request report. It then asks a fresh TTAdNative for the ad, using an
 * AdSlot that carries only that slot id, and passes a load listener that gets this loader and the
 * caller's callbacks. The overloads that take an already loaded ad attach interaction listeners.
 * Their show and render-fail events are reported under the same type number as the request.
 * bannerView and interstitialAd keep the latest banner view and interstitial ad for the caller to
 * show.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class CsjAdLoader {
    /**
     * Set only when a banner render succeeds, so it stays null, or keeps the previous banner,
     * while a load is pending or after a render fails.
     */
    public View bannerView;
    public TTSplashAd splashAd;
    /**
     * Assigned before the interaction listener is attached, so it holds the ad even if rendering
     * later fails.
     */
    public TTNativeExpressAd interstitialAd;

    /**
     * The config carries only the app id; SdkInitCallback gets this loader to handle the outcome.
     */
    public void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build(), new SdkInitCallback(this));
    }

    /**
     * A new TTAdNative is made for every load, bound to the calling activity.
     */
    private TTAdNative adNative(Activity activity) {
        return TTAdSdk.getAdManager().createAdNative(activity);
    }

    private AdSlot adSlot(String slotId) {
        return new AdSlot.Builder().setCodeId(slotId).build();
    }

    public void loadSplash(Activity activity, String slotId, String sceneId, CJSplashListener listener, AdLoadCallback loadCallback) {
        // The request is reported before the SDK is contacted, so it is counted even when the load
        // fails; every report from this class leaves info empty.
        ReportUtil.reportRequest(activity, 1, "", slotId, sceneId);
        adNative(activity).loadSplashAd(adSlot(slotId), new SplashLoadListener(this, activity, slotId, sceneId, loadCallback, listener), 3000);
    }

    public void loadBanner(Activity activity, String slotId, String sceneId, CJBannerListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 2, "", slotId, sceneId);
        adNative(activity).loadBannerExpressAd(adSlot(slotId), new BannerLoadListener(this, activity, slotId, sceneId, loadCallback, listener));
    }

    public void loadInterstitial(Activity activity, String slotId, String sceneId, CJInterstitialListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 3, "", slotId, sceneId);
        adNative(activity).loadInteractionExpressAd(adSlot(slotId), new InterstitialLoadListener(this, loadCallback, activity, slotId, sceneId, listener));
    }

    public void loadVideoFlow(Activity activity, String slotId, String sceneId, CJVideoFlowListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 7, "", slotId, sceneId);
        adNative(activity).loadExpressDrawFeedAd(adSlot(slotId), new VideoFlowLoadListener(this, activity, slotId, sceneId, loadCallback, listener));
    }

    /**
     * Wires an already loaded splash ad. A skip and a natural time-out both end in onClose, so the
     * app can't tell them apart. Clicks are passed on without a report.
     */
    public void loadSplash(Activity activity, TTSplashAd ad, String slotId, String sceneId, CJSplashListener listener) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int i) {
                // The show report goes out before the app hears onShow.
                ReportUtil.reportShow(activity, 1, "", slotId, sceneId);
                listener.onShow();
            }

            @Override
            public void onAdSkip() {
                listener.onClose();
            }

            @Override
            public void onAdTimeOver() {
                listener.onClose();
            }
        });
    }

    /**
     * Wires a loaded banner express ad; its render events, not this method, decide between
     * loadCallback.onSuccess and onFailure.
     */
    public void loadBanner(Activity activity, TTNativeExpressAd ad, String slotId, String sceneId, CJBannerListener listener, AdLoadCallback loadCallback) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int i) {
                ReportUtil.reportShow(activity, 2, "", slotId, sceneId);
                listener.onShow();
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                // The render-fail code fills the report's error field and is logged as the code,
                // three dashes, then the message.
                ReportUtil.reportError(activity, 2, "", slotId, sceneId, code);
                LogUtil.log("banner", "" + code + "---" + message);
                loadCallback.onFailure();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // bannerView is set before the callbacks, so a caller reacting to onSuccess or
                // onLoad already finds the view.
                bannerView = view;
                loadCallback.onSuccess("");
                listener.onLoad();
            }

            @Override
            public void onAdDismiss() {

            }
        });
        // The dislike callback is registered with the activity; BannerDislikeCallback gets this
        // loader, the listener and the ad to act on a dislike.
        ad.setDislikeCallback(activity, new BannerDislikeCallback(this, activity, listener, ad));
    }

    /**
     * sceneId comes before slotId here, the reverse of the request overload; swapped arguments
     * would put the scene id into reports as adzId.
     */
    public void loadInterstitial(Activity activity, String sceneId, String slotId, TTNativeExpressAd ad, CJInterstitialListener listener, AdLoadCallback loadCallback) {
        interstitialAd = ad;
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int i) {
                ReportUtil.reportShow(activity, 3, "", slotId, sceneId);
                listener.onShow();
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                ReportUtil.reportError(activity, 3, "", slotId, sceneId, code);
                LogUtil.log("Interstitial", "" + code + "---" + message);
                loadCallback.onFailure();
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Unlike the banner path, no view is kept; the caller shows the ad through
                // interstitialAd.
                loadCallback.onSuccess("");
                listener.onLoad();
            }

            @Override
            public void onAdDismiss() {
                // The SDK's dismissal is the only event mapped to onClose for interstitials.
                listener.onClose();
            }
        });
    }
}
