/*
 * Banner events; CsjAdLoader calls onLoad after a successful render, not after the load.
 */
package cj.mobile.listener;

public interface CJBannerListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();
}
