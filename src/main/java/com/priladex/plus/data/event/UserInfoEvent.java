/*
 * Message object pairing an int type with a UserInfo; both are set at construction, and the
 * UserInfo also has a getter.
 */
package com.priladex.plus.data.event;

import com.priladex.plus.mvc.model.UserInfo;

public class UserInfoEvent {
    public int type;
    public UserInfo userInfo;

    public UserInfoEvent(int type, UserInfo userInfo) {
        this.type = type;
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
