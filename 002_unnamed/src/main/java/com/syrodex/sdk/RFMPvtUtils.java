/*
 * Static helpers shared by the SDK: device id lookup, display metrics, loading density-specific
 * bitmaps packed in a jar, repeated URL decoding, URL checks for external intents and video files,
 * and a network check. The class also holds process-wide state. A lazily created HttpContext and
 * CookieStore are reused by ad requests so that cookies carry across them, and a hardware
 * acceleration flag is set and read through accessors.
 */
package com.syrodex.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.syrodex.util.RFMLog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 
 * RFM Utilities, for private RFM android implementation use only. 
 *
 */

@SuppressLint("SimpleDateFormat")
public class RFMPvtUtils {
	
	private static boolean hwAccelerationAllowed = false;
	/**
	 * Both stay null until their synchronized getters first run, then live for the whole process.
	 */
	private static HttpContext httpContext;
	private static CookieStore cookieStore;

	/**
	 * Fetch device Id, uses Android device id.
	 * @param context
	 * @return device id
	 */
	public static String fetchDeviceId(Context context) {
		
		String deviceId = null;
			
		// ANDROID_ID may come back null on some devices, and the null is returned as is.
		deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		
		return deviceId;
	}
	
	/**
	 * This will give, windows display metrics(DPI, density). Uses WindowManager service.
	 * @param context
	 * @return DisplayMetrics
	 */
	protected static DisplayMetrics getDisplayMetrics(Context context) {
		final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		return metrics;
	}
	
	/**
	 * Generate Bitmap from image available in Archive jar
	 * @param imageName
	 * @param resourceLocation
	 * @return Bitmap
	 */
	private static Bitmap loadBitmapFromJar(String imageName, URL resourceLocation, String tag) {
        Bitmap backgroundBitmap = null;
        InputStream iStream = null;
        try
        {
            // For a resource URL like jar:file:/path/sdk.jar!/img.png, getFile gives
            // "file:/path/sdk.jar!/img.png"; stripping the five-character "file:" and cutting at
            // "!" leaves "/path/sdk.jar".
            String jarName = resourceLocation.getFile();
            JarFile jf = null;
            if (jarName.startsWith("file:"))
                    jarName = jarName.substring(5);
            int prefixIndex = jarName.indexOf("!");
            if (prefixIndex > 0)
                    jarName = jarName.substring(0, prefixIndex);
            jf = new JarFile(jarName);
            ZipEntry ze = jf.getJarEntry(imageName);
            // A missing entry, a null resourceLocation or an unreadable jar all end up in the
            // catch below, and the method returns null.
            iStream = jf.getInputStream(ze);
            backgroundBitmap = BitmapFactory.decodeStream(iStream);
            jf.close();
            jf = null;
            return backgroundBitmap;
        }
        catch (Exception ex)
        {
			ex.printStackTrace();
			
        }
        finally{
        	 // The stream is closed whether or not decoding succeeded; a close failure is only
        	 // logged.
        	 if(iStream != null) {
             	try {
             		iStream.close();
             	} catch (Exception e) {
     				if (RFMLog.canLogErr()) {
    					RFMLog.e(tag, "error", "Exception in laoding bitmap for MBSBrowserView :E:" + e.getLocalizedMessage());
    				}
     			}
             }
        }
        return null;     
    }
    
   
    public static String decodeUrl(String url) {
    	// If decoding throws, the original url is returned unchanged.
    	String decodedUrl = url;
    	try {
    		decodedUrl = decodeUrlRepeatedly(url);
		} catch (Exception e) {
			if(RFMLog.canLogVerbose()) {
				RFMLog.v("RFMPvtUtils","decodeurl","Error while trying to decode Url " + url + " error: " + e.getMessage());
			}
		}
		return decodedUrl;

	} 

	
	/**
	 * Caps the decode passes at five so that input which keeps changing cannot loop forever.
	 */
	final private static int MAX_URL_DECODING_CNT = 5;		/*Maximum limit of decoding keeping line from infinite looping*/
	protected static String decodeUrlRepeatedly(String data) {
		String curIndex = data; 
		String finalDecoded = data;
		int i = 0;
		// Decodes until the output stops changing: "a%2520b" gives "a%20b", then "a b", and the
		// third pass matches, so "a b" is returned. On a malformed escape such as "100%", every
		// '%' is stripped and the next pass decodes "100", which is unchanged and is returned.
		while(i++ < MAX_URL_DECODING_CNT) {
			try {			
				finalDecoded = URLDecoder.decode(curIndex, "UTF-8");
				if(finalDecoded.equals(curIndex)) {
					break;
				}

				curIndex = finalDecoded;	
			} catch (Exception e) {
				if (RFMLog.canLogErr()) {
					e.printStackTrace();
				}
				if(curIndex.contains("%")) {
					curIndex = curIndex.replaceAll("%", "");
				}
			} 
		}

		return finalDecoded; 	
	}
	
