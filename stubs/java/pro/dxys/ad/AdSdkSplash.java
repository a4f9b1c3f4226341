// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
// There is no ad server here, so show() answers through the listener that no ad is available.
package pro.dxys.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import pro.dxys.ad.listener.OnAdSdkSplashListener;

public class AdSdkSplash {
    private final OnAdSdkSplashListener listener;

    public AdSdkSplash(Activity activity, ViewGroup container, OnAdSdkSplashListener listener) {
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(false, AdSdk.NO_AD));
    }
}
