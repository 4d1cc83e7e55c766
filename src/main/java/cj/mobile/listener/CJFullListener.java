/*
 * Full-screen video events; onVideoEnd comes when playback completes, separate from onClose.
 */
package cj.mobile.listener;

public interface CJFullListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onVideoEnd();
}
