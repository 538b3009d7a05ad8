// Stand-in for the B4A runtime's PanelWrapper: a BALayout that layouts are loaded into.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
		innerInitialize(ba, eventName, true);
	}

	/** Loads the layout with this panel's size, or the activity's when it has none yet. */
	public void LoadLayout(String layoutFile, BA ba) {
		ViewGroup size = getObject().getWidth() > 0 ? getObject() : ba.vg;
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), size.getWidth(), size.getHeight());
	}
}
