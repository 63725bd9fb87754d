/*
 * Shows a list of resources that is loaded page by page, with optional text filtering and a
 * loading row at the end while a page is being fetched. loadNext asks the subclass's fetchList for
 * the next page of lastEntityList and passes this adapter as the callback. onFetched then appends
 * the page, may chain another load, and reapplies any active query. Binding a row ten before the
 * end of the loaded items starts the next load. Subclasses supply the row and footer view holders
 * and the matching rule.
 */
package com.velvadex.android.ui.widget;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.UaExceptionHandler;
import com.velvadex.android.ui.view.BaseRecyclerAdapter;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Resource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import unnamed.TosFetchCallback;
import unnamed.ActivityTypeException;

public abstract class BaseEntityListAdapter<T extends Resource> extends BaseRecyclerAdapter implements TosFetchCallback<EntityList<T>> {

    /**
     * Used only in onFetched, to handle a failed fetch.
     */
    @Inject
    UaExceptionHandler errorHandler;

    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    /**
     * objects holds every loaded item in load order. filteredPositions holds indexes into objects
     * and is read only while isFiltered is set.
     */
    private ArrayList<T> objects = new ArrayList<>();
    private ArrayList<Integer> filteredPositions = new ArrayList<>();

    /**
     * The most recent page; its next-page reference drives loadNext. clear sets it to null, which
     * stops paging until a new list is added.
     */
    protected EntityList<T> lastEntityList;
    private String lastQuery;
    private boolean isFiltered;
    /**
     * When true, each successful fetch starts the next one right away, until a page has no next
     * page.
     */
    private boolean loadAllOverride;
    /**
     * Does two jobs: it keeps two fetches from running at once, and it adds one footer row to
     * getItemCount.
     */
    protected AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Created with no looper argument, so posted runnables run on the looper of the thread that
     * built the adapter.
     */
    private Handler handler = new Handler();
    private BaseEntityListAdapter.DataSetChangedRunnable dataSetChangedRunnable = new BaseEntityListAdapter.DataSetChangedRunnable();

    /**
     * Appends without removing duplicates. The change notice is posted to the handler rather than
     * sent at once.
     */
    public void addList(EntityList<T> objectList) {
        lastEntityList = objectList;
        objects.addAll(objectList.getAll());
        handler.post(dataSetChangedRunnable);
    }

    /**
     * Items of the new page come first, then existing items not already present, compared by
     * equals. For example, existing [a, b] plus page [b, c] gives [b, c, a]. Returns a copy of the
     * merged list.
     */
    public List<T> addUniqueList(EntityList<T> objectList) {
        Set<T> uniqueObjects = new LinkedHashSet<>(objectList.getAll());
        uniqueObjects.addAll(objects);
        lastEntityList = objectList;
        objects.clear();
        objects.addAll(uniqueObjects);
        handler.post(dataSetChangedRunnable);

        return new ArrayList<>(uniqueObjects);
    }

    /**
     * Notifies at once. isFiltered and lastQuery are left as they are, so a filtered adapter shows
     * zero rows until filterItems runs again.
     */
    public void clear() {
        lastEntityList = null;
        objects.clear();
        filteredPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * The default matches nothing, so filtering shows no rows unless a subclass overrides this.
     */
    public boolean compareWithQuery(String query, T object, int position) {
        return false;
    }

    /**
     * loadNext passes this adapter as callback, so a completed page arrives in onFetched.
     */
    public abstract void fetchList(EntityListRef<T> ref, TosFetchCallback<EntityList<T>> callback);

    /**
     * Rebuilds the filtered positions from scratch on each call. position is the item's index in
     * objects.
     */
    public void filterItems(String query) {
        this.lastQuery = query;
        this.isFiltered = true;

        filteredPositions.clear();

        for (T object : objects) {
            if (compareWithQuery(query, object, objects.indexOf(object))) {
                filteredPositions.add(objects.indexOf(object));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 20 items while a page is loading gives 21 rows, the last being the footer.
        int count = isFiltered ? filteredPositions.size() : objects.size();
        return isLoading.get() ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row, and only while loading, uses the footer type.
        return (position == getItemCount() - 1 && isLoading.get()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * In filtered mode, position is a row in the filtered list and is mapped to its index in
     * objects.
     */
    public T getObject(int position) {
        if (isFiltered) {
            return objects.get(filteredPositions.get(position));
        } else {
            return objects.get(position);
        }
    }

    public void loadNext() {
        MmfLogger.debug(BaseEntityListAdapter.class, "Load next page.");
        // Only the caller that flips the flag from false to true fetches. Each early return below
        // clears the flag again, or no later load could start.
        if (isLoading.compareAndSet(false, true)) {
            if (lastEntityList == null) {
                isLoading.set(false);
                MmfLogger.debug(BaseEntityListAdapter.class, "No entity lists.");
                return;
            }

            if (lastEntityList.getNextPage() == null) {
                isLoading.set(false);
                MmfLogger.debug(BaseEntityListAdapter.class, "No next page.");
                return;
            }

            fetchList(lastEntityList.getNextPage(), this);
        } else {
            MmfLogger.debug(BaseEntityListAdapter.class, "Already loading next page.");
        }
    }

    public abstract void onBindDataHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract void onBindLoadingFooter(RecyclerView.ViewHolder viewHolder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Prefetch trigger. With 50 loaded items, binding position 40 calls loadNext. With fewer
        // than 10 items the target is negative and never matches. No load starts while filtered.
        int lastPosition = objects.size() - 10;
        if (position == lastPosition && !isFiltered) {
            loadNext();
        }

        // A row is sent to the footer binder only when it is last and its holder was created as a
        // footer.
        if (position == (getItemCount() - 1) && viewHolder.getItemViewType() == VIEW_TYPE_LOADING) {
            onBindLoadingFooter(viewHolder, position);
        } else {
            onBindDataHolder(viewHolder, position);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateDataHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateLoadingFooter(ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return onCreateLoadingFooter(parent, viewType);
        } else {
            return onCreateDataHolder(parent, viewType);
        }
    }

    @Override
    public void onFetched(EntityList<T> entityList, ActivityTypeException error) {
        // Cleared first so that the loadNext below can pass its compareAndSet.
        isLoading.set(false);

        if (error == null) {
            addList(entityList);

            if (loadAllOverride) {
                loadNext();
            }

            // Reapplies the query so that items from the new page are filtered too.
            if (isFiltered && lastQuery != null) {
                filterItems(lastQuery);
            }
        } else {
            // On failure the list is left unchanged.
            errorHandler.handleException(error);
        }
    }

    /**
     * Tells the list that the loaded items changed (posted by addList and addUniqueList).
     */
    private class DataSetChangedRunnable implements Runnable {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    }
}
