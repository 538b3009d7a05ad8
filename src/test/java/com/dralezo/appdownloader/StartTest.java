/*
 * Runs the app through a first launch and a relaunch, then checks how the designer script places
 * the main views. The first test checks the tabs, help label, drawer items, country spinner and
 * bottom banner, and waits for the promo text. It then saves four settings, starts a new process
 * over the same files and expects the download page to be filled from them. The second test
 * compares view edges in pixels and allows one pixel for rounding.
 */
package com.dralezo.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;
import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void firstStartShowsHelpThenNextStartShowsDownload() throws Exception {
		start();
		View root = activity.getWindow().getDecorView();
		for (String tab : new String[] {"Download", "Search", "Settings", "Help"})
			assertNotNull(tab, withText(activity._tablayout.getObject(), tab));
		assertTrue(activity.findViewById(activity.getResources().getIdentifier("lbhuongdan", "id", activity.getPackageName())).isShown());
		assertEquals("111", statemanager._getsetting(null, "landau"));
		Spinner countries = activity._spnquocgia.getObject();
		// The spinner holds one entry per line of the tenquocgia.txt asset, so the expected count
		// follows that file.
		assertEquals(Common.File.ReadList(Common.File.getDirAssets(), "tenquocgia.txt").size(), countries.getCount());
		// A first start selects index 5; the relaunch below expects index 2, from the saved
		// quocgia setting.
		assertEquals(5, countries.getSelectedItemPosition());
		assertEquals("Ready...", activity._label3.getText());
		assertFalse(activity._navdrawer.IsDrawerOpen());
		for (String item : new String[] {"Home", "Download", "Search", "Settings", "Help", "Rate it"})
			assertNotNull(item, withText(root, item, android.widget.CheckedTextView.class));
		assertNotNull(withText(root, "Download apk files by package name")); // the header layout
		// The banner is the activity's last child, and a height of 50 dip with its bottom at the
		// activity's height means it sits flush against the bottom edge.
		View banner = activity._activity.getObject().getChildAt(activity._activity.getObject().getChildCount() - 1);
		assertEquals(Common.DipToCurrent(50), banner.getHeight());
		assertEquals(activity._activity.getObject().getHeight(), banner.getBottom());
		await(() -> main._chuoiquangba.equals(PROMO));

		statemanager._setsetting(null, "quocgia", "2");
		statemanager._setsetting(null, "tengoi", "com.example.notes");
		statemanager._setsetting(null, "thumuc", "apks");
		statemanager._setsetting(null, "timkiem", "notes");
		// Saving must come before firstStart, because the new process reads its settings back from
		// the files; without it the checks after start() would fail.
		statemanager._savesettings(main.processBA);
		firstStart(); // a new process over the same files
		start();
		assertTrue(activity._txttukhoa.getObject().isShown());
		assertEquals(2, activity._spnquocgia.getSelectedIndex());
		assertEquals("com.example.notes", activity._txttukhoa.getText());
		assertEquals("apks", activity._txtthumuc.getText());
		assertEquals("notes", activity._txttimkiem.getText());
	}

	@Test
	public void designerScriptsPlaceTheViews() {
		start();
		float scale = activity.getResources().getDisplayMetrics().density;
		int width = activity._activity.getObject().getWidth(), height = activity._activity.getObject().getHeight();
		ViewWrapper<?> field = activity._txttukhoa, paste = activity._cmdpaste;
		assertEquals((int) (5 * scale), field.getLeft());
		assertEquals(paste.getLeft(), field.getLeft() + field.getWidth(), 1); // 600 wide for 720, scale 2, a 100-wide button
		assertEquals(width - 5 * scale, paste.getLeft() + paste.getWidth(), 1);
		ViewWrapper<?> tabs = activity._tablayout, pager = activity._vp;
		// The toolbar, tabs and pager stack without gaps, and the pager ends at the activity's
		// bottom.
		assertEquals(activity._toolbar.getTop() + activity._toolbar.getHeight(), tabs.getTop());
		assertEquals(tabs.getTop() + tabs.getHeight(), pager.getTop());
		assertEquals(height, pager.getTop() + pager.getHeight());
	}
}
