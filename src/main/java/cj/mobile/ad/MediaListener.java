/*
 * Relays the video playback events of a unified native ad to the CJVideoFlowListener inside its
 * UnifiedLoadListener, passing the item view given at construction. Start, pause, resume and
 * completion are forwarded. Errors are only logged, so a video failure reaches neither the
 * listener nor the load callback, and the remaining events do nothing.
 */
package cj.mobile.ad;

import android.view.View;

import cj.mobile.util.LogUtil;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class MediaListener implements NativeADMediaListener {
    public final View itemView;
    public final UnifiedLoadListener loadListener;

    public MediaListener(UnifiedLoadListener loadListener, View itemView) {
        this.loadListener = loadListener;
        this.itemView = itemView;
    }

    @Override
    public void onVideoInit() {}

    @Override
    public void onVideoLoading() {}

    @Override
    public void onVideoReady() {}

    @Override
    public void onVideoLoaded(int i) {}

    @Override
    public void onVideoStart() {
        loadListener.listener.onVideoStart(itemView);
    }

    @Override
    public void onVideoPause() {
        loadListener.listener.onVideoPaused(itemView);
    }

    @Override
    public void onVideoResume() {
        loadListener.listener.onVideoResume(itemView);
    }

    @Override
    public void onVideoCompleted() {
        loadListener.listener.onVideoCompleted(itemView);
    }

    @Override
    public void onVideoError(AdError adError) {
        LogUtil.log("VideoFlow",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
    }

    @Override
    public void onVideoStop() {}

    @Override
    public void onVideoClicked() {}
}
