/*
 * Checks the Search page's WebView: the keyword check, the results URL built from the keyword, the
 * page clean-up once loading ends, and app links handed to the Download page. engine returns the
 * WebViewClient that main set, so tests can call its callbacks directly.
 */
package com.dralezo.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.Msgbox;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {
	WebView web;

	void search(String keyword) {
		activity._txttimkiem.setText(keyword);
		activity._cmdtim.getObject().performClick();
	}

	WebViewClient engine() {
		return shadowOf(web).getWebViewClient();
	}

	@Test
	public void searchLoadsTheResultsAndKeepsTheKeyword() throws Exception {
		web = start()._webview1.getObject();
		// A blank keyword is rejected with a toast and nothing loads.
		search(" ");
		assertEquals("Please enter keyword app to search", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(web).getLastLoadedUrl());
		search("notes");
		assertTrue(Msgbox.progress.isShowing());
		// The first search installs the JavaScript interface and the chrome client.
		assertNotNull(shadowOf(web).getJavascriptInterface("b4a"));
		assertNotNull(shadowOf(web).getWebChromeClient());
		assertEquals("https://www.appbrain.com/search?q=notes&src=home&sort=relevancy", shadowOf(web).getLastLoadedUrl());
		search("chess");
		assertEquals("https://www.appbrain.com/search?q=chess&src=home&sort=relevancy", shadowOf(web).getLastLoadedUrl());
		// The keyword is saved, so a fresh start shows the last one.
		firstStart();
		assertEquals("chess", start()._txttimkiem.getText());
	}

	@Test
	public void finishedPageIsCleanedUpAndShown() {
		web = start()._webview1.getObject();
		search("notes");
		// The view is hidden first to show that finishing the page makes it visible again.
		activity._webview1.setVisible(false);
		android.app.Dialog progress = Msgbox.progress;
		engine().onPageFinished(web, "https://www.appbrain.com/search?q=notes&src=home&sort=relevancy");
		assertFalse(progress.isShowing());
		// This script hides the second element with that class.
		assertEquals("document.getElementsByClassName('topmargin-m alert alert-info')[1].style.display = 'none';", shadowOf(web).getLastEvaluatedJavascript());
		assertTrue(web.getVisibility() == android.view.View.VISIBLE);
	}

	@Test
	public void appLinkFillsInThePackageName() {
		web = start()._webview1.getObject();
		// Other pages on the same site load normally. App links, with the package as the last path
		// segment, are caught and fill the download field.
		assertFalse(engine().shouldOverrideUrlLoading(web, "http://www.appbrain.com/search?q=chess&page=2"));
		assertTrue(engine().shouldOverrideUrlLoading(web, "http://www.appbrain.com/app/notes-free/com.example.notes"));
		assertEquals("com.example.notes", activity._txttukhoa.getText());
		assertTrue(activity._txttukhoa.getObject().isShown());
	}
}
