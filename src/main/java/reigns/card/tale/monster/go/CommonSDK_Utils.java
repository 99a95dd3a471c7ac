/*
 * Login, role reporting and payment calls come in from the Lua game, usually go through a Runnable
 * posted to mainHandler, and end in a ZenvoNoSDK call. SDK results return through the listener
 * built in initCPInfo, which calls back into Lua with AndroidUtils.excuteLuaCode. Static flags
 * hold the shared state: whether init succeeded, whether login was reached, and whether role data
 * was sent. Payment arguments are parked in static fields until Pay2 reads them on the handler
 * thread.
 */
package reigns.card.tale.monster.go;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.entity.OrderInfo;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.text.DecimalFormat;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Static bridge between the Lua game and ZenvoNoSDK. init must run first, because every SDK call
 * uses ACTIVITY and every posted Runnable uses mainHandler.
 */
public class CommonSDK_Utils {

	public static boolean isLogin = false; // 判斷SDK是否已經登錄
	public static boolean isInited = false; // 判斷SDK是否已经初始化
	/**
	 * False means the next UserInformation call is the first since startup or Logout, so it sends
	 * full role data. Logout resets it.
	 */
	public static boolean submited = false; // 判斷是創建角色還是進入遊戲
	public static Handler mainHandler;
	/**
	 * 当前Activity
	 */
	public static Activity ACTIVITY;
	private static String TAG = "气吞云梦---";
	/**
	 * This flag only becomes true inside Login2, so BtnChannelLogin refuses to open login until
	 * Login has run at least once.
	 */
	public static boolean isIntoLogin = false; 
	/**
	 * 初始化函数
	 * 
	 * @param activity
	 * @param handler
	 */
	public static void init(Activity activity, Handler handler) {
		Log.d(TAG, TAG + "init");
		ACTIVITY = activity;
		mainHandler = handler;
		initCPInfo();
	}

	/**
	 * Runs Login2 on the thread behind mainHandler. Both Login and the login-cancel callback post
	 * it.
	 */
	public static Runnable loginRun = new Runnable() {
		@Override
		public void run() {
			Log.d(TAG, TAG + "sendRun");
			Login2();
		}
	};

