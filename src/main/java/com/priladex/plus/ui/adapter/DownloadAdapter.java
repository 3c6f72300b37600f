/*
 * Binds a list of DownloadInfo records to RecyclerView rows. Each row shows a poster and a title,
 * then either progress and status text or, when the record's status is 8, the on-disk size of the
 * record's folder. Taps are routed by the record's status, its type and the edit flag: they toggle
 * selection, open playback, open a delete/confirm dialog, or change the status and send an Intent
 * to DownloadService. Every service Intent carries a DownloadTask that getFileMovieInfo builds
 * fresh from the record. The owner must call setDatas before layout, and upItemData merges outside
 * updates into the list and posts row refreshes through mHandler.
 */
package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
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
import com.priladex.plus.data.bean.DownloadInfo;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadHelper;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.dservice.mservice.DownloadManager4;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.PreferenceStore;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StatsTracker;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.TextConstants;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list, stored by reference, so removals made by the delete paths also change
     * the caller's list.
     */
    private List<DownloadInfo> datas;
    /**
     * May be null when constructed; onCreateViewHolder fills it from the parent view, and it is
     * then used for dialogs, preferences and service starts.
     */
    private Context context;
    /**
     * Created once, lazily, on the first onCreateViewHolder call.
     */
    private LayoutInflater inflater;

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    /**
     * Fired after a selection toggle in edit mode and after a download is resumed, so the owner
     * can react to the changed list state.
     */
    public interface ItemClickListener{
        void onItemsChanged();
    }


    private ItemClickListener lister;

    public void setEditType(boolean edit) {
        isEdit = edit;
    }

    /**
     * When true, row taps toggle isSelect instead of acting, and progress rows show a selected or
     * unselected icon. setEditType only stores the flag, so rows change on the next notify.
     */
    private boolean isEdit;
    /**
     * When true, the tip menu is hidden in every bound row, whatever the stored preference says.
     */
    private boolean isShowPop;
    /**
     * Tied to the looper of the thread that constructs the adapter; upItemData posts its row
     * refreshes through it.
     */
    Handler mHandler = new Handler();
    public void setIsShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;
    }
    public DownloadAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the reference without notifying, so the caller must trigger a refresh itself.
     */
    public void setDatas(List<DownloadInfo> datas){
        this.datas = datas;
    }
    @Override
    public int getItemCount() {
        // Requires setDatas to have been called; a null list throws here.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same single view type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only creates DownloadMovieHolder instances, so this check passes for
        // every row.
        if (holder instanceof DownloadMovieHolder){
            setHolder_DownloadMovie((DownloadMovieHolder)holder, position);
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Falls back to the parent's context when the adapter was built without one.
        if (context == null){
            context = parent.getContext();
        }
        if (inflater == null){
            inflater = LayoutInflater.from(context);

        }
        // All rows inflate the same layout.
        View view = inflater.inflate(R.layout.c17state_hauled, parent, false);
        return new DownloadMovieHolder(view);
    }

    /**
     * Caches a row's views and wires its click listeners once. Each listener looks up the record
     * at click time through getLayoutPosition, so it follows the row's current position rather
     * than the one it was bound at.
     */
    private class DownloadMovieHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView posterView;
        ImageView markView;
        IconImageView iconView;
        TextView footerText;
        LinearLayout menuLayout;
        private final View rootView;

        TextView statusText;
        TextView speedText;
        TextView percentText;
        TextView sizeText;
        ProgressBar progressBar;
        RelativeLayout itemLayout;
        LinearLayout progressLayout;
        IconImageView actionIcon;
        public DownloadMovieHolder(View itemView) {
            super(itemView);
            posterView = itemView.findViewById(R.id.dorq);
            iconView = itemView.findViewById(R.id.dGxE);
            titleView = itemView.findViewById(R.id.dlqH);
            markView = itemView.findViewById(R.id.dleg);

            statusText = itemView.findViewById(R.id.dBdO);
            speedText = itemView.findViewById(R.id.dooh);
            percentText = itemView.findViewById(R.id.daJI);
            progressBar = itemView.findViewById(R.id.dGoH);
            sizeText = itemView.findViewById(R.id.dFjz);
            itemLayout = itemView.findViewById(R.id.dpPi);
            progressLayout = itemView.findViewById(R.id.drIQ);
            actionIcon = itemView.findViewById(R.id.drdc);
            rootView = itemView;
            menuLayout = itemView.findViewById(R.id.dgsz);
            footerText = itemView.findViewById(R.id.dPvM);
            // The icon and footer text are fixed per holder, so they are set here once instead of
            // on every bind.
            iconView.setMyImageDrawable(0xc2);
            footerText.setText(StringResolver.getResolver().getString(769));
            bindClicks();
        }
        private void bindClicks() {
            posterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A poster tap always goes to playback, whatever the status or edit mode.
                    int position = getLayoutPosition();
                    DownloadInfo downBean = datas.get(position);
                    setEndClick(downBean);
                }
            });

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    // Guards against the list having shrunk, for example after a delete, before
                    // the layout caught up.
                    if (datas.size() <= position) return;
                    if (!isEdit) {
                        DownloadInfo downBean = datas.get(position);
                        setDeleteItem(downBean, position);
                    }else{
                        // In edit mode, toggles selection and rebinds every row so the selection
                        // icons update.
                        datas.get(position).isSelect = !datas.get(position).isSelect;
                        notifyDataSetChanged();
                        if (lister!=null){
                            lister.onItemsChanged();
                        }
                    }
                }


            });

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    DownloadInfo downBean = datas.get(position);
                    // A status-8 record always plays on a root tap, even in edit mode; the other
                    // statuses toggle selection or go to setProgressClick.
                    if (downBean.getDownStatus() == 8){
                        setEndClick(downBean);
                    }else{
                        if (isEdit) {
                            downBean.isSelect = !downBean.isSelect;
                            notifyDataSetChanged();
                            if (lister!=null){
                                lister.onItemsChanged();
                            }
                        }else{
                            setProgressClick(downBean, position);
                        }
                    }

                }
            });
        }
    }

    /**
     * For videofrom 0, plays by movie id and title and reports stats event (7, 1). For any other
     * value, it resolves the series URL, series title and episode URL through DownloadManager2
     * from the list id and tv id, and reports (7, 2).
     */
    private void setEndClick(DownloadInfo downBean) {
        if (downBean.videofrom == 0){
            StatsTracker.reportVersionEvent(7, 1);
            IntentLauncher.playMovieIfAllowed(context, downBean.getMovie_id(), downBean.title, 1, 2, "", "", true);
        }else{
            StatsTracker.reportVersionEvent(7, 2);
            IntentLauncher.playMovieAndCloseQuiet(context, DownloadManager2.getInstance().getSeriesUrl(downBean.getList_id()), DownloadManager2.getInstance().getSeriesTitle(downBean.getList_id()), DownloadManager2.getInstance().getEpisodeUrl(downBean.getTvId()), 0, 2 , downBean.listTitle, 4, "", "", true);
        }
    }

    /**
     * The dialog gets the ended flag (status 8). onDelete removes the row by its captured
     * position, then deletes files and records. onConfirm reports stats event 4 and force-starts
     * the download.
     */
    private void setDeleteItem(final DownloadInfo downBean, final int position) {
        boolean ended = downBean.getDownStatus() == 8;
        ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(context, downBean.getTvId(), downBean.title, 0,0, ended);
        confirmDeleteDialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                // The position was captured when the dialog opened, so the size check keeps remove
                // from going out of range if the list shrank meanwhile.
                if(datas.size()> position) {
                    datas.remove(position);
                }
                notifyDataSetChanged();
                // The main-thread remove(downBean) in sendDeleteFileInfo finds nothing if the
                // removal above already took this same object.
                sendDeleteFileInfo(downBean);
                if (downBean.videofrom == 0){
                    StatsTracker.reportVersionEvent(5, 1);
                }else{
                    StatsTracker.reportVersionEvent(5, 2);
                }
            }

            @Override
            public void onConfirm() {
                if (downBean.videofrom == 0){
                    StatsTracker.reportVersionEvent(4, 1);
                }else{
                    StatsTracker.reportVersionEvent(4, 2);
                }
                sendPriority_D(downBean, position);
            }
        });
        confirmDeleteDialog.show();
    }

    /**
     * Decides a tap on a download that is not finished. Example: type 3, status 2, file present at
     * its address → type 6, status 8, database row replaced, row rebound in the finished layout.
     * The same case with the file missing goes to sendDownloadService. Otherwise, type 5 becomes
     * type 1. Statuses 16 and 500 take the error path, and status 1 takes the waiting path. Type 6
     * only sets status 8 in memory. Types 1, 7 and 2 send the service update and resume both
     * managers.
     */
    private void setProgressClick(final DownloadInfo downBean, final int position) {
        if (downBean.type == 3 && downBean.getDownStatus() != 16 && downBean.getDownStatus() != 1  && downBean.getDownStatus() != 500) {
            File loadFile = new File(downBean.getAddress());
            if (loadFile.exists()){
                downBean.type = 6;
                downBean.setDownStatus(8);
                if (downBean.videofrom == 0){
                    // videofrom selects which backing bean is persisted; Replace overwrites the
                    // stored row.
                    DatabaseHolder.getDatabase().update(downBean.mBean, ConflictAlgorithm.Replace);
                }else{
                    DatabaseHolder.getDatabase().update(downBean.ttBean, ConflictAlgorithm.Replace);
                }
                // onBindViewHolder here ignores payloads, so this rebinds the whole row.
                notifyItemChanged(position, 0);
                return;
            }

            sendDownloadService(downBean, position);
            return;
        }
        if (downBean.type == 5) {
            downBean.type = 1;
            notifyItemChanged(position, 0);

            if (downBean.videofrom == 0){
                DownloadManager3.getInstance().startTask(downBean.mBean);
            }else{
                DownloadManager2.getInstance().cancelTask(context, downBean.ttBean);
            }

        } else {

            if (downBean.getDownStatus() == 16) {
                sendDownloadErrorService(downBean, position);
            } else if (downBean.getDownStatus() == 1) {
                sendDownloadWattingService(downBean, position);
            } else if (downBean.getDownStatus() == 500){
                sendDownloadErrorService(downBean, position);
            } else if (downBean.type == 6) {
                // The status change is kept only in memory; nothing is written to the database on
                // this path.
                downBean.setDownStatus(8);
                notifyItemChanged(position, 0);

            } else if (downBean.type == 1
                    || downBean.type == 7
                    || downBean.type == 2) {
                sendDownloadService(downBean, position);
                // After the service update, both managers are told to resume or refresh their
                // queues.
                DownloadManager3.getInstance().resumeAll();
                DownloadManager2.getInstance().refresh();

                if (lister!=null){
                    lister.onItemsChanged();
                }
            }
        }
    }


    /**
     * Sets status 1 and rebinds, then, for videofrom 0, passes mBean to DownloadHelper.remove, and
     * otherwise enqueues ttBean with DownloadManager4. The task returned by getFileMovieInfo is
     * not used here.
     */
    private void sendDownloadErrorService(DownloadInfo downTvBean, int position) {
        getFileMovieInfo(downTvBean);
        downTvBean.downStatus = 1;
        notifyItemChanged(position, 0);
        if (downTvBean.videofrom == 0){
             DownloadHelper.getInstance().remove(downTvBean.mBean);
        }else{
            DownloadManager4.getInstance().enqueue(downTvBean.ttBean);
        }

    }

    private void sendDownloadWattingService(DownloadInfo downTvBean, int position) {
        // The task is built before the status changes, so the service receives the old status (1)
        // while the row shows 300.
        DownloadTask downloadTask = getFileMovieInfo(downTvBean);
        downTvBean.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE, downloadTask);
        notifyItemChanged(position, 0);

    }


    /**
     * Toggles between statuses 300 and 1 based on the task's copy of the current status. Example:
     * status 2 → 300 with stats (5, 1); status 300 → 1 with stats (6, 1). The service receives the
     * task carrying the status from before the change.
     */
    private void sendDownloadService(DownloadInfo downTvBean, int position) {
        DownloadTask downloadTask = getFileMovieInfo(downTvBean);

        if (downloadTask.status != 300) {
            StatsTracker.reportIntPairAlt(5, 1);
            downTvBean.downStatus = 300;
        } else {
            downTvBean.downStatus = 1;
            StatsTracker.reportIntPairAlt(6, 1);
        }

        notifyItemChanged(position, 0);

        sendCommandToDownload(DownloadService.ACTION_UPDATE, downloadTask);

    }

    /**
     * The database record and files are deleted on a background thread, while the delete and
     * start-all service Intents are sent straight away from the calling thread, without waiting
     * for that work to finish.
     */
    public void sendDeleteFileInfo(final DownloadInfo downBean) {

        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                if (downBean.videofrom == 0){
                    DatabaseHolder.getDatabase().delete(downBean.mBean);
                }else{
                    DatabaseHolder.getDatabase().delete(downBean.ttBean);
                }
                try {
                    // deleteDir on the parent removes the whole enclosing folder, not just this
                    // one file.
                    File watingFile = new File(downBean.getAddress() + StringResolver.decode(new byte[]{}, new byte[]{}));
                    if (watingFile.exists()) {
                        FileUtils.deleteDir(watingFile.getParent());
                    }
                    File loadFile = new File(downBean.getAddress());
                    if (loadFile.exists()) {
                        FileUtils.deleteDir(loadFile.getParent());
                    }
                    File file = new File(StoragePaths.getAppDownloadsPath(context) + "/" + downBean.listTitle + "/" + downBean.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{}));
                    if (file.exists()) {
                        FileUtils.deleteFile(file.getPath());
                    }
                    File copyFile = new File(StoragePaths.getAppDownloadsPath(context) + "/" + downBean.listTitle + "/" + downBean.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{}));
                    if (copyFile.exists()) {
                        FileUtils.deleteFile(copyFile.getPath());
                    }
                } catch (Exception e) {

                }
                // List changes and notifications are posted back to the main thread, because
                // RecyclerView must be updated there.
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        datas.remove(downBean);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        DownloadTask downBean1 = getFileMovieInfo(downBean);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_DELETE);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), downBean1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

        starRemaining();
    }

    /**
     * If the task has no URL, the manager matching videofrom is called first; then the service is
     * asked to force-start the task.
     */
    public void sendPriority_D(final DownloadInfo downBean, int position) {

        DownloadTask downBean1 = getFileMovieInfo(downBean);
        if (TextUtils.isEmpty(downBean1.url)){
            if (downBean.videofrom == 0){
                DownloadManager3.getInstance().startTask(downBean.mBean);
            }else{
                DownloadManager2.getInstance().cancelTask(context, downBean.ttBean);
            }
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_FORCE_START);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), downBean1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }


    /**
     * A title that getTitleParts splits into exactly 4 parts is replaced by its last part, and a
     * resolved string is then stripped from the displayed copy.
     */
    private void setHolder_DownloadMovie(DownloadMovieHolder holder, int position) {

        DownloadInfo downTvBean = datas.get(position);
        List<String> list = DownloadManager2.getInstance().getTitleParts(downTvBean.title);
        if (list.size() == 4){
            // This overwrites the record's own title, so later binds and dialogs see the shortened
            // value.
            downTvBean.title = list.get(3);
        }
        String title = downTvBean.title.replace(StringResolver.decode(new byte[]{}, new byte[]{}), "");

        holder.titleView.setText(title);

        ImageLoader2.loadImage(ResourceUtils.getAppContext(), holder.posterView, downTvBean.downPosterUrl, R.drawable.y19welcomed_maggot);

        // These views are reset on every bind because holders are recycled between records.
        holder.markView.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);

        if (downTvBean.getDownStatus() == 8) {
            setDownFileType_finish(downTvBean, holder);
        } else {
            setDownFileType_progress(downTvBean, holder);
        }

        // The tip on the first item is shown only once
        if(position ==0){
            // The preference is written on the first display, so only that first bind of position
            // 0 shows the tip.
            boolean isShow = (boolean) PreferenceStore.getPreference(context, TextConstants.TIP_SHOWN_KEY, false);
            if(!isShow) {
                holder.menuLayout.setVisibility(View.VISIBLE);
                PreferenceStore.putPreference(context, TextConstants.TIP_SHOWN_KEY, true);
            }

        }else{
            holder.menuLayout.setVisibility(View.GONE);
        }
        if (isShowPop){
            holder.menuLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Shows progress for records not at status 8. The percent is |current / total| × 100. Example:
     * 512 of 2048 → 25.0, formatted by StringFormatter. A total of 0 with current above 0 gives
     * Infinity, which shows "100%". A total of 0 with current 0 gives NaN, which fails the test
     * and shows getProgress().
     */
    private void setDownFileType_progress(final DownloadInfo downTvBean, final DownloadMovieHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.GONE);
        holder.speedText.setTextColor(ResourceUtils.getColor(R.color.aAz));

        long current = downTvBean.getLoadingLength();
        long total  = downTvBean.getTotalSize();

        holder.statusText.setTextColor(ResourceUtils.getColor(R.color.aAz));
        double p = Math.abs(((double) current / total) * 100);
        if (p >= 100) {
            holder.percentText.setText("100%");
        }else{
            if (total == 0 || total <= 0) {
                holder.percentText.setText(downTvBean.getProgress() + "%");
            } else {

                String progressTxt = "";
                progressTxt = StringFormatter.format(progressTxt, p);
                holder.percentText.setText(progressTxt + "%");

            }
        }
        // In edit mode the action icon reflects isSelect; otherwise it shows a fixed drawable.
        if (isEdit) {
            if (downTvBean.isSelect){
                holder.actionIcon.setMyImageDrawable(0x110);
            }else{
                holder.actionIcon.setMyImageDrawable(0x160);
            }
        }else{
            holder.actionIcon.setImageDrawable(AppCompatResources.getDrawable(ResourceUtils.getAppContext(), R.drawable.q23last_page));
        }
        holder.progressBar.setProgress(downTvBean.getProgress());

        int type = downTvBean.type;

        // For types 1 to 3, status 2 shows the speed and a status label in a second colour. Types
        // 1 and 2 then split statuses 0, 111 and 1 from all others. Type 3 picks a label by
        // status. Other type values fall through to the branches below, and types outside 0, 4, 5
        // and 7 get no label.
        if (type == 1
                || type == 2
                || type == 3) {
            if (downTvBean.getDownStatus() == 2) {
                holder.speedText.setVisibility(View.VISIBLE);
                holder.statusText.setTextColor(ResourceUtils.getColor(R.color.aEr));
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringResolver.getResolver().getString(18));
                long speed = downTvBean.getSpeed();
                String speedText = ResourceUtils.formatSpeed(speed);
                holder.speedText.setText(speedText + "");
                holder.speedText.setTextColor(ResourceUtils.getColor(R.color.aEr));

            } else if (downTvBean.type == 2 || downTvBean.type == 1) {
                if (downTvBean.getDownStatus() == 0 || downTvBean.getDownStatus() == 111 || downTvBean.getDownStatus() == 1) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.speedText.setText(StringResolver.getResolver().getString(481));

                } else {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(StringResolver.getResolver().getString(293));

                }
            } else {

                if (downTvBean.getDownStatus() == 1 || downTvBean.getDownStatus() == 111) {
                    holder.speedText.setVisibility(View.VISIBLE);
                    holder.speedText.setText(StringResolver.getResolver().getString(481));

                } else if (downTvBean.getDownStatus() == 300) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(StringResolver.getResolver().getString(293));
                } else if (downTvBean.getDownStatus() == 500) {
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.statusText.setText(StringResolver.getResolver().getString(748));
                } else if (downTvBean.getDownStatus() == 16 || downTvBean.getDownStatus() == 700) {

                    holder.statusText.setTextColor(ResourceUtils.getColor(R.color.acM));

                    // The error label depends on whether the stored error info contains a resolved
                    // marker string; empty error info uses the general error label.
                    if (!TextUtils.isEmpty(downTvBean.error_Analytical_Info)) {

                        boolean containsMarker = downTvBean.error_Analytical_Info.contains(StringResolver.decode(new byte[]{}, new byte[]{}));
                        if (containsMarker) {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringResolver.getResolver().getString(752));
                        } else {
                            holder.statusText.setVisibility(View.VISIBLE);
                            holder.statusText.setText(StringResolver.getResolver().getString(557));
                        }
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText(StringResolver.getResolver().getString(557));
                    }
                }
            }
        } else if (type == 4 || type == 5) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(StringResolver.getResolver().getString(557));
        } else if (type == 0) {
            holder.speedText.setVisibility(View.VISIBLE);
            holder.speedText.setText(StringResolver.getResolver().getString(481));
        } else if (type == 7) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(StringResolver.getResolver().getString(293));
        }
    }



    /**
     * Hides the progress views and shows the total size of the folder holding the file. Example:
     * two 1,024-byte files in that folder give 2048 bytes, formatted by FileUtils.formatSize.
     */
    private void setDownFileType_finish(DownloadInfo downTvBean, DownloadMovieHolder holder) {
        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        File f = new File(downTvBean.getAddress());
        long size1 = FileSizeUtil.getDirSize(f.getParentFile());
        String str = FileUtils.formatSize(App.getContext(), size1);
        holder.sizeText.setText(str);
    }

    private void sendCommandToDownload(String action, DownloadTask bean) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), bean);
        intent.setAction(action);

        // From Android O onward, a service started from the background must be a foreground
        // service, so startForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * Builds a new task on each call. The status is a snapshot of the current downStatus, and the
     * name joins the parts with "&&". videoFrom is always 2, whatever the record's own videofrom.
     */
    private DownloadTask getFileMovieInfo(DownloadInfo bean) {

        DownloadTask downTvBean = new DownloadTask();
        downTvBean.status = bean.downStatus;
        // Name joins list id, tv id, list title and file name
        String temStr = bean.getList_id() + "&&" + bean.getTvId() + "&&" + bean.listTitle + "&&" + bean.fileName + StringResolver.decode(new byte[]{}, new byte[]{});
        downTvBean.name = temStr;
        downTvBean.url = bean.downUrl;
        downTvBean.movieId = bean.getTvId();
        downTvBean.path = bean.path;
        downTvBean.videoFrom = 2;

        return downTvBean;
    }

    /**
     * Asks the service to start every pending download; the action is sent both as the Intent
     * action and under EXTRA_KEY.
     */
    private void starRemaining() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_START_ALL);
        intent.putExtra(DownloadService.EXTRA_KEY, DownloadService.ACTION_START_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * Matches records by tv id and copies the new data in with setData. Every matching index gets
     * its own posted refresh, so duplicates are all updated. Exceptions, such as a null tv id, are
     * swallowed.
     */
    public void upItemData(DownloadInfo downBean) {
        try {
            for(int i =0; i< datas.size(); i++){
                DownloadInfo info = datas.get(i);
                if (info.getTvId().equals(downBean.getTvId())){

                    info.setData(downBean);
                    // The inner Runnable needs an effectively final copy of the loop index.
                    int i1 = i;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(i1);
                        }
                    });



                }
            }
        } catch (Exception e) {

        }
    }

}
