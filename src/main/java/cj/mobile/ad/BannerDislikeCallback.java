/*
 * Handles a dislike choice on a TTNativeExpressAd banner: once a reason is selected, it detaches
 * the CsjAdLoader's bannerView, tells the CJBannerListener the banner closed and destroys the ad;
 * onShow and onCancel do nothing.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cj.mobile.listener.CJBannerListener;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final CJBannerListener listener;
    public final Activity activity;
    public final CsjAdLoader adLoader;
    public final TTNativeExpressAd ad;

    public BannerDislikeCallback(CsjAdLoader adLoader, Activity activity, CJBannerListener listener, TTNativeExpressAd ad) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int i, String s, boolean b) {
        // Views may only be changed on the UI thread, so the removal is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The parent check skips removal when the banner is not attached; destroy comes
                // last, after the view is detached and the listener is told.
                if (adLoader.bannerView.getParent() != null) {
                    ((ViewGroup)adLoader.bannerView.getParent()).removeView(adLoader.bannerView);
                }
                listener.onClose();
                ad.destroy();
            }
        });
    }

    @Override
    public void onCancel() {

    }
}
