/*
 * Static bridge methods, most of which reach the running activity through GameActivity.msActivity,
 * so they need onCreate to have run first. Requests to show or hide the dialog go as messages to
 * GameActivity.msHandler. Work on the window and the process is posted to the UI thread with
 * runOnUiThread. onKeyBack goes the other way, into the native library.
 */
package com.tencent.west;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

public class App {
	public static void WSKillProgress(){
		Log.e(GameActivity.S_LOGTAG, "GameActivity WSKillProgress");
				// finish, kill and exit run in one posted runnable, so the activity is finished
				// before the process is killed; System.exit is reached only if killProcess
				// returns.
				GameActivity.msActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GameActivity.msActivity.finish();
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                    }
                });
        
	}
	
	public static String GetAppVersion(){
    	// If the package lookup throws, this stays empty, so callers get an empty string rather
    	// than an exception.
    	String version = "";
    	try{
    		PackageInfo packageInfo = GameActivity.msActivity.getPackageManager().getPackageInfo(GameActivity.msActivity.getPackageName(), 0);
        	version = packageInfo.versionName;
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	return version;		
	}
	
	public static void ShowActivityIndicator(){
		// The handler reads msIndText when it handles the message, not when it is sent. Clearing
		// it here shows a dialog with no message.
		GameActivity.msActivity.msIndText = "";
		GameActivity.msHandler.sendEmptyMessage( GameActivity.MSG_SHOW_ACTIVITYINDICATOR);
	}
    
    public static void ShowActivityIndicatorWithText(String text){
    	GameActivity.msActivity.msIndText = text;
		GameActivity.msHandler.sendEmptyMessage( GameActivity.MSG_SHOW_ACTIVITYINDICATOR);
    }
    
    public static void HideActivityIndicator(){
    	GameActivity.msHandler.sendEmptyMessage( GameActivity.MSG_HIDE_ACTIVITYINDICATOR);
    }
	
	public static void SetPayEnvirenment(String  EvnInfo){
	}

	
    public static boolean WSCheckSdcard()
    {
        boolean bResult = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if(bResult)
        {
            Log.e(GameActivity.S_LOGTAG, "WSCheckSdcard: YES");
        }
        else{
            Log.e(GameActivity.S_LOGTAG, "WSCheckSdcard: NO");
        }
        return bResult;
    }

    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

	
	public static void WSLockScreen(boolean bOff)
	{
	    // The flag is stored on the activity and read inside the runnable. If two calls arrive
	    // before the UI thread runs them, both runnables apply the later value.
	    GameActivity.msActivity.m_bLockScreenOff = bOff;
	    
	    GameActivity.msActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameActivity.msActivity.LockScreen(GameActivity.msActivity.m_bLockScreenOff);
            }
        });
	}

	
	public static native void onKeyBack();


}
