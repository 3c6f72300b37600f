// Stand-in for AppLovin MAX's banner listener (com.applovin.mediation.MaxAdViewAdListener; the SDK is an
// outside ad service).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
