/*
 * Turns the first NativeUnifiedADData of a video-flow request into an item view the caller can
 * display. It nests a MediaView in a NativeAdContainer and places that container in the
 * oset_rl_draw layout of an inflated oset_gdt_item_draw item. It then binds the ad to the
 * container and the video to the MediaView, and hands the item to CJVideoFlowListener.onLoad.
 * MediaListener and EventListener receive this object and the item view and read its public
 * activity, slotId, sceneId and listener to report and forward later events, so every callback
 * names the same item view. Failures report an error and call loadCallback.onFailure;
 * loadCallback.onSuccess is not called in this class.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cj.mobile.download.DownloadConfirmHelper;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.util.AdLoadCallback;
import cj.mobile.util.LogUtil;
import cj.mobile.util.ReportUtil;

import com.kc.openset.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class UnifiedLoadListener implements NativeADUnifiedListener {
    public final Activity activity;
    public final String slotId;
    public final String sceneId;
    public final AdLoadCallback loadCallback;
    public final CJVideoFlowListener listener;

    public UnifiedLoadListener(AdLoader adLoader, Activity activity, String slotId, String sceneId, AdLoadCallback loadCallback, CJVideoFlowListener listener) {
        this.activity = activity;
        this.slotId = slotId;
        this.sceneId = sceneId;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // Only the first ad is used; a null or empty result is reported with the string "size=0".
        if (list == null || list.size() == 0) {
            LogUtil.log("VideoFlow","");
            ReportUtil.reportError(activity, 7,"",slotId,sceneId,"size=0");
            loadCallback.onFailure();
            return;
        }
        ReportUtil.reportLoad(activity, 7,"",slotId,sceneId);
        NativeUnifiedADData ad = list.get(0);
        MediaView mediaView = new MediaView(activity);
        NativeAdContainer nativeAdContainer = new NativeAdContainer(activity);
        nativeAdContainer.addView(mediaView);
        // Inflating with a null parent leaves the item unattached; the root's own layout
        // attributes take effect only once the caller adds it to a parent.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.oset_gdt_item_draw,null);
        RelativeLayout rlRoot = itemView.findViewById(R.id.oset_rl_draw);
        rlRoot.addView(nativeAdContainer);
        // getLayoutParams returns RelativeLayout.LayoutParams only because addView on rlRoot gave
        // the container that parent's default params; the cast would fail if the container were
        // added to another kind of parent first.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nativeAdContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdContainer.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams mediaLp = (FrameLayout.LayoutParams) mediaView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(mediaLp);
        VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(false)//自动播放时是否静音
                .setDetailPageMuted(false)//视频详情页是否静音播放
                .setEnableDetailPage(false)//点击视频是否允许进入视频详情页面
                .setNeedProgressBar(false)//是否显示进度条
                .setAutoPlayPolicy(1).build();
        // The container is bound first; the media view is then bound with videoOption and a
        // MediaListener tied to itemView, and the event listener uses the same itemView.
        ad.bindAdToView(activity, nativeAdContainer, null, null,null);
        ad.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
        ad.bindMediaView(mediaView, videoOption, new MediaListener(this, itemView));
        ad.setNativeAdEventListener(new EventListener(this, itemView));

        // Success reaches the caller only through onLoad with the item view.
        listener.onLoad(itemView);
    }

    @Override
    public void onNoAD(AdError adError) {
        ReportUtil.reportError(activity, 7,"",slotId,sceneId,adError.getErrorCode());
        LogUtil.log("VideoFlow",""+adError.getErrorCode()+"---"+adError.getErrorMsg());
        loadCallback.onFailure();
    }
}
