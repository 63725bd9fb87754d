/*
 * Searches the server for users by keyword and lists each match as a row with an add-friend
 * button, loading more pages of 50 as the list scrolls. A query comes from the fragment arguments
 * or the search box. Its first page is requested asynchronously and delivered to
 * FriendsRequestHandler, which picks the plain adapter or the paging wrapper depending on whether
 * a full page came back. AppendAsync builds the rows off the main thread. The keyword, offset and
 * searchGeneration fields are shared with the paging thread under the fragment's monitor, and
 * extend decides whether appended rows replace or extend the list.
 */
package com.velvadex.android.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.velvadex.android.R;
import com.velvadex.android.activity.components.AbstractItemBase;
import com.velvadex.android.activity.components.MmfItemButton;
import com.velvadex.android.activity.components.MmfItemButtonFriendAdd;
import com.velvadex.android.activity.components.MmfItemText;
import com.velvadex.android.activity.components.MmfListAdapter;
import com.velvadex.android.activity.components.SlideOutToast;
import com.velvadex.android.ads.AdsPlacement;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.friend.retrieval.FriendDataObject;
import com.velvadex.android.social.FriendManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FriendServerSearch extends BaseFragment implements View.OnClickListener
{
    private ListView listView;
    private FriendSearchAdapter listViewAdapter;
    private SlideOutToast syncNote;
    @Inject
    FriendManager friendManager;
    @Inject
    InputMethodManager imm;
    private FriendSearchEndlessAdapter friendSearchEndlessAdapter = null;
    private String keyword = null;
    private EditText searchEditText;
    private FriendsRequestHandler handler = null;
    private int offset = 0;
    /**
     * Incremented on each submitted query. A page is appended only if the generation it captured
     * still matches, so late results of an earlier query are dropped.
     */
    private int searchGeneration = 0;
    private LayoutInflater inflater;
    /**
     * True once a first page filled all 50 slots, meaning more pages may follow. While true,
     * appended rows add to the list instead of replacing it, and the loading footer is shown.
     */
    private boolean extend = false; 

    /**
     * The keyword goes under "mmfsearch", the key read back when the activity is created, to start
     * a search, and when the view is built, to prefill the search box.
     */
    public static Bundle createArgs(String searchKeyword)
    {
        Bundle args = new Bundle();

        args.putString("mmfsearch", searchKeyword);

        return args;
    }

    @Override
    public String getAnalyticsKey()
    {
        return "Friends_Find_Users";
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState)
    {
        this.handler = new FriendsRequestHandler();
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState)
    {
        getHostActivity().setBannerAd(AdsPlacement.FRIENDS);

        getHostActivity().setContentTitle(R.string.add);
        keyword = getArguments().getString("mmfsearch");
        // A missing or empty keyword skips the request and shows the single no-results row through
        // createList(null). Otherwise offset is still 0 here, so this asks for the first 50
        // matches; the progress key begun here is ended by FriendsRequestHandler on success or
        // error.
        if (null != keyword && !keyword.equals(""))
        {
            progressController.beginProgress("searchFriendsKeyOnActivityCreated");
            friendManager.searchForMMFUser(keyword, offset, 50, handler);
        }
        else
        {
            listViewAdapter.createList(null);
        }
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	this.inflater = inflater;
        View view = inflater.inflate(com.milenex.android2.R.layout.friendserversearch,container,false);

        listView = (ListView) view.findViewById(com.milenex.android2.R.id.friendFindList);
        listView.addFooterView(new View(getContext()));

        listView.setEmptyView(view.findViewById(com.milenex.android2.R.id.emptyText));

        syncNote = (SlideOutToast) view.findViewById(com.milenex.android2.R.id.syncNote);

        listViewAdapter = new FriendSearchAdapter(listView);

        view.findViewById(com.milenex.android2.R.id.friendSearchButton).setOnClickListener(this);
        searchEditText = (EditText)view.findViewById(com.milenex.android2.R.id.friendSearchText);
        searchEditText.setText(getArguments().getString("mmfsearch"));
        // The keyboard's search action runs the same query as the search button. Other actions
        // return false so their default handling still applies.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
        {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) 
            {
                submitQuery();
                handled = true;
            }
            return handled;
        }}
        );
        return view;
    }

    private void showFriendSuccessNotification() {
        syncNote.setText(getString(R.string.friendRequestSend));
        syncNote.show();
    }

    @Override
    public void onClick(View v) {
        submitQuery();
    }

    private void submitQuery()
    {
        // The old results vanish at once. An empty query therefore leaves the list cleared with no
        // request sent.
        listViewAdapter.clearItems();
        // Same monitor that cacheInBackground locks, so a paging thread sees either the old
        // query's keyword, offset and generation or the new one's, never a mix.
        synchronized (this)
        {
            keyword = searchEditText != null ? searchEditText.getText().toString() : null;
            offset = 0;
            searchGeneration++;
        }
        if (null != keyword && !keyword.equals(""))
        {
            progressController.beginProgress("searchFriendsKeySubmitQuery");
            friendManager.searchForMMFUser(keyword, 0, 50, handler);
        }
        // The keyboard is hidden even when no search was sent.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }
    
    // Loads further result pages of 50 while the list is scrolled
    private class FriendSearchEndlessAdapter extends EndlessAdapter
    {
        private List<FriendDataObject> friendsPage;
        private int pageGeneration;

        public FriendSearchEndlessAdapter(ListAdapter wrapped)
        {

            super(getHostActivity(), wrapped, 0);
        }

        @Override
        protected boolean cacheInBackground() throws Exception
        {
            final String searchKeyword;
            final int pageOffset;
            synchronized (FriendServerSearch.this)
            {
                offset += 50;
                searchKeyword = keyword;
                pageOffset = offset;
                pageGeneration = searchGeneration;
            }
            boolean answer = false;
            List<FriendDataObject> searchFriends = friendManager.searchForMMFUserBlocking(searchKeyword, pageOffset, 50);
            if (searchFriends != null)
            {
                friendsPage = searchFriends;
                if (friendsPage.size() > 0)
                {
                    answer = true;
                }
            }
            return answer;
        }

        @Override
        protected void appendCachedData()
        {
            if (friendsPage != null)
            {
                if (pageGeneration == searchGeneration)
                {
                    listViewAdapter.append(friendsPage);
                }
                friendsPage = null;
            }
        }

        @Override
        protected View getPendingView(ViewGroup parent)
        {
        	
            // With extend false, no pending row is inflated.
            return extend ? inflater.inflate(com.milenex.android2.R.layout.loading_footer, null) : null; 
           
        }

    }
    

    /**
     * Updates the row before the server answers: the friend is marked PENDINGACCEPT and the add
     * button is swapped for the check mark. Only a successful send is tracked in analytics and
     * shown as a toast. A failure is only logged, and the row keeps its pending look. Returning
     * true reports the click as handled.
     */
    private class FriendRequestCallback implements MmfItemButton.OnClickListener<FriendDataObject>
   {

        @Override
        public boolean onClick(View view, FriendDataObject fdo)
        {
            // The check mark is a sibling of the button in the same row layout, so it is looked up
            // through the button's parent.
            View layout = (View) view.getParent();
            final ImageView check = (ImageView) layout.findViewById(com.milenex.android2.R.id.ivMmfAddItemChecked);

            fdo.setFriendState(FriendDataObject.FriendState.PENDINGACCEPT);
            final long friendId = fdo.getMmfUserId();

            view.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);

            friendManager.sendFriendRequest(fdo, new FriendManager.FriendRequestCallback()
            {
                @Override
                public void onDataReceived(Boolean data) 
                {
                    analytics.trackSocialFriendRequest(buildTrackSocialFriendRequestDimensions(friendId),
                        this.getClass().getName());
                    showFriendSuccessNotification();
                    MmfLogger.debug("Successfully sent add friend request");
                }

                @Override
                public void onDataError(int status) 
                {
                    MmfLogger.debug("Failed to send add friend request " + status);
                }
            });

            return true;
        }
    }

    class FriendsRequestHandler implements FriendManager.FriendDataCallback
    {
        /**
         * A first page of 50 or more rows turns paging on: 50 rows set extend and install the
         * paging wrapper, while 30 rows clear extend and install the plain adapter, so no further
         * pages are requested. Null or empty data leaves the list untouched. Both progress keys
         * are ended because either the start-up path or the submit path may have begun this
         * request.
         */
        @Override
        public void onDataReceived(final List<FriendDataObject> data)
        {
            if (data != null && data.size() > 0)
            {
            	if(data.size()>=50){
            		extend = true;
            		// The wrapper is created once and reused. restartAppending lets it load again
            		// after an earlier query's paging stopped on an empty page.
            		if(friendSearchEndlessAdapter==null)
            			friendSearchEndlessAdapter = new FriendSearchEndlessAdapter(listViewAdapter);
            		else
            			friendSearchEndlessAdapter.restartAppending();

					 // setAdapter is posted to the main looper, so the list is changed on the UI
					 // thread whichever thread delivers this callback.
					 new Handler(Looper.getMainLooper()).post(new Runnable() {
	                      @Override
	                      public void run() 
	                      {
	                    	  listView.setAdapter(friendSearchEndlessAdapter);
	                       } 
	                  	});
            	}
            	else{
            		extend = false;
            		
					 new Handler(Looper.getMainLooper()).post(new Runnable() {
	                      @Override
	                      public void run() 
	                      {
	                    	  listView.setAdapter(listViewAdapter);
	                       } 
	                  	});
            	}
            	listViewAdapter.append(data);
            }
            progressController.endProgress("searchFriendsKeyOnActivityCreated");
            progressController.endProgress("searchFriendsKeySubmitQuery");
        }

        @Override
        public void onDataError(final int errorCode)
        {
            // getContext and getString need the fragment attached. The no-results row is added
            // only when the list shows nothing, so rows that are already listed stay.
            if(isAdded())
            {
                if(listViewAdapter.getCount() == 0){
                    listViewAdapter.addItem(new MmfItemText(getContext(), getString(R.string.noResults)));
                    listViewAdapter.notifyDataSetChanged();
                }
               
            }
            progressController.endProgress("searchFriendsKeyOnActivityCreated");
            progressController.endProgress("searchFriendsKeySubmitQuery");
            MmfLogger.debug("Error fetching more search data " + errorCode);
        }
    }
    /**
     * Rows are MmfItemButtonFriendAdd items. The adapter itself handles a tap on a row by opening
     * that user's profile, while FriendRequestCallback handles the add button.
     */
    private class FriendSearchAdapter extends MmfListAdapter implements MmfItemButton.OnClickListener<FriendDataObject>
    {
        public FriendSearchAdapter(ListView listView)
        {
            super(listView.getContext(), listView, 5);
        }

        /**
         * Without paging the list is replaced; with paging the rows are added. At most 50 rows are
         * built: counter++ >= 50 lets entries 0 to 49 through and stops at the 51st. A null or
         * empty list adds the single no-results row and clears extend, so no loading footer
         * appears.
         */
        public void createList(List<FriendDataObject> newFriendList)
        {
        	if(!extend)
        		items.clear();

            List<MmfItemButtonFriendAdd> buttonList = new ArrayList<MmfItemButtonFriendAdd>();
            if (null != newFriendList && newFriendList.size() > 0)
            {
                int counter = 0;
                for (FriendDataObject fdo : newFriendList)
                {
                    if (counter++ >= 50)
                    {
                        break;
                    }
                    buttonList.add(new MmfItemButtonFriendAdd(context, fdo, this, new FriendRequestCallback()));
                }
                this.items.addAll(buttonList);

                this.notifyDataSetChanged();
            }
            else
            {
                MmfItemText addText = new MmfItemText(context, getString(R.string.noResults));
                this.items.add(addText);
                this.notifyDataSetChanged();
                extend = false;

            }
        }

        /**
         * A null list is ignored. Otherwise the row objects are built in the background, and the
         * list changes only when the task finishes.
         */
        public void append(List<FriendDataObject> newFriendList)
        {
            if (null != newFriendList)
            {
                AppendAsync task = new AppendAsync(newFriendList);
                task.execute();
            }

        }

        @Override
        public boolean onClick(View v, FriendDataObject data) {
            WebViewWindow.showFriend(getHostActivity(), data.getMmfUserId(), false);

            return false;
        }

        /**
         * Builds rows in doInBackground and touches items only in onPostExecute on the main
         * thread, under its own progress key.
         */
        private class AppendAsync extends AsyncTask<Void, Void, List<AbstractItemBase>>
        {
            private List<FriendDataObject> friendList;

            public AppendAsync(List<FriendDataObject> newFriendList)
            {
                this.friendList = newFriendList;

            }

            @Override
            protected void onPreExecute()
            {
                progressController.beginProgress("searchFriendsKeyAppendSync");
            }

            @Override
            protected List<AbstractItemBase> doInBackground(Void...params)
            {
                List<AbstractItemBase> answer = new ArrayList<AbstractItemBase>();

                if (null != this.friendList && this.friendList.size() > 0)
                {
                    int counter = 0;
                    for (FriendDataObject fdo : this.friendList)
                    {
                        if (counter++ >= 50)
                        {
                            break;
                        }
                        answer.add(new MmfItemButtonFriendAdd(
                                getContext(), fdo, FriendSearchAdapter.this, new FriendRequestCallback()));
                    }
                }

                return answer;
            }

            @Override
            protected void onPostExecute(List<AbstractItemBase> result)
            {
                // With extend false, the new rows replace the list, so a short first page shows
                // only its own matches. While paging, each page is added to the end.
                if(!extend)
                	items.clear();
                items.addAll(result);
                notifyDataSetChanged();
                progressController.endProgress("searchFriendsKeyAppendSync");
            }

        }
    }
    
    /**
     * The label holds the requested user's id, and the added count is fixed at "1" because each
     * call records a single request.
     */
    private HashMap<String, Object> buildTrackSocialFriendRequestDimensions(long friendId)
    {
        HashMap<String, Object> args = new HashMap<String, Object>();

        args.put("label", friendId);
        args.put("number-of-friends-added", "1");

        return args;
    }

}
