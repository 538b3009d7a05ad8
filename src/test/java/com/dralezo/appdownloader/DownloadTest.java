/*
 * Drives the Download page end to end against the mock servers: package-name checks, the saved
 * country and name, the written file and install intent, failures, cancelling and pasting. A
 * download runs from lookup to link to service job to file. The tests watch toasts,
 * Msgbox.progress, files under external storage and started activities to see where it stopped.
 */
package com.dralezo.appdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppTest {
	File download(String name, int button) {
		activity._txttukhoa.setText(name);
		// Armed before the click because the "Install it??" question appears only after the
		// download ends, while the test is waiting in await.
		answer(d -> ((AlertDialog) d).getButton(button).performClick());
		activity._cmdtai.getObject().performClick();
		assertTrue(Msgbox.progress.isShowing());
		// Assumes the folder was saved as Download/apks earlier in the test.
		File apk = new File(Common.File.getDirRootExternal() + "/Download/apks", name + ".apk");
		await(() -> apk.length() == 300000); // written by dd_complete, which returns once the question is answered
		return apk;
	}

	@Test
	public void downloadsByPackageNameAndOffersToInstall() throws Exception {
		start();
		// Both names are rejected before any request: they raise a toast and no progress dialog.
		for (String wrong : new String[] {"", "notes"}) {
			activity._txttukhoa.setText(wrong);
			activity._cmdtai.getObject().performClick();
			assertEquals("Please check package name apk again", ShadowToast.getTextOfLatestToast());
			assertNull(Msgbox.progress);
		}
		activity._txtthumuc.setText("Download/apks");
		activity._cmdluu.getObject().performClick();
		// Index 2 is what the later quocgia check expects back as "2".
		activity._spnquocgia.getObject().setSelection(2);
		File apk = download("com.example.notes", AlertDialog.BUTTON_POSITIVE);
		assertEquals("2", statemanager._getsetting(null, "quocgia"));
		assertEquals("com.example.notes", statemanager._getsetting(null, "tengoi"));
		assertArrayEquals(apk("com.example.notes.apk", 300000), Files.readAllBytes(apk.toPath()));
		assertEquals(100, activity._progressbar1.getObject().getProgress());
		// 300000 / 1024 is 292.97, which the label shows rounded as 293KB.
		assertEquals("293KB / 293KB", activity._label3.getText());
		Intent install = nextActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.parse("file://" + apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());

		// The neutral button declines the install, so no activity starts.
		File chess = download("org.sample.chess", AlertDialog.BUTTON_NEUTRAL);
		assertArrayEquals(apk("org.sample.chess.apk", 300000), Files.readAllBytes(chess.toPath()));
		assertNull(nextActivity());
	}

	@Test
	public void failedLookupOrDownloadShowsAnError() throws Exception {
		start();
		// Armed once, up front. The failures show toasts, not dialogs, so the first dialog the
		// watcher sees is the good download's question.
		BooleanSupplier asked = answer(d -> ((AlertDialog) d).getButton(AlertDialog.BUTTON_NEUTRAL).performClick());
		// Order matters. missing and unknown never reach the download service, so its processBA
		// stays null until com.example.gone, whose link is found but answers 404.
		for (String name : new String[] {"com.example.missing", "com.example.unknown", "com.example.gone"}) {
			ShadowToast.reset();
			activity._txttukhoa.setText(name);
			activity._cmdtai.getObject().performClick();
			await(() -> "Error to download apk, check package name again or app is not avaiable.....".equals(ShadowToast.getTextOfLatestToast()));
			assertNull(Msgbox.progress);
			assertFalse(new File(Common.File.getDirRootExternal() + "/" + activity._txtthumuc.getText(), name + ".apk").exists());
			assertEquals(name.equals("com.example.gone"), downloadservice_moi.processBA != null); // only a found link is handed on
		}
		activity._txttukhoa.setText("com.example.notes");
		activity._cmdtai.getObject().performClick();
		await(asked); // the first "Install it??" is the good apk's
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		start();
		activity._txttukhoa.setText("com.example.big");
		activity._cmdtai.getObject().performClick();
		// The throttled 4 MiB body guarantees the download is still running here.
		await(() -> activity._progressbar1.getObject().getProgress() > 0);
		main._huytai("http://dl.example/com.example.big.apk");
		await(() -> downloadservice_moi._jobs.isEmpty());
		// Once the map is empty the label must stop changing; a second of looper time would reveal
		// any late progress.
		String label = activity._label3.getText();
		long later = System.currentTimeMillis() + 1000;
		await(() -> System.currentTimeMillis() > later);
		assertEquals(label, activity._label3.getText());
		assertFalse(new File(Common.File.getDirRootExternal(), "com.example.big.apk").exists());
		// The latest dialog is still the progress dialog, so no install question appeared.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog); // no "Install it??"
	}

	@Test
	public void pastesThePackageNameOfAStoreLink() throws Exception {
		start();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		String[][] cases = {{"https://play.google.com/store/apps/details?id=com.example.notes", "com.example.notes"},
				{"http://play.google.com/store/apps/details?id=org.sample.chess", "org.sample.chess"}, {"com.example.plain", "com.example.plain"}};
		for (String[] c : cases) {
			// Store links are cut down to their id parameter; plain text is taken as is.
			clipboard.setPrimaryClip(ClipData.newPlainText("", c[0]));
			activity._cmdpaste.getObject().performClick();
			assertEquals(c[1], activity._txttukhoa.getText());
		}
		// With an empty clipboard the field keeps its last value.
		clipboard.clearPrimaryClip();
		activity._cmdpaste.getObject().performClick();
		assertEquals("com.example.plain", activity._txttukhoa.getText());
	}

	@Test
	public void chosenCountryIsSavedAndSelectedAgain() throws Exception {
		start();
		activity._spnquocgia.getObject().setSelection(3);
		// The selection is stored in settings right away, without any save button.
		await(() -> "3".equals(statemanager._settings.getProperty("quocgia")));
		// _settings is reset here, so the restored index must come from the file.
		firstStart();
		start();
		assertEquals(3, activity._spnquocgia.getSelectedIndex());
	}
}
