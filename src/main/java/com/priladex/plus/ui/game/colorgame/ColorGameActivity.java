/*
 * Runs a ten-round picture game: onCreate fills urlList with ten image URLs and shows round 0, and
 * each click on either tag view advances gamePos and calls setNextGame to load that round's image
 * and relabel both tags, while the back button closes the screen. gamePos must stay below
 * urlList's size, which onClick's check against 10 keeps.
 */
package com.priladex.plus.ui.game.colorgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseActivity;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.ActivityStack;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class ColorGameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.dsEW)
    IconImageView backButton;
    @BindView(R.id.dlLf)
    TextView titleText;
    @BindView(R.id.dMak)
    TextView tagOne;
    @BindView(R.id.dMai)
    TextView tagTwo;
    @BindView(R.id.diYC)
    TextView progressText;
    @BindView(R.id.dlAI)
    ImageView gameImage;
    /**
     * Image URLs indexed by round; setNextGame reads urlList.get(pos), so it needs an entry for
     * every round index that gets shown.
     */
    private List<String> urlList = new ArrayList();
    private String[] tags = {};

    /**
     * Shows round pos: loads its image, then labels tagOne with the tag at pos and tagTwo with the
     * next one, both wrapped modulo tags.length; with three tags and pos 2, tagOne gets tags[2]
     * and tagTwo gets tags[0].
     */
    private void setNextGame(int pos) {

        ImageLoader2.load(this, gameImage, urlList.get(pos));
        if (tags.length == 0) {
            return;
        }
        // Tags wrap around when there are fewer tags than rounds
        if (pos >= tags.length) {
            tagOne.setText(tags[pos % tags.length]);
        } else {
            tagOne.setText(tags[pos]);
        }
        // Only the local copy advances; the caller's gamePos is unchanged.
        pos ++;

        if (pos >= tags.length) {
            tagTwo.setText(tags[ pos % tags.length]);
        } else {
            tagTwo.setText(tags[pos]);
        }

    }

    public static void startMyActivity(Context activity) {
        Intent intent = new Intent(activity, ColorGameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dsEW:
                this.finish();
                break;
            case R.id.dMak:
            case R.id.dMai:
                // Either tag counts as an answer; gamePos keeps growing on clicks after the last
                // round.
                gamePos ++;
                // Rounds use indices 0 to 9 and the label is one-based, so gamePos 1 shows "2/10".
                if (gamePos < 10) {
                    progressText.setText(gamePos + 1 + "/10");
                    setNextGame(gamePos);
                } else {
                    ToastUtils.show("Game Over!");
                }

                break;
        }
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.t1query_ring;
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Current zero-based round, starting at 0 to match setNextGame(0) in onCreate.
     */
    int gamePos = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        titleText.setText(StringResolver.resolve(new byte[]{}, new byte[]{}));
        backButton.setImageResource(R.drawable.p4execution_error);
        // One listener serves back and both tags; onClick tells them apart by view id.
        backButton.setOnClickListener(this);
        tagOne.setOnClickListener(this);
        tagTwo.setOnClickListener(this);
        // Ten entries, one per round, matching the limit of 10 checked in onClick.
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        urlList.add(StringResolver.resolve(new byte[]{}, new byte[]{}));
        setNextGame(0);
    }
}
