/*
 * Builds the editable screen for one gym workout template. The template lives in
 * templateModelManager's builder, and the screen is a RecyclerView of a title/notes row followed
 * by either an empty-state row or one expandable group per exercise: a header, one row per set and
 * an add-set row. Every edit (rename, reorder, swipe-delete, duplicate, add set or exercise) is
 * written into the builder first, and the list is then rebuilt or patched from it. Callers wire
 * the views through the package-private setters, then call init and register. register creates the
 * builder on first use, starts a fetch of the server copy and, in flows 1 and 3, a repeating draft
 * save on a background HandlerThread that unregister stops.
 */
package com.velvadex.android.gymworkouts.workoutbuilder;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyCoachmarkDialogActivity;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyDialog;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.WeightFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.device.ScreenOnManager;
import com.velvadex.android.gymworkouts.GymWorkoutTemplateModelManager;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter;
import com.velvadex.android.gymworkouts.activitysearch.ActivitiesSearchFragment;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.ua.obvivia.org.apache.http.util.TextUtils;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.fennora.core.exception.UacfNotImplementedException;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.ExpandableItem;
import com.xwray.groupie.Group;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.ViewHolder;

import io.uacf.core.api.UacfApiException;
import io.uacf.core.auth.UacfAuthProvider;
import io.uacf.fitnesssession.sdk.FitnessSessionServiceSdk;
import io.uacf.fitnesssession.sdk.builders.UacfFitnessSessionTemplateBuilder;
import io.uacf.fitnesssession.sdk.builders.UacfTemplateSegmentBuilder;
import io.uacf.fitnesssession.sdk.builders.UacfTemplateSegmentGroupBuilder;
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegment;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class BuildGymWorkoutController extends BaseController
{
	/**
	 * Item count of an expanded group holding exactly one set: the header, one set row and the
	 * add-set row. SegmentItem hides the set number at this count.
	 */
	private static final int SINGLE_SET_COUNT = 3;
	/**
	 * Length in milliseconds of the fade from light blue back to a duplicated header's own
	 * background colour.
	 */
	private static final int BLUE_FADE_DURATION = 2000;
	/**
	 * Delay in milliseconds before the first draft save. SaveDraftTimerRunnable reschedules itself
	 * with the same delay, so a draft is written every 10 seconds while the timer runs.
	 */
	private static final int DRAFT_SAVE_TIMER_INTERVAL = 10000;

	@ForFragment
    @Inject
    Context context;
	@Inject
	ScreenOnManager screenOnManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    GymWorkoutsFormatter gymWorkoutsFormatter;
    @Inject
    GymWorkoutTemplateModelManager templateModelManager;
    @Inject
    FitnessSessionServiceSdk fitnessSessionServiceSdk;
    @Inject
    CaloriesFormat caloriesFormat;
    @Inject
    WeightFormat weightFormat;
    @Inject
    DistanceFormat distanceFormat;
    @Inject
    DurationFormat durationFormat;
    @ForApplication
    @Inject
    UserManager userManager;
    @Inject
    UacfAuthProvider uacfAuthProvider;
	
	private AdapterListener listener;
	/**
	 * Keyed by each ExpandableGroup's hashCode, this holds the expanded state the group had before
	 * a drag collapsed it, so clearView can restore it. It is emptied once the restore is done.
	 */
	private SparseBooleanArray expandedMemoryMap = new SparseBooleanArray();
	/**
	 * Set when a drag starts and cleared by clearView's posted restore. A swipe also ends in
	 * clearView, and with this flag false the restore loop is skipped.
	 */
	private boolean currentlyDragging = false;
	/**
	 * Created once per controller. initSections clears and refills it on every rebuild, so items
	 * never outlive a rebuild.
	 */
	private GymAdapter gymAdapter = new GymAdapter();
	private EndScrollLayoutManager endScrollLayoutManager;
	private RecyclerView recyclerView;
	private View footerView;
	private View footerDropShadow;
	private TextView totalVolume;
	private TextView estimatedDuration;
    private TextView estimatedCalories;
	private MenuItem saveMenuItem;
	private FetchAndSerializeTemplateTask fetchAndSerializeTemplateTask;
    /**
     * Mode number from setLogWorkoutFlow. Flows 1 and 3 enable draft saving and editable
     * instructions; flow 2 hides the privacy icon, keeps the screen on and selects the log-mode
     * title layout. It is compared against int literals, so it must be set before register,
     * onSaveInstanceState or any title-row bind, or unboxing a null throws.
     */
    private Integer logWorkoutFlow;
	/**
	 * Both are created lazily by startDraftSavingTimer, so draft saves run on their own background
	 * looper rather than the main thread.
	 */
	private Handler mHandler = null;
	private HandlerThread mHandlerThread = null;
	private GymWorkoutsPrivacyDialog gymWorkoutsPrivacyDialog;
	private BlueAnimator blueAnimator;
	/**
	 * Starts true and can only become false. initSections ANDs it with "there is one exercise and
	 * it has one set", and tapping add set clears it. The hint therefore shows only until the
	 * workout first grows past a single set.
	 */
	private boolean showAddSetSubtext = true;

	/**
	 * Receives taps on set rows together with the template group the tapped set belongs to. init
	 * forwards these from the adapter's click listener.
	 */
	public interface AdapterListener{
		void onItemSelected(SegmentItem segmentItem, UacfTemplateSegmentGroup segmentGroup);
	}

	@Inject
	public BuildGymWorkoutController()
	{
	}

	/**
	 * Requires setRecyclerView first, and setAdapterListener before any set row is tapped. The
	 * layout manager and animator are reused when they already exist, while a new ItemTouchHelper
	 * is attached on every call.
	 */
	public BuildGymWorkoutController init()
	{
		if (endScrollLayoutManager == null) {
			endScrollLayoutManager = new EndScrollLayoutManager(context);
		}
		recyclerView.setLayoutManager(endScrollLayoutManager);
        // Only set rows are reported here. Header rows toggle through their own click listener,
        // and the other rows have their own buttons.
        gymAdapter.setOnItemClickListener((item, view) -> {
            if (item instanceof SegmentItem) {
                SegmentItem currentSegmentItem = (SegmentItem) item;
                UacfTemplateSegmentGroup currentSegmentGroup = ((SegmentItem) item).segmentGroup;
                listener.onItemSelected(currentSegmentItem, currentSegmentGroup);
            }
        });
		recyclerView.setAdapter(gymAdapter);
        if (blueAnimator == null) {
        	blueAnimator = new BlueAnimator();
		}
		recyclerView.setItemAnimator(blueAnimator);
		new ItemTouchHelper(new SimpleItemTouchHelperCallback(gymAdapter)).attachToRecyclerView(recyclerView);
		return this;
	}

	/**
	 * Must run after setLogWorkoutFlow, because the flow number is unboxed here. On first run it
	 * creates a new builder owned by the current auth user id. The starting privacy is the user's
	 * workout privacy, or PRIVATE when there is no current user.
	 */
	@Override
    public BaseController register()
    {
    	if (templateModelManager.getFitnessSessionTemplateBuilder() == null) {
    		// First run
			templateModelManager.setFitnessSessionTemplateBuilder(new UacfFitnessSessionTemplateBuilder());
			templateModelManager.getFitnessSessionTemplateBuilder().setOwnerId(uacfAuthProvider.getLongUacfUserId().toString());
			Privacy.Level sessionLevel = userManager.getCurrentUser() == null ? Privacy.Level.PRIVATE : userManager.getCurrentUser().getWorkoutPrivacy().getLevel();
			templateModelManager.setInitialSessionTemplatePrivacyLevel(sessionLevel);
		}
        initSections();
        // Each call posts one more delayed save on the handler, and unregister removes pending
        // ones. register and unregister are therefore expected to alternate, since two registers
        // in a row start two save chains.
        if (logWorkoutFlow == 1 || logWorkoutFlow == 3) {
        	startDraftSavingTimer();
		}
        // Any fetch left over from an earlier register is cancelled, so only one task at a time
        // stores a server template.
        if (fetchAndSerializeTemplateTask != null) {
        	fetchAndSerializeTemplateTask.cancel();
        	fetchAndSerializeTemplateTask = null;
		}
        fetchAndSerializeTemplateTask = new FetchAndSerializeTemplateTask();
    	fetchAndSerializeTemplateTask.execute();
		if (logWorkoutFlow == 2) {
			screenOnManager.setScreenOnFromSettings();
		}
        return this;
    }

    @Override
    public BaseController unregister()
    {
    	blueAnimator = null;
		if (fetchAndSerializeTemplateTask != null) {
			fetchAndSerializeTemplateTask.cancel();
			fetchAndSerializeTemplateTask = null;
		}
		// Pending draft saves are removed before the thread quits. mHandler and mHandlerThread are
		// cleared so startDraftSavingTimer creates fresh ones on the next register.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandlerThread.quitSafely();
			mHandler = null;
			mHandlerThread = null;
		}
        return this;
    }

	/**
	 * Writes a single draft without rescheduling (startTimer false). It is posted to a Handler on
	 * the calling thread's looper, so the save runs after the current message finishes.
	 */
	public void onSaveInstanceState() {
		if (logWorkoutFlow == 1 || logWorkoutFlow == 3) {
			new Handler().post(new SaveDraftTimerRunnable(false));
		}
	}

	BuildGymWorkoutController setLogWorkoutFlow(Integer logWorkoutFlow) {
		this.logWorkoutFlow = logWorkoutFlow;
		return this;
	}

	BuildGymWorkoutController setAdapterListener(AdapterListener listener) {
		this.listener = listener;
		return this;
	}

	BuildGymWorkoutController setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		return this;
	}

	BuildGymWorkoutController setFooterView(View footerView, View footerDropShadow) {
		this.footerView = footerView;
		this.footerDropShadow = footerDropShadow;
		return this;
	}

	BuildGymWorkoutController setTotalVolume(TextView totalVolume) {
		this.totalVolume = totalVolume;
		return this;
	}

	BuildGymWorkoutController setEstimatedDuration(TextView estimatedDuration) {
		this.estimatedDuration = estimatedDuration;
		return this;
	}

    BuildGymWorkoutController setEstimatedCalories(TextView estimatedCalories) {
        this.estimatedCalories = estimatedCalories;
        return this;
    }

	BuildGymWorkoutController setAddExerciseButton(Button addExerciseButton) {
		addExerciseButton.setOnClickListener(new AddExerciseClickListener());
		return this;
	}

	/**
	 * Rebuilds the list so updateFieldVisibility can enable or grey out the new item straight
	 * away. This needs the recycler, footer and stats views set first. Before register creates the
	 * builder, initSections does nothing.
	 */
	BuildGymWorkoutController setSaveMenuItem(MenuItem saveMenuItem) {
		this.saveMenuItem = saveMenuItem;
		initSections();
		return this;
	}

	/**
	 * A privacy choice made in the dialog is stored in the template, and row 0, the title item, is
	 * rebound so its icon shows the new level.
	 */
	BuildGymWorkoutController setPrivacyDialog(GymWorkoutsPrivacyDialog privacyDialog) {
		this.gymWorkoutsPrivacyDialog = privacyDialog;
		if (gymWorkoutsPrivacyDialog != null) {
			gymWorkoutsPrivacyDialog.setPrivacyItemClickListener(this::updatePrivacyLevel);
		}
		return this;
	}

	MenuItem getSaveMenuItem() {
		return saveMenuItem;
	}

	/**
	 * Wraps the chosen activity in a one-segment group named after the activity and appends it to
	 * the template. It then rebuilds and smooth-scrolls to the last row, which is the new
	 * exercise's add-set row.
	 */
	void addNewActivity(UacfFitnessSessionActivity activity) {
        UacfTemplateSegmentGroupBuilder groupTemplateSegment = new UacfTemplateSegmentGroupBuilder();
		groupTemplateSegment.setName(activity.getPrimaryName());
        UacfTemplateSegmentBuilder segment = new UacfTemplateSegmentBuilder();
		segment.setActivity(activity);
		segment.setName(activity.getPrimaryName());

        groupTemplateSegment.addChildSegmentGroup(segment.build());
        if (templateModelManager.getFitnessSessionTemplateBuilder() != null) {
			templateModelManager.getFitnessSessionTemplateBuilder().addChildSegmentGroup(groupTemplateSegment.build());
		}
		initSections();
		recyclerView.smoothScrollToPosition(gymAdapter.getItemCount() - 1);
	}

	/**
	 * Blocking SDK call. On UacfApiException it logs, returns false and leaves the builder and
	 * drafts as they are. On success the saved template becomes the server copy and the builder is
	 * reset.
	 */
	Boolean saveFitnessSessionTemplate() {
    	try {
			UacfFitnessSessionTemplate template = fitnessSessionServiceSdk.saveFitnessSessionTemplate(templateModelManager.getFitnessSessionTemplateBuilder().build());
			templateModelManager.setServerFitnessSessionTemplate(template);
            templateModelManager.resetFitnessSessionTemplateBuilder();
        } catch (UacfApiException e) {
    		MmfLogger.error(BuildGymWorkoutController.class, "Error encountered trying to save fitness session", e);
    		return false;
		}
        // Queued draft ticks are dropped before the drafts are deleted, so a tick still waiting in
        // the queue cannot write the draft back afterwards.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    	fitnessSessionServiceSdk.deleteDraftFitnessSessionTemplate();
		fitnessSessionServiceSdk.deleteDraftLogWorkoutFlow();
    	return true;
	}

	/**
	 * Rebuilds the whole adapter from the builder, starting with the title item and then adding
	 * either the empty-state item or one group per exercise. Each group flattens its nested
	 * segments into set rows and ends with an add-set row. Groups are created new each time and
	 * start expanded, so any collapsed state is lost on rebuild. Does nothing until the builder
	 * exists.
	 */
	private void initSections() {
    	if (templateModelManager.getFitnessSessionTemplateBuilder() != null) {
    		ArrayList<Group> sections = new ArrayList<>();
    		sections.add(new WorkoutTitleAndNotesItem(logWorkoutFlow == 2));
    		List<UacfTemplateSegmentGroup> groupSegments = templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments();
    		if (groupSegments.isEmpty()) {
    			updateEmptySections(sections);
    		} else {
    			// The empty state swaps in a non-scrolling manager. Once exercises exist again, a
    			// new end-scrolling manager is installed so that smooth scrolls bring rows to the
    			// top.
    			if (recyclerView.getLayoutManager() != endScrollLayoutManager) {
    				endScrollLayoutManager = new EndScrollLayoutManager(context);
					recyclerView.setLayoutManager(endScrollLayoutManager);
				}
				for (UacfTemplateSegmentGroup segmentItem : groupSegments) {
					ExpandableGroup exerciseGroup = new ExpandableGroup(new ActivityHeaderItem(segmentItem), true);
					for (UacfTemplateSegment segment : getChildrenSegments(segmentItem)) {
						exerciseGroup.add(new SegmentItem(segment, segmentItem, exerciseGroup));
					}
					// Example: with one exercise holding one set the flag stays true and the hint
					// shows. After a second set is added, the rebuild computes false, and that
					// value sticks even if the extra set is later deleted.
					showAddSetSubtext = showAddSetSubtext && templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments().size() == 1 && getChildrenSegments(segmentItem).size() == 1;
					exerciseGroup.add(new AddSetItem(segmentItem, showAddSetSubtext));
					sections.add(exerciseGroup);
				}
			}
			gymAdapter.clear();
			gymAdapter.addAll(sections);
			gymAdapter.notifyDataSetChanged();
			// Runs after the adapter is refilled, so the footer, the save item and the stats
			// always match the list just built.
			updateFieldVisibility(templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments().isEmpty());
			updateStats();
		}
	}

	/**
	 * The empty-state row must stay put, so a LinearLayoutManager with vertical scrolling disabled
	 * replaces the current one. initSections detects this later by comparing against
	 * endScrollLayoutManager.
	 */
	private void updateEmptySections(@NonNull ArrayList<Group> sections) {
    	sections.add(new AddEmptyItem());
    	LinearLayoutManager emptyLayoutManager = new LinearLayoutManager(context) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		recyclerView.setLayoutManager(emptyLayoutManager);
	}

	/**
	 * Builds a template snapshot to read its totals. Calories need the user's weight, so without a
	 * current user the calorie text keeps its previous value.
	 */
	private void updateStats() {
    	UacfFitnessSessionTemplate template = templateModelManager.getFitnessSessionTemplateBuilder().build();
		totalVolume.setText(weightFormat.formatWithoutDecimalLowerCase(template.getTotalVolume(), true));
		estimatedDuration.setText(durationFormat.formatShortCapped((int) template.getEstimatedDuration()));
		if (userManager.getCurrentUser() != null) {
			estimatedCalories.setText(caloriesFormat.formatShort(template.getEstimatedCaloriesBurned(userManager.getCurrentUser().getWeight()), true, true));
		}
    }

	private void updatePrivacyLevel(Privacy.Level level) {
		templateModelManager.updateSessionTemplatePrivacyLevel(level);
		gymAdapter.notifyItemChanged(0);
	}

	/**
	 * With no exercises the footer and its shadow are removed from layout, and the save item is
	 * disabled with a grey tint. mutate keeps that tint from spreading to other users of the same
	 * drawable. With exercises the checkmark icon is set again, which drops the tint.
	 */
	private void updateFieldVisibility(Boolean isGroupSegmentsEmpty) {
		footerView.setVisibility(isGroupSegmentsEmpty ? View.GONE : View.VISIBLE);
		footerDropShadow.setVisibility(isGroupSegmentsEmpty ? View.GONE : View.VISIBLE);
		if (saveMenuItem != null) {
			if (isGroupSegmentsEmpty) {
				Drawable src = saveMenuItem.getIcon();
				Drawable dest = src.mutate();
				dest.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
				saveMenuItem.setIcon(src);
				saveMenuItem.setEnabled(false);
			} else {
				saveMenuItem.setEnabled(true);
				MenuItemIconCompat.setIcon(context, saveMenuItem, R.drawable.checkmark);
			}
		}
	}

	/**
	 * Depth-first flattening: plain segments keep their order and each nested group is expanded in
	 * place. For example, children [s1, group(s2, s3), s4] give [s1, s2, s3, s4].
	 */
	private ArrayList<UacfTemplateSegment> getChildrenSegments(UacfTemplateSegmentGroup segmentItem) {
		ArrayList<UacfTemplateSegment> segments = new ArrayList<>();
		for (UacfTemplateSegmentType segment : segmentItem.getChildrenSegmentGroup()) {
			if (segment instanceof UacfTemplateSegment) {
				segments.add((UacfTemplateSegment) segment);
			} else {
				segments.addAll(getChildrenSegments((UacfTemplateSegmentGroup) segment));
			}
		}
		return segments;
	}

	/**
	 * Only works with a HostActivity context. The list first jumps to the top so the title row is
	 * the one shown. The anchor is the privacy button that the title row stored on its last bind,
	 * and it is null before any bind.
	 */
	void showPrivacyCoachmarkDialog() {
		if (!(context instanceof HostActivity)) {
			return;
		}
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		layoutManager.scrollToPositionWithOffset(0, 0);
		Item item = gymAdapter.getItem(0);
		if (item instanceof WorkoutTitleAndNotesItem) {
			ImageButton privacyIcon = ((WorkoutTitleAndNotesItem) item).privacyIcon;
			GymWorkoutsPrivacyCoachmarkDialogActivity.show(privacyIcon, (HostActivity) context);
		}
	}

	void showPrivacyDialog() {
		if (gymWorkoutsPrivacyDialog == null) {
			return;
		}
		gymWorkoutsPrivacyDialog.show();
	}

	/**
	 * Fetches the server copy by the builder's current id, but only when none is stored yet.
	 * Failures are logged and the stored server template stays null.
	 */
	private class FetchAndSerializeTemplateTask extends ExecutorTask<Void, Void, Void> {
		FetchAndSerializeTemplateTask() {}

		@Override
		protected Void onExecute(Void... params) {
			if (templateModelManager.getServerFitnessSessionTemplate() == null) {
				try {
					UacfFitnessSessionTemplate serverFitnessSessionTemplate = fitnessSessionServiceSdk.getFitnessSessionTemplate(templateModelManager.getFitnessSessionTemplateBuilder().build().getId());
					templateModelManager.setServerFitnessSessionTemplate(serverFitnessSessionTemplate);
				} catch (UacfApiException e) {
					String exception = String.valueOf(e);
					MmfLogger.error(BuildGymWorkoutController.class, "Exception during fitness session template fetch: " + exception);
				}
			}
			return null;
		}
	}

	/**
	 * A long press on a header drags it vertically to reorder exercises. A set row swiped toward
	 * the start edge deletes that set. Title, add-set and empty-state rows take neither gesture.
	 */
	private class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
		private static final int LEFT_MARGIN = 16;
		private final GymAdapter mAdapter;

		SimpleItemTouchHelperCallback(GymAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public boolean isLongPressDragEnabled() {
			return true;
		}

		@Override
		public boolean isItemViewSwipeEnabled() {
			return true;
		}

		@Override
		public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
			final int dragFlags;
			final int swipeFlags;
			ViewHolder holder = (ViewHolder) viewHolder;
			if (holder.getItem() instanceof ActivityHeaderItem) {
				dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
				swipeFlags = 0;
				// Starting a header drag collapses every group (see onSelectedChanged) so each
				// exercise occupies a single row; that is what lets onItemMove treat adapter
				// positions as group indices.
			} else if (holder.getItem() instanceof SegmentItem) {
				dragFlags = 0;
				swipeFlags = ItemTouchHelper.START;
			} else {
				dragFlags = 0;
				swipeFlags = 0;
			}
			return makeMovementFlags(dragFlags,swipeFlags);
		}

		/**
		 * The collapse happens once, when a drag is picked up. collapseAllExpandableGroups records
		 * each group's earlier state before collapsing it.
		 */
		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
			super.onSelectedChanged(viewHolder, actionState);
			if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
				collapseAllExpandableGroups();
			}
		}

		/**
		 * Always reports the move as done, so ItemTouchHelper keeps tracking the dragged row. The
		 * adapter reorders both the visible list and the template's group list.
		 */
		@Override
		public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
			mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
			return true;
		}

		@Override
		public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
			mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
		}

		/**
		 * Called when a drag or a swipe ends, and the restore is posted to run after the current
		 * gesture handling. Each group whose saved state differs from its current one is toggled
		 * back, e.g. a group that was expanded before the drag is re-expanded. Groups missing from
		 * the map read as false and stay collapsed.
		 */
		@Override
		public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
			super.clearView(recyclerView, viewHolder);
			recyclerView.post(() -> {
				if (currentlyDragging) {
					currentlyDragging = false;
					for (ExpandableGroup group : mAdapter.getExpandableGroups()) {
						if (expandedMemoryMap.get(group.hashCode()) != group.isExpanded()) {
							group.onToggleExpanded();
						}
					}
					expandedMemoryMap.clear();
				}
			});
		}

		/**
		 * During a swipe, the strip uncovered to the right of the row is painted red. The trash
		 * icon is placed 16 dp from the right edge and centred vertically. In a left-to-right
		 * layout a start-ward swipe has negative dX, so right + dX is the strip's left edge.
		 */
		@Override
		public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
				View itemView = viewHolder.itemView;
				Paint p = new Paint();
				p.setColor(context.getResources().getColor(R.color.tpColorRed));
				Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.trash_icn);
				c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
				c.drawBitmap(icon,(float) itemView.getRight() - Utils.dpToPx(LEFT_MARGIN) - icon.getWidth(), itemView.getTop() + ((float) itemView.getBottom() - itemView.getTop() - icon.getHeight())/2,null);
			}
		}
	}

	/**
	 * Hooks through which the touch callback hands adapter positions to the adapter.
	 */
	public interface ItemTouchHelperAdapter {

		void onItemMove(int fromPosition, int toPosition);

		void onItemDismiss(int position);
	}

	/**
	 * Replaces the default smooth scroll with EndSmoothScroller, so the scrolls from
	 * addNewActivity and from duplicate move the target row up to the top instead of just into
	 * view.
	 */
	private static class EndScrollLayoutManager extends LinearLayoutManager {
		EndScrollLayoutManager(Context context) {
			super(context);
		}

		@Override
		public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
			RecyclerView.SmoothScroller smoothScroller = new EndSmoothScroller(recyclerView.getContext());
			smoothScroller.setTargetPosition(position);
			startSmoothScroll(smoothScroller);
		}

		private static class EndSmoothScroller extends LinearSmoothScroller {
			EndSmoothScroller(Context context) {
				super(context);
			}

			// Scrolls until the target view's start reaches the top of the list
			@Override
			public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
				// boxStart, boxEnd and snapPreference are ignored; the distance is the view's
				// start offset negated. For example, a row starting at 800 px gives -800.
				return 0 - viewStart;
			}
		}
	}

	/**
	 * Only the first recorded state per group is kept, thanks to the indexOfKey check. A second
	 * drag start before clearView restores therefore cannot overwrite the pre-drag state with the
	 * collapsed one.
	 */
	private void collapseAllExpandableGroups() {
		currentlyDragging = true;
		for (ExpandableGroup group : gymAdapter.getExpandableGroups()) {
			if (expandedMemoryMap.indexOfKey(group.hashCode()) < 0) {
				expandedMemoryMap.put(group.hashCode(), group.isExpanded());
			}
			if (group.isExpanded()) {
				group.onToggleExpanded();
			}
		}
	}

	private class GymAdapter extends GroupAdapter implements ItemTouchHelperAdapter {

		/**
		 * Walks the flat item positions and picks up each group through its header row. The result
		 * follows on-screen order and includes collapsed groups, whose header is their only
		 * visible row.
		 */
		ArrayList<ExpandableGroup> getExpandableGroups() {
			ArrayList<ExpandableGroup> result = new ArrayList<>();
			for (int i=0; i<gymAdapter.getItemCount(); i++) {
				Item item = gymAdapter.getItem(i);
				if (item instanceof ActivityHeaderItem) {
					result.add(((ActivityHeaderItem) item).expandableGroup);
				}
			}
			return result;
		}

		/**
		 * Rebuilds the top-level section list from the title row and every group, removing the
		 * item from whichever group holds it, and lets update diff the old list against the new
		 * one. Set and add-set rows are not added separately because they return inside their
		 * groups.
		 */
		void removeItem(Item doomedItem) {
			ArrayList<Group> sections = new ArrayList<>();
			for (int i=0; i<gymAdapter.getItemCount(); i++) {
				Item item = gymAdapter.getItem(i);
				if (item instanceof WorkoutTitleAndNotesItem) {
					sections.add(item);
				} else if (item instanceof ActivityHeaderItem){
					ExpandableGroup group = ((ActivityHeaderItem) item).expandableGroup;
					group.remove(doomedItem);
					sections.add(group);
				}
			}
			gymAdapter.update(sections);
		}

		/**
		 * A move onto row 0 is refused, so no exercise can go above the title. Adapter rows count
		 * the title as 0, so row p maps to template group p - 1. Example: dragging the first
		 * exercise (row 1) onto the second (row 2) swaps template groups 0 and 1. A template swap
		 * out of range is logged with the builder id and skipped.
		 */
		@Override
		public void onItemMove(int fromPosition, int toPosition) {
			if (toPosition == 0) {
				return;
			}
			ArrayList<Group> tempList = new ArrayList<>();
			for (int i=0; i<gymAdapter.getItemCount(); i++) {
				Item item = gymAdapter.getItem(i);
				if (item instanceof ActivityHeaderItem) {
					ActivityHeaderItem headerItem = (ActivityHeaderItem)item;
					tempList.add(headerItem.expandableGroup);
				} else {
					tempList.add(item);
				}
			}
			Collections.swap(tempList, fromPosition, toPosition);
			update(tempList);
			List<UacfTemplateSegmentGroup> segments;
			segments = templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments();
			try {
				Collections.swap(segments, fromPosition - 1, toPosition - 1);
			} catch (IndexOutOfBoundsException e) {
				String id = templateModelManager.getFitnessSessionTemplateBuilder().getId();
				MmfLogger.error(BuildGymWorkoutController.class, "Indexoutofbounds in onItemMove: " + id);
			}
			templateModelManager.getFitnessSessionTemplateBuilder().setSegmentGroupSegments(segments);
		}

		/**
		 * Only set rows can be swiped, as getMovementFlags allows. The set's group is found by
		 * direct-child containment in the template. Deleting a group's last set asks first: cancel
		 * rebuilds the list, which brings the swiped row back, and delete removes the whole
		 * exercise.
		 */
		@Override
		public void onItemDismiss(int position) {
			if (getItem(position) instanceof SegmentItem) {
				SegmentItem doomedSegment = (SegmentItem) getItem(position);
				UacfTemplateSegment seg = doomedSegment.segment;
				List<UacfTemplateSegmentGroup> segmentGroupList = templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments();
			for (UacfTemplateSegmentGroup group : segmentGroupList) {
				if (group.getChildrenSegmentGroup().contains(seg)) {
					if (group.getChildrenSegmentGroup().size() == 1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MmfDialog);
						builder.setTitle(R.string.delete_last_set)
								.setMessage(R.string.this_will_remove_this_exercise)
								.setNegativeButton(R.string.cancel, (dialog, which) -> initSections())
								.setPositiveButton(R.string.delete, (dialog, which) -> {
									gymAdapter.remove(doomedSegment.parentGroup);
									segmentGroupList.remove(group);
									templateModelManager.getFitnessSessionTemplateBuilder().setSegmentGroupSegments(segmentGroupList);
									initSections();
								});
						AlertDialog alert = builder.create();
						alert.show();
					} else {
						gymAdapter.removeItem(doomedSegment);
						// Rebinding the group's rows re-runs SegmentItem.bind, which recomputes
						// set numbers from positions and hides them once only one set is left.
						gymAdapter.notifyItemRangeChanged(gymAdapter.getAdapterPosition(doomedSegment.parentGroup), doomedSegment.parentGroup.getItemCount());
						group.getChildrenSegmentGroup().remove(seg);
						templateModelManager.getFitnessSessionTemplateBuilder().setSegmentGroupSegments(segmentGroupList);
						updateStats();
					}
				}
            }
			}
		}
	}

	/**
	 * One set row. bind lays out the set's values through gymWorkoutsFormatter from a builder copy
	 * of the segment. The stored itemView lets the add-set button measure a row's height when
	 * scrolling.
	 */
	public class SegmentItem extends Item {
		public final UacfTemplateSegment segment;
		private final UacfTemplateSegmentGroup segmentGroup;
		private final Group parentGroup;
		private View itemView;

		@Override
		public void bind(@NonNull ViewHolder viewHolder, int position) {
			this.itemView = viewHolder.itemView;
			LinearLayout layout = viewHolder.itemView.findViewById(R.id.llSetDetails);
			layout.removeAllViews();
			UacfTemplateSegmentBuilder builder = new UacfTemplateSegmentBuilder().init(segment, true);
			gymWorkoutsFormatter.layout(true, layout, builder, distanceFormat.useImperialForWeight());
			TextView setNumber = viewHolder.itemView.findViewById(R.id.set_number);
			// The set number is the row's position inside its group, and the header holds 0.
			// Example: sets at group positions 1 and 2 show "1" and "2". With a single set the
			// count is 3 and the number is hidden.
			if (parentGroup.getItemCount() == SINGLE_SET_COUNT) {
				setNumber.setVisibility(View.GONE);
			} else {
				setNumber.setVisibility(View.VISIBLE);
				setNumber.setText(String.valueOf(parentGroup.getPosition(this)));
			}
		}

		@Override
		public int getLayout() {
			return R.layout.gym_workouts_build_fragment_set;
		}

		SegmentItem(UacfTemplateSegment segment, UacfTemplateSegmentGroup segmentGroup, Group parentGroup){
			this.segment = segment;
			this.segmentGroup = segmentGroup;
			this.parentGroup = parentGroup;
        }
	}

	/**
	 * Opens activity search from the host's content fragment. The analytics event is sent even
	 * when the context is not a HostActivity and nothing opens.
	 */
	private class AddExerciseClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (context instanceof HostActivity) {
				((HostActivity) context).show(ActivitiesSearchFragment.class, BuildGymWorkoutFragment.createArgs(1), ((HostActivity) context).getContentFragment(), 12345);
			}
			analyticsManager.trackGenericEvent("routine_details_edit_add_exercise_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_edit"));
		}
	}

	/**
	 * Header row of one exercise. ExpandableGroup hands itself in through setExpandableGroup when
	 * built with this header, and a tap on the row toggles that group.
	 */
	private class ActivityHeaderItem extends Item implements ExpandableItem {
		private ExpandableGroup expandableGroup;
		private final UacfTemplateSegmentGroup uacfTemplateSegmentGroup;

		ActivityHeaderItem(UacfTemplateSegmentGroup uacfTemplateSegmentGroup) {
			this.uacfTemplateSegmentGroup = uacfTemplateSegmentGroup;
		}

		/**
		 * Last view this header was bound to, read by BlueAnimator to flash it. It is null until
		 * the first bind.
		 */
		View itemView;

		@Override
		public void bind(@NonNull ViewHolder viewHolder, int position) {
			itemView = viewHolder.itemView;
			TextView headerTextView = viewHolder.itemView.findViewById(R.id.header_text);
			headerTextView.setText(uacfTemplateSegmentGroup.getDisplayName());
			viewHolder.itemView.setOnClickListener(v -> expandableGroup.onToggleExpanded());
			ImageView optionsButton = viewHolder.itemView.findViewById(R.id.optionsButton);
			optionsButton.setOnClickListener(new OverflowMenuItemClickListener());
			RelativeLayout instructionsLayout = viewHolder.itemView.findViewById(R.id.instructionsLayout);
			// The instructions area shows only when the group has non-blank instructions.
			if (!TextUtils.isBlank(uacfTemplateSegmentGroup.getInstructions())) {
				instructionsLayout.setVisibility(View.VISIBLE);
				TextView instructionsText = viewHolder.itemView.findViewById(R.id.instructionsText);
				instructionsText.setText(uacfTemplateSegmentGroup.getInstructions());

			} else {
				instructionsLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public int getLayout() {
			return R.layout.gym_workouts_build_fragment_header;
		}

		@Override
		public void setExpandableGroup(@NonNull ExpandableGroup expandableGroup) {
			this.expandableGroup = expandableGroup;
		}

		private class OverflowMenuItemClickListener implements View.OnClickListener {
			@Override
			public void onClick(View v) {
				ImageView optionsButton = v.findViewById(R.id.optionsButton);
				PopupMenu popup = new PopupMenu(v.getContext(), optionsButton);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.routine_build_options_menu, popup.getMenu());
				popup.setOnMenuItemClickListener(item -> {
					switch (item.getItemId()) {
						// Delete asks for confirmation, and the dialog cannot be dismissed by an
						// outside tap. On confirm the group is removed from the adapter and from
						// the template, and the list is rebuilt.
						case R.id.menu_delete:
							AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext(), R.style.MmfDialog);
							builder.setTitle(R.string.gym_build_exercise_delete_title)
									.setMessage(R.string.gym_build_exercise_delete_msg)
									.setNegativeButton(R.string.cancel, null)
									.setPositiveButton(R.string.gym_build_routine_menu_remove, (dialog, id) -> {
										gymAdapter.remove(expandableGroup);
										List<UacfTemplateSegmentGroup> segmentGroupList = templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments();
										segmentGroupList.remove(uacfTemplateSegmentGroup);
										templateModelManager.getFitnessSessionTemplateBuilder().setSegmentGroupSegments(segmentGroupList);
										initSections();
									});
							AlertDialog alert = builder.create();
							alert.setCanceledOnTouchOutside(false);
							alert.show();
							break;
						// Duplicate inserts a copy right after the original, both in the template
						// and as a new group in the adapter, without a full rebuild. The copy
						// keeps the original's expanded state. The adapter index is the group
						// index + 2: one to skip the title section and one to land after the
						// original. Example: duplicating group 0 inserts at 2.
						case R.id.menu_duplicate:
							UacfTemplateSegmentGroup newItem = new UacfTemplateSegmentGroupBuilder().init(uacfTemplateSegmentGroup, false).build();
							List<UacfTemplateSegmentGroup> list = templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments();
							int i = list.indexOf(uacfTemplateSegmentGroup);
							list.add(i + 1, newItem);
							templateModelManager.getFitnessSessionTemplateBuilder().setSegmentGroupSegments(list);
							ExpandableGroup exerciseGroup = new ExpandableGroup(new ActivityHeaderItem(newItem), expandableGroup.isExpanded());
							for (UacfTemplateSegment segment : getChildrenSegments(newItem)) {
								exerciseGroup.add(new SegmentItem(segment, newItem, exerciseGroup));
							}
							exerciseGroup.add(new AddSetItem(newItem));
							int index = gymAdapter.getExpandableGroups().indexOf(expandableGroup);
							gymAdapter.add(index + 2, exerciseGroup);
							recyclerView.smoothScrollToPosition(gymAdapter.getAdapterPosition(exerciseGroup));
							// The animator is recreated if unregister cleared it. Setting makeBlue
							// and headerItem arms it to fade the new header from light blue once
							// its insert animation finishes.
							if (blueAnimator == null) {
								blueAnimator = new BlueAnimator();
								recyclerView.setItemAnimator(blueAnimator);
							}
							blueAnimator.makeBlue = true;
							blueAnimator.headerItem = (ActivityHeaderItem) exerciseGroup.getItem(0);
							updateStats();
							break;
						default:
							throw new UacfNotImplementedException();
					}
					return true;
				});
				popup.show();
			}
		}
	}

	private class AddSetItem extends Item {
		private final UacfTemplateSegmentGroup segmentGroup;
		private final Boolean addSubText;

		AddSetItem(UacfTemplateSegmentGroup segmentGroup){
			this(segmentGroup, false);
        }

        AddSetItem(UacfTemplateSegmentGroup segmentGroup, Boolean addSubText) {
			this.segmentGroup = segmentGroup;
			this.addSubText = addSubText;
        }

		@Override
		public void bind(@NonNull ViewHolder viewHolder, int position) {
			TextView addSubText = viewHolder.itemView.findViewById(R.id.add_set_subtext);
			addSubText.setVisibility(this.addSubText ? View.VISIBLE : View.GONE);
			// Copies the group's last set and appends the copy to a rebuilt copy of the group.
			// That group replaces the old one in the template, and then the list is rebuilt.
			viewHolder.itemView.findViewById(R.id.add_set_button).setOnClickListener(v -> {
				analyticsManager.trackGenericEvent("routine_details_edit_add_set_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_edit"));
				hideAddSetSubtext();
				UacfTemplateSegmentGroupBuilder builder = new UacfTemplateSegmentGroupBuilder().init(segmentGroup, true);
				UacfTemplateSegment segment = new UacfTemplateSegmentBuilder().init(builder.getLastChildTemplateSegment(), false).build();
				builder.addChildSegmentGroup(segment);
				templateModelManager.getFitnessSessionTemplateBuilder().updateChildSegmentGroup(builder.build());
				initSections();
				// Runs after the rebuild has been laid out. The bind-time position now holds the
				// new set row. If that row is not fully visible, the list scrolls down by the
				// height of the set row just above it.
				recyclerView.post(() -> {
					if (!isVisible(position)) {
						try {
							Item previousItem = gymAdapter.getItem(position - 1);
							if (previousItem instanceof SegmentItem && ((SegmentItem) previousItem).itemView != null) {
								recyclerView.smoothScrollBy(0, ((SegmentItem) previousItem).itemView.getHeight());
							}
						} catch (IndexOutOfBoundsException e) {
							MmfLogger.error(BuildGymWorkoutController.class, "Tried to access adapter out of bounds");
						}
					}
				});
			});
		}

		/**
		 * Counts only fully visible rows, so a partly cut-off row is treated as hidden. Returns
		 * false when no row is fully visible, because both lookups then give -1.
		 */
		private boolean isVisible(int position) {
			LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
			int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
			int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
			return position >= firstItemPosition && position <= lastItemPosition;
		}

		@Override
		public int getLayout() {
			return R.layout.add_set;
		}
	}

	/**
	 * Once cleared, initSections's AND keeps the hint off for every later rebuild.
	 */
	void hideAddSetSubtext() {
		showAddSetSubtext = false;
	}

	/**
	 * Called after each item animation. While armed, it fades the duplicated header's background
	 * from light blue to its current colour over BLUE_FADE_DURATION and then disarms. The
	 * background must be a ColorDrawable for the cast. If the header view is missing or not laid
	 * out, it logs and stays armed for a later animation.
	 */
	private class BlueAnimator extends DefaultItemAnimator {

		ActivityHeaderItem headerItem;
		boolean makeBlue = false;

		@Override
		public void onAnimationFinished(@NonNull RecyclerView.ViewHolder viewHolder) {
			if (makeBlue) {
				if (headerItem == null || headerItem.itemView == null || recyclerView.getChildLayoutPosition(headerItem.itemView) < 0) {
					MmfLogger.debug(BuildGymWorkoutController.class, "Unable to make blue animation--view not visible?");
					return;
				}
				View itemView = headerItem.itemView;
				int currentColor = ((ColorDrawable) itemView.getBackground()).getColor();
				int newColor = context.getResources().getColor(R.color.tpLightBlue);
				ValueAnimator colorValueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), newColor, currentColor);
				colorValueAnimator.setDuration(BLUE_FADE_DURATION);
				colorValueAnimator.addUpdateListener(animation -> itemView.setBackgroundColor((Integer) colorValueAnimator.getAnimatedValue()));
				colorValueAnimator.start();
				makeBlue = false;
			}
		}
	}

	/**
	 * Empty-state row whose button opens activity search, the same as the main add-exercise
	 * button.
	 */
	private class AddEmptyItem extends Item {
		@Override
		public void bind(@NonNull ViewHolder viewHolder, int position) {
			viewHolder.itemView.findViewById(R.id.empty_state_add_exercise_button).setOnClickListener(new AddExerciseClickListener());
		}

		@Override
		public int getLayout() {
			return R.layout.fragment_build_gym_workout_title_instructions_add_empty_item;
		}
	}

	/**
	 * Always the first adapter row. Edits to its two fields are written straight into the
	 * builder's name and instructions.
	 */
	private class WorkoutTitleAndNotesItem extends Item {
		private boolean hidePrivacyIcon;
		private EditText workoutInstructions;
		private ImageButton privacyIcon;

		WorkoutTitleAndNotesItem(boolean hidePrivacyIcon) {
			this.hidePrivacyIcon = hidePrivacyIcon;
		}

		@Override
		public void bind(@NonNull ViewHolder viewHolder, int position) {
			EditText workoutTitle = viewHolder.itemView.findViewById(R.id.workout_name);
			workoutInstructions = viewHolder.itemView.findViewById(R.id.workout_instructions);
			privacyIcon = viewHolder.itemView.findViewById(R.id.gym_workouts_log_mode_privacy_button);
			if (hidePrivacyIcon) {
				privacyIcon.setVisibility(View.GONE);
			} else {
				privacyIcon.setVisibility(View.VISIBLE);
				setupPrivacyLevel(privacyIcon);
			}
			// The listener added on an earlier bind of the same view is replaced by a new one.
			replaceTextWatcher(workoutTitle, R.id.workout_name, new NameTextChangedListener());
			replaceTextWatcher(workoutInstructions, R.id.workout_instructions, new DescriptionTextChangedListener());
			workoutTitle.setOnFocusChangeListener((view, b) -> {
				if (b) {
					analyticsManager.trackGenericEvent("routine_details_edit_title_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_edit"));
				}
			});
			workoutInstructions.setOnFocusChangeListener((view, b) -> {
				if (b) {
					analyticsManager.trackGenericEvent("routine_details_edit_instructions_tapped", AnalyticsManager.mapOf("screen_name", "routine_details_edit"));
				}
			});
			// A long press switches the field to capitalised-words, multi-line input. Returning
			// false lets the default long-press handling continue.
			workoutTitle.setOnLongClickListener(v -> {
				((EditText) v).setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS |
						InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				return false;
			});
			workoutInstructions.setOnLongClickListener(v -> {
				((EditText) v).setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES |
						InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				return false;
			});
			// setText fires the watchers attached just above, which write the same text back to
			// the builder, storing empty text as null.
			workoutTitle.setText(templateModelManager.getFitnessSessionTemplateBuilder().getName());
			workoutInstructions.setText(templateModelManager.getFitnessSessionTemplateBuilder().getInstructions());
			// Instructions can be edited only in flows 1 and 3. In flow 2 the field is hidden when
			// the builder's instructions are blank.
			workoutInstructions.setEnabled(logWorkoutFlow == 1 || logWorkoutFlow == 3);
			if (logWorkoutFlow == 2 && TextUtils.isBlank(templateModelManager.getFitnessSessionTemplateBuilder().getInstructions())) {
				workoutInstructions.setVisibility(View.GONE);
			}
		}

		/**
		 * The watcher is stored as a view tag under the field's own id, so the next bind of a
		 * recycled view can find and remove it. Without this, every bind would stack one more
		 * watcher.
		 */
		private void replaceTextWatcher(EditText field, int key, TextWatcher watcher) {
			Object previous = field.getTag(key);
			if (previous instanceof TextWatcher) {
				field.removeTextChangedListener((TextWatcher) previous);
			}
			field.setTag(key, watcher);
			field.addTextChangedListener(watcher);
		}

		/**
		 * The icon drawable comes from the template's current privacy level, and tapping it opens
		 * the privacy dialog if one was set.
		 */
		private void setupPrivacyLevel(ImageButton privacyIcon) {
			Drawable privacyDrawable = context.getDrawable(templateModelManager.getSessionTemplatePrivacyAsset());
			privacyIcon.setImageDrawable(privacyDrawable);
			privacyIcon.setOnClickListener(v -> showPrivacyDialog());
		}


		@Override
		public int getLayout() {
			return logWorkoutFlow == 2
					? R.layout.gym_workouts_build_fragment_title_instructions_log_mode
					: R.layout.gym_workouts_build_fragment_title_instructions_item;
		}

		/**
		 * Stores the name, with empty text as null, and turns a typed newline into a move to the
		 * instructions field. lastTextLength tells growth from deletion, and nothing is stripped
		 * when the text shrinks. Example: typing "Legs" then Enter gives "Legs\n", the newline is
		 * deleted and focus moves to the instructions.
		 */
		private class NameTextChangedListener implements TextWatcher {
			int lastTextLength = 0;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				templateModelManager.getFitnessSessionTemplateBuilder().setName(s.toString().isEmpty() ? null : s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 0) {
					return;
				}
				if (s.length() < lastTextLength) {
					lastTextLength = s.length();
					return;
				}
				String lastCharacter = s.subSequence(s.length() - 1, s.length()).toString();
				if (lastCharacter.equals("\n")) {
					s.delete(s.length() - 1, s.length());
					workoutInstructions.requestFocus();
				}
				lastTextLength = s.length();
			}
		}
	}

	/**
	 * Writes the instructions to the builder on every change, storing null for empty text.
	 */
	private class DescriptionTextChangedListener implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			templateModelManager.getFitnessSessionTemplateBuilder().setInstructions(s.toString().isEmpty() ? null : s.toString());
		}

		@Override
		public void afterTextChanged(Editable s) { }
	}

	/**
	 * Reuses the thread and handler if they exist and schedules the first save
	 * DRAFT_SAVE_TIMER_INTERVAL ms out. Each run then schedules the next one.
	 */
	private void startDraftSavingTimer() {
		if (mHandlerThread == null) {
			mHandlerThread = new HandlerThread("SaveDraftThread");
			mHandlerThread.start();
		}
		if (mHandler == null) {
			mHandler = new Handler(mHandlerThread.getLooper());
		}
		mHandler.postDelayed(new SaveDraftTimerRunnable(true), DRAFT_SAVE_TIMER_INTERVAL);

	}

	/**
	 * With startTimer true the run reschedules itself on mHandler; with false it runs once. The
	 * template and flow number are saved only while a builder exists. The mHandler check ends the
	 * chain once unregister has cleared the handler.
	 */
	private class SaveDraftTimerRunnable implements Runnable {
		private final Boolean startTimer;

		SaveDraftTimerRunnable(Boolean startTimer) {
			this.startTimer = startTimer;
		}

		@Override
		public void run() {
			if (templateModelManager.getFitnessSessionTemplateBuilder() != null) {
				fitnessSessionServiceSdk.saveDraftFitnessSessionTemplate(templateModelManager.getFitnessSessionTemplateBuilder().build());
				fitnessSessionServiceSdk.saveDraftLogWorkoutFlow(logWorkoutFlow);
			}
			if (startTimer && mHandler != null) {
				mHandler.postDelayed(this, DRAFT_SAVE_TIMER_INTERVAL);
			}
		}
	}

	/**
	 * Deletes both stored draft values on the calling thread's looper, after the current message
	 * finishes.
	 */
	void discardDraftFitnessSessionTemplate() {
		new Handler().post(new DiscardDraftRunnable());
	}

	private class DiscardDraftRunnable implements Runnable {
		@Override
		public void run() {
			fitnessSessionServiceSdk.deleteDraftFitnessSessionTemplate();
			fitnessSessionServiceSdk.deleteDraftLogWorkoutFlow();
		}
	}
}
