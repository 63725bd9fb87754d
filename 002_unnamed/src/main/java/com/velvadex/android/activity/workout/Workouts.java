package com.velvadex.android.activity.workout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.velvadex.android.activity.components.AbstractItemBase;
import com.velvadex.android.activity.components.MmfItemButton;
import com.velvadex.android.activity.components.MmfItemButtonWorkout;
import com.velvadex.android.activity.components.MmfItemGroup;
import com.velvadex.android.activity.components.MmfItemText;
import com.velvadex.android.activity.components.MmfListAdapter;
import com.velvadex.android.activity.format.DateDurationDistanceSpeedFormat;
import com.velvadex.android.activity.format.WorkoutNameFormat;
import com.velvadex.android.ads.AdsPlacement;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.sensor.PedometerSettings;
import com.velvadex.android.dal.settings.sensor.PedometerType;
import com.velvadex.android.dal.settings.sensor.SensorSettingsDao;
import com.velvadex.android.dal.workouts.WorkoutActivity;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.save.WorkoutConverter;
import com.velvadex.android.gear.UaExceptionHandler;
import com.velvadex.android.sensor.sync.PedometerManager;
import com.milenex.android2.R;
import com.melnykov.fab.FloatingActionButton;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.Request;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.ua.zenvenix.workout.WorkoutManager;
import com.ua.zenvenix.workout.WorkoutRef;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Component that utilizes the UASDK to display a list of summeries of saved workouts.
 *
 */
public class Workouts extends BaseFragment {

    protected final static String ARG_SHOW_PEDOMETER_PAIR = "showPedometerPair";

	private ProgressDialog pedometerDialog;
	private Button pedometerBtn;
	private View inProgressView;
	private View pedometerLayout;
	private TrainingListAdapter listAdapter;
	private AudioManager audioManager;
	private MyLoadTask loadTask;
	private PedometerSettings pedometerSettings;
	private SensorSettingsDao sensorSettingsDao;

	private ListView listView;
	private SwipeRefreshLayout swipeRefreshLayout;
	private FloatingActionButton addButton;
	private LayoutInflater inflater;

    private Request request;

	private ActionMode selectionActionMode;

	private MyInitialWorkoutPageLoader myInitialWorkoutPageLoader;
	private MyNextWorkoutPageLoader myNextWorkoutPageLoader;
	private WorkoutListRef initialEntityList;	// Initial entity list to fetch, fetched via @link{MyCurrentUserLoader}, can be null.
	private WorkoutListRef nextEntityList;		// Next entity list to fetch, parsed from the next uri, can be null.
	private boolean firstPageLoaded = false;	// State of first page fetch.

	@Inject
	PedometerManager pedometerManager;
	@Inject
	UaExceptionHandler uaExceptionHandler;
	@Inject
	DateDurationDistanceSpeedFormat dddsf;
	@Inject
	com.velvadex.android.dal.workouts.WorkoutManager workoutManagerLegacy;
	@Inject
	UserManager userManager;
	@Inject
	WorkoutManager workoutManager;
	@Inject
	WorkoutConverter workoutConverter;
	@Inject
    WorkoutNameFormat workoutNameFormat;


    /**
	 * {@inheritDoc}
	 */
	@Override
	public String getAnalyticsKey() {
		return "Workouts_List";
	}
	
	/**
	 * Creates default arguments for {@link Workouts} fragment
	 *
	 * @return The created fragment arguments
	 */
	public static Bundle createArgs() {
		Bundle args = new Bundle();
		return args;
	}

