// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
// There is no ad server here, so show() answers through the listener that no ad is available.
package pro.dxys.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import pro.dxys.ad.listener.OnAdSdkDialogListener;

public class AdSdkDialog {
    private final OnAdSdkDialogListener listener;

    public AdSdkDialog(Activity activity, OnAdSdkDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdSdk.NO_AD));
    }
}
