/*
 * Runs the single screen of an app that fetches APK files by package name and saves them to
 * external storage, on top of the B4A runtime. The Android lifecycle callbacks in the upper half
 * build one process-wide BA (processBA), wait for the first layout pass, then create a
 * per-instance BA and raise named events such as activity_create and activity_resume. The static
 * underscore methods below handle those events: they build the drawer, the four pager pages and
 * the ads. A download starts in _cmdtai_click, whose HTTP job returns to _jobdone, which extracts
 * a link and hands it to downloadservice_moi; progress and completion come back through
 * _dd_progress and _dd_complete. Static fields such as mostCurrent, processBA and isFirst are
 * shared by every instance, so handlers always act on whichever instance is current.
 */
package com.dralezo.appdownloader;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can register menu items through addMenuItem and route
 * events here; every underscore handler reaches the live views through the static mostCurrent
 * field rather than through this.
 */
public class main extends AppCompatActivity  implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared to null in onPause; WaitForLayout, afterFirstLayout
	 * and ResumeMessage compare against it and drop work meant for an instance that is no longer
	 * in front.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the root layout has a
	 * nonzero width, so afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event of the process has been raised; it gates creation
	 * of processBA and the one-time SHELL event, and it becomes the firsttime argument of
	 * _activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the _process_globals routines of all modules run once per
     * process, even when the screen is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built only when isFirst is true; later instances reuse it, so every callback below assumes
	 * it is already non-null.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout, created in afterFirstLayout; it stays null until then, and
	 * onResume relies on that to tell a fresh create from a real resume.
	 */
	BA activityBA;
	 ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; null means no item was registered, and onCreateOptionsMenu
     * then shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies of this screen do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			// The package and class names let the runtime find this class's underscore event subs
			// by reflection, which loadHtSubs then indexes.
			processBA = new BA(this.getApplicationContext(), null, null, "com.dralezo.appdownloader", "com.dralezo.appdownloader.main");
			processBA.loadHtSubs(this.getClass());
			// Device density is stored before any layout loads so that dip-based sizes in the
			// layouts scale to this screen.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later onCreate in the same process finishes the old paused instance, unless it has
			// been collected already or is this very object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		
        mostCurrent = this;
		// Clearing the shared activityBA means code running before afterFirstLayout sees no
		// activity context to draw on.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The root layout has no size yet, so activity setup waits for WaitForLayout instead of
		// running here.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The helper receives the runnable; only when it returns true does this method schedule
        // the first poll itself, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then copies its current width and
	 * height into the layout params so later views are placed against fixed sizes. It stops at
	 * once if the first layout already ran or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the view has not been measured yet, so the poll is posted again
            // instead of continuing.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: the activity BA comes first, then process globals, then _globals, which
	 * assigns the view wrappers, and only then activity_create, which uses those wrappers,
	 * followed by the resume step.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending; this older
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.dralezo.appdownloader", "com.dralezo.appdownloader.main");
        // Published weakly so the process BA can reach this activity's context without keeping the
        // instance alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting lastId makes generated view ids start from 0 again for this instance's
        // layouts.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity through SHELL and CREATE
        // events, and _activity is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.dralezo.appdownloader.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Must precede _globals and activity_create, because _activity_create reads _rp and
        // _chuoiquangba, which _process_globals sets.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the handler sees true on the first create of the
		// process and false on every later one.
		isFirst = false;
		// activity_create may have shown a dialog or started another screen; if a different
		// instance became current meanwhile, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so that menu items added during
        // activity_create are shown; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }

	/**
	 * Called by the runtime for each item declared by the program; items are kept in insertion
	 * order and turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action-bar home button is enabled through reflection only when the program defines
        // activity_actionbarhomeclick, the event onOptionsItemSelected raises.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // When a hook reports it built the menu itself, the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// Returning false tells Android to show no options menu when nothing was registered.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are shown in the action bar when space allows; other
                    // items go to the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches sub lookup; for example an
			// item with event name Save raises save_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; other items already carry their own click listeners
    // from onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu stays visible whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The lookup runs on every focus change, and the event is raised only when the program
       // defines the sub.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name plus _click; returning true tells Android the click was
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements  android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the Target of HTTP jobs and download data so that their result events are routed
     * back to this class.
     */
    public static Class<?> getObject() {
		return main.class;
	}
