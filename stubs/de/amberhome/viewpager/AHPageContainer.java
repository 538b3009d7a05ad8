// Stand-in for the AHViewPager library's page container: the pages and their titles.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer {
	public final ArrayList<View> pages = new ArrayList<View>();
	public final ArrayList<String> titles = new ArrayList<String>();

	public void Initialize(BA ba) {
		pages.clear();
		titles.clear();
	}

	public void AddPage(View page, String title) {
		pages.add(page);
		titles.add(title);
	}
}
