/*
 * Stand-in for the Cocos2d-x engine's native library, libcocos2dlua; the engine and its Lua state
 * are not rebuilt here. Where the engine would run a Lua chunk, this hands the chunk, whole, to
 * android.util.Log.d under the tag "LuaEngine", so that what reaches Lua can be read in the log.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_reigns_card_tale_monster_go_AndroidUtils_excuteLuaCode(JNIEnv *env, jclass clazz, jstring lua)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "LuaEngine"), lua);
}
