/*
 * Holds one HTTP download: its URL, temp file, byte counts, result and cancel flag. _download
 * hands the job to httputils2service_moi, whose worker thread fills these fields and reports back
 * to _target. The owner then reads _tempfile through _getinputstream and deletes it with _release.
 */
package com.dralezo.appdownloader;

import anywheresoftware.b4a.BA;

public class httpjob_moi {
public anywheresoftware.b4a.keywords.Common __c = null;
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public String _link = "";
public java.io.File _tempfile = null;
/**
 * These are volatile because the worker thread writes them while the main thread reads them.
 * _total is -1 when the response gives no length.
 */
public volatile long _downloaded = 0L;
public volatile long _total = 0L;
public volatile boolean _cancelled = false;

public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,(Object)(com.dralezo.appdownloader.httputils2service_moi.getObject()),"SubmitJob",(Object)(this));
return "";
}
public String  _cancel() throws Exception{
// This only raises a flag. The worker checks it before writing each chunk, then deletes the file
// and posts no JobDone.
_cancelled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The caller owns the stream and must close it.
_in.setObject(new java.io.FileInputStream(_tempfile));
if (true) return _in;
return null;
}
public String  _release() throws Exception{
// The file is null until the job has been submitted.
if (_tempfile!=null) { 
_tempfile.delete();};
return "";
}
}
