/*
 * Tracks app downloads by URL and relays their progress and completion to whoever asked for them.
 * _startdownload builds an httpjob_moi named after the URL, stores it in the shared _jobs map and
 * submits it. The job's callbacks come back here as _jobprogress and _jobdone, which find the
 * caller's _downloaddata through the job's tag and call its EventName_progress or
 * EventName_complete sub on Target. _canceldownload takes the job out of the map and flags it,
 * which silences both callbacks. onCreate must run first because it sets processBA, which every
 * call passes on.
 */
package com.dralezo.appdownloader;

import anywheresoftware.b4a.BA;

public class downloadservice_moi extends android.app.Service {
	public static BA processBA;

	@Override
	public void onCreate() {
		super.onCreate();
		processBA = new BA(this, null, null, "com.dralezo.appdownloader", "com.dralezo.appdownloader.downloadservice_moi");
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
		return downloadservice_moi.class;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Keyed by URL. A job leaves the map when it is cancelled or when _jobdone runs, so an empty map
 * means nothing is in flight.
 */
public static java.util.HashMap<String, com.dralezo.appdownloader.httpjob_moi> _jobs = null;
public static class _downloaddata{
public boolean IsInitialized;
public String url;
public String EventName;
public Object Target;
}

public static String  _process_globals() throws Exception{
_jobs = new java.util.HashMap<String, com.dralezo.appdownloader.httpjob_moi>();
return "";
}
public static String  _startdownload(com.dralezo.appdownloader.downloadservice_moi._downloaddata _data) throws Exception{
com.dralezo.appdownloader.httpjob_moi _j = null;
_j = new com.dralezo.appdownloader.httpjob_moi();
// The job's name is the URL and its target is this class, so the worker calls back into
// _jobprogress and _jobdone here, and _jobdone can remove the entry by name.
_j._initialize(processBA,_data.url,downloadservice_moi.getObject());
_j._tag = (Object)(_data);
_jobs.put(_data.url,_j);
_j._download(_data.url);
return "";
}
public static String  _canceldownload(String _url) throws Exception{
com.dralezo.appdownloader.httpjob_moi _j = _jobs.remove(_url);
if (_j!=null) { 
_j._cancel();};
return "";
}
public static String  _jobprogress(com.dralezo.appdownloader.httpjob_moi _job) throws Exception{
com.dralezo.appdownloader.downloadservice_moi._downloaddata _dd = (com.dralezo.appdownloader.downloadservice_moi._downloaddata)(_job._tag);
// Progress posts queued before the job was cancelled still arrive after it; this drops them.
if (_job._cancelled) return "";
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,_dd.Target,_dd.EventName+"_progress",(Object)(_job._downloaded),(Object)(_job._total));
return "";
}
public static String  _jobdone(com.dralezo.appdownloader.httpjob_moi _job) throws Exception{
com.dralezo.appdownloader.downloadservice_moi._downloaddata _dd = (com.dralezo.appdownloader.downloadservice_moi._downloaddata)(_job._tag);
_jobs.remove(_job._jobname);
// This is also called for failed jobs; the receiver reads _job._success and _errormessage to tell
// the cases apart.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,_dd.Target,_dd.EventName+"_complete",(Object)(_job));
return "";
}
}
