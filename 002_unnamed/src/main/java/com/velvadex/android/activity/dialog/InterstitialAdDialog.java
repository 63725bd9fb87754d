/*
 * Shows a web page full screen in a dialog fragment and tells a listener when the page first loads
 * and when the dialog goes away. setUrl must be called before the view is created, because
 * onCreateView loads that URL at once. It also starts a timer that dismisses the dialog if the
 * first page has not finished. After the first page finishes, any link the page follows is handed
 * to another app and the dialog closes. The close button, back press, timeout and followed link
 * all end in dismiss, which cancels the timer, stops the web view and notifies the listener.
 */
package com.velvadex.android.activity.dialog;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.milenex.android2.R;

/**
 * A dialog that displays an advertisement in a web view.
 * 
 */
public class InterstitialAdDialog extends DialogFragment
{
	/**
	 * Created along with the field, so it posts to the looper of the thread that constructs the
	 * fragment.
	 */
	private Handler uiHandler = new Handler();
	private String viewUrl;
	private InterstitialAdDialogListener listener;
	
	private WebView webView;
	private Button closeButton;
	private ProgressBar progressBar;
	
	private boolean initialLoaded;
	private MyLoadedTimeout loadedTimeout;
	
	public void setUrl(String url)
	{
		viewUrl = url;
	}
	
	public interface InterstitialAdDialogListener
	{
		void onDismiss();
		void onLoaded();
	}
	
	public void setListener(InterstitialAdDialogListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set in onCreate so the frameless style is in place before the fragment builds its
		// dialog.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MmfInterstitialAdDialog);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflaterNoTheme, ViewGroup container, Bundle savedInstanceState)
	{
		Context themedContext = new ContextThemeWrapper(getActivity(), R.style.MmfDialog);
		LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.interstitialad_dialog, container, false);
		
		webView = (WebView) view.findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MyWebViewClient());
		webView.loadUrl(viewUrl);
		// Reset here so a recreated view counts its first page again and sends its own onLoaded.
		initialLoaded = false;
		
		// Give up on the ad if it hasn't loaded within 30 seconds
		loadedTimeout = new MyLoadedTimeout();
		uiHandler.postDelayed(loadedTimeout, 30000L);

		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		closeButton = (Button) view.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new MyCloseButtonClickListener());
		
		return view;
	}

	private class MyLoadedTimeout implements Runnable
	{
		@Override
		public void run()
		{
			if(!initialLoaded)
			{
				dismiss();
			}
		}
	}
	
   	@Override
	public void dismiss()
	{
	   	// The listener is cleared after onDismiss, so a later call to dismiss, such as the one
	   	// from onCancel, does not notify it a second time.
	   	super.dismiss();
		if (loadedTimeout != null)
		{
			uiHandler.removeCallbacks(loadedTimeout);
			loadedTimeout = null;
		}
		if (webView != null)
		{
			webView.stopLoading();
			webView = null;
		}
		if (listener != null)
		{
			listener.onDismiss();
			listener = null;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		dismiss();
	}

	private class MyCloseButtonClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			dismiss();
		}
	}

	private class MyWebViewClient extends WebViewClient
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			progressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
        public void onPageFinished(WebView view, String url)
		{
			progressBar.setVisibility(View.GONE);
			// The flag lets onLoaded fire only for the first finished page, even though redirects
			// and later pages also reach this method.
			if (!initialLoaded && (listener != null))
			{
				listener.onLoaded();
			}
			initialLoaded = true;
		}

        @Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// After the ad has loaded, links open outside the dialog
			if (initialLoaded && isAdded())
			{
				Intent viewIntent =  new Intent("android.intent.action.VIEW", Uri.parse(url));
				try
				{
					startActivity(viewIntent);
				}
				catch (ActivityNotFoundException e)
				{
					// No installed app can open this link
				}
				dismiss();
			}
			else
			{
				// Before the first load completes, redirects stay inside the web view; both
				// branches return true, so the web view never handles the URL on its own.
				view.loadUrl(url);
			}
			return true;
        }
    }
}
