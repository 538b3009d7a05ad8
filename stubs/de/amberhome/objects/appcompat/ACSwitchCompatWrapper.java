// Stand-in for the AppCompat library's switch.
package de.amberhome.objects.appcompat;

public class ACSwitchCompatWrapper extends anywheresoftware.b4a.objects.ViewWrapper<android.widget.Switch> {
}
