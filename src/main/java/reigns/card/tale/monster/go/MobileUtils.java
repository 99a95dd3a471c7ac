/*
 * Device queries for the game. Most methods get the app Context from ZuoYaoJi.getContext() and
 * read telephony, settings, /proc or Build values, and most return plain strings. getOpenUDID
 * mixes three device identifiers into a UUID, which CommonSDK_Utils passes to Lua at login. The
 * SIM and phone-type methods map platform constants to fixed labels. No value is cached, so every
 * call queries the system again.
 */
package reigns.card.tale.monster.go;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MobileUtils {

    public static String getOpenUDID(){
        final Context context =ZuoYaoJi.getContext();
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Prefixing with an empty string turns a null result into the text null, so the hashCode
        // calls below always have a string to work on.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        // The high half of the UUID is the androidId hash. The low half puts the device hash in
        // its upper 32 bits and the serial hash in its lower 32. The mask stops sign extension: a
        // serial hash of -1 would otherwise widen to all ones and wipe out the device bits. The
        // same inputs always give the same id.
        UUID deviceUuid = new UUID(androidId.hashCode(), (((long) tmDevice.hashCode()) << 32) | (tmSerial.hashCode() & 0xffffffffL));
        String udid = deviceUuid.toString();
        Log.d("MobileUtils","Device UDID:"+udid);
        return udid;
    }
    
    public static String SimState()
    {
        final Context context =ZuoYaoJi.getContext();
    	final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	String simState;
    	switch (tm.getSimState())
    	{
    	case TelephonyManager.SIM_STATE_READY:
    		simState = "ready";
    		break;
    	case TelephonyManager.SIM_STATE_UNKNOWN:
    		simState =  "unknown";
    		break;
    	case TelephonyManager.SIM_STATE_ABSENT:
    		simState =  "noSIM";
    		break;
    	case TelephonyManager.SIM_STATE_PIN_REQUIRED:
    		simState =  "lock_by_PIN";
    		break;
    	case TelephonyManager.SIM_STATE_PUK_REQUIRED:
    		simState =  "lock_by_PUK";
    		break;
    	case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
    		simState =  "lock_by_NETWORK";
    		break;
    	// Any SIM state not listed, including states added in later platform versions, is reported
    	// as default.
    	default:
    		simState =  "default";
    		break;
    	}
    	return simState;
    }
    
    public static String PhoneType()
    {
        final Context context =ZuoYaoJi.getContext();
    	final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	String tmPhoneType;
    	switch (tm.getPhoneType())
    	{
    	case TelephonyManager.PHONE_TYPE_NONE:
    		tmPhoneType =  "NONE";
    		break;
    	case TelephonyManager.PHONE_TYPE_GSM:
    		tmPhoneType = "GSM";
    		break;
    	case TelephonyManager.PHONE_TYPE_CDMA:
    		tmPhoneType =  "CDMA";
    		break;
    	case TelephonyManager.PHONE_TYPE_SIP:
    		tmPhoneType =  "SIP";
    		break;
    	// Phone types not listed fall back to the label default.
    	default:
    		tmPhoneType =  "default";
    		break;
    	}
    	return tmPhoneType;
    	
    }
	 public static String getTotalMemory() {//获取手机内存总大小
	      String meminfoPath = "/proc/meminfo";// 系统内存信息文件  
	      String firstLine;  
	      String[] fields;  
	      long initial_memory = 0;  
	      // 获取系统总内存,单位是KB  
	      try {  
	        FileReader fileReader = new FileReader(meminfoPath);  
	        BufferedReader reader = new BufferedReader( fileReader, 8192);  
	        // Only the first line is read; it holds the total. For example, MemTotal:  3882288 kB
	        // splits on whitespace into MemTotal:, 3882288 and kB, and index 1 gives 3882288 (kB).
	        firstLine = reader.readLine();// 读取meminfo第一行，系统总内存大小  
	        fields = firstLine.split("\\s+");  
	        for (String num : fields) {  
	          Log.i(firstLine, num + "\t");  
	        }  
	        // 获得系统总内存，单位是KB  
	        initial_memory = Integer.parseInt(fields[1]);  
	        reader.close();  
	      } catch (IOException e) {  
	      }  
	      // An IOException leaves the value at 0, so the caller gets 0.
	      return "" +  initial_memory;
	 }

  public static final String getWritablePath(){
      final Context context =ZuoYaoJi.getContext();
      // Returns the app's private cache directory path.
      String filepath = context.getCacheDir().getPath();
      Cocos2dxHelper.getDeviceModel();
	    return filepath;
  }

  public static void setStringToPasteBoard(String luastring)
  {
	  Log.d("setStringToPasteBoard","= " + luastring);
	  final Context context =ZuoYaoJi.getContext();
	  // Gives the calling thread a Looper if it has none, so fetching the clipboard service from a
	  // non-UI thread such as the game thread has one to bind to.
	  if (Looper.myLooper() == null) {
		  Looper.prepare();
	  }
	  ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
	  cmb.setText(luastring);
  }
  public static String getSystemVersion() {
	  	return Build.VERSION.RELEASE;
	}
  
  public static String getDeviceModel() {
		// The result has the form board_device(model), for example B_D(M).
		return Build.BOARD + "_" + Build.DEVICE + "(" + Build.MODEL + ")";
	}
  
  public static String getDeviceAPIVersion() {
		return "" + Build.VERSION.SDK_INT;
	} 
  
}
