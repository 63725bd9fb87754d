/*
 * Static helpers behind an ad's MRAID calls: they record what the device can do, launch dialer,
 * SMS, video and calendar intents, save bitmaps to the gallery, and read resources out of a jar.
 * setDeviceCapabilities fills the shared static capability flags once per process, and the
 * doesDeviceSupport getters, openPhoneDialer and openSMSConversation read them, so it needs to run
 * before those. updateCalendarEvent takes a string map of event fields, turns its recurrence keys
 * into RRULE text through mraidV2RRuleAdapterMap, parses dates through convertStrToTimestamp, and
 * hands everything to the system calendar in one insert intent. The HTTP context, the cookie store
 * and the hidden KitKat WebView are also kept in static fields shared by all callers.
 */
package com.syrodex.sdk.ui.mediator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.syrodex.util.RFMLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member except addReminder is static, so the state here is process-wide. The lint
 * suppression covers the SimpleDateFormat patterns, which are built without a Locale.
 */
@SuppressLint("SimpleDateFormat")
class RFMMediatorUtils
{
    // Logging tag
    private final static String LOG_TAG = "RFMMediatorUtils" ;
    
    /**
     * The capability flags stay false until setDeviceCapabilities runs, and openPhoneDialer and
     * openSMSConversation refuse to act while their flag is false.
     */
    private static Boolean deviceSupportsTelephony = false;
    private static Boolean deviceSupportsSms = false;
    private static Boolean deviceSupportsCalendar = false;
    /**
     * Only ever set to true, in setDeviceCapabilities, when WRITE_EXTERNAL_STORAGE is declared in
     * the manifest.
     */
    private static Boolean deviceSupportsStoringImage = false;
    /**
     * The null check in setDeviceCapabilities uses this field as its run-once marker, and the
     * getter's unboxing throws NullPointerException while it is still null.
     */
    private static Boolean deviceSupportsInlineVideo = null; // stays null until setDeviceCapabilities has run
   
    /**
     * Key names and frequency values matched by the recurrence adapters; the frequency values are
     * compared ignoring case.
     */
    public static final String MRAID_INTERVAL = "interval";
    public static final String MRAID_DAILY = "daily";
    public static final String MRAID_WEEKLY = "weekly";
    public static final String MRAID_MONTHLY = "monthly";
    public static final String MRAID_DAYSINMONTH = "daysInMonth";
    public static final String MRAID_DAYSINWEEK = "daysInWeek";
    /**
     * Two-letter weekday codes indexed from Sunday = 0 to Saturday = 6, the same order
     * getWeekDayStr uses.
     */
    public static final String MRAID_DAYS[] = {"SU" , "MO" , "TU" , "WE" , "TH" , "FR" , "SA"};
    public static final String MRAID_MONTHSINYEAR = "monthsInYear";
    public static final String MRAID_YEARLY = "yearly";
    public static final String MRAID_EXPIRES = "expires";
    public static final String MRAID_DAYSINYEAR = "daysInYear";
    public static final String MRAID_WEEKSINMONTH = "weeksInMonth";
    
    public static final String MRAID_FREQUENCY = "frequency";
    

