// Stand-in for the pro.dxys.ad ad SDK, which no registry serves: only the members the app calls.
package pro.dxys.ad.listener;

public interface OnAdSdkRewardListener {
    void onAdLoad();

    void onVideoCached();

    void onAdShow();

    void onVideoComplete();

    void onReward();

    void onAdClose(boolean isReward);

    void onAdClick();

    void onError(String error);
}