/**
 * Cached results of subExists; null means not checked yet, and the first key event fills each in.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and handled on a later turn of
			// the message loop; HandleKeyDelayed then finishes the activity itself when the
			// handler does not consume the key.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously so that a false result can still fall
				// through to the default Android handling below.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either posted, for the back key, or directly, and turns its answer
	 * into whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed; for example _activity_keypress returns
			// True when it closes an open drawer, so the screen stays.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true answer from activity_keyup consumes the event.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent instead of the one that
		// first created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the instance pauses before afterFirstLayout ran; no pause
        // event is raised then.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so no dialog outlives the
		// window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing becomes the UserClosed argument: true when the activity is going away for
        // good, false when it is only backgrounded.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume, isAnyActivityVisible returns false and queued resume messages
        // are dropped.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the resume event lets the current lifecycle callback complete before the
        	// program's resume code runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its instance weakly and drops the event if that instance is no longer current when it
     * runs, for example when it paused again before the post was handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The BA receives the full result including data, while the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which runs _globals and gives this instance fresh view wrappers before its
	 * layouts are loaded.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission in the array is reported; an empty array is reported as an
        // empty name with false.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        // Raised through the thread-safe path so the event reaches the program from Android's
        // callback in order.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
	
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers are set to new objects in _globals and bound to the real views when the layouts
 * loaded in _activity_create name them.
 */
public de.amberhome.objects.NavigationDrawerWrapper _navdrawer = null;
public de.amberhome.viewpager.AHViewPager _vp = null;
public de.amberhome.viewpager.AHPageContainer _pc = null;
public de.amberhome.objects.TabLayoutWrapper _tablayout = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public de.amberhome.objects.appcompat.ACSpinnerWrapper _spnquocgia = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _cmdtai = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _cmdtim = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtthumuc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttukhoa = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkun = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Static process global created in _process_globals; it requests storage permission in
 * _activity_create and checks the result in _activity_permissionresult.
 */
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _switch = null;
public anywheresoftware.b4a.objects.LabelWrapper _headerlabel = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
/**
 * Filled with the first line of the laylink job's response; while it is empty the rating and exit
 * dialogs fall back to a fixed store search link.
 */
public static String _chuoiquangba = "";
public com.dralezo.appdownloader.httputils2service_moi _httputils2service_moi = null;
public com.dralezo.appdownloader.downloadservice_moi _downloadservice_moi = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttimkiem = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _webviewextras1 = null;
public com.dralezo.appdownloader.statemanager _statemanager = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _cmdluu = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _cmdopen = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _cmdpaste = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;

