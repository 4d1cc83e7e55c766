/*
 * Checks, under Robolectric, the order of callbacks AdLoader gives an app for each ad type. Each
 * test loads with Rec as both listener and load callback, then runs the main looper with idle() so
 * the queued answers arrive. It then drives the loaded ad by attaching, clicking or firing its
 * stored listeners, and compares Rec.events. The load methods order port, adz and pos differently;
 * in each, the argument emptied in noAdEndsInFailure is the one holding "pos".
 */
package cj.mobile.ad;

import static cj.mobile.ad.Rec.activity;
import static cj.mobile.ad.Rec.idle;
import static cj.mobile.ad.Rec.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kc.openset.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Activity activity = activity();
    private final AdLoader adLoader = new AdLoader();
    /**
     * JUnit makes a new instance for each test, so every test starts with a fresh loader and an
     * empty Rec.
     */
    private final Rec rec = new Rec();

    @Test
    public void splash() {
        adLoader.loadSplash(activity, "port", "pos", "adz", rec, rec);
        idle();
        FrameLayout container = new FrameLayout(activity);
        adLoader.splashAd.showAd(container);
        container.getChildAt(0).performClick();
        // The dismissal is fired straight through the ad's stored listener, as a user closing the
        // splash would.
        adLoader.splashAd.listener.onADDismissed();
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onClick", "onClose"), rec.events);
    }

    @Test
    public void banner() {
        adLoader.loadBanner(activity, "port", "adz", "pos", rec, rec);
        idle();
        // Success and onLoad must come before the banner is shown; show events are expected only
        // after show().
        assertEquals(List.of("onSuccess", "onLoad"), rec.events);
        show(activity, adLoader.bannerView);
        adLoader.bannerView.performClick();
        adLoader.bannerView.listener.onADClosed();
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onClick", "onClose"), rec.events);
    }

    @Test
    public void interstitial() {
        adLoader.loadInterstitial(activity, "pos", "adz", "port", rec, rec);
        idle();
        adLoader.interstitialAd.show();
        adLoader.interstitialAd.listener.onADClicked();
        adLoader.interstitialAd.listener.onADClosed();
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onClick", "onClose"), rec.events);
    }

    @Test
    public void fullScreenVideo() {
        adLoader.loadFullScreen(activity, "adz", "pos", "port", rec, rec);
        idle();
        adLoader.fullScreenAd.showFullScreenAD(activity);
        adLoader.fullScreenAd.mediaListener.onVideoComplete();
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onVideoEnd"), rec.events);
    }

    /**
     * The xhdpi qualifier sets density 2, which the width check below depends on.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void nativeExpress() {
        adLoader.loadNativeExpress(activity, "port", "adz", 300, 0, 3, "pos", rec, rec);
        idle();
        assertEquals(List.of("onSuccess", "loadSuccess"), rec.events);
        assertEquals(adLoader.nativeExpressViews, rec.views);
        for (int i = 0; i < 3; i++) {
            assertEquals("" + i, rec.views.get(i).getTag());
        }
        View view = rec.views.get(1);
        // 300 dp at density 2 is 300 × 2 + 0.5 = 600.5, cut to 600 px, matching SizeUtil.convert;
        // the height of 0 comes out as -2, ViewGroup.LayoutParams.WRAP_CONTENT.
        assertEquals(600, view.getLayoutParams().width);
        assertEquals(-2, view.getLayoutParams().height);
        show(activity, view);
        view.performClick();
        adLoader.nativeExpressViews.get(1).listener.onADClosed(adLoader.nativeExpressViews.get(1));
        assertEquals(List.of("onSuccess", "loadSuccess", "onShow", "onClick", "onClose"), rec.events);
        // loadSuccess filled indexes 0 to 2, so the next three are the views named by onShow,
        // onClick and onClose, all the clicked one.
        assertEquals(List.of(view, view, view), rec.views.subList(3, 6));
        assertNull(view.getParent());
    }

    @Test
    public void videoFlow() {
        adLoader.loadVideoFlow(activity, "pos", "adz", "port", rec, rec);
        idle();
        View view = rec.views.get(0);
        // The clickable container is the first child of oset_rl_draw, and its tag holds the ad
        // data whose media listener the test fires.
        ViewGroup container = (ViewGroup) ((ViewGroup) view.findViewById(R.id.oset_rl_draw)).getChildAt(0);
        NativeUnifiedADData ad = (NativeUnifiedADData) container.getTag();
        show(activity, view);
        container.performClick();
        ad.mediaListener.onVideoStart();
        ad.mediaListener.onVideoPause();
        ad.mediaListener.onVideoResume();
        ad.mediaListener.onVideoCompleted();
        assertEquals(List.of("onLoad", "onShow", "onClick", "onVideoStart", "onVideoPaused", "onVideoResume",
                "onVideoCompleted"), rec.events);
        // Every event must name the same top-level view, not the inner container that was clicked.
        for (View seen : rec.views) {
            assertSame(view, seen);
        }
    }

    @Test
    public void noAdEndsInFailure() {
        adLoader.loadSplash(activity, "port", "", "adz", rec, rec);
        adLoader.loadBanner(activity, "port", "adz", "", rec, rec);
        adLoader.loadInterstitial(activity, "", "adz", "port", rec, rec);
        adLoader.loadFullScreen(activity, "adz", "", "port", rec, rec);
        adLoader.loadNativeExpress(activity, "port", "adz", 0, 0, 1, "", rec, rec);
        adLoader.loadVideoFlow(activity, "", "adz", "port", rec, rec);
        // One idle() delivers all six queued answers; each load must end in exactly one onFailure.
        idle();
        assertEquals(List.of("onFailure", "onFailure", "onFailure", "onFailure", "onFailure", "onFailure"), rec.events);
    }
}
