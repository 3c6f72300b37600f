/*
 * Shows a short countdown screen with a cover image, a formatted title, two option icons and a
 * progress bar that fills over eight seconds. newInstance packs the movie id, cover, title, source
 * and type into the arguments, and onViewCreated reads them back before it calls initView and then
 * initCountDownTimer. When the timer finishes it posts PlayerStateEvent(3) on RxBus. Tapping the
 * left or right option posts PlayerStateEvent(1) or (2), fills the bar and cancels the timer.
 * onDestroy cancels any running timer.
 */
package com.priladex.plus.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.priladex.plus.R;
import com.priladex.plus.base.BaseEventFragment;
import com.priladex.plus.data.event.PlaybackEvent;
import com.priladex.plus.data.event.PlayerStateEvent;
import com.priladex.plus.ui.widget.IconImageView;
import com.priladex.plus.util.AppUtils2;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.StringFormatter;
import com.priladex.plus.util.StringResolver;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CountdownFragment extends BaseEventFragment
{

    /**
     * Created and started in initCountDownTimer, and cancelled by setProgressBarValue and
     * onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * These are the argument keys. newInstance writes each value under one of them and
     * onViewCreated reads it back with the same key.
     */
    public static String SEASON_TITLE = StringResolver.decode(new byte[]{},
            new byte[]{});
    public static String MOVID = StringResolver.decode(new byte[]{}, new byte[]{});
    public static String SOURCE = StringResolver.decode(new byte[]{}, new byte[]{});
    public static String COVER = StringResolver.decode(new byte[]{}, new byte[]{});
    public static String TYPE = StringResolver.decode(new byte[]{},
            new byte[]{});

    @BindView(R.id.dilL) IconImageView coverImageView;
    @BindView(R.id.dpSX) IconImageView leftOptionView;
    @BindView(R.id.dfKi) IconImageView rightOptionView;
    @BindView(R.id.dauH) TextView seasonTitleText;
    @BindView(R.id.dmbz) ProgressBar progressBar;
    private String mCover;
    private String season_title;
    private int mType;
    private String movid;
    private int mSource;

    private void initCountDownTimer()
    {
        progressBar.setMax(160);
        // 8 seconds in 50 ms steps gives the 160 progress units
        countDownTimer = new CountDownTimer(8000, 50)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Integer division turns the time left into elapsed steps. For example, 4000 ms
                // left gives 4000/50 = 80, and 160 - 80 = 80, which is half the bar.
                int progress = (int) (160 - millisUntilFinished / 50);
                progressBar.setProgress(progress);
            }

            @Override
            public void onFinish()
            {
                // Posts state 3 only when the full eight seconds run out without a click stopping
                // the timer.
                RxBus.getInstance().post(new PlayerStateEvent(3));
                setProgressBarValue();
            }
        };
        if (countDownTimer != null)
        {
            countDownTimer.start();
        }
    }

    private void initView()
    {
        leftOptionView.setMyImageDrawable(566);
        rightOptionView.setMyImageDrawable(586);

        ImageLoader2.loadImage(getActivity(), coverImageView, mCover);
        String text1 = StringResolver.getInstance().getString(1439);

        seasonTitleText.setText(StringFormatter.format(text1, season_title));

        AppUtils2.expandTouchArea(leftOptionView, 10);
        AppUtils2.expandTouchArea(rightOptionView, 10);
    }

    /**
     * Use this factory so that getArguments() is non-null in onViewCreated, which reads it without
     * a null check.
     */
    public static CountdownFragment newInstance(String movid, String cover, String season_title, int source, int type)
    {
        Bundle args = new Bundle();
        CountdownFragment fragment = new CountdownFragment();
        args.putString(SEASON_TITLE, season_title);
        args.putString(MOVID, movid);
        args.putInt(SOURCE, source);
        args.putString(COVER, cover);
        args.putInt(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the bar as complete. Cancelling the timer also stops onFinish, so a click made during
     * the countdown does not post state 3 as well.
     */
    private void setProgressBarValue()
    {
        progressBar.setProgress(160);
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    @OnClick({ R.id.dpSX,  R.id.dfKi, R.id.dgKN})
    public void onOptionClick(View view)
    {
        // Each case swaps the two icon images to mark the chosen side, posts that side's state (1
        // for left, 2 for right), then ends the countdown.
        switch (view.getId())
        {
            case R.id.dpSX:
                leftOptionView.setMyImageDrawable(577);
                rightOptionView.setMyImageDrawable(586);
                RxBus.getInstance().post(new PlayerStateEvent(1));
                setProgressBarValue();
                break;
            case R.id.dfKi:
                leftOptionView.setMyImageDrawable(566);
                rightOptionView.setMyImageDrawable(590);
                RxBus.getInstance().post(new PlayerStateEvent(2));
                setProgressBarValue();
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops further onTick and onFinish callbacks, so none of them touch the progress bar or
        // post an event after the fragment is destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        season_title = getArguments().getString(SEASON_TITLE);
        movid = getArguments().getString(MOVID);
        mCover = getArguments().getString(COVER);
        // Source and type default to 0 when their keys are absent.
        mSource = getArguments().getInt(SOURCE, 0);
        mType = getArguments().getInt(TYPE, 0);
        // initView runs first because the timer's ticks write into the progress bar that the
        // binding has already attached.
        if (isAdded())
        {
            initView();
            initCountDownTimer();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.p16honore_container;
    }

    @Override
    protected void lazyLoad()
    {

    }

    @Override
    protected void setViewText()
    {

    }

    @Override
    public Subscription subscribeEvents()
    {
        // RxBus events are delivered on the main thread. The returned Subscription is how delivery
        // is stopped later.
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>()
                {
                    @Override
                    public void call(Object o)
                    {
                        if (o != null)
                        {
                            if (o instanceof PlaybackEvent)
                            {
                                PlaybackEvent event = (PlaybackEvent) o;
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }
}
