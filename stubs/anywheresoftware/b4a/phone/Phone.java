// Stand-in for the B4A Phone library's Phone object.
package anywheresoftware.b4a.phone;

import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	/** The secure setting, or "" when it is unset. */
	public String GetSettings(String name) {
		String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
		return value == null ? "" : value;
	}
}
