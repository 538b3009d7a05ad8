// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into a panel, binds each
// view to the module's field of the same name and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Only position and size are scaled here, unlike B4A's AutoScaleAll, which also scales each
	 * view's text size.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * ((width + height) / BALayout.deviceScale / 800 - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * f));
			w.setTop((int) (w.getTop() * f));
			w.setWidth((int) (w.getWidth() * f));
			w.setHeight((int) (w.getHeight() * f));
		}
	}

	public static boolean isPortrait() {
		DisplayMetrics m = Common.metrics();
		return m.heightPixels >= m.widthPixels;
	}

	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		return Common.GetDeviceLayoutValues(null).getApproximateScreenSize();
	}

	/** Inflates the layout into parent and runs LS_<name>.LS_general with the given size. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) {
		name = name.toLowerCase(BA.cul).replace(".bal", "");
		Context c = ba.context;
		int first = parent.getChildCount();
		// Inflates the Android XML resource res/layout/<name>, unlike B4A, which reads the
		// designer's <name>.bal file from the assets.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(name, "layout", c.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		try {
			for (int i = first; i < parent.getChildCount(); i++) {
				View v = parent.getChildAt(i);
				String id = c.getResources().getResourceEntryName(v.getId());
				ViewWrapper w = null;
				Field f = null;
				try {
					f = ba.activity.getClass().getField("_" + id);
					w = (ViewWrapper) f.get(ba.activity);
				} catch (NoSuchFieldException e) {
					w = new ViewWrapper<View>();
				}
				if (w == null)
					f.set(ba.activity, w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance());
				w.setObject(v);
				w.innerInitialize(ba, id, true);
				views.put(id, new ViewWrapperAndAnchor(w));
			}
			LayoutBuilder.width = width;
			LayoutBuilder.height = height;
			Class.forName(ba.packageName + ".designerscripts.LS_" + name)
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
					.invoke(null, views, width, height, BALayout.deviceScale);
		} catch (ClassNotFoundException e) {
			// a layout without a designer script
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
