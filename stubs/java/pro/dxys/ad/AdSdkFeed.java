// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
// There is no ad server here, so showOne answers through the listener that no ad is available.
package pro.dxys.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import pro.dxys.ad.listener.OnAdSdkFeedListener;

public class AdSdkFeed {
    private AdSdkFeed() {
    }

    public static void showOne(Activity activity, ViewGroup container, OnAdSdkFeedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdSdk.NO_AD));
    }
}
