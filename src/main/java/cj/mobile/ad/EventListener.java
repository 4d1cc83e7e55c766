/*
 * Forwards a unified native ad's exposure and click events to the CJVideoFlowListener held by its
 * UnifiedLoadListener, passing the item view built there rather than any SDK view. Exposure is
 * also reported using that listener's activity, slotId and sceneId; status changes and ad errors
 * are ignored.
 */
package cj.mobile.ad;

import android.view.View;

import cj.mobile.util.ReportUtil;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class EventListener implements NativeADEventListener {
    public final View itemView;
    public final UnifiedLoadListener loadListener;

    public EventListener(UnifiedLoadListener loadListener, View itemView) {
        this.loadListener = loadListener;
        this.itemView = itemView;
    }

    @Override
    public void onADExposed() {
        ReportUtil.reportShow(loadListener.activity, 7,"",loadListener.slotId,loadListener.sceneId);
        loadListener.listener.onShow(itemView);
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADClicked() {
        loadListener.listener.onClick(itemView);
    }
}
