// Stand-in for the WebViewExtras library: a JavaScript interface, a WebChromeClient and running scripts.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewExtras {
	/** Lets the page's scripts call a sub of the module: b4a.CallSub(name). */
	public void addJavascriptInterface(final BA ba, WebView webView, String name) {
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public String CallSub(String sub) {
				return String.valueOf(ba.raiseEvent(null, sub));
			}
		}, name);
	}

	public void addWebChromeClient(BA ba, WebView webView, String eventName) {
		webView.setWebChromeClient(new WebChromeClient());
	}

	public void executeJavascript(WebView webView, String javascript) {
		webView.evaluateJavascript(javascript, null);
	}
}
