// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only the members the app calls.
// There is no ad server here: nothing is loaded, so show() has no ad to show and destroy() nothing to free.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    public void show(Activity activity) {
    }

    public void destroy() {
    }
}
