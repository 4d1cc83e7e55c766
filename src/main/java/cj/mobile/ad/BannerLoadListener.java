/*
 * Receives the TTAdNative result of a banner request, reports it through ReportUtil and hands the
 * first loaded ad to CsjAdLoader.loadBanner before rendering it. Errors and empty results both end
 * in loadCallback.onFailure; this class never calls onSuccess itself and passes loadCallback on
 * instead.
 */
package cj.mobile.ad;

import android.app.Activity;

import cj.mobile.listener.CJBannerListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final CJBannerListener listener;
    public final Activity activity;
    public final String slotId;
    public final String sceneId;
    public final AdLoadCallback loadCallback;
    public final CsjAdLoader adLoader;

    public BannerLoadListener(CsjAdLoader adLoader, Activity activity, String slotId, String sceneId, AdLoadCallback loadCallback, CJBannerListener listener) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        ReportUtil.reportError(activity, 2,"",slotId,sceneId,code);
        LogUtil.log("banner",""+code+"---"+message);
        loadCallback.onFailure();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A null or empty list is reported with the string "size=0" in place of a numeric code;
        // only list.get(0) is used, and any further ads are ignored.
        if (list == null || list.size() == 0) {
            ReportUtil.reportError(activity, 2,"",slotId,sceneId,"size=0");
            LogUtil.log("banner","");
            loadCallback.onFailure();
            return;
        }
        ReportUtil.reportLoad(activity, 2,"",slotId,sceneId);
        // render is issued only after loadBanner has received the ad, the listener and
        // loadCallback.
        adLoader.loadBanner(activity, list.get(0), slotId, sceneId, listener, loadCallback);
        list.get(0).render();
    }
}
