/*
 * run does blocking HTTP I/O. It asks for the bytes past the existing part file with a Range
 * header, chooses append or overwrite from the response code, then hands the body to transfer,
 * which copies it into the file. Every report goes through progress or finish, and both post to
 * the main looper. cancel sets a volatile flag that stops the copy loop and makes posted callbacks
 * drop without calling anyone. finish calls the FinishListener before the DownloadListener's
 * onResult.
 */
package com.priladex.plus.dservice.mservice;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one task's URL into its part file over HTTP, resuming a part file that is already there.
 * Reports on the main thread, keyed by the task's movie id.
 */
public class FileDownloader implements Runnable {
    /** The file is complete. */
    public static final int RESULT_DONE = 0;
    /** The connection broke off after the transfer began: the task waits and resumes later. */
    public static final int RESULT_INTERRUPTED = 1;
    /** No connection to the host could be made. */
    public static final int RESULT_NO_CONNECTION = 2;
    /** The file could not be written. */
    public static final int RESULT_WRITE_FAILED = 3;
    /** The server refused the file. */
    public static final int RESULT_SERVER_ERROR = 4;

    /**
     * The reported speed is the count of bytes read since the previous report, not a per-second
     * rate. With this gap it is roughly the bytes of the last half-second or more.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    /**
     * Both methods receive the task's movie id as their first argument, because progress and
     * finish pass key, not the URL.
     */
    public interface DownloadListener {
        void onProgress(String url, long totalBytes, long downloadedBytes, long downloadSpeed);

        void onResult(String url, int code, String errorinfo);
    }

    /**
     * Called on the main thread just before onResult, with this downloader as the argument.
     */
    interface FinishListener {
        void onFinished(FileDownloader downloader);
    }

    private final String key;
    private final String url;
    private final File file;
    private final DownloadListener listener;
    private final FinishListener finishListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * It is volatile so that a cancel from another thread is seen by the copy loop and by
     * runnables already queued on the main thread.
     */
    private volatile boolean cancelled;

    FileDownloader(DownloadTask task, DownloadListener listener, FinishListener finishListener) {
        this.key = task.movieId;
        this.url = task.url;
        // All writes go to the part file, never to the finished file path.
        this.file = new File(task.getDownloadFilePath());
        this.listener = listener;
        this.finishListener = finishListener;
    }

    public String getKey() {
        return key;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        File dir = file.getParentFile();
        // If the directory can't be made, opening the file in transfer fails and reports
        // RESULT_WRITE_FAILED.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The bytes already on disk decide whether to resume. For example, a 4000-byte part file
        // sends "Range: bytes=4000-". With no part file no Range header is sent.
        long existing = file.exists() ? file.length() : 0;
        HttpURLConnection connection;
        int responseCode;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            // getResponseCode performs the request. Any IOException or RuntimeException up to here
            // ends as RESULT_NO_CONNECTION; a non-HTTP URL, for example, fails the cast.
            responseCode = connection.getResponseCode();
        } catch (IOException | RuntimeException e) {
            finish(RESULT_NO_CONNECTION, e.toString());
            return;
        }
        try {
            // This counts as done only when a Range was sent. A 416 without a part file falls
            // through to RESULT_SERVER_ERROR below.
            if (responseCode == 416 && existing > 0) {
                // The part file already holds the whole file.
                progress(existing, existing, 0);
                finish(RESULT_DONE, "");
                return;
            }
            boolean append;
            // A 206 is accepted only when a Range was sent. A 200 means the whole body is coming,
            // so the file is rewritten from zero, because appending would repeat the first bytes.
            // Any other code, including a 206 with no part file, is a server error.
            if (responseCode == HttpURLConnection.HTTP_PARTIAL && existing > 0) {
                append = true;
            } else if (responseCode == HttpURLConnection.HTTP_OK) {
                append = false;
                existing = 0;
            } else {
                finish(RESULT_SERVER_ERROR, "HTTP " + responseCode);
                return;
            }
            // The content length covers only the remaining bytes, so total adds existing: 4000 on
            // disk plus 6000 remaining gives 10000. An unknown length (-1) gives total 0, which
            // turns off the short-body check in transfer.
            long length = connection.getContentLengthLong();
            long total = length >= 0 ? existing + length : 0;
            transfer(connection, append, existing, total);
        } finally {
            // Runs on every path past the connect step, including the early 416 and error returns.
            connection.disconnect();
        }
    }

    private void transfer(HttpURLConnection connection, boolean append, long existing, long total) {
        OutputStream out;
        try {
            // append true keeps the resumed bytes; false truncates any earlier part file.
            out = new FileOutputStream(file, append);
        } catch (IOException e) {
            finish(RESULT_WRITE_FAILED, e.toString());
            return;
        }
        // The count starts from the bytes on disk, so progress covers the whole file rather than
        // this session alone.
        long downloaded = existing;
        long sinceLastReport = 0;
        long lastReport = System.currentTimeMillis();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while (true) {
                // Checked before every read. A cancelled download stops without any report and
                // leaves the part file on disk.
                if (cancelled) {
                    return;
                }
                try {
                    read = in.read(buffer);
                } catch (IOException e) {
                    // A read failure after the transfer began is reported as resumable.
                    finish(RESULT_INTERRUPTED, e.toString());
                    return;
                }
                // End of stream. The body may still be short; that is checked after the loop.
                if (read == -1) {
                    break;
                }
                try {
                    out.write(buffer, 0, read);
                } catch (IOException e) {
                    finish(RESULT_WRITE_FAILED, e.toString());
                    return;
                }
                downloaded += read;
                sinceLastReport += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    // When the total is unknown, downloaded stands in as the total.
                    progress(total > 0 ? total : downloaded, downloaded, sinceLastReport);
                    sinceLastReport = 0;
                    lastReport = now;
                }
            }
        } catch (IOException e) {
            // Reached when getInputStream fails or when closing the input stream throws.
            finish(RESULT_INTERRUPTED, e.toString());
            return;
        } finally {
            try {
                // out is closed on every exit, including cancel and failures, and close errors are
                // ignored.
                out.close();
            } catch (IOException ignored) {
            }
        }
        // A cancel during the last read also suppresses the final result.
        if (cancelled) {
            return;
        }
        // The stream ended cleanly but short. For example, 7000 of 10000 bytes gives
        // RESULT_INTERRUPTED with "closed at 7000 of 10000", and the next run asks for
        // "bytes=7000-".
        if (total > 0 && downloaded < total) {
            finish(RESULT_INTERRUPTED, "closed at " + downloaded + " of " + total);
            return;
        }
        // The final report sets total equal to downloaded and carries the bytes read since the
        // last report as its speed.
        progress(downloaded, downloaded, sinceLastReport);
        finish(RESULT_DONE, "");
    }

    /**
     * The cancelled check runs when the post is delivered, so reports queued before a cancel are
     * dropped too.
     */
    private void progress(final long total, final long downloaded, final long speed) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    listener.onProgress(key, total, downloaded, speed);
                }
            }
        });
    }

    /**
     * A cancelled downloader never reaches either listener. Otherwise the FinishListener goes
     * first, and a null errorinfo becomes an empty string.
     */
    private void finish(final int code, final String errorinfo) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    return;
                }
                finishListener.onFinished(FileDownloader.this);
                listener.onResult(key, code, errorinfo == null ? "" : errorinfo);
            }
        });
    }
}
