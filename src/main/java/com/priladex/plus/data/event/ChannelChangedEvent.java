/*
 * Message object carrying a ChannelBean2.ChannelInfo, the same shape that ChannelEvent carries.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.ChannelBean2;

public class ChannelChangedEvent {
    public ChannelBean2.ChannelInfo channel;

    public ChannelChangedEvent(ChannelBean2.ChannelInfo channel) {
        this.channel = channel;
    }
}
