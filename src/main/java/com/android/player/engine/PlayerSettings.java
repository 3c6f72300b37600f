/*
 * Holds one static value that the whole process shares; nothing here sets it, so it starts as
 * null.
 */
package com.android.player.engine;

/** Player settings the home configuration hands down. */
public class PlayerSettings {
    /** The server's preload setting for videos, as it sends it. */
    public static String preloadMode;

    private PlayerSettings() {
    }
}