	/**
	 * The confirm button re-registers with the SDK through initCPInfo. The exit button finishes
	 * ACTIVITY and kills the process.
	 */
	public static void InterNetFaile() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ACTIVITY).setTitle("提示：")
				.setMessage("網絡連接失敗，是否重新連接？");
		builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				initCPInfo();
			}
		});
		builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				ACTIVITY.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.create().show();
	}

	/**
	 * Each call registers a new listener with the SDK. Init success sets isInited, a cancelled
	 * login reopens login, and a login success hands the token and id to LoginCB. A user change
	 * logs out, and a cancelled or failed payment clears the Lua loading state.
	 */
	public static void initCPInfo() {
		Log.d(TAG, TAG + "initCPInfo");
		ZenvoNoSDK.sdkInit(ACTIVITY, new ZenvoNoSDKListener() {
			
			public void onChangeUser() {
				ChangeUser();
			}

			/**
			 * 初始化失败
			 * 
			 * @param errorMsg
			 *            错误信息
			 */
			public void onInitFailure(String errorMsg) {
				// isInited stays false here, so BtnChannelLogin keeps showing its toast until a
				// later init succeeds.
				Log.d(TAG, "SDK初始化失败：" + errorMsg);
			}

			/**
			 * 初始化成功
			 */
			public void onInitSuccess() {
				Log.d(TAG, "SDK初始化成功");
				isInited = true;
			}

			/**
			 * 登录被取消
			 */
			public void onLoginCancel() {
				// A cancel posts login again, so the SDK login screen keeps reappearing until the
				// player logs in.
				Login();
			}

			/**
			 * 登录失败
			 * 
			 * @param errorMsg
			 *            错误信息
			 */
			public void onLoginFailure(String errorMsg) {
				Log.d(TAG, "SDK登录失败：" + errorMsg);
			}

			/**
			 * 登录成功
			 */
			public void onLoginSuccess(String oid, String token) {
				Log.d(TAG, "sdk登录成功");
				isLogin = true;
				// uid goes to Lua as empty, the token fills the second slot and the SDK's oid
				// fills the third (ucid).
				LoginCB("", token,
						oid);
			}
			/**
			 * 登出
			 */
			public void onLogout() {
				Log.d(TAG, "sdk登出");
			}
			/**
			 * 支付被取消
			 */
			public void onPayCancel() {
				Log.d(TAG, "sdk支付取消");
				CancelLoading();
			}

			/**
			 * 支付失败
			 * 
			 * @param errorMsg
			 *            错误信息
			 */
			public void onPayFailure(String errorMsg) {
				Log.d(TAG, "sdk支付失败+" + errorMsg);
				CancelLoading();
			}

			/**
			 * 支付成功
			 */
			public void onPaySuccess(String sdkOrderId) {
				Log.d(TAG, "sdk支付成功，订单号:" + sdkOrderId);
			}

			/**
			 * 支付进行中
			 */
			public void onPayUnderway(String sdkOrderId) {
				Log.d(TAG, "sdk支付进行中，订单号:" + sdkOrderId);
			}

			public void onPreventWallowQuery(String arg0) {
			}

			public void onRealNameRegister(String arg0) {
			}
		});
	}

	public static boolean getIsinit() {
		Log.d(TAG, TAG + "isInited = " + isInited);
        return isInited;
    }

	public static void Login() {
		Log.d(TAG, TAG + "Login1");
		mainHandler.post(loginRun);
	}

	public static void BtnChannelLogin() {
		Log.d(TAG, TAG + "BtnChannelLogin");
		// Both conditions must hold: init succeeded and Login2 has run once. Otherwise the
		// sdk_btn_login string is shown as a toast.
		if (isInited && isIntoLogin ) {
			isloginBack = false;
			Login();
		} else {
			toastid = R.string.sdk_btn_login;
			showToast();
		}
	}


	static boolean isloginBack = false;
	/**
	 * isIntoLogin is set first. SDK login then opens unless isloginBack is set.
	 */
	public static void Login2()
	{
		Log.d(TAG, TAG + "Login2");
		isIntoLogin = true;
		
		if(isloginBack)
		{
			Log.d(TAG, TAG + "Login2 return");
		}
		else
		{
			ZenvoNoSDK.Login(ACTIVITY);
		}		
	}
	public static String serverid = "";
	public static int beforeLv = 1;
	public static boolean isActivityShare = false;

	public static void UserInformation(String userId, String userName,
			String levelValue, int serverID, String serverName) {

		Log.d(TAG, TAG + "UserInformation");
		// levelValue must be a decimal integer string. Otherwise parseInt throws before serverid
		// or any flag changes.
		int level = Integer.parseInt(levelValue);
		Log.d(TAG, "UserInformation");
		serverid = serverID+"";
		// The first call after startup or Logout sends full role data and records the level. Later
		// calls only report a rise. Example: level 5 sends setRoleData, a second 5 does nothing,
		// then 7 calls roleUpgrade(7, "Lv.7") and stores 7.
		if (submited == false) {
			submited = true;
			ZenvoNoSDK.setRoleData(ACTIVITY, userId, userName, level, serverID+"", serverName);
			beforeLv = level;
			return;
		}
		if (level > beforeLv) {
			Log.d(TAG, "升级了");
			ZenvoNoSDK.roleUpgrade(ACTIVITY, level, "Lv." + level);
			beforeLv = level;
		}
	}
	public static void LoginCB(String uid, String uuid, String ucid) {
		Log.d(TAG, TAG + "loginCB");
		Cocos2dxActivity.setSystemUI();
		// Double quotes become @ and backslashes become +, so the token cannot close or escape the
		// double-quoted Lua string it is pasted into. For example, a"b\c is sent as a@b+c.
		String uuidNoQuotes = uuid.replace('"', '@');
		Log.d(TAG, TAG + "loginCB @uid:" + uuidNoQuotes);
		String safeUuid = uuidNoQuotes.replace('\\', '+');
		Log.d(TAG, TAG + "loginCB \\uid:" + safeUuid);

		// The Lua arguments are, in order: uid, cleaned token, ucid, Android release, channel name
		// and device UDID.
		AndroidUtils.excuteLuaCode(String.format(
				"local uc=require'AndroidSDK_common';uc:LoginCB(\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\");",
				uid, safeUuid, ucid, Build.VERSION.RELEASE,
				AndroidUtils.channelName, MobileUtils.getOpenUDID()));
	}

	/**
	 * Lua is told first. Then the login, role-submission and login-back flags are cleared, so the
	 * next login starts with a fresh setRoleData.
	 */
	public static void Logout() {
		AndroidUtils.excuteLuaCode("local uc=require'SDKfunction';uc:Logout();");

		isLogin = false;
		submited = false;
		isloginBack = false;
		Log.d(TAG, TAG + "Logout");
	}


	public static void ChangeUser() {
		Log.d(TAG, TAG + "ChangeUser");
		Logout();
	}

	public static void openUserCenter() {
		Log.d(TAG, TAG + "openUserCenter");
	}

	public static void FBShare() {
		Log.d(TAG, TAG + "FBShare");
	}

	public static void FBLike() {
		Log.d(TAG, TAG + "FBLike");
	}

	public static void FBInviteFriend() {
		Log.d(TAG, TAG + "FBInviteFriend");
	}

	public static void FBBinding() {
		Log.d(TAG, TAG + "FBBinding");
	}

	public static void fbSDK_ByType(String types) {
		Log.d(TAG, TAG + "fbSDK_ByType types：" + types);
	}
	public static void fbSDKSuccessByType(String sdkType) {
		Log.d(TAG, TAG + "fbSDKSuccessByType types：" + sdkType + "  isActivityShare:" + isActivityShare);

		// sharesuccess is renamed asharesuccess when isActivityShare is true. Every other type
		// passes through unchanged.
		AndroidUtils.excuteLuaCode(String.format(
				"local uc=require'AndroidSDK_common';uc:fbSDKSuccessByType(\"%s\");", (sdkType.equals("sharesuccess") && isActivityShare ? "asharesuccess" : sdkType)));
	}
	public static Runnable payRun = new Runnable() {
		@Override
		public void run() {
			Log.d(TAG, TAG+ "sendRun");
			Pay2();
		}
	};
	public static int amount = 0;
	public static String orderId = "";
	public static String callbackUrl = "http://203.0.113.10:20012/qtym/recharge_qtymYZJL";
	public static String goodsName = "";
	public static String goodsDesc = "";
	public static String goodsID = "";
	public static void Pay(String id, float basePayment, String productName,
			String extendInfo) {
		// 支付
		Log.d(TAG, TAG + "Pay");
		// The cast drops the fraction, so 6.9 becomes 6 and Pay2 sends 6.00. This overload leaves
		// goodsID untouched, so the product id stored by the last five-argument call, or empty,
		// goes out.
		amount = (int) basePayment;
		orderId = id;
		goodsDesc = extendInfo;
		goodsName = productName;
		mainHandler.post(payRun);
	}
	public static void Pay(String cpOrderID, float paymentAmount,
			String productName, String productDesc, String productid) {
		// 支付
		Log.d(TAG, TAG + "Pay");
		amount = (int) paymentAmount;
		orderId = cpOrderID;
		goodsDesc = productDesc;
		goodsName = productName;
		goodsID = productid;
		// Pay2 reads the shared fields only when payRun runs. It therefore sends whatever the
		// latest Pay call stored before that moment.
		mainHandler.post(payRun);
	}
	public static void Pay2() {
		Log.d(TAG, TAG + "Pay goodsId:" +goodsID +"   goodsDesc:"+goodsDesc+"  goodsName:"+goodsName+ "serverid:" + serverid + "payAmount:" + amount + " orderId:" +
				orderId);
		// The whole amount is formatted with two decimals, so 30 becomes 30.00.
		DecimalFormat df = new DecimalFormat("0.00");
		OrderInfo info = new OrderInfo();
		info.setOrderId(orderId);
		info.setProductId(goodsID);
		info.setGoodsName(goodsName);
		info.setGoodsDesc(goodsDesc);
		info.setPayAmount(df.format(amount));
		
		System.out.println(info);
		Log.d(TAG, "df结束");
		ZenvoNoSDK.pay(ACTIVITY, info);
	}

	/**
	 * Called on payment cancel or failure. It hands the Lua UI queue a type 116 response flagged
	 * as cancelled.
	 */
	public static void CancelLoading() {
		Log.d(TAG, TAG + "CancelLoading");
		AndroidUtils.excuteLuaCode(
				"local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=116,cancel = true});");
	}

	public static void PostGift(String giftCode) {
		Log.d(TAG, TAG + "PostGift");
	}

	public static void SDKdestory() {
		Log.d(TAG, TAG + "SDKdestory");
	}

	public static void sdkExit() {

	}

	/**
	 * String resource id shown by toastRun. Callers set it before calling showToast.
	 */
	static int toastid = 0;
	public static void showToast() {
		Log.d(TAG, TAG + "showToast");
		// The toast is posted so it is built on the handler's thread, and toastid is read only
		// when the Runnable runs.
		mainHandler.post(toastRun);
	}

	public static Runnable toastRun = new Runnable() {
		@Override
		public void run() {
			Log.d(TAG, TAG+"toastRun");
			Toast.makeText(ACTIVITY, toastid, Toast.LENGTH_LONG).show();
		}
	};

}
