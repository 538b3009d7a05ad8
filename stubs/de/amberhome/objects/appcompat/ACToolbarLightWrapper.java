// Stand-in for the AppCompat library's toolbar: raises <event>_navigationitemclick.
package de.amberhome.objects.appcompat;

import android.widget.Toolbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	public void InitMenuListener() {
		getObject().setNavigationOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "_navigationitemclick"));
	}
}