    /**
     * Map key for a comma-separated list of dates excluded from the recurrence;
     * updateCalendarEvent passes the list on as EXDATE.
     */
    public static final String MRAID_EXCEPTION_DATES = "exceptionDates";
    
    
    /**
     * Method to fetch Unique device id 
     * 
     * @param appContext
     *            Application Context
     * @return String : String Unique device id
     */
    protected static String fetchDeviceId(final Context appContext) {
        // Reads ANDROID_ID from the secure settings through the app's ContentResolver.
        final String deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    /**
     * Try to cast a string to an int. If if fails, it will return 0 (this will
     * be the case if no value was passed, for example.)
     * 
     * @param str
     *            Mraid Property trying to extract integer.
     * @return Integer : int value
     */
    protected static int getIntFromString(final String str) {
        // Defaults to 0 for null and for any text parseInt rejects: "12" gives 12, but "1.5", " 7"
        // and "" all give 0, so a real 0 can't be told apart from a bad value.
        int val = 0;

        // Try to turn the string into an integer
        if (str != null) {
            try {
                val = Integer.parseInt(str);
            } catch (final NumberFormatException e) {
                // There really is no way to actually check for this outside of
                // a regex,
                // so just return 0. This is just because we've got a string
                // we're pretty sure is integral in nature.
            }
        }

        // If we get here, we've got the correct value.
        return val;
    }

    /**
     * Gets the bitmap from an entry of the jar file the given url points to
     * 
     * @param resPath String the jar entry name
     * @param urlCONTENT URL context base from which resource is to be extracted
     * @param log_tag String : tag, used for logging
     * @return Bitmap : bitmap
     */
    protected static Bitmap getBitmapImage(final String resPath, final URL urlCONTENT ,final String log_tag)
    {
        // Returns null when the jar can't be opened, the entry is missing or the bytes don't
        // decode as an image; exceptions are printed, not thrown.
        Bitmap bitmapImage = null;
        InputStream dataInputStream = null;
        try
        {
            /* Strip the url down to the path of the jar file */
            String jarPath = urlCONTENT.getFile();
            if(jarPath.startsWith("file:"))
                jarPath = jarPath.substring(5);
     
            final int pos = jarPath.indexOf("!");
            if(pos > 0)
                jarPath = jarPath.substring(0, pos);
     
            // The whole jar is opened on each call, and the inner finally closes it only after the
            // bitmap has been decoded from the entry stream.
            final JarFile jarFile = new JarFile(jarPath);
            final JarEntry jarEntry = jarFile.getJarEntry(resPath);
     
            try
            {
                dataInputStream = jarFile.getInputStream(jarEntry);
                bitmapImage = BitmapFactory.decodeStream(dataInputStream);
            }
            finally
            {
                jarFile.close();
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The entry stream is closed separately here, after the jar; close errors are only
            // logged.
            if(dataInputStream!=null)
            {
                try 
                {
                    dataInputStream.close();
                } 
                catch (final Exception ex) 
                {
                    if(RFMLog.canLogErr()) Log.e(log_tag,"Exception in laoding bitmap for MBSBrowserView :E:"+ex.getLocalizedMessage());
                }
            }
        }
        
        return bitmapImage;
    }
    
    /**
     * Gets the String from an entry of the jar file the given url points to
     * 
     * @param resPath String the jar entry name
     * @param urlCONTENT URL context base from which resource is to be extracted
     * @param log_tag String : tag, used for logging
     * @return String : file content
     */
    protected static String getStringFromFile(final String resPath, final URL urlCONTENT ,final String log_tag)
    {
        // Any failure while opening, reading or closing gives an empty string, so a missing entry
        // and an empty one look the same to callers.
        InputStream dataInputStream = null;
        String outputString = "";
        try
        {
            /* Strip the url down to the path of the jar file */
            String jarPath = urlCONTENT.getFile();
            if(jarPath.startsWith("file:"))
                jarPath = jarPath.substring(5);
     
            // Same jar path stripping as getBitmapImage: the "file:" prefix is removed and the
            // text is cut at the first "!".
            final int pos = jarPath.indexOf("!");
            if(pos > 0)
                jarPath = jarPath.substring(0, pos);
     
            final JarFile jarFile = new JarFile(jarPath);
            try
            {
            final JarEntry jarEntry = jarFile.getJarEntry(resPath);
            
            dataInputStream = jarFile.getInputStream(jarEntry);
     
            final StringBuffer outBuf = new StringBuffer();
            int num;
            final String charset = "UTF-8"; 
            // Decodes the entry as UTF-8 and appends one char at a time until read returns -1 at
            // the end of the stream.
            final BufferedReader rd = new BufferedReader(new InputStreamReader(dataInputStream, charset));
            while ((num = rd.read()) != -1){
                outBuf.append((char)num);
            }
            if (dataInputStream != null)
            {
                dataInputStream.close();
            }
            outputString = outBuf.toString();
            if(RFMLog.canLogVerbose()) { }
            
            }
            finally
            {
                jarFile.close();
            }
        }
        catch (final Exception e)
        {
            e.printStackTrace();
            outputString = "";
        }
        finally
        {
            if(dataInputStream!=null)
            {
                try 
                {
                	dataInputStream.close();
                } 
                catch (final Exception ex) 
                {
                    if(RFMLog.canLogVerbose()) RFMLog.v(log_tag,"readfromfile","Exception in loading string from file:"+ex.getLocalizedMessage());
                    outputString = "";
                }
            }
        }
        
        return outputString;
    }

    
    /**
     * Check if the url is a mail, geo, market, maps or play store link
     * 
     * @param url String : the string to be checked
     * @return boolean : whether it maps to a special url or not
     */
    protected static boolean isRequestSpecialAppLink(final String url)
    {
        boolean isSpecialLink = false;
        // The first three tests are on the prefix and the last two match anywhere in the url, so
        // any url containing "play.google.com/store" counts. url must not be null, because
        // startsWith on null throws.
        if (url.startsWith("mailto:") || url.startsWith("geo:0,0?q=") || url.startsWith("market://") || (url.contains("maps.google.com/maps")) || (url.contains("play.google.com/store")))
        {
            isSpecialLink = true;
        }
        return isSpecialLink;
    }
    
    /**
     * Check if the Url is of Video type, eg .mp4, etc
     * 
     * @param url String : url string to be checked
     * @return boolean : whether video url or not.
     */
    protected static boolean isRequestVideoLink(final String url)
    {
        boolean isVideo = false;
        // A case-sensitive suffix test on the whole string, so ".MP4", or "a.mp4?x=1" with a query
        // after the extension, is not treated as video.
        if(url.endsWith(".mp4") || url.endsWith(".webm") || url.endsWith(".mpeg") || url.endsWith(".3gp") || url.endsWith(".wmv") || url.endsWith(".avi") || url.endsWith(".mov"))
        {
            isVideo = true;
        }
        
        return isVideo;
    }
    
    /**
     * Lazily created singletons shared by every caller in the process; the synchronized getters
     * make sure only one of each is built.
     */
    private static HttpContext _httpContext = null;
    private static CookieStore _cookieStore = null;
    
    /**
     * The first call creates a BasicHttpContext and later calls return that same object, so
     * attributes set on it are seen by every user.
     */
    public static synchronized HttpContext getHttpContextInstance() 
    {
        if(_httpContext == null) 
        {
            _httpContext = new BasicHttpContext();
        }
        return _httpContext;
    }
    
    /**
     * Returns the single shared cookie store, creating it on first use.
     * 
     * @return CookieStore : The cookie store object
     */
    public static synchronized CookieStore getCookieStoreInstance() 
    {
        if(_cookieStore == null) 
        {
            _cookieStore = new BasicCookieStore();
        }
        return _cookieStore;
    }
    /**
     * Create a uniquely named temporary jpg file in the gallery directory
     * @return the created file
     */
    @SuppressLint("SimpleDateFormat")
	protected static File createImageFile() throws Exception {
        
    	try
    	{
	        // Create an image file name
	        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	        final String imageFileName = "RP" + timeStamp + "_";
	        final File storageDir = getGalleryDir();
	        if(RFMLog.canLogVerbose()) 
	        {
	            if(storageDir!=null)
	                Log.v(LOG_TAG, " Gallery directory is "+storageDir.getAbsolutePath());
	            else
	                Log.v(LOG_TAG, " Gallery directory is not available ");
	        }

	        
	        // createTempFile also creates the empty file on disk, which storePictureToGallery
	        // relies on in its exists() check. It throws IOException if the directory is missing
	        // or can't be written.
	        final File image = File.createTempFile(imageFileName,  /* prefix */
	            ".jpg",         /* suffix */
	            storageDir      /* directory */
	        );
	        if(RFMLog.canLogVerbose()) 
	        {
	            if(image!=null) 
	                Log.v(LOG_TAG, " imageFile is "+storageDir.getAbsolutePath());
	            else
	                Log.v(LOG_TAG, " imageFile is not available ");
	        }
	        return image;
    	}
    	catch(final Exception e)
    	{
    		throw e;
    	}
    }
    
    @SuppressLint("NewApi")
    @TargetApi(8)
	public static File getGalleryDir() throws Exception {
    	try
    	{
			File storageDir1=null;
			// From API 8 up this uses the shared public Pictures directory; older levels build the
			// same location by hand under the external storage root. The directory is returned
			// without being created.
			if (android.os.Build.VERSION.SDK_INT >= 8) {
				storageDir1 = new File(

				Environment

				.getExternalStoragePublicDirectory(

				Environment.DIRECTORY_PICTURES),

				"");

			} else {

				storageDir1 = new File(

				Environment.getExternalStorageDirectory()

				+ File.separator + "Pictures"

				);

			}
			return storageDir1;
    	}
    	catch(final Exception e)
    	{
    		throw e;
    	}

	}
    
    /**
     * Store a bitmap as a picture in the gallery on the device.
     * @param context
     * @param imgBm
     */
    protected static boolean storePictureToGallery(final Context context, final Bitmap imgBm) throws Exception{
        boolean success = false;
        File myImageFile = null;
        FileOutputStream out = null;
        String addCompleteImgGallery = null;
        
        try 
        {
            // The target file is created first; a null or missing file makes the method return
            // false without touching the bitmap.
            myImageFile = createImageFile();
            if(myImageFile==null || myImageFile.exists()==false)
            {
                success = false;
            }
            else
            {
                out = new FileOutputStream(myImageFile);
                // Writes JPEG at quality 85, then flushes and closes the stream before the media
                // store reads the file back.
                imgBm.compress(Bitmap.CompressFormat.JPEG, 85, out);
                out.flush();
                out.close();
           
                //update gallery
                addCompleteImgGallery = MediaStore.Images.Media.insertImage(context.getContentResolver(), myImageFile.getAbsolutePath(), myImageFile.getName(), myImageFile.getName());
                if(RFMLog.canLogInfo())  Log.v(LOG_TAG, "Downloaded image at  "+addCompleteImgGallery );
            }
                 
        } catch (final IOException e) {
            e.printStackTrace();
            throw e;
        }
        catch(final Exception e)
        {
        	e.printStackTrace();
        	throw e;
        }
        finally
        {
            // Closing again is harmless after the normal path, and it releases the stream when
            // compress or flush threw.
            if(out!=null)
            {
                try { out.close(); } catch (final IOException e) { }
            }
            if(addCompleteImgGallery!=null) success = true;
        }
        
        
        return success;
     }
    
    
    
    /**
     * Adds/updates a Calendar event to the devices calendar.  
     * 
     * @param Context
     * @param HashMap<String, String> calenar parametres
     * @return boolean
     * @throws Exception 
     */
	@SuppressLint("NewApi")
    public static boolean updateCalendarEvent(final Context context, final HashMap<String, String> calEventParams) throws NoClassDefFoundError, Exception {
	    
        boolean updateCalStatus = false;
        /* 
         * Calendar insert intents need API level 14
         */
        final boolean isApiLevel14 = Build.VERSION.SDK_INT>=14;
        // The calendar insert intent and CalendarContract need API 14. Below that, the shared
        // calendar flag is set false and false is returned without building anything.
        if(!isApiLevel14)
        {
            deviceSupportsCalendar = false;
            return updateCalStatus;
        }
        // This also marks calendar support as true, overwriting whatever setDeviceCapabilities
        // stored.
        deviceSupportsCalendar = true;
       /* 
        * Check for validation of calEventParams ( {description, location, summary, start, end, transparency, status}
        * if some values are missing just ignore them and pass available values
        * 
        * Recurrence rules evaluvate on the day itself hence its tough to map frequency (interval) and freq (monthsInYear .. etc) parameters.
        * Build the recurrence rule from returned params.. 
        */
        final Calendar calendarEvent = Calendar.getInstance();
        final Calendar eventEndTime = Calendar.getInstance();
        // One ACTION_INSERT intent on the events URI carries every field as an extra, and the
        // calendar app then completes the insert. FLAG_ACTIVITY_NEW_TASK lets it start from a
        // non-Activity context.
        final Intent intent = new Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        // description 
        if(calEventParams.containsKey("description")){
            final String desc = (String) calEventParams.get("description");
            intent.putExtra(CalendarContract.Events.DESCRIPTION, desc);
        }
         // location
        if(calEventParams.containsKey("location")){
            final String location = (String) calEventParams.get("location");
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION,location);
        }
            
        // summary 
        if(calEventParams.containsKey("summary")){
            final String summary = (String) calEventParams.get("summary");
            intent.putExtra(CalendarContract.Events.TITLE,summary);
        }
        
        // start
        if(calEventParams.containsKey("start")){
            final String startTimeStr = (String) calEventParams.get("start");
            // An unparseable start falls back to the current time inside convertStrToTimestamp, so
            // the event always gets a begin time. Its timezone ID is taken from that same
            // Calendar.
            final Calendar beginTime = convertStrToTimestamp(startTimeStr);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,beginTime.getTimeInMillis());
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, beginTime.getTimeZone().getID());
        }

        
        // end 
        if(calEventParams.containsKey("end")){
            final String endTimeStr = (String) calEventParams.get("end");
            // Parsed the same way as start, but only the end time in milliseconds is passed, with
            // no separate timezone.
            final Calendar beginTime = convertStrToTimestamp(endTimeStr);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,beginTime.getTimeInMillis());
        }
            
        // status
        if(calEventParams.containsKey("status")){
            /*
             * Device status values { STATUS_TENTATIVE (0) , STATUS_CONFIRMED (1) , STATUS_CANCELED (2) } 
             * In MRAID : we get { Tentative, Confirmed or Cancelled }
             */
            final String statusStr = (String) calEventParams.get("status");
            // The status text goes in unchanged as a string extra; it is not mapped to the integer
            // constants listed above.
            intent.putExtra(CalendarContract.Events.STATUS, statusStr);
        }

        // transparency
        if(calEventParams.containsKey("transparency")){
            final String transparency = (String) calEventParams.get("transparency");
            // Only "transparent", in any letter case, maps to free; any other value, including an
            // empty one, marks the time as busy.
            intent.putExtra(CalendarContract.Events.AVAILABILITY, "transparent".equalsIgnoreCase(transparency) ? CalendarContract.Events.AVAILABILITY_FREE : CalendarContract.Events.AVAILABILITY_BUSY);
        }
        
        // recurrence details
        final String retVar = mraidV2RRuleAdapterMap(calEventParams);
        if(retVar != null && retVar.length()> 0){
            if(RFMLog.canLogVerbose()) Log.v(LOG_TAG, "Adding recurrence rule for Mraid Calendar event");
            intent.putExtra(CalendarContract.Events.RRULE, retVar);
        }
        
        //now check for all the exception dates for the recurrence, it will help us define pattern more accurately.
        if(calEventParams.containsKey(MRAID_EXCEPTION_DATES)){
            try{
            if(RFMLog.canLogVerbose()) Log.v(LOG_TAG, "Adding exception dates for Mraid Calendar event");
            
            final String exceptionDatesStr = (String) calEventParams.get(MRAID_EXCEPTION_DATES);
            
            // Dates are copied as given, so "a,b" gives "a,b".
            final String[] exceptionDates = exceptionDatesStr.split(",");
            
            final StringBuffer androidExDateStr = new StringBuffer();
            
            for(int j = 0 ; j < exceptionDates.length ; j++)
            {
                final String exceptDateStr = exceptionDates[j];
                androidExDateStr.append(exceptDateStr);
                if( j < exceptionDates.length -1 ) androidExDateStr.append(",");   
            }           
            
            // Any error in this block, such as a null value under the key, is logged and skipped,
            // so the event still launches, just without exclusions.
            intent.putExtra(CalendarContract.Events.EXDATE, androidExDateStr.toString());
            }
            catch(final Exception e)
            {
                if(RFMLog.canLogVerbose()) e.printStackTrace();
                if(RFMLog.canLogInfo()) Log.i(LOG_TAG, "Problem while handling device calendar recurrence rule for RFM Ad");
            }
        }
        
        
        try{
            // true means the intent was delivered, not that the user saved the event; a missing
            // calendar app or any other exception gives false.
            context.startActivity(intent);
            updateCalStatus = true;
        }catch(final Exception e){
            e.printStackTrace();
             if(RFMLog.canLogErr()) Log.v(LOG_TAG, "Cannot schedule Calendar event as specified " );
            updateCalStatus = false;
        }
        
        return updateCalStatus;
    }
	
	/*
	 * This function queries the current device's Telephony API and sets the value of deviceSupportsTelephony
	 * along with the other device capability flags.
	 */
	public static void setDeviceCapabilities(final Context context)
	{
	    // Does its work only on the first call. The inline video flag is null until it is set
	    // below, so later calls return at once.
	    if(RFMMediatorUtils.deviceSupportsInlineVideo == null)
	    {
	        // Setting the Phone Capabilities
	        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        // PHONE_TYPE_NONE is read as no telephony and therefore no SMS; any radio type enables
	        // both.
	        final int devPhoneType = tm.getPhoneType();
	        if (devPhoneType == TelephonyManager.PHONE_TYPE_NONE) 
	        {
	            RFMMediatorUtils.deviceSupportsTelephony = false;
	            RFMMediatorUtils.deviceSupportsSms = false;
	        }
	        else 
	        {
	            RFMMediatorUtils.deviceSupportsTelephony = true;
	            RFMMediatorUtils.deviceSupportsSms = true;
	        }
	        
	        // Setting the video capabilities
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) /* 11 = Build.VERSION_CODES.HONEYCOMB */
	        {
	            RFMMediatorUtils.deviceSupportsInlineVideo = true;
	        }
	        else
	        {
	            RFMMediatorUtils.deviceSupportsInlineVideo = false;
	        }
	        
	        /* Check for permission on the storage card */
	        if(RFMMediatorUtils.hasPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE))
	        {
	            RFMMediatorUtils.deviceSupportsStoringImage = true;
	        }
	        
	        // The same API 14 threshold that updateCalendarEvent applies.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) /* 14 = Build.VERSION_CODES.ICE_CREAM_SANDWICH */
	        {
	            RFMMediatorUtils.deviceSupportsCalendar = true;
	        }
	        else
	        {
	            RFMMediatorUtils.deviceSupportsCalendar = false;
	        }
	        if(RFMLog.canLogVerbose()){
	            Log.v(LOG_TAG, " Device Information, sms="+RFMMediatorUtils.deviceSupportsSms+", telephony="+RFMMediatorUtils.deviceSupportsTelephony+", storing Picture="+RFMMediatorUtils.deviceSupportsStoringImage );
	            Log.v(LOG_TAG, " Device support features, inline Video="+RFMMediatorUtils.deviceSupportsInlineVideo+", calendar="+RFMMediatorUtils.deviceSupportsCalendar) ;
	        }
	    }
	}
	
