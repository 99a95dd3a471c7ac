/*
 * Stand-in for the ZenvoNo login and pay SDK's listener: the callbacks that the game implements.
 */
package com.zenvono.pay.inter;

public interface ZenvoNoSDKListener
{
	void onChangeUser();

	void onInitFailure(String errorMsg);

	void onInitSuccess();

	void onLoginCancel();

	void onLoginFailure(String errorMsg);

	void onLoginSuccess(String oid, String token);

	void onLogout();

	void onPayCancel();

	void onPayFailure(String errorMsg);

	void onPaySuccess(String sdkOrderId);

	void onPayUnderway(String sdkOrderId);

	void onPreventWallowQuery(String arg0);

	void onRealNameRegister(String arg0);
}
