/*
 * Handles the TTAdNative splash load result. Errors, timeouts and a null ad call
 * loadCallback.onFailure. A loaded ad is reported, stored on CsjAdLoader.splashAd, signalled
 * through loadCallback.onSuccess and handed to CsjAdLoader.loadSplash, and only then does the
 * CJSplashListener hear onLoad.
 */
package cj.mobile.ad;

import android.app.Activity;

import cj.mobile.listener.CJSplashListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final CJSplashListener listener;
    public final Activity activity;
    public final String slotId;
    public final String sceneId;
    public final AdLoadCallback loadCallback;
    public final CsjAdLoader adLoader;

    public SplashLoadListener(CsjAdLoader adLoader, Activity activity, String slotId, String sceneId, AdLoadCallback loadCallback, CJSplashListener listener) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        ReportUtil.reportError(activity, 1,"",slotId,sceneId,code);
        loadCallback.onFailure();
        LogUtil.log("splash",""+code+"---"+message);
    }

    @Override
    public void onTimeout() {
        loadCallback.onFailure();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        if (ttSplashAd == null) {
            ReportUtil.reportError(activity, 1,"",slotId,sceneId,"ad=null");
            loadCallback.onFailure();
            LogUtil.log("splash","csjad=null---");
            return;
        }
        ReportUtil.reportLoad(activity, 1,"",slotId,sceneId);
        // The ad is stored before onSuccess, so anything reacting to success already finds it in
        // splashAd; loadSplash runs before listener.onLoad.
        adLoader.splashAd = ttSplashAd;
        loadCallback.onSuccess("");
        adLoader.loadSplash(activity, ttSplashAd, slotId, sceneId, listener);
        listener.onLoad();
    }
}