/*---------------------------------------------------------------------------------------------------*
 *     Mraid User Intent Callers
 *---------------------------------------------------------------------------------------------------*/


    /**
     * The openPhoneDialer method responds to a user initiated 
     * <code>mraid.openPhoneDialer()</code> call from within the ad.
     * It opens the device phone dialer for a user to make a call.
     * 
     * @param phoneUri
     * @return true if successful, otherwise false
     */
    public static boolean openPhoneDialer(final Context context, final String phoneUri) throws Exception
    {
        boolean isDone = false;
        // Returns false without trying while the telephony flag is false, which is also its state
        // before setDeviceCapabilities has run.
        if(deviceSupportsTelephony)
        {
            try {
                if(RFMLog.canLogVerbose()) Log.v(LOG_TAG, "Open SMS for Uri = " +phoneUri+ " Uri.parse "+Uri.parse(phoneUri));
                if(phoneUri != null)
                { 
                    // ACTION_DIAL fills the dialer with the number from the URI, for example
                    // "tel:123", and waits for the user; no call is placed.
                    final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try
                    {
                        // openActivityIntent resolves the intent first and returns false when no
                        // installed app handles it.
                        isDone = openActivityIntent(context, intent);
                    }
                    catch(final Exception e)
                    {
                    	Log.e(LOG_TAG, "exception in launching phone activity "+e.getLocalizedMessage());
                    	throw e;
                    }
                }
            } 
            catch (final Exception e) 
            {
                e.printStackTrace();
                throw e;
            }
        }
        return isDone;
    }
    /**
     * The openSmsConversation method responds to a user 
     * initiated mraid.openSmsConversation() call from 
     * within the ad.
     * @param smsUri
     * @return true if successful otherwise false
     */
    public static boolean openSMSConversation(final Context context, String smsUri) throws Exception 
    {
        boolean isDone = false;
        // Returns false without trying when SMS is not flagged as supported.
        if(!deviceSupportsSms) 
        {
        	isDone = false;
        }
        else
        {
            try {
                if(RFMLog.canLogVerbose()) Log.v(LOG_TAG, "Open SMS for Uri = " +smsUri+ " Uri.parse "+Uri.parse(smsUri));
                if(smsUri != null)
                { 
                    Intent intent = null;
                    // Normalises the URI to the smsto: scheme. "sms:12345" splits at ":" into
                    // "sms" and "12345" and becomes "smsto:12345", and "12345" with no colon also
                    // becomes "smsto:12345". Only the text between the first and second colon is
                    // kept.
                    String[] smsValues = smsUri.split(":");
                    
                    /*
                     * Rewrite the uri to the smsto: scheme so the number is filled in
                     * on devices that handle the URI formats differently.
                     */
                    if(smsValues.length > 1 && smsValues[1] != null)
                    {
                    	smsUri = new String("smsto:" + smsValues[1]);
                    }
                    else if(smsUri.indexOf(':') < 0)
                    {
                    	smsUri = new String("smsto:" + smsUri);
                    }
                    
                    intent = new Intent(Intent.ACTION_VIEW);
                    // The full smsto URI, not just the number, goes into the "address" extra as
                    // well as the data.
                    intent.putExtra("address", smsUri);
                    intent.setData(Uri.parse(smsUri));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    
                    // The launch is tried twice with the same intent, and then with a plain VIEW
                    // intent without FLAG_ACTIVITY_NEW_TASK as the last option.
                    isDone = openActivityIntent(context, intent);
                    if(!isDone) 
                    {
                        isDone = openActivityIntent(context, intent);
                    }
                    
                    if(!isDone)
                    {
                        /* try simple view as the last fall back option */
                        intent = new Intent(Intent.ACTION_VIEW);
                        if(smsUri != null) {
                            intent.putExtra("address", smsUri);
                            intent.setData(Uri.parse(smsUri));
                        }
                        isDone = openActivityIntent(context, intent);
                    }
                    
                }
            } 
            catch (final Exception e) 
            {
                e.printStackTrace();
                throw e;
            }
            
        }
        return isDone;
    }
    
    
	

    /**
     * The openVideo method responds to a user initiated <code>mraid.openVideo()</code>
     * call from within the ad. It opens the video uri in a viewing app.
     * 
     * @param movieuri
     * @return true if successful, otherwise false
     */
    public static boolean openVideo(final Context context, final String movieuri) throws Exception
    {
        // Unlike the other openers, this starts the intent directly, without resolving it first or
        // adding FLAG_ACTIVITY_NEW_TASK. Any exception, such as no viewer app, is printed and
        // gives false, and a null uri also gives false.
        boolean isDone = false;
        try
        {
            if(RFMLog.canLogVerbose()) Log.v(LOG_TAG, "Open SMS for Uri = " +movieuri+ " Uri.parse "+Uri.parse(movieuri));
            if(movieuri != null)
            {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(movieuri));
                context.startActivity(intent);
                isDone = true;
            }
        }
        catch(final Exception e)
        {
            e.printStackTrace();
        }
        
        return isDone;
    }
    
    /**
     * Wrapper utility method used to open various Activities.
     * Caller should provide the <code>Context</code> of the 
     * app and the <code>Intent</code> 

     * @param activityIntent
     * @return true if successful otherwise false
     */
    public static boolean openActivityIntent(final Context context, final Intent activityIntent) {
        // resolveActivity returns null when no installed app accepts the intent, and checking that
        // first avoids ActivityNotFoundException. A SecurityException or any other failure during
        // the launch is swallowed and reported as false.
        boolean isDone = false;
        try {
            // check if the intent itself is valid
            if (activityIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(activityIntent);
                isDone = true;
            }
        } 
        catch (final SecurityException e) {
            
        } catch (final Exception e) {
            
        }
        return isDone;
    }
    
    /*---------------------------------------------------------------------------------------------------*
     *     Mraid Capabilities Getters - facade to MRAID
     *---------------------------------------------------------------------------------------------------*/
    
    public static boolean doesDeviceSupportTelephony() {
        // These getters read the flags set by setDeviceCapabilities; before it runs they report
        // false.
        return deviceSupportsTelephony;
    }
    public static boolean doesDeviceSupportSms() {
        return deviceSupportsSms;
    }
    
    public static boolean doesDeviceSupportCalendarEvents(){
        return deviceSupportsCalendar;
    }
    
    public static boolean doesDeviceSupportInlineVideo(){
        // Unboxes the Boolean, so calling this before setDeviceCapabilities throws
        // NullPointerException while the flag is still null.
        return deviceSupportsInlineVideo;
    }
    
    public static boolean doesDeviceSupportStoreImage(){
        return deviceSupportsStoringImage;
    }
    
    
    /*---------------------------------------------------------------------------------------------------*
     *     android utilities
     *---------------------------------------------------------------------------------------------------*/
    
    public static boolean hasPermission(final Context ctx, final String permission) {
       try
       {
           // Scans the permissions the app requests in its manifest for an exact string match; it
           // says nothing about whether they were granted. A lookup failure and a package with no
           // requested permissions both give false.
           final PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS); 
           if (info.requestedPermissions != null) {
               for (final String p : info.requestedPermissions) {
                   if (p.equals(permission)) {
                       return true;
                   }
               }
           }
       }
       catch(final Exception e)
       {
           e.printStackTrace();
       }
       return false;
     }
    
    /*---------------------------------------------------------------------------------------------------*
     *     Calendar Event Utils
     *---------------------------------------------------------------------------------------------------*/
    
    /**
     * 
     * @param timeStr - RFC 3339 date
     * @return
     */
    public static Calendar convertStrToTimestamp(final String timeStr)
    {
        // Starts as the current time, which is what comes back if parsing fails, so callers never
        // get null.
        Calendar timeStamp = Calendar.getInstance();
        
        try
        {
            SimpleDateFormat sdf;
            if(RFMLog.canLogVerbose()) Log.v(LOG_TAG, " Trying to convert TimeStr =  "+ timeStr);
            
            // Expects minute precision followed by an RFC 822 zone, for example
            // "yyyy-MM-ddT10:30+0530". A string that carries seconds makes parse throw, and the
            // current time is returned instead.
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
            
            Date parsedDate2 = sdf.parse(timeStr);
            timeStamp.setTime(parsedDate2);
            
            if(RFMLog.canLogVerbose()) {
                Log.v(LOG_TAG, " Timestamp 2: "+parsedDate2.toString() + " Timestamp 3:= "+timeStamp.getTime().toString());
            }
            
        } 
        catch(final Exception e)
        {
            if(RFMLog.canLogInfo()) 
            {
                Log.i(LOG_TAG, " Could not convert provided string "+timeStr+" to timestamp format yyyy-MM-dd'T'HH:mm:ss.SSSZ, "+e.toString());
            }
        }
        
        return timeStamp;
    }
    
    /**
     * 
     * YYYY = 00 - 01
        MM = 0 - 11
        DD = 1 - 31
        SU - Sunday, MO - Monday, etc..
        
        MRAID formats are:
        { FREQUENCY , INTERVAL , DAYSINMONTH , DAYSINWEEK , MONTHSINYEAR , EXPIRES }
        Examples: Frequency could be one of [daily, weekly, monthly , yearly]
        Do Not Support ${2, 3, 5, 15} = Support : ${daysInWeek: [2,3,4,5,6] } , ${daysInMonth: [2] } , $Frequency: monthly : b[0-11]
    
        Android formats are:
        { FREQUENCY=DAZILYSEC , INTERVAL=10 , BYMONTHDAY=2,15 , BYDAY=TU,MO,SU , 
        
        BYMONTH=0,3 , UNTIL=820317200000z }
     * 
     * @param mraidV2RRuleStr
     * @return
     */
    public static String mraidV2RRuleAdapterJson(final String mraidV2RRuleStr)
    {
        // Reads a JSON object with a "recurrence" member and appends one "KEY=value;" part for
        // each field found; malformed JSON or a missing member gives an empty string.
        StringBuffer androidRRuleStr = new StringBuffer("");
        
        try {
            
            final JSONObject jsonObj = new JSONObject(mraidV2RRuleStr);
            if(jsonObj.has("recurrence"))
            {
                final JSONObject recurrentValue = (JSONObject)jsonObj.get("recurrence");
                String recurrentValueStr;
                
                //frequency parsing
                if(recurrentValue.has("frequency"))
                {
                    try{
                        // An unrecognised frequency appends only the ";", so "hourly" gives ";".
                        recurrentValueStr = recurrentValue.getString("frequency");
                        if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_DAILY))
                            androidRRuleStr.append("FREQ=DAILY");
                        else if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_WEEKLY))
                            androidRRuleStr.append("FREQ=WEEKLY");
                        else if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_MONTHLY))
                            androidRRuleStr.append("FREQ=MONTHLY");
                        else if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_YEARLY))
                            androidRRuleStr.append("FREQ=YEARLY");
                        androidRRuleStr.append(";");
                        
                    }
                    catch(final Exception e){
                        
                    }
                }
                
                //interval
                if(recurrentValue.has("interval"))
                {
                    try{
                        // getInt also accepts a numeric string, so either 2 or "2" gives
                        // "INTERVAL=2;".
                        final Integer integerVal = recurrentValue.getInt("interval");
                        if(integerVal != null)
                            androidRRuleStr.append("INTERVAL=").append(integerVal.toString()).append(";");
                    }catch(final Exception e){}  
                }
                
                if(recurrentValue.has("daysInMonth"))
                {
                    // This is what we got from one our creatives: [5,15,2]. This list has to be in 
                    // 31days inc/sequence or 31days inc then dec sequence.
                    // Android recurrence rule is defined as follows only : Example: BYMONTHDAY=2,15,1
                    try{
                        // Each list field has its own try block. A non-array value or a
                        // non-Integer element stops only that field, and whatever it had already
                        // appended, such as "BYMONTHDAY=", stays in the result.
                        final JSONArray daysInMonth = (JSONArray)recurrentValue.get("daysInMonth");
                        
                        if(daysInMonth.length() > 0 )
                            androidRRuleStr.append("BYMONTHDAY=");
                        
                        for(int j = 0 ; j < daysInMonth.length() ; j++)
                        {
                            final Integer daysInMonthInt = (Integer)daysInMonth.get(j);
                            androidRRuleStr.append(daysInMonthInt.toString());
                            if( j < daysInMonth.length() -1 ) androidRRuleStr.append(",");   
                        }
                        androidRRuleStr.append(";");
                        
                    }catch(final Exception e){}
                    
                }
                
                if(recurrentValue.has("daysInWeek"))
                {
                    try{
                        final JSONArray daysInWeek = (JSONArray)recurrentValue.getJSONArray("daysInWeek");
                           
                        if(daysInWeek.length() > 0 )
                            androidRRuleStr.append("BYDAY=");
                        
                        for(int j = 0 ; j < daysInWeek.length() ; j++)
                        {
                            // Weekday numbers are appended here as plain integers, so [1,3] gives
                            // "BYDAY=1,3;"; the map version instead converts them through
                            // getWeekDayStr.
                            final Integer dayInWeekInt = (Integer)daysInWeek.get(j);
                            androidRRuleStr.append(dayInWeekInt.toString());
                            if( j < daysInWeek.length() -1 ) androidRRuleStr.append(",");  
                        }
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }
                
                // monthsInYear becomes BYMONTH, daysInYear becomes BYYEARDAY and weeksInMonth
                // becomes BYWEEKNO, each list joined with commas and closed by ";".
                if(recurrentValue.has("monthsInYear"))
                {
                    try{
                        final JSONArray monthsInYear = (JSONArray)recurrentValue.get("monthsInYear");
                        
                        if(monthsInYear.length() > 0 )
                            androidRRuleStr.append("BYMONTH=");
                        
                        for(int j = 0 ; j < monthsInYear.length() ; j++)
                        {
                            final Integer dayInMonthInt = (Integer)monthsInYear.get(j);
                            androidRRuleStr.append(dayInMonthInt.toString());
                            if( j < monthsInYear.length() -1 ) androidRRuleStr.append(",");   
                        }           
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }
                if(recurrentValue.has("daysInYear"))
                {
                    try{
                        final JSONArray daysInYear = (JSONArray)recurrentValue.get("daysInYear");
                        
                        if(daysInYear.length() > 0 )
                            androidRRuleStr.append("BYYEARDAY=");
                        
                        for(int j = 0 ; j < daysInYear.length() ; j++)
                        {
                            final Integer dayInMonthInt = (Integer)daysInYear.get(j);
                            androidRRuleStr.append(dayInMonthInt.toString());
                            if( j < daysInYear.length() -1 ) androidRRuleStr.append(",");   
                        }           
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }
                
                if(recurrentValue.has("weeksInMonth"))
                {
                    try{
                        final JSONArray weeksInMonth = (JSONArray)recurrentValue.get("weeksInMonth");
                        
                        if(weeksInMonth.length() > 0 )
                            androidRRuleStr.append("BYWEEKNO=");
                        
                        for(int j = 0 ; j < weeksInMonth.length() ; j++)
                        {
                            final Integer dayInMonthInt = (Integer)weeksInMonth.get(j);
                            androidRRuleStr.append(dayInMonthInt.toString());
                            if( j < weeksInMonth.length() -1 ) androidRRuleStr.append(",");   
                        }           
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }

                
                
                //UNTIL=yyyyymmdd;
                if(recurrentValue.has("expires"))
                {
                    try{
                        recurrentValueStr = recurrentValue.getString("expires");
                        
                        // drop the colon of a trailing "+hh:mm" zone offset so the format can parse it
                        final int lastIndex = recurrentValueStr.lastIndexOf(":");
                        Calendar expiryDate = Calendar.getInstance();
                        // Removes a colon only when it sits exactly three characters from the end,
                        // so "...T10:30+05:30" becomes "...T10:30+0530" before parsing.
                        if(lastIndex == (recurrentValueStr.length()-3))
                        {
                            final StringBuffer recurrentBuffer = new StringBuffer();
                            recurrentBuffer.append(recurrentValueStr.substring(0,lastIndex)).append(recurrentValueStr.substring(lastIndex+1, recurrentValueStr.length()));
                            expiryDate = convertStrToTimestamp(recurrentBuffer.toString());
                        }
                        else
                        {
                            expiryDate = convertStrToTimestamp(recurrentValueStr);
                        }
                        
                        /* To set an end date, we need {"UNTIL=yyyyymmdd;"} in Android Rrule. Lets convert all MRAID sendout dates into YYYY<MM><DD>
                         */
                        final String yearStr = ((Integer)expiryDate.get(Calendar.YEAR)).toString();
                        // Calendar months are 0-based, so 1 is added and the result padded to two
                        // digits: month index 2 gives "03" and day 7 gives "07", for
                        // "UNTIL=YYYY0307;". The year is appended as it stands.
                        final int monthInt = expiryDate.get(Calendar.MONTH) + 1;
                        final String monthStr = (monthInt < 10 ? "0" : "") + monthInt;
                        final int dayInt = expiryDate.get(Calendar.DAY_OF_MONTH);
                        final String dayStr = (dayInt < 10 ? "0" : "") + dayInt;
                        final String houStr = ((Integer)expiryDate.get(Calendar.HOUR_OF_DAY)).toString();
                        final String minStr = ((Integer)expiryDate.get(Calendar.MINUTE)).toString();
                        
                        androidRRuleStr.append("UNTIL=").append(yearStr).append(monthStr).append(dayStr).append(";");
                    }catch(final Exception e){}
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }  
        
        
        return androidRRuleStr.toString();
    }
    
    public static String getWeekDayStr(final int dayInt)
    {
    	String retdayStr;
        // 0 is Sunday through 6 for Saturday, matching MRAID_DAYS; any other value, including the
        // -1 the map adapter uses for an unparseable entry, gives an empty code.
        switch (dayInt) {
        case 0: retdayStr="SU"; break;
        case 1: retdayStr="MO"; break;
        case 2: retdayStr="TU"; break;
        case 3: retdayStr="WE"; break;
        case 4: retdayStr="TH"; break;
        case 5: retdayStr="FR"; break;
        case 6: retdayStr="SA"; break;
        default: retdayStr=""; break;
        }
        return retdayStr;
    }
    
    public static String mraidV2RRuleAdapterMap(final HashMap<String, String> mraidV2RRuleMap)
    {
        // Builds the same rule as the JSON version, but from string values, with each list given
        // as comma-separated text. An empty map gives an empty string, and the map must not be
        // null.
        final StringBuilder androidRRuleStr = new StringBuilder("");
        
        if(mraidV2RRuleMap != null & mraidV2RRuleMap.isEmpty()) return androidRRuleStr.toString();
        
        try {
               String recurrentValueStr;
                
                //frequency parsing
                if(mraidV2RRuleMap.containsKey(RFMMediatorUtils.MRAID_FREQUENCY))
                {
                    try{
                        recurrentValueStr = mraidV2RRuleMap.get(RFMMediatorUtils.MRAID_FREQUENCY);
                        if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_DAILY))
                            androidRRuleStr.append("FREQ=DAILY");
                        else if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_WEEKLY))
                            androidRRuleStr.append("FREQ=WEEKLY");
                        else if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_MONTHLY))
                            androidRRuleStr.append("FREQ=MONTHLY");
                        else if(recurrentValueStr.equalsIgnoreCase(RFMMediatorUtils.MRAID_YEARLY))
                            androidRRuleStr.append("FREQ=YEARLY");
                        androidRRuleStr.append(";");
                        
                    }
                    catch(final Exception e){
                        
                    }
                }
                
                //interval
                if(mraidV2RRuleMap.containsKey("interval"))
                {
                    try{
                        final String strVal = mraidV2RRuleMap.get("interval");
                        // parseInt rejects anything but a plain integer, so for "2 " or "two" the
                        // interval part is left out.
                        final Integer integerVal = Integer.parseInt(strVal);
                        if(integerVal != null)
                            androidRRuleStr.append("INTERVAL=").append(integerVal.toString()).append(";");
                    }catch(final Exception e){}  
                }
                
                if(mraidV2RRuleMap.containsKey("daysInMonth"))
                {
                    // This is what we got from one our creatives: [5,15,2]. This list has to be in 
                    // 31days inc/sequence or 31days inc then dec sequence.
                    // Android recurrence rule is defined as follows only : Example: BYMONTHDAY=2,15,1
                    try{
                        final String daysInMonthStr = mraidV2RRuleMap.get("daysInMonth");
                        // Values are copied as split, with no trimming or range checks, so
                        // "5,15,2" gives "BYMONTHDAY=5,15,2;".
                        final String[] daysInMonth = daysInMonthStr.split(",");
                        
                        if(daysInMonth.length > 0 )
                            androidRRuleStr.append("BYMONTHDAY=");
                        
                        for(int j = 0 ; j < daysInMonth.length ; j++)
                        {
                            final String dayInMonthStr = daysInMonth[j];
                            androidRRuleStr.append(dayInMonthStr);
                            if( j < daysInMonth.length -1 ) androidRRuleStr.append(",");   
                        }
                        androidRRuleStr.append(";");
                        
                    }catch(final Exception e){}
                    
                }
                
                if(mraidV2RRuleMap.containsKey("daysInWeek"))
                {
                    try{
                        final String daysInWeekStr = mraidV2RRuleMap.get("daysInWeek");
                        final String[] daysInWeek = daysInWeekStr.split(",");
                           
                        if(daysInWeek.length > 0 )
                            androidRRuleStr.append("BYDAY=");
                        
                        for(int j = 0 ; j < daysInWeek.length ; j++)
                        {
                            // -1 marks an entry that isn't an integer, and getWeekDayStr turns it
                            // into an empty code, so "1,x" gives "BYDAY=MO,;".
                            int daysInWeekInt = -1;
                            try{
                                daysInWeekInt = Integer.parseInt(daysInWeek[j]);
                            }catch(final Exception e){};
                            final String dayInWeekStr = getWeekDayStr(daysInWeekInt);
                            androidRRuleStr.append(dayInWeekStr);
                            if( j < daysInWeek.length -1 ) androidRRuleStr.append(",");  
                        }
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }
                
                // monthsInYear, daysInYear and weeksInMonth are copied the same way into BYMONTH,
                // BYYEARDAY and BYWEEKNO.
                if(mraidV2RRuleMap.containsKey("monthsInYear"))
                {
                    try{
                        final String monthsInYearStr = mraidV2RRuleMap.get("monthsInYear");
                        final String[] monthsInYear = monthsInYearStr.split(",");
                       
                        if(monthsInYear.length > 0 )
                            androidRRuleStr.append("BYMONTH=");
                        
                        for(int j = 0 ; j < monthsInYear.length ; j++)
                        {
                            final String dayInMonthStr = monthsInYear[j];
                            androidRRuleStr.append(dayInMonthStr);
                            if( j < monthsInYear.length -1 ) androidRRuleStr.append(",");   
                        }           
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }
                
                if(mraidV2RRuleMap.containsKey("daysInYear"))
                {
                    try{
                        final String daysInYearStr = mraidV2RRuleMap.get("daysInYear");
                        final String[] daysInYear = daysInYearStr.split(",");
                        
                        if(daysInYear.length > 0 )
                            androidRRuleStr.append("BYYEARDAY=");
                        
                        for(int j = 0 ; j < daysInYear.length ; j++)
                        {
                            final String dayInMonthStr = daysInYear[j];
                            androidRRuleStr.append(dayInMonthStr);
                            if( j < daysInYear.length -1 ) androidRRuleStr.append(",");   
                        }           
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }
                
                if(mraidV2RRuleMap.containsKey("weeksInMonth"))
                {
                    try{
                        final String weeksInMonthStr = mraidV2RRuleMap.get("weeksInMonth");
                        final String[] weeksInMonth = weeksInMonthStr.split(",");
                        
                        if(weeksInMonth.length > 0 )
                            androidRRuleStr.append("BYWEEKNO=");
                        
                        for(int j = 0 ; j < weeksInMonth.length ; j++)
                        {
                            final String weekInMonthStr = weeksInMonth[j];
                            androidRRuleStr.append(weekInMonthStr);
                            if( j < weeksInMonth.length -1 ) androidRRuleStr.append(",");   
                        }           
                        androidRRuleStr.append(";");
                    }catch(final Exception e){}
                }

                
                //This function handles the string threat into the date object and co operate properly incorporating timezone
                //as well. 
                if(mraidV2RRuleMap.containsKey(RFMMediatorUtils.MRAID_EXPIRES))
                {
                    try{
                      
                        recurrentValueStr = mraidV2RRuleMap.get(RFMMediatorUtils.MRAID_EXPIRES);
                        
                        // drop the colon of a trailing "+hh:mm" zone offset so the format can parse it
                        final int lastIndex = recurrentValueStr.lastIndexOf(":");
                        Calendar expiryDate = Calendar.getInstance();
                        if(lastIndex == (recurrentValueStr.length()-3))
                        {
                            final StringBuffer recurrentBuffer = new StringBuffer();
                            recurrentBuffer.append(recurrentValueStr.substring(0,lastIndex)).append(recurrentValueStr.substring(lastIndex+1, recurrentValueStr.length()));
                            expiryDate = convertStrToTimestamp(recurrentBuffer.toString());
                        }
                        else
                        {
                            expiryDate = convertStrToTimestamp(recurrentValueStr);
                        }
                        
                        /* To set an end date, we need {"UNTIL=yyyyymmdd;"} in Android Rrule. Lets convert all MRAID sendout dates into YYYY<MM><DD>
                         */
                        String yearStr = ((Integer)expiryDate.get(Calendar.YEAR)).toString();
                        // Year, month and day are left-padded to two digits when they have only
                        // one. The month adds 1 because Calendar counts from 0, so month index 2
                        // and day 7 give "03" and "07".
                        if(yearStr!= null && yearStr.length()==1)
                        {
                            yearStr = new StringBuilder("0").append(yearStr).toString();
                        }
                        String monthStr = ((Integer)(expiryDate.get(Calendar.MONTH)+1)).toString();
                        if(monthStr!= null && monthStr.length()==1)
                        {
                            monthStr = new StringBuilder("0").append(monthStr).toString();
                        }
                        
                        String dayStr = ((Integer)expiryDate.get(Calendar.DAY_OF_MONTH)).toString();
                        if(dayStr!= null && dayStr.length()==1)
                        {
                            dayStr = new StringBuilder("0").append(dayStr).toString();
                        }
                        
                        // Joined as yyyyMMdd with no time part, for example "UNTIL=YYYY0307;".
                        final String dateUntillStr = new StringBuilder(yearStr).append(monthStr).append(dayStr).toString();
                        androidRRuleStr.append("UNTIL=").append(dateUntillStr).append(";");
                    
                    }catch(final Exception e){}
                }
            
        }   catch(final Exception e)
        {
            e.printStackTrace();
        }
        if(RFMLog.canLogVerbose())    Log.v(LOG_TAG, " Recurrence Rule Info : "+androidRRuleStr.toString());
        
        return androidRRuleStr.toString();
    }
    
    /*---------------------------------------------------------------------------------------------------*
     *     Mraid Urls Util
     *---------------------------------------------------------------------------------------------------*/
    /**
     * Round-trips the url string through URL encoding, URI parsing and URL decoding.
     * 
     * @param urlString
     * @return Decoded String, or null if encoding or decoding failed
     */
    public static String parseURI(final String urlString){
        // A round trip: "a b" encodes to "a+b" and decodes back to "a b", and "a+b" goes through
        // "a%2Bb" back to "a+b", so ordinary text comes back unchanged. null is returned only when
        // the charset is unsupported.
        String newUrlString = null;
        /* Encode using %xy requires utf-8, SO need to know the charset */
        try {
            newUrlString = URLEncoder.encode(urlString,"utf-8");
        } catch (final UnsupportedEncodingException e1) {
            e1.printStackTrace();
            newUrlString = null;
        }
        
        /* If there was an error while encoding URI, just return null */
        if(newUrlString == null) return null;

        try {
            final URI urlObj = URI.create(newUrlString);
            newUrlString = URLDecoder.decode(urlObj.toString(), "UTF-8");
         } catch (final UnsupportedEncodingException e) {
             // UTF-8 is guaranteed to be supported on Android
             e.printStackTrace();
             newUrlString = null;
         } 
        return newUrlString;
    }
    
    /**
     * This method check whether device is in online mode or offline mode
     * @param context 
     * @return true.if online false if offline
     */
    public static boolean checkNetworkStatus(final Context context) {
        // Leans toward online. Without ACCESS_NETWORK_STATE, or when the lookup throws, it reports
        // true; otherwise it is true only for a connected active network, and false when no
        // network is active.
        boolean status=false;
        final String nwPermission = "android.permission.ACCESS_NETWORK_STATE";
        final int resultPr = context.checkCallingOrSelfPermission(nwPermission);
         if (resultPr == PackageManager.PERMISSION_DENIED) {
             status = true;
             if(RFMLog.canLogDebug()) 
                 Log.d(LOG_TAG, "No permission to check satus");
         } else{
             try{
                 final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                 final NetworkInfo nwInfo = cm.getActiveNetworkInfo();
                 if (nwInfo != null && nwInfo.isConnected()){
                       status = true;
                       if(RFMLog.canLogDebug()) 
                         Log.d(LOG_TAG, "Network available");
                 }
             }catch(final Exception e){
                 status =true;
             }     
         }
         return status;
        }
    
    /**
     * Inserts one reminder row for an existing event, with the minutes before the event and a
     * Reminders method constant, and returns the new row id parsed from the returned URI. This is
     * the class's only instance method, and it needs API 14 for CalendarContract.
     */
    @SuppressLint("NewApi") long addReminder(final ContentResolver cr, final long eventId, final int minutes, final int method) {
        final Uri REMINDERS_URI = CalendarContract.Reminders.CONTENT_URI;

            final ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        values.put(CalendarContract.Reminders.METHOD, method);
        final Uri uri = cr.insert(REMINDERS_URI, values);
        return ContentUris.parseId(uri);
    }
    
    /**
     * Returns the first non-loopback address in interface enumeration order, which may be IPv4 or
     * IPv6; null when there is none or listing the interfaces fails.
     */
    public static String getLocalIpAddress() {
       try {
           for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
               final NetworkInterface intf = en.nextElement();
               for (final Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                   final InetAddress inetAddress = enumIpAddr.nextElement();
                   if (!inetAddress.isLoopbackAddress()) { 
                       return inetAddress.getHostAddress();
                   }
               }
           }
       } catch (final SocketException ex) {
           Log.e(LOG_TAG, ex.toString());
       }
        return null;
    }

    /**
     * Hold the hidden WebView and the WindowManager it was added to, so that clearWebViewMem can
     * remove it later; both are shared by all callers.
     */
    private static WebView webView = null;
    private static WindowManager wm=null;
    public static void clearWebViewMem(final Context context) {
    	// Acts only on API 19 (KitKat). Removal errors, such as a view that is already detached,
    	// are ignored.
    	if(Build.VERSION.SDK_INT==19){
    		if(RFMLog.canLogDebug()) Log.d(LOG_TAG, "clearing invisible WebView on KITKAT");
    		try{
       		if(wm!=null && webView!=null){
    			wm.removeViewImmediate(webView);
       		}
    		}catch(final Exception e){}
    	}
    }
    public static void clearWebViewDeadlock(final Context context){
    	// Removes any earlier hidden WebView before adding a new one, so these fields track at
    	// most one attached view. The view is built on the application context, so it holds no
    	// Activity.
    	if(Build.VERSION.SDK_INT==19){
    		clearWebViewMem(context);
    		if(RFMLog.canLogDebug()) Log.d(LOG_TAG, "creating invisible WebView on KITKAT");
    		webView= new WebView(context.getApplicationContext());
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
		    // A 1x1 transparent window of the toast type that takes neither focus nor touches,
		    // placed at the top-start corner, holding a WebView loaded with empty HTML.
		    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		    params.width = 1 ;
		    params.height = 1 ;
		    params.type = WindowManager.LayoutParams.TYPE_TOAST;
		    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		            | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
		    params.format = PixelFormat.TRANSPARENT;
		    params.gravity = Gravity.TOP | Gravity.START;
		    wm =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		    wm.addView(webView, params);
    	}
    }
    
    protected static DisplayMetrics getDisplayMetrics(final Context context)
    {
        // Fills a fresh DisplayMetrics from the default display on each call.
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
    
    public static boolean isAppInFullScreenMode(final Context context)
    {
        boolean isAppInFullScreenMode = false;
        try
        {
            // The context must be an Activity; any other context throws ClassCastException, which
            // is caught below and reported as not full screen. Otherwise true when the window
            // flags include FLAG_FULLSCREEN.
            isAppInFullScreenMode = (int)(((Activity)context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)!=0;
        }
        catch(final Exception e)
        {
            if(RFMLog.canLogVerbose()) e.printStackTrace();
        }
        
        return isAppInFullScreenMode; 
    }
    
    public static int getStatusBarHeight(final Context context)
    {
        int result = 0;
        try
        {
  
             // Looks up the framework's status_bar_height dimension by name; the result is 0 when
             // the id is not found or the lookup throws.
             final int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
             if (resourceId > 0) {
                 result = context.getResources().getDimensionPixelSize(resourceId);
             }
         } 
         catch (final Exception e) {
             Log.i(LOG_TAG, " Exceptions while estimating device's screen dimensions "+e.toString());
         }
        return result;
    }
    
    protected static int getTitleBarHeight(final Context context) {
        int viewTop = 0;
        try
        {
            // The content view's top minus the status bar height, so a top of 123 and a status bar
            // of 75 give 48. A top of 0, as before layout, returns 0, and a non-Activity context
            // also gives 0.
            viewTop = ((Activity)context).getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            if(viewTop == 0) return 0;
            else return (viewTop - getStatusBarHeight(context));
        }
        catch(final Exception e)
        {
            if(RFMLog.canLogVerbose()) e.printStackTrace();
            viewTop = 0;
        }
        
        return viewTop;
    }
    
    protected static ScreenDisplayMetrics getScreenDisplayMetrics(final Context context){
    	// A new ScreenDisplayMetrics is built from the context on every call; nothing is cached.
    	final ScreenDisplayMetrics sdm= new ScreenDisplayMetrics(context);
    	return sdm;
    }
}
