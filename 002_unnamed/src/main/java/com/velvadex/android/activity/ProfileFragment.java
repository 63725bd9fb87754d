/*
 * Shows a user's profile screen, choosing between a legacy header layout and a unified
 * UacfProfileHeaderView when the viewer is looking at their own profile. Each resume fetches the
 * user from the network. The user callback then fills the header and starts the weekly stats
 * fetch, the profile photo fetch and, for the unified header, the active friend list. These
 * callbacks write shared fields (user, userStatsByWeek, userProfilePhoto and the three header
 * stats) that later steps read. Each fetch brackets a progress key with beginProgress and
 * endProgress. The own-profile view also offers an edit menu item and a photo replacement flow
 * that uploads in the background and refreshes the header.
 */
package com.velvadex.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvadex.android.R;
import com.velvadex.android.activity.format.CaloriesFormat;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.activity.format.DurationFormat;
import com.velvadex.android.activity.format.WorkoutFormat;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.ImageCache;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.event.type.UserProfilePhotoUpdatedEvent;
import com.velvadex.android.media.MediaUploadManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.velvadex.android.user.UserProfilePhotoHack;
import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.cache.CachePolicy;
import com.ua.zenvenix.friendship.Friendship;
import com.ua.zenvenix.friendship.FriendshipListRef;
import com.ua.zenvenix.friendship.FriendshipManager;
import com.ua.zenvenix.friendship.FriendshipStatus;
import com.ua.zenvenix.location.Location;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.profilephoto.UserProfilePhoto;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoManager;
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef;
import com.ua.zenvenix.user.stats.Stats;
import com.ua.zenvenix.user.stats.UserStats;
import com.ua.zenvenix.user.stats.UserStatsManager;
import com.ua.zenvenix.user.stats.UserStatsRef;

