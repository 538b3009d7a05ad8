// Stand-in for the WebViewExtras library: a JavaScript interface, a WebChromeClient and running scripts.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
	/** The page's scripts here call no sub, so the interface offers none. */
	public void addJavascriptInterface(BA ba, WebView webView, String name) {
		webView.addJavascriptInterface(new Object(), name);
	}

	/**
	 * The BA and eventName are ignored and a plain WebChromeClient is set, so no events are raised
	 * under that name, unlike the library.
	 */
	public void addWebChromeClient(BA ba, WebView webView, String eventName) {
		webView.setWebChromeClient(new WebChromeClient());
	}

	public void executeJavascript(WebView webView, String javascript) {
		webView.evaluateJavascript(javascript, null);
	}
}
