/*
 * Provides the shared friend-picking screen: it inflates a list, a progress bar and an empty/error
 * panel, and leaves the adapter and the load request to subclasses. On attach it asks its parent
 * fragment, which must implement BinderProvider, for a Binder, and then forwards selection
 * changes, spot checks and view-state switches to that parent through it. Search text reaches it
 * through notifySearchChanged and notifyOnSearchRemoved, which pass it on to the
 * SearchClickListener a subclass registered. Subclasses call setView to switch between the three
 * states and setNoContentView to fill the empty panel before showing it.
 */
package com.velvadex.android.activity.challenges;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.velvadex.android.activity.FriendSearchChoice;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.ItemDividerDecoration;
import com.velvadex.android.ui.widget.TextView;
import com.milenex.android2.R;
import com.ua.zenvenix.user.User;

/**
 * Base class for friend selection lists. It contains
 * setup for the recycler view. To implement a custom view just pass a custom
 * {@link android.support.v7.widget.RecyclerView.Adapter} on {@link #getAdapter()}, loadPage
 * will need to be implemented to make the proper request for that view.
 */
public abstract class BaseSelectFriendsFragment extends BaseFragment {
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    protected View noContentView;

    private TextView emptyMainText;
    private TextView emptySubText;
    private Button emptyButton;
    /**
     * Holds the button label from the layout, so the no-friends state can put it back after the
     * error state has replaced it with the retry text.
     */
    private CharSequence emptyButtonText;

    /**
     * Only one listener is held; registering another replaces the previous one.
     */
    private SearchClickListener searchClickListener;
    /**
     * Stays null before attach, after detach, or when the fragment has no parent fragment; every
     * use below checks for null.
     */
    private Binder binder;

    public BaseSelectFriendsFragment() {

    }

    /**
     * Returns the Adapter to be used by the recycler view.
     *
     * @return the adapter used by the recycler view.
     */
    public abstract RecyclerView.Adapter getAdapter();

    /**
     * Executes the request that loads the content for this view.
     */
    protected abstract void loadPage();

    public interface SearchClickListener {
        void onSearchChanged(String query);
        void onSearchRemoved();
    }

    /**
     * Subclasses register here to receive the search text that the parent broadcasts.
     */
    public void addSearchClickListener(SearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void removeSearchClickListener() {
        this.searchClickListener = null;
    }

    /**
     * Callbacks into the parent fragment, which owns the selection count and the controls around
     * this list.
     */
    public interface Binder {
        void onUserAdded(User user);
        void onUserRemoved(User user);

        boolean hasSpotsLeft();

        void showErrorView();
        void showNormalView();
    }

    public interface BinderProvider {
        public Binder createBinder(BaseSelectFriendsFragment fragment);
        public void removeBinder(BaseSelectFriendsFragment fragment);
    }

    @Override
    public void onAttachSafe(Activity activity) {
        // The parent is cast straight to BinderProvider, so a parent that does not implement it
        // throws ClassCastException; without a parent fragment no binder exists, selection
        // callbacks are dropped and hasSpotsLeft returns true.
        if(getParentFragment() != null) {
            binder = ((BinderProvider) getParentFragment()).createBinder(BaseSelectFriendsFragment.this);
        }
    }

    @Override
    public void onDetachSafe() {
        // Clears the binder before unregistering, so no further selection or view callbacks reach
        // the parent.
        binder = null;
        if(getParentFragment() != null) {
            ((BinderProvider) getParentFragment()).removeBinder(BaseSelectFriendsFragment.this);
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_friends, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.selectFriendsRecyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.selectFriendsProgressBar);

        noContentView = view.findViewById(R.id.emptyView);
        emptyMainText = (TextView) noContentView.findViewById(R.id.mainEmptyText);
        emptySubText = (TextView) noContentView.findViewById(R.id.subEmptyText);
        emptyButton = (Button) noContentView.findViewById(R.id.emptyActionButton);
        // Captured once per view creation so setNoContentView(false) can restore it.
        emptyButtonText = emptyButton.getText();

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new ItemDividerDecoration(getResources().getDrawable(com.velvadex.android.R.drawable.divider_grey)));
        // The adapter is requested here, so getAdapter must return a usable adapter by the time
        // the view is created.
        recyclerView.setAdapter(getAdapter());
        return view;
    }

    @Override
    public void onDestroySafe() {
        // Drops the search listener so the parent's later broadcasts are not passed on to it.
        removeSearchClickListener();
        super.onDestroySafe();
    }

    /**
     * In the error state a tap retries loadPage; in the no-friends state it opens the
     * FriendSearchChoice screen.
     */
    private class MyEmptyButtonListener implements View.OnClickListener {
        boolean isError;

        private MyEmptyButtonListener(boolean isError) {
            this.isError = isError;
        }

        @Override
        public void onClick(View v) {
            if(isError) {
                loadPage();
            } else {
                HostActivity.show(getHostActivity(), FriendSearchChoice.class, FriendSearchChoice.createArgs(), true);
            }
        }
    }

    /**
     * Utility to set the current view on the fragment to be using.
     *
     * @param view the view to be used for the current page (progress bar, RecyclerView or no content view)
     */
    protected void setView(View view) {
        // Chooses the state by view id and ignores any other view. For example,
        // setView(progressBar) hides the list and the empty panel and tells the parent to show its
        // normal controls.
        switch (view.getId()) {
            case R.id.selectFriendsRecyclerView: // show RecyclerView
                if(binder != null) {
                    binder.showNormalView();
                }
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                noContentView.setVisibility(View.GONE);
                break;
            case R.id.selectFriendsProgressBar: // show progress bar
                if(binder != null) {
                    binder.showNormalView();
                }
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                noContentView.setVisibility(View.GONE);
                break;
            // Only the empty/error state asks the parent to hide its controls.
            case R.id.emptyView: // show no content view
                if(binder != null) {
                    binder.showErrorView();
                }
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                noContentView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the no content view with the error texts or the no friends texts.
     *
     * @param isError check to determine what text message to use to display.
     */
    protected void setNoContentView(boolean isError) {
        if (isError) {
            emptyButton.setText(com.velvadex.android.R.string.try_again);
            emptyMainText.setText(com.velvadex.android.R.string.error);
            // The error state has no sub text, so any earlier text is cleared.
            emptySubText.setText(null);
        } else {
            emptyButton.setText(emptyButtonText);
            emptyMainText.setText(com.velvadex.android.R.string.no_friends);
            emptySubText.setText(com.velvadex.android.R.string.find_friends);
        }
        // A fresh listener is set on each call so the button's action matches the text just shown.
        emptyButton.setOnClickListener(new MyEmptyButtonListener(isError));
    }

    protected void addUserInvite(User user) {
        if(binder != null) {
            binder.onUserAdded(user);
        }
    }

    protected void removeUserInvite(User user) {
        if(binder != null) {
            binder.onUserRemoved(user);
        }
    }

    /**
     * Without a binder there is no limit, so selection is always allowed.
     */
    protected boolean hasSpotsLeft() {
        return binder != null ? binder.hasSpotsLeft() : true;
    }

    /**
     * Forwards the query to the listener registered through addSearchClickListener.
     */
    protected void notifySearchChanged(String query) {
        searchClickListener.onSearchChanged(query);
    }

    protected void notifyOnSearchRemoved() {
        searchClickListener.onSearchRemoved();
    }
}
