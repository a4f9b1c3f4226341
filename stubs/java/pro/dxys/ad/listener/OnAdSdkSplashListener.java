// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
package pro.dxys.ad.listener;

public interface OnAdSdkSplashListener {
    void onAdLoaded();

    void onAdShow();

    void onAdClick();

    /** isSuccess false with a message when no ad was shown. */
    void onComplete(Boolean isSuccess, String message);
}
