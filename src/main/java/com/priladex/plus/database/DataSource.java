package com.priladex.plus.database;

import com.priladex.plus.data.bean.CategoryResponse;
import com.priladex.plus.data.bean.PushBean;
import com.priladex.plus.data.bean.SearchResultBean2;

import java.io.File;
import java.util.List;

import rx.Observable;

interface DataSource {

    Observable<List<CategoryResponse.DataBean>> markCommentsRead(List<CategoryResponse.DataBean> beans);

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>>  updateSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies);

    Observable<File> downloadFile(String url, String path);

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>> saveSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies);

    Observable<List<CategoryResponse.DataBean>> addDataBeans(List<CategoryResponse.DataBean> beans);

    Observable<List<CategoryResponse.DataBean>> saveDataBeans(List<CategoryResponse.DataBean> beans);

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>>  getSearchMovies();

    Observable<List<CategoryResponse.DataBean>> getDataBeans();

    Observable<CategoryResponse.DataBean> markUnread(CategoryResponse.DataBean bean);

    Observable<CategoryResponse.DataBean> deleteDataBean(CategoryResponse.DataBean bean);

    Observable<List<PushBean.DataBean>> getSortedBeans();

    Observable<List<CategoryResponse.DataBean>> deleteDataBeans(List<CategoryResponse.DataBean> beans);

    Observable<List<CategoryResponse.DataBean>> markAllUnread(List<CategoryResponse.DataBean> data);


    Observable<List<CategoryResponse.DataBean>> markAllRead();

    Observable<List<SearchResultBean2.SearchMovieDetailBean2>> deleteSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> moviesToDelete);
}
