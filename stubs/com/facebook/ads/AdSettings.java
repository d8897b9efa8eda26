// Stand-in for the Facebook Audience Network SDK, an ad service the registry does not serve: only what the app calls.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
