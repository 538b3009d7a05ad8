/*
 * Scales all views, then sizes ratingbar1 and lblthongbao from _w, which is the width less a
 * 20*scale margin, and centres each one on _w/2.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmrate  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
String _w = BA.NumberToString(width-20.0*scale);
views.get("ratingbar1").vw.setWidth((int) (Double.parseDouble(_w)-30.0*scale));
views.get("ratingbar1").vw.setLeft((int) (Double.parseDouble(_w)-35.0*scale-views.get("ratingbar1").vw.getWidth()));
// This centring sets the final left: for width 720 and scale 2, _w is 680, the bar is 620 wide and
// left = 340 - 310 = 30.
views.get("ratingbar1").vw.setLeft((int) ((Double.parseDouble(_w)/2)-(views.get("ratingbar1").vw.getWidth()/2)));
views.get("lblthongbao").vw.setLeft((int) (Double.parseDouble(_w)-30.0*scale-views.get("lblthongbao").vw.getWidth()));
views.get("lblthongbao").vw.setWidth((int) (Double.parseDouble(_w)-35.0*scale));
// With the same numbers the label is 680 - 70 = 610 wide and left = 340 - 305 = 35.
views.get("lblthongbao").vw.setLeft((int) ((Double.parseDouble(_w)/2)-(views.get("lblthongbao").vw.getWidth()/2)));
 }
}
