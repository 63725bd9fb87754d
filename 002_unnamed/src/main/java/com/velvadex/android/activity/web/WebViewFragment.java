/*
 * Shows web content inside a host screen, configured entirely by the argument bundle that
 * createArgs builds. onCreateViewSafe reads that bundle, sets up the WebView with the two nested
 * clients, adjusts the host's app bar, bottom nav, up nav and navigation lock, and then loads one
 * of four things: terms content fetched through TosManager, a URL, inline HTML data, or an error
 * dialog that closes the screen. MyWebViewClient routes special schemes and links to other apps,
 * loads in-domain https pages with authorization, and runs a 30-second stall check driven by
 * what-0 messages through MyMsgHandler. Back presses go through performBackAction according to
 * backKeyFunctionality, which showError temporarily switches to BACK_IN_WINDOW_STACK.
 */
package com.velvadex.android.activity.web;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.auth.Oauth2WebViewHelper;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.premium.tos.Tos;
import com.ua.zenvenix.premium.tos.TosEntityListRef;
import com.ua.zenvenix.premium.tos.TosHtmlRef;
import com.ua.zenvenix.premium.tos.TosImpl;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.HiltFragment;
import unnamed.TosFetchCallback;
import unnamed.TosManager;
import unnamed.TosManagerImpl;
import androidx.appcompat.app.ActionBar;

/**
 * Must be shown with a bundle from createArgs, or one with the same keys, because onCreateViewSafe
 * reads getArguments() without a null check.
 */
public class WebViewFragment extends HiltFragment {
    /**
     * Created in onCreateViewSafe before the clients are attached, because onPageStarted posts the
     * first stall check to it as soon as a load begins.
     */
    private Handler msgHandler;

    /**
     * Read by performBackAction: step back in WebView history, leave the press to the host, finish
     * the screen, or swallow the press.
     */
    public enum BackKeyAction {
        BACK_IN_WEBVIEW_STACK,
        BACK_IN_WINDOW_STACK,
        EXIT_APPLICATION_WITHOUT_PROMPT,
        DISABLE_BACK_KEY
    }

    public enum MenuKeyAction {
        DEFAULT_MENU,
        HOME_BUTTON,
        EXIT_APPLICATION,
        MATCH_BACK_KEY,
        DISABLE_MENU_KEY
    }

    /**
     * The "url" argument; the values "tos" and "tosPrivacy" are markers that start a terms fetch
     * instead of a direct load, and loadTosContent reads this field again when the fetch returns.
     */
    private String baseUrl = null;
    private String data = null;
    /**
     * Subclasses can return true so that shouldOverrideUrlLoading sends every link outside the
     * listed domains to an external viewer through ACTION_VIEW.
     */
    public boolean shouldHandleLinksWithExternalBrowser() {
        return false;
    }

    @Inject
    TosManager tosManager;

    @Inject Oauth2WebViewHelper oauth2WebViewHelper;

    private boolean topBar = true;
    private boolean lockNav = false;
    /**
     * Lock state of the host's navigation before this screen locked it; onDestroyView puts it back
     * only when lockNav is set.
     */
    private boolean navLockedBefore;
    /**
     * Stays at BACK_IN_WEBVIEW_STACK when the bundle has no "backKeyAction", and is changed at run
     * time by showError.
     */
    private BackKeyAction backKeyFunctionality = BackKeyAction.BACK_IN_WEBVIEW_STACK;
    private MenuKeyAction menuKeyFunctionality = MenuKeyAction.DEFAULT_MENU;
    private AlertDialog dialog = null;

    /**
     * Bit set of loading reasons; showLoadingDialog ORs bits in, hideLoadingDialog clears bits
     * with the mask 5, and the progress dialog is dismissed only once no bit remains.
     */
    private int loadingWindowKey = 0;
    private ProgressDialog progressDialog = null;
    protected WebView webView = null;
    private RelativeLayout loadingModal = null;
    /**
     * True from onPageStarted until onPageFinished or a main-frame error; doBackButton acts only
     * while it is true.
     */
    private boolean webViewLoading = false;
    private String analyticsKey = null;

