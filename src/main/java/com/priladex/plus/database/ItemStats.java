/*
 * Keeps per-label counters and a set of tag keys for one item held in AppCache. Paired increment
 * and decrement methods track completed, queued, pending, started and active counts, and each
 * decrement stops at zero; hits, retries, misses, errors and skips are only set whole and read
 * back.
 */
package com.priladex.plus.database;

import java.util.HashMap;
import java.util.Map;

public class ItemStats {
    private int completed;
    private int queued;
    private int priority;
    private String label;
    /**
     * Used as a set: addTag stores each key as its own value, so adding the same key twice still
     * counts once in getTagCount.
     */
    private Map < String, String > tags = new HashMap < String, String > ();
    private int pending;
    private int hits;
    private int retries;
    private int misses;
    private int errors;
    private int skips;
    private int started;
    private int active;

    /**
     * Lowers the count by one, whatever callCount holds; at 0 it returns early, so extra
     * decrements never make the count negative.
     */
    public void decrementCompleted(int callCount) {
        if (completed == 0) {
            return;
        }
        completed--;
    }

    public void incrementCompleted() {
        // No upper bound is checked; incrementing past Integer.MAX_VALUE wraps to a negative
        // number.
        completed++;
    }

    /**
     * Same rule as decrementCompleted: one step down, never below 0.
     */
    public void decrementQueued(int callCount) {
        if (queued == 0) {
            return;
        }
        queued--;
    }

    public void incrementQueued() {
        queued++;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    // How a search word was entered (tag, history, typed...); set by the search screens.
    private int type;
    private int enterType;

    public void setType(int type) {
        this.type = type;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setLabel(String filePath) {
        this.label = filePath;
    }

    public void clearTags() {
        tags.clear();
    }

    public int getPending() {
        return pending;
    }


    public int getHits() {
        return hits;
    }

    public int getRetries() {
        return retries;
    }

    public int getMisses() {
        return misses;
    }

    public int getErrors() {
        return errors;
    }

    public int getSkips() {
        return skips;
    }

    public int getStarted() {
        return started;
    }

    public int getActive() {
        return active;
    }

    public int getTagCount() {
        return tags.size();
    }

    public int getCompleted() {
        return completed;
    }

    public int getQueued() {
        return queued;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public void incrementPending() {
        pending++;
    }

    /**
     * Returns early at 0, so an unmatched decrement leaves pending at 0 instead of -1.
     */
    public void decrementPending() {
        if (pending == 0) {
            return;
        }
        pending--;
    }

    /**
     * Overwrites hits with the given value; unlike the counters above, these setters accept any
     * number, negatives included.
     */
    public void setHits(int skipCount) {
        this.hits = skipCount;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public void setMisses(int misses) {
        this.misses = misses;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public void setSkips(int skips) {
        this.skips = skips;
    }

    public void incrementStarted() {
        started++;
    }

    public void decrementStarted() {
        if (started == 0) {
            return;
        }
        started--;
    }

    public void incrementActive() {
        active++;
    }

    /**
     * Steps active down by one regardless of callCount, stopping at 0.
     */
    public void decrementActive(int callCount) {
        if (active == 0) {
            return;
        }
        active--;
    }

    public void addTag(String tagKey) {
        tags.put(tagKey, tagKey);
    }
}
