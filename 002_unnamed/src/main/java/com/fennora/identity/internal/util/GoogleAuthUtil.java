/*
 * Drives a WebView through a scripted Google sign-in and returns the access token from the OAuth
 * redirect. doAutomaticLogin clears stored session data, enables JavaScript, installs
 * GoogleWebViewClient and loads the authorization URL. A Handler on the calling thread's looper
 * then runs timed messages that fill the email and password fields, click "next", click "signIn"
 * and finally report failure. When the WebView is sent to a host containing "elasticbeanstalk",
 * the client reads access_token from the URL fragment, cancels the pending messages on that same
 * Handler and calls the callback with the token.
 */
package com.fennora.identity.internal.util;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennora.core.util.Function1;
import com.fennora.core.util.FunctionUtils;
import com.fennora.core.util.MapUtil;

public final class GoogleAuthUtil {
    private static final String APP_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    /**
     * With response_type including token, the provider returns the tokens in the redirect URL's
     * fragment rather than its query, which is why GoogleWebViewClient reads uri.getFragment().
     */
    private static final String INITIAL_URL = "https://accounts.google.com/o/oauth2/" +
                                                                "auth?client_id=" + APP_ID +
                                                                "&response_type=id_token+token" +
                                                                "&scope=openid+email+profile" +
                                                                "&redirect_uri=https%3A%2F%2Fauth-callback" +
                                                                ".elasticbeanstalk.example%2Foauth2callback" +
                                                                "&state=protected";

    /**
     * Message codes for the Handler in doAutomaticLogin, run in the order 1, 2, 3, each one
     * scheduled by the step before; the redirect handler removes all three to stop the chain.
     */
    private static final int MSG_FILL_FIELDS = 1;
    private static final int MSG_CLICK_SIGN_IN = 2;
    private static final int MSG_LOGIN_INCOMPLETE = 3;

    /**
     * Wipes cache, history, form data and cookies so the login page opens without an earlier
     * session; API 22 and up use removeAllCookies plus flush, older versions go through
     * CookieSyncManager.
     */
    private static void clearCookies(WebView webView) {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        }else{
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(webView.getContext());
            cookieSyncMngr.startSync();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }


    /**
     * Dispatches a synthetic bubbling, cancelable click on the element with the given id; if no
     * element has that id, the script throws inside the page and nothing is clicked.
     */
    private static void clickButton(WebView webView, String id) {
        webView.loadUrl("javascript:(function(){l=document.getElementById('" + id
            + "');e=document.createEvent('HTMLEvents');e.initEvent('click',true,true);l.dispatchEvent" +
            "(e);})()");
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // Null passes through unchanged, and the string concatenation in fillInGoogleLoginFields
        // then writes the text null into the field.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added afterwards for quotes and line
        // breaks are not escaped again; for example a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Sets every email-type input in the form with id gaia_loginform to the username and every
     * password-type input to the password; if that form is absent, the script changes nothing.
     */
    private static void fillInGoogleLoginFields(WebView webView, String username, String password) {
        webView.loadUrl("javascript:(function() {" +
                "  var loginForm = document.getElementById('gaia_loginform');" +
                "  if (loginForm) {" +
                "    var loginInputs = loginForm.getElementsByTagName('input');" +
                "    for (var i = 0, input; input = loginInputs[i]; i++) {" +
                "      if (input.type == 'email') {" +
                "        input.value = '" + escapeJs(username) + "';" +
                "      }" +
                "      else if(input.type == 'password') {" +
                "        input.value = '" + escapeJs(password) + "';" +
                "      }" +
                "    }" +
                "  }" +
                "})()");
    }

    /**
     * Must run on a thread with a Looper, because the Handler binds to Looper.myLooper() and the
     * redirect handling is posted back to it. Timeline from the call: fill and click next at 2 s,
     * click signIn at 4 s, callback with null at 8 s unless the redirect came first. With
     * quitLooper true, the looper is quit only on the token path.
     */
    public static void doAutomaticLogin(final WebView webView, final String username, final String password,
                                          final boolean quitLooper, final Function1<String> callback) {
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FILL_FIELDS:
                        fillInGoogleLoginFields(webView, username, password);
                        clickButton(webView, "next");
                        // Waits 2 seconds after "next" so the password step can appear before
                        // signIn is clicked.
                        sendMessageDelayed(obtainMessage(MSG_CLICK_SIGN_IN), 2000L);
                        break;
                    case MSG_CLICK_SIGN_IN:
                        clickButton(webView, "signIn");
                        // If no redirect arrives within 4 seconds of the signIn click, the next
                        // message reports failure through the callback.
                        sendMessageDelayed(obtainMessage(MSG_LOGIN_INCOMPLETE), 4000L);
                        break;
                    case MSG_LOGIN_INCOMPLETE:
                        //something must have gone wrong
                        FunctionUtils.invokeIfValid(callback, null);
                        break;
                }
                super.handleMessage(msg);
            }
        };

        // Clearing before the load forces a fresh login instead of reusing a stored Google
        // session.
        clearCookies(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Installed before loadUrl so the redirect to the callback host is caught.
        webView.setWebViewClient(new GoogleWebViewClient(callback, handler, quitLooper));
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(INITIAL_URL);

        // post a delayed callback to prepare the page for the login
        handler.sendMessageDelayed(handler.obtainMessage(MSG_FILL_FIELDS), 2000L);
    }

    /**
     * Posting the token handling to the Handler puts message removal and the callback on the same
     * thread as the timed steps, so a pending timeout cannot run between them.
     */
    private static final class GoogleWebViewClient extends WebViewClient {
        private final Function1<String> callback;
        private final Handler handler;
        private boolean quitLooper;

        public GoogleWebViewClient(Function1<String> callback, Handler handler, boolean quitLooper) {
            this.callback = callback;
            this.handler = handler;
            this.quitLooper = quitLooper;
        }

        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            // Matches any host containing the substring, such as the auth-callback host in
            // INITIAL_URL's redirect_uri.
            if (uri.getHost() != null && uri.getHost().contains("elasticbeanstalk")) {
                // If the fragment carries no access_token entry, the callback receives null.
                final String accessToken = MapUtil.createMap(uri.getFragment(), "=", "&").get("access_token");
                handler.post(new Runnable() {
                    @Override public void run() {
                        // Cancels the pending steps and timeout so the callback is not also
                        // invoked with null.
                        handler.removeMessages(MSG_FILL_FIELDS);
                        handler.removeMessages(MSG_CLICK_SIGN_IN);
                        handler.removeMessages(MSG_LOGIN_INCOMPLETE);
                        FunctionUtils.invokeIfValid(callback, accessToken);
                        if (quitLooper) {
                            Looper.myLooper().quit();
                        }
                    }
                });
                // Returning true stops the WebView from loading the callback host's page.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
