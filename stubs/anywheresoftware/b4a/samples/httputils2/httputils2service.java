// Stand-in for the HttpUtils2 library's service module; httpjob does its own downloads here.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
