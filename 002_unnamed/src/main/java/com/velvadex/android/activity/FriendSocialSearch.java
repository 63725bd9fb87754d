/*
 * Lists the friend records that FriendManager returns for one social source (Facebook, Twitter or
 * contacts) and lets the user send friend requests one at a time or all at once. On resume it
 * first asks FriendManager for a cached list and shows it. It then asks SocialManager for the
 * network's friend list, joins their network ids into comma-separated batches of up to 200, and
 * looks each batch up through FriendManager. The list is rebuilt once every batch sent has
 * answered. totalRequests and totalResponses are shared by these asynchronous callbacks to tell
 * when a round is finished. The "next" menu item leads to an invite screen after the network's
 * login or publish-token step.
 */
package com.velvadex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velvadex.android.activity.components.MmfItemButton;
import com.velvadex.android.activity.components.MmfItemButtonFriendAdd;
import com.velvadex.android.activity.components.MmfListAdapter;
import com.velvadex.android.activity.components.SlideOutToast;
import com.velvadex.android.ads.AdsPlacement;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.friend.retrieval.FriendDataObject;
import com.velvadex.android.social.FriendManager;
import com.velvadex.android.social.SocialManager;
import com.velvadex.android.social.SocialNetwork;
import com.milenex.android2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FriendSocialSearch extends BaseFragment {

    /**
     * Id of the "next" menu item; menu.add and onOptionsItemSelectedSafe both use it, so the two
     * always match.
     */
    private static final int KEY_INVITE_NEXT = -100663280;

    /**
     * Most ids sent in one lookup; for example, 450 friends become batches of 200, 200 and 50.
     */
    private final int requestLimit = 200;

    @Inject FriendManager friendManager;
    @Inject SocialManager socialManager;


    private ListView listView;
    private TextView friendCountTextView;
    private Button addAllButton;
    private SlideOutToast syncNote;
    private FriendContactListAdapter listAdapter;
    private SocialNetwork socialNetwork;
    /**
     * Friend list last received from SocialManager; it is written to the cache when a lookup round
     * completes.
     */
    private List<FriendDataObject> fullSocialList;
    /**
     * Lookups actually sent in the current round; it is reduced for batches that had no ids, and
     * reset to 0 when the round completes.
     */
    private int totalRequests;
    /**
     * Batch answers counted so far; the round is done when this equals totalRequests, and then
     * both are reset to 0.
     */
    private int totalResponses;

    /**
     * Stays true until any activity result arrives. While true, Facebook logs in on resume and
     * Twitter asks for a publish token; once false, a missing token stops the live lookup.
     */
    private boolean firstRun = true;

    /**
     * Rows shown by the adapter: replaced by cached data, then cleared at the first answer of each
     * round and refilled from the lookups.
     */
    private List<FriendDataObject> friends = new ArrayList<FriendDataObject>();
    private SocialManager.SocialActivityRegistration socialActivityRegistration;

    public static Bundle createArgs(SocialNetwork socialNetwork) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreateSafe.
        args.putSerializable("networkType", socialNetwork);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        String screenName;

        // Uses the socialNetwork set in onCreateSafe; CONTACTS and NONE both fall to the default
        // name.
        switch (socialNetwork) {
            case FACEBOOK:
                screenName = "Friends_Add_Facebook";
                break;
            case TWITTER:
                screenName = "Friends_Add_Twitter";
                break;
            default:
                screenName = "Friends_Add_Contacts";
                break;
        }
        return screenName;
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // This is for the "next" menu button
        setHasOptionsMenu(true);

        // Reads the value stored by createArgs.
        socialNetwork = (SocialNetwork) getArguments().getSerializable("networkType");

        //if we didn't get a social network type, default it to none
        if(socialNetwork == null) {
            socialNetwork = SocialNetwork.NONE;
        }
    }

    @Override
    public View onCreateViewSafe(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friendcontactsearch, container, false);


        //list view
        listView = (ListView) view.findViewById(R.id.friendAddList);
        // The empty view is shown while the adapter holds no rows.
        listView.setEmptyView(view.findViewById(R.id.emptyView));
        friendCountTextView = (TextView) view.findViewById(R.id.friendAddTextDescription);
        syncNote = (SlideOutToast) view.findViewById(R.id.syncNote);

        addAllButton = (Button) view.findViewById(R.id.friendAddAll);
        addAllButton.setOnClickListener(new FriendAddAllListener());

        // Built after addAllButton is assigned, because loadCells shows or hides that button.
        listAdapter = new FriendContactListAdapter(listView);

        return view;
    }

    @Override
    public void onActivityCreatedSafe(Bundle savedInstanceState) {
        //Show the loading spinner
        getHostActivity().setSupportProgressBarIndeterminateVisibility(true);
        getHostActivity().setBannerAd(AdsPlacement.FRIENDS);

        //register with social manager
        socialActivityRegistration = socialManager.registerActivityForSocial(getHostActivity());

        switch (socialNetwork)
        {
            case FACEBOOK:
                getHostActivity().setContentTitle(getString(com.velvadex.android.R.string.findFBFriends));
                break;
            case TWITTER:
                getHostActivity().setContentTitle(getString(com.velvadex.android.R.string.findTFriends));
                break;
            case CONTACTS:
                getHostActivity().setContentTitle(getString(com.velvadex.android.R.string.findCFriends));
                break;
            default:
                getHostActivity().setContentTitle(com.velvadex.android.R.string.friendsSearch);
                break;
        }
    }

    @Override
    public void onResumeSafe() {
        // The login result is only logged; the cached and live fetch below runs either way.
        if(socialNetwork == SocialNetwork.FACEBOOK && firstRun)
        {
            socialManager.login(socialNetwork, socialActivityRegistration, new SocialManager.SocialLoginHandler() {
                @Override
                public void onSuccess(SocialManager.SocialLoginInfo loginInfo) {
                    MmfLogger.debug("FriendSocialSearch: Facebook logged in successfully;");
                }

                @Override
                public void onFailed() {
                    MmfLogger.debug("FriendSocialSearch: Facebook log in failed;");
                }
            });
        }

        // Its handler shows the cached rows and then starts the live fetch from the network.
        friendManager.getCachedSocialFriends(socialNetwork, new FriendsCachedRequestHandler(), true);
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        //create invite next button
        menu.add(Menu.NONE, KEY_INVITE_NEXT, Menu.NONE, com.velvadex.android.R.string.next);
        // getItem(0) is the item just added only while it is the first item in this menu.
        MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item)
    {
        switch (item.getItemId())
        {

            case KEY_INVITE_NEXT: {
                showNextFriendInvite();
                return true;
            }

            default: {
                return super.onOptionsItemSelectedSafe(item);
            }
        }
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data)
    {
        // Any result, whatever its codes, ends the first run, for example returning from a login
        // screen.
        firstRun = false;
    }

    /**
     * Twitter needs a publish token before FriendTwitterInvite opens, and Facebook needs a login
     * before FriendInvite opens. Any other source opens FriendInvite at once. isAdded guards each
     * show, because the callbacks may arrive after the fragment has detached.
     */
    private void showNextFriendInvite()
    {
        if(socialNetwork == SocialNetwork.TWITTER) {
            if(socialManager.hasPublishToken(socialNetwork)) {
                if(isAdded()) {
                    getHostActivity().show(FriendTwitterInvite.class, FriendTwitterInvite.createArgs());
                } else {
                    MmfLogger.warn("Trying to show FriendInvite (TWITTER/FACEBOOK) from detached fragment (FriendSocialSearch).");
                }
            }
            else {
                socialManager.ensurePublishToken(socialNetwork, socialActivityRegistration,
                        new SocialManager.SocialEnsurePublishHandler() {
                    @Override public void onSuccess() {
                        if(isAdded()) {
                            getHostActivity().show(FriendTwitterInvite.class, FriendTwitterInvite.createArgs());
                        } else {
                            MmfLogger.warn("Trying to update social media (TWITTER) data to detached fragment (FriendSocialSearch).");
                        }
                    }

                    @Override public void onFailed() {
                        MmfLogger.debug("FriendSocialSearch: twitter log in failed;");
                    }

                    @Override
                    public void onRetry() {
                        MmfLogger.debug("FriendSocialSearch: twitter log in failed;");
                    }
                });
            }
        }
        else if(socialNetwork == SocialNetwork.FACEBOOK) {
            socialManager.login(socialNetwork, socialActivityRegistration, new SocialManager.SocialLoginHandler() {
                @Override
                public void onSuccess(SocialManager.SocialLoginInfo loginInfo) {
                    if(isAdded()) {
                        getHostActivity().show(FriendInvite.class, FriendInvite.createArgs(socialNetwork));
                    } else {
                        MmfLogger.warn("Trying to update social media (FACEBOOK) data to detached fragment (FriendSocialSearch).");
                    }
                }

                @Override
                public void onFailed() {
                    MmfLogger.debug("FriendSocialSearch: Facebook log in failed;");
                }
            });
        }
        else {
            if(isAdded()) {
                getHostActivity().show(FriendInvite.class, FriendInvite.createArgs(socialNetwork));
            } else {
                MmfLogger.warn("Trying to show FriendInvite (CONTACTS) from detached fragment (FriendSocialSearch).");
            }
        }

    }

    private void showFriendSuccessNotification() {
        // Called once for each successful request, so "add all" can show this note many times.
        syncNote.setText(getString(com.velvadex.android.R.string.friendRequestSend));
        syncNote.show();
    }

    /**
     * Marks the row as pending and swaps its add button for a check mark right away, before the
     * server answers.
     */
    private class FriendAddListener implements MmfItemButton.OnClickListener<FriendDataObject> {
        @Override
        public boolean onClick(View view, final FriendDataObject friendDataObject) {
            View buttonParent = (View) view.getParent();
            MmfLogger.debug("Clicked : " + friendDataObject.toString());
            // The check mark sits beside the button, so it is found through the button's parent
            // view.
            ImageView checkedImageView = (ImageView) buttonParent.findViewById(R.id.ivMmfAddItemChecked);
            friendDataObject.setFriendState(FriendDataObject.FriendState.PENDINGACCEPT);
            view.setVisibility(View.GONE);
            checkedImageView.setVisibility(View.VISIBLE);
            friendManager.sendFriendRequest(friendDataObject, new FriendManager.FriendRequestCallback() {
                @Override
                public void onDataReceived(final Boolean data) {
                    analytics.trackSocialFriendRequest(buildTrackSocialFriendRequestDimensions(friendDataObject.getMmfUserId()), getClass().getName());
                    showFriendSuccessNotification();
                    MmfLogger.debug("Successfully sent friend request");
                }

                @Override
                public void onDataError(final int error) {
                    MmfLogger.debug("Failed to send friend request");
                }
            });
            return true;
        }
    }

    private class FriendAddAllListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // On an empty list nothing is sent and the button stays visible.
            if(friends != null && friends.size() > 0)
            {
                for ( final FriendDataObject friend : friends){
                    friend.setFriendState(FriendDataObject.FriendState.PENDINGACCEPT);
                    // Redraws the rows on each pass so their pending state shows while the
                    // requests go out.
                    listAdapter.notifyDataSetChanged();
                    friendManager.sendFriendRequest(friend, new FriendManager.FriendRequestCallback() {
                        @Override
                        public void onDataReceived(final Boolean data) {
                            analytics.trackSocialFriendRequest(buildTrackSocialFriendRequestDimensions(friend.getMmfUserId()), getClass().getName());
                            showFriendSuccessNotification();
                            MmfLogger.debug("Successfully sent friend request");
                        }

                        @Override
                        public void onDataError(final int error) {
                            MmfLogger.debug("Failed to send friend request");
                        }
                    });
                }
                // Hidden after the loop, so the same batch of requests cannot be sent twice from
                // this button.
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing once the fragment has detached. Otherwise it sorts the rows, fills the count
     * text and rebuilds the cells. The text gets four format values: zero rows give the empty-list
     * and invite strings plus two blanks; one row gives the singular words; more rows give the
     * lowercased plural and the product name.
     */
    private void updateList() {
        if(!isAdded()) {
            MmfLogger.warn("Trying to update data to detached fragment (FriendSocialSearch).");
            return;
        }

        // Sorts in place by FriendDataObject's natural order, so rows appear in that order.
        Collections.sort(friends);
        switch (friends.size()) {
            case 0 : friendCountTextView.setText(getString(com.velvadex.android.R.string.addFriendsDescription, getString(com.velvadex.android.R.string.emptyFriendsList), getString(com.velvadex.android.R.string.inviteFriends), "", ""));
                break;
            case 1 : friendCountTextView.setText(getString(com.velvadex.android.R.string.addFriendsDescription, String.valueOf(friends.size()), getString(com.velvadex.android.R.string.addFriendsDescriptionFriend), getString(com.velvadex.android.R.string.addFriendsDescriptionUses), appConfig.getProductName()));
                break;
            default: friendCountTextView.setText(getString(com.velvadex.android.R.string.addFriendsDescription, String.valueOf(friends.size()), getString(com.velvadex.android.R.string.friends).toLowerCase(), getString(com.velvadex.android.R.string.addFriendsDescriptionUse), appConfig.getProductName()));
                break;
        }

        listAdapter.loadCells();
    }

    private class FriendContactListAdapter extends MmfListAdapter implements MmfItemButton.OnClickListener<FriendDataObject> {

		public FriendContactListAdapter(ListView listView) {
			// The list's own context and view are handed to MmfListAdapter.
			super(listView.getContext(), listView, 5);
		}

        public void loadCells() {

            // The rows are rebuilt from scratch, so repeated calls never duplicate them.
            items.clear();
            if(friends != null && friends.size() > 0)
            {
                for(final FriendDataObject fDo : friends){
                    MmfItemButtonFriendAdd item = new MmfItemButtonFriendAdd(context, fDo, this, new FriendAddListener());
                    items.add(item);
                }
                addAllButton.setVisibility(View.VISIBLE);
            }
            else {
                addAllButton.setVisibility(View.GONE);
            }
            notifyDataSetChanged();
            if(isAdded()) {
                getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
            }
        }

		@Override
		public boolean onClick(View view, FriendDataObject viewModel) {
            // Tapping the row itself, not its add button, opens that user's profile page.
            WebViewWindow.showFriend(getHostActivity(), viewModel.getMmfUserId(), false);
			return false;
		}

	}

    /**
     * Whether the cache answers or fails, it goes on to the live fetch. Null cached data leaves
     * the current rows in place.
     */
    private class FriendsCachedRequestHandler  implements FriendManager.FriendDataCallback {

        @Override
        public void onDataReceived(final List<FriendDataObject> data) {
            if(data != null) {
                friends = data;
                updateList();
            }
            getFriends();
        }

        @Override
        public void onDataError(final int error){
            MmfLogger.debug("FriendSocialSearch failed with error" + error);
            getFriends();
            if(isAdded()) {
                getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
            }
        }

        private void getFriends() {
            // On a first Twitter run with no token it asks for one and still goes on to the fetch.
            // After the first run a missing token hides the spinner and stops here. Any other case
            // fetches directly.
            if(socialNetwork == SocialNetwork.TWITTER && firstRun && !socialManager.hasPublishToken(socialNetwork)) {
                socialManager.ensurePublishToken(socialNetwork, FriendSocialSearch.this);
            } else if(!firstRun && !socialManager.hasPublishToken(socialNetwork)) {
                if(isAdded()) {
                    getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
                }
                return;
            }

            socialManager.getFriends(socialNetwork, socialActivityRegistration, new SocialManager.SocialFriendsResponseHandler(){
                @Override
                public void onSuccess(List<FriendDataObject> friendList) {
                    // Kept for updateCache once every batch has answered.
                    fullSocialList = friendList;

                    if(friendList != null && friendList.size() > 0)
                    {
                        int offset = 0;
                        // look the friends up in batches of at most requestLimit ids
                        int batchCount = ((friendList.size() + (requestLimit - 1)) / requestLimit);
                        totalRequests = batchCount;

                        for(int i = 0; i < batchCount; i++) {
                            int max;
                            // The last batch is cut short. For 450 friends the third batch has
                            // offset 400, and 450 is not above 600, so max is 450.
                            if(friendList.size() > offset + requestLimit) {
                                max = offset + requestLimit;
                            }
                            else {
                                max = friendList.size();
                            }

                            String idList = null;
                            List<FriendDataObject> tmpFriends = friendList.subList(offset, max);

                            for (FriendDataObject tmpFriend : tmpFriends) {
                                String id;

                                switch (socialNetwork) {
                                    case FACEBOOK:
                                        id = tmpFriend.getFacebookUserId();
                                        break;
                                    case TWITTER:
                                        id = tmpFriend.getTwitterUserId();
                                        break;
                                    case CONTACTS:
                                        id = tmpFriend.getEmail();
                                        break;
                                    default:
                                        id = "";
                                        break;
                                }

                                // Empty ids are skipped only while idList is still empty. For ids
                                // "", "a", "" the steps give "", then "a", then "a,". An unknown
                                // network yields only empty ids, so that batch is dropped below.
                                if (idList == null || idList.length() == 0) {
                                    idList = id;
                                } else {
                                    idList += ("," + id);
                                }
                            }
                            // A batch whose ids are all empty sends no lookup, so it is taken off
                            // totalRequests and the round can still complete.
                            if(idList != null && idList.length() > 0) {
                                friendManager.getSocialFriends(socialNetwork, idList, new FriendsRequestHandler());
                            } else {
                                totalRequests--;
                            }
                            offset += requestLimit;
                        }
                        // Zero only when every batch was dropped. The rows are then cleared and
                        // the cache updated with no lookup sent.
                        if(totalRequests == 0) {
                            friends.clear();
                            friendManager.updateCache(socialNetwork, fullSocialList);
                            updateList();
                            totalResponses = 0;
                        }
                    } else {
                        if(isAdded()) {
                            getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
                        }
                        // An empty network list still reloads the cells, showing any cached rows
                        // that are still held.
                        listAdapter.loadCells();
                    }
                }
                @Override
                public void onFailure() {
                    if(isAdded()) {
                        getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
                    }
                    MmfLogger.debug("Lookup failed");
                }


            });
        }
    }

    /**
     * One instance is used per batch. The first answer of a round clears the rows, so cached rows
     * are replaced and not merged. When the answer count reaches totalRequests, the cache and list
     * are refreshed and both counters reset.
     */
    private class FriendsRequestHandler  implements FriendManager.FriendDataCallback {

        @Override
        public void onDataReceived(final List<FriendDataObject> data) {
            if(totalResponses == 0) {
                friends.clear();
            }

            // An empty answer is counted because containsAll on an empty list is true. A non-empty
            // answer whose rows are all already present is neither added nor counted.
            if(!friends.containsAll(data) || data.size() == 0) {
                totalResponses++;
                friends.addAll(data);
            }

            if(totalResponses == totalRequests) {
                friendManager.updateCache(socialNetwork, fullSocialList);
                updateList();
                totalRequests = 0;
                totalResponses = 0;
            }
        }

        @Override
        public void onDataError(final int error){
            MmfLogger.debug("FriendSocialSearch failed with error" + error);
            // A failed batch still counts as answered so the round can complete.
            if(totalResponses == 0) {
                friends.clear();
            }
            totalResponses++;
            if(totalResponses == totalRequests) {
                friendManager.updateCache(socialNetwork, fullSocialList);
                updateList();
                totalRequests = 0;
                totalResponses = 0;
            }
            // The spinner is hidden on any failed batch, even while other batches are still
            // pending.
            if(isAdded()) {
                getHostActivity().setSupportProgressBarIndeterminateVisibility(false);
            }
        }

    }

    private HashMap<String, Object> buildTrackSocialFriendRequestDimensions(long mmfId){
        HashMap<String, Object> currentDimensions = new HashMap<>();
        currentDimensions.put("label", mmfId);
        // Each request adds one friend, so the count is always "1".
        currentDimensions.put("number-of-friends-added", "1");
        return currentDimensions;
    }
}
