/*
 * Holds one player view, its listener, its parent container and an info view in static fields so
 * other code can reach the attached player. attach fills them all and marks the holder active;
 * reset clears them, after which every getter returns null and isActive returns false.
 */
package com.priladex.plus.util;

import android.view.ViewGroup;

import com.priladex.plus.data.bean.DataTypeBean;
import com.priladex.plus.view.PlayerInfoView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerHolder {
    private static boolean active = false;
    private static Player.Listener playerListener;
    public static final int noId = -1;
    private static StyledPlayerView playerView;
    private static ViewGroup playerContainer;
    private static final String defaultTag = "";
    private static PlayerInfoView infoView;

    private PlayerHolder() {
    }

    public static void reset() {
        playerContainer = null;
        playerListener = null;
        playerView = null;
        active = false;
        infoView=null;
    }

    public static boolean isActive() {
        return PlayerHolder.active;
    }

    public static Player.Listener getPlayerListener() {
        return PlayerHolder.playerListener;
    }
    public static StyledPlayerView getPlayerView() {
        return PlayerHolder.playerView;
    }

    public static ViewGroup getPlayerContainer() {
        return PlayerHolder.playerContainer;
    }
    /**
     * Does nothing unless attach was given a non-null info view.
     */
    public static void setDataType(DataTypeBean.Episode episode){
        if(infoView!=null){
            infoView.setDataType(episode);
        }
    }

    /**
     * The container is read from the view's parent at attach time, so the view must still be in
     * its layout; a detached view leaves the container null.
     */
    public static void attach(StyledPlayerView view, Player.Listener listener, PlayerInfoView infoView) {
        PlayerHolder.playerView = view;
        PlayerHolder.playerListener = listener;
        PlayerHolder.playerContainer = (ViewGroup) view.getParent();
        PlayerHolder.active = true;
        PlayerHolder.infoView=infoView;
    }
}
