// Stand-in for the Tencent ad SDK, which no registry serves.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.List;

public class NativeUnifiedADData {
    public NativeADEventListener eventListener;
    public NativeADMediaListener mediaListener;
    public DownloadConfirmListener downloadConfirmListener;

    /**
     * The stub ignores context, logoParams, clickViews and creativeViews, so only a click on the
     * container itself reaches onADClicked, whereas the real SDK makes the given click views
     * clickable and adds its logo.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> creativeViews) {
        container.setTag(this); // the network's side: a view knows its ad
        container.setOnClickListener(v -> eventListener.onADClicked());
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                eventListener.onADExposed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Only the listener is kept: the media view and option are ignored and no video plays, so no
     * media callback ever fires.
     */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        mediaListener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }
}
