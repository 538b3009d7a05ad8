// Stand-in for the AHViewPager library's pager: shows one page of its container at a time and raises
// <event>_pagecreated(position, page) and <event>_pagechanged(position).
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<FrameLayout> {
	public AHPageContainer container;
	/** Told after a page is shown, so that a tab strip can follow. */
	public Runnable pageListener;
	private int current;

	public void setPageContainer(AHPageContainer container) {
		this.container = container;
		getObject().removeAllViews();
		for (int i = 0; i < container.pages.size(); i++) {
			View page = container.pages.get(i);
			getObject().addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			page.setVisibility(i == current ? View.VISIBLE : View.GONE);
			ba.raiseEvent(getObject(), eventName + "_pagecreated", i, page);
		}
	}

	public int getCurrentPage() {
		return current;
	}

	/**
	 * smoothScroll is ignored and the page switches at once, and the user cannot swipe between
	 * pages, unlike ViewPager.
	 */
	public void GotoPage(int position, boolean smoothScroll) {
		if (position == current)
			return;
		container.pages.get(current).setVisibility(View.GONE);
		container.pages.get(position).setVisibility(View.VISIBLE);
		current = position;
		ba.raiseEvent(getObject(), eventName + "_pagechanged", position);
		if (pageListener != null)
			pageListener.run();
	}
}
