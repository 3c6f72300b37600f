/*
 * Lets the user post a reply to an existing feedback thread. onViewCreated reads the feedback id
 * from the host activity's intent. onSubmitClick checks the text and the id, then submitReply
 * shows the progress layout and sends the reply with the current user's uid. When the server
 * answers, the matching stored FeedbackEntity takes the returned update time, a FEEDBACK_REPLIED
 * event goes out on RxBus and the host activity closes. On failure only the progress layout is
 * hidden, so the typed text stays for another try.
 */
package com.priladex.plus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.database.orm.DatabaseHolder;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ApiRequests;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.ReplyResponse;
import com.priladex.plus.data.bean.FeedbackEntity;
import com.priladex.plus.util.ByteHelper;
import com.priladex.plus.util.EventKeys;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.ResourceUtils;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

public class ReplyFragment extends BaseFragment {

    /**
     * Intent extra key under which the launching activity passes the feedback id that
     * onViewCreated reads.
     */
    public static final String FB_REPLY_ID = ByteHelper.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dfFD)
    EditText replyInput;

    @BindView(R.id.dfLv)
    LinearLayout progressLayout;

    String fbReplyId;

    @OnClick(R.id.dbnd)
    public void onSubmitClick() {
        String content = replyInput.getText().toString().trim();
        // Blank or whitespace-only input is dropped silently, with no message to the user.
        if (TextUtils.isEmpty(content)) return;
        // The id stays null when the intent lacks the extra, and then every submit is ignored.
        if (TextUtils.isEmpty(fbReplyId)) return;
        ResourceUtils.hideSoftKeyboard(getActivity(), replyInput);
        submitReply(fbReplyId, content);
    }

    private void submitReply(final String replyId, String content) {
        progressLayout.setVisibility(View.VISIBLE);
        // Without a logged-in user the request is sent with uid "0".
        String uid = UserManager.getCurrentUser() == null ? "" + 0 : UserManager.getCurrentUser().uid;
        ApiRequests.replyFeedback(replyId, content, uid, "", "", new ResultCallback() {
            @Override
            public void onSuccess(int code, String result) {
                hideProgress();
                ReplyResponse feedbackReply = JsonParser.fromJson(result, ReplyResponse.class);
                if (feedbackReply != null) {
                    // The local row changes only for status 200 with a data body, yet the event
                    // and finish below run for any answer that reaches onSuccess, even one that
                    // cannot be parsed.
                    if (feedbackReply.status == 200 && feedbackReply.data != null) {
                        updateDb(replyId, feedbackReply.data.update_time);
                    }
                }
                RxBus.getDefault().post(EventKeys.FEEDBACK_REPLIED);
                getActivity().finish();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                hideProgress();
            }
        });
    }

    // Keeps the stored feedback's update time in line with the server's answer
    private void updateDb(String replyId, String updateTime) {
        DataBase db = DatabaseHolder.getDatabase();
        // Looks up stored feedback rows for replyId; if there are several, only the first is
        // updated, and none is updated when there is no match.
        ArrayList<FeedbackEntity> list = db.query(QueryBuilder.create(FeedbackEntity.class).whereIn("", replyId));
        if (list != null && list.size() > 0) {
            FeedbackEntity feedbackEntity = list.get(0);
            feedbackEntity.update_time = updateTime;
            // Replace overwrites the existing row instead of failing on a key conflict.
            db.update(feedbackEntity, ConflictAlgorithm.Replace);
        }
    }

    private void hideProgress() {
        // The answer can arrive after unbind has set this field to null, so the check avoids a
        // crash.
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l7figures_tube;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            fbReplyId = intent.getStringExtra(FB_REPLY_ID);
        }
        replyInput.setHint(ByteHelper.getInstance().getString(985));
    }
}
