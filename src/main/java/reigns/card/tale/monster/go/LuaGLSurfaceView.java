/*
 * A Cocos2dx GL surface view subclass that only passes its context to the parent constructor and
 * adds nothing else.
 */
package reigns.card.tale.monster.go;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
	// ===========================================================
	// Constructors
	// ===========================================================

	public LuaGLSurfaceView(final Context context) {
		super(context);
	}
}
