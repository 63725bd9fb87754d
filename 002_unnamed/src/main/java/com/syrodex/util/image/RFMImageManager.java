package com.syrodex.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.syrodex.util.ImageResponseHandler;
import com.syrodex.util.RFMLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *
 * Image Manager Interface is responsible for fetching images. It dose it downloading the image and
 * storing it in File Cache (implemented by {@link com.syrodex.util.image.FileCache}) and Memory Cache (implemented by 
 * {@link com.syrodex.util.image.RFMImageCacheMap}).
 * 
 * On a fetch image request, Image Manager would check if the image is already saved in memory cache implemented using an LinkedHashMap. 
 * If the images are also synced to sdcard then it check if the images are available there.
 * If found in cache then the Image Manager would return the image to the ImageResponseHandler.
 * 
 * In the event of cache miss, the the Image Manager will queue the image load request. 
 * The queue will implemented by thread pool executor so as to run all image load tasks into its background thread.
 */
public class RFMImageManager {

    /** 
     * Map which holds reference to the latest urls being requested by the request objects (ImageResponseHandler)
     */
    private Map<ImageResponseHandler, String> handlerUrls = Collections.synchronizedMap(new WeakHashMap<ImageResponseHandler,String>());

	FileCache fileCache;
	/**
	 * Memory cache keyed by url and shared by every request to this manager.
	 */
	RFMImageCacheMap<String,Bitmap> memoryCache = new RFMImageCacheMap<String, Bitmap>(10); 
	ExecutorService executor;
	final int defaultValue =0;

	private static volatile  RFMImageManager instance = null;


	private RFMImageManager(Context context){
		fileCache=new FileCache(context);

		// A single worker thread, so fetches run one at a time in submission order.
		executor=Executors.newFixedThreadPool(1);
	}

	private RFMImageManager(String cachedDir){

		fileCache=new FileCache(cachedDir);

		executor=Executors.newFixedThreadPool(1);
	}


    /**
     * Creates and returns new Instance of RRMImageManager. This method assumes that the images are being cached in the cache dir.
     * @param _context Valid Application context
     * @return A new Instance of ImageLoaderInstance if no instance to the object has been created, else it would return the instance
     */
	public static RFMImageManager getImageLoaderInstance(Context _context) {
		// Double-checked locking on a volatile field. The first caller picks the constructor;
		// later calls return that instance and ignore their argument.
		if (instance == null) {
			synchronized (RFMImageManager.class) {
				if (instance == null) {
					instance = new RFMImageManager(_context);
				}
			}
		}
		return instance;
	}

    /**
     * Creates and returns new Instance of RRMImageManager. This method assumes that the images are also being cached on sdcard
     * @param cacheDirStr String representing directory for disk caching
     * @return A new Instance of ImageLoaderInstance if no instance to the object has been created, else it would return the instance
     */
	public static RFMImageManager getImageLoaderInstance(String cacheDirStr) {
		// Shares the instance with the Context overload. Whichever overload runs first decides
		// whether files go to the context's cache or to this directory.
		if (instance == null) {
			synchronized (RFMImageManager.class) {
				if (instance == null) {
					instance = new RFMImageManager(cacheDirStr);
				}
			}
		}
		return instance;
	}

    /**
     * Fetch the image for the url being passed as parameter.
     * Image Manager would first try to look in it in memory cache. If found it would directly send it to the response handler
     * If image is not found then it would queue a request to thread pool, which runs im background thread.
     * 
     * @param url Url for which the image is required
     * @param imageResponseHandler Any object implementing ImageResponseHandler. This object would send the response back to caller. 
     * @param loadFromCache Specifies of this method can load the image from cache.
     */
	public void getImage(String url, ImageResponseHandler imageResponseHandler,boolean loadFromCache) {
        // update the requester's URL reference
        handlerUrls.put(imageResponseHandler,url);
        // check to see if we already have the image in memory
        Bitmap bitmap = null; 
		// The url is recorded before any lookup, so any older request still queued for this
		// handler is treated as stale.
		if (loadFromCache) { 
    		bitmap = memoryCache.get(url);
            if(bitmap != null){
                if (RFMLog.canLogVerbose()) {
                	RFMLog.v("RFMImageManager","fetchimage", "display Image from cache");
                }
                // A memory hit is answered synchronously on the caller's thread, and no request is
                // queued.
                if(imageResponseHandler != null)
                    imageResponseHandler.sendResponse(url, bitmap);
            }
    	}

        // queue thread pool handler if image is not in memory, or request should not be cached
		if (bitmap == null) {
            if (RFMLog.canLogVerbose()) {
                RFMLog.v("RFMImageManager", "fetchimage", "Queue Image Request");
            }

            // Reached on a memory miss or when loadFromCache is false. In the second case the disk
            // copy is also skipped, but the download is still written to the file cache.
            enqueueRequest(url, imageResponseHandler, loadFromCache);
        }
	}

