package com.priladex.plus.ui.adapter;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priladex.plus.R;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.tools.JsonParser;
import com.priladex.plus.core.tools.ToastUtils;
import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.data.bean.comment.CommentResponse;
import com.priladex.plus.ui.activity.MovieDetailActivity;
import com.priladex.plus.ui.activity.HostActivity;
import com.priladex.plus.ui.popwindow.comment.CommentInputDialog;
import com.priladex.plus.ui.popwindow.comment.CommentPopupMenu;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.DateUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.ResourceUtils;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.view.myexp.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of top-level comments. Each row shows the comment and at most its first two
 * replies. Any further replies sit behind the more-replies text.
 */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	FragmentActivity context;
	/**
	 * This is the backing list. setDatas refills it in place, and the delete listener classes
	 * change it directly and then notify the adapter themselves.
	 */
	List<Comment> datas = new ArrayList<>();
	private LayoutInflater inflater;
	private String movie_id;
	private String s_id, t_id;
	String mType;

	/**
	 * s_id and t_id are never read here. They are only passed on to the reply request and to the
	 * replies popup menu.
	 */
	public CommentAdapter(FragmentActivity context, String movie_id,String mType,
						  String s_id, String t_id) {
		super();
		this.context = context;
		this.movie_id = movie_id;
		this.mType = mType;
		this.s_id = s_id;
       this.t_id = t_id;
	}



	/**
	 * The adapter has only one row type. The generated binding class looks up every field by id,
	 * so each field needs a matching view in the inflated layout or holder creation throws.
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
			// These labels and icons are the same for every row, so they are set once per holder
			// instead of on every bind.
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
		String comment_id = isSec == -1 ? item.getId() : item.getReply().get(isSec).getId();
		ToastUtils.show(StringResolver.decode(new byte[]{83, 49, 125, 51, 117, 48, 100, 126, 116, 59, 124, 59, 100, 59, 116, 126, 99, 43, 115, 61, 117, 45, 99, 56, 101, 50, 124, 39}, new byte[]{16, 94}));
		// Both callbacks are empty, so the local list is updated the same way whatever the server
		// answers.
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
	 * Binds one row. Holders are recycled, so each visibility, colour and drawable is set in both
	 * branches; otherwise a row would keep state from the comment it showed before.
	 */
	private void setHolder_SearHolder(final SearHolder holder, final int position) {
		final Comment item = datas.get(position);
		// The divider is hidden only when the whole list holds exactly one comment.
		if (datas.size() == 1) {
			holder.dividerView.setVisibility(View.GONE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}

		holder.mainContent.bind(item);
		// A reply_id of "0" or empty means plain text. Otherwise the text is prefixed with string
		// 1294 and the target's name, and the "name: " part is registered as a mention.
		if (TextUtils.equals(item.getReply_id(),"0") || TextUtils.isEmpty(item.getReply_id())) {
			holder.mainContent.setContent(item.getContent());
		}else {
			String text = StringResolver.getInstance().getString(1294) + item.getTo_uname()+ ": " + item.getContent();
			holder.mainContent.setRegexpMention(item.getTo_uname()+ ": ");
			holder.mainContent.setContent(text);
		}
		if (!TextUtils.isEmpty(item.getDate())) {
			// Dates arrive in seconds and are turned into milliseconds, e.g. "1700000000" becomes
			// 1700000000000. Text that is not a number throws NumberFormatException.
			long date = Long.parseLong(item.getDate()) * 1000;
			holder.mainTime.setText(DateUtil.formatTime(date));
		}
		if (TextUtils.equals("1",item.getVp())){
			// setCompoundDrawables draws nothing unless the bounds are already set, so setBounds
			// must come first.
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
			// With no cover URL, the first character of the user name stands in for the avatar. An
			// empty name gives an empty initial.
			holder.mainAvatarInitial.setText(TextUtils.isEmpty(item.getUname()) ? "" : item.getUname().substring(0, 1));
		} else {
			holder.mainAvatarInitial.setVisibility(View.INVISIBLE);
			holder.mainAvatar.setVisibility(View.VISIBLE);
			ImageLoader2.load(context, holder.mainAvatar, item.getCover(), R.drawable.t14directed_article);
		}

		holder.mainAvatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports point 109 only when hosted by one of the two known activities, then
				// behaves like a tap on reply.
				if (context instanceof HostActivity) {
					((HostActivity) context).sendPoint(109);
				} else if (context instanceof MovieDetailActivity) {
					((MovieDetailActivity) context).sendPoint(109);
				}
				holder.replyButton.performClick();
			}
		});

		// Forwards to the avatar so both avatar views report the same point and open the same
		// reply dialog.
		holder.mainAvatarInitial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.mainAvatar.performClick();
			}
		});
		holder.mainLikeCount.setText(item.getLikes());

		// Shown when the server flag is "1" or more than two replies are loaded, since the row
		// renders only two.
		if (TextUtils.equals(item.getMore(), "1") || (item.getReply() != null && item.getReply().size() > 2)) {
			holder.moreRepliesText.setVisibility(View.VISIBLE);
		} else {
			holder.moreRepliesText.setVisibility(View.GONE);
		}
		holder.moreRepliesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Anchored under ll_container for the two known hosts. Any other host gets an
				// unanchored menu.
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
				// Returning false reports the long press as not consumed.
				holder.mainMoreButton.performClick();
				return false;
			}
		});
		// position is the row index at bind time. The delete listener later removes the list entry
		// at this index.
		holder.mainMoreButton.setOnClickListener(new CommentMoreListener(this,item,position));
		holder.mainLikeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// -1 likes the comment itself; 0 and 1 like the first and second reply.
				subLike(-1,position);
			}
		});

		// A liked value of "1" gives the highlight colour and icon 397. Any other value gives the
		// default look.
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
				// A null reply means the reply is aimed at the top-level comment.
				showReplyEditPop(position,item,null,context);
			}
		});

		// The second container is reset to GONE before the check, so a recycled row never shows a
		// leftover second reply.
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
					subLike(0,position);
				}
			});

			holder.firstReplyAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showReplyEditPop(position,item,firstReply,context);
				}
			});
			// The second reply is filled in only when at least two replies exist.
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
						subLike(1,position);
					}
				});
				// Unlike the first reply, whose long press is on its container, the second reply's
				// long press is attached to its content view.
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
	 * Set to true each time the dialog opens, so point 123 is reported only on the first text
	 * change.
	 */
	private boolean isReportInputPoint;
	/**
	 * Remembers the target comment, reply and position so that submitLoginReplyData can send the
	 * draft after a login.
	 */
	private void showReplyEditPop(int i, Comment commentBean, Comment replyBean, FragmentActivity activity) {
		isReportInputPoint = true;
		this.loginCommentBean = commentBean;
		this.loginReplyBean = replyBean;
		this.loginPos = i;
		// The hint is string 1294 followed by the name of the reply's author, or of the comment's
		// author when no reply is given.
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
				// When logged out, only the login dialog is shown. The draft stays in the login
				// fields.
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

				// Keeps the latest text, which is what submitLoginReplyData sends.
				loginContent = content;
			}
		});
		dialog.show(activity.getSupportFragmentManager(), "input");
	}

	private String loginContent;
	private Comment loginCommentBean;
	private Comment loginReplyBean;
	private int loginPos;
	/**
	 * Does nothing until a reply dialog has been opened at least once.
	 */
	public void submitLoginReplyData(){
		if(loginCommentBean!=null){
			submitReply(loginCommentBean,loginReplyBean,loginContent,loginPos);
		}
	}

	// 提交回复
	public void submitReply(Comment commentBean, Comment replyBean, String content, final int position) {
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
							// The new entry is inserted at index 0 and the whole list is redrawn.
							// A response that fails to parse or has no data changes nothing and
							// shows no toast.
							datas.add(0,mdl.getData());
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
	private void subLike(final int isSec,final int i) {
		if (UserManager.isLoggedIn()) {
			final Comment likebeanitemfeed = datas.get(i);
			String feeds_id;
			String feeds_email;
			final String state;
			String like = likebeanitemfeed.getLikes();
			// An empty count is treated as "0". Text that is not a number throws
			// NumberFormatException.
			if (TextUtils.isEmpty(like)) {
				like = "0";
			}
			if (isSec==-1){
				feeds_id = likebeanitemfeed.getId();
				feeds_email = likebeanitemfeed.getUid();
				// state must be read before the flag flips. "0" becomes a like (state "1"); any
				// other value becomes an unlike (state "2"). Example: likes "5", liked "0" gives
				// likes "6", liked "1".
				state = TextUtils.equals(likebeanitemfeed.getLiked(), "0") ? "1" : "2";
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

			// Point 88 is reported for a like and 89 for an unlike.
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

			// Only row i is redrawn, because both the comment and its replies live in that row.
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
			// Logged out: the login dialog is shown and nothing changes.
			if (context instanceof HostActivity) {
				((HostActivity) context).showLoginDialog("19",-1);
			}else if (context instanceof MovieDetailActivity){
				((MovieDetailActivity)context).showLoginDialog("19",-1);
			}
		}
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	@Override
	public int getItemViewType(int position) {
		// There is a single view type, so the default type is used for every row.
		return super.getItemViewType(position);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof SearHolder) {
			setHolder_SearHolder((SearHolder) holder, position);
		}
	}

	@Override
	public @NonNull
	RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The inflater is created on first use and reused for every later row.
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
		View v = inflater.inflate(R.layout.f3execution_bounce, parent, false);
		return new SearHolder(v);

	}

	/**
	 * A null list is ignored and the current data is kept. This method does not notify, so callers
	 * must.
	 */
	public void setDatas(List<Comment> list) {
		if (list != null) {
			datas.clear();
			datas.addAll(list);
		}
	}

}
