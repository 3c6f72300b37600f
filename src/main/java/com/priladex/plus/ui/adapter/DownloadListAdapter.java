/*
 * Backs a RecyclerView of downloads in one of two modes, picked by whichever setter ran last.
 * setDatas copies beans into datas and clears cellRows, giving wide list rows. setData keeps the
 * caller's list as pdmList and sets cellRows, giving fixed-size cover cells sized from the screen
 * width measured by the Activity constructor. getItemCount and onCreateViewHolder both read
 * cellRows, and onBindViewHolder sends each holder to its own renderers, which set visibility and
 * status text from each bean's type and download status. Clicks open a player,
 * DownloadListActivity or DownloadActivity. Deletes confirm in ConfirmDeleteDialog, drop the row,
 * remove database rows and files on a background thread and send ACTION_DELETE to DownloadService;
 * neither setter refreshes, so callers must call notifyDataSetChanged.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.common.file.FileSizeUtil;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.ui.activity.DownloadActivity;
import com.priladex.plus.ui.activity.DownloadListActivity;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;
import androidx.appcompat.widget.AppCompatImageView;
import com.priladex.plus.dservice.mservice.DownloadHelper;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.util.ScreenUtils;
import com.litesuits.orm.db.model.ConflictAlgorithm;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null until the first onCreateViewHolder, which falls back to the parent's context.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * List-mode rows; setDatas copies into this list, so the caller's list object is never held.
     */
    private List<DownloadItemBean> datas = new ArrayList<>();
    /**
     * When true, the first-visit tip stays hidden on list rows; setisOnResume changes it but
     * redraws nothing.
     */
    private boolean isonresume = false;

    public DownloadListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Must agree with the same flag in onCreateViewHolder so the count matches the list the
        // bound holders read from.
        if (cellRows) return pdmList.size();
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares the default view type, so the layout depends only on cellRows at
        // creation time.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by cellRows, so each holder always goes to the renderer
        // written for its own views.
        if (holder instanceof DownloadViewHolder) {
            setHolder_DownloadMovie((DownloadViewHolder) holder, position);
        } else if (holder instanceof DownloadCellHolder) {
            setHolder_Cell(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Covers the case where no context was set, so the inflater below always has one.
        if (context == null) {
            context = parent.getContext();
        }
        RecyclerView.ViewHolder holder = null;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Cell mode inflates the cover-cell layout; every other case inflates the wide list row.
        if (cellRows) {
            return new DownloadCellHolder(inflater.inflate(R.layout.u24scotched_bounces, parent, false));
        }
        View v = inflater.inflate(R.layout.h6fade_referer, parent, false);
        holder = new DownloadViewHolder(v);
        return holder;
    }

    /**
     * Looks up the list row's views once and wires its click listeners in the constructor; the
     * listeners read the current bean through getLayoutPosition at click time instead of keeping
     * one.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {

        private final View itemRoot;
        ImageView poster;
        IconImageView progressImage;

        TextView title;
        ImageView statusIcon;
        TextView statusText;
        TextView speedText;
        TextView percentText;
        ProgressBar progressBar;
        TextView sizeText;
        RelativeLayout deleteArea;
        LinearLayout progressLayout;
        TextView subtitle;
        TextView countText;
        TextView episodeCountText;
        ChildAdapter extra;
        View deleteButton;
        View clickArea;
        LinearLayout tipLayout;
        TextView hintText;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.dorq);
            progressImage = itemView.findViewById(R.id.dGxE);
            title = itemView.findViewById(R.id.dlqH);
            statusIcon = itemView.findViewById(R.id.dleg);
            statusText = itemView.findViewById(R.id.dBdO);
            speedText = itemView.findViewById(R.id.dooh);
            percentText = itemView.findViewById(R.id.daJI);
            progressBar = itemView.findViewById(R.id.dGoH);
            sizeText = itemView.findViewById(R.id.dFjz);
            deleteArea = itemView.findViewById(R.id.dpPi);
            progressLayout = itemView.findViewById(R.id.drIQ);
            subtitle = itemView.findViewById(R.id.dIAI);
            countText = itemView.findViewById(R.id.dONp);
            episodeCountText = itemView.findViewById(R.id.dKZv);
            deleteButton = itemView.findViewById(R.id.drdc);
            clickArea = itemView.findViewById(R.id.dsFq);
            itemRoot = itemView;
            tipLayout = itemView.findViewById(R.id.dgsz);
            hintText = itemView.findViewById(R.id.dPvM);
            progressImage.setMyImageDrawable(194);
            hintText.setText(StringResolver.getInstance().getString(771));
            setClickListeners();
        }

        /**
         * Clicks on the inner area react only to status 8; setDownFileType_finish shows that area
         * only for beans whose videofrom is not 0.
         */
        private void setClickListeners() {
            clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position at click time, so the lookup
                    // stays right after rows are removed.
                    int position = getLayoutPosition();
                    DownloadItemBean movie = datas.get(position);
                    if (movie.getDownStatus() == 8) {
                        setEndClick(movie);
                    }

                }
            });
            // A whole-row click on a status-8 bean goes to setEndClick; any other status opens the
            // download screen through setProgressClick.
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    DownloadItemBean movie = datas.get(position);

                    if (movie.getDownStatus() == 8) {
                        setEndClick(movie);
                    } else {
                        setProgressClick(movie, position);
                    }

                }
            });


        }
    }


    //下载的数量
    private void getDowlingNum(CountCallback countCallback) {
        // Counts rows of both tables whose type is not 6, on a background thread. Example:
        // DownloadItem types 1, 6, 2 and bean types 6, 3 give 2 + 1 = 3. The callback runs on that
        // background thread, so callers must post any view change to the UI thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                int num = 0;
                ArrayList<DownloadItem> all = DatabaseHolder.getDatabase().query(DownloadItem.class);
                ArrayList<DownloadItemBean> list = DatabaseHolder.getDatabase().query(DownloadItemBean.class);

                for (int i = 0; i < all.size(); i++) {
                    DownloadItem downloadItem = all.get(i);
                    if (downloadItem.type != 6) {
                        num++;
                    }
                }
                for (int k = 0; k < list.size(); k++) {
                    DownloadItemBean downloadItem = list.get(k);
                    if (downloadItem.type != 6) {
                        num++;
                    }
                }
                // The null check lets a caller start the count without wanting the result.
                if (countCallback != null) {
                    countCallback.onCount(num);
                }
            }
        });
    }

    //剧集数量
    private int getEndTTNum(String id) {
        // Runs synchronously on the caller's thread (the UI thread during bind) and counts the
        // episodes of the given id whose type is 6. Example: types 6, 6, 2 return 2.
        int k = 0;
        List<DownloadItem> list = DownloadManager2.getInstance().queryTvDownloads(id);
        for (int i = 0; i < list.size(); i++) {
            DownloadItem downloadItem = list.get(i);
            if (downloadItem.type == 6) {
                k++;
            }

        }
        return k;
    }

    /**
     * Renders an unfinished list row. The count query starts first, but its result reaches
     * countText later through runOnUiThread, so the count appears after the rest of the row is
     * drawn.
     */
    private void setDownFileType_progress(DownloadItemBean movies, DownloadViewHolder holder) {
        getDowlingNum(new CountCallback() {
            @Override
            public void onCount(int count) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.countText != null) {
                            holder.countText.setText(count + "");
                        }
                    }
                });

            }
        });
        holder.countText.setVisibility(View.VISIBLE);
        holder.progressImage.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.GONE);

        holder.subtitle.setVisibility(View.VISIBLE);
        holder.title.setText(StringResolver.getInstance().getString(18));
        long loadingLength = movies.getLoadingLength();
        long totalSize = movies.getTotalSize();
        // The colour is reset on every bind because holders are recycled; only the status 16/700
        // branch below changes it again.
        holder.statusText.setTextColor(ResourceUtils.getColor(R.color.aAz));
        // The ratio is computed before totalSize is checked. A zero total gives NaN or Infinity
        // rather than an exception, and the branches below handle that. Example: 50 of 200 bytes
        // gives 25.0, formatted by StringFormatter; a total of 0 or below falls back to the bean's
        // stored progress.
        double value = Math.abs(((double) loadingLength / (double) totalSize) * 100);
        if (totalSize > 0 && value >= 100) {
            holder.percentText.setText("100%");
        } else if (totalSize == 0 || totalSize < 0) {
            holder.percentText.setText(movies.getProgress() + "%");
        } else {
            holder.percentText.setText(StringFormatter.format("", value) + "%");
        }

        // The bar uses the stored progress value, not the ratio computed above.
        holder.progressBar.setProgress(movies.getProgress());
        // setHolder_DownloadMovie has already hidden statusText and speedText, so only the branch
        // taken here shows anything. Types outside 0–5 and 7, such as 6, show no status at all.
        if (movies.type == 1 || movies.type == 2 || movies.type == 3) {
            // Status 2 shows the live speed for types 1–3.
            if (movies.getDownStatus() == 2) {
                holder.speedText.setVisibility(View.VISIBLE);
                long speed = movies.getSpeed();
                holder.speedText.setText(ResourceUtils.formatSpeed(speed) + "");
                holder.speedText.setTextColor(ResourceUtils.getColor(R.color.aEr));
            } else if (movies.type == 2 || movies.type == 1) {
                if (movies.getDownStatus() == 0
                        || movies.getDownStatus() == 111
                        || movies.getDownStatus() == 1) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.speedText.setText(StringResolver.getInstance().getString(481));
                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(StringResolver.getInstance().getString(293));
                }
            } else {
                // Only type 3 reaches here. Status codes not listed (for example 8) leave both
                // texts hidden.
                if (movies.getDownStatus() == 1
                        || movies.getDownStatus() == 111) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.speedText.setText(StringResolver.getInstance().getString(481));
                } else if (movies.getDownStatus() == 300) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(StringResolver.getInstance().getString(293));
                } else if (movies.getDownStatus() == 500) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(StringResolver.getInstance().getString(748));
                } else if (movies.getDownStatus() == 16
                        || movies.getDownStatus() == 700) {
                    holder.statusText.setTextColor(ResourceUtils.getColor(R.color.acM));
                    //失败原因
                    if (!TextUtils.isEmpty(movies.error_Analytical_Info)) {
                        if (movies.error_Analytical_Info.contains(StringResolver.decode(new byte[]{},  new byte[]{}))) {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringResolver.getInstance().getString(752));
                        } else {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringResolver.getInstance().getString(557));
                        }
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringResolver.getInstance().getString(557));
                    }

                }
            }


        } else if (movies.type == 4 || movies.type == 5) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(StringResolver.getInstance().getString(557));
        } else if (movies.type == 0) {
            holder.speedText.setVisibility(View.VISIBLE);
            holder.speedText.setText(StringResolver.getInstance().getString(481));
        } else if (movies.type == 7) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(StringResolver.getInstance().getString(293));
        }
    }

    /**
     * Renders a list row reached with a non-empty movie id. It always shows the size and the
     * delete area; then either the delete button (videofrom 0) or the episode count and the inner
     * click area.
     */
    private void setDownFileType_finish(DownloadItemBean movies, DownloadViewHolder holder) {
        holder.subtitle.setVisibility(View.GONE);

        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);

        holder.deleteArea.setVisibility(View.VISIBLE);
        holder.progressImage.setVisibility(View.GONE);

        File downFileInfo = new File(movies.getAddress());
        long downSuccessLength = downFileInfo.length();
        long allSize = 0;
        // With videofrom 0, an address containing the decoded marker is sized by its whole parent
        // folder, and any other address by the single file; otherwise the address itself is
        // treated as a folder.
        if (movies.videofrom == 0) {
            if (movies.getAddress().contains(StringResolver.decode(new byte[]{},  new byte[]{}))) {
                allSize = FileSizeUtil.getDirectorySize(downFileInfo.getParentFile());
            } else {
                allSize = FileSizeUtil.getFileSize(downFileInfo);
            }
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            allSize = FileSizeUtil.getDirectorySize(downFileInfo);
            holder.episodeCountText.setVisibility(View.VISIBLE);
            // getEndTTNum queries the download store on the UI thread during every bind of this
            // row.
            holder.episodeCountText.setText(getEndTTNum(movies.getMovie_id()) + "");
            holder.clickArea.setVisibility(View.VISIBLE);
        }
        // App.getContext is used here instead of the adapter's context, so formatting does not
        // depend on which constructor ran.
        String size = FileUtils.formatFileSize(App.getContext(), allSize);
        holder.sizeText.setText(size);

    }

    /**
     * Binds a list row. Every optional view is hidden first because holders are recycled and the
     * two renderers only switch views on.
     */
    private void setHolder_DownloadMovie(DownloadViewHolder holder, int position) {
        DownloadItemBean movies = datas.get(position);
        // When the parsed file name has four parts, the fourth replaces the bean's title in place,
        // so later binds parse the replaced title again.
        List<String> conversionFilnamesByFilename = DownloadManager2.getInstance().parseFileName(movies.title);
        if (conversionFilnamesByFilename.size() == 4) {
            movies.title = conversionFilnamesByFilename.get(3);
        }
        String title = movies.title.replace(StringResolver.decode(new byte[]{},  new byte[]{}), "");
        holder.title.setText(title);
        holder.subtitle.setText(title);
        ImageLoader2.loadPoster(ResourceUtils.getContext(), holder.poster, movies.downPosterUrl, R.drawable.y19welcomed_maggot);
        holder.statusIcon.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        holder.countText.setVisibility(View.GONE);
        holder.episodeCountText.setVisibility(View.GONE);
        holder.deleteArea.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.clickArea.setVisibility(View.GONE);
        // The listener keeps the position from bind time. It acts only when the delete button is
        // visible, which happens only for videofrom 0 rows.
        holder.deleteArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.deleteButton.getVisibility() == View.VISIBLE) {
                    setDeleteItem(movies, position);
                }
            }
        });
        // A non-empty movie id selects the finished layout; an empty id selects the progress
        // layout together with the one-time tip.
        if (!TextUtils.isEmpty(movies.getMovie_id())) {
            holder.tipLayout.setVisibility(View.GONE);
            setDownFileType_finish(movies, holder);
        } else {
            //第一次进入时显示提示.

            boolean firstEnterDownload = (boolean) PreferenceStore.get(context, TextConstants.KEY_DOWNLOAD_TIP_SHOWN, false);
            if (!firstEnterDownload) {
                holder.tipLayout.setVisibility(View.VISIBLE);
                PreferenceStore.put(context, TextConstants.KEY_DOWNLOAD_TIP_SHOWN, true);
            }
            if (isonresume) {
                holder.tipLayout.setVisibility(View.GONE);
            }
            setDownFileType_progress(movies, holder);
        }
    }

    /**
     * Switches back to list mode and copies the rows. It does not refresh; a null argument makes
     * addAll throw after the old rows are already cleared.
     */
    public void setDatas(List<DownloadItemBean> datas) {
        cellRows = false;
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * 删除下载.
     */
    private void setDeleteItem(DownloadItemBean movies, int position) {
        // Status 8 is passed to the dialog as the finished flag; the shown name falls back to
        // fileName when title is null.
        boolean isfinish = movies.getDownStatus() == 8 ? true
                : false;

        ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(context,
                movies.getMovie_id(), movies.title == null ? movies.fileName : movies.title, 0, 0,isfinish);
        dialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            // This dialog's confirm action does nothing here; only onDelete changes data.
            @Override
            public void onConfirm() {

            }

            @Override
            public void onDelete() {
                // The bounds check stops a position kept from an older bind from removing past the
                // end of the list.
                if (datas == null) {
                    return;
                }
                if (datas.size() <= position) {
                    return;
                }
                // The row is removed and the list redrawn before file deletion starts, so the user
                // sees it go at once.
                datas.remove(position);
                notifyDataSetChanged();

                sendDeleteFileInfo(movies);

                EventReporter.reportIntPairAlt(4, 1);
            }
        });
        dialog.show();
    }


    /**
     * Deletes the bean's row by id and its local files on a background thread. For videofrom 0
     * these are the parent folders of two address forms and two title-named files in the app
     * downloads folder. Otherwise each stored episode is deleted from the database, its folders
     * removed, and an ACTION_DELETE sent per episode. The ACTION_DELETE for the bean itself is
     * sent right away from the calling thread, so it can reach DownloadService before the
     * background deletion finishes.
     */
    private void sendDeleteFileInfo(DownloadItemBean movies) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DatabaseHolder.getDatabase().delete(new WhereBuilder(DownloadItemBean.class, "", new String[]{movies.id + ""}));
                //删除本地文件.
                try {
                    if (movies.videofrom == 0) {
                        String cutLocalFileString = movies.getAddress() + StringResolver.decode(new byte[]{},  new byte[]{});
                        File localFile = new File(cutLocalFileString);
                        if (localFile.exists()) {
                            FileUtils.deleteDirectory(localFile.getParent());
                        }

                        String local = movies.getAddress();
                        File file = new File(local);
                        if (file.exists()) {
                            FileUtils.deleteDirectory(file.getParent());
                        }

                        String filenameone = StoragePaths.getAppDownloadsPath(context) + "/"
                                + movies.getTitle() + StringResolver.decode(new byte[]{},  new byte[]{});
                        File sujieneifile = new File(filenameone);
                        if (sujieneifile.exists()) {

                            FileUtils.deleteFile(sujieneifile.getPath());
                        }

                        String filepathtwo = StoragePaths.getAppDownloadsPath(context) + "/"
                                + movies.getTitle() + StringResolver.decode(new byte[]{},  new byte[]{});
                        File ningfile = new File(filepathtwo);
                        if (ningfile.exists()) {
                            FileUtils.deleteFile(ningfile.getPath());
                        }
                        // Any exception ends the remaining deletion steps and is swallowed, so a
                        // failure leaves some files behind with no report.
                        System.out.println();
                    } else {
                        // The episode rows are deleted from the database first; the loop then
                        // still uses the in-memory list for their addresses and service commands.
                        List<DownloadItem> downloadTVInfo = DownloadManager2.getInstance().queryTvDownloads(movies.getMovie_id());
                        DatabaseHolder.getDatabase().delete(downloadTVInfo);
                        for (int k = 0; k < downloadTVInfo.size(); k++) {
                            DownloadItem holder = downloadTVInfo.get(k);
                            String cutLocalFileString = holder.getAddress() + StringResolver.decode(new byte[]{},  new byte[]{});
                            File localFile = new File(cutLocalFileString);
                            if (localFile.exists()) {
                                FileUtils.deleteDirectory(localFile.getParent());
                            }
                            String local = holder.getAddress();
                            File file = new File(local);
                            if (file.exists()) {
                                FileUtils.deleteDirectory(file.getParent());
                            }
                            DownloadTask task = getFileMovieTVInfo(holder);
                            Intent downloadIntent = new Intent(context, DownloadService.class);
                            downloadIntent.setAction(DownloadService.ACTION_DELETE);
                            downloadIntent.putExtra(StringResolver.decode(new byte[]{},  new byte[]{}), task);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(downloadIntent);//android8.0以上通过startForegroundService启动service;
                            } else {
                                context.startService(downloadIntent);
                            }
                        }
                        System.out.println();
                    }
                } catch (Exception e) {

                }
            }
        });
        DownloadTask task = getFileMovieInfo(movies);
        Intent downloadIntent = new Intent(context, DownloadService.class);
        downloadIntent.setAction(DownloadService.ACTION_DELETE);
        downloadIntent.putExtra(StringResolver.decode(new byte[]{},  new byte[]{}), task);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(downloadIntent);//android8.0以上通过startForegroundService启动service;
        } else {
            context.startService(downloadIntent);
        }
    }

    /**
     * Carries getDowlingNum's result; it is invoked on the background thread that ran the query.
     */
    interface CountCallback {
        void onCount(int num);
    }

    /**
     * videofrom 0 starts playback through IntentLauncher; any other value opens
     * DownloadListActivity with the movie id and title. Each path reports a different log type.
     */
    private void setEndClick(DownloadItemBean movies) {
        if (movies.videofrom == 0) {
            EventReporter.reportWithLogType(4, movies.getMovie_id(), movies.title);
            IntentLauncher.playMovieIfAllowed(context, movies.getMovie_id(), movies.title, 1, 2, "", "", false);
        } else {
            EventReporter.reportWithLogType(5, movies.getMovie_id(), movies.title);
            DownloadListActivity.startMyActivity(context, movies.getMovie_id(), movies.title, 0);
        }
    }

    /**
     * Both arguments are ignored; every unfinished row opens the same DownloadActivity screen.
     */
    private void setProgressClick(DownloadItemBean movies, int position) {
        EventReporter.reportLogType(3);
        DownloadActivity.startMyActivity(context, 0);
    }

    /**
     * Builds the task sent with ACTION_DELETE for a single download. Its name joins movie id,
     * decoded marker, file name and a second marker; videoFrom is fixed at 0.
     */
    private DownloadTask getFileMovieInfo(DownloadItemBean movie) {
        DownloadTask task = new DownloadTask();
        task.status = movie.downStatus;
        task.name = movie.getMovie_id() + StringResolver.decode(new byte[]{},  new byte[]{}) + movie.fileName + StringResolver.decode(new byte[]{},  new byte[]{});
        task.url = movie.downUrl;
        task.movieId = movie.getMovie_id();
        task.path = movie.path;
        task.videoFrom = 0;
        return task;
    }

    /**
     * Episode variant; videoFrom is not set here, so the task keeps DownloadTask's default.
     */
    private DownloadTask getFileMovieTVInfo(DownloadItem movie) {
        DownloadTask task = new DownloadTask();
        task.status = movie.downStatus;
        task.name = movie.fileName;
        task.url = movie.downUrl;
        task.movieId = movie.getTvId();
        task.path = movie.path;
        return task;
    }

    public void setisOnResume(boolean b) {
        this.isonresume = b;
    }

    // ---- Cover grid of single downloads (the Activity constructor and setData) ----

    private List<DownloadItemBean> pdmList = new ArrayList<>();
    /**
     * Set only by the Activity constructor; the cell holders size themselves from it, so cell mode
     * depends on that constructor.
     */
    private int screenWidth;
    // True after setData: rows are then cover cells from pdmList.
    private boolean cellRows;

    public DownloadListAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    /**
     * Returns the live list, so a caller's change alters the rows shown on the next redraw.
     */
    public List<DownloadItemBean> getData() {
        return this.pdmList;
    }

    /**
     * Keeps the caller's list by reference, unlike setDatas, and does not refresh.
     */
    public void setData(List<DownloadItemBean> list) {
        this.pdmList = list;
        cellRows = true;
    }

    /**
     * Binds a cover cell. The title is the file name cut before the first decoded marker when one
     * is present. A thumbnail file next to the download is preferred over the poster URL when it
     * exists. Status 8 goes to the finish renderer; any other status goes to the progress
     * renderer.
     */
    private void setHolder_Cell(RecyclerView.ViewHolder holder, int position) {
        DownloadCellHolder mHolder = (DownloadCellHolder) holder;

        final DownloadItemBean item = pdmList.get(position);

        String mName = item.fileName;
        if (mName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
            mName = mName.substring(0, mName.indexOf(StringResolver.decode(new byte[]{}, new byte[]{})));
        }else {
            if (mName.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                mName = mName.substring(0, mName.indexOf(StringResolver.decode(new byte[]{}, new byte[]{})));
            }
        }
        mHolder.titleText.setText(mName);
        String thunbPath = FileSizeUtil.getThumbnailPath(new File(item.getAddress()));
        if (new File(thunbPath).exists()){
            ImageLoader2.loadImage(ResourceUtils.getContext(), mHolder.posterImage, thunbPath, R.drawable.y19welcomed_maggot);
        }else{
            ImageLoader2.loadImage(ResourceUtils.getContext(), mHolder.posterImage, item.downPosterUrl, R.drawable.y19welcomed_maggot);
        }

        if (item.getDownStatus() == 8) {
            setDownFileType_finish(item, mHolder);
        } else {
            setDownFileType_progress(item, mHolder);
        }
    }

    /**
     * Renders an unfinished cell. Speed and percent texts are hidden first and made visible only
     * for status 2 of types 1–3.
     */
    private void setDownFileType_progress(DownloadItemBean item, DownloadCellHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.speedText.setVisibility(View.GONE);
        holder.percentText.setVisibility(View.GONE);

        long loadlength = item.getLoadingLength();
        long totalSize = item.getTotalSize();
        // Unlike the list renderer, the 100% check comes before the size check. Example: 10 bytes
        // over a total of 0 gives Infinity and shows "100%", 0 over 0 gives NaN and falls back to
        // the stored progress, and 50 over 200 shows 25.0 formatted.
        double progressNum = Math.abs((double) loadlength / totalSize * 100);
        if (progressNum >= 100) {
            holder.percentText.setText("100%");
        }else {
            if (totalSize == 0 || totalSize < 0) {// 没有下载
                holder.percentText.setText( item.getProgress() + "%");
            } else {// 已经获取到了视频大小
                holder.percentText.setText(StringFormatter.format("", progressNum) + "%");
            }
        }

        // Speed text is filled on every bind but shown only by the status-2 branch below.
        long speed = item.getSpeed();
        holder.speedText.setText(ResourceUtils.formatSpeed(speed) + "");

        // The branches only change statusText's text. Types outside these cases, and type-3
        // statuses not listed, keep whatever text the recycled holder already had.
        switch (item.type) {
            case 1:
            case 2:
            case 3:
                if (item.getDownStatus() == 2) {
                    holder.statusText.setText(StringResolver.getInstance().getString(18));
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.percentText.setVisibility(View.VISIBLE);
                }else if (item.type == 2 || item.type == 1) {
                    if (item.getDownStatus() == 0 || item.getDownStatus() == 111 || item.getDownStatus() == 1) {
                        holder.statusText.setText(StringResolver.getInstance().getString(481));
                    }else {
                        holder.statusText.setText(StringResolver.getInstance().getString(293));
                    }
                }else if (item.getDownStatus() == 1 || item.getDownStatus() == 111) {
                    holder.statusText.setText(StringResolver.getInstance().getString(481));
                }else if (item.getDownStatus() == 300) {
                    holder.statusText.setText(StringResolver.getInstance().getString(293));
                }else if (item.getDownStatus() == 500) {
                    holder.statusText.setText(StringResolver.getInstance().getString(748));
                }else if (item.getDownStatus() == 16 || item.getDownStatus() == 700) {
                    if (!TextUtils.isEmpty(item.error_Analytical_Info) && item.error_Analytical_Info.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                        holder.statusText.setText(StringResolver.getInstance().getString(752));
                    }else {
                        holder.statusText.setText(StringResolver.getInstance().getString(557));
                    }
                }
                break;
            case 4:
            case 5:
                holder.statusText.setText(StringResolver.getInstance().getString(557));
                break;
            case 7:
                holder.statusText.setText(StringResolver.getInstance().getString(293));
                break;
        }
    }

    /**
     * Both branches hide only the progress layout; the title and poster set by setHolder_Cell stay
     * as they are.
     */
    private void setDownFileType_finish(DownloadItemBean item, DownloadCellHolder holder) {
        if (item.videofrom == 1) {
            holder.progressLayout.setVisibility(View.GONE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Cell holder; the constructor sizes the cell for a three-column grid and wires the click
     * listeners once.
     */
    private class DownloadCellHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView posterImage;
        TextView titleText;
        AppCompatImageView deleteButton;//右边删除按钮部分

        LinearLayout progressLayout;//进度布局
        TextView percentText;//当前下载进度
        TextView speedText;//下载速度
        TextView statusText;//下载状态

        LinearLayout infoLayout;

        public DownloadCellHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.dotD);
            posterImage = itemView.findViewById(R.id.dsEy);
            titleText = itemView.findViewById(R.id.dKyc);
            deleteButton = itemView.findViewById(R.id.deZK);

            progressLayout = itemView.findViewById(R.id.djQy);
            percentText = itemView.findViewById(R.id.daJI);
            speedText = itemView.findViewById(R.id.dooh);
            statusText = itemView.findViewById(R.id.dFSP);

            infoLayout = itemView.findViewById(R.id.dhNA);

            // Subtracts 64 pixels, matching four 16-pixel gaps around three columns, and keeps a
            // 182:268 aspect. Example: width 1080 gives (1080 − 64) / 3 = 338 and height 338 × 268
            // / 182 = 497 after integer division.
            int itemWidth = (screenWidth - 16 * 4) / 3;
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth * 268 / 182;
            itemLayout.setLayoutParams(params);

            // The info block below the cover gets the same width so the title lines up with the
            // image.
            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = itemWidth;
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(infoParams);


            initClickListeners();
        }

        private void initClickListeners() {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, then passed on so the delete can remove
                    // that index from pdmList.
                    final int pos = getLayoutPosition();
                    final DownloadItemBean item = pdmList.get(pos);
                    setCellDeleteItem(item, pos);
                    EventReporter.reportEvent(3, 1);
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = getLayoutPosition();
                    final DownloadItemBean item = pdmList.get(pos);
                    // Status 8 plays the file or opens the episode list; any other status goes to
                    // the retry/resume logic in setCellProgressClick.
                    if (item.getDownStatus() == 8) {
                        setCellEndClick(item);
                    } else {
                        setCellProgressClick(item, pos);
                    }
                }
            });
        }
    }

    /**
     * Here, unlike the list row, the dialog's confirm action starts the item at once through
     * sendPriority_D, and onDelete removes it.
     */
    private void setCellDeleteItem(final DownloadItemBean item, final int position) {
        boolean isfinish = item.getDownStatus() == 8;
        String name = (item.title == null ? item.fileName : item.title);
        ConfirmDeleteDialog mDialog = new ConfirmDeleteDialog(context, item.getMovie_id(), name, 0, 0, isfinish);
        mDialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                // 删除数据库对应的item 删除文件 删除缓存信息
                pdmList.remove(position);
                notifyDataSetChanged();

                sendCellDeleteFileInfo(item);
                EventReporter.reportEvent(4, 1);
            }

            @Override
            public void onConfirm() {
                sendPriority_D(item, position);
            }
        });
        mDialog.show();
    }

    /**
     * 优先下载
     */
    public void sendPriority_D(DownloadItemBean item, int position) {
        DownloadTask task = getCellMovieInfo(item);
        if (TextUtils.isEmpty(task.url)) {
            DownloadManager3.getInstance().addTask(item);
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_FORCE_START);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), task);//传入下载对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 点击已下载到的item,播放视频
     */
    private void setCellEndClick(DownloadItemBean item) {
        if (item.videofrom == 0) {
            // 播放本地的文件
            IntentLauncher.startPlayer(context, item.getMovie_id(), item.title, 1, 2, "", "", false);
            EventReporter.reportEvent(2, 1);
        } else {
            DownloadListActivity.startMyActivity(context, item.getMovie_id(), item.title, 0);
        }
    }

    /**
     * 正在下载时点击这个item后要做的事情
     */
    private void setCellProgressClick(DownloadItemBean item, int position) {
        if (item.type == 3 && item.getDownStatus() != 16 && item.getDownStatus() != 1 && item.getDownStatus() != 500) {
            File file = new File(item.getAddress());
            // A type-3 download whose file already exists is marked type 6, status 8, saved with
            // Replace and redrawn instead of being downloaded again.
            if (file.exists()) {
                item.type = 6;
                item.setDownStatus(8);
                DatabaseHolder.getDatabase().update(item, ConflictAlgorithm.Replace);
                // The payload is ignored, because only the two-argument onBindViewHolder is
                // overridden and the default three-argument version calls it, so the cell is fully
                // rebound.
                notifyItemChanged(position, 0);
            } else {
                // 开始下载
                sendDownloadService(item, position);
            }
        } else if (item.type == 5) {
            // Type 5 becomes type 1 only in memory, and the bean is queued in DownloadManager3.
            item.type = 1;
            notifyItemChanged(position, 0);
            DownloadManager3.getInstance().addTask(item);
        } else if (item.getDownStatus() == 16) {
            sendDownloadErrorService(item, position);
        } else if (item.getDownStatus() == 1) {
            sendDownloadWattingService(item, position);
        } else if (item.getDownStatus() == 500) {
            sendDownloadErrorService(item, position);
        } else if (item.type == 6) {
            // Type 6 is set to status 8 only in memory; nothing is saved.
            item.setDownStatus(8);
            notifyItemChanged(position, 0);
        } else if (item.type == 1 || item.type == 7 || item.type == 2) {
            // After sending the update, the managers are told to start the next queued task and
            // refresh their state.
            sendDownloadService(item, position);
            DownloadManager3.getInstance().startNext();
            DownloadManager2.getInstance().refresh();
        }
    }

    /**
     * Same task shape as getFileMovieInfo, and it also carries the bean's spare3 value as rights.
     */
    private DownloadTask getCellMovieInfo(DownloadItemBean down) {
        DownloadTask fileMovieInfo = new DownloadTask();
        fileMovieInfo.status = down.downStatus;
        fileMovieInfo.name = down.getMovie_id() + StringResolver.decode(new byte[]{}, new byte[]{})
                + down.fileName + StringResolver.decode(new byte[]{}, new byte[]{});
        fileMovieInfo.url = down.downUrl;
        fileMovieInfo.movieId = down.getMovie_id();
        fileMovieInfo.path = down.path;
        fileMovieInfo.videoFrom = 0;
        fileMovieInfo.rights = down.getSpare3();
        return fileMovieInfo;
    }

    /**
     * Episode task with videoFrom 2 and spare3 as rights.
     */
    private DownloadTask getCellMovieTVInfo(DownloadItem item) {
        DownloadTask fileMovieInfo = new DownloadTask();
        fileMovieInfo.status = item.downStatus;
        fileMovieInfo.name = item.fileName;
        fileMovieInfo.url = item.downUrl;
        fileMovieInfo.movieId = item.getTvId();
        fileMovieInfo.path = item.path;
        fileMovieInfo.videoFrom = 2;
        fileMovieInfo.rights = item.getSpare3();
        return fileMovieInfo;
    }

    /**
     * Shared sender: on Android 8.0 and later a service started from the background must use
     * startForegroundService.
     */
    private void sendCommandToDownload(String action, DownloadTask fileMovieInfo) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), fileMovieInfo);//传入下载对象
        intent.setAction(action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 删除下载信息
     */
    private void sendCellDeleteFileInfo(final DownloadItemBean bean) {
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DatabaseHolder.getDatabase().delete(new WhereBuilder(DownloadItemBean.class, "", new String[]{bean.id + ""}));
                try {
                    //将本地视频缓存文件删除
                    if (bean.videofrom == 0) {
                        File file1 = new File(bean.getAddress() + StringResolver.decode(new byte[]{}, new byte[]{}));
                        if (file1.exists()) {
                            FileUtils.deleteDir(file1.getParent());
                        }

                        File file2 = new File(bean.getAddress());
                        if (file2.exists()) {
                            FileUtils.deleteDir(file2.getParent());
                        }

                        File file3 = new File(StoragePaths.getAppDownloadsPath(context) + "/" + bean.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{}));
                        if (file3.exists()) {
                            FileUtils.deleteFile(file3.getPath());
                        }

                        File file4 = new File(StoragePaths.getAppDownloadsPath(context) + "/" + bean.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{}));
                        if (file4.exists()) {
                            FileUtils.deleteFile(file4.getPath());
                        }
                        System.out.println();
                    } else {
                        List<DownloadItem> downList = DownloadManager2.getInstance().getItemsByMovieId(bean.getMovie_id());
                        DatabaseHolder.getDatabase().delete(downList);
                        for (int i = 0; i < downList.size(); i++) {
                            final DownloadItem item = downList.get(i);
                            File file5 = new File(item.getAddress() + StringResolver.decode(new byte[]{}, new byte[]{}));
                            if (file5.exists()) {
                                FileUtils.deleteDir(file5.getParent());
                            }
                            File file6 = new File(item.getAddress());
                            if (file6.exists()) {
                                FileUtils.deleteDir(file6.getParent());
                            }
                            sendCommandToDownload(DownloadService.ACTION_DELETE, getCellMovieTVInfo(item));
                        }
                        System.out.println();
                    }
                } catch (Exception e) {
                }
            }
        });
        // Sent from the calling thread right after scheduling the background work, so the service
        // may process it first.
        DownloadTask fileMovieInfo = getCellMovieInfo(bean);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_DELETE);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), fileMovieInfo);//传入下载对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Sets status 1 in memory, redraws the cell and removes the bean from DownloadHelper; it sends
     * no intent to DownloadService.
     */
    private void sendDownloadErrorService(DownloadItemBean item, int position) {
        EventReporter.reportEvent(7, 1);
        getCellMovieInfo(item);
        item.downStatus = 1;
        notifyItemChanged(position, 0);
        DownloadHelper.getInstance().remove(item);
    }

    private void sendDownloadWattingService(DownloadItemBean item, int position) {
        // The task is built before the status change, so it carries the bean's old status while
        // the bean itself moves to 300.
        DownloadTask task = getCellMovieInfo(item);
        item.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE, task);
        notifyItemChanged(position, 0);
    }

    /**
     * A null URL does nothing. Otherwise the bean flips between 300 and 1, and the task keeps the
     * status from before the flip. Example: status 2 becomes 300 and reports event 5, while the
     * task still says 2; status 300 becomes 1 and reports event 6.
     */
    private void sendDownloadService(DownloadItemBean item, int position) {
        DownloadTask task = getCellMovieInfo(item);
        if (task.url == null) {
            return;
        }
        if (task.status != 300) {
            EventReporter.reportEvent(5, 1);
            item.setDownStatus(300);
        } else {
            item.downStatus = 1;
            EventReporter.reportEvent(6, 1);
        }
        notifyItemChanged(position, 0);
        sendCommandToDownload(DownloadService.ACTION_UPDATE, task);
    }
}
