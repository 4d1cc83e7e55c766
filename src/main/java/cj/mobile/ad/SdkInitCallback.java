/*
 * Receives the TTAdSdk initialisation outcome; success and fail both return without acting, and
 * the constructor keeps no reference.
 */
package cj.mobile.ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class SdkInitCallback implements TTAdSdk.InitCallback {

    public SdkInitCallback(CsjAdLoader adLoader) {
    }

    @Override
    public void success() {

    }

    @Override
    public void fail(int i, String s) {

    }
}
