package cj.mobile.ad;

import android.view.View;

import cj.mobile.util.ReportUtil;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public class EventListener implements NativeADEventListener {
    public final View itemView;
    public final UnifiedLoadListener outer;

    public EventListener(UnifiedLoadListener loadListener, View itemView) {
        this.outer = loadListener;
        this.itemView = itemView;
    }

    @Override
    public void onADExposed() {
        ReportUtil.reportShow(outer.activity, 7,"",outer.slotId,outer.sceneId);
        outer.listener.onShow(itemView);
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADClicked() {
        outer.listener.onClick(itemView);
    }
}
