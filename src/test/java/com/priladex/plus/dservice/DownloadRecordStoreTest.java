/*
 * Follows one download record through the database. A bean for movie m1 is inserted, and
 * DownloadHelper.saveMovieDownload fills in its type, URL and folder and starts DownloadService
 * with a DownloadTask. DownloadManager3.updateTask then copies progress back into the record, and
 * deleting the record leaves no row. Every read goes through stored(), and a fresh read after each
 * step shows what actually reached the database.
 */
package com.priladex.plus.dservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.util.DownloadHelper;
import com.priladex.plus.util.StringResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

/**
 * The stored record of a movie download, as the app keeps it: the download helper gives the stored record its
 * address and folder and hands the task to the download service, the service's progress goes into the record,
 * and deleting the record removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRecordStoreTest {

    /**
     * Returns every row whose mid column equals the movie id, or an empty list if there is none;
     * the final check relies on the empty list.
     */
    private static ArrayList<DownloadItemBean> stored(String movieId) {
        return DatabaseHolder.getDatabase().query(QueryBuilder.create(DownloadItemBean.class).whereIn("mid", movieId));
    }

    @Test
    public void aMovieDownloadIsStoredUpdatedAndDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks external storage as mounted before saving, so the later folder check does not
        // depend on Robolectric's default storage state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        DownloadItemBean bean = new DownloadItemBean();
        bean.setMovie_id("m1");
        bean.setFileName("Title");
        bean.setVideoType("mp4");
        // The bean is inserted first. The one-row assertion below then shows that
        // saveMovieDownload reused this row for m1 rather than adding a second one.
        DatabaseHolder.getDatabase().insert(bean);

        DownloadHelper.getInstance(app).saveMovieDownload(app, "Title", "m1", "mp4", "http://127.0.0.1:8080/v.mp4");

        ArrayList<DownloadItemBean> records = stored("m1");
        assertEquals(1, records.size());
        DownloadItemBean record = records.get(0);
        // The test expects type 3 once the helper has saved the download.
        assertEquals(3, record.type);
        assertEquals("http://127.0.0.1:8080/v.mp4", record.downUrl);
        assertTrue(new File(record.path).isDirectory());

        // getNextStartedService removes the intent from Robolectric's queue, so each started
        // service can be read only once.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadTask task = (DownloadTask) started.getSerializableExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        assertEquals("m1", task.movieId);
        assertEquals(record.downUrl, task.url);
        // The task's cache file path must equal the record's address, so the service writes where
        // the record points.
        assertEquals(record.getAddress(), task.getCashFilePath());

        // Progress is set by hand to status 2, with 400 of 1000 bytes loaded and 40 percent.
        // updateTask must copy these values into the stored row, which is read again below rather
        // than reused.
        task.status = 2;
        task.totalSize = 1000;
        task.loadingLength = 400;
        task.progress = 40;
        DownloadManager3.getInstance().updateTask(task);
        record = stored("m1").get(0);
        assertEquals(2, record.getDownStatus());
        assertEquals(400, record.getLoadingLength());
        assertEquals(40, record.getProgress());

        // delete returns the number of rows removed, so 1 means exactly the m1 row was deleted.
        assertEquals(1, DatabaseHolder.getDatabase().delete(record));
        assertTrue(stored("m1").isEmpty());
    }
}
