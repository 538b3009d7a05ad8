// Stand-in for the DesignSupport library's TabLayout: a tab a page of a pager, following it.
package de.amberhome.objects;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.viewpager.AHViewPager;

public class TabLayoutWrapper extends ViewWrapper<LinearLayout> {
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void SetViewPager(final AHViewPager pager) {
		final LinearLayout strip = getObject();
		strip.removeAllViews();
		for (int i = 0; i < pager.container.titles.size(); i++) {
			final int page = i;
			TextView tab = new TextView(strip.getContext());
			tab.setText(pager.container.titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(v -> pager.GotoPage(page, true));
			strip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		}
		// The selected tab is shown only by bold black text, with no sliding indicator line of the
		// kind TabLayout draws.
		pager.pageListener = () -> {
			for (int i = 0; i < strip.getChildCount(); i++) {
				TextView tab = (TextView) strip.getChildAt(i);
				boolean selected = i == pager.getCurrentPage();
				tab.setSelected(selected);
				tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
				tab.setTextColor(selected ? Color.BLACK : 0xFF757575);
			}
		};
		pager.pageListener.run();
	}
}
