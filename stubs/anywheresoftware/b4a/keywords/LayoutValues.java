// Stand-in for the B4A runtime's LayoutValues: the screen's size in pixels and its scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public float Scale;
	public int Width, Height;

	/** The diagonal in inches, as 160 dip make an inch. */
	public double getApproximateScreenSize() {
		return Math.sqrt(Width * Width + Height * Height) / android.util.DisplayMetrics.DENSITY_DEFAULT / Scale;
	}
}
