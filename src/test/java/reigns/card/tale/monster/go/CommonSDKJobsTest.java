/*
 * Robolectric tests of the bridge between the game and the ZenvoNo login and pay SDK. The
 * ZenvoNoSDK used here logs every call and answers at once: init and login always succeed, and pay
 * always fails. Each test drives CommonSDK_Utils or the listener captured from the SDK, runs
 * posted main-looper work with idle(), and compares the SDK's log and the Lua chunks sent to the
 * engine. Index 0 of the SDK log is always the sdkInit line written when the activity started.
 */
package reigns.card.tale.monster.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import com.zenvono.pay.ZenvoNoSDK;
import com.zenvono.pay.inter.ZenvoNoSDKListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CommonSDKJobsTest extends GameTest
{
	/**
	 * Both a game logout and an SDK change-user event must send exactly this chunk.
	 */
	static final String LOGOUT = "local uc=require'SDKfunction';uc:Logout();";

	/** The listener that the game handed to the SDK, through which the SDK reports user events. */
	static ZenvoNoSDKListener sdkListener()
	{
		// sdkInit stored this listener when the activity started in GameTest.start, so the field
		// is set before any test body runs.
		return ReflectionHelpers.getStaticField(ZenvoNoSDK.class, "listener");
	}

	@Test
	public void initRetryDialog()
	{
		assertTrue(CommonSDK_Utils.getIsinit());
		// Clearing the flag makes the init look failed. Because sdkInit reports onInitSuccess at
		// once, the retry from the positive button sets the flag again after idle.
		CommonSDK_Utils.isInited = false;
		CommonSDK_Utils.InterNetFaile();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(CommonSDK_Utils.isInited);

		CommonSDK_Utils.InterNetFaile();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button must finish the activity instead of retrying.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginReachesLuaWithSdkAccount()
	{
		CommonSDK_Utils.Login();
		idle();
		// Index 1 holds the Login line; the oid and token are random UUIDs captured here.
		Matcher sdk = Pattern.compile("Login oid=(\\S+) token=(\\S+)").matcher(log("ZenvoNoSDK").get(1));
		assertTrue(sdk.matches());
		// The arguments are: an empty string, the token, the oid, the OS release, the channel name
		// and the open UDID. Note that the token comes before the oid.
		assertEquals("local uc=require'AndroidSDK_common';uc:LoginCB(\"\",\"" + sdk.group(2) + "\",\"" + sdk.group(1)
				+ "\",\"" + Build.VERSION.RELEASE + "\",\"qtymYZJL\",\"" + MobileUtils.getOpenUDID() + "\");",
				lua().get(0));

		CommonSDK_Utils.LoginCB("", "a\"b\\c", "7");
		// A quote becomes @ and a backslash becomes +, so a"b\c reaches Lua as a@b+c.
		assertTrue(lua().get(1).contains("uc:LoginCB(\"\",\"a@b+c\",\"7\","));
	}

	@Test
	public void loginCancelPostsNewLogin()
	{
		sdkListener().onLoginCancel();
		// A cancelled login does not reach Lua at once; it posts a new login, which succeeds
		// during idle and yields one LoginCB.
		assertTrue(lua().isEmpty());
		idle();
		assertEquals(1, lua().size());
		assertTrue(lua().get(0).contains("uc:LoginCB("));
	}

	@Test
	public void channelLoginButtonWaitsForFirstLogin()
	{
		CommonSDK_Utils.BtnChannelLogin();
		idle();
		assertEquals(activity.getString(R.string.sdk_btn_login), ShadowToast.getTextOfLatestToast());
		// Before the first login, the button only shows the toast; the SDK log still holds only
		// the sdkInit line.
		assertEquals(1, log("ZenvoNoSDK").size());

		CommonSDK_Utils.Login();
		idle();
		CommonSDK_Utils.BtnChannelLogin();
		idle();
		// After a login, the button sends a second LoginCB and no second toast appears.
		assertEquals(2, lua().size());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void roleDataThenOnlyLevelRises()
	{
		CommonSDK_Utils.UserInformation("r1", "hero", "5", 3, "s3");
		CommonSDK_Utils.UserInformation("r1", "hero", "5", 3, "s3");
		CommonSDK_Utils.UserInformation("r1", "hero", "7", 3, "s3");
		CommonSDK_Utils.Logout();
		CommonSDK_Utils.UserInformation("r1", "hero", "7", 3, "s3");
		List<String> sdk = log("ZenvoNoSDK");
		// There are four lines: sdkInit, the first setRoleData, roleUpgrade for the level rise,
		// and setRoleData again after Logout. The identical repeat adds none.
		assertEquals(4, sdk.size());
		assertEquals("setRoleData roleId=r1 roleName=hero level=5 serverId=3 serverName=s3", sdk.get(1));
		assertEquals("roleUpgrade level=7 levelName=Lv.7", sdk.get(2));
		assertEquals("setRoleData roleId=r1 roleName=hero level=7 serverId=3 serverName=s3", sdk.get(3));
	}

	@Test
	public void logoutAndChangeUserReachLua()
	{
		CommonSDK_Utils.Logout();
		sdkListener().onChangeUser();
		assertEquals(2, lua().size());
		assertEquals(LOGOUT, lua().get(0));
		assertEquals(LOGOUT, lua().get(1));
		assertFalse(CommonSDK_Utils.isLogin);
	}

	@Test
	public void payReachesSdkAndIsAnsweredUnpaid()
	{
		CommonSDK_Utils.Pay("o1", 6.99f, "gems", "pack");
		idle();
		CommonSDK_Utils.Pay("o2", 30f, "gold", "chest", "p30");
		idle();
		List<String> sdk = log("ZenvoNoSDK");
		// The four-argument Pay leaves productId empty. 6.99 becomes 6.00, so the fraction is
		// dropped before the amount is formatted with two decimals.
		assertEquals("pay OrderInfo{orderId=o1, productId=, goodsName=gems, goodsDesc=pack, payAmount=6.00}", sdk.get(1));
		assertEquals("pay OrderInfo{orderId=o2, productId=p30, goodsName=gold, goodsDesc=chest, payAmount=30.00}",
				sdk.get(2));
		// ZenvoNoSDK.pay always calls onPayFailure, which must reach Lua as a type 116 cancel
		// response, once per payment.
		String cancel = "local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=116,cancel = true});";
		assertEquals(cancel, lua().get(0));
		assertEquals(cancel, lua().get(1));
	}

	@Test
	public void shareResultReachesLua()
	{
		CommonSDK_Utils.fbSDKSuccessByType("sharesuccess");
		CommonSDK_Utils.isActivityShare = true;
		CommonSDK_Utils.fbSDKSuccessByType("sharesuccess");
		assertEquals("local uc=require'AndroidSDK_common';uc:fbSDKSuccessByType(\"sharesuccess\");", lua().get(0));
		// With isActivityShare set, the type gains an "a" prefix: sharesuccess becomes
		// asharesuccess.
		assertEquals("local uc=require'AndroidSDK_common';uc:fbSDKSuccessByType(\"asharesuccess\");", lua().get(1));
	}
}
