/*
 * Lists the current user's workouts, newest first, in a paged RecyclerView with pull-to-refresh,
 * endless scrolling, long-press multi-select deletion through a menu-based selection mode, and the
 * host's floating add button. With a session href argument it runs in pairing mode instead. It
 * reads that training plan session from cache and hides the add button. Tapping a workout then
 * patches the session with the workout's href and finishes with that href as the result. Loads run
 * in FetchTask off the main thread, and every callback returns early once the fragment is
 * detached.
 */
package com.velvadex.android.activity.workout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvadex.android.R;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.ui.widget.EmptyView;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;
import com.velvadex.android.workout.WorkoutDetailsBundleBuilder;
import com.velvadex.android.workout.WorkoutDetailsFragment;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionBuilderImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionImpl;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionRef;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutListRef;
import com.ua.zenvenix.workout.WorkoutRef;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.CachePolicy;
import unnamed.RecurringPlanCallback;
import unnamed.TosFetchCallback;
import unnamed.TrainingPlanRefUtils;
import unnamed.TrainingPlanSessionManager;
import unnamed.WorkoutManager2;

public class WorkoutsFragment extends BaseFragment {

    /**
     * Extra key under which the paired workout's href is returned to the caller in pairing mode.
     */
    public static final String WORKOUT_HREF = "workoutHref";

    /**
     * Query for the first page, built once for the current user sorted latest first, and reused by
     * every later reload.
     */
    private WorkoutListRef initialEntityList;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private View inProgressView;
    private EmptyView emptyView;
    private FloatingActionButton addButton;
    /**
     * Set only after a successful first-page fetch; while it is false, each onResume clears the
     * adapter and reloads, so a failed load is retried on the next resume.
     */
    private boolean firstPageLoaded = false;
    /**
     * True while the action bar shows the delete item instead of an empty menu.
     */
    private boolean selectionActionMode = false;

    // Request codes
    private static final int REQUEST_WORKOUT_DETAIL = 1;
    /**
     * Both request codes trigger a full reload when the result is RESULT_OK or 1.
     */
    private static final int REQUEST_WORKOUT_EDIT = 2;

    // Menu options
    private static final int DELETE_ID = 3;

    /**
     * Argument key for a training plan session href; a non-empty value switches the fragment into
     * pairing mode.
     */
    private static final String ARG_SESSION_HREF = "sessionHref";

    private TrainingPlanSessionRef sessionRef;
    /**
     * Stays null until the session fetch succeeds, and taps in pairing mode do nothing until then.
     */
    private TrainingPlanSession session;

    @Inject
    UserManager userManager;

    @Inject
    UaExceptionHandler uaExceptionHandler;

    @Inject
    WorkoutManager2 workoutManager;

    @Inject
    WorkoutsListAdapter adapter;

    @Inject
    TrainingPlanSessionManager tpSessionManager;

    /**
     * Arguments for plain list mode, with no session href.
     */
    public static Bundle createArgs() {
        Bundle args = new Bundle();
        return args;
    }

    /**
     * A null or empty href here leaves the fragment in list mode, because onCreateSafe checks for
     * both.
     */
    public static Bundle createArgs(String sessionHref){
        Bundle args = createArgs();
        args.putString(ARG_SESSION_HREF, sessionHref);

        return args;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public String getAnalyticsKey() {
        return "Workouts_List";
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        if (getArguments() != null) {
            String sessionUrl = getArguments().getString(ARG_SESSION_HREF);
            if(sessionUrl != null && sessionUrl.length() > 0) {
                // 1. If we have this arg, then we are pairing a TP session to a workout.
                // 2. Retrieve the Training plan Session via the href we have been passed in our args.
                sessionRef = new TrainingPlanSessionRef(String.valueOf(TrainingPlanRefUtils.parseId(sessionUrl)), sessionUrl);
                // The fetch uses the cache-only, ignore-max-age policy, and MyFetchSessionCallback
                // receives the session or the error.
                new FetchTask<TrainingPlanSession>(new MyFetchSessionCallback()) {
                    @Override
                    TrainingPlanSession fetch() throws ActivityTypeException {
                        return tpSessionManager.fetchTrainingPlanSession(sessionRef, CachePolicy.CACHE_ONLY_IGNORE_MAX_AGE);
                    }
                }.execute();
            }
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workouts, container, false);

        getHostActivity().setContentTitle(R.string.workouts);
        setHasOptionsMenu(true);

        recyclerView = (RecyclerView)view.findViewById(R.id.workout_list);
        // The listener is installed before the adapter is attached, so taps and long presses reach
        // MyWorkoutListener.
        adapter.init(new MyWorkoutListener());
        emptyView = (EmptyView)view.findViewById(R.id.empty_view);
        // The add button belongs to the host activity, so its visibility and click listener are
        // reset each time this view is created.
        addButton = getHostActivity().getFab();

        if(sessionRef == null) {
            addButton.show();
        } else {
            addButton.hide();
        }

        addButton.setOnClickListener(new MyLogWorkoutsOnClickListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Further pages are requested from scroll events; see EndlessScrollListener.
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager));

        inProgressView = view.findViewById(R.id.mmfprogress);

        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(new MyOnRefreshListener());
        swipeRefreshLayout.setColorSchemeResources(
                R.color.primaryDark,
                R.color.brandedTextColor,
                R.color.primary,
                R.color.white);

        return view;
    }

