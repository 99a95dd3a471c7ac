/*
 * Static helpers for the native game side: channel name and id, ending or restarting the process,
 * push alias and topic registration, and network type. The push, network and restart calls all
 * dereference gActivity, so it must be set before any of them runs. excuteLuaCode is a native
 * method implemented outside Java, and other classes use it to run Lua source strings.
 */
package reigns.card.tale.monster.go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

public class AndroidUtils
{
	static public String channelName = "qtymYZJL";
	static public int channelID = 2000;
	static public Activity gActivity = null;

	public static String ChannelName()
	{
		return channelName;
	}

	public static int ChannelID()
	{
		return channelID;
	}
	static public int  networkSt = 0; //0=none,1=mobile,2=wifi
	public static native void excuteLuaCode(String lua);
	public static void SystemExit()
	{
        android.os.Process.killProcess(android.os.Process.myPid());
	}
	public static void MiPush_setAlias(String aliasname) {
		Log.d("mipush",
				"MiPushClient.setAlias " + aliasname);
		MiPushClient.setAlias(gActivity, aliasname, null);
	}

	public static void MiPush_subscribe(String topic) {
		Log.d("mipush",
				"MiPushClient.subscribe " + topic);
		MiPushClient.subscribe(gActivity, topic, null);
	}
	/**
	 * Returns 2 for Wi-Fi and 1 for mobile. Any other case returns 0, including no active network
	 * (null info) or another transport type. The result is also stored in networkSt.
	 */
	public static int NetworkSt()
	{
        ConnectivityManager connectivityManager = (ConnectivityManager) gActivity.getSystemService(Context.CONNECTIVITY_SERVICE) ;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.getType()==ConnectivityManager.TYPE_WIFI)
        {
        	networkSt=2;
        }
        else if (info != null && info.getType()==ConnectivityManager.TYPE_MOBILE)
        {
        	networkSt=1;
        }
        else
        {
        	networkSt=0;
        }
        return networkSt;
	}
	/**
	 * The launch intent is handed to the system before the process kills itself, so the game comes
	 * back through its launcher activity with a cleared task top.
	 */
	static public void RestartGame()
	{
        Intent intent = gActivity.getPackageManager()
                .getLaunchIntentForPackage(gActivity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gActivity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());                                           
	}

}