/**
 * Returns true between onCreate or onResume and the next onPause, the span during which
 * mostCurrent is set.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * The flag is set before the calls, so a failing _process_globals is not retried; checked
 * exceptions are rethrown as RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        httputils2service._process_globals();
		        main._process_globals();
		        downloadservice_moi._process_globals();
		        httputils2service_moi._process_globals();
		        statemanager._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}



/**
 * Builds the whole screen: the drawer over the activity panel, the main layout, drawer menu
 * entries, four pager pages, saved settings and the ads. Page order fixes the indexes used
 * elsewhere: Download 0, Search 1, Settings 2, Help 3.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.object.XmlLayoutBuilder _xlb = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
de.amberhome.objects.appcompat.AppCompatBase _b = null;
_xlb = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._navdrawer.Initialize2(mostCurrent.activityBA,"NavDrawer",(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),mostCurrent._navdrawer.getDefaultDrawerWidth(),mostCurrent._navdrawer.GRAVITY_START);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The laylink job fetches a promo text file; _jobdone stores its first line in _chuoiquangba.
_j._initialize(processBA,"laylink",main.getObject());
_j._download("http://promo.example/promoi.txt");
mostCurrent._activity.LoadLayout("layout1",mostCurrent.activityBA);
// The answer arrives later through activity_permissionresult; layout setup continues without
// waiting for it.
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
mostCurrent._navdrawer.InitDrawerToggle();
mostCurrent._toolbar.InitMenuListener();
mostCurrent._navdrawer.getNavigationView().LoadLayout("navheaderLayout.bal",mostCurrent._navdrawer.getDefaultHeaderHeight());
// Home sits alone in group 1 and starts checked; the other entries share group 2 with ids 10 to 14
// and orders 1000 to 1400, which keeps them below Home.
mostCurrent._navdrawer.getNavigationView().getMenu().AddWithGroup2(1,(int) (1),(int) (1),"Home",(android.graphics.drawable.Drawable)(_xlb.GetDrawable("ic_home_black_24dp"))).setChecked(true);
mostCurrent._navdrawer.getNavigationView().getMenu().AddWithGroup2(2,(int) (10),(int) (1000),"Download",(android.graphics.drawable.Drawable)(_xlb.GetDrawable("ic_android_black_24dp")));
mostCurrent._navdrawer.getNavigationView().getMenu().AddWithGroup2(2,(int) (11),(int) (1100),"Search",(android.graphics.drawable.Drawable)(_xlb.GetDrawable("ic_feedback_black_24dp")));
mostCurrent._navdrawer.getNavigationView().getMenu().AddWithGroup2(2,(int) (12),(int) (1200),"Settings",(android.graphics.drawable.Drawable)(_xlb.GetDrawable("ic_settings_black_24dp")));
mostCurrent._navdrawer.getNavigationView().getMenu().AddWithGroup2(2,(int) (13),(int) (1300),"Help",(android.graphics.drawable.Drawable)(_xlb.GetDrawable("ic_help_black_24dp")));
mostCurrent._navdrawer.getNavigationView().getMenu().AddWithGroup2(2,(int) (14),(int) (1400),"Rate it",(android.graphics.drawable.Drawable)(_xlb.GetDrawable("ic_bookmark_black_24dp")));
mostCurrent._navdrawer.getNavigationView().getMenu().SetGroupCheckable((int) (2),true,true);
// A second drawer, 150dip wide, opens from the end edge.
mostCurrent._navdrawer.AddSecondaryDrawer(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),mostCurrent._navdrawer.GRAVITY_END);
mostCurrent._pc.Initialize(mostCurrent.activityBA);
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.LoadLayout("frmdownload",mostCurrent.activityBA);
// Each page is a panel that loads its own layout file; the spinner filled next lives on this
// Download page.
mostCurrent._pc.AddPage((android.view.View)(_pnl.getObject()),"Download");
mostCurrent._spnquocgia.Clear();
// The list comes from the tenquocgia.txt asset, and it has to be loaded before setSelectedIndex
// below picks an entry.
mostCurrent._spnquocgia.AddAll(anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tenquocgia.txt"));
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1.Initialize(mostCurrent.activityBA,"");
_pnl1.LoadLayout("frmsearch",mostCurrent.activityBA);
mostCurrent._pc.AddPage((android.view.View)(_pnl1.getObject()),"Search");
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2.Initialize(mostCurrent.activityBA,"");
_pnl2.LoadLayout("frmlist",mostCurrent.activityBA);
mostCurrent._pc.AddPage((android.view.View)(_pnl2.getObject()),"Settings");
_pnl3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl3.Initialize(mostCurrent.activityBA,"");
_pnl3.LoadLayout("frmhuongdan",mostCurrent.activityBA);
mostCurrent._pc.AddPage((android.view.View)(_pnl3.getObject()),"Help");
// The setting holds the index as a string; an empty value selects index 5, and for example a saved
// "2" parses to 2.0 and selects index 2.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"quocgia")).equals("")) { 
mostCurrent._spnquocgia.setSelectedIndex((int) (5));
 }else {
mostCurrent._spnquocgia.setSelectedIndex((int) (Double.parseDouble(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"quocgia"))));
 };
// Text fields are restored only from non-empty saved values, so layout defaults remain otherwise.
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"tengoi")).equals("") == false) { 
mostCurrent._txttukhoa.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"tengoi")));
 };
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"thumuc")).equals("") == false) { 
mostCurrent._txtthumuc.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"thumuc")));
 };
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"timkiem")).equals("") == false) { 
mostCurrent._txttimkiem.setText(BA.ObjectToCharSequence(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"timkiem")));
 };
mostCurrent._label3.setText(BA.ObjectToCharSequence("Ready..."));
// The container is attached only after all four pages were added, then the tab strip takes the
// theme's primary color and follows the pager.
mostCurrent._vp.setPageContainer(mostCurrent._pc);
_b = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._tablayout.setColor(_b.GetThemeAttribute(mostCurrent.activityBA,"colorPrimary"));
mostCurrent._tablayout.SetViewPager(mostCurrent._vp);
if (_firsttime) {
// On the very first start, open the help page once
if ((mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"landau")).equals("")) { 
// landau marks that help was shown; it is saved right away so later starts, even within a new
// process, skip this jump.
mostCurrent._vp.GotoPage((int) (3),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"landau","111");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
 };
// The banner is placed at the bottom by _quangcaoadmob; the interstitial is loaded now, shown
// after a finished download and reloaded in _iad_adclosed.
_quangcaoadmob("YOUR_ADMOB_BANNER_UNIT_ID");
mostCurrent._iad.Initialize(processBA,"mwadi","YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
mostCurrent._iad.LoadAd();
return "";
}
/**
 * Returning true consumes the key. For back with a drawer open, the drawers close and the screen
 * stays; with none open, _exit_click runs and false is returned, which makes HandleKeyDelayed
 * finish the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.Log("Close the drawers on back key press");
if (mostCurrent._navdrawer.IsDrawerOpen2(mostCurrent._navdrawer.GRAVITY_START) || mostCurrent._navdrawer.IsDrawerOpen2(mostCurrent._navdrawer.GRAVITY_END)) { 
mostCurrent._navdrawer.CloseDrawers();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
_exit_click();
 }else {
// Any other key returns false, so runDirectly reports it unhandled and onKeyDown passes it to the
// default handling.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Both branches return without action; the permission result is neither stored nor shown.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals(_rp.PERMISSION_WRITE_EXTERNAL_STORAGE)) { 
if (true) return "";
 };
return "";
}
/**
 * Every resume re-reads the unknown-sources setting, so the checkbox follows changes made in
 * system settings.
 */
