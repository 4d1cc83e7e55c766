/*
 * Handles a TTAdNative express result for a video-flow request: it takes the first ad, wires its
 * video and interaction callbacks to the CJVideoFlowListener, renders it and delivers its express
 * view through onLoad. Every callback passes the expressView fetched once up front, not the view
 * the SDK supplies, so the caller always sees the object it got from onLoad. Load errors, empty
 * lists and render failures each report through ReportUtil and call loadCallback.onFailure;
 * loadCallback.onSuccess is not called in this class.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.view.View;

import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class VideoFlowLoadListener implements TTAdNative.NativeExpressAdListener{
    public final AdLoadCallback loadCallback;
    public final CJVideoFlowListener listener;
    public final Activity activity;
    public final String slotId;
    public final String sceneId;

    public VideoFlowLoadListener(CsjAdLoader adLoader, Activity activity, String slotId, String sceneId, AdLoadCallback loadCallback, CJVideoFlowListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        ReportUtil.reportError(activity, 7,"",slotId,sceneId,code);
        LogUtil.log("VideoFlow",""+code+"---"+message);
        loadCallback.onFailure();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used; a null or empty list is reported with the string "size=0".
        if (ads == null || ads.size() == 0) {
            ReportUtil.reportError(activity, 7,"",slotId,sceneId,"size=0");
            LogUtil.log("VideoFlow","");
            loadCallback.onFailure();
            return;
        }
        ReportUtil.reportLoad(activity, 7,"",slotId,sceneId);
        TTNativeExpressAd ad = ads.get(0);

        // The view is taken before render and captured by both listeners below.
        View expressView = ad.getExpressAdView();

        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoLoad() {

            }

            @Override
            public void onVideoError(int i, int i1) {
                LogUtil.log("VideoFlow",""+i+"--"+i1);
            }

            @Override
            public void onVideoAdStartPlay() {
                listener.onVideoStart(expressView);
            }

            @Override
            public void onVideoAdPaused() {
                listener.onVideoPaused(expressView);
            }

            @Override
            public void onVideoAdContinuePlay() {
                listener.onVideoResume(expressView);
            }

            @Override
            public void onProgressUpdate(long l, long l1) {

            }

            @Override
            public void onVideoAdComplete() {
                listener.onVideoCompleted(expressView);
            }

            @Override
            public void onClickRetry() {

            }
        });

        ad.setCanInterruptVideoPlay(true);

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                listener.onClick(expressView);
            }

            @Override
            public void onAdShow(View view, int i) {
                ReportUtil.reportShow(activity, 7,"",slotId,sceneId);
                listener.onShow(expressView);
            }

            // A render failure fails the load, but onLoad below does not wait for rendering, so
            // the caller may already hold the view when this fires.
            @Override
            public void onRenderFail(View view, String message, int code) {
                ReportUtil.reportError(activity, 7,"",slotId,sceneId,code);
                LogUtil.log("VideoFlow",""+code+"---"+message);
                loadCallback.onFailure();

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {

            }

            @Override
            public void onAdDismiss() {

            }
        });

        // render is called after both listeners are set, and onLoad follows at once;
        // onRenderSuccess is empty, so delivery never waits for it.
        ad.render();

        listener.onLoad(expressView);
    }
}
