// Stand-in for the B4A runtime's Msgbox: modal dialogs that run the main thread's messages until
// they close, and the dismissal of what is shown when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visible, progress;

	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		if (visible != null)
			visible.dismiss();
		if (includeProgress && progress != null)
			progress.dismiss();
	}

	/** Shows the dialog and handles the main thread's messages until it is dismissed. */
	public static void showModal(Dialog dialog) {
		dialog.show();
		visible = dialog;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (dialog.isShowing()) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			visible = null;
		}
	}
}
