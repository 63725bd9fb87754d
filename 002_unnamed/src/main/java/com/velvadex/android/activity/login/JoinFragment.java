/*
 * Runs the sign-up screen. It collects email, first and last name, password, birthdate and gender,
 * checks them, and creates the account on a background task. A Facebook login can fill the same
 * fields and submit them automatically. All field values pass through one Model: onPauseSafe
 * copies the widgets into it, onResumeSafe copies it back, onSaveInstanceStateSafe serializes it,
 * and onCreateViewSafe restores it. The event bus is registered in onStartSafe and released in
 * onStopSafe, which also cancels any running create task.
 */
package com.velvadex.android.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.format.EmailFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.auth.login.UserLoginResult;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.event.login.LoginUserInformationEvent;
import com.velvadex.android.gcm.GcmRegisterTask;
import com.velvadex.android.registration.UserCreateProcess;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.CheckBox;
import com.velvadex.android.ui.widget.TextInputEditText;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.ui.widget.TypefaceCache;
import com.velvadex.android.user.UserPreferredLanguageHelper;
import com.ua.obvivia.org.apache.http.util.TextUtils;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.UaRequestFailedException;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.Gender;
import com.ua.zenvenix.user.User;

import io.uacf.core.app.UacfSocialNetworkProvider;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Fragment that represents the join (a.k.a. signup) screen.
 */
public class JoinFragment extends BaseFragment {

	/**
	 * Bundle key under which the serialized Model is stored in onSaveInstanceStateSafe and read
	 * back in onCreateViewSafe.
	 */
	private static final String MODEL_KEY = "JoinFragmentModel";

	/**
	 * Used with String.matches, so the whole name must match. Without the UNICODE_CHARACTER_CLASS
	 * flag, \p{Alpha} covers only ASCII letters. "Mary-Ann O'Neil" passes; "R2" fails because of
	 * the digit.
	 */
	public static final String NAME_REGEX_PATTERN = "^[\\p{Alpha}\\-'. ]+";
	
	@Inject
	SocialManager socialManager;
	@Inject
	UserPreferredLanguageHelper userPreferredLanguageHelper;
	@Inject
	EmailFormat emailFormat;
	@Inject
	UserManager userManager;
	@Inject
	Provider<UserCreateProcess> userCreateProcessProvider;
	@Inject
	UaExceptionHandler uaExceptionHandler;
	@Inject
	Provider<GcmRegisterTask> gcmRegisterTaskProvider;
	@Inject
	UserCreationAndLoginHelper userCreationAndLoginHelper;
	
	/**
	 * Created on the thread that builds the fragment. beginInProgress uses it to re-enable the
	 * buttons after a delay.
	 */
	private Handler uiHandler = new Handler();
	
	private TextInputLayout emailLayout;
	private TextInputEditText email;

	private TextInputLayout fNameLayout;
	private TextInputEditText fName;
	private TextInputLayout lNameLayout;
	private TextInputEditText lName;

	private TextInputLayout passwordLayout;
	private TextInputEditText password;

	private TextInputEditText birthdate;
	private CheckBox male;
	private CheckBox female;

	private Button joinButton;
	private ProgressBar progressBar;
	private TextView signUpText;
	
	private Button fbButon;
	/**
	 * Obtained in onAttachSafe and passed to socialManager.login when the Facebook button is
	 * tapped, so it must exist before the view can be used.
	 */
	private SocialManager.SocialActivityRegistration socialActivityRegistration;

	private ArrayAdapter<String> emailAdapter;
	
	/**
	 * Form state that outlives view recreation. The birthdate is written straight into it by the
	 * date listeners, not copied from a widget.
	 */
	private Model model;
	/**
	 * At most one create task is referenced at a time. A new submit cancels the old one, and
	 * onFinally clears the field only if it still points at the finishing task.
	 */
	private MyCreateUserTask createUserTask;

	/**
	 * Once set, this is never cleared, so push registration runs at most once per fragment
	 * instance.
	 */
	private GcmRegisterTask gcmRegisterTask;
	
	public static Bundle createArgs() {
		Bundle args = new Bundle();
		return args;
	}

	@Override
	public String getAnalyticsKey() {
		return "Native_Registration";
	}

	@Override
	public boolean isAuthRequired() {
		return false;
	}

