// Plain stand-in for the AdMob library: a blank banner view; no ad is ever loaded or ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		// adUnitId and adSize are ignored, while AdMob's wrapper builds an AdView from them.
		setObject(new View(ba.context));
		getObject().setBackgroundColor(0xFFE0E0E0);
		innerInitialize(ba, eventName, true);
	}

	public void LoadAd() {
	}

	public static class InterstitialAdWrapper {
		public void Initialize(BA ba, String eventName, String adUnitId) {
		}

		public void LoadAd() {
		}

		public boolean getReady() {
			return false;
		}

		public void Show() {
		}
	}
}
