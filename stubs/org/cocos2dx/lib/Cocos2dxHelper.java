/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxHelper, with the one member that the game calls.
 */
package org.cocos2dx.lib;

import android.os.Build;

public class Cocos2dxHelper
{
	public static String getDeviceModel()
	{
		return Build.MODEL;
	}
}
