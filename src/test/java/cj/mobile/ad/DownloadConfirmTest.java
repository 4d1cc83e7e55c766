/*
 * Checks that the download-confirm listener on a loaded AdLoader interstitial opens a dialog whose
 * buttons answer the SDK's callback: positive gives confirm, negative gives cancel.
 */
package cj.mobile.ad;

import static cj.mobile.ad.Rec.activity;
import static cj.mobile.ad.Rec.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadConfirmTest {
    @Test
    public void dialogAnswersTheSdk() {
        Activity activity = activity();
        AdLoader adLoader = new AdLoader();
        // The interstitial must be loaded first, since the listener is read from the loaded ad.
        adLoader.loadInterstitial(activity, "pos", "adz", "port", new Rec(), new Rec());
        idle();
        List<String> answers = new ArrayList<>();
        DownloadConfirmListener.DownloadConfirmCallBack callBack = new DownloadConfirmListener.DownloadConfirmCallBack() {
            public void onConfirm() { answers.add("confirm"); }
            public void onCancel() { answers.add("cancel"); }
        };
        // Each pass opens a new dialog and clicks one button; getLatestDialog returns the newest,
        // and idle() lets the click run before the next pass, so answers follow button order.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            adLoader.interstitialAd.downloadConfirmListener.onDownloadConfirm(activity, 0, "", callBack);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            idle();
        }
        assertEquals(List.of("confirm", "cancel"), answers);
    }
}
