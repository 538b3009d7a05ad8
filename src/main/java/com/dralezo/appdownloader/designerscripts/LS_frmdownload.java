/*
 * Lays out the download form: after scaling all views, it pins cmdpaste to the right edge, lets
 * txttukhoa fill the space to its left, and centres progressbar1, label3 and cmdtai horizontally.
 */
package com.dralezo.appdownloader.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmdownload  {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
String _w = BA.NumberToString(1.0 * width);
// With width 720, scale 2 and a 100-wide cmdpaste, left = 720 - 10 - 100 = 610, so the text box
// below spans 10 to 610.
views.get("cmdpaste").vw.setLeft((int) (Double.parseDouble(_w)-5.0*scale-views.get("cmdpaste").vw.getWidth()));
views.get("txttukhoa").vw.setLeft((int) (5.0*scale));
views.get("txttukhoa").vw.setWidth((int) (Double.parseDouble(_w)-5.0*scale-views.get("cmdpaste").vw.getWidth()-5.0*scale));
views.get("progressbar1").vw.setWidth((int) (width-20.0*scale));
views.get("label3").vw.setWidth((int) (width-20.0*scale));
// Centring reads the width set just above: for width 720 and scale 2 it gives 360 - 680/2 = 20.
views.get("progressbar1").vw.setLeft((int) ((0.5*width)-(views.get("progressbar1").vw.getWidth()/2)));
views.get("label3").vw.setLeft((int) ((0.5*width)-(views.get("label3").vw.getWidth()/2)));
views.get("cmdtai").vw.setLeft((int) ((0.5*width)-(views.get("cmdtai").vw.getWidth()/2)));
 }
}
