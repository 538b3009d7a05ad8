/*
 * Only on screens larger than 6.5, gives label1 and label2 a 24*scale left inset and a width equal
 * to panel1's width less 24*scale on each side; on other screens they keep their layout.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_navheaderlayout  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
if ((anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5)) { 
views.get("label1").vw.setLeft((int) (24.0*scale));
// Panel 600 wide at scale 2: width 600 - 48 - 48 = 504.
views.get("label1").vw.setWidth((int) (views.get("panel1").vw.getWidth()-24.0*scale-24.0*scale));
views.get("label2").vw.setLeft((int) (24.0*scale));
views.get("label2").vw.setWidth((int) (views.get("panel1").vw.getWidth()-24.0*scale-24.0*scale));
 };
 }
}