	/**
	 * Creates default arguments for a {@link Workouts} fragment to show the
	 * pedometer pair success dialog when the fragment is displayed.
	 *
     * @param showPedometerPair True: will display pedometer pair success dialog, False: will not display a dialog
	 * @return The created fragment arguments
	 */
	public static Bundle createArgs(boolean showPedometerPair) {
		Bundle args = new Bundle();
		args.putBoolean(ARG_SHOW_PEDOMETER_PAIR, showPedometerPair);
		return args;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.inflater = inflater;
		// Inflate the view
		View view = inflater.inflate(R.layout.workouts, container, false);

		// Do UI initialization
		getHostActivity().setContentTitle(com.velvadex.android.R.string.workouts);
		
		// Do this only once, not on orientation change.
		if (savedInstanceState == null) {
			// Add Ads
			getHostActivity().setBannerAd(AdsPlacement.TRAINING);
		}
		
		// Init participants
		sensorSettingsDao = new SensorSettingsDao();
		
		audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

		listView = (ListView) view.findViewById(R.id.trainingList);
		inProgressView = view.findViewById(R.id.mmfprogress);
		pedometerLayout = view.findViewById(R.id.pedometerLayout);
		pedometerBtn = (Button) view.findViewById(R.id.pedometerBtn);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		addButton = (FloatingActionButton) view.findViewById(R.id.addBtn);

		// Init listeners
		pedometerBtn.setOnClickListener(new MyPedometerOnClickListener());
		pedometerBtn.setSoundEffectsEnabled(false); // Disable the click sound
		swipeRefreshLayout.setOnRefreshListener(new MyOnRefreshListener());
		swipeRefreshLayout.setColorSchemeResources(R.color.primaryDark, R.color.brandedTextColor, R.color.primary, R.color.white);

		addButton.setOnClickListener(new MyOnFabClickListener());

		// Check if a dialog should be displayed
		if (getArguments().getBoolean(ARG_SHOW_PEDOMETER_PAIR, false)) {
			
			// Show the success dialog
			AlertDialog dialog = new AlertDialog.Builder(getActivity())
	    	.setMessage(com.velvadex.android.R.string.syncActivityTrackerPairSuccess)
	    	.setPositiveButton(com.velvadex.android.R.string.ok, null)
	    	.create();
			getHostActivity().showDialogNowOrOnResume(dialog);
		}
		
		// Run task in background
		loadTask = new MyLoadTask();
		loadTask.execute();
		
		return view;
	}

	@Override
	public void onResumeSafe() {
        // The first page is retried on every resume until one fetch succeeds, because
        // firstPageLoaded is only set on a non-null result.
        if (!firstPageLoaded) {
            loadFirstPage();
        }
	}

    @Override
    public void onPauseSafe() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onStopSafe() {
		// The settings task is cancelled here. Network requests are handled in onPauseSafe.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
	}

    /**
	 * Class to handle the click events of the {@link Workouts} fragment
	 *
	 */
	protected final class MyPedometerOnClickListener implements View.OnClickListener {
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onClick(View v) {
			
			// Can the pedometer be updated?
			if (audioManager.isWiredHeadsetOn()) {
				
				// Update the sensor
                pedometerDialog = new ProgressDialog(getActivity());
                pedometerDialog.setMessage(getString(com.velvadex.android.R.string.syncActivityTrackerUpdating));
                pedometerDialog.setCancelable(false);
                pedometerDialog.show();
                pedometerManager.fetchData(new MyPedometerUpdateHandler());
			} else {
				
				// Show the connection failed dialog
				AlertDialog dialog = new AlertDialog.Builder(getActivity())
		    	.setMessage(com.velvadex.android.R.string.syncActivityTrackerAudioJackFailed)
		    	.setPositiveButton(com.velvadex.android.R.string.ok, null)
		    	.create();
				getHostActivity().showDialogNowOrOnResume(dialog);
			}
		}
	}
	
	/**
	 * Handler to respond to updates to the pedometer
	 *
	 */
	protected final class MyPedometerUpdateHandler implements PedometerManager.PedometerFetchHandler {
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onSuccess() {
			onFinally();
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onFailure(PedometerManager.PedometerError error) {
			
			// Show the update failed dialog
			AlertDialog dialog = new AlertDialog.Builder(getActivity())
	    	.setMessage(com.velvadex.android.R.string.syncActivityTrackerUpdateFail)
	    	.setPositiveButton(com.velvadex.android.R.string.ok, null)
	    	.create();
			getHostActivity().showDialogNowOrOnResume(dialog);
			
			onFinally();
		}

        /**
         * This should be called regardless of fetch success or failure.
         */
        private void onFinally() {
            // Reload the page.
            loadFirstPage();
            // Dismiss the pedometer dialog
            pedometerDialog.dismiss();
            pedometerDialog = null;
        }
	}
	
