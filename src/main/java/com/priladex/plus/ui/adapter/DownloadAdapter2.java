/*
 * Shows download entries in a RecyclerView, with one row layout whose contents depend on each
 * item's download status and type. Taps on a row either play a finished download, select it in
 * edit mode, or start, pause, retry or resume it through DownloadService intents and the download
 * managers. A separate tap target opens a delete dialog, which can remove the item from the
 * database, the disk and the list, or force its download to start. The adapter reads from and
 * changes the list passed to setDatas, so that list must be set before the adapter is attached.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.common.file.FileSizeUtil;
import com.priladex.plus.core.thread.ThreadUtils;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.dservice.mservice.DownloadManager4;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DisplayUtils;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.List;

public class DownloadAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller through setDatas and changed in place: delete actions remove entries,
     * and bind and click handlers change item fields such as title, type, downStatus and isSelect.
     */
    private List<DownloadItem> datas;

    private LayoutInflater inflater;
    private ItemClickListener lister;
    /**
     * When true, taps toggle isSelect instead of playing or deleting, and finished rows show
     * selection icons.
     */
    private boolean isEdit;

    public DownloadAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the constructor was given null, so later
        // dialogs, intents and the inflater still have a context.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.c17state_hauled, parent, false);
        return new DownloadAdapter2.DownloadViewHolder(view);
    }

    /**
     * Looks up its child views once in the constructor and attaches both click listeners there, so
     * rebinding only has to update view contents.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView posterView;
        TextView typeText;
        TextView speedText;
        TextView percentText;
        ProgressBar progressBar;
        TextView sizeText;
        IconImageView actionIcon, selectIcon;
        RelativeLayout container;
        LinearLayout infoLayout;
        ImageView stateIcon;
        DownloadListAdapter listAdapter;
        private final View itemView;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            posterView = itemView.findViewById(R.id.dorq);
            titleView = itemView.findViewById(R.id.dlqH);
            stateIcon = itemView.findViewById(R.id.dleg);
            typeText = itemView.findViewById(R.id.dBdO);
            speedText = itemView.findViewById(R.id.dooh);
            percentText = itemView.findViewById(R.id.daJI);
            progressBar = itemView.findViewById(R.id.dGoH);
            sizeText = itemView.findViewById(R.id.dFjz);
            container = itemView.findViewById(R.id.dpPi);
            infoLayout = itemView.findViewById(R.id.drIQ);
            actionIcon = itemView.findViewById(R.id.drdc);
            selectIcon = itemView.findViewById(R.id.dGxE);
            selectIcon.setMyImageDrawable(194);

            this.itemView = itemView;
            initClickListeners();
        }

        private void initClickListeners() {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside edit mode this area opens the delete dialog; in edit mode it toggles
                    // selection like a finished row does, and then notifies the listener so the
                    // caller can react to the new selection.
                    if (!isEdit) {
                        int position = getLayoutPosition();
                        DownloadItem item = datas.get(position);
                        setDeleteItem(item, position);
                    } else {
                        int position = getLayoutPosition();
                        DownloadItem item = datas.get(position);
                        item.isSelect = !item.isSelect;
                        notifyDataSetChanged();
                        if (lister != null) {
                            lister.onAction();
                        }
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    DownloadItem item = datas.get(position);

                    // Status 8 is treated as a finished download: it plays or toggles selection.
                    // Any other status is sent to setProgressClick, which decides between start,
                    // pause, retry or completion.
                    if (item.getDownStatus() == 8) {
                        if (isEdit) {
                            item.isSelect = !item.isSelect;
                            notifyDataSetChanged();
                            if (lister != null) {
                                lister.onAction();
                            }
                        } else {
                            setEndClick(item);
                        }
                    } else {
                        setProgressClick(item, position);
                    }

                }
            });

        }
    }

    /**
     * Changes only the flag; rows switch mode after the caller triggers a rebind.
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setItemClickLister(ItemClickListener listeners) {
        this.lister = listeners;
    }

    private void setDeleteItem(DownloadItem item, int position) {
        // The dialog gets whether the download is finished; onDelete removes the row at the
        // captured position at once, and sendDeleteFileInfo later removes the same item again by
        // equality, which leaves the list unchanged if it is already gone.
        boolean isFinishDownload = item.getDownStatus() == 8;
        ConfirmDeleteDialog deleteDialog = new ConfirmDeleteDialog(context, item.getTvId(), item.title,
                0, 0, isFinishDownload);

        deleteDialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                datas.remove(position);
                DownloadAdapter2.this.notifyDataSetChanged();
                EventReporter.reportAction(2);
                sendDeleteFileInfo(item);
            }

            @Override
            public void onConfirm() {
                sendPriority_D(item, position);
            }
        });
        deleteDialog.show();
    }

    /**
     * Builds the task object that DownloadService receives. The name joins list id, tv id, list
     * title and file name with "&&", followed by a resolved suffix, and the status is copied from
     * the item before any caller changes it.
     */
    private DownloadTask getFileMovieInfo(DownloadItem item) {
        DownloadTask info = new DownloadTask();
        info.status = item.downStatus;

        info.name = item.getList_id() + "&&" + item.getTvId() + "&&" +
                item.listTitle + "&&" + item.fileName + StringResolver.decode(new byte[]{}, new byte[]{});
        info.url = item.downUrl;
        info.movieId = item.getTvId();
        info.path = item.path;
        info.videoFrom = 2;
        info.rights = item.getSpare3();

        return info;
    }

    /**
     * Player data for the list and the tv entry is looked up from DownloadManager2 by list id and
     * tv id, so that manager must already hold entries for this item.
     */
    private void setEndClick(DownloadItem item) {
        EventReporter.reportAction(1);

        IntentLauncher.launchPlayer(context,
                item.listTitle,
                item.title,
                item.downPosterUrl,
                item.getStringSpare1(),
                DownloadManager2.getInstance().getListData(item.getList_id()),
                DownloadManager2.getInstance().getTvData(item.getTvId()),
                DownloadManager2.getInstance().getListExtra(item.getList_id()),
                0,
                null, "");
    }

    private void setProgressClick(DownloadItem item, int position) {
        // A type 3 item whose status is not 16, 1 or 500 is checked on disk first. If the file at
        // its address exists, it is marked type 6 with status 8, stored with Replace and redrawn
        // as finished; otherwise it is sent to the service.
        if (item.type == 3 && item.getDownStatus() != 16
                && item.getDownStatus() != 1
                && item.getDownStatus() != 500) {
            if (new File(item.getAddress()).exists()) {
                item.type = 6;
                item.setDownStatus(8);
                DatabaseHolder.getDatabase().update(item, ConflictAlgorithm.Replace);

                notifyItemChanged(position, 0);
            } else {
                sendDownloadService(item, position);
            }
        } else if (item.type == 5) {
            item.type = 1;
            notifyItemChanged(position, 0);
            DownloadManager2.getInstance().resolveDownload(context, item);
        } else if (item.getDownStatus() == 16) {
            sendDownloadErrorService(item, position);
        } else if (item.getDownStatus() == 1) {
            sendDownloadWattingService(item, position);
        } else if (item.getDownStatus() == 500) {
            sendDownloadErrorService(item, position);
        } else if (item.type == 6) {
            item.setDownStatus(8);
            notifyItemChanged(position, 0);
        } else if (item.type == 1 || item.type == 7 || item.type == 2) {
            // Besides toggling the item in the service, both managers are told to restart or
            // refresh their queues.
            sendDownloadService(item, position);
            DownloadManager3.getInstance().resumeQueue();
            DownloadManager2.getInstance().updateQueue();
        }
    }

    private void sendCommandToDownload(String action, DownloadTask info) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), info);
        intent.setAction(action);
        // From Android O onward, a service started while the app may be in the background must be
        // started with startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void sendDownloadErrorService(DownloadItem item, int position) {
        DownloadTask info = getFileMovieInfo(item);
        // The retry path skips the service and re-enqueues the item in DownloadManager4, after
        // setting status 1 so the row redraws with the waiting state.
        item.downStatus = 1;
        notifyItemChanged(position, 0);
        DownloadManager4.getInstance().enqueue(item);
    }

    private void sendDownloadService(DownloadItem item, int position) {
        DownloadTask info = getFileMovieInfo(item);
        // Toggles between two states. If the task's copied status is not 300 the item becomes 300,
        // otherwise it becomes 1. Each direction reports its own event, and the service gets the
        // task with the status from before the change.
        if (info.status != 300) {
            EventReporter.reportEvent(5, 1);
            item.downStatus = 300;
        } else {
            item.downStatus = 1;
            EventReporter.reportEvent(6, 1);
        }
        notifyItemChanged(position, 0);
        sendCommandToDownload(DownloadService.ACTION_UPDATE, info);
    }

    private void sendDownloadWattingService(DownloadItem item, int position) {
        DownloadTask info = getFileMovieInfo(item);
        // Moves a waiting item (status 1) to status 300 and tells the service to update it.
        item.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE, info);
        notifyItemChanged(position, 0);
    }

    private void setHolder_DownloadMovie(DownloadViewHolder holder, int position) {
        DownloadItem item = datas.get(position);
        List<String> stringList = DownloadManager2.getInstance().splitTitle(item.title);
        // When the title splits into exactly four parts, the fourth part replaces item.title on
        // the shared item itself, so later binds start from the shortened title.
        if (stringList.size() == 4) {
            item.title = stringList.get(3);

        }
        String artistTitle = item.title.replace(StringResolver.decode(new byte[]{}, new byte[]{}), "");
        holder.titleView.setText(artistTitle);

        ImageLoader2.loadImage(DisplayUtils.getContext(), holder.posterView, item.downPosterUrl, R.drawable.y19welcomed_maggot);

        // Status, type, speed and size views are hidden first so that a recycled row keeps nothing
        // from its previous item; the finish and progress methods then show only the views they
        // need.
        holder.stateIcon.setVisibility(View.GONE);
        holder.typeText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        if (item.getDownStatus() == 8) {
            setDownFileType_finish(item, holder);
        } else {
            setDownFileType_progress(item, holder);
        }
    }

    private void setDownFileType_finish(DownloadItem item, DownloadViewHolder holder) {
        holder.infoLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        File file = new File(item.getAddress());
        // size of the folder that holds the download
        long fileSize = FileSizeUtil.getFolderSize(file.getParentFile());
        String result = FileUtils.formatSize(App.getAppContext(), fileSize);
        holder.sizeText.setText(result);

        // In edit mode the action icon reflects isSelect; otherwise a fixed drawable is shown.
        if (isEdit) {
            if (item.isSelect) {
                holder.actionIcon.setMyImageDrawable(272);
            } else {
                holder.actionIcon.setMyImageDrawable(352);
            }

        } else {
            Drawable drawable = AppCompatResources.getDrawable(DisplayUtils.getContext(), R.drawable.q23last_page);
            holder.actionIcon.setImageDrawable(drawable);
        }
    }

    private void setDownFileType_progress(DownloadItem item, DownloadViewHolder holder) {
        holder.infoLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.GONE);

        holder.speedText.setTextColor(DisplayUtils.getColor(R.color.aAz));

        long loadingLength = item.getLoadingLength();
        long total = item.getTotalSize();
        holder.typeText.setTextColor(DisplayUtils.getColor(R.color.aAz));
        // Percent is loaded divided by total, times 100; for example, 512 of 1024 bytes gives 50.
        // A value of 100 or more with a positive total is shown as exactly "100%". A total of zero
        // or less falls back to the item's stored progress value, so the division result is never
        // shown in that case.
        double v = Math.abs(((double) loadingLength / total) * 100);

        if (v >= 100 && total > 0) {
            holder.percentText.setText("100%");
        } else if (total == 0 || total < 0) {
            int progress = item.getProgress();
            holder.percentText.setText(progress + "%");

        } else {
            holder.percentText.setText(StringFormatter.format("", v) + "%");
        }

        holder.progressBar.setProgress(item.getProgress());
        // The percent text stays hidden unless a type 1, 2 or 3 item has status 2, which is also
        // the only case that shows the live speed. Types not listed here show only the progress
        // bar.
        switch (item.type) {
            case 1:
            case 2:
            case 3:
                if (item.getDownStatus() == 2) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.percentText.setVisibility(View.VISIBLE);
                    long speed = item.getSpeed();
                    holder.speedText.setText(DisplayUtils.formatSpeed(speed) + "");
                    holder.speedText.setTextColor(DisplayUtils.getColor(R.color.agW));
                } else if (item.type == 2 || item.type == 1) {
                    if (item.getDownStatus() != 0 && item.getDownStatus() != 111 && item.getDownStatus() != 1) {
                        holder.typeText.setVisibility(View.VISIBLE);
                        holder.typeText.setText(StringResolver.getInstance().getString(293));
                    } else {
                        holder.speedText.setVisibility(View.VISIBLE);
                        holder.speedText.setText(StringResolver.getInstance().getString(481));
                    }
                } else if (item.getDownStatus() == 1 || item.getDownStatus() == 111) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.speedText.setText(StringResolver.getInstance().getString(481));
                } else if (item.getDownStatus() == 300) {
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.typeText.setText(StringResolver.getInstance().getString(293));
                } else if (item.getDownStatus() == 500) {
                    holder.typeText.setVisibility(View.VISIBLE);
                    holder.typeText.setText(StringResolver.getInstance().getString(748));
                } else if (item.getDownStatus() == 16 ||
                        item.getDownStatus() == 700) {
                    // Statuses 16 and 700 color the type text differently and show string 752 when
                    // the error info contains the resolved marker, and string 557 in every other
                    // case.
                    holder.typeText.setTextColor(DisplayUtils.getColor(R.color.acM));
                    if (!TextUtils.isEmpty(item.error_Analytical_Info)) {
                        if (item.error_Analytical_Info.contains(StringResolver.decode(new byte[]{}, new byte[]{}))) {
                            holder.typeText.setVisibility(View.VISIBLE);
                            holder.typeText.setText(StringResolver.getInstance().getString(752));
                        } else {
                            holder.typeText.setVisibility(View.VISIBLE);
                            holder.typeText.setText(StringResolver.getInstance().getString(557));
                        }
                    } else {
                        holder.typeText.setVisibility(View.VISIBLE);
                        holder.typeText.setText(StringResolver.getInstance().getString(557));
                    }

                }
                break;

            case 4:
            case 5:
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(StringResolver.getInstance().getString(557));
                break;
            case 0:
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText(StringResolver.getInstance().getString(481));
                break;
            case 7:
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(StringResolver.getInstance().getString(293));
                break;
        }
    }

    public void setDatas(List<DownloadItem> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadViewHolder) {
            DownloadViewHolder itemHolder = (DownloadViewHolder) holder;
            setHolder_DownloadMovie(itemHolder, position);
        }
    }
    @Override
    public int getItemCount() {
        // Throws if setDatas has not been called, because datas starts out null.
        return datas.size();
    }

    public void sendDeleteFileInfo(final DownloadItem item) {

        // The database row, keyed by item id, and the files are removed off the main thread. The
        // list is changed only through runOnUiThread, so the adapter's data is never modified from
        // the background thread.
        ThreadUtils.runInBackground(new Runnable() {
            @Override
            public void run() {
                DatabaseHolder.getDatabase().delete(new WhereBuilder(DownloadItem.class, "", new String[]{item.id + ""}));
                try {
                    String s = item.getAddress() + StringResolver.decode(new byte[]{}, new byte[]{});
                    File file = new File(s);
                    // The parent directories of both the address with a suffix and the bare
                    // address are deleted whole, along with two files named after the title under
                    // the downloads path for the list title.
                    if (file.exists()) {
                        FileUtils.deleteDirectory(file.getParent());
                    }
                    File fileInfo = new File(item.getAddress());
                    if (fileInfo.exists()) {
                        FileUtils.deleteDirectory(fileInfo.getParent());
                    }
                    String filePath = StoragePaths.getAppDownloadsPath(context) + "/" + item.listTitle + "/" + item.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{});
                    File smallPng = new File(filePath);
                    if (smallPng.exists()) {
                        FileUtils.deleteFile(smallPng.getPath());
                    }
                    String smallPath = StoragePaths.getAppDownloadsPath(context) + "/" + item.listTitle + "/" + item.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{});
                    File small = new File(smallPath);
                    if (small.exists()) {
                        FileUtils.deleteFile(small.getPath());
                    }
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            datas.remove(item);
                            DownloadAdapter2.this.notifyDataSetChanged();
                        }
                    });

                } catch (Exception e) {
                }
            }
        });
        // The service is told to delete the task right away on the calling thread, in parallel
        // with the background cleanup.
        DownloadTask info = getFileMovieInfo(item);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_DELETE);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), info);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * 优先下载
     */
    public void sendPriority_D(DownloadItem item, int position) {
        // The task is built before resolveDownload is called, so it carries the url that was
        // present at that moment. An empty url only triggers resolution through DownloadManager2
        // and does not stop the force-start intent.
        DownloadTask item2 = getFileMovieInfo(item);
        if (TextUtils.isEmpty(item2.url)) {
            DownloadManager2.getInstance().resolveDownload(context, item);
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_FORCE_START);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), item2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Every entry whose tv id matches is updated and redrawn; the loop does not stop at the first
     * match.
     */
    public void upItemData(DownloadItem newData) {
        for (int i = 0; i < datas.size(); i++) {
            DownloadItem data = datas.get(i);
            if (data.getTvId().equals(newData.getTvId())) {
                data.setData(newData);
                notifyItemChanged(i);

            }
        }
    }

    /**
     * Called after each selection toggle in edit mode, so the owner can refresh counts or buttons.
     */
    public interface ItemClickListener {
        public void onAction();
    }
}
