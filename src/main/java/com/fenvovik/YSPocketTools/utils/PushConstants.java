/*
 * Holds the push service's app key, message secret and master secret, key/ID pairs for three phone
 * vendors, and a channel name.
 */
package com.fenvovik.YSPocketTools.utils;

public class PushConstants {
    /**
     * As static final String literals these are compile-time constants that get inlined into
     * callers, so changing one means recompiling the classes that read it.
     */
    public final static String APP_KEY="YOUR_APP_KEY";
    public final static String MESSAGE_SECRET="YOUR_MESSAGE_SECRET";

    public final static String APP_MASTER_SECRET="YOUR_APP_MASTER_SECRET";
    //小米
    public final static String MI_KEY="";
    public final static String MI_ID="";

    //魅族
    public final static String MEI_ZU_KEY="";
    public final static String MEI_ZU_ID="";

    //OPPO
    public final static String OPPO_KEY="";
    public final static String OPPO_SECRET="";


    //渠道
    public final static String CHANNEL="Beta";
}
