// Stand-in for the BetterDialogs library's modal custom dialog: a body view above a positive and a
// cancel button; raises <event>_closing(result) (true lets it close) and <event>_backkeypressed
// (true keeps it open).
package flm.b4a.betterdialogs;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

public class BetterDialogs {
	public static class CustomDlgParams {
		View body, positive, cancel;
		int width, height;

		public void Initialize() {
		}

		public void setDialogBody(View body) {
			this.body = body;
		}

		public void setBodyWidth(int width) {
			this.width = width;
		}

		public void setBodyHeight(int height) {
			this.height = height;
		}

		public void setDuration(int duration) {
		}

		public void setPositiveButton(View button) {
			positive = button;
		}

		public void setCancelButton(View button) {
			cancel = button;
		}
	}

	public int CustomDialog(CustomDlgParams params, String eventName, final BA ba) {
		final String event = eventName.toLowerCase(BA.cul);
		final Dialog dialog = new Dialog(ba.context);
		final int[] result = {Common.DialogResponse.CANCEL};
		LinearLayout root = new LinearLayout(ba.context), buttons = new LinearLayout(ba.context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(params.body, params.width, params.height);
		root.addView(buttons);
		int[] responses = {Common.DialogResponse.POSITIVE, Common.DialogResponse.CANCEL};
		View[] views = {params.positive, params.cancel};
		for (int i = 0; i < 2; i++) {
			final int response = responses[i];
			views[i].setBackgroundColor(0xFF3F51B5);
			views[i].setOnClickListener(v -> {
				result[0] = response;
				if (!Boolean.FALSE.equals(ba.raiseEvent(dialog, event + "_closing", response)))
					dialog.dismiss();
			});
			buttons.addView(views[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		dialog.setContentView(root);
		dialog.setOnKeyListener((d, keyCode, e) -> keyCode == KeyEvent.KEYCODE_BACK && e.getAction() == KeyEvent.ACTION_UP
				&& Boolean.TRUE.equals(ba.raiseEvent(dialog, event + "_backkeypressed")));
		Msgbox.showModal(dialog);
		return result[0];
	}
}
