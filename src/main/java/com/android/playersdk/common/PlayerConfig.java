/*
 * A mutable bean with one flag, which is false until setEnabled(true) is called; subclasses expose
 * the flag under other names.
 */
package com.android.playersdk.common;

/** Settings of a player wrapper: when enabled, playback starts as soon as the source is prepared. */
public class PlayerConfig {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