public static String  _activity_resume() throws Exception{
_chaymoi();
return "";
}
/**
 * Handler for the CD1 dialog's back key; it always returns True.
 */
public static boolean  _cd1_backkeypressed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Back key detected");
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Any button other than the positive one returns at once. With the positive button, a rating of 4
 * or more opens this app's store page; anything lower, such as 3.5, opens _chuoiquangba or the
 * fixed search link.
 */
public static boolean  _cd1_closing(int _result) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _market = null;
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._ratingbar1.getRating()>=4) { 
// High rating: open this app's store page
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://details?id="+anywheresoftware.b4a.keywords.B4AApplication.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_market.getObject()));
 }else {
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_market.Initialize("android.intent.action.VIEW",(_chuoiquangba.equals("") ? ("market://search?q=pub:Example+Publisher") : (_chuoiquangba)));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_market.getObject()));
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * A setting value of "0" unchecks the box and asks the user; OK opens security settings. Any other
 * value checks the box.
 */
public static String  _chaymoi() throws Exception{
int _chon = 0;
if ((_getandroidunknownsourcestatus()).equals("0")) { 
mostCurrent._chkun.setChecked(anywheresoftware.b4a.keywords.Common.False);
_chon = anywheresoftware.b4a.keywords.Common.Msgbox2("To install apk without google play store, you need turn on \"Unknow Source\" option in Secutiry Settings. Do you want to turn on it???","Turn on Unknow Source option","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_chon==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_hientuychon();
 };
 }else {
mostCurrent._chkun.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stores only the folder name; _dd_complete and _mothucmuc read the text field directly.
 */
public static String  _cmdluu_click() throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"thumuc",BA.ObjectToString(mostCurrent._txtthumuc.getText()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _cmdopen_click() throws Exception{
_mothucmuc();
return "";
}
public static String  _cmdpaste_click() throws Exception{
if (b4a.util.BClipboard.hasText(mostCurrent.activityBA)) { 
// Only the two store URL prefixes are removed; for example a copied details link leaves just the
// package id, while anything after it, such as extra query parameters, stays in the text.
mostCurrent._txttukhoa.setText(BA.ObjectToCharSequence(b4a.util.BClipboard.getText(mostCurrent.activityBA).replace("https://play.google.com/store/apps/details?id=","").replace("http://play.google.com/store/apps/details?id=","")));
 };
return "";
}
public static String  _cmdtai_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
// The package name must be non-blank and contain a dot: "com.example" passes, "example" fails with
// a toast.
if ((mostCurrent._txttukhoa.getText().trim()).equalsIgnoreCase("") || mostCurrent._txttukhoa.getText().contains(".")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please check package name apk again",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Please wait, getting apk file to download.....");
// The spinner index and package name are saved before the request so they come back on the next
// start.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"quocgia",BA.NumberToString(mostCurrent._spnquocgia.getSelectedIndex()));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"tengoi",BA.ObjectToString(mostCurrent._txttukhoa.getText()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The doc job's page is parsed in _jobdone for the download iframe's source link.
_j._initialize(processBA,"doc",main.getObject());
_j._download("https://m.apkpure.com/app/"+mostCurrent._txttukhoa.getText()+"/download?from=details");
 };
return "";
}
public static String  _cmdtim_click() throws Exception{
// An empty keyword shows a toast and returns the string form of True; no search is made.
if ((mostCurrent._txttimkiem.getText().trim()).equalsIgnoreCase("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please enter keyword app to search",anywheresoftware.b4a.keywords.Common.False);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Please wait to search app via internet....");
// The JavaScript interface and chrome client are registered under the name b4a before the page
// loads.
mostCurrent._webviewextras1.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"b4a");
mostCurrent._webviewextras1.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"b4a");
// The keyword is URL-encoded as UTF-8, so for example "file manager" is sent as file+manager.
mostCurrent._webview1.LoadUrl("https://www.appbrain.com/search?q="+java.net.URLEncoder.encode(mostCurrent._txttimkiem.getText(),"UTF-8")+"&src=home&sort=relevancy");
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"timkiem",BA.ObjectToString(mostCurrent._txttimkiem.getText()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
return "";
}
/**
 * Called by the download service for event prefix dd. A failed job shows a toast and is released;
 * a successful one is written to a file, released, and the user is asked whether to install it.
 */
public static String  _dd_complete(com.dralezo.appdownloader.httpjob_moi _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _output = null;
int _chon = 0;
anywheresoftware.b4a.objects.IntentWrapper _data = null;
if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error to download apk, check package name again or app is not avaiable.....",anywheresoftware.b4a.keywords.Common.True);
_job._release();
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),BA.ObjectToString(mostCurrent._txtthumuc.getText()));
// Append is false, so an existing file of the same name is replaced; folder Apks and package
// com.a.b give <external root>/Apks/com.a.b.apk.
_output = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+BA.ObjectToString(mostCurrent._txtthumuc.getText()),mostCurrent._txttukhoa.getText()+".apk",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_output.getObject()));
_output.Close();
anywheresoftware.b4a.keywords.Common.Log("Job completed: "+BA.ObjectToString(_job._success));
// The job is released only after its input stream has been fully copied and the output closed.
_job._release();
_chon = anywheresoftware.b4a.keywords.Common.Msgbox2("Successfull download apk in "+mostCurrent._txtthumuc.getText()+" folder. Do you want to install it???","Install it??","OK","Cancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_chon==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_data = new anywheresoftware.b4a.objects.IntentWrapper();
// The install intent uses the same path as the saved file together with the APK MIME type.
_data.Initialize(_data.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+BA.ObjectToString(mostCurrent._txtthumuc.getText()),mostCurrent._txttukhoa.getText()+".apk"));
_data.SetType("application/vnd.android.package-archive");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_data.getObject()));
// The interstitial is shown only if it finished loading; otherwise nothing is shown.
if (mostCurrent._iad.getReady()) { 
mostCurrent._iad.Show();};
 };
