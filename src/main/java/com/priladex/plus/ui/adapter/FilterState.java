/*
 * Holds filter ids in static fields shared by the whole process; each starts empty and is
 * overwritten in place.
 */
package com.priladex.plus.ui.adapter;

/** The filter the movie list was last loaded with (ids of order, country, release date, genre, type). */
public class FilterState {
    public static String ORDERBY = "";
    public static String COUNTRY = "";
    public static String RELEASE = "";
    public static String GENRES = "";
    public static String TYPE = "";

    private FilterState() {
    }
}
