/*
 * Follows push data along four paths. In the first, the messaging service is reached through its
 * manifest entry and posts a notification, whose inflated content view starts HomeActivity with
 * the message when it is tapped. In the second, HomeActivity opened with push extras routes them
 * to the screen for the flag. In the third, NotificationHelper turns a bundle into a MessageBean
 * and posts it under the bundle's feedback id, or under an id it supplies when that id is missing.
 * In the fourth, NotificationClickReceiver starts a screen chosen by its operation extra. Started
 * screens are read back from the Robolectric shadows.
 */
package com.priladex.plus.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.priladex.plus.R;
import com.priladex.plus.base.App;
import com.priladex.plus.data.bean.MessageBean;
import com.priladex.plus.receiver.FlagCodes;
import com.priladex.plus.ui.activity.FragmentContainerActivity;
import com.priladex.plus.ui.activity.HomeActivity;
import com.priladex.plus.mvc.activity.LoginActivity;
import com.priladex.plus.ui.activity.NoticeListActivity2;
import com.priladex.plus.util.FlagRouter;
import com.priladex.plus.util.TextConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Push messages: the messaging service posts a message as a notification whose tap opens the home screen with it; a
 * push's data opens the home screen, which routes it to the screen its flag names; the helper turns
 * a push's data into its message and posts it as a notification; the notification receiver opens what its
 * operation asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every push carries the same job id, mid, movie name, show name, episode and ctype, so the
     * expected titles below can be built from them. Only the flag and the optional feedback id
     * vary.
     */
    private static Bundle push(String flag, String fbId) {
        Bundle data = new Bundle();
        data.putString(FlagCodes.KEY_FLAG, flag);
        data.putString(FlagCodes.KEY_JOB_ID, "j1");
        data.putString(FlagCodes.KEY_MID, "m1");
        data.putString(FlagCodes.KEY_MNAME, "Movie");
        data.putString(FlagCodes.KEY_TT_NAME, "Show");
        data.putString(FlagCodes.KEY_TT_EPS, "E2");
        data.putString(FlagCodes.KEY_CTYPE, "6");
        if (fbId != null) {
            data.putString(FlagCodes.KEY_FB_ID, fbId);
        }
        return data;
    }

    @Test
    public void thePushDataThatOpensTheHomeScreenTakesItToTheNoticeList() {
        // The push keys go straight into the intent's extras, just as the home screen would
        // receive them when opened from a push.
        Intent intent = new Intent(app, HomeActivity.class).putExtras(push(FlagCodes.FLAG_NOTICE, null));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // contains rather than equals, since the home screen may start other screens besides the
        // notice list.
        assertTrue(opened(home).contains(NoticeListActivity2.class.getName()));
    }

    /** The screens an activity started. */
    private static List<String> opened(Activity activity) {
        List<String> screens = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so a second call only sees
        // screens started after the first. An intent with no component is recorded by its action
        // instead.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            screens.add(started.getComponent() == null ? String.valueOf(started.getAction()) : started.getComponent().getClassName());
        }
        return screens;
    }

    @Test
    public void aMessageHandedToTheServiceIsPostedAndItsTapOpensTheHomeScreenWithIt() {
        Bundle data = push(FlagCodes.FLAG_PLAY_MOVIE_8, "88");
        // Without KEY_CTYPE, the posted title is just the movie name in angle brackets: "Movie"
        // becomes "<Movie>".
        data.remove(FlagCodes.KEY_CTYPE);
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()).putExtras(data);
        // Checks that the messaging-event intent, limited to this package, resolves through the
        // manifest to PushMessagingService before the service is started with it.
        assertEquals(PushMessagingService.class.getName(), app.getPackageManager().resolveService(message, 0).serviceInfo.name);
        Robolectric.buildService(PushMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under 88, the feedback id the push carried.
        Notification posted = shadowOf(manager).getNotification(88);
        assertNotNull(posted);
        assertEquals("<Movie>", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // apply() inflates the notification's RemoteViews into a real view under a throwaway
        // FrameLayout, so its dJga area can be found and clicked like an ordinary view.
        View tapArea = posted.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.dJga);
        assertNotNull(tapArea.findViewById(R.id.dRwG));
        tapArea.performClick();
        // The start is read from the application, because the tap comes from the notification's
        // view and not from an activity.
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), tapped.getComponent().getClassName());
        // the helper puts the message under its hidden extra name (the stand-in decoders make it "")
        assertEquals("m1", ((MessageBean) tapped.getSerializableExtra(TextConstants.encodedString26)).getMid());
    }

    @Test
    public void aFeedbackFlagOpensTheFeedbackAnswerAndAnUnknownFlagNothing() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MessageBean feedback = NotificationHelper.getInstance(App.getContext()).parseBundleToPushMessage(push(FlagCodes.FLAG_FEEDBACK, "42"));
        FlagRouter.dispatchAction(screen, feedback);
        // A singleton list means the feedback flag started exactly one screen. It also empties the
        // queue for the next check.
        assertEquals(Collections.singletonList(FragmentContainerActivity.class.getName()), opened(screen));

        // After the drain above, an empty list means the unknown flag started nothing at all.
        FlagRouter.dispatchAction(screen, NotificationHelper.getInstance(App.getContext()).parseBundleToPushMessage(push("unknown", "43")));
        assertTrue(opened(screen).isEmpty());
    }

    @Test
    public void aPushIsPostedAsANotificationUnderItsFeedbackIdWithTheTextOfItsType() {
        NotificationHelper helper = NotificationHelper.getInstance(App.getContext());
        MessageBean message = helper.parseBundleToPushMessage(push(FlagCodes.FLAG_NOTICE, "77"));
        assertEquals(FlagCodes.FLAG_NOTICE, message.getFlag());
        assertEquals("j1", message.getJobid());

        // The title is the given prefix, then the show name in angle brackets, two spaces and the
        // episode: "New: " + "<Show>" + "  E2". The same text is also stored on the message.
        helper.showNotificationWithImage(message, "6", "New: ");
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(77);
        assertNotNull(posted);
        assertEquals("New: <Show>  E2", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New: <Show>  E2", message.getText());
    }

    @Test
    public void aPushWithoutAFeedbackIdIsPostedUnderAnIdOfItsOwn() {
        NotificationHelper helper = NotificationHelper.getInstance(App.getContext());
        MessageBean message = helper.parseBundleToPushMessage(push(FlagCodes.FLAG_NOTICE, null));

        helper.showPushWithImage(message);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no feedback id in the push, the message must now hold one that parses as an int,
        // and a notification must be posted under that number.
        assertNotNull(shadowOf(manager).getNotification(Integer.parseInt(message.getFb_Id())));
    }

    @Test
    public void theNotificationReceiverSendsASignedOutUserToSignIn() {
        // Operation 1002 is sent with no user saved, and it must start LoginActivity.
        Intent click = new Intent(NotificationConstants.ACTION).putExtra(NotificationConstants.EXTRA_OPERATION, 1002);

        new NotificationClickReceiver().onReceive(app, click);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
