/*
 * Builds web URLs and passes links with special schemes from a web view to Android activities.
 * getBasicUrl and getBuyGearUrl read the statically injected AppConfig and CustomUrlBuilder, so
 * they depend on that injection having run first. The scheme handlers start an Intent for the
 * given Uri, and getQueryMap splits a query string into decoded name and value pairs.
 */
package com.velvadex.android.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MMFAPIWebView
{
	public static final String BASE_NUTRITION_URL = "nutrition/nutrition.html";
	public static final String LOG_FOOD_ANCHOR = "#eat";
	public static final String ENCODING = "UTF-8";
	public static final String SITE_ID_KEY = "host_canon";

	@Inject static AppConfig appConfig;
	@Inject static CustomUrlBuilder customUrlBuilder;
	
	/**
	 * Appends the base URL and "/mobile/", then the endPoint, then host_canon and api_key in that
	 * order, then the caller's query and finally the anchor, using '?' before the first parameter
	 * and '&' before the rest. For example endPoint "nutrition/nutrition.html", host canon only,
	 * query "a=1" and anchor "eat" give
	 * <base>/mobile/nutrition/nutrition.html?host_canon=<canon>&a=1#eat. queryParams is appended
	 * as given, without encoding.
	 */
	protected static String getBasicUrl(String endPoint, String queryParams, String anchor, boolean includeHostCanon,
			boolean includeApiKet) {
		StringBuilder params = new StringBuilder();
		params.append(customUrlBuilder.getBaseWebUrl() + "/mobile/");
		
		if(!TextUtils.isEmpty(endPoint)) {
			params.append(endPoint);
		}
		
		if (includeHostCanon) {
			params.append("?");
			params.append(SITE_ID_KEY).append("=").append(appConfig.getHostCanon());
		}
		
		if (includeApiKet) {
			if(includeHostCanon) {
				params.append("&");
			} else {
				params.append("?");
			}			
			params.append("api_key").append("=").append(appConfig.getConsumerKey());
		}
		
		if(queryParams != null && queryParams.length() > 0) {
			if (!includeHostCanon && !includeApiKet) {
				params.append("?");
			} else {
				params.append("&");
			}
			params.append(queryParams);
		}
		
		// A null anchor adds nothing, but an empty one still adds a bare '#'.
		if(anchor != null) {
			params.append("#").append(anchor);
		}
		
		return params.toString();
		
	}
	
	public static String getDealerLocatorUrl()
	{
		StringBuilder params = new StringBuilder();
		params.append("https://www.dealer-locator.example/mobile/find-dealer/index.html");
		return params.toString();
	}

	/**
	 * Returns the configured URL unchanged when it is null or empty; otherwise gender and country
	 * are always appended. A male user in country "US" gives url?gender=m&country=US, and with no
	 * current user both values are empty: url?gender=&country=.
	 */
	public static String getBuyGearUrl(UserManager userManager)
	{
		String url = appConfig.getBuyGearUrl();
		if(url != null && !url.isEmpty()) {
			String filter = "";
			String sitecode = "";
			
			User user = userManager.getCurrentUser();
			if(user != null && user.getGender() != null) {
				switch(user.getGender()) {
					case MALE:
						filter = "m";
						break;
					
					case FEMALE:
						filter = "f";
						break;
					default:
						filter = "";
						break;
				}
				
				if(user.getLocation() != null && user.getLocation().getCountry() != null) {
					sitecode = user.getLocation().getCountry();
				}
			}
			url += "?gender=" + filter + "&country=" + sitecode;
		}

		return url;
	}
	
	/**
	 * Each of the three scheme handlers starts an activity for the Uri and returns true without
	 * checking the outcome; startActivity throws ActivityNotFoundException when no app can handle
	 * the intent.
	 */
	public static boolean handleMailtoSchemeRequest(Activity activity, Uri uri)
	{
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(uri);
		activity.startActivity(emailIntent);
		return true;
	}

	public static boolean handleMarketSchemeRequest(Activity activity, Uri uri)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}

	public static boolean handleExternalSchemeRequest(Activity activity, Uri uri)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
	
	/**
	 * Retrieve the parameters of a GET query and return as a Map.
	 */
	public static Map<String, String> getQueryMap(String query)
	{
		return getQueryMap(query, false);
	}
	
	/**
	 * Splits on '&' and then on '=', URL-decodes each name and value as UTF-8, and lets a later
	 * duplicate name overwrite an earlier one. For "a=1&b&=x&c=d=e" the map is {a=1, b="", c=d}: a
	 * pair with an empty name is skipped and text after a second '=' is dropped. A pair whose
	 * decoding fails, such as a malformed percent escape, is logged and left out. With
	 * keyAsLowercase set, names are lowercased after decoding, so "A" and "a" collide.
	 */
	public static Map<String, String> getQueryMap(String query, boolean keyAsLowercase)
	{
		Map<String, String> map = new HashMap<String, String>();
		if (query != null) {
			String[] params = query.split("&");
			for (int i = 0; i < params.length; i++)
			{
			    String[] values = params[i].split("=");
			    if ((values.length >= 1) && (values[0].length() > 0))
			    {
					try {
				    	String name = URLDecoder.decode(values[0], ENCODING);
				    	
				    	String value = "";
				    	if (values.length >= 2) {
				    		value = URLDecoder.decode(values[1], ENCODING);
				    	}
				    	
				    	if (keyAsLowercase) {
				    		name = name.toLowerCase();
				    	}
				    	
				        map.put(name, value);
					} catch (UnsupportedEncodingException e) {
						MmfLogger.error("URL Decoding Error", e);
					} catch (IllegalArgumentException e) {
						MmfLogger.error("URL Decoding Error", e);
					}
			    }
			}
		}
		return map;
	}
}
