// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only the members the app calls.
package com.qq.e.ads.nativ;

public class ADSize {
    /** -1 width is the full width. */
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
