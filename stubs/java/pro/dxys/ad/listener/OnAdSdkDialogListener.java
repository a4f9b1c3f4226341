// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
package pro.dxys.ad.listener;

public interface OnAdSdkDialogListener {
    void onAdShow();

    void onAdClick();

    void onError(String error);

    void onAdClose();

    void onLoaded();
}
