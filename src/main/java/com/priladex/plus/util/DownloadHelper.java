/*
 * Turns a request to download a movie or a TV episode into a background download. Each save method
 * loads the matching row from the local database and fills in its name, type, URL and format. It
 * then makes a per-title folder under app storage, builds a DownloadTask and hands it to
 * DownloadService. Finally the row is written back with replace-on-conflict and a REFRESH_MYLOCAL
 * event is posted on RxBus so local lists reload. isInsideDirectory checks both the folder and the
 * final file path against the base directory before anything starts.
 */
package com.priladex.plus.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.EventCodes;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.dservice.DownloadEvent;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public class DownloadHelper {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile DownloadHelper instance;
    private Context context;

    DownloadManager downloadManager;
    private void ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the prefix test; e.g. base
     * /a/dl and target /a/dl/../x become /a/dl/ and /a/x, so the check fails.
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator stops a sibling such as /a/dl2 from passing as inside /a/dl on a
        // plain prefix match.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }

    private DownloadHelper(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Downloads are on if either ALLOW_DOWNLOAD in the default preferences or ALLOW_DOWNLOAD_BETA
     * in PreferenceStore's file is true; both read as false when unset.
     */
    public static boolean isDownloadEnabled(Context context) {
        boolean allowDownloadKey = PreferenceUtil.getBoolean2(context, AppConstants.ALLOW_DOWNLOAD, false);

        return allowDownloadKey
                || (Boolean) PreferenceStore.getPreference(context, AppConstants.ALLOW_DOWNLOAD_BETA, Boolean.FALSE);
    }

    /**
     * The task travels as an intent extra with ACTION_ADD, so DownloadTask must be Parcelable or
     * Serializable for putExtra to accept it.
     */
    private static void startDownloadService(Context context, DownloadTask downloadTask) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), downloadTask);
        intent.setAction(DownloadService.ACTION_ADD);
        // From Android O a background app must start the service with startForegroundService, and
        // the service must then call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void updateMovieRecord(DownloadItemBean movieDataInfo){
        DatabaseHolder.getDatabase().update(movieDataInfo, ConflictAlgorithm.Replace);
    }

    private void updateTvRecord(DownloadItem movieDataInfo){
        DatabaseHolder.getDatabase().update(movieDataInfo, ConflictAlgorithm.Replace);
    }


    /**
     * Expects a DownloadItemBean row already stored under movie id mid; with none, get(0) throws
     * and the catch at the end turns that into a toast.
     */
    public void saveMovieDownload(Context context, String title, String mid,
                             String videoType, String url) {
        try {
            String str = StringResolver.decode(new byte[]{}, new byte[]{});
            String filename = DownloadManager3.getInstance().toFileName(title);
            String filename1 = DownloadManager3.getInstance().toFileName(title);
            String filename2 = (filename + "." + videoType);

            // Upper-casing gives the folder suffix, e.g. videoType mp4 gives MP4; a null videoType
            // keeps the initial value of str.
            if (videoType != null) {
                str = videoType.toUpperCase();
            }

            List<DownloadItemBean> movieList = DatabaseHolder.getDatabase().query(
                    QueryBuilder.create(DownloadItemBean.class).whereIn("mid", mid
                    ));

            DownloadItemBean downloadItemBean = movieList.get(0);
            downloadItemBean.setFileName(title);

            if (mid != null) {
                downloadItemBean.setMovie_id(mid);
            }
            if (videoType != null) {
                downloadItemBean.setVideoType(videoType);
            }

            downloadItemBean.setDownUrl(url + "");
            // These fields are set before the storage checks, so they still reach the database
            // update when external storage is not mounted.
            downloadItemBean.type = 3;
            downloadItemBean.videoFormat=1;

            // e.g. if toFileName returns Up and videoType is mp4, the folder is /Up_MP4/ under the
            // downloads path.
            String strTemp = "/" + filename1 + "_" + str + "/";

            // With no mounted storage nothing is started, but the row is still updated and the
            // refresh event posted.
            if (!StoragePaths.isExternalStorageMounted()) {
                //存储卡不可用
            } else {
                File stutFileDir;
                File baseDir = new File(StoragePaths.getAppDownloadsPath(context) + "/");
                stutFileDir = new File(StoragePaths.getAppDownloadsPath(context)
                        + strTemp);

                // Returning here skips both the database update and the refresh event, so the row
                // keeps its earlier stored values.
                if (!isInsideDirectory(baseDir, stutFileDir)) {
                    return;
                }
                ensureDirectory(stutFileDir.getAbsolutePath());
                // mkdirs reports failure only through its result, so existence is checked again
                // before a task is built.
                if (!stutFileDir.exists()) {
                    return;
                } else {
                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.url = url;
                    downloadTask.path = stutFileDir.getAbsolutePath();
                    // The file name joins the movie id, a fixed separator and title.type; the
                    // check after it rejects a name that resolves outside the base directory.
                    downloadTask.name = (downloadItemBean.getMovie_id() + StringResolver.decode(new byte[]{}, new byte[]{}) + filename2);
                    if (!isInsideDirectory(baseDir, new File(downloadTask.path, downloadTask.name))) {
                        return;
                    }
                    downloadTask.posterUrl = (downloadItemBean.downPosterUrl);
                    downloadTask.movieId = (downloadItemBean.getMovie_id());
                    downloadTask.isAudio = false;
                    downloadTask.videoType = (downloadItemBean.getVideoType());
                    downloadTask.type = 3;
                    downloadTask.videoFrom = 0;
                    downloadTask.rights = (downloadItemBean.getSpare3());

                    // The full file path is stored so the row can locate the finished file later.
                    downloadItemBean.setAddress(downloadTask.path + "/" + downloadTask.name);
                    downloadItemBean.path = downloadTask.path;

                    // Rows with a non-zero videofrom are not sent to the service; they are saved
                    // with type 6 and down status 8 instead.
                    if (downloadItemBean.videofrom != 0) {
                        downloadItemBean.type = 6;

                        downloadItemBean.setDownStatus(8);

                    } else {
                        // 开始下载
                        startDownloadService(context, downloadTask);
                    }
                }
            }
            // Reached for started and unstarted rows alike, and when storage was unmounted.
            updateMovieRecord(downloadItemBean);
            RxBus.getDefault().post(EventCodes.REFRESH_MYLOCAL);

        } catch (Exception e) {
            // Every failure in the method, including an empty query result, ends as a toast of the
            // exception message; nothing is rethrown.
            ToastUtil.show(ResourceUtils.getContext(), e.getMessage());
        }
    }

    /**
     * Episode counterpart of saveMovieDownload: reads DownloadItem rows keyed by tvId, saves under
     * the app cache path instead of the downloads path, and starts the service whenever the folder
     * exists, with no videofrom branch.
     */
    public void saveTvDownload(Context context, String title, String mid,
                             String videoType, String url) {
        try{
            DataBase db = DatabaseHolder.getDatabase();
            db.query(QueryBuilder.create(DownloadItemBean.class).whereIn("mid", mid
            ));
            List<DownloadItem> downloadItemBeans = db.query(
                    QueryBuilder.create(DownloadItem.class).whereIn("tvId", mid
                    ));

            // As in the movie flow, get(0) throws when no row has this tvId and the catch shows a
            // toast.
            DownloadItem downloadItemBean = downloadItemBeans.get(0);
            String map = "";
            Pattern t = Pattern.compile(map);
            String fileTitle = t.matcher(title).replaceAll("");
            downloadItemBean.listTitle = t.matcher(downloadItemBean.listTitle).replaceAll("");

            String filename1 = t.matcher(title).replaceAll("");
            String filename2 = (fileTitle + "." + videoType);

            String str = StringResolver.decode(new byte[]{}, new byte[]{});

            if (videoType != null) {
                str = videoType.toUpperCase();
            }

            downloadItemBean.setFileName(title);

            if (mid != null) {
                downloadItemBean.setTvId(mid);
            }
            if (videoType != null) {
                downloadItemBean.setVideoType(videoType);
            }

            downloadItemBean.setDownUrl(url + "");
            downloadItemBean.type = 3;
            downloadItemBean.videoFormat=1;

            String strTemp = "/" + filename1 + "_" + str + "/";

            if (!StoragePaths.isExternalStorageMounted()) {
            } else {
                File stutFileDir;
                File baseDir = new File(StoragePaths.getAppCachePath(context) + "/");

                // Episodes nest one level deeper than movies: cache path, then list title, then
                // title_TYPE.
                stutFileDir = new File(StoragePaths.getAppCachePath(context)
                        + "/" + downloadItemBean.listTitle + strTemp);

                if (!isInsideDirectory(baseDir, stutFileDir)) {
                    return;
                }
                ensureDirectory(stutFileDir.getAbsolutePath());
                if (!stutFileDir.exists()) {
                    return;
                } else {
                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.url = url;
                    downloadTask.path = stutFileDir.getAbsolutePath();
                    // The name packs list id, tvId, list title and title.type joined by &&, e.g.
                    // 7&&42&&Show&&Ep1.mp4.
                    downloadTask.name = (downloadItemBean.getList_id() + "&&" + downloadItemBean.getTvId()
                            + "&&" + downloadItemBean.listTitle + "&&" + filename2);
                    if (!isInsideDirectory(baseDir, new File(downloadTask.path, downloadTask.name))) {
                        return;
                    }
                    downloadTask.movieId = (downloadItemBean.getTvId());
                    downloadTask.isAudio = false;
                    downloadTask.videoType = (downloadItemBean.getVideoType());
                    downloadTask.type = 3;
                    downloadTask.videoFrom = 1;
                    downloadTask.posterUrl = downloadItemBean.downPosterUrl;
                    downloadTask.rights = downloadItemBean.getSpare3();

                    downloadItemBean.setAddress(downloadTask.path + "/" + downloadTask.name);
                    downloadItemBean.path = downloadTask.path;

                        // 开始下载
                        startDownloadService(context, downloadTask);

                }
            }
            // Written back with replace-on-conflict, as in the movie flow, then the same refresh
            // event is posted.
            updateTvRecord(downloadItemBean);
            RxBus.getDefault().post(EventCodes.REFRESH_MYLOCAL);

        } catch (Exception e) {
            ToastUtil.show(ResourceUtils.getContext(), e.getMessage());
        }
    }

    private static void handleFinished(Context context, DownloadEvent event){
    }
}
