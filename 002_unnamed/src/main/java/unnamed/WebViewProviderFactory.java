/*
 * Interface giving access to WebView support-library boundary objects: a per-WebView provider, the
 * statics, a webkit-to-compat converter and a string array from getSupportedFeatures2.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory {
  WebViewProviderBoundaryInterface createWebView(WebView webView);

  StaticsBoundaryInterface getStatics();

  WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

  String[] getSupportedFeatures2();
}