	@Override
	public void onAttachSafe(Activity activity) {
		// The social registration is tied to the host activity, so it is obtained when the
		// fragment attaches rather than when the view is built.
		socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.join, container, false);

		emailAdapter = new ArrayAdapter<String>(appContext, R.layout.username_list_item);

		// After a configuration change the saved Model brings back the typed values. On a fresh
		// start, empty strings and a null birthdate are used.
		if (savedInstanceState != null) {
			// create from saved data
			model = (Model)savedInstanceState.getSerializable(MODEL_KEY);
		}
		else {
			// create new
			model = new Model();
		}
		
		emailLayout = (TextInputLayout) view.findViewById(R.id.email_layout);
		email = (TextInputEditText) view.findViewById(R.id.email);

		fNameLayout = (TextInputLayout) view.findViewById(R.id.fName_layout);
		fName = (TextInputEditText) view.findViewById(R.id.fName);
		lNameLayout = (TextInputLayout) view.findViewById(R.id.lName_layout);
		lName = (TextInputEditText) view.findViewById(R.id.lName);

		passwordLayout = (TextInputLayout) view.findViewById(R.id.password_layout);
		password = (TextInputEditText) view.findViewById(R.id.password);

		birthdate = (TextInputEditText) view.findViewById(R.id.birthdate);
		// The birthdate field opens a picker on click; its value is set only through the picker or
		// a social login.
		birthdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDobDialog();
			}
		});

		male = (CheckBox)view.findViewById(R.id.male);
		male.setOnClickListener(new MyCheckboxClickListener());

		female = (CheckBox)view.findViewById(R.id.female);
		female.setOnClickListener(new MyCheckboxClickListener());

		fbButon = (Button)view.findViewById(R.id.btnSocialSettingsFBLogin);
		fbButon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// A UaException thrown while starting the login is reported to the user as a
					// no-internet toast.
					socialManager.login(SocialNetwork.FACEBOOK, socialActivityRegistration,
							new MySocialLoginHandler(UacfSocialNetworkProvider.FACEBOOK));
				} catch (UaException e) {
					Toast.makeText(appContext, R.string.noInternet,Toast.LENGTH_SHORT).show();
				}
			}
		});

		// The agreement text embeds the terms and privacy strings. Their positions are found with
		// indexOf in the formatted string, so each link span covers exactly that substring.
		String joinAgreementString = getString(R.string.joinAgreement,
				getString(R.string.termsAndConditions), getString(R.string.privacyPolicy));
		SpannableString joinAgreementSpannableString = new SpannableString(joinAgreementString);

		// Span for t&c
		joinAgreementSpannableString.setSpan(new MyTermsOfUseClickableSpan(),
				joinAgreementString.indexOf(getString(R.string.termsAndConditions)),
				joinAgreementString.indexOf(getString(R.string.termsAndConditions)) +
						getString(R.string.termsAndConditions).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Span for privacy policy
		joinAgreementSpannableString.setSpan(new MyPrivacyPolicyClickableSpan(),
				joinAgreementString.indexOf(getString(R.string.privacyPolicy)),
				joinAgreementString.indexOf(getString(R.string.privacyPolicy)) +
						getString(R.string.privacyPolicy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		TextView joinAgreement = (TextView)view.findViewById(R.id.joinAgreement);
		joinAgreement.setText(joinAgreementSpannableString);
		// LinkMovementMethod is what routes taps to the ClickableSpans; without it the links would
		// only be styled.
		joinAgreement.setMovementMethod(LinkMovementMethod.getInstance());

		joinButton = (Button)view.findViewById(R.id.signup);
		joinButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
						"Registration",
						"Submitted");
				getHostActivity().hideKeyboard();
				validateAndSendUserInfo();
			}
		});
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		signUpText = (TextView) view.findViewById(R.id.sign_up_text);

		return view;
	}

	@Override
	public void onResumeSafe() {
		try {
			// Restores the widgets from the model. Any NullPointerException resets the model to
			// empty values and logs it rather than crashing.
			email.setText(model.email);

			fName.setText(model.fName);
			lName.setText(model.lName);

			if (model.birthdate != null) {
				DateTime dt = new DateTime(model.birthdate);
				birthdate.setText(dt.getServerDisplayDate(getContext()));
			}

			password.setText(model.password);

			male.setChecked(model.male);
			// If both flags were saved true, male wins and female is cleared, which keeps the two
			// boxes mutually exclusive.
			if (model.male) {
				female.setChecked(false);
			} else {
				female.setChecked(model.female);
			}
		} catch (NullPointerException e) {
			model = new Model();
			MmfLogger.error("Error loading from model.", e);
		}
	}

	@Override
	public void onPauseSafe() {
		// Save the current field values to the model
		try {
			// Birthdate is not copied here because the picker and social handlers already store it
			// in model.birthdate.
			model.email = email.getText().toString();

			model.fName = fName.getText().toString();
			model.lName = lName.getText().toString();

			model.male = male.isChecked();
			model.female = female.isChecked();

			model.password = password.getText().toString();
		} catch (NullPointerException e) {
			model = new Model();
			MmfLogger.error("Error saving to model.", e);
		}
	}

	@Override
	public void onStartSafe() {
		eventBus.register(this);
	}

	@Override
	public void onStopSafe() {
		// Cancelling on stop stops the create task from running on after the screen has stopped;
		// the reference is dropped so a later submit starts fresh.
		eventBus.unregister(this);

		if (createUserTask != null) {
			createUserTask.cancel();
			createUserTask = null;
		}
	}

	@Override
	public boolean onBackPressed() {
		analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
				"Registration",
				"Back");

		return super.onBackPressed();
	}
	
	@Override
	public void onSaveInstanceStateSafe(Bundle outState) {
		outState.putSerializable(MODEL_KEY, model);
	}

	/**
	 * Clears every previous error, then checks each field, collecting messages for one dialog.
	 * Only when all checks pass does it build the User and start MyCreateUserTask.
	 */
	private void validateAndSendUserInfo() {

		emailLayout.setError(null);
		emailLayout.setErrorEnabled(false);

		fNameLayout.setError(null);
		fNameLayout.setErrorEnabled(false);
		lNameLayout.setError(null);
		lNameLayout.setErrorEnabled(false);

		passwordLayout.setError(null);
		passwordLayout.setErrorEnabled(false);

		male.setError(null);
		female.setError(null);

		birthdate.setError(null);

		String email = this.email.getText().toString();
		// The email is normalized through EmailFormat before the empty check and before being
		// sent.
		email = emailFormat.format(email);
		String password = this.password.getText().toString();

		String fName = this.fName.getText().toString();
		String lName = this.lName.getText().toString();

		boolean valid = true;
		// The first error message is prefixed with this heading and a blank line; later ones are
		// joined with a single newline. For a missing email and a short password the dialog reads
		// heading, blank line, email message, newline, password message.
		String somethingDoesntLookRight = getString(R.string.somethingDoesntLookRight) + "\n\n";
		String emailRequired = getString(R.string.emailRequired);
		String firstNameRequired = getString(R.string.firstNameRequired);
		String lastNameRequired = getString(R.string.lastNameRequired);
		String birthDateRequired = getString(R.string.birthDateRequired);
		String birthDateAge13 = getString(R.string.birthDateAge13);
		String genderRequired = getString(R.string.genderRequired);
		String passwordRequired = getString(R.string.passwordRequired);

		StringBuilder sb = new StringBuilder();
		ArrayList<String> analyticsValidationErrors = new ArrayList<>();

		LocalDate birthdate = null;
		// The age check runs only when a birthdate is set. A missing birthdate is reported further
		// down instead, so the messages appear in the order age, email, names, birthdate required,
		// gender, password.
		if (model.birthdate != null) {
			Calendar birthCal = Calendar.getInstance();
			birthCal.setTime(model.birthdate);
			birthdate = LocalDate.fromCalendar(birthCal);

			// The cutoff is now minus 13 years. On 2024-05-10 the cutoff is 2011-05-10, so a
			// birthdate of 2011-06-01 is after it and is rejected.
			Calendar thirteenCal = Calendar.getInstance();
			thirteenCal.add(Calendar.YEAR, -13);

			// Check that DOB isn't less than 13 years ago
			if(birthCal.after(thirteenCal)) {
				valid = false;
				sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(birthDateAge13);
				this.birthdate.setError(birthDateAge13);
				analyticsValidationErrors.add("birthdate_invalid");
			}
		}

		if (TextUtils.isEmpty(email)) {
			valid = false;
			sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(emailRequired);
			emailLayout.setError(emailRequired);
			analyticsValidationErrors.add("invalid_email");
		}

		// A name fails if it is empty or contains anything the pattern does not allow.
		if(TextUtils.isEmpty(fName) || !regexValidateName(fName)){
			valid = false;
			sb.append(sb.length()>0?"\n":somethingDoesntLookRight).append(firstNameRequired);
			fNameLayout.setError(firstNameRequired);
			analyticsValidationErrors.add("first_name_error");
		}

		if(TextUtils.isEmpty(lName) || !regexValidateName(lName)){
			valid = false;
			sb.append(sb.length()>0?"\n":somethingDoesntLookRight).append(lastNameRequired);
			lNameLayout.setError(lastNameRequired);
			analyticsValidationErrors.add("last_name_error");
		}

		if (birthdate == null) {
			valid = false;
			sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(birthDateRequired);
			this.birthdate.setError(birthDateRequired);
			analyticsValidationErrors.add("birthdate_blank");
		}

		// The gender error is shown on the female box only, since the two boxes act as one choice.
		if(!male.isChecked() && !female.isChecked()){
			valid = false;
			sb.append(sb.length()>0?"\n":somethingDoesntLookRight).append(genderRequired);
			female.setError(genderRequired);
			analyticsValidationErrors.add("gender_blank");
		}

		// Password length is the only password rule here. "abcde" (5 characters) fails; "abcdef"
		// passes.
		if (password.length() < 6) {
			valid = false;
			sb.append(sb.length() > 0 ? "\n" : somethingDoesntLookRight).append(passwordRequired);
			passwordLayout.setError(passwordRequired);
			analyticsValidationErrors.add("pw_too_short");
		}

		// On failure the collected error keys go to analytics before the dialog is shown. The
		// dialog goes through the host activity so it can wait until the activity resumes.
		if(!valid) {
			analytics.trackSignupAttempted(analyticsValidationErrors, getAnalyticsKey());

			AlertDialog dialog = new AlertDialog.Builder(getHostActivity())
			.setMessage(sb.toString())
			.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
			}).create();
			getHostActivity().showDialogNowOrOnResume(dialog);
		}
		else {
			User user = userManager.newUser();

			user.setEmail(email);
			user.setFirstName(fName);
			user.setLastName(lName);
			// Validation has ensured one box is checked, so an unchecked male box means female.
			user.setGender(male.isChecked() ? Gender.MALE : Gender.FEMALE);
			user.setBirthdate(birthdate);
			TimeZone timeZone = TimeZone.getDefault();
			String deviceTimeZoneId = timeZone.getID();
			user.setTimeZone(deviceTimeZoneId);
			Locale locale = Locale.getDefault();
			// Compares three-letter country codes: a device locale whose country is "USA" gets
			// imperial units, and every other country, or none, gets metric.
			if (locale.getISO3Country().equalsIgnoreCase(Locale.US.getISO3Country())) {
				user.setDisplayMeasurementSystem(MeasurementSystem.IMPERIAL);
			} else {
				user.setDisplayMeasurementSystem(MeasurementSystem.METRIC);
			}
			user.setPreferredLanguage(userPreferredLanguageHelper.findPreferredLanguage(locale));
			
			// Cancels any earlier submit so only one create request is tracked at a time.
			if (createUserTask != null) {
				createUserTask.cancel();
				createUserTask = null;
			}
			// The password is kept in the model because handleLoginResult passes model.password on
			// when the server asks for account reconciliation.
			model.password = password;
			createUserTask = new MyCreateUserTask(user, email, password, model.socialLoginInfo);
			createUserTask.execute();
		}
	}

	private boolean regexValidateName(String name) {
		return name.matches(NAME_REGEX_PATTERN);
	}

	/**
	 * Shows the spinner and disables both submit paths to prevent repeat taps. The buttons are
	 * re-enabled after 6000 ms whether or not the request has finished.
	 */
	private void beginInProgress() {
		progressBar.setVisibility(View.VISIBLE);
		signUpText.setVisibility(View.GONE);
		joinButton.setEnabled(false);
		fbButon.setEnabled(false);

		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				joinButton.setEnabled(true);
				fbButon.setEnabled(true);
			}
		}, 6000);
	}

	/**
	 * Opens the picker on the stored birthdate, or on today minus 18 years when none is set. Dates
	 * within the last 13 years are blocked on API 11 and later.
	 */
	private void showDobDialog() {
		DateTime dobDate;
		if (model.birthdate != null) {
			dobDate = new DateTime(model.birthdate);
		}
		else {
			Calendar cal = Calendar.getInstance(Locale.getDefault());
			cal.add(Calendar.YEAR, -18);
			dobDate = new DateTime(cal.getTime());
		}
		int year = dobDate.getYear();
		int month = dobDate.getMonth();
		int day = dobDate.getDay();

		DatePickerDialog dialog = new DatePickerDialog(getActivity(), new MyDatePickerSetListener(),
				year, month, day);
		dialog.setTitle(R.string.setDOB);
        // This cutoff matches the 13-year rule in validateAndSendUserInfo, so the picker cannot
        // choose a date that validation would reject.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.add(Calendar.YEAR, -13);
        DateTime minimumRequiredDate = new DateTime(cal.getTime());

		// Disable dates less than 13 years ago
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            dialog.getDatePicker().setMaxDate(minimumRequiredDate.getTimeInMillis());
		}

		dialog.show();
	}

	/**
	 * Restores the button label and hides the spinner. On success, either hands off to
	 * reconciliation or registers for push and moves the parent TourFragment on. Failures go to
	 * handleException.
	 */
	private void handleLoginResult(UserLoginResult result) {
		progressBar.setVisibility(View.INVISIBLE);
		signUpText.setVisibility(View.VISIBLE);

		if (result.isSuccess()) {
			analytics.trackSignupAttemptedSuccess(getAnalyticsKey());

			// A reconcile user is present when the new account has to be matched with an existing
			// one. The helper gets the password and social info needed for that step, and the
			// normal navigation is skipped.
			if (result.getReconcileUser() != null) {
				userCreationAndLoginHelper.handleReconciliationUser(getParentFragment(), result,
						model.password,
						model.socialLoginInfo);
			}
			else {
				registerNotifications();
				// The parent is cast to TourFragment, so this fragment is expected to be hosted
				// inside one; a null parent just skips navigation.
				TourFragment tourFragment = (TourFragment)getParentFragment();
				if (tourFragment != null) {
					tourFragment.navigate();
				}
			}
		}
		else {
			handleException(result);
		}
	}

	private void registerNotifications() {
		// The null check makes this a one-time action per fragment, even if the success path runs
		// more than once.
		if (gcmRegisterTask == null) {
			gcmRegisterTask = gcmRegisterTaskProvider.get();
			gcmRegisterTask.setLocation("SIGNUP");
			gcmRegisterTask.execute();
		}
	}
	
	/**
	 * An email-in-use result gets its own dialog offering the login screen. Every other failure
	 * goes to the shared exception handler and is recorded as a failed registration.
	 */
	private void handleException(UserLoginResult result) {
		if(result.isEmailInUse()) {
			showEmailAlreadyInUseDialog();

			analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
					"Email",
					"Email Already Exists");
		}
		else {
			uaExceptionHandler.handleException(result.getUaException());
			analytics.trackRegistrationFailed(
					userCreationAndLoginHelper.buildTrackRegistrationDimensions(false));
		}
	}

	private void showEmailAlreadyInUseDialog(){
		AlertDialog dialog = new AlertDialog.Builder(getHostActivity())
				.setTitle(R.string.youAlreadyHaveAnAccount)
				.setMessage(R.string.emailAlreadyExists)
				.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Reads the email field at tap time, so the login screen receives whatever
						// is currently typed.
						navigateToLoginFragment(JoinFragment.this.email.getText().toString());
					}
				})
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
					}
				}).create();
		getHostActivity().showDialogNowOrOnResume(dialog);
	}

	/**
	 * Switches the tour to its login child, then posts the email asynchronously so a subscriber of
	 * LoginUserInformationEvent can pick it up.
	 */
	private void navigateToLoginFragment(String email){
		TourFragment tourFragment = (TourFragment)getParentFragment();
		if (tourFragment != null) {
			tourFragment.navigate(TourChild.LOGIN);
		}
		eventBus.postAsync(new LoginUserInformationEvent(email));
	}

	/**
	 * Same branching as the UserLoginResult overload, but detects the in-use case from the
	 * exception text instead of a result flag.
	 */
	private void handleException(UaException exception) {
		// An "integrity" failure from the server means the email is already registered
		if (exception instanceof UaRequestFailedException && exception.toString().contains("\"integrity\"")) {
			showEmailAlreadyInUseDialog();

			analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
					"Email",
					"Email Already Exists");
		}
		else {
			uaExceptionHandler.handleException(exception);
			analytics.trackRegistrationFailed(
					userCreationAndLoginHelper.buildTrackRegistrationDimensions(false));
		}
	}

	/**
	 * Makes the two checkboxes behave as radio buttons: tapping either one forces it on and the
	 * other off, so tapping a checked box never unchecks it.
	 */
	private class MyCheckboxClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v == male) {
				male.setChecked(true);
				female.setChecked(false);

				analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
						"gender",
						"Male");

			} else if (v == female) {
				female.setChecked(true);
				male.setChecked(false);

				analytics.trackGenericEvent(AnalyticsManager.EventCategory.ACCOUNT,
						"gender",
						"Female");
			}
		}

	}

    /**
     * Stores the chosen date in the model as a Date and shows it in locale format. The model
     * value, not the text, is what validation reads.
     */
    private class MyDatePickerSetListener implements DatePickerDialog.OnDateSetListener  {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        	LocalDate localDate = new LocalDate(year, monthOfYear, dayOfMonth);
            DateTime receivedDate = new DateTime(localDate);
            model.birthdate = receivedDate.getTime();
            birthdate.setText(receivedDate.getLocaleDisplayDate(getContext()));
        }

    }

	/**
	 * Runs the account-creation process off the UI thread. The user's email, password and any
	 * social login info are fixed at construction, so later edits to the form do not affect a
	 * running request.
	 */
	private class MyCreateUserTask extends ExecutorTask<Void, Void, UserLoginResult> {

		final User user;
		final String email;
		final String password;
		final SocialManager.SocialLoginInfo socialLoginInfo;

		public MyCreateUserTask(User user, String email, String password, SocialManager.SocialLoginInfo socialLoginInfo) {
			this.user = user;
			this.email = email;
			this.password = password;
			this.socialLoginInfo = socialLoginInfo;
		}

		@Override
		protected void onPreExecute() {
			beginInProgress();
		}

		@Override
		protected UserLoginResult onExecute(Void... params) {
			// A fresh UserCreateProcess comes from the provider for each run.
			return userCreateProcessProvider.get().process(user, email, password, socialLoginInfo);
		}

		@Override
		protected void onPostExecute(UserLoginResult result) {
			handleLoginResult(result);
		}

		@Override
		protected void onCancelled(UserLoginResult result) {
			// A cancelled task still passes its result through the same handler as a finished one.
			handleLoginResult(result);
		}

		/**
		 * Clears the shared reference only if this task is still current, so an older task
		 * finishing late cannot wipe out a newer task's reference.
		 */
		@Override
		protected void onFinally() {
			if (createUserTask == this) {
				createUserTask = null;
			}
		}

	}
	
	/**
	 * Link span that opens the terms page. Its draw state replaces the default underline with the
	 * link color and the condensed medium font.
	 */
	private class MyTermsOfUseClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View textView) {
			WebViewFragment.showTermsOfUseIntent(getHostActivity(), true);
        }

		@Override
		public void updateDrawState(TextPaint textPaint) {
			textPaint.setColor(ContextCompat.getColor(getContext(), R.color.linkTextColor));
			textPaint.setUnderlineText(false);
			textPaint.setTypeface(TypefaceCache.getTypefaceByName(getContext(),
					getString(R.string.font_condensed_medium)));
		}
    }

	/**
	 * Link span for the privacy policy, styled the same way as the terms link.
	 */
	private class MyPrivacyPolicyClickableSpan extends ClickableSpan {

		@Override
		public void onClick(View v) {
			WebViewFragment.showPrivacyPolicyIntent(getHostActivity(), true);
		}

		@Override
		public void updateDrawState(TextPaint textPaint) {
			textPaint.setColor(ContextCompat.getColor(getContext(), R.color.linkTextColor));
			textPaint.setUnderlineText(false);
			textPaint.setTypeface(TypefaceCache.getTypefaceByName(getContext(),
					getString(R.string.font_condensed_medium)));
		}
	}

	/**
	 * Receives the outcome of a social login. Success fills the form and submits it at once;
	 * failure and cancel are reported to analytics, and failure also shows a dialog.
	 */
	private class MySocialLoginHandler implements SocialManager.SocialLoginHandler{

		private UacfSocialNetworkProvider socialNetworkProvider;

		public MySocialLoginHandler(UacfSocialNetworkProvider socialNetworkProvider){
			this.socialNetworkProvider = socialNetworkProvider;
		}

		@Override
        public void onSuccess(SocialManager.SocialLoginInfo loginInfo) {
			// The callback can arrive after the fragment has been removed, so widgets are touched
			// only while it is added.
			if (isAdded()) {

				fName.setText(loginInfo.getFirstName());
				lName.setText(loginInfo.getLastName());
				email.setText(loginInfo.getEmail());

				String gender = loginInfo.getGender();
				// A null gender leaves the boxes as they are. Any value other than male or female,
				// compared without case, clears both, so validation will ask for a gender.
				if (gender != null) {
					if (gender.toLowerCase(Locale.getDefault()).equals("male")) {
						male.setChecked(true);
						female.setChecked(false);
					} else if (gender.toLowerCase(Locale.getDefault()).equals("female")) {
						male.setChecked(false);
						female.setChecked(true);
					} else {
						male.setChecked(false);
						female.setChecked(false);
					}
				}

				String birthdateText = loginInfo.getBirthday();
				if (birthdateText != null) {
					// The birthday is read as month/day/year. "07/04/1990" gives month 7, day 4,
					// year 1990; any other part count is ignored. The calendar keeps the current
					// time of day, in a fixed US/Central zone.
					String[] parts = birthdateText.split("/");
					if (parts.length == 3) {
						int month = Integer.parseInt(parts[0]);
						int day = Integer.parseInt(parts[1]);
						int year = Integer.parseInt(parts[2]);
						Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("US/Central"), Locale.US);
						cal.set(Calendar.YEAR, year);
						// Calendar months are zero-based
						cal.set(Calendar.MONTH, month - 1);
						cal.set(Calendar.DAY_OF_MONTH, day);
						model.birthdate = cal.getTime();
						DateTime dt = new DateTime(cal.getTime());
						birthdate.setText(dt.getServerDisplayDate(getContext()));
					}
				}

				// Keeping the social info in the model lets both the create task and
				// reconciliation send it with the request.
				model.socialLoginInfo = loginInfo;

				// A social sign-up has no typed password, so one is made from 48 random bits
				// written in base 36, which gives at most ten characters.
				String rndPass = new BigInteger(48, new SecureRandom()).toString(36);
				password.setText(rndPass);

				analytics.trackFacebookPermissionRequested(true,
						"new", getAnalyticsKey());

				// Submitting right away means a complete social profile creates the account with
				// no further taps. Missing fields still stop at the validation dialog.
				validateAndSendUserInfo();
			}
		}

        @Override
        public void onFailed(String reason) {
			if (isAdded()) {
				AlertDialog dialog = new AlertDialog.Builder(getHostActivity())
						.setMessage(getString(R.string.loginFacebookFailed)).setPositiveButton(
								R.string.ok, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								dialog.dismiss();
							}
						}).create();

				analytics.trackFacebookPermissionRequested(false,
						"new", getAnalyticsKey());

				getHostActivity().showDialogNowOrOnResume(dialog);
			}
		}

        @Override
        public void onCancelled() {
			// Only logs and tracks the cancel; the form is left unchanged.
			MmfLogger.warn("JoinFragment MySocialLoginHandler - user cancelled during login");
			analytics.trackFacebookPermissionRequested(false,
					"new", getAnalyticsKey());
        }
    }

	/**
	 * Serializable holder for the form values, saved in the instance-state bundle under MODEL_KEY.
	 * Fields are private but still reachable from the enclosing fragment because it is a nested
	 * class.
	 */
	private static class Model implements Serializable {
		private static final long serialVersionUID = 1L;

		private String email = "";

		private String fName = "";
		private String lName = "";

		private boolean male = false;
		private boolean female = false;

		private String password = "";
		private Date birthdate;

		/**
		 * Set only by a successful social login; null for a plain email sign-up.
		 */
		private SocialManager.SocialLoginInfo socialLoginInfo = null;
	}

}
