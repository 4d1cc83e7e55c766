// Stand-in for the Tencent ad SDK, which no registry serves.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Context context;
    private final String posId;
    public final SplashADListener listener;
    public DownloadConfirmListener downloadConfirmListener;

    /**
     * The timeout argument is ignored.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(404, "no ad"));
            } else {
                // The expiry passed on is the current time plus 1,800,000 ms, that is 30 minutes.
                listener.onADLoaded(System.currentTimeMillis() + 1800000);
            }
        });
    }

    /**
     * The stub adds a blank view and reports exposure then present at once; it never calls
     * onADTick or onADDismissed, which the real splash ad uses for its countdown and close.
     */
    public void showAd(ViewGroup container) {
        View view = new View(context);
        view.setOnClickListener(v -> listener.onADClicked());
        container.addView(view);
        listener.onADExposure();
        listener.onADPresent();
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }
}
