/*
 * A BackdropPopup that lists one comment's replies through a CommentAdapter. Both public
 * constructors take the reply list from their own row type and pass it to one private constructor.
 * The content view, its size and the backdrop come from the overrides at the end of the class.
 * show anchors the popup to the bottom of the activity's window.
 */
package com.priladex.plus.ui.popwindow.comment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.ListItem;
import com.priladex.plus.data.bean.comment.Comment;
import com.priladex.plus.ui.adapter.CommentAdapter;
import com.priladex.plus.ui.popwindow.BackdropPopup;
import com.priladex.plus.util.ScreenUtils;

import java.util.List;

/**
 * The panel behind "more replies": every loaded reply of one comment in its own list, where they
 * can be liked and answered like top-level comments.
 */
public class CommentPopupMenu extends BackdropPopup {

    /**
     * Public so callers can reach the adapter. It is set once in the constructor and never
     * replaced here.
     */
    public CommentAdapter replyAdapter;

    public CommentPopupMenu(FragmentActivity context, String movieId, String mType, Comment comment, String sId, String tId) {
        this(context, movieId, mType, comment.getReply(), sId, tId);
    }

    public CommentPopupMenu(FragmentActivity context, String movieId, String mType, ListItem comment, String sId, String tId) {
        this(context, movieId, mType, comment.getReply(), sId, tId);
    }

    private CommentPopupMenu(FragmentActivity context, String movieId, String mType, List<Comment> replies, String sId, String tId) {
        super(context);
        View root = getContentView();
        RecyclerView list = root.findViewById(R.id.dlnm);
        // Tapping the view with id dgHU closes the panel.
        root.findViewById(R.id.dgHU).setOnClickListener(v -> dismiss());
        replyAdapter = new CommentAdapter(context, movieId, mType, sId, tId);
        // The reply list is handed to the adapter as it is read from the comment or row.
        replyAdapter.setDatas(replies);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(replyAdapter);
    }

    /**
     * A sign-in made from inside the panel changes what each row shows (own entries, likes).
     */
    public void onLoginSuccess() {
        // Rebinds every row without reloading the replies, so the same list is shown again with
        // each row's state read afresh.
        replyAdapter.notifyDataSetChanged();
    }

    public void show() {
        // Anchored to the decor view at bottom center with no offset, so the panel sits against
        // the bottom edge of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Another name for show; both behave the same way.
     */
    public void showPopWindow() {
        show();
    }

    @Override
    protected int getContentHeight() {
        // Two thirds of the screen height. For example, a 2400 px screen gives 1600 px. Integer
        // division drops the remainder, so 2401 px also gives 1600 (4802 / 3).
        return ScreenUtils.getScreenHeight(activity) * 2 / 3;
    }

    @Override
    protected int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected View inflateContentView() {
        // Inflated with a null parent, so the layout root's own XML layout params are not applied.
        return LayoutInflater.from(activity).inflate(R.layout.g1tracking_pages, null, false);
    }

    @Override
    protected boolean needsBackdrop() {
        return true;
    }
}
