// Stand-in for the AppCompat library's button.
package de.amberhome.objects.appcompat;

public class ACButtonWrapper extends anywheresoftware.b4a.objects.ButtonWrapper {
}
