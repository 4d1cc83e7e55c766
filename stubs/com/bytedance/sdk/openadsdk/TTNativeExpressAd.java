// Stand-in for the ByteDance ad SDK, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View view;
    public AdInteractionListener interactionListener;
    public ExpressVideoAdListener videoAdListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context) {
        view = TTAdNative.adView(context, v -> interactionListener.onAdShow(v, 0),
                v -> interactionListener.onAdClicked(v, 0));
        view.setTag(this); // the network's side: a view knows its ad
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * The stub reports success at once with the view's current size; the real SDK renders first
     * and can report onRenderFail.
     */
    public void render() {
        interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
    }

    /**
     * The stub only fires onAdShow, while the real SDK puts the interstitial on screen.
     */
    public void showInteractionExpressAd(Activity activity) {
        interactionListener.onAdShow(view, 0);
    }

    public void destroy() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
