/*
 * Holds process-wide in-memory state in one lazily created instance: free-form attributes,
 * DownTagBean configs keyed by their id, ItemStats keyed by label, download sessions keyed by file
 * path, and a current URL. Nothing here is persisted. The maps are plain HashMaps whose getters
 * return the live maps, so every caller sees and changes the same shared data.
 */
package com.priladex.plus.database;

import com.priladex.plus.data.bean.DownTagBean;
import com.priladex.plus.dservice.DownloadEvent;

import java.util.HashMap;
import java.util.Map;

public class AppCache {
    /**
     * No access to these maps is synchronized; only getInstance is.
     */
    private Map<String, Object> attributes = new HashMap();
    Map<Long, DownTagBean> configs = new HashMap();
    Map<String, ItemStats> stats = new HashMap();
    private String currentUrl = "";
    Map<String, DownloadEvent> sessions = new HashMap();
    private static AppCache instance;


    private AppCache() {
    }

    /**
     * synchronized makes creation happen once even when several threads call this first at the
     * same time.
     */
    public static synchronized AppCache getInstance() {
        if (instance == null) {
            instance = new AppCache();
        }
        return instance;
    }

    public void putConfig(DownTagBean config) {
        // A config whose id is already present replaces the earlier one.
        configs.put(config.downTagId, config);
    }


    public void putSession(String filePath) {
        // Always stores a fresh DownloadEvent, discarding any session already kept for the same
        // path.
        sessions.put(filePath, new DownloadEvent());
    }

    public Map<Long, DownTagBean> getConfigs() {
        return configs;
    }

    public ItemStats getStats(String filePath) {
        // Creates and stores an entry on first access, labelled with the key, so the key and
        // getLabel() stay equal and the result is never null.
        ItemStats stat = stats.get(filePath);
        if (stat == null) {
            stat = new ItemStats();
            stat.setLabel(filePath);
            stats.put(filePath, stat);
        }
        return stat;
    }

    public Map<String, ItemStats> getStatsMap() {
        return stats;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public Map<String, DownloadEvent> getSessions() {
        return sessions;
    }

    public int getSessionCount() {
        return sessions.size();
    }

    public void putStats(ItemStats stats) {
        // Keyed by the object's own label, so it replaces any entry with that label.
        this.stats.put(stats.getLabel(), stats);
    }

    public void removeAttribute(String key) {
        attributes.remove(key);
    }

    public void removeConfig(long id) {
        // The long is boxed to Long, matching the Long keys written by putConfig.
        configs.remove(id);
    }

    public void removeStats(String filePath) {
        stats.remove(filePath);
    }

    public void removeSession(String filePath) {
        sessions.remove(filePath);
    }

    public Object getAttribute(String key) {
        Object value = attributes.get(key);
        return value != null ? value : null;
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }
}
