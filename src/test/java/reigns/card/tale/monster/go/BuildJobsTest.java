/*
 * Robolectric tests of the Java calls the Lua game relies on: launch wiring, channel values,
 * network state codes, SIM and phone info, the device id, memory, paths, clipboard, restart and
 * push registration. Each test runs against the activity that GameTest sets up. Results are read
 * from the utility classes' return values and fields, from shadowed system services, or from the
 * debug lines MiPushClient logs.
 */
package reigns.card.tale.monster.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BuildJobsTest extends GameTest
{
	@Test
	public void startShowsLuaViewAndInitsBridges()
	{
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Cocos2dxActivity.onCreate passes the result of onCreateView to setContentView, so the
		// content view's first child must be the Lua view.
		assertTrue(content.getChildAt(0) instanceof LuaGLSurfaceView);
		assertSame(activity, AndroidUtils.gActivity);
		assertTrue(CommonSDK_Utils.getIsinit());
	}

	@Test
	public void channelIsGiven()
	{
		assertEquals("qtymYZJL", AndroidUtils.ChannelName());
		assertEquals(2000, AndroidUtils.ChannelID());
	}

	@Test
	public void networkStateFollowsActiveNetwork()
	{
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		// Wifi maps to 2, mobile to 1 and no active network to 0. The networkSt field is checked
		// too, so the call must also store what it returns.
		int[] expected = { 2, 1 };
		for (int i = 0; i < types.length; i++)
		{
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(expected[i], AndroidUtils.NetworkSt());
			assertEquals(expected[i], AndroidUtils.networkSt);
		}
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, AndroidUtils.NetworkSt());
		assertEquals(0, AndroidUtils.networkSt);
	}

	@Test
	public void deviceInfo() throws Exception
	{
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setSimState(TelephonyManager.SIM_STATE_PUK_REQUIRED);
		assertEquals("lock_by_PUK", MobileUtils.SimState());
		tm.setSimState(TelephonyManager.SIM_STATE_CARD_IO_ERROR);
		assertEquals("default", MobileUtils.SimState());
		tm.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		assertEquals("CDMA", MobileUtils.PhoneType());
		// 42 matches no named phone type, so PhoneType must fall back to "default", just as an
		// unlisted SIM state does.
		tm.setPhoneType(42);
		assertEquals("default", MobileUtils.PhoneType());

		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "first");
		String udid = MobileUtils.getOpenUDID();
		// The test expects the id's upper 64 bits to equal the ANDROID_ID string's hashCode,
		// widened from int to long.
		assertEquals("first".hashCode(), UUID.fromString(udid).getMostSignificantBits());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "second");
		// A new ANDROID_ID must give a new id, so the value cannot be cached across calls.
		assertNotEquals(udid, MobileUtils.getOpenUDID());
		tm.setSimSerialNumber("89014103211118510720");
		tm.setDeviceId("first-device");
		udid = MobileUtils.getOpenUDID();
		tm.setDeviceId("second-device");
		// Once a SIM serial is present, the device id also feeds the id, so changing only the
		// device id must change the result.
		assertNotEquals(udid, MobileUtils.getOpenUDID());

		BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"));
		// The first line of /proc/meminfo is split on whitespace, and its second field, the total
		// amount, must match exactly as text. This reads the host's own file.
		assertEquals(meminfo.readLine().split("\\s+")[1], MobileUtils.getTotalMemory());
		meminfo.close();
		assertEquals(activity.getCacheDir().getPath(), MobileUtils.getWritablePath());

		// The expected model is board, underscore, device, then the model in parentheses.
		ReflectionHelpers.setStaticField(Build.class, "BOARD", "board");
		ShadowBuild.setDevice("device");
		ShadowBuild.setModel("model");
		assertEquals("board_device(model)", MobileUtils.getDeviceModel());
	}

	@Test
	public void stringGoesToClipboard()
	{
		MobileUtils.setStringToPasteBoard("invite-code 7");
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("invite-code 7", cm.getText().toString());
	}

	@Test
	public void restartStartsLauncherAgain()
	{
		AndroidUtils.RestartGame();
		// The restart must start an intent aimed at the launcher class.
		assertEquals(ZuoYaoJi.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pushAliasAndTopicReachPushClient()
	{
		AndroidUtils.MiPush_setAlias("player-17");
		AndroidUtils.MiPush_subscribe("news");
		// Both calls must carry the activity's package, because MiPushClient logs
		// context.getPackageName(). The list prints in call order.
		assertEquals("[set-alias player-17 package=reigns.card.tale.monster.go, "
				+ "subscribe-topic news package=reigns.card.tale.monster.go]", log("MiPushClient").toString());
	}
}
