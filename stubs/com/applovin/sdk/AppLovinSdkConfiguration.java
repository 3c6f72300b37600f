// Stand-in for AppLovin's SDK configuration (com.applovin.sdk.AppLovinSdkConfiguration; an outside ad service):
// what the initialization listener is given.
package com.applovin.sdk;

/**
 * Empty; lacks getCountryCode.
 */
public class AppLovinSdkConfiguration {
}
