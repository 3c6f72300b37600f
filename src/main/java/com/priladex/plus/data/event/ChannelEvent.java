/*
 * Message object carrying one ChannelBean2.ChannelInfo, set at construction.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.data.bean.ChannelBean2;

public class ChannelEvent {
    public ChannelBean2.ChannelInfo channel;

    public ChannelEvent(ChannelBean2.ChannelInfo channel) {
        this.channel = channel;
    }
}
