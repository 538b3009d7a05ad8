/*
 * Stacks toolbar, tablayout and vp from top to bottom. The toolbar height depends on orientation
 * and screen size, each later view starts at the bottom of the one above it, and vp takes the
 * remaining height; scaleAll is not called.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Landscape gets a lower toolbar than portrait
if (BA.ObjectToBoolean(String.valueOf(!anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait())))
 { 
views.get("toolbar").vw.setHeight((int) (48.0*scale));
  }else {
views.get("toolbar").vw.setHeight((int) (56.0*scale));
 };
// On screens larger than 6.5 this replaces both orientation heights with 64*scale.
if ((anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize()>6.5)) { 
views.get("toolbar").vw.setHeight((int) (64.0*scale));
 };
// This must follow the height choice because the tab row's top is read from the toolbar's bottom.
views.get("tablayout").vw.setTop(views.get("toolbar").vw.getTop()+views.get("toolbar").vw.getHeight());
views.get("vp").vw.setTop(views.get("tablayout").vw.getTop()+views.get("tablayout").vw.getHeight());
// Portrait at scale 2, toolbar at 0, tabs 96 high, height 1280: vp top 208, height 1072.
views.get("vp").vw.setHeight((int) (height-(views.get("tablayout").vw.getTop()+views.get("tablayout").vw.getHeight())));
 }
}
