// Stand-in for the Tencent ad SDK, which no registry serves.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private final ADSize size;
    public final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    /**
     * Rendering here only sizes the view from ADSize and reports success synchronously, so
     * onRenderFail is never called, unlike the real SDK.
     */
    public void render() {
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
        listener.onRenderSuccess(this);
    }

    /**
     * Only detaches the view from its parent; no ad resources are released.
     */
    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }
}
