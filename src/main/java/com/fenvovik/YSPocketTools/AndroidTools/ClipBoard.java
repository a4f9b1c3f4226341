/*
 * Copies plain text to the system clipboard, replacing what it held. Each static helper gets the
 * ClipboardManager from the given Context and calls setText: one with a fixed literal, the others
 * with the caller's string.
 */
package com.fenvovik.YSPocketTools.AndroidTools;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoard {
    public static void  sendToClipBoard(Context context) {
        //获取剪贴板管理器：
        ClipboardManager cm =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText("派蒙口袋工具箱");
    }
    /**
     * Same steps as sendstrToClipBoard; the cookie string goes onto the clipboard unchanged.
     */
    public static void  sendCookiesToClipBoard(Context context,String ck) {
        //获取剪贴板管理器：
        ClipboardManager cm =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText(ck);
    }
    public static void  sendstrToClipBoard(Context context,String str) {
        //获取剪贴板管理器：
        ClipboardManager cm =(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText(str);
    }
}
