/*
 * Static converters between the app's record and bean types. Each builds new objects field by
 * field and returns a new list. A null input list gives an empty list rather than null, but only
 * filterList skips null elements. Several public methods are aliases of one converter or of
 * sortRecords. Search results are grouped into rows that each hold the results and matching movie
 * beans side by side.
 */
package com.priladex.plus.util;

import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.HistoryBean;
import com.priladex.plus.data.bean.HistoryRecord;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.PlayHistoryItem;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.data.bean.PushBean;
import com.priladex.plus.data.bean.SearchResultBean2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Turns the app's record and list types into one another, and sorts play records newest first.
 * Play records of series episodes (kept as history records) get videofrom 1, so that they go back
 * to the episode store when they are saved or deleted; movies keep videofrom 0.
 */
public class ListUtils {

    /** videofrom of a play record made from an episode's history record. */
    private static final int FROM_EPISODE = 1;

    /** Search results shown per row. */
    private static final int RESULTS_PER_ROW = 3;

    /**
     * Compares b with a to order by savedate descending. Long.compare avoids the overflow that
     * subtracting millisecond values could cause.
     */
    private static final Comparator<PlayRecord> NEWEST_FIRST = new Comparator<PlayRecord>() {
        @Override
        public int compare(PlayRecord a, PlayRecord b) {
            return Long.compare(time(b.savedate), time(a.savedate));
        }
    };

    /**
     * A missing date counts as 0, so records without a savedate sort after all dated ones.
     */
    private static long time(Date date) {
        return date == null ? 0 : date.getTime();
    }

    // Play records and history records.

    public static HistoryRecord toHistoryRecord(PlayRecord record) {
        // Only the id and the two progress values are copied; videofrom, savedate and the other
        // play record fields are not carried over.
        HistoryRecord history = new HistoryRecord();
        history.movieId = record.movieId;
        history.playProgress = record.playProgress;
        history.totalPlayProgress = record.totalPlayProgress;
        return history;
    }

    public static List<HistoryRecord> toHistoryRecords(List<PlayRecord> records) {
        List<HistoryRecord> list = new ArrayList<HistoryRecord>();
        if (records != null) {
            for (PlayRecord record : records) {
                // Elements must be non-null, because toHistoryRecord reads their fields directly.
                list.add(toHistoryRecord(record));
            }
        }
        return list;
    }

    private static PlayRecord toPlayRecord(HistoryRecord history) {
        PlayRecord record = new PlayRecord();
        record.movieId = history.movieId;
        record.playProgress = history.playProgress;
        record.totalPlayProgress = history.totalPlayProgress;
        // Every play record built from a history record is marked as an episode.
        record.videofrom = FROM_EPISODE;
        return record;
    }

    public static ArrayList<PlayRecord> fromHistoryRecords(List<HistoryRecord> records) {
        ArrayList<PlayRecord> list = new ArrayList<PlayRecord>();
        if (records != null) {
            for (HistoryRecord history : records) {
                list.add(toPlayRecord(history));
            }
        }
        return list;
    }

    public static ArrayList<PlayRecord> toList(List<HistoryRecord> records) {
        // The same conversion as fromHistoryRecords, videofrom 1 included.
        return fromHistoryRecords(records);
    }

    public static ArrayList<PlayRecord> toEntitleItems(List<HistoryRecord> records) {
        // Also the same as fromHistoryRecords.
        return fromHistoryRecords(records);
    }

    /** The records that belong to a show (have a movie id), as play records. */
    public static ArrayList<PlayRecord> filterList(List<HistoryRecord> records) {
        ArrayList<PlayRecord> list = new ArrayList<PlayRecord>();
        if (records != null) {
            for (HistoryRecord history : records) {
                // Null entries and entries with a null or empty movieId are dropped, so the result
                // can be shorter than the input.
                if (history != null && history.movieId != null && !history.movieId.isEmpty()) {
                    list.add(toPlayRecord(history));
                }
            }
        }
        return list;
    }

    /** The short dramas watched, as play records. */
    public static ArrayList<PlayRecord> fromShortVideos(List<PlayHistoryItem> items) {
        ArrayList<PlayRecord> list = new ArrayList<PlayRecord>();
        if (items != null) {
            for (PlayHistoryItem item : items) {
                PlayRecord record = new PlayRecord();
                // shortTvId fills movieId, curEps fills eName and totalEps fills s_ss_eps; other
                // play record fields keep their defaults.
                record.movieId = item.shortTvId;
                record.title = item.title;
                record.postUrl = item.cover;
                record.eName = item.curEps;
                record.s_ss_eps = item.totalEps;
                record.playProgress = item.curEpsProgress;
                // Short dramas are marked as episodes too.
                record.videofrom = FROM_EPISODE;
                list.add(record);
            }
        }
        return list;
    }

