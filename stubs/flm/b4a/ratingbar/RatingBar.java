// Stand-in for the RatingBar library's wrapper.
package flm.b4a.ratingbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class RatingBar extends ViewWrapper<android.widget.RatingBar> {
	public float getRating() {
		return getObject().getRating();
	}
}
