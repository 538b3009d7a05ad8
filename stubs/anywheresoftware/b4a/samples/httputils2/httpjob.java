// Stand-in for the HttpUtils2 library's HttpJob: downloads a URL on a background thread with
// HttpURLConnection and raises jobdone(job) in its target module on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private Object target;
	private byte[] body = new byte[0];

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		this.target = target;
		return "";
	}

	/**
	 * No connect or read timeout is set, so HttpURLConnection may wait indefinitely, unlike
	 * HttpUtils2, whose requests time out after 30 seconds by default.
	 */
	public String _download(final String link) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				_success = c.getResponseCode() / 100 == 2;
				try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					if (in != null)
						in.transferTo(out);
					body = out.toByteArray();
				}
				if (!_success)
					_errormessage = new String(body, "UTF-8");
			} catch (Exception e) {
				_success = false;
				_errormessage = e.toString();
			}
			BA.handler.post(() -> Common.CallSubNew2(ba, target, "jobdone", this));
		}).start();
		return "";
	}

	public String _getstring() throws Exception {
		return new String(body, "UTF-8");
	}

	public String _release() {
		body = new byte[0];
		return "";
	}
}
