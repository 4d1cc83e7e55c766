// Stand-in for the ByteDance ad SDK, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;
    public AdInteractionListener interactionListener;

    TTSplashAd(Context context) {
        view = TTAdNative.adView(context, v -> interactionListener.onAdShow(v, 0),
                v -> interactionListener.onAdClicked(v, 0));
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * Nothing in this class calls onAdSkip or onAdTimeOver; the real splash ad reports a skip and
     * the end of its countdown through them.
     */
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
