// Stand-in for the Google Mobile Ads SDK, an ad service the registry does not serve: only what the app calls.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
