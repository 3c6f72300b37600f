// Stand-in for AppLovin MAX's reward (com.applovin.mediation.MaxReward; the SDK is an outside ad service).
package com.applovin.mediation;

/**
 * Lacks MaxReward's getters.
 */
public interface MaxReward {
}
