// Stand-in for the pro.dxys.ad ad SDK, which no registry serves.
package pro.dxys.ad;

final class AdSdk {
    /** What every stand-in ad answers: there is no ad server to ask. */
    static final String NO_AD = "no ad available";

    private AdSdk() {
    }
}
