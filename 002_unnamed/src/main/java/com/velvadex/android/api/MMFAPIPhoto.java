/*
 * Uploads a photo with its coordinates as a multipart POST and reports the outcome as a Result
 * inside an MMFAPIResponse. SavePhoto.execute gets a downscaled bitmap from getBitmapForUpload,
 * then writes the form fields and the JPEG-compressed image into one byte buffer. It sends that
 * buffer unsigned through authManager's OAuth 1 helper. On a 200 reply, the status, uuid and
 * unmodified URL fields decide success. Any exception is recorded on the response and leaves the
 * result a failure, and the bitmap is recycled in every case.
 */
package com.velvadex.android.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvadex.android.R;
import com.velvadex.android.auth.Oauth1Signature;
import com.velvadex.android.auth.oauth1.HttpVerb;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseApplication;
import com.velvadex.android.storage.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MMFAPIPhoto extends MMFAPI {
	/**
	 * Holds the file path and integer coordinates of one upload; execute performs the request
	 * synchronously on the calling thread.
	 */
	public static class SavePhoto  implements ApiRequest.MMFAPIRequest {
		
    	String path;
    	int lng;
    	int lat;
    	
		public SavePhoto(String path, int lng, int lat) {
			this.path = path;
			this.lng = lng;
			this.lat = lat;
		}

		@Override
		public ApiRequest.MMFAPIResponse execute() {
			ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
    		
			// The result starts as a failure, so every path that misses the success branch leaves
			// it unsuccessful.
			Result result = new Result();
        	result.setSuccessful(false);
    		
			Bitmap image = null;
    		try {
        		image = getBitmapForUpload(this.path);
        		// A null bitmap means the file could not be decoded, so no request is sent.
        		if (image == null) {
            		result.setSuccessful(false);
        			MmfLogger.error("Can't open or scale image " + this.path);
        		}
        		else {
        			String url = composeUrl("www.velvadex.com",
        					"api_mmf/4/Photo/create", null);
        			
        			Oauth1Signature.Request request = new Oauth1Signature.Request(url);
        			request.setVerb(HttpVerb.POST);
        			// The request is not signed; the consumer key and user credentials are sent as
        			// form fields in the body instead.
        			request.setSign(false);
        			// Each boundary line below repeats this header's boundary after a leading --,
        			// and the final one also ends in --, which is how the server separates the
        			// parts.
        			request.addHeader("Content-Type", "multipart/form-data;boundary=*****++++++************++++++++++++");
        	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        	    	
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	baos.write(("Content-Disposition: form-data; name=\"o\"\r\n\r\nxml\r\n").getBytes());
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	baos.write(("Content-Disposition: form-data; name=\"consumer_key\"\r\n\r\n" + appConfig.getConsumerKey() + "\r\n").getBytes());
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	baos.write(("Content-Disposition: form-data; name=\"u\"\r\n\r\n" +  UserInfo.getUserName() + "\r\n").getBytes());
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	baos.write(("Content-Disposition: form-data; name=\"p\"\r\n\r\n" +  UserInfo.getPassword() + "\r\n").getBytes());
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	baos.write(("Content-Disposition: form-data; name=\"lat\"\r\n\r\n" +  this.lat + "\r\n").getBytes());
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	baos.write(("Content-Disposition: form-data; name=\"lng\"\r\n\r\n" +  this.lng + "\r\n").getBytes());
        	    	baos.write("--*****++++++************++++++++++++\r\n".getBytes());
        	    	// The blank line written next ends the file part's headers, and the JPEG bytes
        	    	// follow it directly.
        	    	baos.write(("Content-Disposition: application/binary; name=\"file\";filename=\"" + this.path + "\"\r\n").getBytes());
        	    	baos.write("\r\n".getBytes());
        	    	
        	        // JPEG at quality 100 re-encodes the scaled image with the least compression,
        	        // whatever the source format was.
        	        image.compress(UPLOAD_FORMAT, 100, baos);
        	    	
        	    	baos.write("\r\n".getBytes());
        	    	baos.write("--*****++++++************++++++++++++--\r\n".getBytes());
        	    	
        	    	request.setBody(baos.toByteArray());
        	    	
        	    	baos.close();
        	    	
        	        Oauth1Signature.ResponseData responseData = authManager.getOauth1Signature().performRequest(request);
        	        int response = responseData.getCode();
        	        apiResponse.setHttpCode(response);
        	        // Any other HTTP code sets the no-internet message and leaves the result
        	        // unsuccessful; the code itself is still recorded above.
        	        if (response == 200) {
        	        	InputStream inputStream = responseData.getInputStream();
        	        	
        	            int bufferSize = 1024;
        	            byte[] data = new byte[bufferSize];
        	            ByteArrayOutputStream builder = new ByteArrayOutputStream();
        	            // Reads 1024-byte chunks until read returns -1, writing only the nRead
        	            // bytes each call actually filled.
        	            for (int nRead = inputStream.read(data); nRead != -1; nRead = inputStream.read(data)) {
        	                builder.write(data, 0, nRead);
        	            }
        	            
        	            String str = builder.toString();
        	            String content_uuidStr = Utils.parseProfilesJson("content_uuid", str);
        	            // The unmodified URL is parsed out of the text returned for content_urls,
        	            // so it comes from a nested field.
        	            String content_urlsUnmodifiedStr = Utils.parseProfilesJson("Unmodified", Utils.parseProfilesJson("content_urls", str));
        	            
        	            String content_status = Utils.parseProfilesJson("status", str);
        	            apiResponse.setServerStatus(content_status);
        	            // A status of zero or below counts as a server failure, and its error
        	            // field is logged. A missing status falls through to the uuid check, and a
        	            // non-numeric one throws into the catch block.
        	            if (!Utils.isEmpty(content_status) && Integer.parseInt(content_status) <= 0) {
                			MmfLogger.error(Utils.parseProfilesJson("error", str));
            	        	result.setSuccessful(false);
                		}
                		else {
                			// Success needs both the uuid and the unmodified URL; if either is
                			// missing, the result stays unsuccessful.
                			if (Utils.isEmpty(content_uuidStr) || Utils.isEmpty(content_urlsUnmodifiedStr)) {
                				MmfLogger.error("Missing uuid or unmodified url. uuid=" + content_uuidStr + " urlsUnmodifiedStr=" + content_urlsUnmodifiedStr);
                			}
                			else {
                				result.setUUID(content_uuidStr);
                				result.setURL(content_urlsUnmodifiedStr);
                				result.setSuccessful(true);        		
                			}
                		}
        	        }
        	        else {
                    	result.setErrorMessage(BaseApplication.res.getString(R.string.noInternet));
        	        }
        		}
        	} catch (Exception e) {
        		// IO, parsing and request errors all end here, and the exception is kept on the
        		// response for the caller.
        		MmfLogger.error("Exception in MMFAPIPhoto", e);
        		apiResponse.setServerException(e);
            	result.setSuccessful(false);
        	} finally {
        		// This runs after compress has copied the pixels into the body, or after a
        		// failure, and frees the bitmap's pixel memory.
        		if (image != null)
        			image.recycle();
        	}

            apiResponse.setData(result);
            return apiResponse;
		}
	}
	
    private static final Bitmap.CompressFormat UPLOAD_FORMAT = Bitmap.CompressFormat.JPEG;
	/**
	 * Decodes the file twice: first only its size, then the pixels at a power-of-two sample size
	 * that brings both sides under 1280 by 800.
	 */
	private static Bitmap getBitmapForUpload(String path) throws IOException {
		File file = new File(path);

		BitmapFactory.Options o = new BitmapFactory.Options();
	    // With this flag set, decodeStream returns no bitmap and only fills outWidth and
	    // outHeight.
	    o.inJustDecodeBounds = true;
	    
	    //Open and decode the image using input stream to find height and width for scaling
	    FileInputStream stream = new FileInputStream(file);
	    BitmapFactory.decodeStream(stream, null, o);
	    stream.close();

	    final int WANTED_WIDTH = 1280;
	    final int WANTED_HEIGHT = 800;
	    
	    int width_tmp = o.outWidth; 
	    int height_tmp = o.outHeight;
	    int scale = 1;
	    
	    //Determines the amount of scaling needed
	    while(true){
	        // Both sides are halved until both are strictly below the limits, with scale doubling
	        // each time. For example, 3000 by 2000 becomes 1500 by 1000 at scale 2, then 750 by
	        // 500 at scale 4, where the loop stops. Unreadable bounds are -1, which stops it at
	        // scale 1.
	        if(width_tmp < WANTED_WIDTH && height_tmp < WANTED_HEIGHT){ 
	            break;
	        }
	        width_tmp /= 2;
	        height_tmp /= 2;
	        scale *= 2;
	    }

	    //Decodes the bitmap with inSampleSize set
	    BitmapFactory.Options o2 = new BitmapFactory.Options();
	    // A sample size of 4 keeps every fourth pixel in each direction, about a sixteenth of the
	    // original pixel count.
	    o2.inSampleSize = scale;
	    
	    // A fresh stream is needed because the bounds pass consumed and closed the first one.
	    FileInputStream decodeStream = new FileInputStream(file);	    
	    Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, o2);
	    decodeStream.close();

	    return bitmap;
	}
	
}
