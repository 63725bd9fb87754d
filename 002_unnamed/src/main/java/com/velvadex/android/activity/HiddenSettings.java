/*
 * Developer settings screen, shown as a fragment. Its buttons act at once on save, sync, GPS and
 * ad state. Its text fields and checkboxes are loaded when the view is created and written back
 * only in onPauseSafe. Long-pressing the API host, web host or mock GPS field opens a pick-list
 * that only fills that field. The premium dev override is read as a baseline at view creation, can
 * be changed from a dialog, and on pause a PremiumUpgradeEvent is posted if its final value
 * differs from that baseline. Injected fields must be set before onViewCreatedSafe runs.
 */
package com.velvadex.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.velvadex.android.ads.AdDebugSettingManager;
import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.common.Device;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.settings.fit.FitFragment;
import com.velvadex.android.dal.workouts.save.SaveManager;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumManager.DevOverride;
import com.velvadex.android.premium.PremiumUpgradeEvent;
import com.velvadex.android.premium.ProductFragment;
import com.velvadex.android.sensor.gps.GpsStatusManager;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.sync.SyncRetryIntentService;
import com.velvadex.android.ui.widget.TextView;
import com.velvadex.android.version.VersionChecker;
import com.milenex.android2.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HiddenSettings extends BaseFragment implements View.OnClickListener, View.OnLongClickListener
{

	/**
	 * These view references stay null until onViewCreatedSafe. settingsSave, reached from
	 * onPauseSafe, dereferences them without checking.
	 */
	private CheckBox btnGpsMockEnabled = null;
	private CheckBox btnGpsMockFast = null;
	private EditText apiEndpoint = null;
	private EditText mowebEndpoint = null;
	private EditText mockGpsUrl = null;
	private EditText versionStatusUrl = null;
    private Button mvpOverride;

    /**
     * Holds the dev override as it was when the view was built; onPauseSafe compares against it to
     * decide whether to post an event.
     */
    private DevOverride startOverride;


    @Inject
    Context appContext;
    @Inject
    VersionChecker versionChecker;
    @Inject
    SaveManager saveManager;
    @Inject
    GpsStatusManager gpsStatusManager;
    @Inject
    PremiumManager premiumManager;
    @Inject
    EventBus eventBus;
    @Inject
    AdDebugSettingManager adDebugSettingManager;

	/**
	 * Returns an empty Bundle; this screen takes no arguments.
	 */
	public static Bundle createArgs(){
		Bundle args = new Bundle();
		return args;
	}

    public String getAnalyticsKey(){
        return "Settings_Developer";
    }


	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		getHostActivity().setContentTitle("Private Settings");
		return inflater.inflate(R.layout.hiddensettings, container, false);
	}
	
	@Override
	public void onViewCreatedSafe(View view, Bundle savedInstanceState){
        // setClick looks ids up through getView(), so these calls rely on the inflated view
        // already being the fragment's view at this point.
        super.onViewCreatedSafe(view, savedInstanceState);
		//Set up dialogs and options
		setClick(R.id.btnClearPending);
		setClick(R.id.btnSavePending);
		setClick(R.id.btnStartAlarm);
		setClick(R.id.btnClearGpsCache);
		setClick(R.id.btnGpsColdStart);
		setClick(R.id.btnIab);
		setClick(R.id.btnLogFile);
		setClick(R.id.btnFitData);
		

		btnGpsMockEnabled = (CheckBox) view.findViewById(R.id.mockGps);
		btnGpsMockFast = (CheckBox) view.findViewById(R.id.mockGpsFastForward);
		mockGpsUrl = (EditText) view.findViewById(R.id.etMockGpsUrl);
		// The mock GPS URL and the two checkboxes below read the same UserInfo keys that
		// settingsSave writes, so the key strings must stay identical in both places.
		mockGpsUrl.setText(UserInfo.getUserInfoDataString("mockGpsUrl"));
		mockGpsUrl.setOnLongClickListener(this);
		btnGpsMockEnabled.setOnClickListener(this);
		btnGpsMockFast.setOnClickListener(this);

		btnGpsMockEnabled.setChecked(UserInfo.getUserInfoDataBoolean("mockGpsEnabled"));
		btnGpsMockFast.setChecked(UserInfo.getUserInfoDataBoolean("mockGpsFast"));
		

		apiEndpoint = (EditText) view.findViewById(R.id.etApiHost);
		apiEndpoint.setOnLongClickListener(this);
		apiEndpoint.setText(MMFAPI.getApiHostOverride());
		
		mowebEndpoint = (EditText) view.findViewById(R.id.etWwwHost);
		mowebEndpoint.setOnLongClickListener(this);
		mowebEndpoint.setText(MMFAPI.getWwwHostOverride());
		
		versionStatusUrl = (EditText) view.findViewById(R.id.etVersionStatusUrl);
		versionStatusUrl.setText(versionChecker.getVersionStatusUrlOverride());

		mvpOverride = (Button)	view.findViewById(R.id.mvpOverride);
        mvpOverride.setOnClickListener(this);
        updateMVPTitle();
        // The baseline is taken after the button title is set and is reset each time the view is
        // recreated. A change made before a recreation is then no longer seen as a change.
        startOverride = premiumManager.getDevOverride();
		
		// Show additional build info
		TextView buildText = ((TextView)view.findViewById(R.id.buildText));
		buildText.setText("milenexGoogle release");
		TextView buildDate = ((TextView)view.findViewById(R.id.buildDate));
		buildDate.setText("2015-02-06T13:36:38-0600");
		TextView buildUserAgent = ((TextView)view.findViewById(R.id.buildUserAgent));
		// The platform's http.agent property can be null, and setText then shows nothing.
		buildUserAgent.setText(System.getProperty("http.agent"));
		
		SwitchCompat testAdSwitch = (SwitchCompat) view.findViewById(R.id.switchTestAds);
		// Each switch shows the current ad debug setting. onClick writes the new state straight
		// away rather than waiting for pause.
		testAdSwitch.setChecked(adDebugSettingManager.isUsingTestAds());
		testAdSwitch.setOnClickListener(this);

        SwitchCompat amazonAdTestingSwitch = (SwitchCompat) view.findViewById(R.id.switchAmazonAdTesting);
        amazonAdTestingSwitch.setChecked(adDebugSettingManager.isAmazonTestingEnabled());
        amazonAdTestingSwitch.setOnClickListener(this);
	}
	
	private void setClick(int id){
		getView().findViewById(id).setOnClickListener(this);
	}
	
	@Override
	public void onPauseSafe(){
		settingsSave();
        // Enum values compare by identity. Changing NONE→DISABLED→NONE (for example) before
        // pausing leaves it equal to the baseline, so no event is posted.
        if(premiumManager.getDevOverride() != startOverride)
        {
            PremiumUpgradeEvent event = new PremiumUpgradeEvent(null);
            // Only DISABLED marks the event disabled; every other override value posts isDisabled
            // false.
            switch (premiumManager.getDevOverride())
            {
                case DISABLED:
                    event.setIsDisabled(true);
                    break;
                default:
                    event.setIsDisabled(false);
            }
            eventBus.post(event);
        }
    }
	
	@Override
	public void onClick(View v){
		// Stays null for the entries that open another screen or dialog or flip a switch, so only
		// the direct actions show a toast.
		String message = null;
		switch(v.getId()){
		case R.id.btnStartAlarm:
			// Schedules the sync retry service by broadcasting its schedule intent through the
			// application context.
			Intent intent = SyncRetryIntentService.createScheduleIntent(appContext);
			appContext.sendBroadcast(intent);
			message = "Start service called";
			break;
		case R.id.btnSavePending:
			saveManager.saveAllCompletePendingSave(null);
			message = "All pending save data saved (?).";
			break;
		case R.id.btnClearPending:
			saveManager.deleteAllPendingWorkouts();
			message = "All pending save data erased.";
			break;
		case R.id.btnClearGpsCache:
			// This and the cold-start button call clearGpsCache and differ only in the boolean
			// they pass.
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
		case R.id.btnLogFile:
			sendEmailFile();
			break;
		case R.id.switchTestAds:
			// The switch has already toggled when the click arrives, so isChecked() is the new
			// state.
			boolean usingTestAds = ((SwitchCompat)v).isChecked();
			adDebugSettingManager.setUsingTestAds(usingTestAds);
			break;
        case R.id.switchAmazonAdTesting:
            boolean amazonAdTesting = ((SwitchCompat)v).isChecked();
            adDebugSettingManager.setAmazonTestingEnabled(amazonAdTesting);
            break;
		}
		
		if (message != null)
        	Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onLongClick(View v) {
		// Matches by identity against the three long-clickable fields. Any other view returns
		// false, so the long press is not consumed.
		return v == apiEndpoint ? apiDialog() :
				v == mowebEndpoint ? mowebDialog() :
					v == mockGpsUrl ? mockGpsDialog() :
						false;
		
	}

	public boolean mockGpsDialog(){
		// The list is rebuilt on every long press, so newly written raw log files appear without
		// reopening the screen.
		final String[] mockDialogItems = createGpsFileList()
				.toArray(new String[0]);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(mockDialogItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// Choosing an entry only fills the field; the value is stored when settingsSave
				// runs on pause.
				mockGpsUrl.setText(mockDialogItems[item]);
			}
		});
		builder.setCancelable(true);
		builder.create().show();
		
		return true;
	}

	/**
	 * Builds the list in this order: three paths on external storage, four fixed URLs, then any
	 * raw log files from the logger's directory.
	 */
	private List<String> createGpsFileList() {
		List<String> answer = new ArrayList<String>();
		answer.add("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/data_2.txt");
		answer.add("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/Sample.data");
		answer.add("file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/SampleRun.data");

		answer.add("https://mockgps.example/u/1/townlake.txt");
		answer.add("https://mockgps.example/s/2/Sample.data");
		answer.add("https://mockgps.example/u/1/kcal.txt");
		answer.add("https://mockgps.example/u/3/drive2.txt");

		File dir = new File(MmfLogger.getInstance().getLogDir());
		if (dir.isDirectory()){
			// listFiles can return null on an I/O error even when isDirectory passed, so the
			// check below guards against that before the length.
			File[] raws = dir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					// Keeps only names shaped like raw*.txt.
					return filename.startsWith("raw") && filename.endsWith(".txt");
				}
			});
			
			if (raws != null && raws.length != 0){
				List<File> rawSorted = new ArrayList<File>(Arrays.asList(raws));
				// Files sort by pathname as strings, and the loop walks backwards, so names are
				// added in descending order. For example, raw1.txt, raw2.txt and raw10.txt sort
				// ascending as raw1, raw10, raw2 and are added as raw2, raw10, raw1.
				Collections.sort(rawSorted);
				for(int i = rawSorted.size() - 1; i >= 0; i--){
					answer.add("file://" + rawSorted.get(i).getAbsolutePath());
				}
			}
		}
		
		return answer;
	}
	
	public boolean apiDialog(){
		// The fixed host list goes into the API field as typed text. It is passed to MMFAPI only
		// when settingsSave runs.
		final CharSequence[] apiDialogItems = new CharSequence[]{
				"devint-api.tracker.example",
				"staging-api.tracker.example",
				"api.tracker.example"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(apiDialogItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				apiEndpoint.setText(apiDialogItems[item]);
			}
		});
		builder.setCancelable(true);
		builder.create().show();
		
		return true;
	}
	
	public boolean mowebDialog(){
		// The web host choices work the same way and are saved as the second host override.
		final CharSequence[] mowebDialogItems = new CharSequence[]{
				"10.0.2.2:8000",
				"staging.tracker.example",
				"devint.tracker.example",
				"www.tracker.example"
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setItems(mowebDialogItems, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				mowebEndpoint.setText(mowebDialogItems[item]);
			}
		});
		builder.setCancelable(true);
		builder.create().show();
		
		return true;
	}

    private void mvpDialog()
    {

        // Items use the enum names in declaration order, so the index the dialog returns maps
        // straight back through values()[which].
        CharSequence[] items = new CharSequence[DevOverride.values().length];
        for(int i = 0 ; i < DevOverride.values().length ; i++){
            items[i] = DevOverride.values()[i].name();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The override is applied immediately and the button title refreshed; any
                // resulting event waits for onPauseSafe.
                premiumManager.setDevOverride(DevOverride.values()[which]);
                updateMVPTitle();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
        
    }

    private void updateMVPTitle()
    {
        mvpOverride.setText("MVP - " + premiumManager.getDevOverride().name());
    }

	private void settingsSave() {
		// Both hosts are trimmed, and blank or whitespace-only input reaches setHostOverrides as
		// null, not as an empty string.
		String api = apiEndpoint.getText().toString().trim();
		if (Utils.isEmpty(api)) api = null;
		String moweb = mowebEndpoint.getText().toString().trim();
		if (Utils.isEmpty(moweb)) moweb = null;
		MMFAPI.setHostOverrides(api, moweb);
        
        UserInfo.setUserInfoDataBoolean("mockGpsEnabled", btnGpsMockEnabled.isChecked());
        UserInfo.setUserInfoDataBoolean("mockGpsFast", btnGpsMockFast.isChecked());
        // The mock GPS URL and version status URL are stored untrimmed, and an empty field is
        // stored as an empty string.
        String mockGps = mockGpsUrl.getText().toString();
        UserInfo.setUserInfoDataString("mockGpsUrl", mockGps);
		versionChecker.setVersionStatusUrlOverride(versionStatusUrl.getText().toString());
	}
	
	private void sendEmailFile(){
		// Assembles a plain-text report of app version, build, user, device, carrier, Android
		// release and locale to go with the exported log.
		StringBuilder body = new StringBuilder();
		body.append("Problem:\n\n\n")
			.append("App: ")
			.append(appConfig.getAppName())
			.append(" ")
			.append(appConfig.getVersionName())
			.append("(")
			.append(appConfig.getVersionCode())
			.append(")");
		body.append("\nBuild: ")
			.append("milenexGoogle")
			.append(" ")
			.append("release")
			.append(" ")
			.append("2015-02-06T13:36:38-0600")
			.append(" ")
			.append(appConfig.getVersionDescription())
			.append(" ");
		body.append("\nUser: ")
			.append(UserInfo.getUserName())
			.append(" - ")
			.append(UserInfo.getUserId());
		body.append("\nDevice: ")
			.append(Device.getManufacturer())
			.append(" ")
			.append(Device.getModel());
		body.append("\nCarrier: ")
			.append(Device.getCarrier(getContext()));
		body.append("\nAndroid Vers: ")
			.append(Build.VERSION.RELEASE)
			.append(" (")
			.append(Build.VERSION.SDK_INT)
			.append(")");
		body.append("\nLocale: ")
			.append(Device.getLocal())
			.append(" - ")
			.append(Device.getLocalName());
		
		String bodyText = body.toString();
		// The same report is written to the app log before the email is sent.
		MmfLogger.info("==EmailIssue== \n" + bodyText);
		// The subject comes from a string resource, and the attachment is whatever the logger's
		// exportLogForEmail returns.
		Utils.sendEmailWithAttachment(getActivity(), getString(com.velvadex.android.R.string.emailLogFile), bodyText, "", "", "", MmfLogger.getInstance().exportLogForEmail());
        finish();
	}
    
}