return "";
}
/**
 * Percent is downloaded over total times 100, truncated: 512000 of 2048000 bytes gives 25. The
 * label shows both sizes in whole KB, so 512000 bytes reads as 500KB.
 */
public static String  _dd_progress(long _downloaded,long _total) throws Exception{
mostCurrent._progressbar1.setProgress((int) ((_downloaded/(double)_total)*100));
mostCurrent._label3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_downloaded/(double)1024,(int) (0),(int) (0))+"KB / "+anywheresoftware.b4a.keywords.Common.NumberFormat(_total/(double)1024,(int) (0),(int) (0))+"KB"));
return "";
}
public static String  _exit_click() throws Exception{
int _chon = 0;
anywheresoftware.b4a.objects.IntentWrapper _more = null;
// Msgbox2 takes positive, cancel and negative labels in that order, so the button labelled Rate it
// returns CANCEL and the one labelled Cancel returns NEGATIVE.
_chon = anywheresoftware.b4a.keywords.Common.Msgbox2("Thank you for your using this app, you can rate or view more apps ^^","More apps","More apps^^","Rate it","Cancel",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_chon==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_more = new anywheresoftware.b4a.objects.IntentWrapper();
_more.Initialize("android.intent.action.VIEW",(_chuoiquangba.equals("") ? ("market://search?q=pub:Example+Publisher") : (_chuoiquangba)));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_more.getObject()));
 };
if (_chon==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_hienformrate();
 };
if (_chon==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._activity.Finish();
 };
// ExitApplication runs after whichever branch was taken, including when the rating form was just
// opened.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _getandroidunknownsourcestatus() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
// Reads the system install_non_market_apps setting as a string; _chaymoi compares it with "0".
if (true) return _ph.GetSettings("install_non_market_apps");
return "";
}
/**
 * Runs through the globals event for each new instance, so each instance gets its own fresh
 * wrappers before its layouts bind them to views.
 */
public static String  _globals() throws Exception{
mostCurrent._ratingbar1 = new flm.b4a.ratingbar.RatingBar();
mostCurrent._vp = new de.amberhome.viewpager.AHViewPager();
mostCurrent._pc = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._tablayout = new de.amberhome.objects.TabLayoutWrapper();
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._navdrawer = new de.amberhome.objects.NavigationDrawerWrapper();
mostCurrent._switch = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._headerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnquocgia = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._cmdtai = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._webviewextras1 = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._txttukhoa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._cmdtim = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._txttimkiem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cmdpaste = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._txtthumuc = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._chkun = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cmdluu = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._cmdopen = new de.amberhome.objects.appcompat.ACButtonWrapper();
return "";
}
/**
 * Builds a custom rating dialog from the frmrate layout with two white buttons whose text size
 * depends on screen size and orientation; its events use prefix CD1, so closing goes to
 * _cd1_closing.
 */
