/*
 * Runs one download at a time through a background service, keeping a queue of items and an idle
 * flag shared by a Handler and network callbacks. enqueue adds an item and posts message 0. The
 * handler takes the head of the queue only while idle. processNext then clears idle and checks the
 * item's stored URL: if the check works it starts the download, and if it fails it deletes the
 * local file and asks for fresh details through fetchPlayUrl and then fetchStreamUrl. Each
 * callback path ends in startDownload, which sets idle back to true, sends the task to
 * DownloadService and posts message 0 again so the next queued item runs.
 */
package com.priladex.plus.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.DetailResponse;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class DownloadManager4 {

    /**
     * Created lazily by getInstance, which checks for null a second time inside a class lock so
     * that two threads racing on the first call still build only one manager.
     */
    private static DownloadManager4 instance;
    private HashMap<String, String> urlMap;
    private String lastUrl;
    /**
     * The context is read once, when the singleton is built, and is used only to start
     * DownloadService.
     */
    private Context context = ResourceUtils.getContext();

    /**
     * First-in, first-out queue: the handler always takes index 0. enqueue relies on DownloadItem
     * equality to skip duplicates.
     */
    private List<DownloadItem> pendingItems = new ArrayList<>();
    /**
     * True while no item is being resolved. processNext sets it to false and startDownload sets it
     * back to true, so the handler starts at most one item between those two points.
     */
    private boolean idle = true;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * singleton, so the first getInstance call must come from a thread that has a Looper. Queue
     * work then runs on that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // Only message 0 is handled. While busy the message is simply dropped; the
                    // post from the next startDownload picks the queue up again. The head is
                    // removed before processNext runs, so a later post cannot start the same item
                    // twice.
                    if (idle && pendingItems != null && pendingItems.size() > 0) {
                        DownloadItem task = pendingItems.get(0);
                        pendingItems.remove(0);
                        processNext(task);
                    }
                }
                break;

            }
        }
    };

    public static DownloadManager4 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager4.class) {
                if (instance == null) {
                    instance = new DownloadManager4();
                }
            }
        }
        return instance;
    }

    String flixerUrl = "";

    /**
     * Requests details using the id part of the item's tvId and the current time in whole seconds.
     * For example, 12345678 ms gives "12345".
     */
    private void fetchPlayUrl(final DownloadItem item) {
        final long current = System.currentTimeMillis() / 1000;
        ApiRequests.submitWithType(extractId(item.getTvId()), "" + current, new ApiCallback<DetailResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DetailResponse> call, Response<DetailResponse> response) {
                // A response with no body or no data falls back to downloading with the URL the
                // item already has.
                if (response.body() == null || response.body().data == null) {
                    fallbackDownload(item, String.valueOf(response.code()));
                    return;
                }
                final DetailResponse detailResponse = response.body();
                DetailResponse.MovieTVSeriesMyflixerDetailShareBean2 result = detailResponse.data;
                String vId = result.mflx_vid;
                flixerUrl = result.mflx_url;
                // A non-empty cflink marks the item with playingType 6 and isPlayNowUrlType 5
                // before that link is checked. fetchStreamUrl sets playingType to 4 if the check
                // succeeds.
                if (!TextUtils.isEmpty(result.cflink)) {
                    item.playingType = 6;
                    item.isPlayNowUrlType = 5;
                    fetchStreamUrl(detailResponse.data.cflink, item, vId);
                } else {
                    fallbackDownload(item, com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<DetailResponse> call, Throwable throwable) {
                fallbackDownload(item, throwable.getMessage());
            }
        });
    }

    /**
     * Copies the item's fields into the Parcel-style task sent to the service. The name joins list
     * id, tvId, listTitle and fileName with "&&" and adds a constant suffix.
     */
    private DownloadTask toDownloadTask(DownloadItem item) {
        DownloadTask task = new DownloadTask();
        task.status = item.downStatus;
        task.name = item.getList_id() + "&&" + item.getTvId() + "&&" + item.listTitle + "&&" +
                item.fileName + com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  });
        task.url = item.downUrl;
        task.movieId = item.getTvId();
        task.path = item.path;
        task.rights = item.getSpare3();
        return task;
    }

    /**
     * idle must be reset before notifyQueue, or the posted message would find the manager busy and
     * the queue would stall. Status 300 replaces the item's own downStatus.
     */
    private void startDownload(DownloadItem item) {
        idle = true;
        DownloadTask task = toDownloadTask(item);
        task.status = 300;
        startService(DownloadService.ACTION_UPDATE, task);
        notifyQueue();
    }

    /**
     * The task travels as a single extra. On API 26 and later startForegroundService is required
     * for starting a service from the background, and the service must then call startForeground
     * promptly.
     */
    private void startService(String action, DownloadTask task) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }), task);
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Every failure path ends here. The item is started with whatever downUrl it already holds,
     * and statusCode does not affect the result.
     */
    private void fallbackDownload(DownloadItem item, String statusCode) {
        startDownload(item);
    }

    /**
     * Checks the cflink URL. If the check succeeds, that URL becomes the item's downUrl. If it
     * fails, the old URL is kept through fallbackDownload.
     */
    private void fetchStreamUrl(final String url, final DownloadItem item, String vId) {
        com.priladex.plus.network.ApiRequests.fetchContentAsync(url, new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                fallbackDownload(item, message);
            }

            @Override
            public void onSuccess(int code, String result) {
                // i is the same object as item, so the new downUrl and playingType are also
                // visible to anyone holding the item.
                DownloadItem i = item;
                i.playingType = 4;
                i.downUrl = url;
                startDownload(i);
            }
        });
    }

    /**
     * The empty-list branch adds without a contains check. A non-empty list adds only when no
     * equal item is pending. Either way a message is posted, which does nothing if a download is
     * already being resolved.
     */
    public void enqueue(DownloadItem item) {
        if (pendingItems == null || pendingItems.size() <= 0) {
            pendingItems.add(item);
        } else {
            if (!pendingItems.contains(item)) {
                pendingItems.add(item);
            }
        }
        notifyQueue();
    }

    // Checks the stored URL; if it fails, removes the local file and asks for a fresh play URL.
    public void processNext(final DownloadItem item) {
        // The handler calls this only when idle is true. A direct call while busy returns without
        // keeping the item anywhere.
        if (!idle) return;
        idle = false;
        com.priladex.plus.network.ApiRequests.fetchContentAsync(item.downUrl, new ResultCallback() {
            @Override
            public void onFailed(int code, String message) {
                // The delete runs on a background thread while fetchPlayUrl starts at once, so the
                // two steps can finish in either order.
                ThreadUtils.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtils.exists(item.path)) {
                            FileUtils.delete(item.path);
                        }
                    }
                });
                fetchPlayUrl(item);
            }

            @Override
            public void onSuccess(int code, String result) {
                startDownload(item);
            }
        });
    }

    /**
     * split takes a regular expression. The first piece is returned only when there are at least
     * two pieces; otherwise the whole input comes back.
     */
    public String extractFirstPart(String input) {
        String[] parts = input.split(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }));
        return parts.length > 1 ? parts[0] : input;
    }

    public String extractId(String input) {
        String[] parts = input.split("@@");
        return parts.length > 0 ? parts[0] : input;
    }

    /**
     * Returns the piece after the first separator when there are at least two pieces; otherwise it
     * returns the whole input.
     */
    public String extractSecondPart(String input) {
        String[] parts = input.split(com.priladex.plus.util.StringResolver.decode(
                                            new byte[] {  },
                                            new byte[] {  }));
        return parts.length > 1 ? parts[1] : input;
    }

    /**
     * Returns group 1 of the last match found, or "" when the regex is null or empty or nothing
     * matches. The regex needs at least one capturing group, or group(1) throws. An empty line is
     * printed for each match.
     */
    public String matchRegexGroup(String regex, String input) {
        String name = "";
        if (regex == null || regex.isEmpty()) {
            return name;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(input);
        while (m.find()) {
            name = m.toMatchResult().group(1);
            System.out.println();
        }
        return name;
    }

    /**
     * Always goes through the handler, so the dequeue runs later on the handler's thread, not
     * inside the caller.
     */
    public void notifyQueue() {
        Message message = new Message();
        message.what = 0;
        messageHandler.sendMessage(message);
    }
}
