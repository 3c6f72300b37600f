package com.priladex.plus.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.common.file.FileSizeUtil;
import com.priladex.plus.common.thread.ThreadUtils;
import com.priladex.plus.data.bean.DownloadItem;
import com.priladex.plus.data.bean.DownloadItemBean;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.dservice.mservice.DownloadHelper;
import com.priladex.plus.dservice.mservice.DownloadManager2;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.dservice.mservice.DownloadService;
import com.priladex.plus.dservice.mservice.DownloadTask;
import com.priladex.plus.ui.activity.DownloadListActivity;
import com.priladex.plus.ui.dialogs.ConfirmDeleteDialog;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DownloadItemBean> pdmList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;
    private final int screenWidth;

    public DownloadListAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtils.getScreenWidth(context);
    }

    public List<DownloadItemBean> getData() {
        return this.pdmList;
    }

    public void setData(List<DownloadItemBean> list) {
        this.pdmList = list;
    }

    @Override
    public int getItemCount() {
        return pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DownloadViewHolder mHolder = (DownloadViewHolder) holder;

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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.u24scotched_bounces, parent, false);
        DownloadViewHolder viewHolder = new DownloadViewHolder(view);
        return viewHolder;
    }

    private void setDownFileType_progress(DownloadItemBean item, DownloadViewHolder holder) {
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.speedText.setVisibility(View.GONE);
        holder.percentText.setVisibility(View.GONE);

        long loadlength = item.getLoadingLength();
        long totalSize = item.getTotalSize();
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

        long speed = item.getSpeed();
        holder.speedText.setText(ResourceUtils.formatSpeed(speed) + "");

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

    private void setDownFileType_finish(DownloadItemBean item, DownloadViewHolder holder) {
        if (item.videofrom == 1) {
            holder.progressLayout.setVisibility(View.GONE);
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    private class DownloadViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView posterImage;
        TextView titleText;
        AppCompatImageView deleteButton;//右边删除按钮部分

        LinearLayout progressLayout;//进度布局
        TextView percentText;//当前下载进度
        TextView speedText;//下载速度
        TextView statusText;//下载状态

        LinearLayout infoLayout;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.dotD);
            posterImage = (ImageView) itemView.findViewById(R.id.dsEy);
            titleText = (TextView) itemView.findViewById(R.id.dKyc);
            deleteButton = (AppCompatImageView) itemView.findViewById(R.id.deZK);

            progressLayout = (LinearLayout) itemView.findViewById(R.id.djQy);
            percentText = (TextView) itemView.findViewById(R.id.daJI);
            speedText = (TextView) itemView.findViewById(R.id.dooh);
            statusText = (TextView) itemView.findViewById(R.id.dFSP);

            infoLayout = (LinearLayout) itemView.findViewById(R.id.dhNA);

            int itemWidth = (screenWidth - 16 * 4) / 3;
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth * 268 / 182;
            itemLayout.setLayoutParams(params);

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
                    final int pos = getLayoutPosition();
                    final DownloadItemBean item = pdmList.get(pos);
                    setDeleteItem(item, pos);
                    EventReporter.reportEvent(3, 1);
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int pos = getLayoutPosition();
                    final DownloadItemBean item = pdmList.get(pos);
                    if (item.getDownStatus() == 8) {
                        setEndClick(item);
                    } else {
                        setProgressClick(item, pos);
                    }
                }
            });
        }
    }

    private void setDeleteItem(final DownloadItemBean item, final int position) {
        boolean isfinish = item.getDownStatus() == 8;
        String name = (item.title == null ? item.fileName : item.title);
        ConfirmDeleteDialog mDialog = new ConfirmDeleteDialog(context, item.getMovie_id(), name, 0, 0, isfinish);
        mDialog.setListener(new ConfirmDeleteDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                // 删除数据库对应的item 删除文件 删除缓存信息
                pdmList.remove(position);
                notifyDataSetChanged();

                sendDeleteFileInfo(item);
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
        DownloadTask task = getFileMovieInfo(item);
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
    private void setEndClick(DownloadItemBean item) {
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
    private void setProgressClick(DownloadItemBean item, int position) {
        if (item.type == 3 && item.getDownStatus() != 16 && item.getDownStatus() != 1 && item.getDownStatus() != 500) {
            File file = new File(item.getAddress());
            if (file.exists()) {
                item.type = 6;
                item.setDownStatus(8);
                DatabaseHolder.getDatabase().update(item, ConflictAlgorithm.Replace);
                notifyItemChanged(position, 0);
            } else {
                // 开始下载
                sendDownloadService(item, position);
            }
        } else if (item.type == 5) {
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
            item.setDownStatus(8);
            notifyItemChanged(position, 0);
        } else if (item.type == 1 || item.type == 7 || item.type == 2) {
            sendDownloadService(item, position);
            DownloadManager3.getInstance().startNext();
            DownloadManager2.getInstance().refresh();
        }
    }

    private DownloadTask getFileMovieInfo(DownloadItemBean down) {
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

    private DownloadTask getFileMovieTVInfo(DownloadItem item) {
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
    private void sendDeleteFileInfo(final DownloadItemBean bean) {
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

                        File file3 = new File(StoragePaths.getDownloadDir(context) + "/" + bean.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{}));
                        if (file3.exists()) {
                            FileUtils.deleteFile(file3.getPath());
                        }

                        File file4 = new File(StoragePaths.getDownloadDir(context) + "/" + bean.getTitle() + StringResolver.decode(new byte[]{}, new byte[]{}));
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
                            sendCommandToDownload(DownloadService.ACTION_DELETE, getFileMovieTVInfo(item));
                        }
                        System.out.println();
                    }
                } catch (Exception e) {
                }
            }
        });
        DownloadTask fileMovieInfo = getFileMovieInfo(bean);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_DELETE);
        intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), fileMovieInfo);//传入下载对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void sendDownloadErrorService(DownloadItemBean item, int position) {
        EventReporter.reportEvent(7, 1);
        getFileMovieInfo(item);
        item.downStatus = 1;
        notifyItemChanged(position, 0);
        DownloadHelper.getInstance().retry(item);
    }

    private void sendDownloadWattingService(DownloadItemBean item, int position) {
        DownloadTask task = getFileMovieInfo(item);
        item.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_UPDATE, task);
        notifyItemChanged(position, 0);
    }

    private void sendDownloadService(DownloadItemBean item, int position) {
        DownloadTask task = getFileMovieInfo(item);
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
