/*
 * Keeps app settings as a Properties table backed by settings.properties in the app's files
 * directory. The getters, setters and save all load the table on first use, so callers need no
 * set-up call. Changes stay in memory until _savesettings writes the whole table back.
 */
package com.dralezo.appdownloader;

import anywheresoftware.b4a.BA;

public class statemanager {
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Null means not yet loaded; resetting it to null forces the next access to reread the file.
 */
public static java.util.Properties _settings = null;
public static String _settingsfilename = "";

public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_settings = null;
_settingsfilename = "settings.properties";
return "";
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
java.io.File _f = null;
_settings = new java.util.Properties();
_f = new java.io.File(_ba.context.getFilesDir(),_settingsfilename);
// A missing file leaves an empty table, so every key reads as "".
if (_f.exists()) { 
java.io.FileInputStream _in = new java.io.FileInputStream(_f);
try {
_settings.load(_in);
 } 
       finally {
_in.close();
 };
 };
return "";
}
public static String  _getsetting(anywheresoftware.b4a.BA _ba,String _key) throws Exception{
if (_settings==null) { 
_loadsettings(_ba);};
if (true) return _settings.getProperty(_key,"");
return "";
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
if (_settings==null) { 
_loadsettings(_ba);};
// The new value is not persisted until _savesettings runs.
_settings.setProperty(_key,_value);
return "";
}
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
java.io.FileOutputStream _out = null;
if (_settings==null) { 
_loadsettings(_ba);};
// Overwrites the file with every key in the table.
_out = new java.io.FileOutputStream(new java.io.File(_ba.context.getFilesDir(),_settingsfilename));
try {
_settings.store(_out,"");
 } 
       finally {
_out.close();
 };
return "";
}
}