	/**
	 * Loads the pedometer settings in the background.
	 */
	protected final class MyLoadTask extends ExecutorTask<Void, Void, Void> {
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void onPreExecute() {
			getHostActivity().setSupportProgressBarIndeterminateVisibility(true);
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected Void onExecute(Void... params) {
			
			// Load Pedometer settings
			pedometerSettings = sensorSettingsDao.getPedometerSettingsByType(PedometerType.SYNC_PEDOMETER);
			
			return null;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void onPostExecute(Void result) {
			loadTask = null;
			
			// Update the UI
			updateView();
			
			getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
		}
	}

    /**
	 * Class to handle the click events of the add button
	 *
	 */
	private class MyOnFabClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			getHostActivity().show(WorkoutEditFragment.class, WorkoutEditFragment.createArgs(), Workouts.this, 2);
		}

	}
	
	private class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void onRefresh() {
			// The list is disabled during a pull refresh. It is enabled again when the first
			// page load ends.
			listView.setEnabled(false);
			loadFirstPage();
		}
	}
	
	/**
	 * Sets if the screen is in progress
	 * @param inProgress T/F if the screen is in progress
	 */
	private void setInProgress(boolean inProgress) {
		if (inProgress) {
			listView.setVisibility(View.GONE);
			inProgressView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			inProgressView.setVisibility(View.GONE);
		}
	}

	/**
	 * Each reload replaces the adapter, so the header flags and the selection start over. The list
	 * itself is swapped only when the first page arrives.
	 */
	private void loadFirstPage() {
		listAdapter = new TrainingListAdapter(listView);
		setInProgress(true);

		// The user reference is fetched only once. After that, reloads reuse the cached list
		// reference.
		if (initialEntityList == null) {
			MyCurrentUserLoader currentUserLoader = new MyCurrentUserLoader();
			currentUserLoader.execute();
		} else {
			myInitialWorkoutPageLoader = null;
			myInitialWorkoutPageLoader = new MyInitialWorkoutPageLoader();
			myInitialWorkoutPageLoader.execute();
		}
	}

