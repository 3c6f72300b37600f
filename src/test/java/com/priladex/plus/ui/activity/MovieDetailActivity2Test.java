package com.priladex.plus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priladex.plus.R;
import com.priladex.plus.data.bean.PlayRecord;
import com.priladex.plus.database.ApiClientHolder;
import com.priladex.plus.dservice.mservice.DownloadManager3;
import com.priladex.plus.network.StubApi;
import com.priladex.plus.util.IntentLauncher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import retrofit2.Retrofit;

/**
 * The movie detail page: it asks the server for the movie it was opened with and shows what comes back; closing it keeps
 * how far the movie was watched.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivity2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StubApi server;

    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
        // The next user builds its own client.
        StubApi.forgetClient();
    }

    /**
     * A new Retrofit client for this server (the client keeps the host it was built with) that answers on the main
     * thread, as Retrofit does on a device (on the plain JVM it answers on its own thread).
     */
    private static void answerOnTheMainThread() throws Exception {
        Constructor<ApiClientHolder> create = ApiClientHolder.class.getDeclaredConstructor();
        create.setAccessible(true);
        ApiClientHolder holder = create.newInstance();
        Field builder = ApiClientHolder.class.getDeclaredField("retrofitBuilder");
        builder.setAccessible(true);
        Handler main = new Handler(Looper.getMainLooper());
        ((Retrofit.Builder) builder.get(holder)).callbackExecutor(main::post);
        Method service = ApiClientHolder.class.getDeclaredMethod("getApiService");
        service.setAccessible(true);
        Field instance = ApiClientHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, service.invoke(holder));
    }

    /** Opens the detail of movie 55 as the app does and waits until the server's detail is shown. */
    private ActivityController<MovieDetailActivity2> openShown() throws Exception {
        server = new StubApi(folder.getRoot(), "default={\"status\":200,\"data\":{\"id\":\"55\",\"title\":\"Night\",\"description\":\"A long night.\","
                + "\"pub_date\":\"2020\",\"tags\":\"Drama\",\"source_link\":\"\"}}");
        answerOnTheMainThread();

        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IntentLauncher.openPlayer(from, "Night", "55");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<MovieDetailActivity2> controller = Robolectric.buildActivity(MovieDetailActivity2.class, intent).setup();
        TextView description = controller.get().findViewById(R.id.dCTb);
        StubApi.await(() -> description.getVisibility() == View.VISIBLE);
        return controller;
    }

    @Test
    public void theDetailComesFromTheServerAndIsShown() throws Exception {
        ActivityController<MovieDetailActivity2> controller = openShown();
        TextView description = controller.get().findViewById(R.id.dCTb);

        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("A long night.", description.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void closingThePageKeepsHowFarTheMovieWasWatched() throws Exception {
        ActivityController<MovieDetailActivity2> controller = openShown();
        // where the player's position updates leave the bar
        SeekBar bar = controller.get().findViewById(R.id.dEGQ);
        bar.setMax(5400);
        bar.setProgress(1200);

        controller.pause().stop().destroy();
        StubApi.await(() -> DownloadManager3.getInstance().getPlayRecord("55") != null);

        PlayRecord record = DownloadManager3.getInstance().getPlayRecord("55");
        assertEquals(1200, record.playProgress);
        assertEquals(5400, record.totalPlayProgress);
    }
}
