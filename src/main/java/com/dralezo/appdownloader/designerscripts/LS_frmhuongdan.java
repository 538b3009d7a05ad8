/*
 * Scales all views, then sizes lbhuongdan to the screen less 20*scale in each direction; its
 * position is not changed here, so its margins depend on its scaled top and left.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmhuongdan  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("lbhuongdan").vw.setWidth((int) (width-20.0*scale));
views.get("lbhuongdan").vw.setHeight((int) (height-20.0*scale));
 }
}
