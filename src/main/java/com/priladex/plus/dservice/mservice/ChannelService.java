/*
 * Eager singleton that keeps the recent channels as one Gson JSON string under the recent key of
 * the channels preferences file. Each update reads the whole list, edits it in memory and writes
 * it back.
 */
package com.priladex.plus.dservice.mservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.ChannelBean2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the recently played live channels, the last one first, in preferences.
 */
public class ChannelService {
    private static final String PREFS = "channels";
    private static final String KEY_RECENT = "recent";
    private static final int MAX_RECENT = 20;

    private static final ChannelService instance = new ChannelService();
    private final Gson gson = new Gson();

    private ChannelService() {
    }

    public static ChannelService getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Puts the channel at the head of the recent channels. */
    public synchronized void updateChannel(ChannelBean2.ChannelInfo info) {
        if (info == null || TextUtils.isEmpty(info.id)) {
            return;
        }
        // The read, edit and write all run under the method's lock, so two updates cannot both
        // start from the old list and lose each other's change.
        List<ChannelBean2.ChannelInfo> recent = getRecentChannels();
        Iterator<ChannelBean2.ChannelInfo> it = recent.iterator();
        // Every entry with the same id is removed, not just the first. Example: [B, A, C] updated
        // with A becomes [B, C], then [A, B, C]; a 21st distinct channel pushes the oldest off the
        // end.
        while (it.hasNext()) {
            if (TextUtils.equals(it.next().id, info.id)) {
                it.remove();
            }
        }
        recent.add(0, info);
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
        prefs().edit().putString(KEY_RECENT, gson.toJson(recent)).apply();
    }

    private List<ChannelBean2.ChannelInfo> getRecentChannels() {
        String json = prefs().getString(KEY_RECENT, null);
        List<ChannelBean2.ChannelInfo> list = null;
        if (json != null) {
            try {
                list = gson.fromJson(json, new TypeToken<List<ChannelBean2.ChannelInfo>>() {
                }.getType());
            } catch (RuntimeException ignored) {
            }
        }
        // A missing key, unparsable JSON or JSON that parses to null all give an empty, modifiable
        // list, so updateChannel can always add to it.
        return list == null ? new ArrayList<ChannelBean2.ChannelInfo>() : list;
    }
}
