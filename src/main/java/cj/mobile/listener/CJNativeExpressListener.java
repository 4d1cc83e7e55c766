/*
 * Native express events; loadSuccess hands over every loaded view at once, and later events name
 * one of them.
 */
package cj.mobile.listener;

import android.view.View;

import java.util.List;

public interface CJNativeExpressListener {
    void loadSuccess(List<View> views);

    void onShow(View view);

    void onClick(View view);

    void onClose(View view);
}
