/*
 * Checks the Settings page and the start-up checks: the saved folder, opening that folder in a
 * file explorer, the unknown-sources prompt on resume and the storage permission request. Each
 * test starts main, then reads back what changed through the views, the started activities and the
 * last dialog.
 */
package com.dralezo.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {
	@Test
	public void savedFolderComesBack() throws Exception {
		start()._txtthumuc.setText("Download/apks");
		activity._cmdluu.getObject().performClick();
		// _settings is reset, so the folder must come from the saved file.
		firstStart();
		assertEquals("Download/apks", start()._txtthumuc.getText());
	}

	@Test
	public void openFolderStartsAFileExplorerOrSaysThereIsNone() {
		start()._txtthumuc.setText("apks");
		activity._cmdopen.getObject().performClick();
		Intent open = nextActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The folder is relative to the external storage root.
		assertEquals(Uri.parse("file://" + Common.File.getDirRootExternal() + "/apks"), open.getData());
		assertEquals("*/*", open.getType());
		// From here on, startActivity fails unless an activity resolves the intent. None does, so
		// main shows its error dialog instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// This answer closes the error dialog; its title and message are checked afterwards.
		answer(d -> ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick());
		activity._cmdopen.getObject().performClick();
		assertEquals("Not found default file explorer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void resumeAsksToAllowUnknownSources() {
		// "1" means unknown sources are allowed, so the box is ticked and nothing is asked.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "install_non_market_apps", "1");
		start();
		assertTrue(activity._chkun.getObject().isChecked());
		assertNull(ShadowDialog.getLatestDialog());
		Settings.Secure.putString(activity.getContentResolver(), "install_non_market_apps", "0");
		for (int button : new int[] {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE}) {
			BooleanSupplier answered = answer(d -> ((AlertDialog) d).getButton(button).performClick());
			// Each pause and resume asks again while the setting is "0".
			controller.pause().resume();
			await(answered);
			assertFalse(activity._chkun.getObject().isChecked());
			assertEquals("Turn on Unknow Source option", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		}
		// Only the positive button opened the security settings; the neutral one opened nothing.
		assertEquals("android.settings.SECURITY_SETTINGS", nextActivity().getAction());
		assertNull(nextActivity());
	}

	@Test
	public void asksForStorageWhenNotGranted() throws Exception {
		start();
		assertEquals(RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
		// A grant result of 0 is PackageManager.PERMISSION_GRANTED.
		activity.onRequestPermissionsResult(1, new String[] {RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE}, new int[] {0});
		await(() -> true); // activity_permissionresult takes the answer
		// The grant persists across firstStart, so the second start finds the permission already
		// held.
		firstStart();
		assertNull(shadowOf(start()).getLastRequestedPermission()); // raised at once instead
	}
}
