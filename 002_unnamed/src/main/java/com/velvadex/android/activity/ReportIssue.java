/*
 * Collects a typed problem description and sends it as a support report. The submit button is
 * enabled only while the text box has text. On submit, a report body with app, build, user,
 * device, carrier, OS and locale details is built and logged. If a cached user summary exists and
 * a ticket auth string is configured, an async ticket request is filed. Otherwise an email with
 * the exported log attached is opened and the screen closes. The inProgress flag and
 * createTicketRequest field are shared by the click listener and the request's callbacks, and
 * onStopSafe cancels any pending request.
 */
package com.velvadex.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvadex.android.common.Device;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.user.UserManager;
import com.velvadex.android.dal.user.UserSummary;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.support.CreateZendeskTicketRequest;
import com.milenex.android2.R;

import javax.inject.Inject;

/**
 * Lets users describe a problem and report it.
 */
public class ReportIssue extends BaseFragment
{
	/**
	 * Supplies the cached user summary, read once when the view is created.
	 */
	@Inject UserManager userManager;
	
	private Button submitButton;
	private EditText problemText;
	/**
	 * Set when a ticket is submitted and cleared by onFinally or onStopSafe; non-null means a
	 * request may still be pending.
	 */
	private MyCreateZendeskRequest createTicketRequest;
	/**
	 * True from the request's onPreExecute until its onFinally; the submit listener ignores taps
	 * while it is set, so only one ticket is filed at a time.
	 */
	private boolean inProgress;
	/**
	 * May be null when no cached summary exists, which sends every submission down the email path.
	 */
	private UserSummary userSummary;


	/**
	 * Returns an empty bundle because this screen reads no arguments.
	 */
	public static Bundle createArgs()
	{
		Bundle answer = new Bundle();
		return answer;
	}

	@Override
	public String getAnalyticsKey() 
	{
		return "Settings_Report_Problem";
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.reportissue, container, false);
		
		// Set the title.
		getHostActivity().setContentTitle(com.velvadex.android.R.string.reportIssue);
		
		// Get the user info
		userSummary = userManager.getUserSummaryCached(UserInfo.getUserIdAsLong());

