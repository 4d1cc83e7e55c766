/*
 * Checks, under Robolectric, the callbacks CsjAdLoader gives an app for each ad type and for
 * failed loads. Each test loads with Rec as listener and load callback and idles the main looper
 * so the SDK's posted answer arrives. It then drives the ad through its view or the listeners the
 * ad keeps, and compares Rec.events.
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

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CsjAdLoaderTest {
    private final Activity activity = activity();
    private final CsjAdLoader adLoader = new CsjAdLoader();
    private final Rec rec = new Rec();

    {
        // Starts the SDK with a non-empty app id before each test, since loads fail until it has
        // started.
        adLoader.init(activity, "app");
    }

    @Test
    public void loadsNeedTheSdkStarted() {
        // The idle() after the first load matters. The SDK checks whether it has started only when
        // its posted answer runs, so without it both loads would see the second init and succeed.
        adLoader.init(activity, "");
        adLoader.loadBanner(activity, "slot", "scene", rec, rec);
        idle();
        adLoader.init(activity, "app");
        adLoader.loadBanner(activity, "slot", "scene", rec, rec);
        idle();
        assertEquals(List.of("onFailure", "onSuccess", "onLoad"), rec.events);
    }

    @Test
    public void splash() {
        adLoader.loadSplash(activity, "slot", "scene", rec, rec);
        idle();
        show(activity, adLoader.splashAd.getSplashView());
        adLoader.splashAd.getSplashView().performClick();
        // A skip fired on the attached listener must map to onClose.
        adLoader.splashAd.interactionListener.onAdSkip();
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onClick", "onClose"), rec.events);
    }

    @Test
    public void bannerDislikeTakesItOff() {
        adLoader.loadBanner(activity, "slot", "scene", rec, rec);
        idle();
        View banner = adLoader.bannerView;
        show(activity, banner);
        banner.performClick();
        ((TTNativeExpressAd) banner.getTag()).dislikeCallback.onSelected(0, "", false);
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onClick", "onClose"), rec.events);
        // A dislike must both close the banner for the app and take its view off screen.
        assertNull(banner.getParent());
    }

    @Test
    public void interstitial() {
        adLoader.loadInterstitial(activity, "slot", "scene", rec, rec);
        idle();
        // Showing gives onShow with no click, and the SDK's dismissal must arrive as onClose.
        adLoader.interstitialAd.showInteractionExpressAd(activity);
        adLoader.interstitialAd.interactionListener.onAdDismiss();
        assertEquals(List.of("onSuccess", "onLoad", "onShow", "onClose"), rec.events);
    }

    @Test
    public void videoFlow() {
        adLoader.loadVideoFlow(activity, "slot", "scene", rec, rec);
        idle();
        View view = rec.views.get(0);
        TTNativeExpressAd.ExpressVideoAdListener video = ((TTNativeExpressAd) view.getTag()).videoAdListener;
        show(activity, view);
        view.performClick();
        video.onVideoAdStartPlay();
        video.onVideoAdPaused();
        video.onVideoAdContinuePlay();
        video.onVideoAdComplete();
        assertEquals(List.of("onLoad", "onShow", "onClick", "onVideoStart", "onVideoPaused", "onVideoResume",
                "onVideoCompleted"), rec.events);
        for (View seen : rec.views) {
            assertSame(view, seen);
        }
    }

    @Test
    public void noAdEndsInFailure() {
        adLoader.loadSplash(activity, "", "scene", rec, rec);
        adLoader.loadBanner(activity, "", "scene", rec, rec);
        adLoader.loadInterstitial(activity, "", "scene", rec, rec);
        adLoader.loadVideoFlow(activity, "", "scene", rec, rec);
        idle();
        // Empty ad lists are handed straight to the load listeners, so the six failures are four
        // empty slot ids plus these two.
        new InterstitialLoadListener(adLoader, rec, activity, "slot", "scene", rec).onNativeExpressAdLoad(List.of());
        new BannerLoadListener(adLoader, activity, "slot", "scene", rec, rec).onNativeExpressAdLoad(List.of());
        assertEquals(List.of("onFailure", "onFailure", "onFailure", "onFailure", "onFailure",
                "onFailure"), rec.events);
    }
}
