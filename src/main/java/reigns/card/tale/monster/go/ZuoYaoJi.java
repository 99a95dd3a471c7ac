package reigns.card.tale.monster.go;

import android.os.Bundle;
import android.os.Handler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The launcher activity: it loads the engine, shows the Lua view and sets up the bridges that
 * the Lua game calls.
 */
public class ZuoYaoJi extends Cocos2dxActivity
{
	static
	{
		System.loadLibrary("cocos2dlua");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AndroidUtils.gActivity = this;
		CommonSDK_Utils.init(this, new Handler());
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView()
	{
		return new LuaGLSurfaceView(this);
	}
}
