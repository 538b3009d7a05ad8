/*
 * Scales all views, then places the web view 2*scale from the left with its bottom 50*scale above
 * the screen bottom, and sizes txttimkiem to leave room for cmdtim's width plus two 5*scale gaps.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmsearch  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
String _w = BA.NumberToString(1.0 * width);
views.get("webview1").vw.setLeft((int) (Double.parseDouble(_w)-4.0*scale-views.get("webview1").vw.getWidth()));
views.get("webview1").vw.setLeft((int) (2.0*scale));
// The height is based on the view's current top: with height 1280, top 100 and scale 2 it is 1280
// - 100 - 100 = 1080.
views.get("webview1").vw.setHeight((int) (height-views.get("webview1").vw.getTop()-50.0*scale));
views.get("txttimkiem").vw.setLeft((int) (Double.parseDouble(_w)-5.0*scale-views.get("txttimkiem").vw.getWidth()));
views.get("txttimkiem").vw.setLeft((int) (5.0*scale));
// For width 720, scale 2 and a 100-wide cmdtim this gives 720 - 10 - 100 - 10 = 600.
views.get("txttimkiem").vw.setWidth((int) (Double.parseDouble(_w)-5.0*scale-views.get("cmdtim").vw.getWidth()-5.0*scale));
 }
}
