/*
 * Feeds a RecyclerView with either a mixed movie page or a flat comment thread, depending on which
 * constructor built the adapter. In list mode the rows come from datas, a list of ListItem whose
 * type field is the view type, plus an optional header and footer view. In that mode
 * onCreateViewHolder maps each type to a holder, and onBindViewHolder fills the holder through a
 * setHolder_ method. In comment mode, set by the constructor that takes s_id and t_id, every row
 * is a SearHolder filled from commentDatas. Both modes share the reply dialog, the optimistic like
 * toggle and the ApiRequests calls, and both keep the last reply target so submitLoginReplyData
 * can resend it after login.
 */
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
import com.priladex.plus.core.manager.ads.AdManager;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.toast.ToastUtils;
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
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ScreenUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.view.myexp.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and footer view types. onCreateViewHolder matches them as the literals 101 and 111,
     * so any change here must be made there too. A ListItem.type equal to either value would be
     * given the shared header or footer view.
     */
    public static final int TYPE_FOOTER = 111;
    public static final int TYPE_HEADER = 101;
    /**
     * Rows for list mode; getItemViewType returns each item's type as the view type. The list-mode
     * constructors replace this list, and the comment-mode constructor leaves it empty.
     */
    public List<ListItem> datas = new ArrayList<>();
    /**
     * Also hosts the dialogs and popups. Handlers check whether it is a HostActivity or a
     * MovieDetailActivity and call sendPoint or showLoginDialog only for those two; under any
     * other activity those calls are skipped.
     */
    FragmentActivity context;
    private boolean needBus = true;
    /**
     * Told by the list-mode deleteComment before it sends its request.
     */
    private ItemClickListener onItemClickListener;
    /**
     * Sent with every delete, like and reply request. It is also the id checked for the detail
     * row's like and unlike icons.
     */
    private String movie_id;
    /**
     * Passed to the more-replies popup and to reply requests. Both stay empty unless set by the
     * comment-mode constructor or by the setters.
     */
    private String s_id = "", t_id = "";
    String mType;
    private View mFooterView;
    private View mHeaderView;
    /**
     * The last popup opened from a list-mode comment's more-replies button, replaced on each
     * click. The comment-mode path does not store its popup here.
     */
    public CommentPopupMenu replyListPop;
    /**
     * Applied to each movie grid's nested adapter when that row is bound, but only if set.
     */
    private SearchMovieAdapter.OnMovieItemClickListener onMovieItemClick;
    private String muPlayListID;
    /**
     * Optional extra receiver for cast clicks. It is read when the click happens.
     */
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

    /**
     * Later delete, like and reply requests use the new id.
     */
    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * Notifies the removal at the footer's index. That index is computed while mFooterView is
     * still set, so getItemCount still counts the footer; with 3 data rows and no header the index
     * is 3.
     */
    public void removeFooterView() {
        if (mFooterView != null) {
            notifyItemRemoved(getItemCount() - 1);
            mFooterView = null;
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The header always occupies position 0, so the insert is reported there.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Assigns the footer first so getItemCount includes it, then reports the insert at the last
     * index. With 3 data rows and no header that index is 3.
     */
    public void setFooterView(View mFooterView) {
        this.mFooterView = mFooterView;
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        if (commentRows) return commentDatas.size();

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


        if (holder instanceof SearHolder) {
            setHolder_SearHolder((SearHolder) holder, position);
        } else if (holder instanceof CastHolder) {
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
        if (commentRows) {
            // The view type is ignored here; every comment-mode row uses the comment layout.
            return new SearHolder(inflater.inflate(R.layout.f3execution_bounce, viewGroup, false));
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


            // Header and footer holders wrap the single view given to setFooterView or
            // setHeaderView instead of inflating a layout.
            case 111:
                return new FooterHolder(mFooterView);
            case 101:
                return new HeaderHolder(mHeaderView);

            // Types 0 and 9 inflate the same layout. They differ only in the nested adapter their
            // holders attach.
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

    /**
     * Hands the item's featureData to the holder's nested cast adapter and refreshes it. A cast
     * click goes to onCastClickListener when one is set. It is also always posted as a
     * CastClickEvent on RxBus, so bus subscribers see it even with no listener.
     */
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

    /**
     * Fills a list-mode comment row from datas.get(pos): first the comment itself, then up to two
     * inline replies from getReply(). Taps on an avatar, initial, text or container all end in
     * performClick on the matching reply button, which opens the reply dialog for that comment or
     * reply. Long presses end in the matching more button. Like taps call subLike with -1 for the
     * comment and with 0 or 1 for the replies, the same index used in getReply().
     */
    private void setHolder_CommentHolder(final SearCommentHolder holder, final int pos) {
        final ListItem item = datas.get(pos);


        // The divider is hidden only when the list holds exactly one row.
        if (datas.size() == 1) {
            holder.replyDivider.setVisibility(View.GONE);
        } else {
            holder.replyDivider.setVisibility(View.VISIBLE);
        }

        holder.commentContent.bind(item);
        // A reply_id that is non-empty and not "0" marks an answer to another user. The text then
        // becomes string 1294 + to_uname + ": " + content, and "to_uname: " is registered as the
        // mention. For to_uname "amy" the mention is "amy: ".
        if (!TextUtils.equals(item.getReply_id(), "0") && !TextUtils.isEmpty(item.getReply_id())) {
            String first = StringResolver.getInstance().getString(1294) + item.getTo_uname() + ": ";
            String text = first + item.getContent();
            holder.commentContent.setRegexpMention(item.getTo_uname() + ": ");
            holder.commentContent.setContent(text);
        } else {
            holder.commentContent.setContent(item.getContent());
        }

        // date holds whole seconds as digits. Multiplying by 1000 gives the milliseconds passed to
        // DateUtil.formatTime, so "120" becomes 120000. A non-numeric value makes Long.parseLong
        // throw.
        if (!TextUtils.isEmpty(item.getDate())) {
            long l = Long.parseLong(item.getDate()) * 1000L;
            holder.timeText.setText(DateUtil.formatTime(l));
        }

        // vp "1" puts the drawable to the right of the name and switches the name colour to aek.
        // Any other value clears the drawable and uses ahW, which a recycled row needs so an
        // earlier badge does not carry over.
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


        // With no cover URL, the first character of the name stands in for the picture, so "Amy"
        // shows "A". INVISIBLE rather than GONE keeps the hidden view's space in the layout.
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

        // Sends point 109 through whichever of the two known activities hosts the list, then acts
        // like a reply tap.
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

        // The initial delegates to the avatar so both share one click path.
        holder.avatarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatar.performClick();
            }
        });


        holder.likeCount.setText(item.getLikes());

        // The button appears when the server flags more replies ("1"), or when more than two
        // replies are held, since only the first two are drawn inline. Three replies show it; two
        // do not unless the flag is set.
        if (TextUtils.equals(item.getMore(), "1") || (item.getReply() != null && item.getReply().size() > 2)) {
            holder.moreRepliesButton.setVisibility(View.VISIBLE);
        } else {
            holder.moreRepliesButton.setVisibility(View.GONE);
        }

        holder.moreRepliesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click with the current ids. In landscape it opens
                // through showPopWindow. In portrait it drops down under the host activity's
                // ll_container, falling back to showPopWindow for any other host.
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

        // Returning false leaves the long press unconsumed.
        holder.commentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.commentMoreButton.performClick();
                return false;
            }
        });

        // The comment's more menu is built by CommentMoreClickListener from this row's item and
        // index.
        holder.commentMoreButton.setOnClickListener(new CommentMoreClickListener(this, item, pos));

        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subLike(-1, pos);

            }
        });

        // Liked "1" colours the count akq and shows icon 397. Anything else, including null,
        // resets the colour to ahW and the icon to 165.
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


        // With no replies the whole reply block is removed. Otherwise the first reply is drawn and
        // the second slot starts hidden; it is shown below only when a second reply exists.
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
            // Given the parent item and this reply, so its menu can report or delete the right
            // entry.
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
                    // Index 0 matches getReply().get(0) in subLike.
                    subLike(0, pos);
                }
            });

            // Opens the dialog aimed at this reply rather than at the top comment.
            holder.replyEntryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplyEditPop(pos, item, comment, context);
                }
            });

            // Two or more replies fill the second slot from getReply().get(1). Any further replies
            // stay behind the more-replies button.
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
                        // Index 1 matches getReply().get(1) in subLike.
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

    /**
     * data_type "2" selects the second tab; any other value, null included, selects the first.
     * Both tabs' colours and selected flags are written each time, so a recycled holder always
     * ends in one consistent state.
     */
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

    /**
     * Fills the movie detail row from item.movieDetailBean and stores that bean on the holder so
     * its click listeners can pass it on. A null bean or null data returns before anything is
     * written, so the holder keeps its previous content.
     */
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
        // Only the first comma-separated tag is kept, so "Action,Drama" becomes "Action".
        String tags = mTopDetailBean.data.tags;
        if (!TextUtils.isEmpty(tags)) {
            if (mTopDetailBean.data.tags.split(",").length >= 1) {
                tags = mTopDetailBean.data.tags.split(",")[0];
            }
        }

        // A one-character rate gets ".0" appended, so "8" reads "8.0" while "7.5" is kept as it
        // is.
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

        // The board label is shown only when the board name and both board ids are all present.
        if (!TextUtils.isEmpty(mTopDetailBean.data.board)
                && !TextUtils.isEmpty(mTopDetailBean.data.board_id_1)
                && !TextUtils.isEmpty(mTopDetailBean.data.board_id_2)) {
            pubStr += "";
            holder.boardLabel.setVisibility(View.VISIBLE);
            holder.boardLabel.setText(mTopDetailBean.data.board);
        }
        holder.pubInfo.setText(pubStr);

        // The favourite state comes from DownloadManager3, looked up by the movie's own id.
        if (DownloadManager3.getInstance().isFavorite(mTopDetailBean.data.id)) {
            holder.favoriteIcon.setMyImageDrawable(589);
        } else {
            holder.favoriteIcon.setMyImageDrawable(576);
        }


        // Counts are formatted only when AppUtils2 reports a positive number; otherwise a fixed
        // string from StringResolver is shown.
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
        // The like and unlike icons follow AppUtils2's two lists, checked with the adapter's
        // movie_id rather than data.id.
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

    /**
     * display_type "2" lays the movies out in one horizontal line; anything else uses a
     * three-column grid. A new layout manager is set on every bind, so a recycled holder can
     * switch between the two. The movie click listener is replaced only when one is set on the
     * adapter.
     */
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

    /**
     * Always lays the nested list out horizontally. It passes movie_id to the music adapter
     * together with the item's section fields.
     */
    private void setHolder_SearMusicHolder(MusicHolder holder, int pos) {
        ListItem item = datas.get(pos);

        boolean isHorizontal = TextUtils.equals("2", item.display_type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.musicList.setLayoutManager(layoutManager);

        holder.musicAdapter.setDatas(item.featureData, false, item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname, item.moreTitle, movie_id);
        holder.musicAdapter.notifyDataSetChanged();
    }

    /**
     * The more row and divider show only when secname equals a string returned by
     * StringResolver.decode. moreText is hidden when moreTitle is empty.
     */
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

        // Three cases by videoType. One value from StringResolver.decode posts
        // TextConstants.encodedString254 on RxBus, a second does nothing, and every other value
        // posts a FeedItemEvent carrying a copy of the item.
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
                    // The copy takes eight of the item's fields; moreTitle and cldata are not
                    // carried over.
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


    /**
     * Adds a button from PremiumViewBuilder to the ad container. Its click empties the container,
     * removes the row at the holder's current layout position from datas, refreshes the whole list
     * and reports the pair (2, 7) through EventReporter. The position is read at click time, so it
     * follows rows that moved after the ad was bound.
     */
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

    /**
     * Receives "1" or "2" when the user switches comment-type tabs. These are the same values that
     * setHolder_CommentSelectHolder reads from data_type.
     */
    public interface OnCommentSelectTypeListener {
        void onSelect(String data_type);
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener onCommentSelectTypeListener) {
        this.onCommentSelectTypeListener = onCommentSelectTypeListener;
    }

    private OnCommentSelectTypeListener onCommentSelectTypeListener;
    public interface ItemClickListener {
        void onItemClick(ListItem item, int index);

        void onItemLongClick(ListItem item, int index);

    }

    private DetailClickListener onDetailClickListener;

    /**
     * clickType tells which part of the detail row was tapped: 1 the body, 2 favourite, 3
     * container3, 5 actionLabel4, 6 the board, 7 like, 8 unlike. The icon is passed only for 2, 7
     * and 8; for the others it is null.
     */
    public interface DetailClickListener {
        void onDetailClick(MovieDetailBean movieDetailBean, int clickType, IconImageView imageView);
    }

    public void setDetailInfoClick(DetailClickListener listener) {
        this.onDetailClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Tells onItemClickListener first. It then asks the server to delete either the item itself
     * (index -1, kind "1") or its reply at index (kind "2"), always naming the item's id as the
     * parent. It shows a toast and sends the request with empty callbacks, so it changes no local
     * data; removing the row or reply is left to the caller.
     */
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

    /**
     * Created lazily in onCreateViewHolder from the activity.
     */
    private LayoutInflater inflater;

    /**
     * Opens the reply dialog for a comment (comment null) or for one of its replies. Before
     * showing, it records item, reply and position in the login fields so submitLoginReplyData can
     * resend after a login. It also sets isReportInputPoint so the first text change sends point
     * 123, once per dialog. The hint is string 1294 followed by the name of the person being
     * answered.
     */
    private void showReplyEditPop(final int s, final ListItem item, final Comment comment, FragmentActivity context) {

        isReportInputPoint = true;

        loginCommentBean = item;
        loinReplyBean = comment;
        loginPos = s;

        String first = StringResolver.getInstance().getString(1294) + item.getUname();

        if (comment != null) {
            first = StringResolver.getInstance().getString(1294) + comment.getUname();
        }


        // Point 86 is sent as the dialog opens.
        if (this.context instanceof HostActivity) {
            ((HostActivity) this.context).sendPoint(86);
        } else if (this.context instanceof MovieDetailActivity) {
            ((MovieDetailActivity) this.context).sendPoint(86);
        }

        // On submit, a logged-in user's text goes straight to submitReply. Otherwise only the
        // login dialog is shown, and the text already held in loginContent waits for
        // submitLoginReplyData.
        CommentInputDialog commentInputDialog = new CommentInputDialog(first, "", new CommentInputDialog.CommentInputListener() {
            @Override
            public void onTextChanged(String content) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    if (CommentAdapter.this.context instanceof HostActivity) {
                        ((HostActivity) CommentAdapter.this.context).sendPoint(123);
                    } else if (CommentAdapter.this.context instanceof MovieDetailActivity) {
                        ((MovieDetailActivity) CommentAdapter.this.context).sendPoint(123);
                    }
                }
                // Stored on every change so the draft survives when a login interrupts the submit.
                loginContent = content;
            }

            @Override
            public void onSubmit(String send) {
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

    /**
     * True from the moment a reply dialog opens until its first text change.
     */
    private boolean isReportInputPoint;

    /**
     * Toggles the like on the item (type -1) or on its reply at index type, updates the shown
     * count at once, then tells the server. Liked "0" means not yet liked: the count rises by one,
     * liked becomes "1" and the request kind is "1". Any other liked value, null included, lowers
     * the count, sets "0" and sends "2". For likes "5" and liked "0" the row then shows 6. An
     * empty count is read as 0. The callbacks are empty, so a failed request leaves the local
     * change in place. Without login, only the login dialog opens.
     */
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
            // Point 88 follows a like and point 89 an unlike.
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

            // The fourth argument says what is liked: "1" for the top comment, "2" for a reply.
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

    /**
     * The latest text typed in a reply dialog, shared by both modes.
     */
    private String loginContent;


    /**
     * The list-mode reply target saved by showReplyEditPop. loinReplyBean is null when the comment
     * itself is being answered.
     */
    private ListItem loginCommentBean;
    private Comment loinReplyBean;
    private int loginPos;

    /**
     * Resends the last reply after login. It uses the list-mode target when one was saved and the
     * comment-mode target otherwise; with neither it does nothing. Each adapter only ever fills
     * one of the two pairs, because each mode's bind method calls its own showReplyEditPop.
     */
    public void submitLoginReplyData() {
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loinReplyBean, loginContent, loginPos);
        } else if (loginComment != null) {
            submitReply(loginComment, loginReplyBean, loginContent, loginPos);
        }
    }

    /**
     * Posts a reply under bean. With reply null, the target user is the comment's author and
     * replyId is "0". Otherwise the target is that reply's author and id. On success the new reply
     * is inserted at the front of row s's reply list, so it becomes the first inline reply, and
     * only that row is refreshed.
     */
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
        // The current user's name goes with the request, so UserManager.getUser() must be non-null
        // by this point.
        ApiRequests.submitFullProfile(mType, UserManager.getToken(), movie_id, content, parentId, replyUid, UserManager.getUser().user_name, replyId, replyName, s_id, t_id, new ResultCallback() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, String msg) {
                // A response that cannot be parsed, or that has no data, leaves the list untouched
                // and shows no toast.
                CommentResponse response = JsonParser.fromJson(msg, CommentResponse.class);
                if (response != null && response.getData() != null) {
                    datas.get(s).getReply().add(0, response.getData());
                    notifyItemChanged(s);
                    ToastUtils.show(StringResolver.getInstance().getString(1247));
                }
            }
        });
    }

    /**
     * Holds the movie detail row. Its constructor sets default icons and labels, then wires each
     * tappable part to onDetailClickListener with a fixed clickType. Each handler does nothing
     * until a listener has been set and a bind has stored movieDetailBean.
     */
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

        /**
         * Set by setHolder_MTopDetailHolder; stays null until a bind that has data.
         */
        private MovieDetailBean movieDetailBean;


        SearMTopDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // These defaults stay visible until a bind with data overwrites them; a bind that
            // returns early keeps them.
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
                    // Both checks are needed: the listener may never be set, and the bean is null
                    // until a bind with data.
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
            // Widens the tap area of the like and unlike containers by 10 through AppUtils2.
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

    /**
     * Used for both empty-row layouts; nothing is bound into it.
     */
    private class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Used by reply popups and reply requests created after this call.
     */
    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    /**
     * The nested movie adapter is created once per holder; each bind only swaps its data and
     * layout manager. Nested scrolling is turned off so the inner list does not run nested
     * scrolling with its parent.
     */
    private class SearchHolder extends RecyclerView.ViewHolder {
        RecyclerView searchList;
        SearchMovieAdapter searchAdapter;

        SearchHolder(View view) {
            super(view);
            searchList = view.findViewById(R.id.dKci);
            searchList.setNestedScrollingEnabled(false);
            searchAdapter = new SearchMovieAdapter(context);
            searchList.setAdapter(searchAdapter);
        }
    }

    /**
     * Looks up its views by id once. The more text starts visible with a default label, and
     * setHolder_SearTitleHolder then overwrites both its visibility and text from the item.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        RelativeLayout moreLayout;
        TextView moreText;
        IconImageView moreIcon;
        View divider;

        TitleHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.dKyc);
            moreLayout = view.findViewById(R.id.dNrJ);
            moreText = view.findViewById(R.id.dAun);
            moreIcon = view.findViewById(R.id.dsjd);
            divider = view.findViewById(R.id.dpMB);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(StringResolver.getInstance().getString(238));
            moreIcon.setMyImageDrawable(287);
        }
    }

    public void setOnMovieItemClick(SearchMovieAdapter.OnMovieItemClickListener onMovieItemClick) {
        this.onMovieItemClick = onMovieItemClick;
    }

    /**
     * Unlike the movie holder, the horizontal layout manager is set once here, since cast rows use
     * no other layout.
     */
    private class CastHolder extends RecyclerView.ViewHolder {
        RecyclerView castList;
        SearchAdapter2 castAdapter;

        CastHolder(View view) {
            super(view);
            castList = view.findViewById(R.id.dKci);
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
            musicList = view.findViewById(R.id.dKci);
            musicList.setNestedScrollingEnabled(false);
            musicAdapter = new MusicAdapter(context);
            musicList.setAdapter(musicAdapter);
        }
    }

    /**
     * The cast click wrapper reads this field at click time, so a new listener applies even to
     * rows already bound.
     */
    public void setOnCastClickListener(SearchAdapter2.OnCastClickListener onCastClickListener) {
        this.onCastClickListener = onCastClickListener;
    }

    /**
     * List-mode comment row. It binds the same ids from the same layout as SearHolder: the reply*
     * fields hold the first reply and the subReply* fields the second.
     */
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
            // Fixed labels and icons are set once per holder; binds never change them.
            moreRepliesButton.setText(StringResolver.getInstance().getString(1255));
            subReplyButton.setText(StringResolver.getInstance().getString(988));
            replyEntryButton.setText(StringResolver.getInstance().getString(988));
            replyButton.setText(StringResolver.getInstance().getString(988));
            replyReportIcon.setMyImageDrawable(133);
            subReplyReportIcon.setMyImageDrawable(133);
            reportIcon.setMyImageDrawable(133);
        }
    }

    /**
     * Tab clicks update the tabs directly and report "1" or "2". The click does not write
     * item.data_type, and every bind restores the tabs from data_type.
     */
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
                    // A tap on the tab that is already active is ignored, so onSelect never fires
                    // for the current choice.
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
        /**
         * Field initialisers run before the constructor body, so the width is known when the
         * margins are computed.
         */
        int screenWidth = ScreenUtils.getScreenWidth(context);

        public AdHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.dmAj);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
            // Integer division runs first. A width of 1080 gives 1080 / 1000 = 1, so the side
            // margin is 25 and the top margin 100; any width under 1000 gives 0.
            int margin = screenWidth / 1000 * 25;
            params.setMargins(margin, margin * 4, margin, 0);
            adContainer.setLayoutParams(params);
            // The ad is requested once per holder, here, and not on each bind.
            showAD(adContainer, this);

        }
    }

    /**
     * Asks AdManager to fill the container. Once the ad is ready, it adds the remove button,
     * passing 1 as the position argument.
     */
    public void showAD(final RelativeLayout adContainer, final RecyclerView.ViewHolder holder) {
        AdManager.getInstance().showNativeAd(adContainer, new AdManager.AdCallback() {
            @Override
            public void onAdReady() {
                showNativeAdRemoveView(context, adContainer, 1, holder);
            }
        }, context);
    }

	// ---- Rows built from a plain comment list (the five-argument constructor) ----

	/**
	 * The comments shown when the adapter was built with the five-argument constructor. setDatas
	 * refills it in place, and the delete listener classes change it directly and then notify the
	 * adapter themselves.
	 */
	List<Comment> commentDatas = new ArrayList<>();
	// True when built with the five-argument constructor: every row is then a SearHolder bound
	// to commentDatas.
	private boolean commentRows;
	/**
	 * Comment-mode counterparts of loginCommentBean and loinReplyBean, filled by the Comment
	 * overload of showReplyEditPop.
	 */
	private Comment loginComment;
	private Comment loginReplyBean;

	/**
	 * Comment-mode constructor. datas stays an empty list, and commentDatas stays empty until
	 * setDatas is called. The ids given here go to the more-replies popup and to reply requests.
	 */
	public CommentAdapter(FragmentActivity context, String movie_id,String mType,
						  String s_id, String t_id) {
		super();
		this.context = context;
		this.movie_id = movie_id;
		this.mType = mType;
		this.s_id = s_id;
       this.t_id = t_id;
		// From here on, getItemCount and onCreateViewHolder ignore datas, the header and the
		// footer.
		this.commentRows = true;
	}

	/**
	 * Comment-mode row. ButterKnife.bind fills its fields through
	 * CommentAdapter$SearHolder_ViewBinding, and the constructor then sets the fixed labels and
	 * icons. The first reply uses the firstReply* views and the second reply the secondReply*
	 * views.
	 */
	public class SearHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.dbTS)
		View dividerView;

		@BindView(R.id.dOMq)
		RelativeLayout mainContainer;
		@BindView(R.id.dCqt)
		TextView mainAvatarInitial;
		@BindView(R.id.dDAV)
		ImageView mainAvatar;
		@BindView(R.id.dodQ)
		TextView mainUname;
		@BindView(R.id.dLjV)
		TextView mainTime;
		@BindView(R.id.dlqM)
		ImageView mainMoreButton;
		@BindView(R.id.dRaw)
		ExpandableTextView mainContent;
		@BindView(R.id.dOIF)
		TextView replyButton;
		@BindView(R.id.dAqh)
		FrameLayout mainLikeButton;
		@BindView(R.id.dDRN)
		IconImageView mainLikeIcon;
		@BindView(R.id.dQTD)
		TextView mainLikeCount;

		@BindView(R.id.dQat)
		RelativeLayout firstReplyContainer;
		@BindView(R.id.dEjb)
		TextView firstReplyAvatarInitial;
		@BindView(R.id.diFt)
		ImageView firstReplyAvatar;
		@BindView(R.id.dAnZ)
		TextView firstReplyUname;
		@BindView(R.id.dnvB)
		ExpandableTextView firstReplyContent;
		@BindView(R.id.dRKs)
		TextView firstReplyTime;
		@BindView(R.id.dPsW)
		TextView firstReplyAction;
		@BindView(R.id.doct)
		FrameLayout firstReplyLikeButton;
		@BindView(R.id.dbte)
		IconImageView firstReplyLikeIcon;
		@BindView(R.id.dHFg)
		TextView firstReplyLikeCount;
		@BindView(R.id.dNkL)
		ImageView firstReplyMoreButton;

		@BindView(R.id.dIPD)
		RelativeLayout secondReplyContainer;
		@BindView(R.id.dPRX)
		TextView secondReplyAvatarInitial;
		@BindView(R.id.degV)
		ImageView secondReplyAvatar;
		@BindView(R.id.dAMW)
		TextView secondReplyUname;
		@BindView(R.id.dnuw)
		ExpandableTextView secondReplyContent;
		@BindView(R.id.dPSM)
		TextView secondReplyAction;
		@BindView(R.id.dRlS)
		TextView secondReplyTime;
		@BindView(R.id.dodH)
		FrameLayout secondReplyLikeButton;
		@BindView(R.id.dGRU)
		IconImageView secondReplyLikeIcon;
		@BindView(R.id.dhlb)
		TextView secondReplyLikeCount;
		@BindView(R.id.dNKE)
		ImageView secondReplyMoreButton;

		@BindView(R.id.dmHr)
		TextView moreRepliesText;
		@BindView(R.id.davJ)
		LinearLayout repliesContainer;

		@BindView(R.id.dmXq)
		IconImageView replyIcon1;
		@BindView(R.id.dQbj)
		IconImageView replyIcon2;
		@BindView(R.id.drqk)
		IconImageView iconTop;




		public SearHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			moreRepliesText.setText(StringResolver.getInstance().getString(1255));
			secondReplyAction.setText(StringResolver.getInstance().getString(988));
			firstReplyAction.setText(StringResolver.getInstance().getString(988));
			replyButton.setText(StringResolver.getInstance().getString(988));
			replyIcon1.setMyImageDrawable(133);
			replyIcon2.setMyImageDrawable(133);
			iconTop.setMyImageDrawable(133);
		}
	}


	// 删除评论
	final void deleteComment(int isSec, Comment item) {
		// isSec -1 deletes item itself; 0 or 1 deletes that entry of its reply list. Every request
		// uses kind "2" and item's root id as the parent. The empty callbacks leave local data
		// alone, and the delete listener classes remove the entry and notify the adapter
		// themselves.
		String comment_id = isSec == -1 ? item.getId() : item.getReply().get(isSec).getId();
		ToastUtils.show(StringResolver.decode(new byte[]{83, 49, 125, 51, 117, 48, 100, 126, 116, 59, 124, 59, 100, 59, 116, 126, 99, 43, 115, 61, 117, 45, 99, 56, 101, 50, 124, 39}, new byte[]{16, 94}));
		ApiRequests.fetchProductList(mType, UserManager.getToken(), comment_id, movie_id, "2", item.getRoot_id(),
				new ResultCallback() {

					@Override
					public void onSuccess(int statusCode, String responseString) {

					}

					@Override
					public void onFailed(int statusCode, String responseString) {

					}
				});
	}

	/**
	 * Comment-mode twin of setHolder_CommentHolder, reading commentDatas instead of datas. The
	 * differences are these: avatars load through ImageLoader2.load; the more-replies popup has no
	 * landscape case and is not kept in replyListPop; the second reply's long press sits on its
	 * text, not its container. Menus and likes go through CommentMoreListener, ReplyMoreListener,
	 * SecondReplyMoreListener and subLikeComment.
	 */
	private void setHolder_SearHolder(final SearHolder holder, final int position) {
		final Comment item = commentDatas.get(position);
		// The divider is hidden only when there is exactly one comment.
		if (commentDatas.size() == 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		holder.mainContent.bind(item);
		// The prefixing rule is the same as for list rows, with the test inverted: a reply_id of
		// "0" or empty shows the content unchanged.
		if (TextUtils.equals(item.getReply_id(),"0") || TextUtils.isEmpty(item.getReply_id())) {
			holder.mainContent.setContent(item.getContent());
		}else {
			String text = StringResolver.getInstance().getString(1294) + item.getTo_uname()+ ": " + item.getContent();
			holder.mainContent.setRegexpMention(item.getTo_uname()+ ": ");
			holder.mainContent.setContent(text);
		}
		if (!TextUtils.isEmpty(item.getDate())) {
			// Converts seconds to milliseconds, so "120" becomes 120000.
			long date = Long.parseLong(item.getDate()) * 1000;
			holder.mainTime.setText(DateUtil.formatTime(date));
		}
		if (TextUtils.equals("1",item.getVp())){
			// The badge is loaded through ResourceUtils.getContext() rather than the activity.
			Drawable drawableRight = AppCompatResources.getDrawable(ResourceUtils.getContext(), R.drawable.t10figures_bawled);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
			holder.mainUname.setCompoundDrawables(null,null,drawableRight,null);
			holder.mainUname.setTextColor(context.getResources().getColor(R.color.aek));
		}else {
			holder.mainUname.setCompoundDrawables(null,null,null,null);
			holder.mainUname.setTextColor(context.getResources().getColor(R.color.ahW));
		}
		holder.mainUname.setText(item.getUname());

		if (TextUtils.isEmpty(item.getCover())) {
			holder.mainAvatarInitial.setVisibility(View.VISIBLE);
			holder.mainAvatar.setVisibility(View.INVISIBLE);
			holder.mainAvatarInitial.setText(TextUtils.isEmpty(item.getUname()) ? "" : item.getUname().substring(0, 1));
		} else {
			holder.mainAvatarInitial.setVisibility(View.INVISIBLE);
			holder.mainAvatar.setVisibility(View.VISIBLE);
			ImageLoader2.load(context, holder.mainAvatar, item.getCover(), R.drawable.t14directed_article);
		}

		holder.mainAvatar.setOnClickListener(new View.OnClickListener() {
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

		holder.mainAvatarInitial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.mainAvatar.performClick();
			}
		});
		holder.mainLikeCount.setText(item.getLikes());

		if (TextUtils.equals(item.getMore(), "1") || (item.getReply() != null && item.getReply().size() > 2)) {
			holder.moreRepliesText.setVisibility(View.VISIBLE);
		} else {
			holder.moreRepliesText.setVisibility(View.GONE);
		}
		holder.moreRepliesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops down under the host activity's ll_container in any orientation; any other
				// host gets menu.show().
				CommentPopupMenu menu = new CommentPopupMenu(context,movie_id,mType,item,s_id,t_id);
				if (context instanceof HostActivity){
					menu.showAsDropDown(((HostActivity) context).ll_container);
				}else if (context instanceof MovieDetailActivity) {
					menu.showAsDropDown(((MovieDetailActivity) context).ll_container);
				}else {
					menu.show();
				}

			}
		});
		holder.mainContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
			@Override
			public void onClick() {
				holder.replyButton.performClick();
			}
		});

		holder.mainContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.replyButton.performClick();
			}
		});
		holder.mainContainer.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				holder.mainMoreButton.performClick();
				return false;
			}
		});
		// The delete chain CommentMoreListener, CommentMenuListener, CommentDeleteListener removes
		// commentDatas.get(position), using the index captured here.
		holder.mainMoreButton.setOnClickListener(new CommentMoreListener(this,item,position));
		holder.mainLikeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				subLikeComment(-1,position);
			}
		});

		if (TextUtils.equals(item.getLiked(), "1")) {
			holder.mainLikeCount.setTextColor(context.getResources().getColor(R.color.akq));
			holder.mainLikeIcon.setMyImageDrawable(397);
		} else {
			holder.mainLikeCount.setTextColor(context.getResources().getColor(R.color.ahW));
			holder.mainLikeIcon.setMyImageDrawable(165);
		}

		holder.replyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showReplyEditPop(position,item,null,context);
			}
		});

		if (item.getReply() == null || item.getReply().size() == 0) {
			holder.repliesContainer.setVisibility(View.GONE);
		} else {
			holder.repliesContainer.setVisibility(View.VISIBLE);
			holder.firstReplyContainer.setVisibility(View.VISIBLE);
			holder.secondReplyContainer.setVisibility(View.GONE);

			final Comment firstReply = item.getReply().get(0);
			holder.firstReplyContent.bind(firstReply);
			if (TextUtils.equals(firstReply.getReply_id(),"0") || TextUtils.isEmpty(firstReply.getReply_id())) {
				holder.firstReplyContent.setContent(firstReply.getContent());
			}else {
				String text = StringResolver.getInstance().getString(1294) + firstReply.getTo_uname()+ ": " + firstReply.getContent();
				holder.firstReplyContent.setRegexpMention(firstReply.getTo_uname()+ ": ");
				holder.firstReplyContent.setContent(text);
			}
			if (!TextUtils.isEmpty(firstReply.getDate())) {
				long date = Long.parseLong(firstReply.getDate()) * 1000;
				holder.firstReplyTime.setText(DateUtil.formatTime(date));
			}
			if (TextUtils.equals("1",firstReply.getVp())){
				Drawable drawableRight = AppCompatResources.getDrawable(context, R.drawable.t10figures_bawled);
				drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
				holder.firstReplyUname.setCompoundDrawables(null,null,drawableRight,null);
				holder.firstReplyUname.setTextColor(context.getResources().getColor(R.color.aek));
			}else {
				holder.firstReplyUname.setCompoundDrawables(null,null,null,null);
				holder.firstReplyUname.setTextColor(context.getResources().getColor(R.color.ahW));
			}
			holder.firstReplyUname.setText(firstReply.getUname());
			holder.firstReplyLikeCount.setText(firstReply.getLikes());
			if (TextUtils.isEmpty(firstReply.getCover())) {
				holder.firstReplyAvatarInitial.setVisibility(View.VISIBLE);
				holder.firstReplyAvatar.setVisibility(View.INVISIBLE);
				holder.firstReplyAvatarInitial.setText(TextUtils.isEmpty(firstReply.getUname()) ? "" : firstReply.getUname().substring(0, 1));
			} else {
				holder.firstReplyAvatarInitial.setVisibility(View.INVISIBLE);
				holder.firstReplyAvatar.setVisibility(View.VISIBLE);
				ImageLoader2.load(context, holder.firstReplyAvatar, firstReply.getCover(), R.drawable.t14directed_article);
			}
			holder.firstReplyAvatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (context instanceof HostActivity) {
						((HostActivity) context).sendPoint(109);
					} else if (context instanceof MovieDetailActivity) {
						((MovieDetailActivity) context).sendPoint(109);
					}
					holder.firstReplyAction.performClick();
				}
			});

			holder.firstReplyAvatarInitial.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.firstReplyAvatar.performClick();
				}
			});
			holder.firstReplyContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
				@Override
				public void onClick() {
					holder.firstReplyAction.performClick();
				}
			});
			holder.firstReplyContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					holder.firstReplyAction.performClick();
				}
			});
			holder.firstReplyContainer.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					holder.firstReplyMoreButton.performClick();
					return false;
				}
			});
			// ReplyMoreListener's delete path removes getReply().get(0) of item, the slot this
			// view shows.
			holder.firstReplyMoreButton.setOnClickListener(new ReplyMoreListener(this,item,firstReply,position));

			if (TextUtils.equals(firstReply.getLiked(), "1")) {
				holder.firstReplyLikeCount.setTextColor(context.getResources().getColor(R.color.akq));
				holder.firstReplyLikeIcon.setMyImageDrawable(397);
			} else {
				holder.firstReplyLikeCount.setTextColor(context.getResources().getColor(R.color.ahW));
				holder.firstReplyLikeIcon.setMyImageDrawable(165);
			}
			holder.firstReplyLikeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					subLikeComment(0,position);
				}
			});

			holder.firstReplyAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showReplyEditPop(position,item,firstReply,context);
				}
			});
			if (item.getReply().size()>=2){
				holder.firstReplyContainer.setVisibility(View.VISIBLE);
				holder.secondReplyContainer.setVisibility(View.VISIBLE);
				final Comment secondReply = item.getReply().get(1);
				holder.secondReplyContent.bind(secondReply);
				if (TextUtils.equals(secondReply.getReply_id(),"0") || TextUtils.isEmpty(secondReply.getReply_id())) {
					holder.secondReplyContent.setContent(secondReply.getContent());
				}else {
					String text = StringResolver.getInstance().getString(1294) + secondReply.getTo_uname()+ ": " + secondReply.getContent();
					holder.secondReplyContent.setRegexpMention(secondReply.getTo_uname()+ ": ");
					holder.secondReplyContent.setContent(text);
				}
				if (!TextUtils.isEmpty(secondReply.getDate())) {
					long date = Long.parseLong(secondReply.getDate()) * 1000;
					holder.secondReplyTime.setText(DateUtil.formatTime(date));
				}
				if (TextUtils.equals("1",secondReply.getVp())){
					Drawable drawableRight = AppCompatResources.getDrawable(context, R.drawable.t10figures_bawled);
					drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
					holder.secondReplyUname.setCompoundDrawables(null,null,drawableRight,null);
					holder.secondReplyUname.setTextColor(context.getResources().getColor(R.color.aek));
				}else {
					holder.secondReplyUname.setCompoundDrawables(null,null,null,null);
					holder.secondReplyUname.setTextColor(context.getResources().getColor(R.color.ahW));
				}
				holder.secondReplyUname.setText(secondReply.getUname());
				holder.secondReplyLikeCount.setText(secondReply.getLikes());
				if (TextUtils.isEmpty(secondReply.getCover())) {
					holder.secondReplyAvatarInitial.setVisibility(View.VISIBLE);
					holder.secondReplyAvatar.setVisibility(View.INVISIBLE);
					holder.secondReplyAvatarInitial.setText(TextUtils.isEmpty(secondReply.getUname()) ? "" : secondReply.getUname().substring(0, 1));
				} else {
					holder.secondReplyAvatarInitial.setVisibility(View.INVISIBLE);
					holder.secondReplyAvatar.setVisibility(View.VISIBLE);
					ImageLoader2.load(context, holder.secondReplyAvatar, secondReply.getCover(), R.drawable.t14directed_article);
				}
				holder.secondReplyAvatar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (context instanceof HostActivity) {
							((HostActivity) context).sendPoint(109);
						} else if (context instanceof MovieDetailActivity) {
							((MovieDetailActivity) context).sendPoint(109);
						}
						holder.secondReplyAction.performClick();
					}
				});
				holder.secondReplyAvatarInitial.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						holder.secondReplyAvatar.performClick();
					}
				});
				if (TextUtils.equals(secondReply.getLiked(), "1")) {
					holder.secondReplyLikeCount.setTextColor(context.getResources().getColor(R.color.akq));
					holder.secondReplyLikeIcon.setMyImageDrawable(397);
				} else {
					holder.secondReplyLikeCount.setTextColor(context.getResources().getColor(R.color.ahW));
					holder.secondReplyLikeIcon.setMyImageDrawable(165);
				}
				holder.secondReplyLikeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						subLikeComment(1,position);
					}
				});
				// The long press here is on the text; the first reply's long press is on its
				// container.
				holder.secondReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						holder.secondReplyMoreButton.performClick();
						return false;
					}
				});
				holder.secondReplyContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
					@Override
					public void onClick() {
						holder.secondReplyAction.performClick();
					}
				});
				holder.secondReplyContainer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						holder.secondReplyAction.performClick();
					}
				});
				// SecondReplyMoreListener's delete path removes getReply().get(1) of item.
				holder.secondReplyMoreButton.setOnClickListener(new SecondReplyMoreListener(this,item,secondReply,position));
				holder.secondReplyAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showReplyEditPop(position,item,secondReply,context);
					}
				});
			}
		}
	}

	/**
	 * Same flow as the list-mode version, but it saves its target in loginComment and
	 * loginReplyBean and checks UserManager.isLoggedIn. Without login it shows the login dialog
	 * with 3 as the second argument.
	 */
	private void showReplyEditPop(int i, Comment commentBean, Comment replyBean, FragmentActivity activity) {
		isReportInputPoint = true;
		this.loginComment = commentBean;
		this.loginReplyBean = replyBean;
		this.loginPos = i;
		String hint = StringResolver.getInstance().getString(1294) + commentBean.getUname();
		if (replyBean != null) {
			hint = StringResolver.getInstance().getString(1294) + replyBean.getUname();
		}
		if (context instanceof HostActivity) {
			((HostActivity) context).sendPoint(86);
		} else if (context instanceof MovieDetailActivity) {
			((MovieDetailActivity) context).sendPoint(86);
		}
		CommentInputDialog dialog = new CommentInputDialog(hint, "", new CommentInputDialog.CommentInputListener() {
			@Override
			public void onSubmit(String content) {
				if (UserManager.isLoggedIn()) {
					submitReply(commentBean, replyBean, content, i);
				} else {
					if (context instanceof HostActivity) {
						((HostActivity) context).showLoginDialog("18", 3);
					} else if (context instanceof MovieDetailActivity) {
						((MovieDetailActivity) context).showLoginDialog("18", 3);
					}
				}
			}

			@Override
			public void onTextChanged(String content) {
				if (isReportInputPoint) {
					isReportInputPoint = false;

					if (context instanceof HostActivity) {
						((HostActivity) context).sendPoint(123);
					} else if (context instanceof MovieDetailActivity) {
						((MovieDetailActivity) context).sendPoint(123);
					}
				}

				loginContent = content;
			}
		});
		dialog.show(activity.getSupportFragmentManager(), "input");
	}

	// 提交回复
	public void submitReply(Comment commentBean, Comment replyBean, String content, final int position) {
		// For a reply to a comment itself (replyBean null), the comment's root id is sent as the
		// thread and the comment's own id as reply_id. For a reply to a reply, the comment's id
		// stays the thread and the target is that reply. On success the returned comment becomes
		// row 0 of commentDatas; unlike the list-mode submitReply, it is not added to a reply
		// list.
		String comment_id = commentBean.getId();
		String uid = "";
		String reply_id = "";
		String rToname = "";
		if (replyBean == null) {
			uid = commentBean.getUid();
			reply_id = commentBean.getId();
			comment_id = commentBean.getRoot_id();
			rToname = commentBean.getUname();
		} else {
			uid = replyBean.getUid();
			reply_id = replyBean.getId();
			rToname = replyBean.getUname();
		}

		if (context instanceof HostActivity) {
			((HostActivity) context).sendPoint(90);
		} else if (context instanceof MovieDetailActivity) {
			((MovieDetailActivity) context).sendPoint(90);
		}
		ApiRequests.submitFullProfile(mType, UserManager.getToken(), movie_id, content,
				comment_id, uid, UserManager.getUser().user_name, reply_id, rToname,s_id,t_id,new ResultCallback() {
					@Override
					public void onSuccess(int statusCode, String responseString) {
						CommentResponse mdl = JsonParser.fromJson(responseString, CommentResponse.class);
						if (mdl != null && mdl.getData() != null) {
							// notifyDataSetChanged rebinds every row, so listeners that captured a
							// position are rebuilt with the shifted indices.
							commentDatas.add(0,mdl.getData());
							notifyDataSetChanged();

							ToastUtils.show(StringResolver.getInstance().getString(1247));
						}
					}

					@Override
					public void onFailed(int statusCode, String responseString) {

					}
				});
	}

	// 喜欢
	private void subLikeComment(final int isSec,final int i) {
		// Comment-mode like toggle. isSec -1 targets commentDatas.get(i), while 0 or 1 targets the
		// reply at that index. The kind sent to the server is "2" in every case. state, the new
		// count and the new flag are each computed from the flag before it is flipped; for likes
		// "3" and liked "0" the result is state "1", likes "4", liked "1". Any liked value other
		// than "0" counts as liked. Without login, only the login dialog opens.
		if (UserManager.isLoggedIn()) {
			final Comment likebeanitemfeed = commentDatas.get(i);
			String feeds_id;
			String feeds_email;
			final String state;
			String like = likebeanitemfeed.getLikes();
			if (TextUtils.isEmpty(like)) {
				like = "0";
			}
			if (isSec==-1){
				feeds_id = likebeanitemfeed.getId();
				feeds_email = likebeanitemfeed.getUid();
				state = TextUtils.equals(likebeanitemfeed.getLiked(), "0") ? "1" : "2";
				// setLikes must stay before setLiked, because it reads the old flag to choose
				// between +1 and -1.
				likebeanitemfeed.setLikes(TextUtils.equals(likebeanitemfeed.getLiked(), "0") ? (Integer.parseInt(like) + 1) + "" : (Integer.parseInt(like) - 1) + "");
				likebeanitemfeed.setLiked(TextUtils.equals(likebeanitemfeed.getLiked(), "0") ? "1" : "0");
			}else {
				Comment reply = likebeanitemfeed.getReply().get(isSec);
				feeds_id = reply.getId();
				feeds_email = reply.getUid();
				state = TextUtils.equals(reply.getLiked(), "0") ? "1" : "2";
				String replyLikes = reply.getLikes();
				if (TextUtils.isEmpty(replyLikes)) {
					replyLikes = "0";
				}
				reply.setLikes(TextUtils.equals(reply.getLiked(), "0") ? (Integer.parseInt(replyLikes) + 1) + "" : (Integer.parseInt(replyLikes) - 1) + "");
				reply.setLiked(TextUtils.equals(reply.getLiked(), "0") ? "1" : "0");
			}

			if (TextUtils.equals(state, "1")) {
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

			// The row is redrawn before the request is sent, and the empty callbacks never undo
			// it.
			notifyItemChanged(i);
			ApiRequests.submitRegistration(movie_id, mType, feeds_id, "2", state, feeds_email, new ResultCallback() {
				@Override
				public void onSuccess(int statusCode, String responseString) {
				}

				@Override
				public void onFailed(int statusCode, String responseString) {

				}
			});
		} else {
			if (context instanceof HostActivity) {
				((HostActivity) context).showLoginDialog("19",-1);
			}else if (context instanceof MovieDetailActivity){
				((MovieDetailActivity)context).showLoginDialog("19",-1);
			}
		}
	}

	/**
	 * Replaces the contents of commentDatas in place, keeping the same list object, which the
	 * delete listeners reach through adapter.commentDatas. A null list leaves the old rows. It
	 * does not notify the adapter, so the caller must call a notify method afterwards.
	 */
	public void setDatas(List<Comment> list) {
		if (list != null) {
			commentDatas.clear();
			commentDatas.addAll(list);
		}
	}
}