    @Override
    public void onResumeSafe() {
        // Once a first page has loaded, resuming keeps the current list; only a missing or reset
        // first page causes a clear and reload.
        if (!firstPageLoaded) {
            if (adapter != null) {
                adapter.clear();
            }
            loadFirstPage();
        }
    }

    @Override
    public void onPauseSafe() {
    }

    /**
     * Swaps the list and the progress spinner so that exactly one of them is visible.
     */
    private void setInProgress(boolean inProgress) {
        if (inProgress) {
            recyclerView.setVisibility(View.GONE);
            inProgressView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            inProgressView.setVisibility(View.GONE);
        }
    }

    private void loadFirstPage() {
        setInProgress(true);

        if (initialEntityList == null) {
            // Built lazily on the first load, so the current user ref is read only then.
            initialEntityList = WorkoutListRef.getBuilder().setUser(userManager.getCurrentUserRef()).setOrder(WorkoutListRef.SortOrder.LATEST_FIRST).build();
        }

        // The fetch runs off the main thread, and MyWorkoutFetchCallback gets the list or the
        // error on return.
        new FetchTask<EntityList<Workout>>(new MyWorkoutFetchCallback()) {
            @Override
            EntityList<Workout> fetch() throws ActivityTypeException {
                return workoutManager.fetchWorkoutList(initialEntityList);
            }
        }.execute();
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Refresh the adapter, in case anything was edited in the details panel
        if (adapter!= null) {
            adapter.notifyDataSetChanged();
        }
        // A detail or edit result of RESULT_OK or 1 clears the list and reloads from the first
        // page; code 11 with RESULT_OK passes OK on to this fragment's own caller and closes it.
        switch (requestCode) {
            case REQUEST_WORKOUT_DETAIL:
            case REQUEST_WORKOUT_EDIT:
                if (resultCode == Activity.RESULT_OK || resultCode == 1) {
                    if (adapter != null) {
                        adapter.clear();
                    }
                    loadFirstPage();
                }
                break;
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches the action bar to the delete item and lets the adapter track selected rows.
     */
    private void showSelectionMode() {
        startFakeActionMode();
        adapter.enableItemSelection();
    }

    /**
     * The menu is rebuilt only if selection mode was on, but adapter selection is disabled every
     * time.
     */
    private void hideSelectionMode() {
        if (selectionActionMode) {
            finishFakeActionMode();
        }
        adapter.disableItemSelection();
    }

    // we do this, so instead of a ActionMode popping up, we will use the
    // standard action bar to present the options
    private void startFakeActionMode() {
        selectionActionMode = true;
        // Rebuilding the options menu makes onCreateOptionsMenuSafe add or clear the delete item
        // according to the flag just set.
        invalidateOptionsMenu();
    }

    private void finishFakeActionMode() {
        selectionActionMode = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        if (selectionActionMode) {
            menu.add(Menu.NONE, DELETE_ID, 0, getString(R.string.delete))
                    .setIcon(R.drawable.ic_trash_black)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        //Clear the menu to hide the unwanted items
        else {
            menu.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        // Only the delete item is handled; any other ID returns false, so other handlers can
        // process it.
        boolean handled = true;
        switch (item.getItemId()) {
            case DELETE_ID:
                deleteSelection();
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // Back first leaves selection mode and is consumed; only outside selection mode does it
        // fall through to the base handling.
        if (selectionActionMode) {
            hideSelectionMode();
            handled = true;
        } else {
            handled = super.onBackPressed();
        }

        return handled;
    }

    private void deleteSelection() {
        // The selection is copied before selection mode is turned off, so later adapter changes
        // cannot alter the set being deleted.
        Set<Workout> selection = new HashSet<Workout>(adapter.getSelectedWorkouts());
        setInProgress(true);
        hideSelectionMode();

        Iterator<Workout> iterator = selection.iterator();
        // The array is sized from the set and the loop fills every slot; for example, three
        // selected workouts fill indices 0, 1 and 2.
        WorkoutRef[] workoutRefs = new WorkoutRef[selection.size()];
        int i = 0;
        while(iterator.hasNext()) {
            Workout workout = iterator.next();
            WorkoutRef workoutRef = workout.getRef();
            workoutRefs[i++] = workoutRef;
        }

        // Deletion runs off the main thread, and onPostExecute reloads the list whether or not any
        // delete failed.
        new MyDeleteWorkoutTask().execute(workoutRefs);
    }

    private class MyLogWorkoutsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Opens the workout editor; the empty view's log button uses the same listener.
            getHostActivity().show(WorkoutEditFragment.class, WorkoutEditFragment.createArgs(true), true);
        }
    }

    private class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // The list stays disabled until the fetch completes while the swipe spinner is
            // still showing.
            recyclerView.setEnabled(false);
            adapter.clear();
            loadFirstPage();
            // The swipe spinner already shows progress, so the centre spinner that loadFirstPage
            // turned on is hidden again, while the list stays gone until the fetch callback
            // restores it.
            inProgressView.setVisibility(View.GONE);
        }
    }

    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        private final LinearLayoutManager layoutManager;

        /**
         * How many rows before the end the next page is requested.
         */
        public final static int LOAD_MORE_THRESHOLD = 5;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // No position check is made while the adapter reports that no next page can be loaded.
            if (!adapter.canLoadNext()) {
                return;
            }

            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int totalCount = layoutManager.getItemCount();

            // Start loading the next page
            if (lastVisibleItem + LOAD_MORE_THRESHOLD >= totalCount) {
                adapter.loadNext();
            }
        }
    }

    private class MyWorkoutListener implements WorkoutViewHolder.Listener {

        @Override
        public void onWorkoutSelected(Workout workout, int position) {
            // In selection mode a tap goes to handleSelect, and a returned count of zero leaves
            // selection mode.
            if (adapter.isSelectionMode()) {
                int selectedCount = adapter.handleSelect(position);
                if (selectedCount == 0) {
                    hideSelectionMode();
                }
            } else {

                if(sessionRef != null) {
                    if(session != null) {
                        // The builder starts from the fetched session, and only its workout href
                        // is changed before the patch is sent.
                        TrainingPlanSessionBuilderImpl builder = new TrainingPlanSessionBuilderImpl(session, true);
                        builder.setWorkout(workout.getRef().getHref());
                        TrainingPlanSession updatedSession = builder.build();
                        Intent intent = new Intent();
                        intent.putExtra(WORKOUT_HREF, workout.getRef().getHref());
                        // The intent carries the workout href back to the caller, but only if the
                        // patch succeeds.
                        tpSessionManager.patchSession((TrainingPlanSessionImpl) updatedSession, session.getRef(), new MyPatchSessionCallBack(intent));

                        // The fragment finishes once the patch completes, from
                        // MyPatchSessionCallBack, which returns early once the fragment is no
                        // longer added.
                    }
                }else {
                    // Details open with this fragment as the target, so their result returns under
                    // REQUEST_WORKOUT_DETAIL.
                    getHostActivity().show(WorkoutDetailsFragment.class, new WorkoutDetailsBundleBuilder().setWorkoutRef(workout.getRef()).build(), WorkoutsFragment.this, REQUEST_WORKOUT_DETAIL);
                }
            }
        }

        @Override
        public void onLongClick(int position) {
            // Selection mode starts only when the adapter accepts the long press.
            if (adapter.handleLongPress(position)) {
                showSelectionMode();
            }
        }
    }

    private class MyWorkoutFetchCallback implements TosFetchCallback<EntityList<Workout>> {
        @Override
        public void onFetched(EntityList<Workout> entity, ActivityTypeException exception) {
            // Results that arrive after the fragment is detached are dropped without touching the
            // views.
            if (!WorkoutsFragment.this.isAdded()) {
                return;
            }

            if (exception == null) {
                // Set only on success, so a failed fetch is retried on the next resume.
                firstPageLoaded = true;

                // An empty first page hides the add button and shows the empty view, which has its
                // own log-workout button.
                if (entity.isEmpty()) {
                    addButton.hide();
                    emptyView.hideImage();
                    emptyView.configureText(R.string.no_workouts, R.string.start_right_now);
                    emptyView.configureButton(R.string.logWorkout, new MyLogWorkoutsOnClickListener());
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    adapter.addAll(entity);
                    adapter.clearSelectedWorkouts();

                    addButton.show();
                }
            } else {
                // Only the not-connected error shows the offline message, but every error goes to
                // the exception handler.
                if (exception.getCode() == ActivityTypeException.ErrorCode.NOT_CONNECTED) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.showNoConnectionMessage();
                }
                uaExceptionHandler.handleException("Failed to fetch workouts.", exception);
            }

            // Ends pull-to-refresh and re-enables the list that onRefresh disabled.
            if(swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setEnabled(true);
            }

            setInProgress(false);
        }
    }

    private class MyFetchSessionCallback implements TosFetchCallback<TrainingPlanSession> {
        @Override
        public void onFetched(TrainingPlanSession entity, ActivityTypeException exception) {
            if(!isAdded()){
                return;
            }

            // A failed or empty fetch leaves session null, so taps in pairing mode have no effect.
            if (exception == null && entity != null) {
                session = entity;
            } else {
                uaExceptionHandler.handleException("Training Plan Session fetch failed", exception);
            }
        }
    }

    private class MyPatchSessionCallBack implements RecurringPlanCallback<TrainingPlanSession> {
        private final Intent data;

        MyPatchSessionCallBack(Intent data) {
            this.data = data;
        }

        @Override
        public void onCreated(TrainingPlanSession entity, ActivityTypeException error) {

            // If the fragment is detached before the patch returns, no result is set and finish is
            // not called.
            if(!isAdded()){
                return;
            }

            if (error == null && entity != null) {
                setResult(Activity.RESULT_OK, data);
            }else {
                uaExceptionHandler.handleException("Training Plan Session patch failed", error);
            }

            // Finishes after success and after failure alike; only success sets RESULT_OK with the
            // workout href.
            finish();

        }
    }

    private final class MyDeleteWorkoutTask extends ExecutorTask<WorkoutRef, Void, Set<ActivityTypeException.ErrorCode>> {
        @Override
        protected Set<ActivityTypeException.ErrorCode> onExecute(WorkoutRef... params) {
            // Stays null unless a delete fails, so a null result means every delete succeeded;
            // failure codes are collected in a set, so a repeated code is kept once.
            Set<ActivityTypeException.ErrorCode> errors = null;
            // Refs are deleted one at a time, and a failure does not stop the remaining deletes.
            for (WorkoutRef workoutRef : params) {
                try {
                    workoutManager.deleteWorkout(workoutRef);
                } catch (ActivityTypeException ex) {
                    uaExceptionHandler.handleException("Error deleting workout " + workoutRef.getId(), ex);
                    if (errors == null) {
                        errors = new HashSet<ActivityTypeException.ErrorCode>();
                    }
                    errors.add(ex.getCode());
                }
            }

            return errors;
        }

        @Override
        protected void onPostExecute(Set<ActivityTypeException.ErrorCode> errors) {
            if (!isAdded()) {
                // The list is reloaded from the first page on the next resume.
                firstPageLoaded = false;
                return;
            }

            // The list is rebuilt from the first page so that deleted rows disappear.
            adapter.clear();
            loadFirstPage();

            analytics.trackGenericEvent(AnalyticsManager.EventCategory.WORKOUT, "Workout Deleted", "From List", AnalyticsManager.mapOf("screen_name", getClass().getName()));

            if (errors != null) {
                // Any number of failures produces one dialog, whose message ends with 400, the
                // value of HTTP_BAD_REQUEST.
                displayError(HttpURLConnection.HTTP_BAD_REQUEST);
            }
        }

        private void displayError(int errorCode) {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setTitle(getString(R.string.webViewErrorTitle));
            // The code is appended directly after the generic message text.
            dialog.setMessage(getString(R.string.genericInternetError) + errorCode);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                    (DialogInterface.OnClickListener)null);
            // The host activity shows the dialog now, or when it next resumes.
            getHostActivity().showDialogNowOrOnResume(dialog);
        }
    }

    /**
     * Runs a fetch of the SDK's managers (synchronous here) off the main thread and hands its
     * result, or its error, to the callback on the main thread.
     */
    private abstract class FetchTask<T> extends ExecutorTask<Void, Void, T> {
        private final TosFetchCallback<T> callback;
        /**
         * Set on the worker thread when fetch throws and read in onPostExecute; nothing resets it,
         * so each task instance suits a single execution.
         */
        private ActivityTypeException error;

        FetchTask(TosFetchCallback<T> callback) {
            this.callback = callback;
        }

        abstract T fetch() throws ActivityTypeException;

        @Override
        protected T onExecute(Void... params) {
            try {
                return fetch();
            } catch (ActivityTypeException e) {
                // On failure the callback gets a null result together with the exception; on
                // success error stays null.
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(T result) {
            // Runs after onExecute and hands both the result and any error to the callback in one
            // call.
            callback.onFetched(result, error);
        }
    }
}
