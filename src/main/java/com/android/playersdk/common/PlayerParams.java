/*
 * Auto-play reads and writes the inherited enabled flag, so both names always return the same
 * value.
 */
package com.android.playersdk.common;

/** Player settings named by auto-play: the same switch as {@link PlayerConfig#setEnabled}. */
public class PlayerParams extends PlayerConfig {
    public void setAutoPlay(boolean autoPlay) {
        setEnabled(autoPlay);
    }

    public boolean isAutoPlay() {
        return isEnabled();
    }
}
