// Stand-in for the Google Mobile Ads SDK, an ad service the registry does not serve: only what the app calls.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
