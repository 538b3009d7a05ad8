// Stand-in for the AppCompat library's AppCompatBase: theme attributes by name.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	public int GetThemeAttribute(BA ba, String name) {
		TypedValue value = new TypedValue();
		ba.context.getTheme().resolveAttribute(ba.context.getResources().getIdentifier(name, "attr", "android"), value, true);
		return value.data;
	}
}
