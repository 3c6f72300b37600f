// Stand-in for AppLovin MAX's loaded ad (com.applovin.mediation.MaxAd; the SDK is an outside ad service).
// The stand-in loads no ad, so none is ever made; the type is what the listeners name.
package com.applovin.mediation;

/**
 * No getters, unlike MaxAd.
 */
public interface MaxAd {
}
