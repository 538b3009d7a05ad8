// Stand-in for the NavigationDrawer library: drawer panels over the activity at its start or end,
// a navigation view with a header layout and a menu of rows, and the events
// <event>_navigationitemselected(item, gravity), <event>_draweropened(gravity), <event>_drawerclosed(gravity).
package de.amberhome.objects;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import de.amberhome.objects.appcompat.ACMenuItemWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class NavigationDrawerWrapper {
	public static final int GRAVITY_START = Gravity.START, GRAVITY_END = Gravity.END;
	private final HashMap<Integer, LinearLayout> drawers = new HashMap<Integer, LinearLayout>();
	private BA ba;
	private String eventName;
	private ViewGroup parent;
	private NavigationView navigationView;

	public class NavigationView {
		final LinearLayout view;
		final int width;
		final Menu menu = new Menu();

		NavigationView(LinearLayout view, int width) {
			this.view = view;
			this.width = width;
		}

		public void LoadLayout(String layoutFile, int height) {
			BALayout header = new BALayout(ba.context);
			view.addView(header, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			LayoutBuilder.loadLayout(layoutFile, ba, header, width, height);
		}

		public Menu getMenu() {
			return menu;
		}

		public class Menu {
			final ArrayList<ACMenuItemWrapper> items = new ArrayList<ACMenuItemWrapper>();
			/** Checkable groups, each with whether one item at most is checked. */
			final HashMap<Integer, Boolean> checkable = new HashMap<Integer, Boolean>();

			public ACMenuItemWrapper AddWithGroup2(final int groupId, int itemId, int order, String title, Drawable icon) {
				final ACMenuItemWrapper item = new ACMenuItemWrapper();
				CheckedTextView row = new CheckedTextView(ba.context);
				item.setObject(row);
				row.setText(title);
				row.setTextColor(Color.BLACK);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
				row.setCompoundDrawablePadding(Common.DipToCurrent(24));
				row.setPadding(Common.DipToCurrent(16), 0, 0, 0);
				row.setOnClickListener(v -> {
					Boolean exclusive = checkable.get(groupId);
					if (exclusive != null) {
						for (ACMenuItemWrapper other : items)
							if (exclusive && other.getObject().getTag().equals(groupId))
								other.setChecked(false);
						item.setChecked(true);
					}
					ba.raiseEvent(item, eventName + "_navigationitemselected", item, GRAVITY_START);
				});
				row.setTag(groupId);
				items.add(item);
				view.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48));
				return item;
			}

			public void SetGroupCheckable(int groupId, boolean checkable, boolean exclusive) {
				if (checkable)
					this.checkable.put(groupId, exclusive);
				else
					this.checkable.remove(groupId);
			}
		}
	}

	public void Initialize2(BA ba, String eventName, PanelWrapper parent, int drawerWidth, int gravity) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.parent = parent.getObject();
		navigationView = new NavigationView(addDrawer(drawerWidth, gravity), drawerWidth);
	}

	private LinearLayout addDrawer(int width, int gravity) {
		LinearLayout drawer = new LinearLayout(ba.context);
		drawer.setOrientation(LinearLayout.VERTICAL);
		drawer.setBackgroundColor(Color.WHITE);
		drawer.setVisibility(View.GONE);
		parent.addView(drawer, new AbsoluteLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity == GRAVITY_END ? parent.getWidth() - width : 0, 0));
		drawers.put(gravity, drawer);
		return drawer;
	}

	public int getDefaultDrawerWidth() {
		return Math.min(BA.applicationContext.getResources().getDisplayMetrics().widthPixels - Common.DipToCurrent(56), Common.DipToCurrent(320));
	}

	public int getDefaultHeaderHeight() {
		return navigationView.width * 9 / 16;
	}

	public NavigationView getNavigationView() {
		return navigationView;
	}

	/** The toolbar's navigation button already opens the drawer through the module's own sub. */
	public void InitDrawerToggle() {
	}

	public void AddSecondaryDrawer(int width, int gravity) {
		addDrawer(width, gravity);
	}

	public boolean IsDrawerOpen2(int gravity) {
		LinearLayout d = drawers.get(gravity);
		return d != null && d.getVisibility() == View.VISIBLE;
	}

	public boolean IsDrawerOpen() {
		return IsDrawerOpen2(GRAVITY_START);
	}

	/**
	 * The drawer appears at once, with no slide animation and no dimmed area, and tapping outside
	 * it does not close it, unlike DrawerLayout.
	 */
	public void OpenDrawer() {
		if (IsDrawerOpen())
			return;
		LinearLayout d = drawers.get(GRAVITY_START);
		d.setVisibility(View.VISIBLE);
		d.bringToFront();
		ba.raiseEvent(d, eventName + "_draweropened", GRAVITY_START);
	}

	public void CloseDrawer2(int gravity) {
		if (!IsDrawerOpen2(gravity))
			return;
		drawers.get(gravity).setVisibility(View.GONE);
		ba.raiseEvent(drawers.get(gravity), eventName + "_drawerclosed", gravity);
	}

	public void CloseDrawer() {
		CloseDrawer2(GRAVITY_START);
	}

	public void CloseDrawers() {
		CloseDrawer2(GRAVITY_START);
		CloseDrawer2(GRAVITY_END);
	}
}
