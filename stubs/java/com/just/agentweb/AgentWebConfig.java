// Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members the app calls.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** The cookies the web views keep for url, or null when there are none. */
    public static String getCookiesByUrl(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
