/*
 * One recorder for every listener and load callback, plus helpers the tests share: a set-up
 * activity, idling the main looper, and attaching a view so it counts as shown. Methods without a
 * view record only the event; the others also add their view. views therefore lines up with events
 * by index only when every event names a view.
 */
package cj.mobile.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cj.mobile.listener.CJBannerListener;
import cj.mobile.listener.CJFullListener;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.listener.CJVideoFlowListener;
import cj.mobile.util.AdLoadCallback;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Records what the library tells an app, in order; views that events name go to views. */
public class Rec implements CJBannerListener, CJSplashListener, CJInterstitialListener, CJFullListener,
        CJNativeExpressListener, CJVideoFlowListener, AdLoadCallback {
    public final List<String> events = new ArrayList<>();
    public final List<View> views = new ArrayList<>();

    /**
     * setup() takes the activity through create, start and resume, so its content view is attached
     * and can host ads.
     */
    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs every task waiting on the main looper, which is where the SDKs' posted answers are
     * delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adding to the content view attaches the view to the window, the moment the ads treat as
     * shown.
     */
    static void show(Activity activity, View view) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    }

    private void add(String event, View view) {
        events.add(event);
        // A null view is skipped, so plain events add nothing to views.
        if (view != null) views.add(view);
    }

    public void onSuccess(String s) { add("onSuccess", null); }
    public void onFailure() { add("onFailure", null); }
    public void onLoad() { add("onLoad", null); }
    public void onShow() { add("onShow", null); }
    public void onClick() { add("onClick", null); }
    public void onClose() { add("onClose", null); }
    public void onVideoEnd() { add("onVideoEnd", null); }
    /**
     * All loaded views are added at once, so three views take indexes 0 to 2.
     */
    public void loadSuccess(List<View> list) { events.add("loadSuccess"); views.addAll(list); }
    public void onLoad(View view) { add("onLoad", view); }
    public void onShow(View view) { add("onShow", view); }
    public void onClick(View view) { add("onClick", view); }
    public void onClose(View view) { add("onClose", view); }
    public void onVideoStart(View view) { add("onVideoStart", view); }
    public void onVideoPaused(View view) { add("onVideoPaused", view); }
    public void onVideoResume(View view) { add("onVideoResume", view); }
    public void onVideoCompleted(View view) { add("onVideoCompleted", view); }
}