public static String  _hienformrate() throws Exception{
flm.b4a.betterdialogs.BetterDialogs.CustomDlgParams _dp = null;
float _scale = 0f;
int _portraittextsize = 0;
int _landscapetextsize = 0;
anywheresoftware.b4a.objects.ButtonWrapper _rateit = null;
anywheresoftware.b4a.objects.ButtonWrapper _cancel = null;
flm.b4a.betterdialogs.BetterDialogs _d = null;
anywheresoftware.b4a.keywords.LayoutValues _l = null;
double _screensize = 0;
boolean _isportrait = false;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _dr = 0;
_scale = 0f;
_portraittextsize = 0;
_landscapetextsize = 0;
_rateit = new anywheresoftware.b4a.objects.ButtonWrapper();
_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_d = new flm.b4a.betterdialogs.BetterDialogs();
_l = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_scale = _l.Scale;
_screensize = 0;
_screensize = _l.getApproximateScreenSize();
// Button text size depends on the approximate screen size
if (_screensize<6) { 
_portraittextsize = (int) (18);
_landscapetextsize = (int) (20);
 }else {
_portraittextsize = (int) (35);
_landscapetextsize = (int) (45);
 };
if (_screensize>7.5) { 
_portraittextsize = (int) (55);
_landscapetextsize = (int) (65);
 };
// Portrait only when height exceeds width; a square screen counts as landscape.
_isportrait = _l.Height>_l.Width;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.LoadLayout("frmrate",mostCurrent.activityBA);
_rateit.Initialize(mostCurrent.activityBA,"");
_rateit.setText(BA.ObjectToCharSequence("Rate it"));
_rateit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (_isportrait==anywheresoftware.b4a.keywords.Common.True) { 
// The size is divided by the layout scale, so 18 at scale 2 becomes 9.
_rateit.setTextSize((float) (_portraittextsize/(double)_scale));
 }else {
_rateit.setTextSize((float) (_landscapetextsize/(double)_scale));
 };
_cancel.Initialize(mostCurrent.activityBA,"");
_cancel.setText(BA.ObjectToCharSequence("Cancel"));
_cancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (_isportrait==anywheresoftware.b4a.keywords.Common.True) { 
_cancel.setTextSize((float) (_portraittextsize/(double)_scale));
 }else {
_cancel.setTextSize((float) (_landscapetextsize/(double)_scale));
 };
_dp = new flm.b4a.betterdialogs.BetterDialogs.CustomDlgParams();
_dp.Initialize();
_dp.setDialogBody((android.view.View)(_p.getObject()));
// The body spans the full screen width minus 20dip, with a fixed height of 130dip.
_dp.setBodyWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_dp.setBodyHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_dp.setDuration((int) (0));
_dp.setPositiveButton((android.view.View)(_rateit.getObject()));
_dp.setCancelButton((android.view.View)(_cancel.getObject()));
// The returned code is only logged; the button choice is handled in _cd1_closing.
_dr = _d.CustomDialog(_dp,"CD1",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log("DR="+BA.NumberToString(_dr));
return "";
}
public static String  _hientuychon() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _security = null;
_security = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the system security settings page, where the unknown-sources option that _chaymoi checks
// is set.
_security.Initialize("android.settings.SECURITY_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_security.getObject()));
return "";
}
public static String  _huytai(String _lydo) throws Exception{
// Queued with CallSubDelayed2, so CancelDownload runs on the service later with the given reason.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(com.dralezo.appdownloader.downloadservice_moi.getObject()),"CancelDownload",(Object)(_lydo));
return "";
}
public static String  _iad_adclosed() throws Exception{
// Loading the next interstitial as soon as one closes keeps one ready for the next finished
// download.
mostCurrent._iad.LoadAd();
return "";
}
/**
 * Dispatches by job name. laylink keeps the first line of the body; doc extracts the download link
 * and starts it. A failed doc job shows a toast, a failed laylink job is silent, and any exception
 * shows the same error toast.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
try {
if (_j._success) { 
if ((_j._jobname).equals("laylink")) { 
// The body is split on newlines and element 0 kept, so "link\nrest" stores "link".
_chuoiquangba = anywheresoftware.b4a.keywords.Common.Regex.Split("\n",_j._getstring())[(int) (0)];};
if ((_j._jobname).equals("doc")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,"Get apk file, prepare to download.....");
mostCurrent._label3.setText(BA.ObjectToCharSequence("Starting.... Please wait !"));
// The extraction runs twice, once for the log and once for the download; an empty result makes
// _taivelink show an error toast.
anywheresoftware.b4a.keywords.Common.Log(_laychuoigiua(_j._getstring(),"iframe_download\" src=\"","\"></iframe>"));
_taivelink(_laychuoigiua(_j._getstring(),"iframe_download\" src=\"","\"></iframe>"));
 };
 }else if((_j._jobname).equals("doc")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error to download apk, check package name again or app is not avaiable.....",anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error to download apk, check package name again or app is not avaiable.....",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Returns the text between the first b1 and the next b2 after it. For x iframe_download"
 * src="URL"></iframe> the slice starts at b1, b1 is removed, giving URL. A missing b1 or b2 gives
 * index -1, substring throws, and "" is returned.
 */
public static String  _laychuoigiua(String _chuoicanxuli,String _b1,String _b2) throws Exception{
int _start = 0;
int _finish = 0;
String _result = "";
try {
_start = 0;
_finish = 0;
_result = "";
// Text between the first _b1 and the following _b2, without _b1
_start = _chuoicanxuli.indexOf(_b1);
_finish = _chuoicanxuli.indexOf(_b2,_start);
_result = _chuoicanxuli.substring(_start,_finish).replace(_b1,"");
if (true) return _result;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (true) return "";
 };
return "";
}
public static String  _mothucmuc() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _folder = null;
try {
_folder = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the external-root folder named in the text field with a file URI and a wildcard type; any
// exception on the way shows an error box.
_folder.Initialize(_folder.ACTION_VIEW,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+BA.ObjectToString(mostCurrent._txtthumuc.getText()));
_folder.SetType("*/*");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_folder.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox("Not found default file explorer","Error",mostCurrent.activityBA);
 };
return "";
}
/**
 * The drawer open, close and slide events are only logged.
 */