	/**
	 * Ends the first page load after a failure, hiding progress and stopping the refresh.
	 */
	private void endFirstPageLoad() {
		setInProgress(false);
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
			listView.setEnabled(true);
		}
	}


	@Override
	public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
		// Refreshes first so rows reflect any edited WorkoutInfo, even when no reload follows.
		if (listAdapter != null) {
			listAdapter.notifyDataSetChanged();
		}

		switch (requestCode) {
			// Request code 1 is the detail screen and 2 is the edit screen, as set in the show
			// calls. Both reload on RESULT_OK or result 1.
			case 1:
				// Response from workout detail fragment.
				switch (resultCode) {
					case Activity.RESULT_OK:
					case 1:
						loadFirstPage();
						break;
				}
				break;
			case 2:
				// Response from create workout fragment.
				switch (resultCode) {
					case Activity.RESULT_OK:
					case 1:
						loadFirstPage();
						break;
				}
				break;
			default:
				break;
		}
	}

    /**
	 * Updates the display of the screen
	 */
	private void updateView() {
		
		// Can the pedometer be updated?
		if ((pedometerSettings == null) || !pedometerSettings.getEnabled()) {
			pedometerLayout.setVisibility(View.GONE);
		} else {
			pedometerLayout.setVisibility(View.VISIBLE);
		}
	}


	private void showSelectionMode() {
		selectionActionMode = getHostActivity().startSupportActionMode(new MySelectionActionModeCallback());
		listAdapter.enableItemSelection();
	}

	private void hideSelectionMode() {
		if (selectionActionMode != null) {
			selectionActionMode.finish();
			selectionActionMode = null;
		}
		listAdapter.disableItemSelection();
	}

	@Override
	public boolean onBackPressed() {
		boolean handled;

		if (selectionActionMode != null) {
			hideSelectionMode();
			handled = true;
		} else {
			handled = super.onBackPressed();
		}

		return handled;
	}

	protected final class MySelectionActionModeCallback implements ActionMode.Callback {
		// Called when the action mode is created; startActionMode() was called
		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {

			// Hide the host activity toolbar
			getHostActivity().getToolbar().setVisibility(View.GONE);

			// Add in the delete button.
			menu.add(0, 1, 0, getString(com.velvadex.android.R.string.delete))
					.setIcon(com.velvadex.android.R.drawable.ic_action_trash);
			// The delete item is the only one added, so index 0 is it.
			MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

			return true;
		}

		// Called each time the action mode is shown. Always called after onCreateActionMode, but
		// may be called multiple times if the mode is invalidated.
		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			return false; // Return false if nothing is done
		}

		// Called when the user selects a contextual menu item
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			boolean handled = false;
			if (item.getItemId() == 1) {
				deleteSelection();
				handled = true;
			}
			return handled;
		}

		// Called when the user exits the action mode
		@Override
		public void onDestroyActionMode(ActionMode mode) {
			// Restore the host activity toolbar.
			getHostActivity().getToolbar().setVisibility(View.VISIBLE);

			selectionActionMode = null;
			listAdapter.disableItemSelection();
			listAdapter.notifyDataSetChanged();

		}
	}
	
	private void deleteSelection() {
		// Copies the selection before hideSelectionMode clears the adapter's set.
		Set<WorkoutInfo> selection = new HashSet<>(listAdapter.getSelectedWorkouts());

		setInProgress(true);

		hideSelectionMode();

		// Deleting code.
		Iterator<WorkoutInfo> iterator = selection.iterator();
		WorkoutRef[] workoutRefs = new WorkoutRef[selection.size()];
		int i = 0;
		while (iterator.hasNext()){
			WorkoutInfo workoutInfo = iterator.next();
			WorkoutRef workoutRef = WorkoutRef.getBuilder()
					.setId(workoutInfo.getWorkoutId().toString())
					.build();
			workoutRefs[i] = workoutRef;
			i++;
		}

		new MyDeleteWorkoutTask().execute(workoutRefs);
	}

	private final class MyDeleteWorkoutTask extends ExecutorTask<WorkoutRef, Void, Set<UaException.Code>> {

		@Override
		protected Set<UaException.Code> onExecute(WorkoutRef... params) {
			// Stays null when every delete succeeds. Repeated failure codes are collapsed by the
			// set.
			Set<UaException.Code> errors = null;
			for (WorkoutRef workoutRef : params) {
				try {
					workoutManager.deleteWorkout(workoutRef);
				} catch (UaException e) {
					MmfLogger.error("Error deleting workout " + workoutRef.getId(), e);
					if (errors == null){
						errors = new HashSet<>();
					}
					errors.add(e.getCode());
				}
			}
			return errors;
		}

		@Override
		protected void onPostExecute(Set<UaException.Code> errors) {
			if (!isAdded()) {
				firstPageLoaded = false;
				return;
			}
			setInProgress(false);
			// Reloads even after partial failure, so the list shows what was actually deleted.
			loadFirstPage();

			// Fire analytics
			analytics.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "Workout Deleted", "From List", this.getClass().getName());

			if (errors != null) {
				// The fixed code 400 is shown for any failure, whatever UaException codes were
				// collected.
				displayError(HttpURLConnection.HTTP_BAD_REQUEST);
			}
		}

		private void displayError(int errorCode) {
			// Show an error message
			AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
			dialog.setTitle(getString(com.velvadex.android.R.string.webViewErrorTitle));
			dialog.setMessage(getString(com.velvadex.android.R.string.genericInternetError) + errorCode);
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(com.velvadex.android.R.string.ok), (DialogInterface.OnClickListener) null);
			getHostActivity().showDialogNowOrOnResume(dialog);
		}
	}
	
	/**
	 * Adapter to display the workout training items
	 *
	 */
	protected class TrainingListAdapter extends MmfListAdapter implements MmfItemButton.OnClickListener<WorkoutInfo>, MmfItemButton.OnLongClickListener<WorkoutInfo>, MmfItemButtonWorkout.WorkoutSelectionManager {
		private long lastWeekStartDate; 
		private long lastThirtyDaysStartDate;
		private long olderDate;
		
		private boolean usedThisWeek = false; 
		private boolean usedLastWeek = false;
		private boolean usedThirtyDays = false;
		private boolean usedOlder = false;
		
		private boolean selectionMode = false;
		private Set<WorkoutInfo> selectedWorkouts = new HashSet<>();
		
		public TrainingListAdapter(ListView listView) {
			// The value 2 is passed to MmfListAdapter as given.
			super(Workouts.this.getActivity(), listView, 2);
			loadHeaderDates();
		}
		
		private void loadHeaderDates() {
			Calendar now = new GregorianCalendar(); 
			
			// Starts from today's midnight, then steps back a day at a time until reaching the
			// locale's first day of the week. On a Wednesday with Sunday first, three steps give
			// this Sunday at 00:00.
			Calendar lastWeekTarget = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
			while (lastWeekTarget.get(Calendar.DAY_OF_WEEK) != lastWeekTarget.getFirstDayOfWeek()) {
				lastWeekTarget.add(Calendar.DAY_OF_WEEK, -1);
			}
			// Despite the name, this is the start of the current week. A workout at or before it
			// falls under the last-week header.
			lastWeekStartDate = lastWeekTarget.getTimeInMillis();
			
			Calendar thrityTarget = new GregorianCalendar(lastWeekTarget.get(Calendar.YEAR), lastWeekTarget.get(Calendar.MONTH), lastWeekTarget.get(Calendar.DAY_OF_MONTH));
			// Seven days before the current week's start. A workout at or before this point falls
			// under the last-thirty-days header.
			thrityTarget.add(Calendar.DATE, -7); 
			lastThirtyDaysStartDate = thrityTarget.getTimeInMillis();
			
			Calendar olderTarget = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
			// Today's midnight minus 30 days, measured from today and not from the week start. A
			// workout at or before it falls under the older header.
			olderTarget.add(Calendar.DATE, -30); 
			olderDate = olderTarget.getTimeInMillis();
			
		}
		
		public void append(List<WorkoutInfo> workoutPage) {
			// Load the workouts on another thread.
			if (workoutPage != null) {

				AppendAsync task = new AppendAsync(workoutPage);
				task.execute();
			} else {
				setInProgress(false);
			}
		}
		
		private void removeLastIfGroup(List<AbstractItemBase> rows) {
			int previousIndex = rows.size() - 1;
			if (previousIndex >= 0 && rows.get(previousIndex) instanceof MmfItemGroup) {
				rows.remove(previousIndex);
			}
		}
		
		protected class AppendAsync extends ExecutorTask<Void, Void, List<AbstractItemBase>> {
			private List<WorkoutInfo> workoutPage;

			public AppendAsync (List<WorkoutInfo> workoutPage) {
				this.workoutPage = workoutPage;
			}
			
			@Override
			protected List<AbstractItemBase> onExecute(Void ... params) {

				List<AbstractItemBase> answer;
				// If the fragment is detached, null is returned and nothing is built.
				// onPostExecute checks isAdded again before touching the result.
				if (Workouts.this.isAdded()) {
					answer = new ArrayList<>();
					int size = workoutPage.size();

					if (size > 0) {
						for (int i = 0; i < size; i++) {
							WorkoutInfo workout = workoutPage.get(i);

							long date = workout.getStartDateTime().getTime();

							// Each header is chosen by the date range the workout falls in. The
							// used flags persist across appended pages, so each header appears
							// at most once per adapter.
							if (!usedThisWeek && date > lastWeekStartDate) {
								answer.add(new MmfItemGroup(
										Workouts.this.getContext(),
										getString(com.velvadex.android.R.string.headerThisWeek)));
								usedThisWeek = true;
							} else if (!usedLastWeek && date <= lastWeekStartDate && date > lastThirtyDaysStartDate) {
								// If the previous row is a header with no workouts under it, it is
								// dropped so two headers never sit back to back. This only looks
								// inside the current page's rows.
								removeLastIfGroup(answer);
								answer.add(new MmfItemGroup(
										Workouts.this.getContext(),
										getString(com.velvadex.android.R.string.headerLastWeek)));
								usedLastWeek = true;
							} else if (!usedThirtyDays && date <= lastThirtyDaysStartDate && date > olderDate) {
								removeLastIfGroup(answer);
								answer.add(new MmfItemGroup(
										Workouts.this.getContext(),
										getString(com.velvadex.android.R.string.headerLastThirtyDays)));
								usedThirtyDays = true;
							} else if (!usedOlder && date <= olderDate) {
								removeLastIfGroup(answer);
								answer.add(new MmfItemGroup(
										Workouts.this.getContext(),
										getString(com.velvadex.android.R.string.headerOlder)));
								usedOlder = true;
							}
							// Blocking lookup. It is only safe here because onExecute runs off the
							// UI thread.
							WorkoutActivity activity = workoutManagerLegacy.getWorkoutActivityBlocking(workout.getActivityTypeId());

							// A missing or empty name is replaced with a generated past-tense
							// name. This changes the WorkoutInfo object itself.
							if (workout.getName() == null || workout.getName().isEmpty()) {
								workout.setName(workoutNameFormat.getNamePastTense(workout));
							}

							MmfItemButtonWorkout add = new MmfItemButtonWorkout(context, workout, activity, dddsf, TrainingListAdapter.this, TrainingListAdapter.this, TrainingListAdapter.this);
							answer.add(add);

						}
					}
				} else {
					answer = null;
				}
				return answer;
			}

			@Override
			protected void onPostExecute(List<AbstractItemBase> result) {
				if (Workouts.this.isAdded()) {
					// Runs on the UI thread. The items list is only changed here, never in
					// onExecute.
					items.addAll(result);
					
					// If the adapter is still empty after the first append, one text row is shown
					// in place of the list. Appending later pages keeps the size above zero, so
					// this row is added at most once.
					if (items.size() == 0) {
						MmfItemText add = new MmfItemText(context, getString(com.velvadex.android.R.string.workoutView1));
						items.add(add);
					}

					notifyDataSetChanged();
					setInProgress(false);
				}
			}
			
		}

		@Override
		public boolean onClick(View v, WorkoutInfo workout) {
			if (selectionMode) {
				if (selectedWorkouts.contains(workout)) {
					selectedWorkouts.remove(workout);
					// Deselecting the last item leaves selection mode entirely.
					if (selectedWorkouts.size() == 0) {
						hideSelectionMode();
					}
				} else {
					selectedWorkouts.add(workout);
				}
				notifyDataSetChanged();

			} else {
				getHostActivity().show(WorkoutDetailFragment.class, WorkoutDetailFragment.createAgs(workout), Workouts.this, 1);
			}

			return true;
		}

		public void enableItemSelection() {
			selectionMode = true;
		}

		public void disableItemSelection() {
			selectedWorkouts.clear();
			selectionMode = false;
		}

		public Set<WorkoutInfo> getSelectedWorkouts() {
			return selectedWorkouts;
		}

		@Override
		public boolean onLongClick(View v, WorkoutInfo workout) {
			boolean handled = false;
			// Ignored while already selecting, so the long click falls through to default
			// handling.
			if (!selectionMode) {
				showSelectionMode();
				selectedWorkouts.add(workout);
				notifyDataSetChanged();
				handled = true;
			}

			return handled;
		}

		@Override
		public boolean isSelectionMode() {
			return selectionMode;
		}

		@Override
		public boolean isSelected(WorkoutInfo workoutInfo) {
			return selectedWorkouts.contains(workoutInfo);
		}
	}
	
	/**
	 * Endless adapter wrapper that loads further pages of workouts asynchronously.
	 */
	protected class TrainingEndlessListAdaperWrapper extends EndlessAdapter {
		private List<WorkoutInfo> workoutsPage;

		public TrainingEndlessListAdaperWrapper(ListAdapter wrapped) {
			// The 0 is passed to EndlessAdapter as given.
			super(Workouts.this.getActivity(), wrapped, 0);
		}

		@Override
		protected boolean cacheInBackground() throws Exception {
			boolean answer = false;
			EntityList<Workout> nextPage = null;

			// Check if we have already loaded data and are loading more data.
			if (nextEntityList != null && myNextWorkoutPageLoader == null) {
				myNextWorkoutPageLoader = new MyNextWorkoutPageLoader();
				// Blocks on the task's result. cacheInBackground is expected to run off the UI
				// thread, so waiting here does not freeze the list.
				nextPage = myNextWorkoutPageLoader.execute().get();

				// nextPage is null if the fetch failed with a UaException, since the loader
				// returns null in that case.
				if (nextPage != null) {
					List<Workout> workouts = nextPage.getAll();
					workoutsPage = new ArrayList<>();
					for (Workout workout : workouts) {
						workoutsPage.add(workoutConverter.fromUaSdkWorkout(workout));
					}

					if (nextPage.hasNext()) {
						nextEntityList = new WorkoutListRef(nextPage.getNextPage().getHref());
					} else {
						nextEntityList = null;
					}
				}
			}

			// True keeps the endless footer so another page is requested. With no further href,
			// loading stops.
			if (nextPage != null && nextPage.hasNext()) {
				answer = true;
			}

			return answer;
		}

		@Override
		protected void appendCachedData() {
			// Hands the fetched page to the adapter once, then clears it so a later call cannot
			// append the same page twice.
			if (workoutsPage != null) {
				listAdapter.append(workoutsPage);
				workoutsPage = null;
			}
		}

		@Override
		protected View getPendingView(ViewGroup parent) {
			View view = inflater.inflate(R.layout.loading_footer, null);
			return view;
		}
	}

	/**
	 * Fetches the current user reference, then loads the first page of workouts.
	 */
	private class MyCurrentUserLoader extends ExecutorTask<Void, Void, EntityRef<User>> {

		@Override
		protected EntityRef<User> onExecute(Void... params) {
			return userManager.getCurrentUserRef();
		}

		@Override
		protected void onPostExecute(EntityRef<User> user) {
			if (user != null) {
				initialEntityList = WorkoutListRef.getBuilder()
						.setUser(user)
						.setWorkoutOrder(WorkoutListRef.WorkoutOrder.LATEST_FIRST)
						.build();

				myInitialWorkoutPageLoader = null;
				myInitialWorkoutPageLoader = new MyInitialWorkoutPageLoader();
				myInitialWorkoutPageLoader.execute();
			} else {
				endFirstPageLoad();
			}
		}
	}

	/**
	 * Fetches the first page of workouts for the current user.
	 */
	private class MyInitialWorkoutPageLoader extends ExecutorTask<Void, Void, EntityList<Workout>> {

		@Override
		protected EntityList<Workout> onExecute(Void... params) {
			EntityList<Workout> entityList = null;

			if (Workouts.this.initialEntityList != null) {
				try {
					entityList = workoutManager.fetchWorkoutList(initialEntityList);
				} catch (UaException e) {
					uaExceptionHandler.handleError(e);
				}
			}
			return entityList;
		}

		@Override
		protected void onPostExecute(EntityList<Workout> workoutEntityList) {
			if (workoutEntityList != null) {
				// If the fetch failed, firstPageLoaded stays false so the next resume retries.
				firstPageLoaded = true;

				List<Workout> workouts = workoutEntityList.getAll();
				List<WorkoutInfo> workoutsPage = new ArrayList<>();
				for (Workout workout : workouts) {
					workoutsPage.add(workoutConverter.fromUaSdkWorkout(workout));
				}

				// The endless wrapper is installed before appending, so its pending footer asks
				// for page two only after page one's rows exist.
				listView.setAdapter(new TrainingEndlessListAdaperWrapper(listAdapter));
				listAdapter.append(workoutsPage);

				// If there is no next page, nextEntityList is cleared.
				if (workoutEntityList.hasNext()) {
					nextEntityList = new WorkoutListRef(workoutEntityList.getNextPage().getHref());
				} else {
					nextEntityList = null;
				}

				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
					listView.setEnabled(true);
				}
			} else {
				endFirstPageLoad();
			}
		}
	}

	/**
	 * Fetches the next page of workouts for the current user.
	 */
	private class MyNextWorkoutPageLoader extends ExecutorTask<Void, Void, EntityList<Workout>> {

		@Override
		protected EntityList<Workout> onExecute(Void... params) {
			EntityList<Workout> entityList = null;
			if (Workouts.this.nextEntityList != null) {
				try {
					entityList = workoutManager.fetchWorkoutList(nextEntityList);
				} catch (UaException e) {
					uaExceptionHandler.handleError(e);
				}
			}
			return entityList;
		}

		@Override
		protected void onPostExecute(EntityList<Workout> workoutEntityList) {
			super.onPostExecute(workoutEntityList);
			// Clearing this lets cacheInBackground start the next fetch.
			myNextWorkoutPageLoader = null;
		}
	}

}