    /**
     * Adds a new image fetch request to the thread pool executor. The thread pool executor is a single thread (to better suite mobile devices) so
     * the requests will be executed or enqueued in a serial manner
     */
	private void enqueueRequest(String url,ImageResponseHandler imageResponseHandler,boolean loadFromCache){
		ImageRequest p=new ImageRequest(url, imageResponseHandler,loadFromCache);
		// clearCache nulls the executor, so a new single-thread pool is created on the next
		// request.
		if(executor==null)
			executor=Executors.newFixedThreadPool(1);
		executor.submit(new ImageFetcher(p));
	}

    /**
     * Checks if the handler of the request has since asked for another url
     *
     * @param photoToLoad ImageRequest object
     * @return true if the request's url is no longer the latest one requested by its handler, false otherwise
     */
    boolean imageViewReused(ImageRequest photoToLoad) {
        String tag = handlerUrls.get(photoToLoad.responseHandler);
        // A missing entry means the handler is unknown or its weak key was collected; both count
        // as stale.
        return tag == null || !tag.equals(photoToLoad.url);
    }

    /**
     * Same check as {@link #imageViewReused(ImageRequest)} for an ImageToLoad
     */
    boolean imageViewReused(ImageToLoad photoToLoad) {
        String tag = handlerUrls.get(photoToLoad.imageResponseHandler);
        return tag == null || !tag.equals(photoToLoad.url);
    }
	
	/**
	 * Runs on the UI thread and re-checks staleness, because the handler may ask for another url
	 * while this is waiting there.
	 */
	class ImageUIHandler implements Runnable{
		ImageToLoad photoToLoad;
		Bitmap resultImage;
		
		public ImageUIHandler(Bitmap bitmap,ImageToLoad p){
			this.photoToLoad = p;
			this.resultImage = bitmap;	
		}
		public void run() {
			// don't update that bitmap if the view is being reused for another url
			if (imageViewReused(photoToLoad))
                return;
            if(photoToLoad != null)
			    photoToLoad.imageResponseHandler.sendResponse(photoToLoad.url,resultImage);
		}
	}
	
	/**
	 * Thread Runnable used to respond with the loaded image
	 *
	 *
	 */
	class UiResponseTask implements Runnable {
		ImageRequest request;
		Bitmap bitmap;

		public UiResponseTask(Bitmap bitmap, ImageRequest request) {
			this.request = request;
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
            // Same re-check as ImageUIHandler, made at delivery time on the UI thread.
            if (imageViewReused(request))
                return;
            if(request != null) {
                request.responseHandler.sendResponse(request.url, bitmap);
            }
		}
	}
	
	
	/**
	 * Thread Task for loading the image
	 *
	 *
	 */
	class ImageFetcher implements Runnable {
		ImageRequest request;

		ImageFetcher(ImageRequest request) {
			this.request = request;
		}

