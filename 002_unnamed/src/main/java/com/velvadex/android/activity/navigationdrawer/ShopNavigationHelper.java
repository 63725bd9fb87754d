/*
 * Sends the user to a running-gear shop from the navigation drawer. goToNavigationMenuBuyGear
 * picks a gender-specific shop URL, then either launches the installed shop app or opens that URL
 * in a browser. When neither launch works it shows a short error toast and logs the failure. The
 * three fields are set by field injection after construction, so no method may run before
 * injection finishes.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PackageFeatures;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserManagerImpl;

import javax.inject.Inject;

import com.ua.zenvenix.premium.user.UserManager;

public class ShopNavigationHelper {

	@Inject
	UserManager userManager;
	@Inject
	Context context;
	@Inject
	PackageFeatures packageFeatures;

	@Inject
	public ShopNavigationHelper() {

	}

	public void goToNavigationMenuBuyGear() {
		String url = getNavDrawerUrl();
		goToGearUrl(url);
	}
	
	// Picks the shop URL by the user's gender; empty when there is no user or gender
	private String getNavDrawerUrl() {
		String url = "";
		// The cast requires the injected UserManager to be a UserManagerImpl; any other
		// implementation throws ClassCastException here.
		User user = ((UserManagerImpl) userManager).getCurrentUser();
		if (user != null) {
			UserImpl p = ((UserImpl)user);
			if (p.getGender() != null) {
				// Only FEMALE selects the women's URL; every other gender value falls through to
				// the men's URL.
				switch(p.getGender()) {
				case FEMALE:
					url = "https://shop.example/en-us/womens/running/g/3cha?cid=APP|REF|Tracker|App|Nav|Womens";
					break;
				default:
					url = "https://shop.example/en-us/mens/running/g/39ha?cid=APP|REF|Tracker|App|Nav|Mens";
					break;
				}
			}
		}
		return url;
	}

	// Opens the shop app if it is installed, otherwise the URL in a browser
	private void goToGearUrl(String productUrl) {
		if (!packageFeatures.isShopAppInstalled()) {
			Uri webpage = Uri.parse(productUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
			// Needed because context may not be an Activity, and Android requires this flag to
			// start an activity from a non-Activity context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, R.string.uaShopLaunchFailureError, Toast.LENGTH_SHORT).show();
				MmfLogger.error("No activity found to open shop url: ", e);
			}
		} else {
			// The URL computed earlier plays no part in this branch; the app opens at its launcher
			// entry.
			startShopApp();
		}
	}

    private void startShopApp() {
        try {
            // Returns null when the package has no launch activity, which the else branch handles;
            // any other failure lands in the catch.
            Intent shopIntent = context.getPackageManager().getLaunchIntentForPackage("com.ua.shop");
            if(null != shopIntent) {
                shopIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(shopIntent);
            } else {
                Toast.makeText(context, R.string.uaShopLaunchFailureError, Toast.LENGTH_SHORT).show();
                MmfLogger.error("manager returned null intent to start Gear Shop");
            }
        } catch (Exception e) {
            Toast.makeText(context, R.string.uaShopLaunchFailureError, Toast.LENGTH_SHORT).show();
            MmfLogger.error("Ran into exception trying to start shop: " , e);
        }
    }

}
