/*
 * Centres headerlabel vertically on panel1, with no scaleAll call.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_navheaderlayout2  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Panel top 0, height 200, label height 50 gives 0 + 100 - 25 = 75; both halves use integer
// division.
views.get("headerlabel").vw.setTop((int) (views.get("panel1").vw.getTop()+(views.get("panel1").vw.getHeight()/2)-(views.get("headerlabel").vw.getHeight()/2)));
 }
}