    public static Bitmap getBitmap(Context context, String imageName, boolean useHiRes) {
		// Exceptions are unhandled
		DisplayMetrics metrics = RFMPvtUtils.getDisplayMetrics(context);
		String r_imageName;
		// Density decides the suffix: above 2.0 selects "3x.png", exactly 2.0 selects "2x.png",
		// and anything lower, such as 1.5, falls back to ".png"; for example,
		// "bitmaps/close_indicator" at density 2.0 becomes "bitmaps/close_indicator2x.png".
		if (!useHiRes) {
			r_imageName = imageName + ".png";
		} else if (metrics.density > 2.0f) {
			r_imageName = imageName + "3x.png";
		} else if (metrics.density == 2.0f) {
			r_imageName = imageName + "2x.png";
		} else {
			// If a hi-res image is not required/available, return reg image
			r_imageName = imageName + ".png";
		}
		// If the class loader finds no such resource, the null URL makes loadBitmapFromJar return
		// null.
		URL resourceLocation = context.getClassLoader().getResource(r_imageName);
		Bitmap bitmap = RFMPvtUtils.loadBitmapFromJar(r_imageName, resourceLocation, "ImageUtils");
		return bitmap;
	}
    
    /**
     * Verify if url that is asking for is external intent url.
     * @param url - Url
     * @return boolean
     */
    protected static boolean isExternalIntentUrl(String url){
    	// url must not be null; the map and store checks match anywhere in the string, and the
    	// others match only at the start.
    	if(url.startsWith("mailto:") || 
    			url.startsWith("geo:0,0?q=") || 
    			url.startsWith("market://") ||
    			url.contains("maps.google.com/maps") ||
    			url.contains("play.google.com/store") ){
    		return true;
    	}
    	return false;
    }

    /**
     * Verify if url that is asking for is video url. This will have video file extension.
     * @param url - Url
     * @return boolean
     */
    protected static boolean isVideoUrl(String url)
    {
    	// Matches only the exact lowercase ending, so "clip.MP4" or "clip.mp4?x=1" return false.
    	if(url.endsWith(".mp4") || 
    			url.endsWith(".webm") || 
    			url.endsWith(".mpeg") ||
    			url.endsWith(".3gp") ||
    			url.endsWith(".wmv") ||
    			url.endsWith(".avi") ||
    			url.endsWith(".mov"))
    	{
    		return true;
    	}
    	return false;
    }
    
    
    
    /**
     * Singleton object of HttpContext
     * @return HttpContext
     */
    public static synchronized HttpContext getHttpContextInstance() {
		if (httpContext == null) {
			httpContext = new BasicHttpContext();
		}
		return httpContext;
	}
	
    /**
     * Singleton object of CookieStore
     * @return CookieStore
     */
	public static synchronized CookieStore getCookieStoreInstance() {
		if (cookieStore == null) {
			cookieStore = new BasicCookieStore();
		}
		return cookieStore;
	}	
    
	public static boolean isHwAccelerationAllowed() {
		return hwAccelerationAllowed;
	}

	public static void setHwAccelerationAllowed(boolean hwAccelerationAllowed) {
		RFMPvtUtils.hwAccelerationAllowed = hwAccelerationAllowed;
	}

	public static int getFillParentLP() {
		int fillParent = ViewGroup.LayoutParams.FILL_PARENT;
		// Both constants hold -1, so the result is the same on every API level.
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO){
			fillParent = ViewGroup.LayoutParams.MATCH_PARENT;
		}
		return fillParent;
	}

	/*
	 * Method to check for connectivity
	 */
	public static boolean checkNetworkStatus(Context context) {
		boolean isConnected = true;
		// Without the permission the status can't be read, and the device is reported as
		// connected.
		if(context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
			if(RFMLog.canLogDebug()) {
				RFMLog.d("RFMPvtUtils","network","No permission to check satus");
			}			
			isConnected = true;
		}
		else {
			try {
				ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = cManager.getActiveNetworkInfo();
				// A null network means none is active, so false is returned; an exception inside
				// this block leaves the result true.
				if (netInfo != null && netInfo.isConnected()){
					isConnected = true;
					if(RFMLog.canLogVerbose()) {
						RFMLog.v("RFMPvtUtils","network","Network available");
					}			
				} else {
					isConnected = false;
				}
			}
			catch(Exception e) {
				
			}
		}
		return isConnected;
	}
	
}
