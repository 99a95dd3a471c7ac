/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxGLSurfaceView; the engine's renderer is not rebuilt
 * here, so the view has none.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	public Cocos2dxGLSurfaceView(final Context context)
	{
		super(context);
	}
}
