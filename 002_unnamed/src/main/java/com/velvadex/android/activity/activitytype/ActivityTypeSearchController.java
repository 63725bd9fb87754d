/*
 * Filters a list of activity types by a case-insensitive substring of each localized name and
 * shows the matches in a RecyclerView that takes the tab layout's place, with a header message
 * chosen from the query and the match count. Callers wire it with the fluent setters and then call
 * register(), which needs the results list already set. Injection must come first, since
 * setSearchView reads strings from the injected context. The SearchView listeners do not filter
 * anything themselves: every text change, submit, close or focus gain is forwarded to the binder
 * as a query string.
 */
package com.velvadex.android.activity.activitytype;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvadex.android.R;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.config.scope.ForApplication;
import com.ua.zenvenix.activitytype.ActivityType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActivityTypeSearchController extends BaseController
{
    @Inject
    SimpleActivityTypesAdapter adapter;

    @ForApplication
    @Inject
    InputMethodManager inputMethodManager;

    @Inject
    Context context;

    private SearchView searchView;
    private RecyclerView searchResultsList;
    private TabLayout tabLayout;
    /**
     * Receives query changes and selections. Only the query text listener checks it for null; the
     * close, focus and selection listeners call it directly.
     */
    private ActivityTypesListFragment.Binder binder;

    @Inject
    public ActivityTypeSearchController()
    {
        // for injection
    }

    /**
     * Keeps the input order. An empty query matches every item because contains("") is true, so ""
     * returns the whole list. For example, "RUN" matches "Trail Running".
     */
    protected ArrayList<ActivityTypeListItemModel> getQueryResults(String query, List<ActivityTypeListItemModel> allTypes)
    {
        ArrayList<ActivityTypeListItemModel> results = new ArrayList<>();
        for (ActivityTypeListItemModel item : allTypes)
        {
            // Both sides are lowercased with the default locale on each pass, so the query is
            // converted again for every item.
            if(item.getLocalizedName().toLowerCase().contains(query.toLowerCase()))
            {
                results.add(item);
            }
        }

        return results;
    }

    /**
     * Always shows the results list and hides the tabs, even for an empty query. The header has
     * three cases: an empty query gets the all-activities label, no matches gets the empty label
     * with the query coloured, and otherwise it shows the match count.
     */
    public void updateQueryList(String query, List<ActivityTypeListItemModel> allTypes)
    {
        ArrayList<ActivityTypeListItemModel> queryResults = getQueryResults(query, allTypes);
        searchResultsList.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);

        SpannableString searchResultsMessage;
        if(query.isEmpty())
        {
            searchResultsMessage = new SpannableString(context.getString(R.string.all_activities));
        }
        else if(queryResults.size() == 0)
        {
            searchResultsMessage = new SpannableString(context.getString(R.string.empty_search_results_label, query));
            // Relies on the formatted label ending with the query text. For example, a
            // 30-character message with the query "yoga" (length 4) colours characters 26 to 30.
            int startPos = searchResultsMessage.length() - query.length();
            int endPos = searchResultsMessage.length();

            searchResultsMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black)),
                                         startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
            searchResultsMessage = new SpannableString(context.getString(R.string.search_results_label, queryResults.size()));
        }

        adapter.updateList(queryResults, null, false, false, searchResultsMessage);
    }

    /**
     * Passing false to setQuery clears the text without firing a submit. The tabs come back and
     * the results list is hidden.
     */
    public void hideSearchView()
    {
        searchView.setQuery("", false);
        searchView.clearFocus();
        tabLayout.setVisibility(View.VISIBLE);
        searchResultsList.setVisibility(View.GONE);

        // this allows the soft keyboard to be dismissed
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    @Override
    public BaseController unregister()
    {
        return null;
    }

    /**
     * Uses searchResultsList, so setSearchResultsList must be called first. Selections from list
     * rows reach the binder through MyViewHolderListener.
     */
    @Override
    public BaseController register()
    {
        adapter.init(new MyViewHolderListener());
        searchResultsList.setHasFixedSize(true);
        searchResultsList.setLayoutManager(new LinearLayoutManager(context));
        searchResultsList.setAdapter(adapter);

        return this;
    }

    public ActivityTypeSearchController setBinder(ActivityTypesListFragment.Binder binder)
    {
        this.binder = binder;
        return this;
    }

    public ActivityTypeSearchController setSearchResultsList(RecyclerView searchResultsList)
    {
        this.searchResultsList = searchResultsList;
        return this;
    }

    /**
     * Reads a string from the injected context, so this method only works after injection.
     */
    public ActivityTypeSearchController setSearchView(SearchView searchView)
    {
        this.searchView = searchView;

        // Keeps the search field expanded rather than collapsed to an icon.
        this.searchView.setIconifiedByDefault(false);
        this.searchView.setQueryHint(context.getString(R.string.search_activities));
        this.searchView.setOnQueryTextListener(new MyOnQueryTextChangedListener());
        this.searchView.setOnCloseListener(new MyOnSearchCloseListener());
        this.searchView.setOnQueryTextFocusChangeListener(new MyOnSearchClickListener());
        // Drops any focus the view already has, so it starts without focus and the keyboard is not
        // requested.
        this.searchView.clearFocus();

        return this;
    }

    public ActivityTypeSearchController setTabLayout(TabLayout tabLayout)
    {
        this.tabLayout = tabLayout;
        return this;
    }

    //Search Interfaces
    private class MyOnQueryTextChangedListener implements SearchView.OnQueryTextListener
    {
        /**
         * Returning true marks the submit as handled, so the SearchView takes no default action.
         */
        @Override
        public boolean onQueryTextSubmit(String query)
        {
            if (binder != null)
            {
                binder.onQueryResultChange(query);
            }

            // this allows the soft keyboard to be dismissed
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            return true;
        }

        /**
         * Fires on every keystroke, so the binder sees each partial query.
         */
        @Override
        public boolean onQueryTextChange(String newText)
        {
            if (binder != null)
            {
                binder.onQueryResultChange(newText);
            }

            return true;
        }
    }

    private class MyOnSearchCloseListener implements SearchView.OnCloseListener
    {
        @Override
        public boolean onClose()
        {
            // Resets the query to empty so the binder can restore the unfiltered state.
            binder.onQueryResultChange("");
            // this allows the soft keyboard to be dismissed
            inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            return true;
        }
    }

    private class MyOnSearchClickListener implements View.OnFocusChangeListener
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            // Only a gain of focus counts. The query is first reset to empty, and then the opening
            // is reported.
            if (hasFocus)
            {
                binder.onQueryResultChange("");
                binder.onQueryOpened();
            }
        }
    }

    /**
     * Passes list-row selection toggles straight to the binder.
     */
    private class MyViewHolderListener implements ActivityTypeViewHolder.Listener
    {
        @Override
        public void onActivitySelected(ActivityType activityType, boolean selected)
        {
            binder.onActivityTypeSelected(activityType, selected);
        }
    }
}
