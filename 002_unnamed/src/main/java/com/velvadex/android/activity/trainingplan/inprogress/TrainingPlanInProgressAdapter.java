/*
 * Uses each row's position as its view type, so rows 0 to 2 are the header, calendar and session,
 * and row 3 exists only while hasBrandRoutinesRow holds. The first three holders are made in
 * onAttachedToRecyclerView and returned as they are from onCreateViewHolder. onBindViewHolder
 * leaves them alone, because the screen fills them through the getters. Only the routines holder
 * is built on demand, with a fresh EntryPointPagerAdapter, and refilled on bind. Listeners set
 * before their target exists are kept in fields and applied once it is made.
 */
package com.velvadex.android.activity.trainingplan.inprogress;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.config.CollectionTheme;
import com.velvadex.android.gymworkouts.entrypoints.EntryPointPagerAdapter;

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import unnamed.EntryPointsPagerListener;

/**
 * Rows of the in-progress training plan tab: the plan header, the calendar, the sessions of the
 * selected day or week, and (when shown and loaded) the workout routines carousel. The screen
 * reaches the rows through their view holders, made as the list takes the adapter.
 */
public class TrainingPlanInProgressAdapter extends RecyclerView.Adapter<TrainingPlanInProgressViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;
    private static final int CALENDAR_VIEW_TYPE = 1;
    private static final int SESSION_VIEW_TYPE = 2;
    private static final int ROUTINES_VIEW_TYPE = 3;

    /**
     * A Provider, so each routines row made gets its own pager adapter.
     */
    private final Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider;

    /**
     * The three fixed holders are null until onAttachedToRecyclerView, so the getters return null
     * before the list takes the adapter.
     */
    private TrainingPlanInProgressHeaderViewHolder tpHeaderViewHolder;
    private TrainingPlanInProgressCalendarViewHolder tpCalendarViewHolder;
    private TrainingPlanInProgressSessionViewHolder tpSessionViewHolder;

    private View.OnClickListener editPlanClickListener;
    private EntryPointPagerAdapter entryPointPagerAdapter;
    private EntryPointsPagerListener routineEntryPointAdapterListener;
    private List<UacfBrandFitnessSessionTemplateCollectionSummary> brandRoutines;
    private CollectionTheme routinesTheme = CollectionTheme.RUNNING;
    /**
     * Starts true, so the routines row appears as soon as a non-empty list arrives.
     */
    private boolean brandRoutinesShown = true;

    @Inject
    public TrainingPlanInProgressAdapter(Provider<EntryPointPagerAdapter> entryPointPagerAdapterProvider) {
        this.entryPointPagerAdapterProvider = entryPointPagerAdapterProvider;
    }

    public TrainingPlanInProgressHeaderViewHolder getTpHeaderViewHolder() {
        return tpHeaderViewHolder;
    }

    public TrainingPlanInProgressCalendarViewHolder getTpCalendarViewHolder() {
        return tpCalendarViewHolder;
    }

    public TrainingPlanInProgressSessionViewHolder getTpSessionViewHolder() {
        return tpSessionViewHolder;
    }

    /**
     * Stored as well as applied, because onAttachedToRecyclerView hands the stored listener to a
     * header made later.
     */
    public void setEditPlaClickListener(View.OnClickListener listener) {
        editPlanClickListener = listener;
        if (tpHeaderViewHolder != null) {
            tpHeaderViewHolder.setEditPlanClickListener(listener);
        }
    }

    public EntryPointsPagerListener getRoutineEntryPointAdapterListener() {
        return routineEntryPointAdapterListener;
    }

    public void setRoutineEntryPointAdapterListener(EntryPointsPagerListener listener) {
        routineEntryPointAdapterListener = listener;
        if (entryPointPagerAdapter != null) {
            entryPointPagerAdapter.setPagerListener(listener);
        }
    }

    /**
     * The item count can move between 3 and 4 and the routines row must be refilled, so the whole
     * list is notified. A null or empty list removes the row.
     */
    public void setBrandRoutines(List<UacfBrandFitnessSessionTemplateCollectionSummary> brandRoutines, CollectionTheme theme) {
        this.brandRoutines = brandRoutines;
        this.routinesTheme = theme;
        notifyDataSetChanged();
    }

    public void showBrandRoutines() {
        // Notifies only on a real change, so repeated calls trigger no redraw.
        if (!brandRoutinesShown) {
            brandRoutinesShown = true;
            notifyDataSetChanged();
        }
    }

    public void hideBrandRoutines() {
        if (brandRoutinesShown) {
            brandRoutinesShown = false;
            notifyDataSetChanged();
        }
    }

    /**
     * For example, shown with an empty list gives false, so getItemCount is 3.
     */
    private boolean hasBrandRoutinesRow() {
        return brandRoutinesShown && brandRoutines != null && !brandRoutines.isEmpty();
    }

    @Override
    public int getItemCount() {
        return hasBrandRoutinesRow() ? 4 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /** The rows that the screen updates exist as the list takes the adapter, before the screen's data can arrive. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Each attach replaces the three holders with new ones built against this list.
        tpHeaderViewHolder = new TrainingPlanInProgressHeaderViewHolder(recyclerView);
        tpHeaderViewHolder.setEditPlanClickListener(editPlanClickListener);
        tpCalendarViewHolder = new TrainingPlanInProgressCalendarViewHolder(recyclerView);
        tpSessionViewHolder = new TrainingPlanInProgressSessionViewHolder(recyclerView);
    }

    @Override
    public TrainingPlanInProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                return tpHeaderViewHolder;
            case CALENDAR_VIEW_TYPE:
                return tpCalendarViewHolder;
            case SESSION_VIEW_TYPE:
                return tpSessionViewHolder;
            default:
                // Each new routines row replaces the stored pager adapter and receives the stored
                // listener, so a later setRoutineEntryPointAdapterListener reaches the adapter of
                // the latest row.
                entryPointPagerAdapter = entryPointPagerAdapterProvider.get();
                entryPointPagerAdapter.setPagerListener(routineEntryPointAdapterListener);
                return new TrainingPlanInProgressRoutineEntryPointViewHolder(parent, entryPointPagerAdapter);
        }
    }

    @Override
    public void onBindViewHolder(TrainingPlanInProgressViewHolder holder, int position) {
        // Only the routines row takes data on bind, with the current list and theme.
        if (holder instanceof TrainingPlanInProgressRoutineEntryPointViewHolder) {
            ((TrainingPlanInProgressRoutineEntryPointViewHolder) holder).updateViewPager(brandRoutines, routinesTheme);
        }
    }
}
