/*
 * Runs the storage operations against a LiteOrm database and wraps each one in Observable.create.
 * The query or write therefore runs on the subscribing thread, and it runs again on each
 * subscription, not when the method is called. Write methods change the passed beans in place,
 * push them through LiteOrm and then mostly re-query the whole table, so the subscriber receives
 * every stored row. List reads emit a single null instead of an empty list, and the
 * ActionBean.DataBean and PushBean.DataBean reads are sorted newest push_time first. downloadFile
 * fetches a URL through Glide and uses copyFile to place the bytes under the caller's path.
 */
package com.priladex.plus.database;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.ActionBean;
import com.priladex.plus.data.bean.PushBean;
import com.priladex.plus.data.bean.SearchResultBean2;
import com.priladex.plus.util.StringResolver;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

class LiteOrmDataSource implements DataSource{


    /**
     * This handle is shared by every query and write below; it is supplied by the caller and never
     * replaced.
     */
    private LiteOrm liteOrm;
    public LiteOrmDataSource(Context context, LiteOrm liteOrm) {

        this.liteOrm = liteOrm;
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markCommentsRead(List<ActionBean.DataBean> dataBeans) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {

                // Each bean gets commentReadStatus 1 and is written with
                // ConflictAlgorithm.Replace, so a stored row that conflicts is overwritten by this
                // bean instead of the update being rejected.
                for (ActionBean.DataBean dataBean : dataBeans) {
                    dataBean.setCommentReadStatus(1);
                    liteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }
                // Re-reads the full table after the loop, so the emitted list holds every stored
                // bean, including beans that were not passed in.
                List<ActionBean.DataBean> refreshedBeans = liteOrm.query(ActionBean.DataBean.class);
                if (refreshedBeans == null || refreshedBeans.size() <= 0) {
                    subscriber.onError(new Exception(StringResolver.decode(new byte[]{},new byte[]{})));
                }
                subscriber.onNext(refreshedBeans);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>> updateSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies) {

        return null;
    }

    @Override
    public Observable<File> downloadFile(final String url, final String path) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    // downloadOnly with SIZE_ORIGINAL fetches the unresized bytes into Glide's
                    // cache, and get() blocks until the file exists. Glide does not allow get() on
                    // the main thread, so this Observable needs a background subscription.
                    // Interruption and download failures arrive as the two checked exceptions
                    // caught below.
                    File cacheFile = Glide.with(App.getContext().getApplicationContext())
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // copyFile writes to path plus the result of StringResolver.decode, and
                    // realFile is built with the same decode call, so the check below looks at
                    // copyFile's output. copyFile only prints its own errors, so this existence
                    // check is how a failed copy reaches the subscriber.
                    copyFile(cacheFile.getAbsolutePath(),path);
                    File realFile = new File(path + StringResolver.decode(new byte[]{}, new byte[]{}));
                    if (realFile.exists()) {
                        subscriber.onNext(realFile);
                    } else {
                        subscriber.onError(new Exception(StringResolver.decode(new byte[]{}, new byte[]{})));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>> saveSearchMovies(List<SearchResultBean2.SearchMovieDetailBean2> movies) {
        return Observable.create(new Observable.OnSubscribe<List<SearchResultBean2.SearchMovieDetailBean2>>() {
            @Override
            public void call(Subscriber<? super List<SearchResultBean2.SearchMovieDetailBean2>> subscriber) {
                try {
                    for (SearchResultBean2.SearchMovieDetailBean2 movie : movies) {
                        // ConflictAlgorithm.Abort rejects an insert that collides with an existing
                        // row instead of overwriting it, unlike the Replace used by the update
                        // methods.
                        liteOrm.insert(movie, ConflictAlgorithm.Abort);
                    }
                    // As with the bean writes, the emitted list is the whole stored table after
                    // the inserts, not just the movies passed in.
                    List<SearchResultBean2.SearchMovieDetailBean2> refreshedMovies = liteOrm.query(SearchResultBean2.SearchMovieDetailBean2.class);
                    if (refreshedMovies == null || refreshedMovies.size() <= 0) {
                        subscriber.onError(new Exception(StringResolver.decode(new byte[]{}, new byte[]{})));
                    }
                    subscriber.onNext(refreshedMovies);
                    subscriber.onCompleted();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> addDataBeans(final List<ActionBean.DataBean> dataBeans) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                // Merges the stored beans with the passed ones in memory only. Nothing here writes
                // to liteOrm, so the added beans appear in the emitted list but not in the table.
                // addAll does no de-duplication, so a passed bean that is already stored appears
                // twice.
                List<ActionBean.DataBean> beans = liteOrm.query(ActionBean.DataBean.class);
                if (beans != null) {
                    beans.addAll(dataBeans);
                }
                // An empty merge emits one null and completes, so subscribers must check for null
                // rather than for an empty list.
                if (beans.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }

                // Returns -1 when b1 has the larger push_time, so newer beans sort first: push
                // times 10, 30 and 20 come out as 30, 20 and 10.
                class PushTimeComparator implements Comparator<ActionBean.DataBean> {
                    @Override
                    public int compare(ActionBean.DataBean b1, ActionBean.DataBean b2) {
                        int time1 = b1.getPush_time();
                        int time2 = b2.getPush_time();
                        if(time1 > time2) {
                            return -1;
                        }else if(time1 == time2) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                }
                // Collections.sort is stable, so beans with equal push_time keep the order they
                // had after the query and addAll.
                Collections.sort(beans, new PushTimeComparator());
                subscriber.onNext(beans);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> saveDataBeans(final List<ActionBean.DataBean> dataBeans) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                try {
                    for (ActionBean.DataBean beans : dataBeans) {

                        // Abort means a bean that collides with a stored row does not overwrite
                        // that row.
                        liteOrm.insert(beans, ConflictAlgorithm.Abort);
                    }
                    List<ActionBean.DataBean> refreshedBeans = liteOrm.query(ActionBean.DataBean.class);
                    if (refreshedBeans == null || refreshedBeans.size() <= 0) {
                        subscriber.onError(new Exception(StringResolver.decode(new byte[]{}, new byte[]{})));
                    }
                    subscriber.onNext(refreshedBeans);
                    subscriber.onCompleted();
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>> getSearchMovies() {
        return Observable.create(new Observable.OnSubscribe<List<SearchResultBean2.SearchMovieDetailBean2>>() {
            @Override
            public void call(Subscriber<? super List<SearchResultBean2.SearchMovieDetailBean2>> subscriber) {
                // Unlike the bean reads, this list comes back in query order, unsorted; an empty
                // table still yields a single null.
                List<SearchResultBean2.SearchMovieDetailBean2> movies = liteOrm.query(SearchResultBean2.SearchMovieDetailBean2.class);

                if (movies.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }

                subscriber.onNext(movies);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> getDataBeans() {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                // Reads only the stored rows, with no merge, but otherwise matches addDataBeans:
                // null for an empty table, and newest push_time first.
                List<ActionBean.DataBean> beans = liteOrm.query(ActionBean.DataBean.class);

                if (beans.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }

                class PushTimeComparator implements Comparator<ActionBean.DataBean> {
                    @Override
                    public int compare(ActionBean.DataBean b1, ActionBean.DataBean b2) {
                        int time1 = b1.getPush_time();
                        int time2 = b2.getPush_time();
                        if(time1 > time2) {
                            return -1;
                        }else if(time1 == time2) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                }
                Collections.sort(beans, new PushTimeComparator());
                subscriber.onNext(beans);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActionBean.DataBean> markRead(final ActionBean.DataBean bean) {

        return Observable.create(new Observable.OnSubscribe<ActionBean.DataBean>() {
            @Override
            public void call(Subscriber<? super ActionBean.DataBean> subscriber) {
                // Sets unread to 1, the same value markAllRead writes and the value markAllUnread
                // resets to 0; commentReadStatus is left as it is.
                bean.setUnread(1);
                // update returns the number of rows changed. A result of 0 means no stored row was
                // updated, and that is reported through onError instead of emitting the bean.
                int changeAmount = liteOrm.update(bean);
                if (changeAmount > 0) {
                    subscriber.onNext(bean);
                } else {
                    subscriber.onError(new Exception(StringResolver.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<PushBean.DataBean>> getSortedBeans() {
        return Observable.create(new Observable.OnSubscribe<List<PushBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<PushBean.DataBean>> subscriber) {
                // Reads the PushBean.DataBean table rather than ActionBean.DataBean, but applies
                // the same null-on-empty rule and the same descending push_time order as
                // getDataBeans.
                List<PushBean.DataBean> beans = liteOrm.query(PushBean.DataBean.class);

                if (beans.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }


                class PushTimeComparator implements Comparator<PushBean.DataBean> {
                    @Override
                    public int compare(PushBean.DataBean b1, PushBean.DataBean b2) {
                        int time1 = b1.getPush_time();
                        int time2 = b2.getPush_time();
                        if(time1 > time2) {
                            return -1;
                        }else if(time1 == time2) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                }
                Collections.sort(beans, new PushTimeComparator());
                subscriber.onNext(beans);
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable<ActionBean.DataBean> deleteDataBean(final ActionBean.DataBean dataBeans) {
        return Observable.create(new Observable.OnSubscribe<ActionBean.DataBean>() {
            @Override
            public void call(Subscriber<? super ActionBean.DataBean> subscriber) {
               // delete returns the number of removed rows. Only a positive count emits the bean,
               // so deleting a bean that is not stored is reported as an error.
               long deleted = liteOrm.delete(dataBeans);
                if (deleted >0) {
                    subscriber.onNext(dataBeans);
                } else {
                    subscriber.onError(new Exception(StringResolver.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> deleteDataBeans(final List<ActionBean.DataBean> dataBeans) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                // A null or empty list skips the loop. In every case the Observable emits no items
                // and only completes, so callers must react in onCompleted, not onNext.
                if (dataBeans != null && dataBeans.size()>0) {
                    for (int i=0; i<dataBeans.size(); i++) {
                        liteOrm.delete(dataBeans.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markAllRead(List<ActionBean.DataBean> data) {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                // Does the work of markRead and markCommentsRead together for each passed bean:
                // unread and commentReadStatus both become 1, written with Replace. The emitted
                // list is again the whole re-queried table.
                for (ActionBean.DataBean dataBean : data) {
                    dataBean.setUnread(1);
                    dataBean.setCommentReadStatus(1);
                    liteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }
                List<ActionBean.DataBean> refreshedBeans = liteOrm.query(ActionBean.DataBean.class);
                if (refreshedBeans == null || refreshedBeans.size() <= 0) {
                    subscriber.onError(new Exception(StringResolver.decode(new byte[]{},new byte[]{})));
                }
                subscriber.onNext(refreshedBeans);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActionBean.DataBean>> markAllUnread() {
        return Observable.create(new Observable.OnSubscribe<List<ActionBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<ActionBean.DataBean>> subscriber) {
                // Acts on every stored row rather than on a passed list, and resets only unread to
                // 0; commentReadStatus values set by the read methods are kept.
                List<ActionBean.DataBean> data = liteOrm.query(ActionBean.DataBean.class);
                for (ActionBean.DataBean dataBean : data) {
                    dataBean.setUnread(0);
                    liteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }
                List<ActionBean.DataBean> refreshedBeans = liteOrm.query(ActionBean.DataBean.class);
                if (refreshedBeans == null || refreshedBeans.size() <= 0) {
                    subscriber.onError(new Exception(StringResolver.decode(new byte[]{},new byte[]{})));
                }
                subscriber.onNext(refreshedBeans);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearchResultBean2.SearchMovieDetailBean2>> deleteSearchMovies(final List<SearchResultBean2.SearchMovieDetailBean2> moviesToDelete) {
        return Observable.create(new Observable.OnSubscribe<List<SearchResultBean2.SearchMovieDetailBean2>>() {
            @Override
            public void call(Subscriber<? super List<SearchResultBean2.SearchMovieDetailBean2>> subscriber) {
                // Same contract as deleteDataBeans, applied to search movies: null or empty input
                // deletes nothing, and the Observable only completes.
                if (moviesToDelete != null && moviesToDelete.size()>0) {
                    for (int i=0; i<moviesToDelete.size(); i++) {
                        liteOrm.delete(moviesToDelete.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Copies oldPath to newPath plus the StringResolver.decode suffix. It returns nothing and only
     * prints exceptions, so callers learn whether it worked by checking the target file.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile, targetDirectory;
            // newPath and any missing parent directories are created before the output stream is
            // opened.
            targetDirectory = new File(newPath);
            if (!targetDirectory.exists()) {
                targetDirectory.mkdirs();
            }
            oldfile = new File(oldPath);
            // A missing source file is not treated as an error: nothing is written and the method
            // simply returns.
            if (oldfile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath + StringResolver.decode(new byte[]{}, new byte[]{}));
                // Copies in 1024-byte chunks. read can fill less than the whole buffer, so write
                // uses byteread. A 2500-byte file is typically read as 1024, 1024 and 452 bytes,
                // printing running totals of 1024, 2048 and 2500.
                byte[] buffer = new byte[1024];

                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
                fs.close();
                inStream.close();
            }
        }
        catch (Exception e) {
            e.printStackTrace();

        }

    }

}
