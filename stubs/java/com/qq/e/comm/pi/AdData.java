// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only the members the app calls.
package com.qq.e.comm.pi;

public interface AdData {
    /** 2 for a video ad. */
    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
