/*
 * One shared instance whose public fields the channel screens read and write without
 * synchronization; playerManager is not set here, so it stays null until assigned.
 */
package com.priladex.plus.core.player.state;

import com.priladex.plus.core.media.control.PlayerManager;
import com.priladex.plus.data.bean.ChannelBean2;

/**
 * State of the channel player: the channel on screen, its player, and whether the player shows.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public ChannelBean2.ChannelItem currentChannel;
    public PlayerManager playerManager;
    public boolean playerShowing;

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