import io.uacf.core.api.UacfApiException;
import io.uacf.identity.sdk.UacfUserIdentitySdk;
import io.uacf.identity.sdk.model.UacfUser;
import io.uacf.thumbprint.ui.sdk.UacfThumbprintUiSdkManager;
import io.uacf.thumbprint.ui.sdk.config.screen.UacfDisplayProfilePhotoFlowConfig;
import io.uacf.thumbprint.ui.sdk.profile.UacfProfileHeaderStat;
import io.uacf.thumbprint.ui.sdk.profile.UacfProfileHeaderStatsContainer;
import io.uacf.thumbprint.ui.sdk.profile.UacfProfileHeaderUserProperty;
import io.uacf.thumbprint.ui.sdk.profile.UacfProfileHeaderView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment
{
    /**
     * Argument key that createArgs writes and onCreateSafe reads back, so the fragment must be
     * created with these arguments.
     */
    public static final String USER_REF = "userRef";
    /**
     * Progress keys: each beginProgress call with one of these is matched by an endProgress in the
     * corresponding callback, on success and on error alike.
     */
    private static final String MPC_USER = "user";
    private static final String MPC_STATS = "userStats";
    private static final String MPC_FRIENDSHIP_LIST = "friendshipList";
    private static final String MPC_PROFILE_PHOTO = "profilePhoto";
    /**
     * Request code passed when showing the edit screen and checked in onActivityResultSafe to
     * recognise its result.
     */
    private static final int PROFILE_EDIT = 12345;
	/**
	 * Compared against the lowercased country name, so input in any case matches; both US
	 * constants lead getRegionText to return the region.
	 */
	private static String COUNTRY_US = "united states";
    private static String COUNTRY_US_ABBVR = "us";

	@Inject CaloriesFormat caloriesFormat;
	@Inject DistanceFormat distanceFormat;
	@Inject
	WorkoutFormat workoutFormat;
	@Inject	DurationFormat durationFormat;
    @Inject FriendshipManager friendshipManager;
	@ForApplication @Inject
	UserStatsManager userStatsManager;
	@Inject ImageCache imageCache;
	@Inject MediaUploadManager mediaUploadManager;
    @Inject RolloutManager rolloutManager;
    @Inject UacfUserIdentitySdk userIdentitySdk;
    @Inject UserProfilePhotoHack userProfilePhotoHack;
    @Inject UserProfilePhotoManager userProfilePhotoManager;
    @Inject PremiumManager premiumManager;

	private TextView totalDistance;
	private TextView totalTime;
	private TextView totalWorkouts;
	private TextView memberSince;
	private TextView hometown;
	private TextView totalCalories;
	private TextView avgDistance;
	private TextView avgTime;
	private TextView avgWorkouts;
	private TextView avgCalories;
	private TextView name;
	private ImageView profilePic;

	private RelativeLayout profileHeaderLayout;
    private TextView profileCaloriesLabel;
    private TextView profileAllCaloriesLabel;

    private UacfProfileHeaderView profileHeaderView;
    /**
     * The three header stats are held in fields because every header update rebuilds the container
     * from all three, so a value set by one callback survives updates made by another.
     */
    private UacfProfileHeaderStat distanceStat;
    private UacfProfileHeaderStat caloriesStat;
    private UacfProfileHeaderStat friendsStat;
    /**
     * Set only by the friendship callback; until then it stays null when passed to the profile
     * photo flow.
     */
    private String launchingScreenName;

	/**
	 * At most one upload is kept; it is cancelled on stop or before a new upload starts.
	 */
	private UploadProfilePicTask uploadProfilePicTask;
	private EntityRef<User> userRef = null;
	@ForApplication @Inject
	UserManager userManager;

	private User user;
	private UserStats userStatsByWeek;
    private UserProfilePhoto userProfilePhoto;

	/**
	 * Stores the ref as a Parcelable under USER_REF for onCreateSafe to read.
	 */
	public static Bundle createArgs(EntityRef userRef)
	{
		Bundle args = new Bundle();
		args.putParcelable(USER_REF, userRef);
		return args;
	}

	@Override
	protected void inject()
	{
		getFragmentComponent().inject(this);
	}

	@Override
	public String getAnalyticsKey()
	{
		return "user_profile";
	}

	@Override
	public void onCreateSafe(Bundle savedInstanceState)
	{
		setHasOptionsMenu(true);
		// Every later step that compares or fetches by userRef depends on this value, including
		// shouldShowUniProHeader in onCreateViewSafe.
		userRef = getArguments().getParcelable(USER_REF);
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.profile, container, false);

		profileHeaderLayout = view.findViewById(R.id.profile_header_layout);
		profilePic = view.findViewById(R.id.profile_image);
		name = view.findViewById(R.id.profile_name);
		totalDistance = view.findViewById(R.id.profileAllDistance);
		totalTime = view.findViewById(R.id.profileAllTime);
		totalWorkouts = view.findViewById(R.id.profileAllWorkouts);
		memberSince = view.findViewById(R.id.member_since);
		hometown = view.findViewById(R.id.user_location);
		totalCalories = view.findViewById(R.id.profileAllCalories);
		avgDistance = view.findViewById(R.id.profileDistance);
		avgTime = view.findViewById(R.id.profileTime);
		avgWorkouts = view.findViewById(R.id.profileWorkouts);
		avgCalories = view.findViewById(R.id.profileCalories);

        profileAllCaloriesLabel = view.findViewById(R.id.profileAllCaloriesLabel);
        profileCaloriesLabel = view.findViewById(R.id.profileCaloriesLabel);

		profileHeaderView = view.findViewById(R.id.profile_header_view);
		// Exactly one header is visible: the unified one for the current user under the rollout
		// flag, otherwise the legacy layout.
		if (shouldShowUniProHeader()) {
            profileHeaderLayout.setVisibility(View.GONE);
            setUpProfileHeader();
		} else {
            profileHeaderView.setVisibility(View.GONE);
        }

		return view;
	}

	@Override
	public void onActivityCreatedSafe(Bundle savedInstanceState)
	{
		getHostActivity().setContentTitle(R.string.profile);
	}

	@Override
	public void onResumeSafe()
	{
		// Ended in MyUserCallBack.onFetched. That callback begins the stats and friendship keys
		// first, so progress stays active between the steps.
		progressController.beginProgress(MPC_USER);
		// NETWORK_ONLY makes every resume fetch fresh user data instead of using the cache.
		userManager.fetchUser(userRef, CachePolicy.NETWORK_ONLY, new MyUserCallBack());
		// Refreshes the identity SDK's current user in the background; the task's result is always
		// null and is not used.
		new UpdateUacfUserTask().execute();
		getHostActivity().setAds(getAnalyticsKey(), null, null);
	}

	@Override
	public void onStopSafe()
	{
		// Dropping the reference lets a later photo selection start with no task to cancel.
		if (uploadProfilePicTask != null)
		{
			uploadProfilePicTask.cancel();
			uploadProfilePicTask = null;
		}
	}

	private void populateUser()
	{
		// Callbacks can arrive after the fragment is detached, and getString needs an attached
		// fragment, so nothing is written unless both checks pass.
		if (isAdded() && user != null)
		{
			name.setText(user.getDisplayName());
			profileHeaderView.setUserName(user.getDisplayName());
			if (user.getDateJoined() != null) {
				DateTime date = new DateTime(user.getDateJoined());
				memberSince.setText(getString(R.string.profileMemberSince, date.getYear()));
				profileHeaderView.setSecondProfileHeaderSubProperty(new UacfProfileHeaderUserProperty(R.drawable.ic_event_24px, getString(R.string.profileMemberSince, date.getYear())));
			} else {
				MmfLogger.warn("User's activation date is NULL.");
			}
			if (user.getLocation() != null) {
				hometown.setText(user.getLocation().getLocality());
				// The header line joins locality and getRegionText. For example, locality "Austin"
				// with country "US" shows "Austin, " followed by the region; with country "France"
				// it shows "Austin, France".
				profileHeaderView.setFirstProfileHeaderSubProperty(new UacfProfileHeaderUserProperty(R.drawable.ic_location, String.format("%s, %s", user.getLocation().getLocality(), getRegionText(user.getLocation()))));
			} else {
				MmfLogger.warn("User's hometown is NULL.");
			}

			// Converts 60 dp to pixels for the requested minimum image size.
			int minProfilePicDimen = Utils.calculateDpiPixels(appContext, 60);
			userProfilePhotoHack.setImageViewFromCache(minProfilePicDimen, user, profilePic, new RequestListener<Drawable>() {
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					// Returning false leaves Glide's default handling in place, so the failure
					// still reaches the target view.
					return false;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					try
					{
						// GIFs supply their first frame. Any other drawable is treated as a
						// BitmapDrawable, and a mismatch is caught and logged instead of crashing.
						if (resource instanceof GifDrawable) {
							profileHeaderView.setProfilePicFromBitmap(((GifDrawable) resource).getFirstFrame());
						} else {
							profileHeaderView.setProfilePicFromBitmap(((BitmapDrawable) resource).getBitmap());
						}
					}
					catch (ClassCastException e)
					{
						MmfLogger.debug(ProfileFragment.class, "Failed to get displayable bitmap from drawable resource");
					}
					// False lets Glide still set the drawable into profilePic after the header
					// copy is made.
					return false;
				}
			});
			profileHeaderView.setUserName(user.getDisplayName());

            // Ended in MyUserProfilePhotoCallback, which also stores the photo that the header's
            // click listener needs.
            progressController.beginProgress(MPC_PROFILE_PHOTO);
            userProfilePhotoManager.fetchCurrentProfilePhoto(UserProfilePhotoRef.getBuilder().setId(user.getId()).build(), new MyUserProfilePhotoCallback());

		}
	}


	private class MyUserCallBack implements FetchCallback<User>
	{
		@Override
		public void onFetched(User user, UaException e)
		{
			if (e == null) {
				ProfileFragment.this.user = user;
				populateUser();

				// The stats start date is derived from the join date, so without one neither stats
				// nor friends are requested, and MPC_STATS and MPC_FRIENDSHIP_LIST are never
				// begun.
				if (ProfileFragment.this.user.getDateJoined() != null) {
					progressController.beginProgress(MPC_STATS);
					DateTime date = new DateTime(user.getDateJoined());
					// Requests one summary per week from the join date onward; populateUserStats
					// divides totals by the number of these summaries.
					UserStatsRef userStatsRef = UserStatsRef.getBuilder()
							.setUser(user.getRef())
							.setAggregatePeriodUserStats(UserStatsRef.AggregatePeriodUserStats.WEEK)
							.setIncludeSummaries(true)
							.setStartDate(new LocalDate(date.getYear(), date.getMonth(), date.getDay()))
							.build();

					userStatsManager.fetchUserStats(userStatsRef, new MyUserStatsCallback());

					// The friend count is shown only in the unified header, so the list is fetched
					// only when that header is in use.
					if (shouldShowUniProHeader()) {
						progressController.beginProgress(MPC_FRIENDSHIP_LIST);
						FriendshipListRef ref = FriendshipListRef.getBuilder()
								.setToUser(ProfileFragment.this.user.getRef())
								.setFriendshipStatus(FriendshipStatus.ACTIVE)
								.build();

						friendshipManager.fetchFriendList(ref, new MyFriendshipListCallback());
					}
				}
			} else {
				MmfLogger.error("Failed to load user", e);
			}
			progressController.endProgress(MPC_USER);
		}
	}

	private class MyUserStatsCallback implements FetchCallback<UserStats>
	{
		@Override
		public void onFetched(UserStats stats, UaException e)
		{
			if (e == null) {
				// Stored before populateUserStats, which reads the field instead of taking a
				// parameter.
				userStatsByWeek = stats;
				populateUserStats();
			} else {
				MmfLogger.error("Failed to load user stats", e);
			}
			progressController.endProgress(MPC_STATS);
		}
	}

	private class MyFriendshipListCallback implements FetchCallback<EntityList<Friendship>> {

		@Override
		public void onFetched(EntityList<Friendship> entityList, UaException e) {
			if (e == null) {
				// The friend count is the number of active friendships returned for this user.
				friendsStat = new UacfProfileHeaderStat(String.valueOf(entityList.getSize()), R.drawable.icon_friends);
				// Distance and calories may still be the "--" placeholders if the stats callback
				// has not run yet.
				profileHeaderView.setProfileHeaderStats(new UacfProfileHeaderStatsContainer(distanceStat, caloriesStat, friendsStat));
				if (userRef.getId().equals(userManager.getCurrentUser().getId())) {
					launchingScreenName = "first_person_profile";
				} else {
					boolean areFriends = false;
					// Looks for a friendship in either direction between the viewed user and the
					// current user; any single match marks them as friends.
					for (Friendship friendship : entityList.getAll()) {
						if ((userRef.getId().equals(friendship.getFromUserEntityRef().getId()) && userManager.getCurrentUser().getId().equals(friendship.getToUserEntityRef().getId())) ||
								(userRef.getId().equals(friendship.getToUserEntityRef().getId()) && userManager.getCurrentUser().getId().equals(friendship.getFromUserEntityRef().getId()))) {
							areFriends = true;
						}
					}

					launchingScreenName = areFriends ? "friend_profile" : "third_person_profile";
				}

				// Records the chosen profile type with the screen-view analytics.
				addScreenViewedAnalyticsProperty("profile_type", launchingScreenName);

			} else {
				MmfLogger.error("Failed to load friendship list", e);
			}
			progressController.endProgress(MPC_FRIENDSHIP_LIST);
		}
	}


    private class MyUserProfilePhotoCallback implements FetchCallback<UserProfilePhoto>
    {
        @Override
        public void onFetched(UserProfilePhoto userProfilePhoto, UaException e)
        {
            if (e == null) {
                // Kept for the header click listener and for UploadProfilePicTask, which reads its
                // medium image URL.
                ProfileFragment.this.userProfilePhoto = userProfilePhoto;
            } else {
                MmfLogger.error(ProfileFragment.class, "Failed to fetch user profile photo", e);
            }
            progressController.endProgress(MPC_PROFILE_PHOTO);
        }
    }

	private void populateUserStats()
	{
		if (!isAdded()) { return; }
		// An absent or empty summary list skips the legacy text views and gives the header zero
		// values.
		if (userStatsByWeek.hasSummaryStats() && userStatsByWeek.getSummaryStats().size() > 0)
		{
			double totalDistanceValue = 0;
			double totalDurationValue = 0;
			double totalCaloriesValue = 0;
			int totalWorkoutsValue = 0;

			List<Stats> userStatsList = userStatsByWeek.getSummaryStats();
			for (Stats userStats : userStatsList)
			{
				totalDistanceValue += userStats.getDistance();
				totalDurationValue += userStats.getDuration();
				totalWorkoutsValue += userStats.getActivityCount();
				totalCaloriesValue += userStats.getEnergy();
			}


			// The number of weekly summaries is the divisor for every average. For example, a
			// distance total of 30000 over 3 summaries averages 10000.
			int statsSize = userStatsList.size();

			// Non-positive totals are shown as zero, formatted with the second flag false instead
			// of true.
			if (totalDistanceValue <= 0) {
			    distanceStat = new UacfProfileHeaderStat(distanceFormat.formatLong(0, false, false), R.drawable.ic_distance_teal);
				totalDistance.setText(distanceFormat.formatLong(0, false, false));
				avgDistance.setText(distanceFormat.formatLong(0, false, false));
			} else {
			    distanceStat = new UacfProfileHeaderStat(distanceFormat.formatLong(totalDistanceValue/statsSize, true, false), R.drawable.ic_distance_teal);
				totalDistance.setText(distanceFormat.formatLong(totalDistanceValue, true, false));
				avgDistance.setText(distanceFormat.formatLong(totalDistanceValue/statsSize, true, false));
			}

			if (totalDurationValue <= 0) {
				totalTime.setText(durationFormat.formatText(0));
				avgTime.setText(durationFormat.formatText(0));
			} else {
				totalTime.setText(durationFormat.formatText((int) totalDurationValue));
				// The cast binds before the division, so this is integer division. For example,
				// 7200.9 over 4 weeks gives 7200 / 4 = 1800.
				avgTime.setText(durationFormat.formatText((int)totalDurationValue/statsSize));
			}

			totalWorkouts.setText(workoutFormat.formatLong((int)totalWorkoutsValue));
			// Integer division truncates, so 7 workouts over 3 weeks shows 2.
			avgWorkouts.setText(workoutFormat.formatLong((int)(totalWorkoutsValue)/statsSize));

			totalCalories.setText(caloriesFormat.formatFromJoules((long)totalCaloriesValue, false, false));
			// The average truncates after the long cast. For example, 10000.7 joules over 3 weeks
			// becomes 10000 / 3 = 3333.
			avgCalories.setText(caloriesFormat.formatFromJoules(((long)totalCaloriesValue)/statsSize, false, false));

            // The header shows the weekly calorie average, not the total, joined with the unit
            // label through the numberUnitLabel format.
            caloriesStat = new UacfProfileHeaderStat(String.format(getString(R.string.numberUnitLabel), caloriesFormat.formatFromJoules(((long)totalCaloriesValue)/statsSize, false, false), getString(R.string.cal)), R.drawable.ic_cal_gry);

		} else {
            // With no summaries, only the header stats are reset to zero; the legacy text views
            // keep their previous text.
            distanceStat = new UacfProfileHeaderStat(distanceFormat.formatLong(0, false, false), R.drawable.ic_distance_teal);
            caloriesStat = new UacfProfileHeaderStat(String.format(getString(R.string.numberUnitLabel), caloriesFormat.formatFromJoules(0, false, false), getString(R.string.cal)), R.drawable.ic_cal_gry);
        }
		// Uses whatever friendsStat currently holds, so a friend count set earlier is kept.
		profileHeaderView.setProfileHeaderStats(new UacfProfileHeaderStatsContainer(distanceStat, caloriesStat, friendsStat));
	}

	@Override
	public boolean onOptionsItemSelectedSafe(MenuItem item) {
		// 64007 is the id given to the edit item in onCreateOptionsMenuSafe.
		if (item.getItemId() == 64007) {
			// Opens the edit screen for a result, so its outcome returns to onActivityResultSafe
			// under PROFILE_EDIT.
			getHostActivity().show(ProfileEditFragment.class, ProfileEditFragment.createArgs(user, userRef), this, PROFILE_EDIT);
			return true;
		}
		return super.onOptionsItemSelectedSafe(item);
	}

	@Override
	public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
		// The edit action is added only when viewing one's own profile.
		if (userRef.getId().equals(userManager.getCurrentUserRef().getId())) {
			MenuItem actionCompatItem = menu.add(0, 64007, 0, R.string.edit);
			MenuItemIconCompat.setIcon(getContext(), actionCompatItem, R.drawable.ic_action_edit_black);
			// Targets the item at index 0, which is the edit item when it is the first one in the
			// menu.
			MenuItemCompat.setShowAsAction(menu.getItem(0), MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
	}

	@Override
	public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored for every request code.
		if (Activity.RESULT_OK != resultCode) {
			return;
		}

        // Only an edit result that carries an "image" extra updates the picture.
        if (requestCode == PROFILE_EDIT && data != null && data.getExtras() != null && data.getExtras().containsKey("image"))
        {
            updateProfilePicture(data.getStringExtra("image"));
        }

	}

	private void updateProfilePicture(@NonNull String imageUrl){
		// Loads the bitmap off the main thread; on an execution or interruption failure it logs
		// and yields null.
		new ExecutorTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap onExecute(Void... params)
			{
				Bitmap bitmap = null;
				try
				{
					bitmap = imageCache.loadImage(imageUrl);
				}
				catch (ExecutionException e)
				{
					MmfLogger.error(ProfileFragment.class, "Image loading aborted.", e);
				}
				catch (InterruptedException e)
				{
					MmfLogger.error(ProfileFragment.class, "Image loading interrupted.", e);
				}
				return bitmap;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap)
			{
				// A null bitmap or a detached fragment leaves both images unchanged.
				if (bitmap != null && isAdded()) {
					profilePic.setImageBitmap(bitmap);
					profileHeaderView.setProfilePicFromBitmap(bitmap);
				}
			}
		}.execute();
	}

	private class UploadProfilePicTask extends ExecutorTask<File, Void, Bitmap>
	{
		@Override
		protected Bitmap onExecute(File... params)
		{
			try
			{
				// Uploads the first file for the current user's id, then loads the medium image
				// URL of the photo stored before the upload. This needs both user and
				// userProfilePhoto to be set.
				mediaUploadManager.uploadProfileImage(Uri.fromFile(params[0]), UserProfilePhotoRef.getBuilder().setId(user.getId()).build());
				return imageCache.loadImage(userProfilePhoto.getMediumImageURL());
			}
			catch (UaException | IOException e)
			{
				MmfLogger.error("unable to upload new profile picture for user!", e);
			}
			catch (ExecutionException | InterruptedException e)
			{
				MmfLogger.error(ProfileEditFragment.class, "Unable to load bitmap from url!", e);
			}

			// Any upload or load failure ends with a null bitmap.
			return null;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap)
		{
            // Runs even when the bitmap is null. It clears the photo timestamp and image caches
            // before repopulating, so populateUser fetches the photo again and reloads the header
            // image.
            userProfilePhotoHack.bustProfilePhotoTimestampCache();
			imageCache.clear(getActivity());
			// Other listeners receive the new bitmap, which may be null, through the event bus.
			eventBus.postAsync(new UserProfilePhotoUpdatedEvent(bitmap));
			populateUser();
		}
	}

	private class UpdateUacfUserTask extends ExecutorTask<Void, Void, UacfUser> {
		@Override
		protected UacfUser onExecute(Void... params) {
			try {
				userIdentitySdk.refreshCurrentUser();
			} catch (UacfApiException e) {
				MmfLogger.error(ProfileFragment.class, "Unable to Refresh UacfUser", e);
			}
			return null;
		}
	}

    private void setUpProfileHeader() {
        // The "--" placeholders stand until the stats and friendship callbacks replace them.
        distanceStat = new UacfProfileHeaderStat("--", R.drawable.ic_distance_teal);
        caloriesStat = new UacfProfileHeaderStat("--", R.drawable.ic_cal_gry);
        friendsStat = new UacfProfileHeaderStat("--", R.drawable.icon_friends);
        profileHeaderView.setProfileHeaderStats(new UacfProfileHeaderStatsContainer(distanceStat, caloriesStat, friendsStat));
        profileHeaderView.setProfilePicFromResource(R.drawable.avatar_run_male_80);
        // The badge is added only when the premium feature is enabled.
        if (premiumManager.isPremiumFeatureEnabled()) {
            profileHeaderView.setProfilePicBadgeFromResource(R.drawable.mvp_flame_badge);
        }
        profileHeaderView.setUpgradeButtonVisibility(UacfProfileHeaderView.Visibility.HIDDEN);
        // Taps are ignored until the profile photo fetch has stored a photo.
        profileHeaderView.setProfilePicOnClickListener(view -> {
            if (userProfilePhoto == null) {
                return;
            }
            UacfDisplayProfilePhotoFlowConfig config = new UacfDisplayProfilePhotoFlowConfig(
                    UacfDisplayProfilePhotoFlowConfig.ProfileType.FIRST_PERSON,
                    UacfDisplayProfilePhotoFlowConfig.ProfileImageShape.CIRCLE,
                    UacfDisplayProfilePhotoFlowConfig.ProfilePhotoSource.createWithUrlSource(new UacfDisplayProfilePhotoFlowConfig.ProfilePhotoSource.UrlSource(userProfilePhoto.getLargeImageURL(), userProfilePhoto.getMediumImageURL())),
                    launchingScreenName);
            // The flow returns the chosen file. Any running upload is cancelled before the new one
            // starts, so only the latest selection is uploaded.
            UacfThumbprintUiSdkManager.getInstance().showDisplayProfilePhotoFlow(getActivity(), config, (file) -> {
                if (uploadProfilePicTask != null) {
                    uploadProfilePicTask.cancel();
                    uploadProfilePicTask = null;
                }

                uploadProfilePicTask = new UploadProfilePicTask();
                uploadProfilePicTask.execute(new File[] {file});    // execute on Executor
            });
        });
    }

	private boolean shouldShowUniProHeader() {
        // Both the rollout flag and viewing one's own profile are required; for other users, the
        // legacy header is shown.
        return rolloutManager.shouldShowUnifiedProfileFirstPersonWidget() && userManager.getCurrentUser().getId().equals(userRef.getId());
    }

    // Region Helpers
	private String getRegionText(Location location) {
        // For the US, given as a full name or abbreviation in any case, this returns the region.
        // Other countries return the country name, and a missing country falls back to the region.
        if (location.getCountry() != null) {
            if (location.getCountry().toLowerCase().equals(COUNTRY_US) || location.getCountry().toLowerCase().equals(COUNTRY_US_ABBVR)) {
                return location.getRegion();
            } else {
                return location.getCountry();
            }
        }

        return location.getRegion();
    }
}
