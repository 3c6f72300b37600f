/*
 * A single shared slot for the channel currently playing from search; the public field has no
 * locking and stays null until someone sets it.
 */
package com.priladex.plus.core.media.state;

import com.priladex.plus.data.bean.ChannelBean2;

/**
 * The channel the search screen has started playing.
 */
public class PlayState {

    private static final PlayState INSTANCE = new PlayState();

    public ChannelBean2.ChannelInfo currentChannel;

    public static PlayState getInstance() {
        return INSTANCE;
    }
}
