/*
 * Base for the game tests: it resets the SDK bridge's static flags, launches the activity, runs
 * posted main-looper work, and collects debug-level log messages by tag, with Lua chunks under
 * LuaEngine.
 */
package reigns.card.tale.monster.go;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as the launcher does, and reads what reached Lua and the SDK stand-ins' logs.
 */
abstract class GameTest
{
	ZuoYaoJi activity;

	@Before
	public void start()
	{
		// The flags are static and outlive each test, so they are cleared before the next launch.
		CommonSDK_Utils.isInited = false;
		CommonSDK_Utils.isIntoLogin = false;
		CommonSDK_Utils.submited = false;
		CommonSDK_Utils.isActivityShare = false;
		activity = Robolectric.buildActivity(ZuoYaoJi.class).setup().get();
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> log(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			// Only debug lines are kept, so other log levels never reach the comparisons.
			if (item.type == Log.DEBUG)
			{
				messages.add(item.msg);
			}
		}
		return messages;
	}

	static List<String> lua()
	{
		return log("LuaEngine");
	}
}
