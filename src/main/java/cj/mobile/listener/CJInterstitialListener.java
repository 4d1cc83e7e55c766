/*
 * Interstitial events; CsjAdLoader calls onClose only when the SDK dismisses the ad.
 */
package cj.mobile.listener;

public interface CJInterstitialListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();
}