		/**
		 * Staleness is checked before the fetch, to save a download, and again after caching. The
		 * bitmap stays cached either way, so a later request for the same url can hit memory.
		 */
		@Override
		public void run() {
                // don't fetch the image if its handler has since requested another url
                if (imageViewReused(request))
                    return;

                // download the bitmap
                Bitmap bitmap = fetchBitmap();

                // A null bitmap is not cached, but it is still delivered, so the handler learns
                // the fetch failed.
                if (bitmap != null) {
                    // add bitmap to cache if fetchimage is cacheable
                    if (request.loadFromCache) {
                        memoryCache.put(request.url, bitmap);

                        // don't send a response back for stale images
                        if (imageViewReused(request))
                            return;
                    }
                } else if (RFMLog.canLogVerbose()) {
                    RFMLog.v("RFMImageManager", "fetchimage", "Failed to download bitmap");
                }

                // send a response back to the requester on the UI thread
                UiResponseTask uiTask = new UiResponseTask(bitmap, request);
                boolean responseSent = false;
                try {
                    if (request.responseHandler != null) {
                        // getContext must return an Activity. A non-Activity or null context
                        // throws here and falls through to the direct call below.
                        Activity activity = (Activity)request.responseHandler.getContext();
                        activity.runOnUiThread(uiTask);
                        responseSent = true;
                    }
                }
                catch(Exception ex) {
                    if (RFMLog.canLogVerbose())
                        ex.printStackTrace();
                }

                // send response to ui handler directly as a fallback
                try {
                    if (!responseSent && request.responseHandler != null) {
                        // The fallback calls the handler on the executor thread, not the UI
                        // thread, and without the UI-side staleness re-check.
                        request.responseHandler.sendResponse(request.url, bitmap);
                    }
                }
                catch(Exception ex) {
                    if (RFMLog.canLogVerbose())
                        ex.printStackTrace();
                }
		}

