/*
 * Splash events; CsjAdLoader calls onClose both when the user skips and when time runs out.
 */
package cj.mobile.listener;

public interface CJSplashListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();
}
