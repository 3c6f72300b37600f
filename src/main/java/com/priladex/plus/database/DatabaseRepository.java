/*
 * Gives the whole process one shared object that forwards every storage call, unchanged, to a
 * LiteOrmDataSource. Callers reach it only through getInstance(). The first call builds the
 * delegate from App.getContext() and the LiteOrm from DatabaseHolder, so both must already be
 * usable at that moment. None of the methods does any work of its own: each returns whatever the
 * delegate returns, so timing, threading and error behaviour are all decided in LiteOrmDataSource.
 */
package com.priladex.plus.database;

import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.PushBean;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.database.orm.DatabaseHolder;

import java.io.File;
import java.util.List;

import rx.Observable;

public class DatabaseRepository implements DataSource {



    /**
     * volatile publishes the finished object: a thread that reads a non-null reference at the
     * unlocked first check in getInstance also sees the dataSource that the constructor assigned.
     */
    private volatile static DatabaseRepository instance = null;
    private LiteOrmDataSource dataSource;


    /**
     * The constructor is private, so getInstance is the only way in. The context and LiteOrm
     * handle are read once here and kept for as long as the static instance lives.
     */
    private DatabaseRepository() {
        this.dataSource = new LiteOrmDataSource(App.getContext(), DatabaseHolder.getLiteOrm());
    }

    public static DatabaseRepository getInstance() {

        // double checked locking

        if (instance == null) {

            // only one thread will enter here first
            synchronized(DatabaseRepository.class) {
                // This second check runs inside the lock. A thread that waited while another
                // thread created the instance finds it non-null here and does not build a second
                // one.
                if(instance == null) {

                    instance = new DatabaseRepository();
                }
            }
        }
        // The outer check skips the lock on every call after the first.
        return instance;
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markCommentsRead(List<ActionBean.DataBean> beans) {
        return dataSource.markCommentsRead(beans);
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>>  updateSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies) {
        return dataSource.updateSearchMovies(movies);
    }

    @Override
    public Observable<File> downloadFile(String url, String path) {
        return dataSource.downloadFile(url, path);
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>> saveSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies) {
        return dataSource.saveSearchMovies(movies);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> addDataBeans(List<ActionBean.DataBean> beans) {
        return dataSource.addDataBeans(beans);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> saveDataBeans(List<ActionBean.DataBean> beans) {
        return dataSource.saveDataBeans(beans);
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>>  getSearchMovies() {
        return dataSource.getSearchMovies();
    }

    @Override
    public Observable<List<ActionBean.DataBean>> getDataBeans() {
        return dataSource.getDataBeans();
    }

    @Override
    public Observable<ActionBean.DataBean> markRead(ActionBean.DataBean bean) {
        return dataSource.markRead(bean);
    }

    @Override
    public Observable<ActionBean.DataBean> deleteDataBean(ActionBean.DataBean bean) {

        return dataSource.deleteDataBean(bean);
    }

    @Override
    public Observable<List<PushBean.DataBean>> getSortedBeans() {
        return dataSource.getSortedBeans();
    }

    @Override
    public Observable<List<ActionBean.DataBean>> deleteDataBeans(List<ActionBean.DataBean> beans) {
        return dataSource.deleteDataBeans(beans);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markAllRead(List<ActionBean.DataBean> data) {
        return dataSource.markAllRead(data);
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markAllUnread() {
        return dataSource.markAllUnread();
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>> deleteSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> moviesToDelete) {
        return dataSource.deleteSearchMovies(moviesToDelete);
    }
}
