/*
 * Stand-in for the Mi push SDK's client; its push server can't be had here. Each call logs the
 * command that it would send to the push server, with the package of the Context that it is given.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient
{
	private static final String TAG = "MiPushClient";

	public static void setAlias(Context context, String alias, String category)
	{
		Log.d(TAG, "set-alias " + alias + " package=" + context.getPackageName());
	}

	public static void subscribe(Context context, String topic, String category)
	{
		Log.d(TAG, "subscribe-topic " + topic + " package=" + context.getPackageName());
	}
}
