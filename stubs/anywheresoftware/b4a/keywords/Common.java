// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords.Common).
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

import java.util.ArrayList;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = new File();
	public static final RegexWrapper Regex = new RegexWrapper();
	public static final Colors Colors = new Colors();
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = new anywheresoftware.b4a.keywords.constants.KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();

	public static class RegexWrapper {
		public String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class Colors {
		public static final int Green = Color.GREEN, Blue = Color.BLUE, White = Color.WHITE;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void LogColor(String message, int color) {
		// The color is ignored, unlike B4A, which shows the message in that color in its IDE log.
		Log(message);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Shows a modal question; returns the DialogResponse of the button pressed. An empty text means no button. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(false);
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.showModal(b.create());
		return result[0];
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		Msgbox.progress = ProgressDialog.show(ba.context, "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progress != null)
			Msgbox.progress.dismiss();
		Msgbox.progress = null;
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity((Intent) activity);
	}

	/** Ends the shown activity; the host process stays. */
	public static void ExitApplication() {
		ProgressDialogHide();
		// B4A's ExitApplication ends the whole process; here only the last activity finishes.
		if (BA.lastActivity != null)
			BA.lastActivity.finish();
	}

	/** Calls sub in module (a module class) on its process BA, from the main thread's queue. */
	public static void CallSubDelayed2(BA ba, final Object module, final String sub, final Object arg) {
		Runnable call = () -> CallSubNew2(ba, module, sub, arg);
		Class<?> cls = (Class<?>) module;
		if (moduleBA(module) != null)
			BA.handler.post(call);
		else {
			ArrayList<Runnable> calls = BA.waiting.get(cls);
			if (calls == null)
				BA.waiting.put(cls, calls = new ArrayList<Runnable>());
			calls.add(call);
			// Only services are started. B4A also brings a paused or unstarted activity to the
			// front, while here a call to an activity module waits in BA.waiting until that module
			// loads its subs.
			if (android.app.Service.class.isAssignableFrom(cls))
				BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
		}
	}

	public static Object CallSubNew2(BA ba, Object module, String sub, Object arg) {
		return moduleBA(module).raiseEvent(module, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object module, String sub, Object arg1, Object arg2) {
		return moduleBA(module).raiseEvent(module, sub, arg1, arg2);
	}

	static BA moduleBA(Object module) {
		try {
			return (BA) ((Class<?>) module).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int length) {
		return (int) (length * metrics().density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.activityBA().vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.activityBA().vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues l = new LayoutValues();
		DisplayMetrics m = metrics();
		l.Scale = m.density;
		l.Width = m.widthPixels;
		l.Height = m.heightPixels;
		return l;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}
}
