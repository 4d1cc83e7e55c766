// Stand-in for the ByteDance ad SDK, which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The stub answers each load on the main looper from fixed rules, ignoring the timeout: an
     * error before init, an error for an empty slot id, otherwise one ad. The real SDK fetches ads
     * over the network.
     */
    private void answer(AdSlot slot, Runnable onAd, ErrorListener onError) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TTAdSdk.started) {
                onError.onError(4001, "sdk not started");
            } else if (slot.codeId == null || slot.codeId.isEmpty()) {
                onError.onError(20001, "no ad");
            } else {
                onAd.run();
            }
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(slot, () -> listener.onSplashAdLoad(new TTSplashAd(context)), listener::onError);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        answer(slot, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context))), listener::onError);
    }

    /** An ad's view: attached to a window, it reports the ad shown; clicked, a click. */
    static View adView(Context context, Consumer<View> onShow, Consumer<View> onClick) {
        View view = new FrameLayout(context);
        view.setOnClickListener(onClick::accept);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShow.accept(v);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
