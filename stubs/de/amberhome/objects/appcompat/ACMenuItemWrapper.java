// Stand-in for the AppCompat library's menu item: here one row of the navigation drawer.
package de.amberhome.objects.appcompat;

import android.graphics.Color;
import android.widget.CheckedTextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<CheckedTextView> {
	public String getTitle() {
		return getObject().getText().toString();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
		getObject().setBackgroundColor(checked ? 0xFFDDDDDD : Color.TRANSPARENT);
	}
}
