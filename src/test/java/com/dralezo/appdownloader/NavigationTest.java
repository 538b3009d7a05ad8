/*
 * Checks the drawer, tabs, rate dialog and back key of main. item finds a drawer entry as a
 * CheckedTextView by its title, button finds a dialog's button by its text, and back sends a back
 * key-down straight to the activity. Dialogs are answered through answer, armed before the action
 * that shows them.
 */
package com.dralezo.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NavigationTest extends AppTest {
	static final String[] PAGES = {"Download", "Search", "Settings", "Help"};

	View item(String title) {
		return withText(activity.getWindow().getDecorView(), title, CheckedTextView.class);
	}

	static View button(Dialog d, String text) {
		return withText(d.getWindow().getDecorView(), text);
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void toolbarButtonOpensAndClosesTheDrawer() {
		Toolbar toolbar = start()._toolbar.getObject();
		View navigation = null;
		// The navigation icon is the toolbar's ImageButton child.
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				navigation = toolbar.getChildAt(i);
		navigation.performClick();
		assertTrue(activity._navdrawer.IsDrawerOpen());
		assertTrue(item("Home").isShown());
		navigation.performClick();
		assertFalse(activity._navdrawer.IsDrawerOpen());
	}

	@Test
	public void drawerItemsShowPagesAndTheRateDialog() {
		start();
		for (int page = 0; page < 4; page++) {
			activity._navdrawer.OpenDrawer();
			item(PAGES[page]).performClick();
			assertTrue(activity._pc.pages.get(page).isShown());
			assertTrue(((CheckedTextView) item(PAGES[page])).isChecked());
			// The (page + 1) % 4 wrap checks Help against Download on the last round, so only one
			// entry is checked at a time.
			assertFalse(((CheckedTextView) item(PAGES[(page + 1) % 4])).isChecked());
			assertFalse(activity._navdrawer.IsDrawerOpen());
		}
		activity._navdrawer.OpenDrawer();
		// Home leaves the last shown page, index 3, in place and only closes the drawer.
		item("Home").performClick();
		assertTrue(activity._pc.pages.get(3).isShown());
		assertFalse(activity._navdrawer.IsDrawerOpen());
		activity._navdrawer.OpenDrawer();
		BooleanSupplier rated = answer(d -> button(d, "Cancel").performClick());
		item("Rate it").performClick();
		assertTrue(rated.getAsBoolean());
		assertNull(nextActivity()); // Cancel opens no store page
	}

	@Test
	public void tabsShowTheirPageAndFollowThePager() {
		start();
		withText(activity._tablayout.getObject(), "Settings").performClick();
		assertTrue(activity._pc.pages.get(2).isShown());
		assertTrue(withText(activity._tablayout.getObject(), "Settings").isSelected());
		activity._navdrawer.OpenDrawer();
		item("Search").performClick();
		assertTrue(withText(activity._tablayout.getObject(), "Search").isSelected());
		assertFalse(withText(activity._tablayout.getObject(), "Settings").isSelected());
	}

	@Test
	public void rateDialogOpensTheStoreByRating() throws Exception {
		start();
		// The promo text from the HTTP server must be loaded before the cases overwrite it.
		await(() -> main._chuoiquangba.equals(PROMO));
		// Each row holds a rating, a promo text and the expected intent data. Rating 4 opens the
		// app's own store entry, 2 opens the promo link, and 3 with no promo text opens the
		// publisher search.
		Object[][] cases = {{4f, PROMO, "market://details?id=com.dralezo.appdownloader"}, {2f, PROMO, PROMO},
				{3f, "", "market://search?q=pub:Example+Publisher"}};
		for (Object[] c : cases) {
			main._chuoiquangba = (String) c[1];
			answer(d -> {
				// 0xFFFFFFFF is opaque white.
				assertEquals(0xFFFFFFFF, ((TextView) button(d, "Cancel")).getCurrentTextColor());
				assertTrue(activity._ratingbar1.getObject().isShown());
				d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				assertTrue(d.isShowing()); // _cd1_backkeypressed keeps it open
				activity._ratingbar1.getObject().setRating((Float) c[0]);
				button(d, "Rate it").performClick();
			});
			// The answer set up above rates and presses Rate it, so the store intent is queued by
			// the time this returns.
			main._hienformrate();
			assertEquals(c[2], nextActivity().getDataString());
		}
	}

	@Test
	public void backKeyClosesTheDrawerOrAsksBeforeExit() throws Exception {
		start()._navdrawer.OpenDrawer();
		// With the drawer open, back only closes it: no exit question appears and the activity
		// does not finish.
		back();
		await(() -> !activity._navdrawer.IsDrawerOpen());
		assertNull(ShadowDialog.getLatestDialog());
		assertFalse(activity.isFinishing());
		// Each button answers the exit question on a fresh start.
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
			firstStart();
			start();
			await(() -> main._chuoiquangba.equals(PROMO));
			BooleanSupplier answered = answer(d -> {
				if (button == AlertDialog.BUTTON_NEUTRAL) // "Rate it"
					answer(rate -> button(rate, "Cancel").performClick());
				((AlertDialog) d).getButton(button).performClick();
			});
			back();
			await(answered);
			// Only the positive button opens an activity, with the promo link as its data; the
			// others open none.
			assertEquals(button == AlertDialog.BUTTON_POSITIVE ? PROMO : null, button == AlertDialog.BUTTON_POSITIVE ? nextActivity().getDataString() : nextActivity());
			// After Rate it, the latest dialog is the rate dialog, which is not an AlertDialog.
			assertEquals(button == AlertDialog.BUTTON_NEUTRAL, !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
			// Every answer ends the activity.
			assertTrue(activity.isFinishing());
		}
	}
}
