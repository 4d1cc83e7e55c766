/*
 * Loads each ad format through the com.qq.e SDK (native express, banner, full-screen,
 * interstitial, splash and video-flow) and turns the SDK callbacks into calls on the CJ listener
 * interfaces. Every load method follows the same path: report a request through ReportUtil, build
 * the SDK object with its listener, configure it, then start loading. When the SDK reports no ad,
 * each format reports the error code, logs it and calls loadCallback.onFailure. On success, the
 * five formats handled directly here report a load, call loadCallback.onSuccess with an empty
 * string, then call the format listener's load callback. Splash, banner, interstitial and
 * full-screen objects sit in public fields that their own callbacks read back.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.view.View;

import cj.mobile.download.DownloadConfirmHelper;
import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;
import cj.mobile.util.SizeUtil;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {
    /**
     * Set by loadSplash and read back by its onADLoaded to attach DownloadConfirmHelper's
     * listener; it holds only the most recent splash.
     */
    public SplashAD splashAd;
    /**
     * Reassigned by every loadBanner call; the banner callbacks reach the view through this field
     * rather than a local, so they act on whichever view was assigned last.
     */
    public UnifiedBannerView bannerView;
    /**
     * interstitialAd and fullScreenAd are separate UnifiedInterstitialAD objects filled by
     * loadInterstitial and loadFullScreen, so loading one format does not replace the other.
     */
    public UnifiedInterstitialAD interstitialAd;
    public UnifiedInterstitialAD fullScreenAd;
    public boolean ready;
    /**
     * Every view from every native express batch is appended here; nothing in this class removes
     * entries, including views destroyed in onADClosed.
     */
    public List<NativeExpressADView> nativeExpressViews = new ArrayList<>();
    public String placementId;
    public String posId;
    public RewardVideoAD rewardVideoAd;

    /**
     * Requests loadNum native express ads; all views of a batch go to listener.loadSuccess at
     * once, while show, click and close are forwarded per view.
     */
    public void loadNativeExpress(Activity activity, String port, String adzId, int width, int height, int loadNum, String extra, CJNativeExpressListener listener, AdLoadCallback loadCallback) {
        int widthPx = SizeUtil.convert(activity,width);
        int heightPx = SizeUtil.convert(activity,height);
        // A zero dimension bypasses SizeUtil and becomes -2, so width 0 and height 200 give
        // ADSize(-2, convert(200)); any non-zero value keeps its converted size.
        if (width == 0) {
            widthPx = -2;
        }
        if (height == 0) {
            heightPx = -2;
        }
        // The request is reported before the SDK object is built, so it is counted even if
        // construction throws.
        ReportUtil.reportRequest(activity, 6, "", adzId, port);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(widthPx, heightPx), extra, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                ReportUtil.reportError(activity, 6, "", adzId, port,adError.getErrorCode());
                LogUtil.log("NativeExpress",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
                loadCallback.onFailure();
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The load is reported before the empty check, so an empty list shows up as a load
                // followed by onFailure, with no reportError.
                ReportUtil.reportLoad(activity, 6, "", adzId, port);
                if (list == null || list.size() == 0) {
                    LogUtil.log("NativeExpress","gdt---list.size()=0");
                    loadCallback.onFailure();
                    return;
                }
                List<View> views = new ArrayList<>();
                // Each view is kept, rendered and tagged with its index in this batch as a string
                // ("0", "1" and so on); tags restart at "0" on every batch even though
                // nativeExpressViews keeps growing.
                for (int i=0;i<list.size();i++) {
                    NativeExpressADView nativeExpressADView = list.get(i);
                    nativeExpressViews.add(nativeExpressADView);
                    nativeExpressADView.render();
                    nativeExpressADView.setTag(""+i);
                    views.add(nativeExpressADView);
                }
                // loadCallback hears of success once per batch, before the listener receives the
                // whole list.
                loadCallback.onSuccess("");
                listener.loadSuccess(views);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                // Exposure, not render success, counts as a show; both render callbacks are empty.
                ReportUtil.reportShow(activity, 6, "", adzId, port);
                listener.onShow(nativeExpressADView);
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                listener.onClick(nativeExpressADView);
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // The listener is told first, so it receives the view before destroy runs.
                listener.onClose(nativeExpressADView);
                nativeExpressADView.destroy();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // Video options are applied before loadAD; autoplay is muted here, unlike the full-screen
        // format.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(loadNum);
    }

    /**
     * Loads a single UnifiedBannerView; only receive, exposure and errors are reported, while
     * close and click go straight to the listener.
     */
    public void loadBanner(Activity activity, String port, String adzId, String extra, CJBannerListener listener, AdLoadCallback loadCallback) {
        // 创建UnifiedBannerView
        ReportUtil.reportRequest(activity, 2, "", adzId, port);
        bannerView = new UnifiedBannerView(activity, extra, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                ReportUtil.reportError(activity, 2, "", adzId, port,adError.getErrorCode());
                LogUtil.log("banner",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
                loadCallback.onFailure();
            }

            @Override
            public void onADReceive() {
                ReportUtil.reportLoad(activity, 2, "", adzId, port);
                // The download confirm listener is attached only once an ad has arrived, reached
                // through the bannerView field.
                bannerView.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                loadCallback.onSuccess("");
                listener.onLoad();
            }

            @Override
            public void onADExposure() {
                ReportUtil.reportShow(activity, 2, "", adzId, port);
                listener.onShow();
            }

            @Override
            public void onADClosed() {
                listener.onClose();
            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        bannerView.loadAD();
        // Refresh is set to 0 only after loadAD has been issued.
        bannerView.setRefresh(0);
    }

    /**
     * Parameters come as adzId, extra, port, unlike loadInterstitial's extra, adzId, port, so
     * callers must match each order.
     */
    public void loadFullScreen(Activity activity, String adzId, String extra, String port, CJFullListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 4, "", adzId, port);
        fullScreenAd = new UnifiedInterstitialAD(activity, extra, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                ReportUtil.reportLoad(activity, 4, "", adzId, port);
                fullScreenAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                loadCallback.onSuccess("");
                listener.onLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                ReportUtil.reportError(activity, 4, "", adzId, port,adError.getErrorCode());
                loadCallback.onFailure();
                LogUtil.log("full",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
            }

            // For this format the show is reported on onADOpened; onADExposure is empty, so one
            // show is counted per open.
            @Override
            public void onADOpened() {
                ReportUtil.reportShow(activity, 4, "", adzId, port);
                listener.onShow();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                listener.onClose();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // Only video completion is forwarded, as onVideoEnd; every other media event, including
        // onVideoError, is dropped.
        UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {

            @Override
            public void onVideoInit() {}
            @Override
            public void onVideoLoading() {}
            @Override
            public void onVideoReady(long l) {}
            @Override
            public void onVideoStart() {}
            @Override
            public void onVideoPause() {}
            @Override
            public void onVideoComplete() {
                listener.onVideoEnd();
            }

            @Override
            public void onVideoError(AdError adError) {}
            @Override
            public void onVideoPageOpen() {}
            @Override
            public void onVideoPageClose() {}

        };
        // The media listener and the unmuted video option are set before loadFullScreenAD, the
        // last step.
        fullScreenAd.setMediaListener(mediaListener);
        fullScreenAd.setVideoOption(
                new VideoOption.Builder()
                        .setAutoPlayMuted(false)
                        .build());
        fullScreenAd.loadFullScreenAD();
    }

    /**
     * Same flow as loadFullScreen, but it calls loadAD and sets no media listener or video option,
     * so interstitial video events reach no CJ callback.
     */
    public void loadInterstitial(Activity activity, String extra, String adzId, String port, CJInterstitialListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 3, "", adzId, port);
        this.interstitialAd = new UnifiedInterstitialAD(activity, extra, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                ReportUtil.reportLoad(activity, 3, "", adzId, port);
                interstitialAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                loadCallback.onSuccess("");
                listener.onLoad();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                ReportUtil.reportError(activity, 3, "", adzId, port,adError.getErrorCode());
                LogUtil.log("interstitial",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
                loadCallback.onFailure();
            }

            // As with full-screen, opening rather than exposure is what counts as a show.
            @Override
            public void onADOpened() {
                ReportUtil.reportShow(activity, 3, "", adzId, port);
                listener.onShow();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                listener.onClose();
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        this.interstitialAd.loadAD();
    }

    /**
     * Loading ends at fetchAdOnly; nothing in this method displays the ad.
     */
    public void loadSplash(Activity activity, String port, String extra, String adzId, CJSplashListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 1, "", adzId, port);
        splashAd = new SplashAD(activity, extra, new SplashADListener() {
            @Override
            public void onADDismissed() {
                listener.onClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                ReportUtil.reportError(activity, 1, "", adzId, port,adError.getErrorCode());
                LogUtil.log("splash",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
                loadCallback.onFailure();
            }

            @Override
            public void onADPresent() {
                ReportUtil.reportShow(activity, 1, "", adzId, port);
                listener.onShow();
            }

            @Override
            public void onADClicked() {
                listener.onClick();
            }

            @Override
            public void onADTick(long l) {

            }

            @Override
            public void onADExposure() {

            }

            // splashAd is assigned before fetchAdOnly starts the request, so it is set by the time
            // this callback reads it.
            @Override
            public void onADLoaded(long l) {
                ReportUtil.reportLoad(activity, 1, "", adzId, port);
                splashAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
                loadCallback.onSuccess("");
                listener.onLoad();
            }
        }, 2500);
        splashAd.fetchAdOnly();
    }

    /**
     * Requests one unified native ad with video duration limits of 15 and 60; building the view
     * and handling every later callback are left to UnifiedLoadListener.
     */
    public void loadVideoFlow(Activity activity, String extra, String adzId, String port, CJVideoFlowListener listener, AdLoadCallback loadCallback) {
        ReportUtil.reportRequest(activity, 7, "", adzId, port);
        NativeUnifiedAD adManager = new NativeUnifiedAD(activity, extra, new UnifiedLoadListener(this, activity, adzId, port, loadCallback, listener));
        adManager.setMaxVideoDuration(60);
        adManager.setMinVideoDuration(15);
        adManager.loadData(1);
    }
}
