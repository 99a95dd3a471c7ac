/*
 * Stand-in for the ZenvoNo login and pay SDK, a sign-in and billing service that is not rebuilt
 * here. Init succeeds, each login succeeds with a fresh random oid and token, role reports are
 * logged, and every payment is answered unpaid: onPayFailure, never onPaySuccess.
 */
package com.zenvono.pay;

import android.app.Activity;
import android.util.Log;

import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.util.UUID;

public class ZenvoNoSDK
{
	private static final String TAG = "ZenvoNoSDK";
	private static ZenvoNoSDKListener listener;

	public static void sdkInit(Activity activity, ZenvoNoSDKListener sdkListener)
	{
		Log.d(TAG, "sdkInit " + activity.getPackageName());
		listener = sdkListener;
		listener.onInitSuccess();
	}

	public static void Login(Activity activity)
	{
		String oid = UUID.randomUUID().toString();
		String token = UUID.randomUUID().toString();
		Log.d(TAG, "Login oid=" + oid + " token=" + token);
		listener.onLoginSuccess(oid, token);
	}

	public static void setRoleData(Activity activity, String roleId, String roleName, int level,
			String serverId, String serverName)
	{
		Log.d(TAG, "setRoleData roleId=" + roleId + " roleName=" + roleName + " level=" + level
				+ " serverId=" + serverId + " serverName=" + serverName);
	}

	public static void roleUpgrade(Activity activity, int level, String levelName)
	{
		Log.d(TAG, "roleUpgrade level=" + level + " levelName=" + levelName);
	}

	public static void pay(Activity activity, OrderInfo info)
	{
		Log.d(TAG, "pay " + info);
		listener.onPayFailure("unpaid: this stand-in has no billing service");
	}
}
