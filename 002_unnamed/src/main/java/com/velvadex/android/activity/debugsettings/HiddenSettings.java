/*
 * Hosts a developer settings screen that reads current values from several injected managers and
 * from stored user info, shows them in editable fields and checkboxes, and writes them back when
 * the fragment pauses. onViewCreatedSafe wires the click and long-click listeners and fills each
 * widget. onClick runs one-off actions such as clearing pending workouts or GPS data, while long
 * clicks open pick lists that only change the text of a field. Those edits take effect through
 * settingsSave on pause, which also posts a premium upgrade event if the premium override differs
 * from the value captured when the view was built. The event bus is registered only between start
 * and stop, and in that window permission results can resume sending the log email.
 */
package com.velvadex.android.activity.debugsettings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.atlas.DowngradeAtlasFragment;
import com.velvadex.android.ads.AdDebugSettingManager;
import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.common.Device;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.PermissionsManager;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.settings.fit.FitFragment;
import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.RequestPermissionsEvent;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeEvent;
import com.velvadex.android.premium.ProductFragment;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.sponsorship.SponsorshipManager;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.version.VersionChecker;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HiddenSettings extends BaseFragment implements View.OnClickListener,
		View.OnLongClickListener
{
	@Inject @ForApplication Context appContext;
	@Inject VersionChecker versionChecker;

	private CheckBox btnGpsMockEnabled = null;
	private CheckBox btnGpsMockFast = null;

	private EditText apiEndpoint = null;
	private EditText mowebEndpoint = null;

	private Button mvpOverride;

	private Button sponsorOverride;

	/**
	 * Returns an empty bundle, and this fragment never reads its arguments back.
	 */
	public static Bundle createArgs()
	{
		return new Bundle();
	}
	

	// stores the value used to start this fragment so we can compare what it
	// was when we pause
	private PremiumManager.DevOverride startOverride;
	
	/**
	 * Each of these fields is enabled only while its matching test-ads checkbox is ticked. Both
	 * onViewCreatedSafe and onClick keep that link in step.
	 */
	private EditText testAdsName;
	private EditText testAudioAdsId;
	@Inject PendingWorkoutManager pendingWorkoutManager;
	@Inject GpsStatusManager gpsStatusManager;
	@Inject CustomUrlBuilder customUrlBuilder;
	@Inject EventBus eventBus;
	@Inject PremiumManager premiumManager;
	@Inject AdDebugSettingManager adDebugSettingManager;
	@Inject UserManager userManager;
	@Inject PermissionsManager permissionsManager;
	@Inject SponsorshipManager sponsorshipManager;

	@Override
	public String getAnalyticsKey()
	{
		return "Settings_Developer";
	}
	
	/**
	 * Only sets the host title and inflates the layout. All widget lookups wait for
	 * onViewCreatedSafe, when the view hierarchy exists.
	 */
	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// get activity and set its title! :-)
		getHostActivity().setContentTitle("Private Settings");
		
		// get access to our views
		return inflater.inflate(R.layout.hiddensettings, container, false);
	}
	
	@Override
	public void onViewCreatedSafe(View view, Bundle savedInstanceState)
	{
		super.onViewCreatedSafe(view, savedInstanceState);
		
		// setClick looks each id up through getView rather than through the view parameter, so it
		// relies on getView already returning the inflated layout at this point.
		setClick(R.id.btnClearPending);
		setClick(R.id.btnSavePending);
		setClick(R.id.btnClearGpsCache);
		setClick(R.id.btnGpsColdStart);
		setClick(R.id.btnIab);
		setClick(R.id.btnInspectSQLiteDatabase);
		setClick(R.id.btnLogFile);
		setClick(R.id.btnFitData);
		setClick(R.id.btnOpenFotaDowngrade);

		btnGpsMockEnabled = (CheckBox) view.findViewById(R.id.mockGps);
		btnGpsMockFast = (CheckBox) view.findViewById(R.id.mockGpsFastForward);

		// The mock GPS URL and both mock checkboxes are read from stored user info under the same
		// keys that settingsSave writes, so the key strings must match in both places.
		mockGpsUrl = (EditText) view.findViewById(R.id.etMockGpsUrl);
		mockGpsUrl.setText(UserInfo.getUserInfoDataString("mockGpsUrl"));
		mockGpsUrl.setOnLongClickListener(this);

		btnGpsMockEnabled.setOnClickListener(this);
		btnGpsMockFast.setOnClickListener(this);
		btnGpsMockEnabled.setChecked(UserInfo
				.getUserInfoDataBoolean("mockGpsEnabled"));
		btnGpsMockFast.setChecked(UserInfo
				.getUserInfoDataBoolean("mockGpsFast"));

		apiEndpoint = (EditText) view.findViewById(R.id.etApiHost);
		apiEndpoint.setOnLongClickListener(this);
		// Both host fields start with the current base URLs. settingsSave passes their contents
		// back on pause even when they were not edited.
		apiEndpoint.setText(customUrlBuilder.getBaseUrl());

		mowebEndpoint = (EditText) view.findViewById(R.id.etWwwHost);
		mowebEndpoint.setOnLongClickListener(this);
		mowebEndpoint.setText(customUrlBuilder.getBaseWebUrl());

		
		versionStatusUrl = (EditText) view.findViewById(R.id.etVersionStatusUrl);
		// The version status override is shown as stored, and settingsSave writes whatever the
		// field holds back on pause.
		versionStatusUrl.setText(versionChecker.getVersionStatusUrlOverride());

		// init override for MvP
		mvpOverride = (Button) view.findViewById(R.id.mvpOverride);
		mvpOverride.setOnClickListener(HiddenSettings.this);
		updateMVPTitle();

		// Captured once per view creation and never refreshed afterwards. onPauseSafe compares
		// against it, so every pause after a change posts the event again while this view lives.
		startOverride = premiumManager.getDevOverride();
		
		TextView usernameText = (TextView) view.findViewById(R.id.usernameText);
		TextView userIdText = (TextView) view.findViewById(R.id.userIdText);
		User user = userManager.getCurrentUser();
		// When no user is signed in, the screen shows a literal null for both values instead of
		// hiding the lines.
		if(user != null)
		{
			usernameText.setText("user.username=" + user.getUsername());
			userIdText.setText("user.id=" + user.getId());
		}
		else
		{
			usernameText.setText("user.username=null");
			userIdText.setText("user.id=null");
		}
		
		TextView buildFlavor = (TextView) view.findViewById(R.id.buildFlavorText);
		// The build details are fixed strings rather than values read at run time. Only the
		// http.agent line below comes from a system property.
		buildFlavor.setText("buildFlavor=milenex");

		TextView buildType = (TextView) view.findViewById(R.id.buildTypeText);
		buildType.setText("buildType=release");
		
		TextView buildDate = (TextView) view.findViewById(R.id.buildDate);
		buildDate.setText("buildDate=2016-08-05T22:30:52+0000");

		TextView buildBranch = (TextView) view.findViewById(R.id.buildBranch);
		buildBranch.setText("buildBranch=HEAD");

		TextView buildHash = (TextView) view.findViewById(R.id.buildHash);
		buildHash.setText("buildHash=52b52c6");
		
		TextView buildUserAgent = (TextView) view.findViewById(R.id.buildUserAgent);
		buildUserAgent.setText("http.agent=" + System.getProperty("http.agent"));

		testAdsName = (EditText) view.findViewById(R.id.testAdName);
		testAdsName.setOnLongClickListener(this);
		testAdsName.setText(adDebugSettingManager.getTestAdsName());
		// The name field is editable only while test ads are on, and the checkbox below starts in
		// that same state.
		testAdsName.setEnabled(adDebugSettingManager.isUsingTestAds());
		
		testAudioAdsId = (EditText) view.findViewById(R.id.testAudioAdsId);
		testAudioAdsId.setOnLongClickListener(this);
		testAudioAdsId.setText(adDebugSettingManager.getTestAudioAdId());
		testAudioAdsId.setEnabled(adDebugSettingManager.isUsingAudioTestAds());

		// Clicks on these checkboxes go to onClick, which reads the new checked state from the
		// clicked view and enables or disables the matching field.
		CheckBox useTestAds = (CheckBox)view.findViewById(R.id.useTestAds);
		useTestAds.setChecked(adDebugSettingManager.isUsingTestAds());
		useTestAds.setOnClickListener(this);
		
		CheckBox useAudioAds = (CheckBox)view.findViewById(R.id.useAudioAds);
		useAudioAds.setChecked(adDebugSettingManager.isUsingAudioTestAds());
		useAudioAds.setOnClickListener(this);
		
		// init override for sponsor campaign
		sponsorOverride = (Button) view.findViewById(R.id.sponsorOverride);
		sponsorOverride.setOnClickListener(this);
		updateSponsorTitle();
	}

	@Override
	public void onStartSafe()
	{
		// Paired with unregister in onStopSafe, so permission results reach this fragment only
		// while it is started.
		eventBus.register(this);
	}

	@Override
	public void onStopSafe()
	{
		eventBus.unregister(this);
	}
	
	private void setClick(int id)
	{
		View view = getView();
		// findViewById returns null for an id that is not in the layout, and the call would then
		// throw.
		view.findViewById(id).setOnClickListener(this);
	}

	@Override
	public void onPauseSafe()
	{
		// Saving runs first so that the managers already hold the edited values before any premium
		// event goes out.
		settingsSave();

		// Reference comparison is exact for enum constants. For example, if the user picks
		// DISABLED in the MVP dialog, the values differ on pause and an event with isDisabled true
		// is posted.
		if (premiumManager.getDevOverride() != startOverride)
		{
			// let activities which use features upgrade know
			// if they are in premium mode.
			PremiumUpgradeEvent upgradeEvent = new PremiumUpgradeEvent(null);

			// Only DISABLED maps to a disabled event; every other constant posts isDisabled false.
			switch (premiumManager.getDevOverride())
			{
				case DISABLED:
					upgradeEvent.setIsDisabled(true);
					break;
				default:
					upgradeEvent.setIsDisabled(false);
					break;
			}						
			eventBus.post(upgradeEvent);
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// Actions that set message show a short toast after the switch, while the others give
		// feedback through the screen or dialog they open.
		String message = null;

		switch (v.getId())
		{
		case R.id.btnInspectSQLiteDatabase:
		{
			Intent dbmanager = new Intent(getActivity(),
					AndroidDatabaseInspector.class);
			startActivity(dbmanager);
		}  break;

		case R.id.btnLogFile:
			// Without storage permission, the request is made and the method returns early. The
			// email is sent later from onRequestPermissionsEvent, if the results come back granted
			// with request code 2.
			if(!permissionsManager.areStoragePermissionsGranted())
			{
				permissionsManager.requestStoragePermissions(getHostActivity());
				return;
			}
			sendEmailFile();
			break;

		case R.id.btnSavePending:
			// The call is asynchronous, so the toast appears before processing finishes and cannot
			// confirm that it succeeded.
			pendingWorkoutManager.processAllPendingWorkoutAsync();
			message = "All pending save data saved (?).";
			break;
		case R.id.btnClearPending:
			pendingWorkoutManager.deleteAllPendingWorkouts();
			message = "All pending save data erased.";
			break;
		case R.id.btnClearGpsCache:
			// The boolean argument is the only difference between this button and the cold-start
			// button below; what each value does is decided inside GpsStatusManager.
			gpsStatusManager.clearGpsCache(true);
			message = "GPS data cleared";
			break;
		case R.id.btnGpsColdStart:
			gpsStatusManager.clearGpsCache(false);
			message = "GPS cold start";
			break;
		case R.id.mvpOverride:
			mvpDialog();
			break;
		case R.id.btnIab:
			getHostActivity().show(ProductFragment.class, null);
			break;
		case R.id.btnFitData:
			getHostActivity().show(FitFragment.class, null);
			break;
		case R.id.useTestAds:
			// The view is the checkbox itself, already toggled by the click, so isChecked gives
			// its new state.
			boolean usingTestAds = ( (CheckBox)v ).isChecked();
			adDebugSettingManager.setUsingTestAds(usingTestAds);
			testAdsName.setEnabled(usingTestAds);
			break;
		case R.id.useAudioAds:
			boolean usingAudioAds = ( (CheckBox)v ).isChecked();
			adDebugSettingManager.setUsingAudioTestAds(usingAudioAds);
			testAudioAdsId.setEnabled(usingAudioAds);
			break;
		case R.id.btnOpenFotaDowngrade:
			getHostActivity().show(DowngradeAtlasFragment.class, null);
			break;

		case R.id.sponsorOverride:
			sponsorDialog();
			break;

		// Ids without a case, such as the two mock GPS checkboxes, do nothing here. Their state is
		// read later in settingsSave.
		default:

		}

		if (message != null)
		{
			Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onLongClick(View v)
	{
		// Views are matched by identity against the fields set in onViewCreatedSafe. Returning
		// true consumes the long click, and false lets the default handling run.
		if (v == apiEndpoint)
		{
			return apiDialog();
		} 
		else if (v == mowebEndpoint)
		{
			return mowebDialog();
		}
		else if (v == mockGpsUrl)
		{
			return mockGpsDialog();
		}
		else if (v == testAdsName)
		{
			return testAdsDialog();
		}
		else if (v == testAudioAdsId)
		{
			return testAudioAdsDialog();
		}
		else
		{
			return false;
		}
	}
	
	public boolean testAudioAdsDialog()
	{
   		// Picking an item only changes the field text. The value reaches adDebugSettingManager on
   		// pause, through settingsSave.
   		final String[] adIds = { "40029" };
   		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
   		builder.setItems(adIds,
   				new DialogInterface.OnClickListener()
   				{
   					public void onClick(DialogInterface dialog, int which)
   					{
   						testAudioAdsId.setText(adIds[which]);
   					}
   				});
   		builder.setCancelable(true);
   		AlertDialog alert = builder.create();
   		alert.show();

		return true;
	} //end testAudioAdsDialog()

	
	public boolean testAdsDialog()
	{
   		// The tapped index selects the name from the same array shown in the list, so the order of
   		// items and the order of the array always agree.
   		final String[] adNames = { "TestApp", "TestApp1" };
   		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
   		builder.setItems(adNames, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int item) {
				testAdsName.setText(adNames[item]);
			}
		});
   		builder.setCancelable(true);
   		AlertDialog alert = builder.create();
   		alert.show();

		return true;
	} //end testAdsDialog()




	@Subscribe
	public void onRequestPermissionsEvent(RequestPermissionsEvent event)
	{
		// Results that are not granted are dropped without any feedback.
		if(permissionsManager.areResultsGranted(event.getGrantResults()))
		{
			int requestCode = event.getRequestCode();
			
			switch (requestCode)
			{
				// Request code 2 is the only one acted on; any other code is ignored.
				case 2:
					sendEmailFile();
					break;
				default:
			}
		}
	}
	
	/*
	 * GPS mock data files
	 */
	private EditText mockGpsUrl;

	public boolean mockGpsDialog()
	{
		// The list is rebuilt on every long click, so new raw log files appear without reopening
		// the screen.
		final String[] mockDialogItems = createGpsFileList().toArray(
				new String[0]);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(mockDialogItems, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int item)
			{
				mockGpsUrl.setText(mockDialogItems[item]);
			}
		});
		builder.setCancelable(true);
		AlertDialog mockAlert = builder.create();

		mockAlert.show();

		return true;
	}

	private List<String> createGpsFileList()
	{
		List<String> answer = new ArrayList<String>();
		// Three fixed file entries on external storage come first, then four fixed remote entries,
		// and then any raw logs that are found.
		answer.add("file://"
				+ Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/data_2.txt");
		answer.add("file://"
				+ Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Alex.data");
		answer.add("file://"
				+ Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/AlexRun.data");
		answer.add("https://mockdata.example/u/1001/townlake.txt");
		answer.add("https://mockdata.example/s/sample/Alex.data");
		answer.add("https://mockdata.example/u/1001/kcal.txt");
		answer.add("https://mockdata.example/u/1002/drive2.txt");

		File dir = new File(MmfLogger.getInstance().getLogDir());
		if (dir.isDirectory())
		{
			// Keeps only names that start with raw and end in .txt.
			File[] raws = dir.listFiles(new FilenameFilter()
			{
				@Override
				public boolean accept(File dir, String filename)
				{
					return filename.startsWith("raw") && filename.endsWith(".txt");
				}
			});

			// listFiles returns null on an I/O error, so both a null and an empty result skip the
			// loop.
			if (raws != null && raws.length != 0)
			{
				List<File> rawSorted = new ArrayList<File>(Arrays.asList(raws));
				// Files sort by path name and the loop walks backwards, so raw logs are listed in
				// descending name order. For example, raw1.txt, raw2.txt and raw3.txt appear as
				// raw3, raw2, raw1.
				Collections.sort(rawSorted);
				for (int i = rawSorted.size() - 1; i >= 0; i--)
				{
					answer.add("file://"
							+ rawSorted.get(i).getAbsolutePath());
				}
			}
		}

		return answer;
	}
	
	private EditText versionStatusUrl;

	public boolean apiDialog()
	{
		// Each entry is a bare host name that replaces the field text. settingsSave later trims
		// that text and passes it to setApiUrl.
		final CharSequence[] apiDialogItems = { "devint.fitapp.example",
				"staging.fitapp.example",
				"api.fitapp.example" };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(apiDialogItems,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int item)
					{
						apiEndpoint.setText(apiDialogItems[item]);
					}
				});
		builder.setCancelable(true);
		AlertDialog apiAlert = builder.create();
		apiAlert.show();

		return true;
	}

	public boolean mowebDialog()
	{
		// Includes a host-and-port entry alongside plain host names. Whatever is picked is saved
		// only when the fragment pauses.
		final CharSequence[] mowebDialogItems = { "10.0.2.2:8000",
				"staging.fitapp.example",
				"devint.fitapp.example", "www.fitapp.example" };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(mowebDialogItems,
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int item)
					{
						mowebEndpoint.setText(mowebDialogItems[item]);
					}
				});
		builder.setCancelable(true);
		AlertDialog apiAlert = builder.create();
		apiAlert.show();

		return true;
	}


	private void mvpDialog()
	{
		// Item i holds the name of constant i, so the index in the callback maps straight back
		// through values()[which] however the enum is ordered.
		CharSequence[] items = new CharSequence[PremiumManager.DevOverride
				.values().length];
		for (int i = 0; i < PremiumManager.DevOverride.values().length; i++)
		{
			items[i] = PremiumManager.DevOverride.values()[i].name();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// update override info
				premiumManager
						.setDevOverride(PremiumManager.DevOverride.values()[which]);
				// The button label updates at once, but other screens learn of the change only
				// when onPauseSafe posts its event.
				updateMVPTitle();
			}

		});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void updateMVPTitle()
	{
		// name() is called directly on the result, so getDevOverride must not return null here.
		mvpOverride.setText("MVP - " + premiumManager.getDevOverride().name());
	}

	private void sponsorDialog()
	{
		// Uses the same index mapping as mvpDialog. Unlike the premium override, changes to the
		// sponsorship override post no event on pause.
		CharSequence[] items = new CharSequence[ SponsorshipManager.DevOverride.values().length];
		for (int i = 0; i < SponsorshipManager.DevOverride.values().length; i++)
		{
			items[i] = SponsorshipManager.DevOverride.values()[i].name();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// update override info
				sponsorshipManager
						.setDevOverride( SponsorshipManager.DevOverride.values()[which]);
				updateSponsorTitle();
			}

		});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void updateSponsorTitle()
	{
		sponsorOverride.setText("Sponsor Campaign - " + sponsorshipManager.getDevOverride().name());
	}

	private void settingsSave()
	{
		// Trimming happens before the emptiness check, so a field of spaces also counts as empty;
		// for example, "  " becomes "" and then null.
		String test = apiEndpoint.getText().toString().trim();
		// Allow empty strings to turn off network setting
		if (Utils.isEmpty(test))
		{
			test = null;
		}
		
		// The web host field follows the same rule, and both values are handed to customUrlBuilder
		// only after both have been checked.
		String test2 = mowebEndpoint.getText().toString().trim();
		if (Utils.isEmpty(test2))
		{
			test2 = null;
		}

		customUrlBuilder.setApiUrl(test);
		customUrlBuilder.setWebUrl(test2);
		
		// The mock GPS URL and the remaining text fields are stored untrimmed, unlike the two host
		// fields.
		UserInfo.setUserInfoDataBoolean("mockGpsEnabled",
				btnGpsMockEnabled.isChecked());
		UserInfo.setUserInfoDataBoolean("mockGpsFast", btnGpsMockFast.isChecked());
		String mockGps = mockGpsUrl.getText().toString();
		UserInfo.setUserInfoDataString("mockGpsUrl", mockGps);
		
		// An empty field is passed on as an empty string, not as null, because no emptiness check
		// runs here.
		versionChecker.setVersionStatusUrlOverride(versionStatusUrl.getText().toString());

		adDebugSettingManager.setTestAdsName(testAdsName.getText().toString());
		adDebugSettingManager.setTestAudioAdId(testAudioAdsId.getText().toString());
	} //end settingsSave()

	private void sendEmailFile()
	{
		// A null current user yields an empty username and id in the body instead of failing.
		User user = userManager.getCurrentUser();

		StringBuilder body = new StringBuilder();
		body.append("Problem:\n\n\n")
				.append("App: ")
				.append(appConfig.getAppName())
				.append(" ")
				.append(appConfig.getVersionName())
				.append("(")
				.append(appConfig.getVersionCode())
				.append(") ")
				.append(appConfig.getBuildHash())
				.append("\nBuild: ")
				.append(appConfig.getBuildInfo())
				.append("\nUser: ")
				.append((user != null ? user.getUsername() : ""))
				.append(" - ").append((user != null ? user.getId() : ""))
				.append("\nDevice: ")
				.append(Device.getManufacturer()).append(" ")
				.append(Device.getModel()).append("\nCarrier: ")
				.append(Device.getCarrier(getContext())).append("\nAndroid Vers: ")
				.append(Build.VERSION.RELEASE).append(" (")
				.append(Build.VERSION.SDK_INT).append(")")
				.append("\nLocale: ").append(Device.getLocale())
				.append(" - ").append(Device.getLocaleName());

		String bodyText = body.toString();

		// The same text is written to the log just before the log is exported for the attachment.
		MmfLogger.info("==EmailIssue== \n" + bodyText);

		// send email containing app config data and the exported log
		Utils.sendEmailWithAttachment(
				getActivity(),
				getString(R.string.emailLogFile),
				bodyText,
				"",
				"",
				"",
				MmfLogger.getInstance().exportLogForEmail());
		
		finish();
	}
}
