// Stand-in for Amazon Publisher Services' ad network names (com.amazon.device.ads.DTBAdNetwork; an outside ad service).
package com.amazon.device.ads;

/**
 * Only MAX here; the real enum names more networks.
 */
public enum DTBAdNetwork {
    MAX
}