		/**
		 * Get bitmap given url. 
		 * If cacheable then try to load it from the disk first.
		 * Else if needed, load it from the network.
		 * @return Image bitmap if found, else null
		 */
		private Bitmap fetchBitmap() {
			Bitmap bitmap = null;
			InputStream stream = null;
			// get the file where the bitmap would be saved
			File file = fileCache.getFile(request.url);
			if (request.loadFromCache) {
				// try to get the bitmap from the cached directory
				if (file != null && file.exists()){
					// If the disk copy cannot be decoded, the code falls through to the network,
					// and the file is overwritten.
					bitmap = decodeSampledFile(file);
				}
				if (bitmap != null)
					return bitmap;
			}
			try {
				try {
					if (RFMLog.canLogDebug())
						RFMLog.d("RFMImageManager", "fetchimage", "Fetch image from " + request.url);

					// create a connection for the requested bitmap url
					URL imageUrl = new URL(request.url);
					HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
					// Connect and read are each limited to 30000 ms.
					conn.setConnectTimeout(30 * 1000);
					conn.setReadTimeout(30 * 1000);
					conn.setInstanceFollowRedirects(true);
					conn.setRequestMethod("GET");

                    // download bitmap
					stream = conn.getInputStream();
					// The body goes to the cache file first, so the two-pass sampled decode can
					// open it twice. A null file throws here, and the catch below handles it.
					copyToFile(stream, file);
					bitmap = decodeSampledFile(file);
				} catch (Exception e) {
					if (RFMLog.canLogVerbose())
						e.printStackTrace();
					if (RFMLog.canLogErr()) {
						WeakHashMap<String, String> params = new WeakHashMap<String, String>();
						params.put("type", "fetchimage");
						params.put("desc", "Failed to download the image, please check if device is offline or if host is unavailable");
						params.put("error", e.toString());
	    			    RFMLog.formatLog("RFMImageManager", "error", params, 1);
					}
					bitmap = null;
				}
			} finally {
				// Only the network stream is closed here; the file stream is closed inside the
				// try.
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						if (RFMLog.canLogVerbose())
							e.printStackTrace();
					}
				}
			}
			return bitmap;
		}

		/**
		 * Decodes image and scales it to reduce memory consumption
		 * @param file Image file to be decoded
		 * @return decoded bitmap object
		 */
		private Bitmap decodeSampledFile(File file) {
			try {
				// decode image size
				BitmapFactory.Options o = new BitmapFactory.Options();
				// Bounds-only decode fills outWidth and outHeight without allocating pixels.
				o.inJustDecodeBounds = true;
				FileInputStream stream1 = new FileInputStream(file);
				BitmapFactory.decodeStream(stream1, null, o);
				stream1.close();

				// find the correct scale value. It should be the power of 2.
				final int REQUIRED_SIZE = 70;
				int width_tmp = o.outWidth, height_tmp = o.outHeight;
				int scale = 1;
				while (true) {
					// Halve while both halves stay at or above 70. For 500x300: 250x150 gives
					// scale 2, 125x75 gives scale 4, then 62 < 70 stops, so it decodes to about
					// 125x75. A failed bounds decode leaves -1 sizes and scale 1.
					if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
						break;
					width_tmp /= 2;
					height_tmp /= 2;
					scale *= 2;
				}

				// decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				// A power-of-two inSampleSize keeps one pixel in scale along each axis.
				o2.inSampleSize = scale;
				FileInputStream stream2 = new FileInputStream(file);
				Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
				stream2.close();
				return bitmap;
			} catch (FileNotFoundException e) {
				if (RFMLog.canLogErr()) {
                    WeakHashMap<String, String> params = new WeakHashMap<String, String>();
                    params.put("type", "fetchimage");
                    params.put("desc", "Failed to decode downloaded image, file not found");
                    params.put("error", e.toString());
                    RFMLog.formatLog("RFMImageManager", "error", params, 1);
                }
				if (RFMLog.canLogVerbose())
					e.printStackTrace();
			} catch (IOException e) {
                if (RFMLog.canLogErr()) {
                    WeakHashMap<String, String> params = new WeakHashMap<String, String>();
                    params.put("type", "fetchimage");
                    params.put("desc", "Failed to decode downloaded image");
                    params.put("error", e.toString());
                    RFMLog.formatLog("RFMImageManager", "error", params, 1);
                }
				if (RFMLog.canLogVerbose())
					e.printStackTrace();
			}
			return null;
		}

	}
	
	
	/**
	 * Same flow as ImageFetcher, for ImageToLoad requests: a staleness check, a disk or network
	 * fetch, caching, then delivery on the UI thread with a direct fallback.
	 */
	class ImageLoadTask implements Runnable {
		ImageToLoad photoToLoad;

		ImageLoadTask(ImageToLoad photoToLoad) {
			this.photoToLoad = photoToLoad;
		}

		@Override
		public void run() {
			// don't download the image if its handler has since requested another url
			if (imageViewReused(photoToLoad))
				return;

			// load image from web
			Bitmap bmp = getBitmap();

			if (bmp != null) {
				// put in memory cache only in case the request is cacheable
				if (photoToLoad.loadFromCache) {
					memoryCache.put(photoToLoad.url, bmp);

					// don't send a response back to the object if any photos were queued while this download was in progress
					// this is to prevent stale photos from showing up
					if (imageViewReused(photoToLoad))
						return;
				}
			} else if (RFMLog.canLogVerbose()) {
				Log.v("RFMImageManager", "Downloaded bitmap is null");
			}
			
			if(RFMLog.canLogVerbose()){
				Log.v("RFMImageManager", "Creating a UIHandler to respond back");	
			}
			ImageUIHandler bd = new ImageUIHandler(bmp, photoToLoad);
			boolean result = false;
			try {
				if(photoToLoad.imageResponseHandler != null)
				{
					Activity a = (Activity)this.photoToLoad.imageResponseHandler.getContext();
					a.runOnUiThread(bd);
					result = true;
				}
			}
			catch(Exception ex)
			{
				result = false;
			}
			try{
				if(!result){
					if( photoToLoad.imageResponseHandler != null)
						photoToLoad.imageResponseHandler.sendResponse(this.photoToLoad.url,bmp);
				}
			}
			catch(Exception ex){
				if (RFMLog.canLogErr())
					Log.e("RFMImageManager", "Errors while displaying downloaded image "+ex.getLocalizedMessage());
				if (RFMLog.canLogVerbose())
					ex.printStackTrace();
			}

		}
		/**
		 * Same two-pass sampling as decodeSampledFile, with REQUIRED_SIZE 70.
		 */
		private Bitmap decodeFile(File f){
		    try {
		    	if (RFMLog.canLogVerbose())
		    		Log.v("RFMImageManager", "Into decodeFile "); 
		        //decode image size
		        BitmapFactory.Options o = new BitmapFactory.Options();
		        o.inJustDecodeBounds = true;
		        FileInputStream stream1 = new FileInputStream(f);
		        BitmapFactory.decodeStream(stream1, null, o);
		        stream1.close();
		        
		        //Find the correct scale value. It should be the power of 2.
		        final int REQUIRED_SIZE = 70; 
		        int width_tmp = o.outWidth, height_tmp = o.outHeight;
		        int scale = 1;
		        while(true){
		            if(width_tmp/2 < REQUIRED_SIZE || height_tmp/2 < REQUIRED_SIZE)
		                break;
		            width_tmp/=2;
		            height_tmp/=2;
		            scale*=2;
		        }
		        
		        //decode with inSampleSize
		        BitmapFactory.Options o2 = new BitmapFactory.Options();
		        o2.inSampleSize=scale;
		        FileInputStream stream2 = new FileInputStream(f);
		        Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
		        stream2.close();
		        return bitmap;
		    } catch (FileNotFoundException ex) {
		    	if (RFMLog.canLogErr())
		    	    Log.i("RFMImageManager", "Problem while decoding downloaded image, file not found "+ex.getMessage());
				if (RFMLog.canLogVerbose())
					ex.printStackTrace();	
		    } catch (IOException ex) {
		    	if (RFMLog.canLogErr())
		    	    Log.i("RFMImageManager", "Problem while decoding downloaded image, IOException "+ex.getMessage());
				if (RFMLog.canLogVerbose())
					ex.printStackTrace();
		    }
		    return null;
		}
	
		/**
		 * Downloads and decodes the bitmap. 
		 * Also stores the downloaded bitmap in the cache directory
		 * @return Image bitmap object
		 */
		private Bitmap getBitmap() {
			// from SD cache
			Bitmap b = null;
			
			File f = fileCache.getFile(photoToLoad.url);

			// Only cacheable requests read the disk copy; every request writes to it below.
			if(photoToLoad.loadFromCache){
				if (f != null && f.exists()){
					b = decodeFile(f);
				}
				if (b != null){
					return b;
				}
			}

			InputStream is = null;
			try {
				URL imageUrl = new URL(photoToLoad.url);
				HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(30000);
				conn.setInstanceFollowRedirects(true);
				conn.setRequestMethod("GET");
				is = conn.getInputStream();
				copyToFile(is, f);
				
				b = decodeFile(f);
				return b;
				}
			catch (Exception ex) {
				ex.printStackTrace();
				if (RFMLog.canLogErr())
					Log.e("RFMImageManager", "Could not download the image, please check if device is offline or if host is unavailable");
				return null;
				} 
			finally {
				try {
					if (is != null)
						is.close();
					}
				catch (IOException e) {
					e.printStackTrace();
					}
				}
			}
		}

	/**
	 * Represents an image to load for an ImageResponseHandler
	 *
	 *
	 */
	private class ImageToLoad {
		public String url;
		public ImageResponseHandler imageResponseHandler;
		public boolean loadFromCache;

		/**
		 * Constructs a new Instance of ImageToLoad
		 * @param photoUrl Url for which this image would be shipped back
		 * @param _imageResponseHandler ImageResponseHandler to whom the image needs to be given back
		 * @param _loadFromCache Where this image which be shipped can be cached
		 */
		public ImageToLoad(String photoUrl,ImageResponseHandler _imageResponseHandler,boolean _loadFromCache){
			url = photoUrl;
			imageResponseHandler = _imageResponseHandler;
			loadFromCache = _loadFromCache;
		}

	}

    /**
     * Represents a request for an image. Similar to ImageToLoad but different thread enqueue semantics
     */
    private class ImageRequest {
        public String url;
        public ImageResponseHandler responseHandler;
        public boolean loadFromCache;

        public ImageRequest(String url, ImageResponseHandler responseHandler, boolean loadFromCache) {
            this.url = url;
            this.responseHandler = responseHandler;
            this.loadFromCache = loadFromCache;
        }
    }



    /**
	 * Clears all the image cache
	 */
	public void clearCache(){
		// shutdown lets already queued fetches finish but rejects new submissions. The field is
		// nulled so enqueueRequest builds a fresh pool.
		if(executor != null && !executor.isShutdown()){
			executor.shutdown();
			executor = null;
			
		}
		memoryCache.clear();
		fileCache.clear();
		// The next getImageLoaderInstance call builds a new manager. Callers holding this one keep
		// using it with its emptied caches.
		if(instance != null)
			instance = null;

	}

	/**
	 * Clears all the image cache (Static helper function)
	 */
	public static void clear(){
		// Does nothing if no instance has been created yet.
		if(instance != null)
			instance.clearCache();
	}

	/** Copies the download into the file; a copy cut off leaves no partial file behind. */
	private static void copyToFile(InputStream in, File file) throws IOException {
		OutputStream os = new FileOutputStream(file);
		boolean copied = false;
		try {
			ImageUtils.CopyStream(in, os);
			copied = true;
		} finally {
			try {
				os.close();
			} finally {
				if (!copied)
					file.delete();
			}
		}
	}
}
