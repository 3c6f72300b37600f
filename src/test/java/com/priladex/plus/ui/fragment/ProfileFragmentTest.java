/*
 * Drives the settings and profile pages through FragmentHostActivity, which open() starts on the
 * page named by a SettingsPage value. Each test clicks a view and runs the main looper so that the
 * resulting dialog shows. It then clicks a button in the latest dialog and checks the outcome: a
 * saved user is signed out and the sign-out view hidden, the cache directory is emptied down to
 * its subfolders, or the avatar's photo choice starts a pick intent only while the read-storage
 * permission is held.
 */
package com.priladex.plus.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import com.priladex.plus.R;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.activity.FragmentHostActivity;
import com.priladex.plus.ui.activity.SettingsPage;
import com.priladex.plus.ui.dialogs.ConfirmDialog6;
import com.priladex.plus.ui.dialogs.TwoChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebounceReset;

/** The settings page (ProfileFragment): signing out through its confirm dialog; clearing the cache. The profile page's avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void confirmingSignOutForgetsTheUser() throws Exception {
        DebounceReset.reset();
        LoginResponse login = new LoginResponse();
        login.data = new LoginResponse.DataBean();
        login.data.uid = "u42";
        UserInfo user = new UserInfo();
        user.uid = "u42";
        user.user_name = "Ann";
        // The user is saved before open(), so the page is built in its signed-in state, which the
        // VISIBLE check below needs.
        UserManager.saveUser(login, user);
        FragmentHostActivity activity = open();
        View signOut = activity.findViewById(R.id.dDCk);
        assertEquals(View.VISIBLE, signOut.getVisibility());

        signOut.performClick();
        // Runs the work the click queued on the main looper, so the confirm dialog is showing
        // before ShadowDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog itself is the failure message, so a dialog of the wrong type shows which one
        // appeared.
        assertTrue(String.valueOf(dialog), dialog instanceof ConfirmDialog6);
        dialog.findViewById(R.id.dHli).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Sign-out is checked three ways: the login state, a token that is now empty, and the
        // user_info entry gone from the user_account preferences.
        assertFalse(UserManager.isLoggedIn());
        assertEquals("", UserManager.getToken());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("user_account", Context.MODE_PRIVATE)
                .getString("user_info", null));
        assertEquals(View.GONE, signOut.getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearingTheCacheDeletesItsFiles() throws Exception {
        DebounceReset.reset();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // One file sits in a subfolder and one at the top, so an empty listing shows that folders
        // are removed and not only top-level files.
        new File(cache, "video").mkdirs();
        Files.write(new File(cache, "video/part.exo").toPath(), new byte[]{1});
        Files.write(new File(cache, "top.tmp").toPath(), new byte[]{1});
        FragmentHostActivity activity = open();

        activity.findViewById(R.id.dbLh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No idle follows this click, so the deletion has to finish within the click itself for
        // the empty listing to hold.
        ShadowDialog.getLatestDialog().findViewById(R.id.dpqk).performClick();

        assertEquals(0, cache.list().length);
    }

    @Test
    public void tappingTheAvatarOffersThePhotoPickers() throws Exception {
        DebounceReset.reset();
        // With the permission already granted, the dmYE choice is expected to start an ACTION_PICK
        // intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentHostActivity activity = open(SettingsPage.PROFILE);

        activity.findViewById(R.id.dRCE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(choice), choice instanceof TwoChoiceDialog);
        choice.findViewById(R.id.dmYE).performClick();

        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aDeniedPhotoPermissionStartsNoPicker() throws Exception {
        DebounceReset.reset();
        FragmentHostActivity activity = open(SettingsPage.PROFILE);

        activity.findViewById(R.id.dRCE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dmYE).performClick();
        // Nothing is granted in this test, so the permission result is delivered by hand, with
        // every named permission denied under RC_TAKE_PHOTO.
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        activity.onRequestPermissionsResult(PersonalInfoFragment.RC_TAKE_PHOTO, asked, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // Drains every intent the activity started, so a picker started at any point in the flow
        // fails the test.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_PICK, started.getAction());
        }
    }

    private static FragmentHostActivity open() {
        return open(SettingsPage.SETTING);
    }

    private static FragmentHostActivity open(SettingsPage page) {
        // The value of page under BUNDLE_KEY_PAGE picks what the host shows. setup() takes the
        // activity through create, start and resume, and the idle then runs whatever those steps
        // posted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, page.getValue());
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