		Button faqButton = (Button) view.findViewById(R.id.faqButton);
		faqButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				WebViewWindow.showFaq(getHostActivity());
			}
		});
		
		// Setup directions text
        TextView directions = (TextView) view.findViewById(R.id.issueDirections);
        directions.setText(getString(com.velvadex.android.R.string.reportIssueDirections, getString(com.velvadex.android.R.string.app_name)));
		// Non-release builds overwrite the localized directions just set, so only release builds
		// show them.
		if (!appConfig.isRelease())
		{
			directions.setText("Beta Release: This will create an email with the log file to send to beta support.");
		}
		
		problemText = (EditText) view.findViewById(R.id.issueText);
		problemText.addTextChangedListener(new ProblemTextListener());

		submitButton = (Button) view.findViewById(R.id.sendEmail);
		submitButton.setOnClickListener(new SubmitOnClickListener());
		// Starts disabled because the text box starts empty; ProblemTextListener turns it on once
		// text appears.
		submitButton.setEnabled(false);
		
		return view;
	}
	
	@Override
	public void onStopSafe()
	{
		// Cancels a still-running ticket request with interruption allowed, and drops the
		// reference so a later submit builds a fresh request.
		if (createTicketRequest != null)
		{
			createTicketRequest.cancel(true);
			createTicketRequest = null;
		}

	}

	protected class ProblemTextListener implements TextWatcher
	{
		// Enables the submit button only while there is some problem text.
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			// IGNORED
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			
			// For example, deleting the only character gives length 0 and disables the button, and
			// typing any character enables it again.
			if (s.toString().length() == 0)
				submitButton.setEnabled(false);
			else
				submitButton.setEnabled(true);
		}
		@Override
		public void afterTextChanged(Editable s)
		{
			// IGNORED
		}
	}
	
	/**
	 * Ticket request that ties the base request's lifecycle hooks to this fragment's progress
	 * indicator, result dialogs and inProgress flag.
	 */
	protected class MyCreateZendeskRequest extends CreateZendeskTicketRequest
	{
		private String subject;

		public MyCreateZendeskRequest(String userName, String userEmail, String ticketTag, String subject, String body, String logFilePath)
		{
			super(ReportIssue.this.appConfig, userName, userEmail, ticketTag, subject, body, logFilePath);
			// Kept so the success branch can pass the final subject to analytics.
			this.subject = subject;
		}

		@Override
		protected void onPreExecute()
		{
			inProgress = true;
			getHostActivity().setSupportProgressBarIndeterminateVisibility(true);
		}

		@Override
		protected void onPostExecute(Boolean zendeskSuccess)
		{
			if (zendeskSuccess)
			{
				// Records the filed subject with analytics before the confirmation is shown.
				analytics.trackException("Report Issue", subject, false, this.getClass().getName());
				// Result dialogs are skipped when the host activity is already finishing.
				if (!getHostActivity().isFinishing())
				{
					AlertDialog dialog = new AlertDialog.Builder(getActivity())
							.setMessage(com.velvadex.android.R.string.reportIssueSuccess)
							.setPositiveButton(com.velvadex.android.R.string.ok, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
									// Both OK and a back-button cancel dismiss the dialog and
									// close the screen, so a filed report always ends the screen.
									finish();
								}
							})
							.setOnCancelListener(new DialogInterface.OnCancelListener()
							{
								@Override
								public void onCancel(DialogInterface dialog)
								{
									dialog.dismiss();
									finish();
								}
							}).create();
					dialog.show();
				}
			}
			else
			{
				// On failure the screen stays open with the typed text, so the user can tap submit
				// again.
				if (!getHostActivity().isFinishing())
				{
					AlertDialog dialog = new AlertDialog.Builder(getActivity())
							.setMessage(com.velvadex.android.R.string.reportIssueFailed)
							.setPositiveButton(com.velvadex.android.R.string.ok, new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int which)
								{
									// Just close the dialog.
									dialog.dismiss();
								}
							}).create();
					dialog.show();
				}
			}
		}
		@Override
		protected void onFinally()
		{
			// Clearing the flag and the field here re-arms the submit button for another attempt
			// after either result.
			inProgress = false;
			createTicketRequest = null;
			// The progress indicator is only touched while the host activity is still alive.
			if (!getHostActivity().isFinishing())
			{
				getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
			}
		}
	}
	
	protected class SubmitOnClickListener implements android.view.View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// Repeat taps while a ticket is pending are dropped.
			if (inProgress)
				return;
			
			String problem = problemText.getText().toString();
			
			// Build the report body with app, build, user and device details
			StringBuilder body = new StringBuilder();
			body.append("Problem:\n").append(problem).append("\n\n\n");
			body.append("App: ").append(appConfig.getAppName()).append(" ").append(appConfig.getVersionName()).append("(").append(appConfig.getVersionCode()).append(")");
			body.append("\nBuild: ").append("milenexGoogle").append(" ").append("release").append(" ").append("2015-02-06T13:36:38-0600").append(" ").append(appConfig.getVersionDescription()).append(" ");
			body.append("\nUser: ").append(UserInfo.getUserName()).append(" - ").append(UserInfo.getUserId());
			body.append("\nDevice: ").append(Device.getManufacturer()).append(" ").append(Device.getModel());
			body.append("\nCarrier: ").append(Device.getCarrier(getContext()));
			body.append("\nAndroid Vers: ").append(android.os.Build.VERSION.RELEASE).append(" (").append(android.os.Build.VERSION.SDK_INT).append(")");
			body.append("\nLocale: ").append(Device.getLocal()).append(" - ").append(Device.getLocalName());
			String bodyText = body.toString();
			MmfLogger.info("==ReportIssue== \n" + bodyText);

			// Are we posting to zendesk or emailing the log
			if ((userSummary != null) && (appConfig.getZendeskAuth().length() != 0))
			{
				String name = userSummary.getFirstName() + " " + userSummary.getLastName();
				String subject = problem;
				// The beta prefix is added before the length check, so it counts toward the
				// 80-character limit.
				if (!appConfig.isRelease())
				{
					subject = "BETA: " + subject;
				}
				
				// Example: a 100-character problem is cut to its first 80 characters plus "...",
				// giving 83. An empty subject falls back to the log-file email string.
				if (subject.length() == 0)
				{
					subject = getString(com.velvadex.android.R.string.emailLogFile);
				}
				else if (subject.length() > 80) 
				{
					subject = subject.substring(0, 80) + "...";
				}
				
				// Files the ticket with the "report_problem" tag and the latest log file path. The
				// field is set before execute so onStopSafe can cancel it.
				createTicketRequest = new MyCreateZendeskRequest(name, userSummary.getEmail(), "report_problem", subject, bodyText, MmfLogger.getInstance().getLatestLogFilePath());
				createTicketRequest.execute();
			}
			else
			{
				// Send the user an email so they can send us the log.
				String subject = getString(com.velvadex.android.R.string.emailLogFile) + appConfig.getVersionName() + "(" + appConfig.getVersionCode() + ")";
				// The email gets the same body, blank extra fields and the exported log. The
				// screen closes right after the email is handed off.
				Utils.sendEmailWithAttachment(ReportIssue.this.getActivity(), subject, bodyText, "", "", "", MmfLogger.getInstance().exportLogForEmail());
				finish();
			}
		}
	}
}
