/*
 * Runs a Twitter OAuth sign-in inside a WebView and reports the outcome as an activity result code
 * before finishing. The sign-in URL arrives in the arguments built by createArgs. The WebView
 * client shows a loading overlay while pages load and intercepts redirects to the callback scheme.
 * A denial yields RESULT_CANCELED. Otherwise a freshly provided token task runs on the callback
 * URL, and its handler maps success, failure and retry to RESULT_OK, 8 and 9.
 */
package com.velvadex.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.TwitterManager;

import javax.inject.Inject;
import javax.inject.Provider;

public class TwitterLogin extends BaseFragment 
{
	public static final String EXTRA_OAUTH_URL = "oauthUrl";
	private static final String CALLBACK_SCHEME = "mmftwitter";
	
	@Inject Provider<TwitterManager.MyReceiveTokenTask> receiveTokenTaskProvider;
	
	private RelativeLayout loadingModal;
	
	public static Bundle createArgs(String oauthUrl) 
	{
		Bundle args = new Bundle();
		args.putString(EXTRA_OAUTH_URL, oauthUrl);
		return args;
	}
	
	@Override
	public String getAnalyticsKey() 
	{
		return "Social_Twitter_Oauth";
	}
	
	@Override 
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.twitter_login, container, false);
		getHostActivity().setContentTitle(R.string.twitterLogin);

		WebView webView = (WebView) view.findViewById(R.id.webView);
		loadingModal = (RelativeLayout) view.findViewById(R.id.loadingModal);
		
		WebViewClient webViewClient = new MyWebViewClient();
		webView.setWebViewClient(webViewClient);
		
		// The result is set to cancelled up front, so leaving the screen before any callback
		// arrives reports a cancel.
		setResult(Activity.RESULT_CANCELED);
		String url = getArguments().getString(EXTRA_OAUTH_URL); 
		// A missing URL ends the fragment at once with result code 8, and the inflated view is
		// still returned to the framework.
		if(url == null)
		{
			MmfLogger.error("TwitterLogin url is null");
			handleResult(8);
			return view;
		}
		webView.loadUrl(url);
		return view;
	}
	
	private void handleResult(int resultCode)
	{
		setResult(resultCode);
		finish();
	}
	
	private class MyWebViewClient extends WebViewClient 
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) 
		{
			loadingModal.setVisibility(View.VISIBLE);
		}
	    
		@Override
		public void onPageFinished(WebView view, String url) 
		{
			loadingModal.setVisibility(View.GONE);
		}
	    
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			boolean handled = false;
			// Returning true stops the WebView from loading callback URLs. Any other URL returns
			// false and loads normally.
			if (url.startsWith(CALLBACK_SCHEME + ":")) 
			{
				// The overlay stays visible while the token task runs, because no page finishes
				// loading for an intercepted URL.
				loadingModal.setVisibility(View.VISIBLE);
				if(url.contains("denied"))
				{
					//user got to oauth screen but then denied your app
				    handleResult(Activity.RESULT_CANCELED);
				}
				else
				{
					// Each callback gets its own task instance from the provider, and the full
					// callback URL is passed to execute.
					TwitterManager.MyReceiveTokenTask receiveTokenTask = receiveTokenTaskProvider.get();
					receiveTokenTask.setResponseHandler(new MyEnsurePublishHandler());
					receiveTokenTask.execute(url);
				}
				
				handled = true;
			}
			return handled;
		}
	}

	private class MyEnsurePublishHandler implements SocialManager.SocialEnsurePublishHandler
	{
		@Override
		public void onSuccess() 
		{
			handleResult(Activity.RESULT_OK);
		}
		
		@Override
		public void onFailed(String failReason) 
		{
			handleResult(8);
		}

		@Override
		public void onRetry() 
		{
			handleResult(9);
		}
	}
}
