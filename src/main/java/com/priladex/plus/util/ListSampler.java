/*
 * Shuffles a copy, so the caller's list is never reordered, and returns a new list of the copy's
 * first items.
 */
package com.priladex.plus.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks items of a list at random.
 */
public class ListSampler {

    /** Up to count items of list, in random order; an empty list for none. */
    public static <T> List<T> sample(List<T> list, int count) {
        List<T> copy = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        Collections.shuffle(copy);
        // count is clamped to 0..size: 5 items with count 3 give 3, count 9 gives all 5, and count
        // -1 gives none.
        return new ArrayList<T>(copy.subList(0, Math.max(0, Math.min(count, copy.size()))));
    }
}