    /**
     * Same as the public overload with lockNavbar false, so the screen leaves the host's
     * navigation lock unchanged.
     */
    private static Bundle createArgs(String url, String title, boolean topBar, BackKeyAction backKeyAction, MenuKeyAction menuKeyAction, boolean useDomStorage, boolean useCache, String analyticsKey) {
        return createArgs(url, title, topBar, backKeyAction, menuKeyAction, useDomStorage, useCache, analyticsKey, false);
    }

    /**
     * Keys must match those read in onCreateViewSafe; "data" and "delayed_url_load" are not set
     * here, so callers add them to the returned bundle, as showHearRateLearnMore does with "data".
     */
    public static Bundle createArgs(String url, String title, boolean topBar, BackKeyAction backKeyAction, MenuKeyAction menuKeyAction, boolean useDomStorage, boolean useCache, String analyticsKey, boolean lockNavbar) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("showTopBar", topBar);
        bundle.putSerializable("backKeyAction", backKeyAction);
        bundle.putSerializable("menuKeyAction", menuKeyAction);
        bundle.putBoolean("useDomStorage", useDomStorage);
        bundle.putBoolean("useCache", useCache);
        bundle.putString("analyticsKey", analyticsKey);
        bundle.putBoolean("lockNavbarKey", lockNavbar);
        return bundle;
    }

    /**
     * JavaScript and file access are switched on for every page; DOM storage is only switched on
     * when asked for and is otherwise left at the WebView default, and useCache false forces
     * LOAD_NO_CACHE while true keeps the default cache mode.
     */
    private static void setWebViewConfiguration(Context ctx, WebView v, WebViewClient client, WebChromeClient chrome, boolean useDomStorage, boolean useCache) {
        v.setWebViewClient(client);
        v.setWebChromeClient(chrome);
        v.getSettings().setJavaScriptEnabled(true);
        v.getSettings().setAllowFileAccess(true);
        if (useDomStorage) {
            v.getSettings().setDomStorageEnabled(true);
        }
        if (!useCache) {
            v.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    /**
     * class that extends WebViewClient, and catches certain URL's and handles the requests.
     */
    private final MyWebViewClient webViewClient = new MyWebViewClient();
    private final WebChromeClient webChromeClient =
            new MyWebChromeClient();

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public String getAnalyticsKey() {
        return this.analyticsKey;
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.webviewwindow, container, false);

        // The values read below replace the field defaults; keys that are missing fall back to the
        // defaults passed to each getter.
        Bundle args = getArguments();

        // Set content title from outside
        getHostActivity().setContentTitle(args.getString("title"));

        msgHandler = new MyMsgHandler(this);

        boolean useDomStorage = args.getBoolean("useDomStorage", false);
        boolean useCache = args.getBoolean("useCache", false);
        webView = (WebView) v.findViewById(R.id.wvWebView);

        setWebViewConfiguration(getActivity(), webView, webViewClient, webChromeClient, useDomStorage, useCache);
        loadingModal = (RelativeLayout) v.findViewById(R.id.loadingModal);

        // A hidden top bar also hides the bottom nav, so the page takes the whole host window.
        topBar = args.getBoolean("showTopBar", true);
        if (!topBar) {
            // Hide toolbar
            getHostActivity().setShowAppBar(false);
            getHostActivity().setShowBottomNav(false);
        }

        // The previous lock state is saved before locking so that onDestroyView can restore it
        // rather than simply unlocking.
        lockNav = args.getBoolean("lockNavbarKey", false);
        if(lockNav){
            // lock navigation
            navLockedBefore = getHostActivity().isNavigationLocked();
            getHostActivity().setNavigationLocked(true);
        }

        // A missing or null action keeps the field default; DISABLE_BACK_KEY also hides the up
        // arrow so neither route goes back.
        BackKeyAction backKeyArg = (BackKeyAction)args.getSerializable("backKeyAction");
        if(backKeyArg != null) {
            backKeyFunctionality = backKeyArg;
            if(backKeyFunctionality == BackKeyAction.DISABLE_BACK_KEY) {
                // disable back navigation
                getHostActivity().setShowUpNav(false);
            }
        }

        MenuKeyAction menuKeyArg = (MenuKeyAction)args.getSerializable("menuKeyAction");
        if(menuKeyArg != null) {
            menuKeyFunctionality = menuKeyArg;
        }

        this.analyticsKey = args.getString("analyticsKey");

        this.baseUrl = args.getString("url");
        // The terms markers return before "data" is read, so data is ignored for these two pages;
        // the view stays empty until the fetch callback loads a page.
        if(baseUrl != null && (baseUrl.equals("tos") || baseUrl.equals("tosPrivacy"))){
            // load tos content
            fetchTos();
            return v;
        }

        this.data = args.getString("data");

        // A non-empty URL wins over data; an empty string counts as absent, so it falls through to
        // the data check.
        if(this.baseUrl != null &&  this.baseUrl.length() > 0) {
            // if we have a url, load the content at this url
            loadUrl(baseUrl);
            return v;
        }
        else if(this.data != null && this.data.length() > 0){
            //if we don't have a url, but we do have data, use the data
            loadData(this.data);
            return v;
        }

        else if(!args.getBoolean("delayed_url_load")) {
            // we do not have either a url, or data, and we're not expecting one. pop up a warning and exit this window.
            dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setMessage("SOCIAL CONNECTION ERROR");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.show();
        }

        return v;
    }
    /**
     * Asks for the latest terms entry and hands the first one to loadTosContent; the cast requires
     * the injected TosManager to be a TosManagerImpl.
     */
    private void fetchTos() {
        TosEntityListRef tosRef = new TosEntityListRef(TosEntityListRef.EntityListUrlBuilder.URL + "?latest=true");
        ((TosManagerImpl) tosManager).fetch(tosRef, new TosFetchCallback<EntityList<Tos>>() {
            @Override
            public void onFetched(EntityList<Tos> tosEntityList, ActivityTypeException exception) {
                // A null or empty result leaves the page blank; a warning is logged only when an
                // exception came with it.
                if(tosEntityList == null || tosEntityList.getSize() == 0){
                    if(exception != null){
                        MmfLogger.warn("WebViewWindow - Fetched tos empty", exception);
                    }
                    return;
                }
                MmfLogger.debug("WebViewWindow - Fetched tos success");
                loadTosContent(tosEntityList.get(0));
            }
        });
    }

    /**
     * Picks the "tos_html" or "privacy_policy_html" link from the entry according to the marker in
     * baseUrl; when the link is absent, nothing is loaded.
     */
    private void loadTosContent(Tos tos){
        if(baseUrl != null){
            if(baseUrl.equals("tos")){
                TosHtmlRef tosRef = null;
                Link link = ((TosImpl) tos).getLink("tos_html");
                if(link != null){
                    tosRef = new TosHtmlRef(link.getHref());
                }

                if(tosRef != null){
                    loadUrl(tosRef.getHref());
                }

            }else if (baseUrl.equals("tosPrivacy")){
                TosHtmlRef tosRef = null;
                Link link = ((TosImpl) tos).getLink("privacy_policy_html");
                if(link != null){
                    tosRef = new TosHtmlRef(link.getHref());
                }
                if(tosRef != null){
                    loadUrl(tosRef.getHref());
                }
            }

        }
    }

    /**
     * Precondition: fetchUrl is non-empty, since charAt(0) is read first. A fragment such as
     * "#top" becomes javascript:window.location.hash='#top', which moves within the current page
     * instead of loading a new one; every load goes through the auth helper.
     */
    public void loadUrl(String fetchUrl) {
        if(fetchUrl.charAt(0) == '#'){
            fetchUrl = "javascript:window.location.hash='" + fetchUrl + "'";
        }
        MmfLogger.info("webView.loadUrl(" + fetchUrl + ")");
        oauth2WebViewHelper.loadUrlWithAuth(webView, fetchUrl);
    }

    /**
     * The fixed base URL gives the inline HTML an https origin, against which its relative links
     * resolve; the whole HTML is written to the log.
     */
    private void loadData(String rawData) {

        MmfLogger.info("webView.loadData(" + rawData + ")");
        webView.loadDataWithBaseURL("https://www.velvadex.com/mobile/data.tmp", rawData, "text/html", "utf-8", null);
    }

    /**
     * Passing 0 adds no bit; it only shows the progress dialog again when a bit set before the
     * pause is still set.
     */
    @Override
    public void onResumeSafe() {
        if (loadingWindowKey != 0) {
            showLoadingDialog(0);
        }
    }

    /** The navigation that this page locked is left as the page found it (Back from a challenge's page). */
    @Override
    public void onDestroyView() {
        // Restores the lock only if this screen set it, using the state saved in onCreateViewSafe.
        super.onDestroyView();
        if (lockNav) {
            getHostActivity().setNavigationLocked(navLockedBefore);
        }
    }

    /**
     * Stops the load and detaches both clients so that no later page callback reaches this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroySafe() {
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
        }
        hideLoadingDialog();
    }

    @Override
    public boolean onBackPressed() {
        return performBackAction();
    }

    /**
     * @return true if the application has handled the back-press on the WebViewWindow.
     */
    private boolean performBackAction() {
        return performBackAction(1);
    }

    /**
     * True means the press was handled here; false lets the host handle it. extraLevels is how
     * many history entries to step back: 1 for a normal press, 2 after an error so the blank page
     * showError loads and the entry before it are both passed.
     */
    private boolean performBackAction(int extraLevels) {
        switch(backKeyFunctionality) {

            case EXIT_APPLICATION_WITHOUT_PROMPT:
                finish();
                return true;

            case BACK_IN_WEBVIEW_STACK:
                // Go back in the WebView's stack until we exhaust the stack.
                if(webView.canGoBackOrForward(-extraLevels)){
                    webView.goBackOrForward(-extraLevels);
                    return true;
                }
                else{
                    return false;
                }

            case BACK_IN_WINDOW_STACK:
                // Allow the parent to handle the back press
                return false;

            case DISABLE_BACK_KEY:
                // Prevent the back-press from propagating to the main window
                return true;

            default:
                return false;
        }

    }

    // helper functions for launching other activities

    public static void showTermsOfUseIntent(HostActivity activity, boolean lockNavbar) {
        Bundle args = WebViewFragment.createArgs("tos", activity.getString(R.string.termsOfUse), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, false, "webview_terms_of_use", lockNavbar);
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * Opens the maker's about page (R.string.about_url, which is empty: no file gives the maker's address).
     */
    public static void showAboutUnderArmourIntent(HostActivity activity, boolean lockNavbar) {
        Bundle args = WebViewFragment.createArgs(activity.getString(R.string.about_url), activity.getString(R.string.about), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, false, "webview_about", lockNavbar);
        activity.show(WebViewFragment.class, args, false);
    }

    public static void showPrivacyPolicyIntent(HostActivity activity, boolean lockNavbar) {
        Bundle args = WebViewFragment.createArgs("tosPrivacy", activity.getString(R.string.privacyPolicy), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, false, "privacy_policy", lockNavbar);
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * Appends a fixed help article path to the FAQ base URL; DOM storage stays off for this page.
     */
    static public void showGpsFaq(HostActivity activity) {
        String baseUrl = activity.getString(R.string.faqUrl);
        Bundle args = WebViewFragment.createArgs(baseUrl +"/entries/21538749-Android-GPS" , activity.getString(R.string.faq), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, false, false, "webview_faq");
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * Opens the help centre (R.string.faqUrl) for the shoe's help link.
     */
    public static void showAtlasHelp(HostActivity activity) {
        Bundle args = WebViewFragment.createArgs(activity.getString(R.string.faqUrl), activity.getString(R.string.faq), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, false, "webview_atlas_help");
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * The only helper here that keeps the default cache and passes no analytics key.
     */
    static public void privacyLearnMore(HostActivity activity) {
        String baseUrl = "https://help.velvadex.com/hc/en-us/articles/36270208426391";
        Bundle args = WebViewFragment.createArgs(baseUrl, activity.getString(R.string.privacy_learn_more_title), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, true, null);
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * Passes a null URL so that onCreateViewSafe takes the data branch and renders the string
     * resource as HTML.
     */
    public static void showHearRateLearnMore(HostActivity activity) {
        String hrInfo = activity.getString(R.string.heart_hr_zone_info);
        Bundle args = WebViewFragment.createArgs(null, activity.getString(R.string.heartRateZones), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, false, false, "heart_rate_zones_setting");
        args.putString("data", hrInfo);
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * The addToBackstack argument is passed as lockNavbar, so it decides the navigation lock,
     * while show always receives false.
     */
    public static void showExportDataIntent(HostActivity activity, boolean addToBackstack) {
        Bundle args = WebViewFragment.createArgs("https://help.velvadex.com/hc/articles/36760891103639", activity.getString(R.string.export_data_help), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, false, "webview_export_data_help", addToBackstack);
        activity.show(WebViewFragment.class, args, false);
    }

    public static void showContactUsIntent(HostActivity activity, boolean addToBackstack) {
        Bundle args = WebViewFragment.createArgs("https://help.velvadex.com/hc/en-us/requests/new", activity.getString(R.string.privacyPolicy), true, BackKeyAction.BACK_IN_WEBVIEW_STACK, MenuKeyAction.DEFAULT_MENU, true, false, "privacy_policy", addToBackstack);
        activity.show(WebViewFragment.class, args, false);
    }

    /**
     * Clears bits 1 and 4 only. With the key at 5 it becomes 0 and the dialog is dismissed; with
     * the key at 7 it becomes 2 and the dialog stays up.
     */
    private void hideLoadingDialog() {
        loadingWindowKey &= ~5;
        if (loadingWindowKey == 0) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * Compares only the lower-cased host, so scheme and path play no part; a null URL or one
     * without a host is never in the domain list.
     */
    private boolean isMapMyUrl(String url){
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return isHostInDomain(host, "velvadex.com") ||
                isHostInDomain(host, "milenex.com") ||
                isHostInDomain(host, "mapmywalk.com") ||
                isHostInDomain(host, "mapmyride.com");
    }

    /**
     * The "." prefix makes a subdomain match while a host that merely ends in the domain text does
     * not, e.g. "a.b.com" is in "b.com" but "ab.com" is not.
     */
    private static boolean isHostInDomain(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * The overlay appears only when an action bar exists and is hidden; the "inline" progress
     * entry is always begun and hideLoadingInline ends it.
     */
    public void showLoadingInline() {
        ActionBar actionBar = getHostActivity().getSupportActionBar();
        if(actionBar != null && !actionBar.isShowing()) {
            loadingModal.setVisibility(View.VISIBLE);
        }
        progressController.beginProgress("inline");
    }

    /**
     * Hides the overlay whether or not showLoadingInline made it visible.
     */
    public void hideLoadingInline() {
        loadingModal.setVisibility(View.GONE);
        progressController.endProgress("inline");
    }

    public class MyWebChromeClient extends WebChromeClient {

        /**
         * Gives lines such as "ERROR page.js:12 - message".
         */
        private String formatConsoleMessage(ConsoleMessage consoleMessage) {
            return consoleMessage.messageLevel().name() + " " + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + " - " + consoleMessage.message();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Maps page console levels onto logger levels, with every other level logged as info;
            // the super result is returned so the default console handling still applies.
            switch (consoleMessage.messageLevel()){
                case DEBUG:
                    MmfLogger.debug(WebViewFragment.class, formatConsoleMessage(consoleMessage));
                    break;
                case WARNING:
                    MmfLogger.warn(WebViewFragment.class, formatConsoleMessage(consoleMessage));
                    break;
                case ERROR:
                    MmfLogger.error(WebViewFragment.class, formatConsoleMessage(consoleMessage));
                    break;
                default:
                    MmfLogger.info(WebViewFragment.class, formatConsoleMessage(consoleMessage));
                    break;
            }

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The toolbar spinner stays on while progress is below 100 and goes off at 100.
            getHostActivity().showToolbarLoadingSpinner(newProgress < 100);
        }
    }

    /**
     * The three fields hold the state of the current stall check; a null myWebView makes
     * handleTimeout do nothing, which is how finished or failed loads cancel a check already
     * queued.
     */
    public class MyWebViewClient extends WebViewClient {
        private String myUrl = null;
        private int myReadAmount = 0;
        private WebView myWebView = null;

        /**
         * Checks whether the page load has stalled and shows a timeout error if it has.
         */
        private void handleTimeout() {
            if (myWebView != null) {
                //WebView.getProgress() returns for percent loaded since the last page loaded successfully
                final int cur_read = myWebView.getProgress();
                if (cur_read == 100) {
                    // the WebView successfully loaded, kill out timeout logic
                    myReadAmount = 0;
                    myUrl = null;
                    myWebView = null;
                    return;
                }
                else if (cur_read == myReadAmount) {
                    // did not load, call onStop and throw a box
                    myWebView.stopLoading();

                    // Update the UI to un-busy
                    hideLoadingInline();

                    // Show the error dialog
                    showError(ERROR_TIMEOUT, (myUrl==null)?"":myUrl);

                    myReadAmount = 0;
                    myUrl = null;
                    myWebView = null;
                    return;
                }
                else{
                    //keep trying
                    myReadAmount = cur_read;
                    msgHandler.sendEmptyMessageDelayed(0, 30 * 1000);
                }
            }
        }

        /**
         * Cancels any queued check and clears the tracking state, so a late message finds
         * myWebView null.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // remove messages from handler.
            msgHandler.removeMessages(0);

            webViewLoading = false;

            myReadAmount = 0;
            myUrl = null;
            myWebView = null;

            hideLoadingInline();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            showLoadingInline();

            webViewLoading = true;

            // set default values for loading bar.
            myWebView = view;
            myUrl = url;
            myReadAmount = 0;
            //start a timer that will run every 30 secs to check if page was timed out.
            msgHandler.removeMessages(0);
            msgHandler.sendEmptyMessageDelayed(0, 30 * 1000);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of images, scripts and other subresources are ignored; only a main-frame
            // failure ends the load and shows a dialog.
            if(!request.isForMainFrame()){
                return;
            }

            //if there was an error, stop the timeout loop and call show error, passing in arg1 value from the error
            msgHandler.removeMessages(0);

            webViewLoading = false;

            myReadAmount = 0;
            myUrl = null;
            myWebView = null;

            hideLoadingInline();

            showError(error.getErrorCode(), request.getUrl().toString());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MmfLogger.debug("webViewClient.shouldOverrideUrlLoading(" + url + ")");

            try{
                // if this is a non-http request, pass it to the device.
                if(url.startsWith("mailto:")){
                    LegacyWebviewHelper.handleMailtoSchemeRequest(getActivity(), Uri.parse(url));
                    view.reload();
                    return true;
                }
                if(url.startsWith("market:")){
                    LegacyWebviewHelper.handleMarketSchemeRequest(getActivity(), Uri.parse(url));
                    view.reload();
                    return true;
                }
                if(url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com")){
                    String uri ="market://details?" + Uri.parse(url).getQuery();
                    LegacyWebviewHelper.handleMarketSchemeRequest(getActivity(), Uri.parse(uri));
                    view.reload();
                    return true;
                }

                // The "external:" prefix is stripped and the rest is parsed as the URI to hand
                // off.
                if(url.startsWith("external:")){
                    Uri parsed = Uri.parse(url.substring("external:".length()));
                    LegacyWebviewHelper.handleExternalSchemeRequest(getActivity(), parsed);
                    view.reload();
                    return true;
                }

                // Start PDFs in the context of the native browser
                // instead of trying to render the PDF inline.
                if (Uri.parse(url).getLastPathSegment() != null && Uri.parse(url).getLastPathSegment().endsWith(".pdf")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if(url.startsWith("mmapps://")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                if(url.startsWith("https://uashop.app.link")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if(shouldHandleLinksWithExternalBrowser() && !isMapMyUrl(url)){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            }catch (Exception e){
                MmfLogger.error("An exception in WebViewWindow that should not happen", e);
                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }

            // Pages outside the MapMy domains, or not over https, load without authorization.
            if (!isMapMyUrl(url) || !"https".equalsIgnoreCase(Uri.parse(url).getScheme())) {
                return false;
            }

            // Normal loading: don't change any behaviour.
            oauth2WebViewHelper.loadUrlWithAuth(view, url);

            return true;
        }
    }

    /**
     * Holds the fragment weakly so that a delayed stall check does not keep it alive; once it is
     * gone, messages are dropped. Message 0 is the stall check and other codes are only logged.
     */
    public static class MyMsgHandler extends Handler {
        private final WeakReference<WebViewFragment> parent;
        public MyMsgHandler(WebViewFragment p) {
            parent = new WeakReference<>(p);
        }

        @Override
        public void handleMessage(Message msg) {
            final WebViewFragment p = parent.get();
            if(p == null) return;

            switch (msg.what) {
                case 0:
                    p.webViewClient.handleTimeout();
                    break;
                default:
                    MmfLogger.warn("WebViewWindow unknown handler msg.");
                    break;
            }
        }
    }

    /**
     * Returns early when detached, since a dialog needs an activity. The blank page is loaded
     * before the dialog so that the failed page is not what stays on screen.
     */
    private void showError(int errorCode, String failingUrl) {
        // If we're not inside an activity, we cannot pop a Dialog without crashing.
        if(getActivity() == null){
            MmfLogger.info("Activity is currently detached from fragment.  Cannot show user error (Error " + errorCode + ").");
            return;
        }

        // Clear the WebView.  Just in case they hit "back" after they click "OK" in the dialog.
        webView.loadDataWithBaseURL("https://www.velvadex.com", "<html></html>", "text/html", "utf-8", null);

        // If the fragment is still visible (i.e. we're not in the middle
        //  of executing saveInstanceState()), then pop the error dialog.
        if(isVisible()) {
            final BackKeyAction actionBeforeError = backKeyFunctionality;
            dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setTitle(getString(R.string.webViewErrorTitle));

            // Too many requests, bad URL and timeout get their own messages; any other code,
            // including codes from handleTimeout's callers, gets the generic one.
            switch (errorCode) {
                case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                    dialog.setMessage(getString(R.string.webViewTooManyRequestsError));
                    break;

                case WebViewClient.ERROR_BAD_URL:
                    dialog.setMessage(getString(R.string.webViewBadUrlError));
                    break;

                case WebViewClient.ERROR_TIMEOUT:
                    dialog.setMessage(getString(R.string.webViewTimoutError));
                    break;

                default:
                    dialog.setMessage(getString(R.string.webViewGenericError));
            }

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    backKeyFunctionality = actionBeforeError;
                    if (!performBackAction(2)) {
                        backKeyFunctionality = BackKeyAction.BACK_IN_WINDOW_STACK;
                    }
                }
            });

            // If the user cancels the dialog, do the same thing as hitting the OK button.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface dialog) {
                    backKeyFunctionality = actionBeforeError;
                    if (!performBackAction(2)) {
                        backKeyFunctionality = BackKeyAction.BACK_IN_WINDOW_STACK;
                    }
                }
            });
            dialog.show();
        }

        // For all of these scenarios, if the user hits the "back" button, we should just take them
        // back to the parent activity without reloading the WebView.
        backKeyFunctionality = BackKeyAction.BACK_IN_WINDOW_STACK;

    }

    /**
     * Shows the dialog only while visible and some bit is set; when it is already showing, only
     * the bit is added.
     */
    private void showLoadingDialog(int key) {
        loadingWindowKey |= key;
        if(isVisible() && loadingWindowKey != 0) {
            if(progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading), "", true);
                progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Reacts only to the key-down of Back and returns false, so the dialog
                        // still receives the key after doBackButton runs.
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                            doBackButton();
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Does nothing once loading is over; during a load it stops it and runs the configured back
     * action only when there is no history to go back to.
     */
    private void doBackButton() {
        if (webViewLoading) {
            webView.stopLoading();
            if (!webView.canGoBack()) {
                performBackAction();
            }
        }
    }

}
