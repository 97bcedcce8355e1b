/*
 * Main game activity built on the Cocos2d-x activity. It publishes itself in the static msActivity
 * and loads the native libraries. In onCreate it sets up crash reporting, push, COSDK, network
 * reachability, the progress dialog and device info, and passes the system version, model and app
 * version to native code. Lifecycle callbacks forward to COSDKApi, and to XGPush counting once the
 * background push init has set mXGIsInited. A matched back key press becomes a COSDK exit prompt
 * or a native onKeyBack call on the GL thread, and onDestroy ends in exit, which kills the
 * process.
 */
package com.tencent.west;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;

import com.tencent.cosdk.api.COSDKApi;
import com.tencent.cosdk.api.COSDKListener;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.west.cosdk.WestCOSDKListener;
import com.tencent.west.web.WebViewUtil;
import com.tencent.west.xg.XGPush;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity {

	public static String                    S_LOGTAG         = "west Java";
	public static GameActivity              msActivity       = null;
	protected static Reachability           msReachability   = null;
	protected static ProgressDialog         msIndicator      = null;
    public static int                       MSG_SHOW_ACTIVITYINDICATOR = 0;
    public static int                       MSG_HIDE_ACTIVITYINDICATOR = 1;
    public String                           msIndText        = "";
    /**
     * The push init thread writes this and the UI thread reads it in onStart and onStop, hence
     * volatile. Those calls skip counting until init has finished.
     */
    public static volatile boolean          mXGIsInited      = false;
    static {
        // The native libraries load once, when the class is initialised, ahead of the Native calls
        // made in onCreate.
        System.loadLibrary("tersafe");
        System.loadLibrary("west");
    }
    
    protected static BroadcastReceiver msReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            NetworkInfo netInfo = (NetworkInfo) bundle.get(ConnectivityManager.EXTRA_NETWORK_INFO);
            Log.i("java", "[GameActivity] network changed: " + netInfo.toString());
            // Sends the reachability state as its enum ordinal, so reordering that enum changes
            // the integers the native side receives. The NetworkInfo extra is used only for the
            // log line.
            Native.SetNetworkState(msReachability.GetState().ordinal());
        }
    };
    
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * initialises GameActivity. It also needs msIndicator, which onCreate creates.
     */
    public static Handler msHandler = new Handler(){
	    @Override
	    public void handleMessage(Message msg)
	    {	
	            super.handleMessage(msg); 

	            // A what of 0 shows the dialog and 1 hides it. The dialog cannot be dismissed by
	            // back or by an outside touch, so only a hide message closes it.
	            if(msg.what == MSG_SHOW_ACTIVITYINDICATOR)
	            {
		            msIndicator.setMessage(msActivity.msIndText);
		            msIndicator.setCancelable(false);
		            msIndicator.setCanceledOnTouchOutside(false);
		            msIndicator.show();
	            }
            	else if(msg.what == MSG_HIDE_ACTIVITYINDICATOR)
            	{
            		msIndicator.hide();
            	}
	       }
	};
	    
    /**
     * Key code of the last ACTION_DOWN seen by dispatchKeyEvent, or -1 after onStart. onKeyUp acts
     * only when the released key matches it.
     */
    public int    mLastKey = -1; 
    PowerManager.WakeLock   m_wakeLock = null;
    public boolean m_bLockScreenOff;
    public String userId = "";
    public String userKey = "";
    public String sessionId = "";
    public String sessionType = "";
    public String zoneId = "";
    public String saveValue = "";
    public String pf = "";
    public String pfKey = "";
    public String acctType = "";
    public String tokenUrl = "";
    public String number = "";
    public int resId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	
	    // Set first because App.GetAppVersion, called later in this method, reads msActivity.
	    msActivity = this;
	    
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    
	    Log.e(S_LOGTAG, "GameActivity onCreate");

		long start = System.currentTimeMillis();
		boolean enableCatchAnrTrace = true;
		boolean enableRecordFinishActivity = false;
		CrashReport.setLogAble(enableCatchAnrTrace, enableRecordFinishActivity);
		CrashReport.initCrashReport(msActivity);
		// Native crash dumps go to an app-private directory named tomb.
		String tombPath = msActivity.getDir("tomb", Context.MODE_PRIVATE).getAbsolutePath();
		CrashReport.initNativeCrashReport(msActivity, tombPath, true);
        Log.e(S_LOGTAG, "AndroidPay init start");
        // XG push is initialised on its own looper thread
        Thread xgInitThread = new Thread(){  
			@Override
			public void run(){
			    // prepare runs before initXG and loop after it, so this thread keeps a running
			    // message queue for anything initXG registers on it. The thread does not finish
			    // while loop runs.
			    Looper.prepare();
			    initXG();
			    Looper.loop();
			}
		};
		xgInitThread.start();
        Log.e(S_LOGTAG, "COSDKApi.init()");
        COSDKApi.init(this);
        // _listener is null unless it was set before onCreate; in that case a WestCOSDKListener is
        // installed instead.
        if(_listener != null)
        {
        	COSDKApi.setListener(_listener);
        }
        else
        {
        	COSDKApi.setListener(new WestCOSDKListener());
        }

        Native.SetSystemVersion(android.os.Build.VERSION.SDK); 
        Native.SetHardwareModel(android.os.Build.MODEL);
        
        // The receiver is registered here and removed again in exit.
        msReachability = new Reachability(getApplicationContext());
        msReachability.AddReceiver(msReceiver);
        msIndicator = new ProgressDialog(getContext());
        Native.SetAppVersion(App.GetAppVersion());  
        WebViewUtil.initWebView(this);
		DeviceInfoUtil.initContext(getApplicationContext());
		// the cost of time
		long time = System.currentTimeMillis()-start;
        Log.e(S_LOGTAG, "onCreate cost time = "+time);
	}

	protected void initXG(){
		long start = System.currentTimeMillis();
		XGPush.init(this);
		// Set only after XGPush.init returns, so countStart and countStop never run against an
		// unfinished init.
		mXGIsInited = true;
		long time = System.currentTimeMillis()-start;
		Log.e(S_LOGTAG, "XGPushManager init cost time = "+time);
	}
	
	protected COSDKListener _listener;
	
	public String pushreason;
	public String alertbody;
	public String alertaction;
	public int plusnumber;
	public long aftersecond;
	
	@Override
	protected void onNewIntent (Intent intent){
		Log.e(S_LOGTAG, "onNewIntent ");
		super.onNewIntent(intent);

		COSDKApi.onNewIntent(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e(S_LOGTAG, String.format("onActivityResult req=%d, result=%d", requestCode, resultCode));
		
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
        // Along with the stencil, the config chooser below asks for 5-6-5 RGB colour, no alpha and
        // a 16-bit depth buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // request an 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
	@Override
	protected void onStart ()
	{
		super.onStart();
		
		// After this reset, a key released after the activity returns, with no matching press
		// since, is ignored by onKeyUp.
		mLastKey = -1; 

	    if(mXGIsInited){
       	 XGPush.countStart(msActivity);
	    }
	    Log.e(S_LOGTAG, "GameActivity onStart ");

		
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	
		Log.e(S_LOGTAG, "GameActivity onRestart ");
		Log.e(S_LOGTAG, "COSDKApi.onRestart ");
		COSDKApi.onRestart(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		Log.e(S_LOGTAG, "GameActivity onResume ");
		Log.e(S_LOGTAG, "COSDKApi.onResume ");
		COSDKApi.onResume(this);

	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		Log.e(S_LOGTAG, "GameActivity onPause ");
        Log.e(S_LOGTAG, "COSDKApi.onPause ");
		COSDKApi.onPause(this);

	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		Log.e(S_LOGTAG, "GameActivity onStop ");

		if(mXGIsInited){
            Log.e(S_LOGTAG, "XGPush countStop "); 
			XGPush.countStop(msActivity);
	    }
		Log.e(S_LOGTAG, "COSDKApi.onStop ");
		COSDKApi.onStop(this);
		
		msActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {				
			}
		});
	}
	
	/**
	 * After the COSDK teardown the process is killed, so in practice this does not return, and any
	 * work placed after exit() in onDestroy would not run.
	 */
	public static void exit()
	{
        Log.e(S_LOGTAG, "GameActivity exit");
        Log.e(S_LOGTAG, "msReachability DelReceiver()"); 
        msReachability.DelReceiver(msReceiver);
        Log.e(S_LOGTAG, "COSDKApi.deInit()");
        COSDKApi.deInit(msActivity);
	    Log.e(S_LOGTAG, "COSDKApi.onDestroy()");
        COSDKApi.onDestroy(msActivity);
			
        Process.killProcess(Process.myPid());
        System.exit(0);					
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		Log.e(S_LOGTAG, "GameActivity onDestroy ");
		exit();
	}
	
	public void LockScreen(boolean bOff)
	{
	    Log.e(S_LOGTAG, String.format("LockScreen %s", bOff? "true": "false"));
	    // With setReferenceCounted(false), one release undoes any number of acquire calls, so
	    // repeated LockScreen(true) calls need only one LockScreen(false).
	    if(bOff){
            if(m_wakeLock == null){
                PowerManager pm =(PowerManager) getSystemService(Context.POWER_SERVICE);
                m_wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "DPA");
                m_wakeLock.setReferenceCounted(false);
            }
	        if(m_wakeLock != null) m_wakeLock.acquire();
	    }
	    else{
	        if(m_wakeLock != null && m_wakeLock.isHeld()) {
	            m_wakeLock.release();
	            // Dropping the lock after release means the next LockScreen(true) creates a fresh
	            // one.
	            m_wakeLock = null;
	        }
	    }                     
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN){
			mLastKey = event.getKeyCode();
		}
		if(event.getAction() == KeyEvent.ACTION_UP){
		}
		return super.dispatchKeyEvent(event);
	} 
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.e(S_LOGTAG, "onKeyUp: key=" + keyCode);
		// Example: press BACK, then release it. mLastKey equals KEYCODE_BACK, so onBackPressed
		// runs and returning true stops further handling. A release without the matching press
		// falls through to the superclass.
		if(mLastKey == keyCode) {
	    switch (keyCode) {
	        case KeyEvent.KEYCODE_BACK:
	            onBackPressed();
	            return true;
	        default:
	            break;
	    }
		}
	    return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
        // A non-zero result hands the back action to native onKeyBack on the GL thread. Zero means
        // COSDK showed its own page, so the game is not told.
        int nResult = COSDKApi.exit();
        Log.e(S_LOGTAG, "GameActivity onBackPressed code="+nResult);
        if(nResult != 0){
            msActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    App.onKeyBack();
                }
            });
        }
        else{
            Log.e(S_LOGTAG, "GameActivity onBackPressed COSDK_PAGE_RET_PAGE_SHOWN");
        }
	}
	
	
}
