// Stand-in for Amazon Publisher Services' MRAID policy (com.amazon.device.ads.MRAIDPolicy; an outside ad service).
package com.amazon.device.ads;

/**
 * Only CUSTOM here; the real enum has more policies.
 */
public enum MRAIDPolicy {
    CUSTOM
}