public static String  _navdrawer_drawerclosed(int _drawergravity) throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("NavDrawer closed",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _navdrawer_draweropened(int _drawergravity) throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("NavDrawer opened",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _navdrawer_drawerslide(float _offset,int _drawergravity) throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("NavDrawer Slide: "+BA.NumberToString(_offset),anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Titles map to the fixed page indexes set by AddPage order in _activity_create; Rate it opens the
 * rating form and Home matches nothing. The drawer that raised the event is closed in every case.
 */
public static String  _navdrawer_navigationitemselected(de.amberhome.objects.appcompat.ACMenuItemWrapper _menuitem,int _drawergravity) throws Exception{
if ((_menuitem.getTitle()).equals("Download")) { 
mostCurrent._vp.GotoPage((int) (0),anywheresoftware.b4a.keywords.Common.True);
 };
if ((_menuitem.getTitle()).equals("Search")) { 
mostCurrent._vp.GotoPage((int) (1),anywheresoftware.b4a.keywords.Common.True);
 };
if ((_menuitem.getTitle()).equals("Settings")) { 
mostCurrent._vp.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.True);
 };
if ((_menuitem.getTitle()).equals("Help")) { 
mostCurrent._vp.GotoPage((int) (3),anywheresoftware.b4a.keywords.Common.True);
 };
if ((_menuitem.getTitle()).equals("Rate it")) { 
_hienformrate();
 };
mostCurrent._navdrawer.CloseDrawer2(_drawergravity);
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, before any activity_create.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_chuoiquangba = "";
return "";
}
/**
 * Adds a smart banner at the bottom across the full width. A 5-inch portrait screen at density 2
 * gets 50dip, 100px; with a 1600px height the top becomes 1500.
 */
public static String  _quangcaoadmob(String _keyadmob) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
anywheresoftware.b4a.keywords.LayoutValues _l = null;
double _top = 0;
String _bannerheight = "";
_ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_ad.Initialize2(mostCurrent.activityBA,"Ad123",_keyadmob,_ad.SIZE_SMART_BANNER);
_l = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
_top = 0;
_bannerheight = "";
// Banner height: 32dip on small landscape screens, 50dip on small portrait ones, 90dip on large ones
if (_l.getApproximateScreenSize()<6) { 
// Width greater than height counts as landscape and gets the shorter 32dip banner.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_bannerheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
 }else {
_bannerheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
 }else {
_bannerheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
 };
// The height is kept as a string and parsed back to a number for both the top position and the
// view height.
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(double)(Double.parseDouble(_bannerheight));
mostCurrent._activity.AddView((android.view.View)(_ad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_top),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Double.parseDouble(_bannerheight)));
_ad.LoadAd();
return "";
}
public static String  _spnquocgia_itemclick(int _position,Object _value) throws Exception{
// Each spinner pick is saved immediately, not only when a download starts.
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"quocgia",BA.NumberToString(mostCurrent._spnquocgia.getSelectedIndex()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * An empty link shows the error toast. Otherwise download data is built with event prefix dd and
 * this class as target, matching _dd_progress and _dd_complete, and StartDownload is queued on the
 * service.
 */
public static String  _taivelink(String _thongsotaivelink) throws Exception{
com.dralezo.appdownloader.downloadservice_moi._downloaddata _dt = null;
_dt = new com.dralezo.appdownloader.downloadservice_moi._downloaddata();
if ((_thongsotaivelink).equals("")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error to download apk, check package name again or app is not avaiable.....",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_dt.url = _thongsotaivelink;
_dt.EventName = "dd";
_dt.Target = (Object)(main.getObject());
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(com.dralezo.appdownloader.downloadservice_moi.getObject()),"StartDownload",(Object)(_dt));
return "";
}
public static String  _toolbar_navigationitemclick() throws Exception{
// The toolbar's navigation button toggles the default drawer.
if (mostCurrent._navdrawer.IsDrawerOpen()) { 
mostCurrent._navdrawer.CloseDrawer();
 }else {
mostCurrent._navdrawer.OpenDrawer();
 };
return "";
}
/**
 * The pager events are only logged, except page scrolling, which does nothing.
 */
public static String  _vp_pagechanged(int _position) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("PageChanged: "+BA.NumberToString(_position));
return "";
}
public static String  _vp_pagecreated(int _position,Object _data) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("PageCreated: "+BA.NumberToString(_position));
return "";
}
public static String  _vp_pagedestroyed(int _position,Object _data) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("PageDestroyed: "+BA.NumberToString(_position));
return "";
}
public static String  _vp_pagescrolled(int _position,float _positionoffset,int _positionpixeloffset) throws Exception{
return "";
}
public static String  _vp_pagescrollstatechanged(int _state) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("StateChange: "+BA.NumberToString(_state));
return "";
}
/**
 * A URL containing the app path takes its last segment as the package name, for example
 * .../app/name/com.x.y gives com.x.y, switches to the Download page and returns true so the
 * WebView stays put. Other URLs are logged and false lets the WebView load them.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
String[] _parts = null;
// App links from the search results fill in the package name on the download page
if (_url.contains("www.appbrain.com/app/")) { 
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_url);
String _apptaive = _parts[(int) (_parts.length-1)];
mostCurrent._vp.GotoPage((int) (0),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txttukhoa.setText(BA.ObjectToCharSequence(_apptaive));
 }else {
anywheresoftware.b4a.keywords.Common.Log(_url);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _webview1_pagefinished(String _url) throws Exception{
// Hides the search progress dialog, runs a series of scripts that hide page headers, ads and extra
// blocks and widen one column, then shows the WebView.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Strip headers, ads and extra blocks from the search results page
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('contents-wide mobile-header-compensation')[0].style.paddingTop = '0px';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('contents-wide mobile-header-compensation')[0].style.marginTop = '0px';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('vmargin-page-default')[0].style.paddingTop = '0px';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('vmargin-page-default')[0].style.marginTop = '0px';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('contents-wide mobile-header-compensation')[0].style.paddingTop = '0px';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('vmargin-page-default')[0].style.marginTop = '0px';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementById('page-top-header').style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementById('google_ads_div_App-Skyscraper_ad_container').style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementById('google_ads_div_Footer_ad_wrapper').style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('topmargin-l default-box-color padding-m footer-ad-banner-container always-active')[0].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('col-sm-5 col-md-6 app-description-tags')[0].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('col-sm-7 col-md-6')[0].className = 'col-sm-7 col-md-12';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('row row-spaced')[2].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('sub-header')[2].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('sub-header always-active')[0].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('sub-header always-active')[1].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('app-tiles-block always-active')[0].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('app-tiles-block always-active')[1].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('footer-space')[0].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('footer-space')[1].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('footer-space')[2].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('hidden-xs')[1].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('topmargin-m alert alert-info')[0].style.display = 'none';");
mostCurrent._webviewextras1.executeJavascript((android.webkit.WebView)(mostCurrent._webview1.getObject()),"document.getElementsByClassName('topmargin-m alert alert-info')[1].style.display = 'none';");
// The WebView becomes visible only after all the scripts were sent.
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
