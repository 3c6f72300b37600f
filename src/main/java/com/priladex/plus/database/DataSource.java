/*
 * Declares storage operations that all return RxJava 1 Observables, so callers get results by
 * subscribing instead of from a return value. The operations cover three record kinds
 * (ActionBean.DataBean, PushBean.DataBean and SearchResultBean2.SearchMovieDetailBean2) and also
 * copying a downloaded file to a local path.
 */
package com.priladex.plus.database;

import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.PushBean;
import com.priladex.plus.data.bean.SearchResultBean2;

import java.io.File;
import java.util.List;

import rx.Observable;

interface DataSource {

    Observable<List<ActionBean.DataBean>> markCommentsRead(List<ActionBean.DataBean> beans);

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>>  updateSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies);

    /**
     * The emitted File is the copy placed under path, not the downloader's own cached file.
     */
    Observable<File> downloadFile(String url, String path);

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>> saveSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies);

    Observable<List<ActionBean.DataBean>> addDataBeans(List<ActionBean.DataBean> beans);

    Observable<List<ActionBean.DataBean>> saveDataBeans(List<ActionBean.DataBean> beans);

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>>  getSearchMovies();

    Observable<List<ActionBean.DataBean>> getDataBeans();

    Observable<ActionBean.DataBean> markRead(ActionBean.DataBean bean);

    Observable<ActionBean.DataBean> deleteDataBean(ActionBean.DataBean bean);

    Observable<List<PushBean.DataBean>> getSortedBeans();

    Observable<List<ActionBean.DataBean>> deleteDataBeans(List<ActionBean.DataBean> beans);

    Observable<List<ActionBean.DataBean>> markAllRead(List<ActionBean.DataBean> data);


    /**
     * Takes no argument because it acts on every stored row rather than on a list the caller
     * passes in, unlike markAllRead.
     */
    Observable<List<ActionBean.DataBean>> markAllUnread();

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>> deleteSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> moviesToDelete);
}
