/*
 * Runs submitted HTTP jobs, each on a new thread. _submitjob creates the job's temp file in the
 * app cache directory, then starts _runjob. _runjob streams the response into that file and posts
 * to the job's target on the main thread: JobProgress after each chunk and JobDone at the end. The
 * job object is the only state shared across threads; its volatile counters and cancel flag carry
 * progress and cancellation between them.
 */
package com.dralezo.appdownloader;

import anywheresoftware.b4a.BA;

public class httputils2service_moi extends android.app.Service {
	public static BA processBA;

	@Override
	public void onCreate() {
		super.onCreate();
		processBA = new BA(this, null, null, "com.dralezo.appdownloader", "com.dralezo.appdownloader.httputils2service_moi");
		processBA.loadHtSubs(this.getClass());
		main.initializeProcessGlobals();
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	public static Class<?> getObject() {
		return httputils2service_moi.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;

public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final com.dralezo.appdownloader.httpjob_moi _job) throws Exception{
// The file is created before the thread starts, so _runjob never sees a null file.
_job._tempfile = java.io.File.createTempFile("job",".tmp",processBA.context.getCacheDir());
new Thread(new Runnable() {
	public void run() {
		_runjob(_job);
	}
}).start();
return "";
}
// Runs off the main thread: streams the body into the job's file, counting bytes against the
// Content-Length, then hands the job back to its target (nothing when it was cancelled).
public static void  _runjob(final com.dralezo.appdownloader.httpjob_moi _job) {
try {
java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_job._link).openConnection();
// Any 2xx status counts as success: 200/100 is 2, while 404/100 is 4 and marks failure.
_job._success = _c.getResponseCode()/100==2;
_job._total = _c.getContentLengthLong();
// A non-2xx body is still saved. If there is no error stream, the loop is skipped and the file
// stays empty.
java.io.InputStream _in = _job._success ? _c.getInputStream() : _c.getErrorStream();
java.io.OutputStream _out = new java.io.FileOutputStream(_job._tempfile);
try {
byte[] _buffer = new byte[8192];
// read returns -1 at the end of the stream, which ends the loop.
for (int _n; _in!=null && (_n = _in.read(_buffer))>0;) {
if (_job._cancelled) { 
_c.disconnect();
// Returning here skips the JobDone post, so the owner of a cancelled job hears nothing more; the
// finally block still closes both streams.
_job._tempfile.delete();
return;
 };
_out.write(_buffer,0,_n);
_job._downloaded += _n;
// There is one post per chunk, so a 300000-byte body sends at least 37 (300000 / 8192, rounded
// up).
BA.handler.post(new Runnable() {
	public void run() {
		anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,_job._target,"JobProgress",(Object)(_job));
	}
});
 };
 } 
       finally {
_out.close();
if (_in!=null) _in.close();
 };
 } 
       catch (Exception e) {
// Connection and I/O errors end as a failed job rather than a thrown exception, and JobDone is
// still posted below.
_job._success = false;
_job._errormessage = e.toString();
 };
// This catches a cancel that arrived after the last chunk was read.
if (_job._cancelled) return;
BA.handler.post(new Runnable() {
	public void run() {
		anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,_job._target,"JobDone",(Object)(_job));
	}
});
}
}
