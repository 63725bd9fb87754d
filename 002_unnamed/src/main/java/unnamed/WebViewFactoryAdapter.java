/*
 * Adapts one stored delegate to three unrelated interfaces and casts it to a different type in
 * each method. perform treats it as a MediaEventRouter, onResult treats it as a
 * ProxyBillingActivityV2, and the WebView methods treat it as a
 * WebViewProviderFactoryBoundaryInterface whose returned objects are wrapped in proxies. An
 * instance can only serve the methods that match its delegate's actual type; the other methods
 * throw ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewFactoryAdapter implements ViewAction, WebViewProviderSource, ActivityCallback {
    public final Object delegate;

    public WebViewFactoryAdapter(Object webViewProviderFactoryBoundaryInterface) {
        this.delegate = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        MediaEventRouter router = (MediaEventRouter) this.delegate;
        // Previous page of the pager that was passed in. For example, page 3 gives 2, and page 0
        // gives -1.
        int item = viewPager.getCurrentItem() - 1;
        // Moves the router's own pager, not the view that was passed in, and only when its r field
        // is true. perform returns true in either case.
        ViewPager2 target = (ViewPager2) router.viewPager;
        if (target.r) {
            target.d(item, true);
        }
        return true;
    }

    @Override
    public void onResult(Object object) {
        ActivityOutcome activityResult = (ActivityOutcome) object;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        Intent intent = activityResult.data;
        // Extracts a response code from the result intent through a billing library helper.
        int i = com.google.android.gms.internal.play_billing.zzc.zzi(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.s;
        boolean z = true;
        if (resultReceiver != null) {
            // Forwards the response code to the waiting receiver with the intent's extras, or with
            // null extras when there is no intent.
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        int i2 = activityResult.resultCode;
        // Logs unless the activity returned -1 (Activity.RESULT_OK) and the extracted response
        // code is 0.
        if (i2 == -1 && i == 0) {
            z = false;
        }
        if (z) {
            com.google.android.gms.internal.play_billing.zzc.zzo("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + i2 + " and billing's responseCode: " + i);
        }
        // Finishes the proxy activity in every case, including when no receiver was set.
        proxyBillingActivityV2.finish();
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Wraps the provider returned by the delegate with AppHelpers.createProxy for the boundary
     * interface, then casts the result to that interface; getStatics and
     * getWebkitToCompatConverter follow the same pattern.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) AppHelpers.createProxy(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) AppHelpers.createProxy(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) AppHelpers.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }
}
