/*
 * Receives the TTAdNative result of an interstitial request, reports it and passes the first ad to
 * CsjAdLoader.loadInterstitial, then renders it. Errors and empty lists call
 * loadCallback.onFailure; success is left to loadInterstitial, which receives loadCallback.
 */
package cj.mobile.ad;

import android.app.Activity;

import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InterstitialLoadListener implements TTAdNative.NativeExpressAdListener {
    public final CsjAdLoader adLoader;
    public final AdLoadCallback loadCallback;
    public final Activity activity;
    public final String slotId;
    public final String sceneId;
    public final CJInterstitialListener listener;

    public InterstitialLoadListener(CsjAdLoader adLoader, AdLoadCallback loadCallback, Activity activity, String slotId, String sceneId, CJInterstitialListener listener) {
        this.adLoader = adLoader;
        this.loadCallback = loadCallback;
        this.activity = activity;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // onFailure runs before the log and the error report here, the reverse of the order used
        // by the other load listeners.
        loadCallback.onFailure();
        LogUtil.log("Interstitial",""+code+"---"+message);
        ReportUtil.reportError(activity, 3,"",slotId,sceneId,code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.size() == 0) {
            ReportUtil.reportError(activity, 3,"",slotId,sceneId,"size=0");
            LogUtil.log("Interstitial","");
            loadCallback.onFailure();
            return;
        }
        ReportUtil.reportLoad(activity, 3,"",slotId,sceneId);
        // sceneId is passed ahead of slotId, the reverse of this constructor's order; render
        // follows once loadInterstitial has the ad.
        adLoader.loadInterstitial(activity,sceneId, slotId, list.get(0), listener,loadCallback);
        list.get(0).render();
    }
}
