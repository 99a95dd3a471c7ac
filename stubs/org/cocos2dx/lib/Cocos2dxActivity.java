/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity; the engine and its renderer are not
 * rebuilt here. It keeps the running activity as the engine's context and shows onCreateView().
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity
{
	private static Activity sContext = null;

	public static Context getContext()
	{
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sContext = this;
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView()
	{
		return new Cocos2dxGLSurfaceView(this);
	}

	/**
	 * Hides the system bars in immersive full-screen mode, on the activity's UI thread.
	 */
	public static void setSystemUI()
	{
		final Activity activity = sContext;
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		});
	}
}
