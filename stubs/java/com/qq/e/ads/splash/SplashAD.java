// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: only the members the app calls.
// The app only holds a reference of this type.
package com.qq.e.ads.splash;

public class SplashAD {
}
