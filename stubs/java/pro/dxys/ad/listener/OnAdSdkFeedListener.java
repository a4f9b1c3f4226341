// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
package pro.dxys.ad.listener;

public interface OnAdSdkFeedListener {
    void onAdShow();

    void onAdClick();

    void onError(String error);

    void onAdClose();

    void onRender();
}
