package com.priladex.plus.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.core.ads.nativead.AdManager;
import com.priladex.plus.core.account.UserManager;
import com.priladex.plus.core.common.JsonParser;
import com.priladex.plus.core.common.ToastUtils;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.MovieDetailBean;
import com.priladex.plus.data.bean.MovieListResponse2;
import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.data.bean.comment.CommentResponse;
import com.priladex.plus.data.event.CastClickEvent;
import com.priladex.plus.data.event.FeedItemEvent;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.activity.HostActivity;
import com.priladex.plus.ui.popwindow.comment.CommentInputDialog;
import com.priladex.plus.ui.popwindow.comment.CommentPopupMenu;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.PremiumViewBuilder;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.view.myexp.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = 111;
    public static final int TYPE_HEADER = 101;
    public List<ListItem> datas = new ArrayList<>();
    FragmentActivity context;
    private boolean needBus = true;
    private ItemClickListener onItemClickListener;
    private String movie_id;
    private String s_id = "", t_id = "";
    String mType;
    private View mFooterView;
    private View mHeaderView;
    public CommentPopupMenu replyListPop;
    private SearchMovieAdapter.OnMovieItemClickListener onMovieItemClick;
    private String muPlayListID;
    private SearchAdapter2.OnCastClickListener onCastClickListener;

    public CommentAdapter(FragmentActivity context, String movie_id, String mType, List<ListItem> datas) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.datas = datas;
    }

    public CommentAdapter(FragmentActivity context, String movie_id, String mType, List<ListItem> datas, String muPlayListID) {
        this.context = context;
        this.movie_id = movie_id;
        this.mType = mType;
        this.datas = datas;
        this.muPlayListID = muPlayListID;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void removeFooterView() {
        if (mFooterView != null) {
            notifyItemRemoved(getItemCount() - 1);
            mFooterView = null;
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void setFooterView(View mFooterView) {
        this.mFooterView = mFooterView;
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {

        if (mHeaderView == null && mFooterView == null) {
            return datas.size();
        } else if (mHeaderView == null) {
            return datas.size() + 1;
        } else if (mFooterView == null) {
            return datas.size() + 1;
        } else {
            return datas.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0 && mHeaderView != null) return TYPE_HEADER;
        if (position == getItemCount() - 1 && mFooterView != null) return TYPE_FOOTER;
        if (datas.size() > 0) {
            return datas.get(position).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof CastHolder) {
            setHolder_CastHolder((CastHolder) holder, position);
        } else if (holder instanceof SearchHolder) {
            setHolder_SearHolder((SearchHolder) holder, position);
        } else if (holder instanceof MusicHolder) {
            setHolder_SearMusicHolder((MusicHolder) holder, position);
        } else if (holder instanceof TitleHolder) {
            setHolder_SearTitleHolder((TitleHolder) holder, position);
        } else if (holder instanceof SearCommentHolder) {
            setHolder_CommentHolder((SearCommentHolder) holder, position);
        } else if (holder instanceof SearMTopDetailHolder) {
            setHolder_MTopDetailHolder((SearMTopDetailHolder) holder, position);
        } else if (holder instanceof SearCommentTypeSelectHolder) {
            setHolder_CommentSelectHolder((SearCommentTypeSelectHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        switch (i) {
            case -100:// 广告
                view = inflater.inflate(
                        R.layout.j8language_cosmetics, viewGroup, false);
                return new AdHolder(view);


            case -3:
                view = inflater.inflate(
                        R.layout.a2sickened_decompress, viewGroup, false);
                return new EmptyHolder(view);
            case -30:
                view = inflater.inflate(R.layout.j15feller_frames, viewGroup, false);
                return new EmptyHolder(view);// 空行


            case 111:
                return new FooterHolder(mFooterView);
            case 101:
                return new HeaderHolder(mHeaderView);

            case 0:
                view = inflater.inflate(R.layout.h18index_keywords, viewGroup, false);
                return new SearchHolder(view);
            case 3:
                view = inflater.inflate(
                        R.layout.o1publish_interval, viewGroup, false);
                return new TitleHolder(view); // 通用Title
            case 5:
                view = inflater.inflate(
                        R.layout.g17sickened_magnify, viewGroup, false);
                return new CastHolder(view);
            case 6:
                view = inflater.inflate(
                        R.layout.f3execution_bounce, viewGroup, false);
                return new SearCommentHolder(view);
            case 9:
                view = inflater.inflate(
                        R.layout.h18index_keywords, viewGroup,
                        false);
                return new MusicHolder(view); // 音乐列表
            case 8:// 电影详情
                view = inflater.inflate(
                        R.layout.v19items_notify, viewGroup,
                        false);
                return new SearMTopDetailHolder(view);
            case 10:// 评论类别选择
                view = inflater.inflate(
                        R.layout.p6comers_relation, viewGroup, false);
                return new SearCommentTypeSelectHolder(view);


        }
        return null;
    }

    private void setHolder_CastHolder(CastHolder holder, int pos) {
        ListItem item = datas.get(pos);

        holder.castAdapter.setDatas(item.featureData);
        holder.castAdapter.notifyDataSetChanged();

        holder.castAdapter.setOnCastClickListener(new SearchAdapter2.OnCastClickListener() {
            @Override
            public void onMovieClick(MovieListResponse2.DataBeanX.DataBean.Movies20Bean movies20Bean) {
                if (onCastClickListener != null) {
                    onCastClickListener.onMovieClick(movies20Bean);
                }
                RxBus.getDefault().post(new CastClickEvent(movies20Bean));
            }
        });
    }

    private void setHolder_CommentHolder(final SearCommentHolder holder, final int pos) {
        final ListItem item = datas.get(pos);


        if (datas.size() == 1) {
            holder.replyDivider.setVisibility(View.GONE);
        } else {
            holder.replyDivider.setVisibility(View.VISIBLE);
        }

        holder.commentContent.bind(item);
        if (!TextUtils.equals(item.getReply_id(), "0") && !TextUtils.isEmpty(item.getReply_id())) {
            String first = StringResolver.getInstance().getString(1294) + item.getTo_uname() + ": ";
            String text = first + item.getContent();
            holder.commentContent.setRegexpMention(item.getTo_uname() + ": ");
            holder.commentContent.setContent(text);
        } else {
            holder.commentContent.setContent(item.getContent());
        }

        if (!TextUtils.isEmpty(item.getDate())) {
            long l = Long.parseLong(item.getDate()) * 1000L;
            holder.timeText.setText(DateUtil.formatTime(l));
        }

        if (TextUtils.equals("1", item.getVp())) {

            Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.t10figures_bawled);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.commentName.setCompoundDrawables(null, null, drawable, null);
            holder.commentName.setTextColor(context.getResources().getColor(R.color.aek));
        } else {
            holder.commentName.setCompoundDrawables(null, null, null, null);
            holder.commentName.setTextColor(context.getResources().getColor(R.color.ahW));
        }
        holder.commentName.setText(item.getUname());


        if (TextUtils.isEmpty(item.getCover())) {
            holder.avatarText.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.INVISIBLE);
            String substring = TextUtils.isEmpty(item.getUname()) ? "" : item.getUname().substring(0, 1);
            holder.avatarText.setText(substring);
        } else {
            holder.avatarText.setVisibility(View.INVISIBLE);
            holder.avatar.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(context, holder.avatar, item.getCover(), R.drawable.t14directed_article);
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof HostActivity) {
                    ((HostActivity) context).sendPoint(109);
                } else if (context instanceof MovieDetailActivity) {
                    ((MovieDetailActivity) context).sendPoint(109);
                }

                holder.replyButton.performClick();
            }
        });

        holder.avatarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatar.performClick();
            }
        });


        holder.likeCount.setText(item.getLikes());

        if (TextUtils.equals(item.getMore(), "1") || (item.getReply() != null && item.getReply().size() > 2)) {
            holder.moreRepliesButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreRepliesButton.setVisibility(View.GONE);
        }

        holder.moreRepliesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyListPop = new CommentPopupMenu(context, movie_id, mType, item, s_id, t_id);
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    replyListPop.showPopWindow();
                } else {
                    if (context instanceof HostActivity) {
                        replyListPop.showAsDropDown(((HostActivity) context).ll_container);
                    } else if (context instanceof MovieDetailActivity) {
                        replyListPop.showAsDropDown(((MovieDetailActivity) context).ll_container);
                    } else {
                        replyListPop.showPopWindow();
                    }
                }
            }
        });

        holder.commentContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                holder.replyButton.performClick();
            }
        });

        holder.commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.replyButton.performClick();
            }
        });

        holder.commentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.commentMoreButton.performClick();
                return false;
            }
        });

        holder.commentMoreButton.setOnClickListener(new CommentMoreClickListener(this, item, pos));

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subLike(-1, pos);

            }
        });

        if (TextUtils.equals(item.getLiked(), "1")) {
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.akq));
            holder.likeIcon.setMyImageDrawable(397);
        } else {
            holder.likeCount.setTextColor(context.getResources().getColor(R.color.ahW));
            holder.likeIcon.setMyImageDrawable(165);
        }

        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyEditPop(pos, item, null, context);
            }
        });


        if (item.getReply() == null || item.getReply().size() == 0) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.subReplyContainer.setVisibility(View.GONE);
            final Comment comment = item.getReply().get(0);

            holder.replyContent.bind(comment);
            if (!TextUtils.equals(comment.getReply_id(), "0") && !TextUtils.isEmpty(comment.getReply_id())) {
                String first = StringResolver.getInstance().getString(1294) + comment.getTo_uname() + ": ";
                String text = first + comment.getContent();
                holder.replyContent.setRegexpMention(comment.getTo_uname() + ": ");
                holder.replyContent.setContent(text);
            } else {
                holder.replyContent.setContent(comment.getContent());
            }
            if (!TextUtils.isEmpty(comment.getDate())) {
                long l = Long.parseLong(comment.getDate()) * 1000L;
                holder.replyTime.setText(DateUtil.formatTime(l));
            }

            if (TextUtils.equals("1", comment.getVp())) {

                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.t10figures_bawled);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.replyName.setCompoundDrawables(null, null, drawable, null);
                holder.replyName.setTextColor(context.getResources().getColor(R.color.aek));
            } else {
                holder.replyName.setCompoundDrawables(null, null, null, null);
                holder.replyName.setTextColor(context.getResources().getColor(R.color.ahW));
            }
            holder.replyName.setText(comment.getUname());
            holder.replyLikes.setText(comment.getLikes());


            if (TextUtils.isEmpty(comment.getCover())) {
                holder.replyAvatarText.setVisibility(View.VISIBLE);
                holder.replyAvatar.setVisibility(View.INVISIBLE);
                String substring = TextUtils.isEmpty(comment.getUname()) ? "" : comment.getUname().substring(0, 1);
                holder.replyAvatarText.setText(substring);
            } else {
                holder.replyAvatarText.setVisibility(View.INVISIBLE);
                holder.replyAvatar.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(context, holder.replyAvatar, comment.getCover(), R.drawable.t14directed_article);
            }

            holder.replyAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof HostActivity) {
                        ((HostActivity) context).sendPoint(109);
                    } else if (context instanceof MovieDetailActivity) {
                        ((MovieDetailActivity) context).sendPoint(109);
                    }
                    holder.replyEntryButton.performClick();
                }
            });

            holder.replyAvatarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.replyAvatar.performClick();
                }
            });
            holder.replyContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                @Override
                public void onClick() {
                    holder.replyEntryButton.performClick();
                }
            });

            holder.replyContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.replyEntryButton.performClick();
                }
            });

            holder.replyContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    holder.replyMore.performClick();
                    return false;
                }
            });
            holder.replyMore.setOnClickListener(new ReplyMoreClickListener(this, item, comment, pos));
            if (TextUtils.equals(comment.getLiked(), "1")) {
                holder.replyLikes.setTextColor(context.getResources().getColor(R.color.akq));
                holder.replyLikeIcon.setMyImageDrawable(397);
            } else {
                holder.replyLikes.setTextColor(context.getResources().getColor(R.color.ahW));
                holder.replyLikeIcon.setMyImageDrawable(165);
            }

            holder.replyLikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subLike(0, pos);
                }
            });

            holder.replyEntryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplyEditPop(pos, item, comment, context);
                }
            });

            if (item.getReply().size() >= 2) {

                holder.replyContainer.setVisibility(View.VISIBLE);
                holder.subReplyContainer.setVisibility(View.VISIBLE);

                final Comment subReply = item.getReply().get(1);

                holder.subReplyContent.bind(subReply);
                if (!TextUtils.equals(subReply.getReply_id(), "0") && !TextUtils.isEmpty(subReply.getReply_id())) {
                    String first = StringResolver.getInstance().getString(1294) + subReply.getTo_uname() + ": ";
                    String text = first + subReply.getContent();
                    holder.subReplyContent.setRegexpMention(subReply.getTo_uname() + ": ");
                    holder.subReplyContent.setContent(text);
                } else {
                    holder.subReplyContent.setContent(subReply.getContent());
                }
                if (!TextUtils.isEmpty(subReply.getDate())) {
                    long l = Long.parseLong(subReply.getDate()) * 1000L;
                    holder.subReplyTime.setText(DateUtil.formatTime(l));
                }

                if (TextUtils.equals("1", subReply.getVp())) {

                    Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.t10figures_bawled);
                    //这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.subReplyName.setCompoundDrawables(null, null, drawable, null);
                    holder.subReplyName.setTextColor(context.getResources().getColor(R.color.aek));
                } else {
                    holder.subReplyName.setCompoundDrawables(null, null, null, null);
                    holder.subReplyName.setTextColor(context.getResources().getColor(R.color.ahW));
                }

                holder.subReplyName.setText(subReply.getUname());
                holder.subReplyLikes.setText(subReply.getLikes());

                if (TextUtils.isEmpty(subReply.getCover())) {
                    holder.subReplyAvatarText.setVisibility(View.VISIBLE);
                    holder.subReplyAvatar.setVisibility(View.INVISIBLE);
                    String substring = TextUtils.isEmpty(subReply.getUname()) ? "" : subReply.getUname().substring(0, 1);
                    holder.subReplyAvatarText.setText(substring);
                } else {
                    holder.subReplyAvatarText.setVisibility(View.INVISIBLE);
                    holder.subReplyAvatar.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImage(context, holder.subReplyAvatar, subReply.getCover(), R.drawable.t14directed_article);
                }

                holder.subReplyAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof HostActivity) {
                            ((HostActivity) context).sendPoint(109);
                        } else if (context instanceof MovieDetailActivity) {
                            ((MovieDetailActivity) context).sendPoint(109);
                        }
                        holder.subReplyButton.performClick();
                    }
                });

                holder.subReplyAvatarText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.subReplyAvatar.performClick();
                    }
                });

                if (TextUtils.equals(subReply.getLiked(), "1")) {
                    holder.subReplyLikes.setTextColor(context.getResources().getColor(R.color.akq));
                    holder.subReplyLikeIcon.setMyImageDrawable(397);
                } else {
                    holder.subReplyLikes.setTextColor(context.getResources().getColor(R.color.ahW));
                    holder.subReplyLikeIcon.setMyImageDrawable(165);
                }
                holder.subReplyLikeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subLike(1, pos);
                    }
                });
                holder.subReplyContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                    @Override
                    public void onClick() {
                        holder.subReplyButton.performClick();

                    }
                });
                holder.subReplyContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        holder.subReplyMore.performClick();
                        return false;
                    }
                });

                holder.subReplyContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.subReplyButton.performClick();
                    }
                });

                holder.subReplyMore.setOnClickListener(new SubReplyMoreClickListener(this, item, subReply, pos));

                holder.subReplyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReplyEditPop(pos, item, subReply, context);
                    }
                });
            }

        }

    }

    private void setHolder_CommentSelectHolder(SearCommentTypeSelectHolder holder, int pos) {
        ListItem item = datas.get(pos);
        if (TextUtils.equals(item.data_type, "2")) {
            holder.typeOneTab.setSelected(false);
            holder.typeOneTab.setTextColor(context.getResources().getColor(R.color.ahW));
            holder.typeTwoTab.setTextColor(context.getResources().getColor(R.color.akq));
            holder.typeTwoTab.setSelected(true);
        } else {
            holder.typeOneTab.setTextColor(context.getResources().getColor(R.color.akq));
            holder.typeOneTab.setSelected(true);
            holder.typeTwoTab.setTextColor(context.getResources().getColor(R.color.ahW));
            holder.typeTwoTab.setSelected(false);
        }
    }

    private void setHolder_MTopDetailHolder(SearMTopDetailHolder holder, int pos) {
        ListItem item = datas.get(pos);
        MovieDetailBean mTopDetailBean = item.movieDetailBean;
        if (mTopDetailBean == null) {
            return;
        }
        if (mTopDetailBean.data == null) {
            return;
        }

        holder.movieDetailBean = mTopDetailBean;

        holder.titleText.setText(mTopDetailBean.data.title);
        String tags = mTopDetailBean.data.tags;
        if (!TextUtils.isEmpty(tags)) {
            if (mTopDetailBean.data.tags.split(",").length >= 1) {
                tags = mTopDetailBean.data.tags.split(",")[0];
            }
        }

        String rate = mTopDetailBean.data.rate;
        if (!TextUtils.isEmpty(rate)) {
            if (rate.length() == 1) {
                rate += ".0";
            }
        }

        String pubStr = mTopDetailBean.data.pub_date;
        if (!TextUtils.isEmpty(rate)) {
            pubStr += "" + rate;
        }
        if (!TextUtils.isEmpty(tags)) {
            pubStr += "" + tags;
        }

        if (!TextUtils.isEmpty(mTopDetailBean.data.board)
                && !TextUtils.isEmpty(mTopDetailBean.data.board_id_1)
                && !TextUtils.isEmpty(mTopDetailBean.data.board_id_2)) {
            pubStr += "";
            holder.boardLabel.setVisibility(View.VISIBLE);
            holder.boardLabel.setText(mTopDetailBean.data.board);
        }
        holder.pubInfo.setText(pubStr);

        if (DownloadManager3.getInstance().isFavorite(mTopDetailBean.data.id)) {
            holder.favoriteIcon.setMyImageDrawable(589);
        } else {
            holder.favoriteIcon.setMyImageDrawable(576);
        }


        if (AppUtils2.isPositiveNumber(mTopDetailBean.data.like)) {
            holder.likeCount.setText(AppUtils2.formatCountLarge(mTopDetailBean.data.like));
        } else {
            holder.likeCount.setText(StringResolver.getInstance().getString(1441));
        }

        if (AppUtils2.isPositiveNumber(mTopDetailBean.data.unlike)) {
            holder.unlikeCount.setText(AppUtils2.formatCountLarge(mTopDetailBean.data.unlike));
        } else {
            holder.unlikeCount.setText(StringResolver.getInstance().getString(1437));
        }
        if (!AppUtils2.isInListV(movie_id)) {
            holder.likeIcon.setMyImageDrawable(580);
        } else {
            holder.likeIcon.setMyImageDrawable(577);
        }
        if (!AppUtils2.isInListW(movie_id)) {
            holder.unlikeIcon.setMyImageDrawable(579);
        } else {
            holder.unlikeIcon.setMyImageDrawable(590);
        }

    }

    private void setHolder_SearHolder(SearchHolder holder, int pos) {
        ListItem item = datas.get(pos);

        boolean isHorizontal = TextUtils.equals("2", item.display_type);
        if (isHorizontal) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            holder.searchList.setLayoutManager(layoutManager);
        } else {
            holder.searchList.setLayoutManager(new GridLayoutManager(context, 3));
        }
        holder.searchAdapter.setDatas(item.featureData, false, item.secdisplayname, item.mlist_id, item.videoType, item.data_type, isHorizontal, item.secname, item.moreTitle, item.cldata);

        if (onMovieItemClick != null) {
            holder.searchAdapter.setOnMovieItemClick(onMovieItemClick);
        }

        holder.searchAdapter.notifyDataSetChanged();
    }

    private void setHolder_SearMusicHolder(MusicHolder holder, int pos) {
        ListItem item = datas.get(pos);

        boolean isHorizontal = TextUtils.equals("2", item.display_type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.musicList.setLayoutManager(layoutManager);

        holder.musicAdapter.setDatas(item.featureData, false, item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname, item.moreTitle, movie_id);
        holder.musicAdapter.notifyDataSetChanged();
    }

    private void setHolder_SearTitleHolder(TitleHolder holder, int pos) {
        final ListItem item = datas.get(pos);

        if (TextUtils.equals(StringResolver.decode(new byte[]{}, new byte[]{}), item.secname)) {
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }

        holder.titleView.setText(item.secdisplayname);
        if (TextUtils.isEmpty(item.moreTitle)) {
            holder.moreText.setVisibility(View.GONE);
        } else {
            holder.moreText.setVisibility(View.VISIBLE);
        }
        holder.moreText.setText(item.moreTitle);

        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{},
                        new byte[]{}))) {
                    RxBus.getDefault().post(TextConstants.encodedString254);
                } else if (TextUtils.equals(item.videoType, StringResolver.decode(new byte[]{},
                        new byte[]{}))) {
                    // 不处理
                } else {
                    ListItem m = new ListItem();
                    m.display_type = item.display_type;
                    m.data_type = item.data_type;
                    m.featureData = item.featureData;
                    m.type = item.type;
                    m.secname = item.secname;
                    m.secdisplayname = item.secdisplayname;
                    m.mlist_id = item.mlist_id;
                    m.videoType = item.videoType;
                    if (needBus) {
                        RxBus.getDefault().post(new FeedItemEvent(m));
                    }
                }
            }
        });
    }


    private void showNativeAdRemoveView(Context context, final RelativeLayout container, int position, final RecyclerView.ViewHolder holder) {
        PremiumViewBuilder.addModeButton(context, container, position, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeAllViews();
                datas.remove(holder.getLayoutPosition());
                notifyDataSetChanged();

                EventReporter.reportIntPairPlain(2, 7);

            }
        });
    }

    public interface OnCommentSelectTypeListener {
        void onSelect(String data_type);
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener onCommentSelectTypeListener) {
        this.onCommentSelectTypeListener = onCommentSelectTypeListener;
    }

    private OnCommentSelectTypeListener onCommentSelectTypeListener;
    public interface ItemClickListener {
        void onItemClick(ListItem item, int index);

        void onItemDelete(ListItem item, int index);

    }

    private DetailClickListener onDetailClickListener;

    public interface DetailClickListener {
        void onDetailClick(MovieDetailBean movieDetailBean, int clickType, IconImageView imageView);
    }

    public void setDetailInfoClick(DetailClickListener listener) {
        this.onDetailClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    final void deleteComment(int index, ListItem bean) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(bean, index);
        }
        String cid;
        String ctype;
        if (index == -1) {
            cid = bean.getId();
            ctype = "1";
        } else {
            cid = bean.getReply().get(index).getId();
            ctype = "2";
        }

        ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
        ApiRequests.fetchProductList(mType, UserManager.getToken(), cid, movie_id, ctype, bean.getId(), new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onSuccess(int code, String data) {

            }
        });
    }

    private LayoutInflater inflater;

    private void showReplyEditPop(final int s, final ListItem item, final Comment comment, FragmentActivity context) {

        isReportInputPoint = true;

        loginCommentBean = item;
        loinReplyBean = comment;
        loginPos = s;

        String first = StringResolver.getInstance().getString(1294) + item.getUname();

        if (comment != null) {
            first = StringResolver.getInstance().getString(1294) + comment.getUname();
        }


        if (this.context instanceof HostActivity) {
            ((HostActivity) this.context).sendPoint(86);
        } else if (this.context instanceof MovieDetailActivity) {
            ((MovieDetailActivity) this.context).sendPoint(86);
        }

        CommentInputDialog commentInputDialog = new CommentInputDialog(first, "", new CommentInputDialog.CommentInputListener() {
            @Override
            public void onInputChanged(String content) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    if (CommentAdapter.this.context instanceof HostActivity) {
                        ((HostActivity) CommentAdapter.this.context).sendPoint(123);
                    } else if (CommentAdapter.this.context instanceof MovieDetailActivity) {
                        ((MovieDetailActivity) CommentAdapter.this.context).sendPoint(123);
                    }
                }
                loginContent = content;
            }

            @Override
            public void onSend(String send) {
                if (UserManager.isLogin()) {
                    submitReply(item, comment, send, s);

                } else {
                    if (CommentAdapter.this.context instanceof HostActivity) {
                        ((HostActivity) CommentAdapter.this.context).showLoginDialog("18", 1);
                    } else if (CommentAdapter.this.context instanceof MovieDetailActivity) {
                        ((MovieDetailActivity) CommentAdapter.this.context).showLoginDialog("18", 1);
                    }

                }
            }
        });
        commentInputDialog.show(context.getSupportFragmentManager(), "input");
    }

    private boolean isReportInputPoint;

    private void subLike(final int type, final int pos) {
        if (UserManager.isLogin()) {
            ListItem bean = datas.get(pos);
            int num = 0;
            String likeNum = bean.getLikes();

            if (TextUtils.isEmpty(likeNum)
                    ) {
                likeNum = "0";
            }

            String diantype = "2", lid = "0", likeUid = "0";
            if (type == -1) {
                diantype = "1";
                lid = bean.getId();
                likeUid = bean.getUid();
                if (TextUtils.equals(bean.getLiked(), "0")) {
                    diantype = "1";
                } else {
                    diantype = "2";
                }

                if (TextUtils.equals(bean.getLiked(), "0")) {
                    num = Integer.parseInt(likeNum) + 1;
                } else {
                    num = Integer.parseInt(likeNum) - 1;
                }
                bean.setLikes(num + "");

                if (TextUtils.equals(bean.getLiked(), "0")) {
                    bean.setLiked("1");
                } else {
                    bean.setLiked("0");
                }
            } else {
                diantype = "2";
                Comment comment = bean.getReply().get(type);
                lid = comment.getId();
                likeUid = comment.getUid();
                if (TextUtils.equals(comment.getLiked(), "0")) {
                    diantype = "1";
                } else {
                    diantype = "2";
                }

                String likesStr = comment.getLikes();

                if (TextUtils.isEmpty(likesStr)
                        ) {
                    likesStr = "0";
                }

                if (TextUtils.equals(comment.getLiked(), "0")) {
                    num = Integer.parseInt(likesStr) + 1;
                } else {
                    num = Integer.parseInt(likesStr) - 1;
                }
                comment.setLikes(num + "");
                if (TextUtils.equals(comment.getLiked(), "0")) {
                    comment.setLiked("1");
                } else {
                    comment.setLiked("0");
                }
            }
            notifyItemChanged(pos);
            if (TextUtils.equals(diantype, "1")) {
                if (context instanceof HostActivity) {
                    ((HostActivity) context).sendPoint(88);
                } else if (context instanceof MovieDetailActivity) {
                    ((MovieDetailActivity) context).sendPoint(88);
                }
            } else {
                if (context instanceof HostActivity) {
                    ((HostActivity) context).sendPoint(89);
                } else if (context instanceof MovieDetailActivity) {
                    ((MovieDetailActivity) context).sendPoint(89);
                }
            }

            ApiRequests.submitRegistration(movie_id, mType, lid, type == -1 ? "1" : "2", diantype, likeUid, new ResultCallback() {
                @Override
                public void onFailed(int code, String msg) {
                }

                @Override
                public void onSuccess(int code, String data) {

                }
            });
        } else {
            if (context instanceof HostActivity) {
                ((HostActivity) context).showLoginDialog("19", -1);
            } else if (context instanceof MovieDetailActivity) {
                ((MovieDetailActivity) context).showLoginDialog("19", -1);
            }

        }


    }

    private String loginContent;


    private ListItem loginCommentBean;
    private Comment loinReplyBean;
    private int loginPos;

    public void submitLoginReplyData() {
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loinReplyBean, loginContent, loginPos);
        }
    }

    public void submitReply(ListItem bean, Comment reply, String content, int s) {
        String parentId = bean.getId();
        String replyId;
        String replyName;
        String replyUid;
        if (reply == null) {
            replyUid = bean.getUid();
            replyId = "0";
            replyName = bean.getUname();
        } else {
            replyUid = reply.getUid();
            replyId = reply.getId();
            replyName = reply.getUname();
        }


        if (context instanceof HostActivity) {
            ((HostActivity) context).sendPoint(90);
        } else if (context instanceof MovieDetailActivity) {
            ((MovieDetailActivity) context).sendPoint(90);
        }
        ApiRequests.submitFullProfile(mType, UserManager.getToken(), movie_id, content, parentId, replyUid, UserManager.getUser().user_name, replyId, replyName, s_id, t_id, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, String msg) {
                CommentResponse response = JsonParser.fromJson(msg, CommentResponse.class);
                if (response != null && response.getData() != null) {
                    datas.get(s).getReply().add(0, response.getData());
                    notifyItemChanged(s);
                    ToastUtils.show(StringResolver.getInstance().getString(1247));
                }
            }
        });
    }

    public class SearMTopDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dsEW)
        IconImageView shareIcon;
        @BindView(R.id.dpJO)
        TextView unlikeCount;
        @BindView(R.id.deCW)
        RelativeLayout movieDetailContainer;
        @BindView(R.id.dENw)
        LinearLayout unlikeContainer;
        @BindView(R.id.dmaA)
        LinearLayout likeContainer;
        @BindView(R.id.dgAx)
        TextView actionLabel4;
        @BindView(R.id.dMue)
        IconImageView likeIcon;
        @BindView(R.id.dQFK)
        IconImageView unlikeIcon;
        @BindView(R.id.dRJU)
        IconImageView favoriteIcon;

        @BindView(R.id.dNqj)
        TextView boardLabel;
        @BindView(R.id.dKyc)
        TextView titleText;
        @BindView(R.id.dptd)
        TextView pubInfo;
        @BindView(R.id.dQjv)
        TextView likeCount;
        @BindView(R.id.dLpG)
        LinearLayout favoriteContainer;

        @BindView(R.id.dBxT)
        LinearLayout container3;
        @BindView(R.id.dasA)
        IconImageView ratingIcon;
        @BindView(R.id.dBPB)
        TextView actionLabel3;
        @BindView(R.id.daOC)
        TextView actionLabel2;
        @BindView(R.id.dEBc)
        TextView actionLabel1;

        private MovieDetailBean movieDetailBean;


        SearMTopDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            likeIcon.setMyImageDrawable(580);
            unlikeIcon.setMyImageDrawable(579);
            shareIcon.setMyImageDrawable(573);
            favoriteIcon.setMyImageDrawable(576);
            ratingIcon.setMyImageDrawable(570);
            likeCount.setText(StringResolver.getInstance().getString(1441));
            unlikeCount.setText(StringResolver.getInstance().getString(1437));
            actionLabel4.setText(StringResolver.getInstance().getString(660));
            actionLabel2.setText(StringResolver.getInstance().getString(331));
            actionLabel1.setText(StringResolver.getInstance().getString(1132));
            actionLabel3.setText(StringResolver.getInstance().getString(137));

            movieDetailContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 1, null);
                    }
                }
            });

            favoriteContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 2, favoriteIcon);
                    }
                }
            });

            container3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 3, null);
                    }
                }
            });
            actionLabel4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 5, null);
                    }

                }
            });
            boardLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 6, null);
                    }
                }
            });
            AppUtils2.expandTouchArea(unlikeContainer, 10);
            AppUtils2.expandTouchArea(likeContainer, 10);
            likeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 7, likeIcon);
                    }
                }
            });

            unlikeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDetailClickListener != null && movieDetailBean != null) {
                        onDetailClickListener.onDetailClick(movieDetailBean, 8, unlikeIcon);
                    }
                }
            });

        }
    }

    private class FooterHolder extends RecyclerView.ViewHolder {

        FooterHolder(View view) {
            super(view);

        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {

        HeaderHolder(View view) {
            super(view);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    private class SearchHolder extends RecyclerView.ViewHolder {
        RecyclerView searchList;
        SearchMovieAdapter searchAdapter;

        SearchHolder(View view) {
            super(view);
            searchList = (RecyclerView) view.findViewById(R.id.dKci);
            searchList.setNestedScrollingEnabled(false);
            searchAdapter = new SearchMovieAdapter(context);
            searchList.setAdapter(searchAdapter);
        }
    }

    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        RelativeLayout moreLayout;
        TextView moreText;
        IconImageView moreIcon;
        View divider;

        TitleHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.dKyc);
            moreLayout = (RelativeLayout) view.findViewById(R.id.dNrJ);
            moreText = (TextView) view.findViewById(R.id.dAun);
            moreIcon = (IconImageView) view.findViewById(R.id.dsjd);
            divider = (View) view.findViewById(R.id.dpMB);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(StringResolver.getInstance().getString(238));
            moreIcon.setMyImageDrawable(287);
        }
    }

    public void setOnMovieItemClick(SearchMovieAdapter.OnMovieItemClickListener onMovieItemClick) {
        this.onMovieItemClick = onMovieItemClick;
    }

    private class CastHolder extends RecyclerView.ViewHolder {
        RecyclerView castList;
        SearchAdapter2 castAdapter;

        CastHolder(View view) {
            super(view);
            castList = (RecyclerView) view.findViewById(R.id.dKci);
            castList.setNestedScrollingEnabled(false);
            castAdapter = new SearchAdapter2(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            castList.setLayoutManager(layoutManager);
            castList.setAdapter(castAdapter);
        }
    }

    private class MusicHolder extends RecyclerView.ViewHolder {
        RecyclerView musicList;
        MusicAdapter musicAdapter;

        MusicHolder(View view) {
            super(view);
            musicList = (RecyclerView) view.findViewById(R.id.dKci);
            musicList.setNestedScrollingEnabled(false);
            musicAdapter = new MusicAdapter(context);
            musicList.setAdapter(musicAdapter);
        }
    }

    public void setOnCastClickListener(SearchAdapter2.OnCastClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }

    public class SearCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dbTS)
        View replyDivider;
        @BindView(R.id.drqk)
        IconImageView reportIcon;
        @BindView(R.id.dlqM)
        ImageView commentMoreButton;
        @BindView(R.id.dLjV)
        TextView timeText;
        @BindView(R.id.dQTD)
        TextView likeCount;
        @BindView(R.id.dDRN)
        IconImageView likeIcon;
        @BindView(R.id.dDAV)
        ImageView avatar;
        @BindView(R.id.dRaw)
        ExpandableTextView commentContent;
        @BindView(R.id.dodQ)
        TextView commentName;
        @BindView(R.id.dodH)
        FrameLayout subReplyLikeLayout;
        @BindView(R.id.dOIF)
        TextView replyButton;
        @BindView(R.id.dQat)
        RelativeLayout replyContainer;
        @BindView(R.id.dCqt)
        TextView avatarText;
        @BindView(R.id.dAqh)
        FrameLayout likeLayout;
        @BindView(R.id.dbte)
        IconImageView replyLikeIcon;
        @BindView(R.id.doct)
        FrameLayout replyLikeLayout;
        @BindView(R.id.dEjb)
        TextView replyAvatarText;
        @BindView(R.id.diFt)
        ImageView replyAvatar;
        @BindView(R.id.dHFg)
        TextView replyLikes;
        @BindView(R.id.dNkL)
        ImageView replyMore;
        @BindView(R.id.dAnZ)
        TextView replyName;
        @BindView(R.id.dnvB)
        ExpandableTextView replyContent;
        @BindView(R.id.dRKs)
        TextView replyTime;
        @BindView(R.id.dnuw)
        ExpandableTextView subReplyContent;
        @BindView(R.id.davJ)
        LinearLayout replyLayout;
        @BindView(R.id.dOMq)
        RelativeLayout commentContainer;
        @BindView(R.id.degV)
        ImageView subReplyAvatar;
        @BindView(R.id.dNKE)
        ImageView subReplyMore;
        @BindView(R.id.dIPD)
        RelativeLayout subReplyContainer;
        @BindView(R.id.dGRU)
        IconImageView subReplyLikeIcon;
        @BindView(R.id.dhlb)
        TextView subReplyLikes;
        @BindView(R.id.dRlS)
        TextView subReplyTime;
        @BindView(R.id.dPRX)
        TextView subReplyAvatarText;
        @BindView(R.id.dPSM)
        TextView subReplyButton;
        @BindView(R.id.dAMW)
        TextView subReplyName;
        @BindView(R.id.dmHr)
        TextView moreRepliesButton;
        @BindView(R.id.dPsW)
        TextView replyEntryButton;

        @BindView(R.id.dmXq)
        IconImageView replyReportIcon;

        @BindView(R.id.dQbj)
        IconImageView subReplyReportIcon;

        SearCommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            moreRepliesButton.setText(StringResolver.getInstance().getString(1255));
            subReplyButton.setText(StringResolver.getInstance().getString(988));
            replyEntryButton.setText(StringResolver.getInstance().getString(988));
            replyButton.setText(StringResolver.getInstance().getString(988));
            replyReportIcon.setMyImageDrawable(133);
            subReplyReportIcon.setMyImageDrawable(133);
            reportIcon.setMyImageDrawable(133);
        }
    }

    public class SearCommentTypeSelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.daky)
        TextView typeOneTab;
        @BindView(R.id.dOBR)
        TextView typeTwoTab;

        SearCommentTypeSelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            typeTwoTab.setText(StringResolver.getInstance().getString(1684));
            typeOneTab.setText(StringResolver.getInstance().getString(1685));

            typeTwoTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeTwoTab.isSelected()) {
                        return;
                    }
                    typeOneTab.setTextColor(context.getResources().getColor(R.color.ahW));
                    typeTwoTab.setTextColor(context.getResources().getColor(R.color.akq));
                    typeTwoTab.setSelected(true);
                    typeOneTab.setSelected(false);

                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("2");
                    }
                }
            });

            typeOneTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeOneTab.isSelected()) {
                        return;
                    }
                    typeTwoTab.setTextColor(context.getResources().getColor(R.color.ahW));
                    typeOneTab.setTextColor(context.getResources().getColor(R.color.akq));
                    typeOneTab.setSelected(true);
                    typeTwoTab.setSelected(false);

                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("1");
                    }
                }
            });
        }
    }


    private class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;
        int screenWidth = ScreenUtils.getScreenWidth(context);

        public AdHolder(View view) {
            super(view);
            adContainer = (RelativeLayout) view.findViewById(R.id.dmAj);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
            int margin = screenWidth / 1000 * 25;
            params.setMargins(margin, margin * 4, margin, 0);
            adContainer.setLayoutParams(params);
            showAD(adContainer, this);

        }
    }

    public void showAD(final RelativeLayout adContainer, final RecyclerView.ViewHolder holder) {
        AdManager.getInstance().showNativeAd(adContainer, new AdManager.AdCallback() {
            @Override
            public void onAdShown() {
                showNativeAdRemoveView(context, adContainer, 1, holder);
            }
        }, context);
    }
}