    public static ArrayList<HistoryBean> toHistoryList(List<HistoryRecord> records) {
        ArrayList<HistoryBean> list = new ArrayList<HistoryBean>();
        if (records != null) {
            for (int i = 0; i < records.size(); i++) {
                list.add(new HistoryBean());
            }
        }
        return list;
    }

    // Sorting, newest first.

    public static void sortRecords(List<PlayRecord> records) {
        if (records != null) {
            // Sorts in place. Collections.sort is stable, so records with equal dates keep their
            // relative order.
            Collections.sort(records, NEWEST_FIRST);
        }
    }

    /**
     * sortList, sortByDate and sortItems do exactly what sortRecords does.
     */
    public static void sortList(List<PlayRecord> records) {
        sortRecords(records);
    }

    public static void sortByDate(List<PlayRecord> records) {
        sortRecords(records);
    }

    public static void sortItems(List<PlayRecord> records) {
        sortRecords(records);
    }

    /** History entries carry no date: they keep the store's order, which is newest first. */
    public static void sortHistory(List<HistoryBean> history) {
    }

    // Messages.

    public static List<ActionBean.DataBean> convert(List<PushBean.DataBean> beans) {
        // Each push message is copied field by field into a new action bean; the push beans are
        // neither changed nor kept.
        List<ActionBean.DataBean> list = new ArrayList<ActionBean.DataBean>();
        if (beans == null) {
            return list;
        }
        for (PushBean.DataBean push : beans) {
            ActionBean.DataBean action = new ActionBean.DataBean();
            action.id = push.id;
            action.a_type = push.a_type;
            action.content = push.content;
            action.date = push.date;
            action.flag = push.flag;
            action.jobid = push.jobid;
            action.mid = push.mid;
            action.mname = push.mname;
            action.root_id = push.root_id;
            action.sid = push.sid;
            action.TTid = push.TTid;
            action.TTname = push.TTname;
            action.tid = push.tid;
            action.title = push.title;
            action.uname = push.uname;
            action.url = push.url;
            action.v_id = push.v_id;
            action.push_time = push.push_time;
            action.unread = push.unread;
            list.add(action);
        }
        return list;
    }

    // Stars and movies as banner entries.

    public static List<MovieListResponse2.DataBeanX.DataBean> toDataBeans(
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movies) {
        // Each movie becomes a banner entry: star_name fills name and m_type fills type, and other
        // fields stay at their defaults.
        List<MovieListResponse2.DataBeanX.DataBean> list = new ArrayList<MovieListResponse2.DataBeanX.DataBean>();
        if (movies != null) {
            for (MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie : movies) {
                MovieListResponse2.DataBeanX.DataBean bean = new MovieListResponse2.DataBeanX.DataBean();
                bean.id = movie.id;
                bean.title = movie.title;
                bean.name = movie.star_name;
                bean.cover = movie.cover;
                bean.gif = movie.gif;
                bean.type = movie.m_type;
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * fromStars and toBannerDataList are this same conversion under other names.
     */
    public static List<MovieListResponse2.DataBeanX.DataBean> fromStars(
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars) {
        return toDataBeans(stars);
    }

    public static List<MovieListResponse2.DataBeanX.DataBean> toBannerDataList(
            List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> stars) {
        return toDataBeans(stars);
    }

    // Search results as list rows.

    /** The results in rows of three; each row holds its results and the same as movies. */
    public static ArrayList<ListItem> fromSearchResults(List<SearchResultBean2.SearchMovieDetailBean2> results) {
        ArrayList<ListItem> rows = new ArrayList<ListItem>();
        if (results == null) {
            return rows;
        }
        // Steps through the results three at a time: 7 results give rows of 3, 3 and 1, and an
        // empty list gives no rows.
        for (int start = 0; start < results.size(); start += RESULTS_PER_ROW) {
            // The chunk is copied because subList is only a view of results and would fail if
            // results later changed size.
            List<SearchResultBean2.SearchMovieDetailBean2> part =
                    new ArrayList<SearchResultBean2.SearchMovieDetailBean2>(
                            results.subList(start, Math.min(start + RESULTS_PER_ROW, results.size())));
            ListItem row = new ListItem();
            row.SearchData = part;
            row.featureData = new ArrayList<MovieListResponse2.DataBeanX.DataBean.Movies20Bean>();
            for (SearchResultBean2.SearchMovieDetailBean2 result : part) {
                // Each result is mirrored as a movie bean holding only id, title and m_type_2, in
                // the same order as SearchData.
                MovieListResponse2.DataBeanX.DataBean.Movies20Bean movie =
                        new MovieListResponse2.DataBeanX.DataBean.Movies20Bean();
                movie.id = result.id;
                movie.title = result.title;
                movie.m_type_2 = result.m_type_2;
                row.featureData.add(movie);
            }
            rows.add(row);
        }
        return rows;
    }

    /**
     * Returns the same rows as fromSearchResults, typed as a List.
     */
    public static List<ListItem> toItemList(List<SearchResultBean2.SearchMovieDetailBean2> results) {
        return fromSearchResults(results);
    }
}
