/*
 * Shows one course's details on three swipeable pages (summary, leaders, awards), held by a
 * ViewPager that is bound to the host activity's TabLayout. When the view is created, the fragment
 * reads the course, user reference and activity type from its arguments and builds the pager
 * adapter. It then starts three independent background requests: the leaderboard, the user's
 * history on the course, and the course's location and elevation points. Each request opens and
 * closes its own progress key, and on success it pushes its result into the adapter's summary
 * fragment, and for the leaderboard also into the leader list. The filter menu item is shown only
 * while the leader page is selected; a filter choice re-requests the leaderboard. onStopSafe
 * cancels any pending request.
 */
package com.velvadex.android.activity.course;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvadex.android.R;
import com.velvadex.android.activity.dialog.CourseLeaderDialog;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.ui.widget.MenuItemIconCompat;
import com.velvadex.android.ui.widget.TypefaceHelper;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.jalriro.api.courseLeaderboard.CourseLeaderboardManager;
import com.ua.jalriro.api.courseLeaderboard.CourseLeaderboardRequestResponseBody;
import com.ua.jalriro.api.courseLeaderboard.model.CourseLeaderboard;
import com.ua.jalriro.api.courseUserHistory.CourseUserHistoryManager;
import com.ua.jalriro.api.courseUserHistory.CourseUserHistoryRequestResponseBody;
import com.ua.jalriro.api.courseUserHistory.model.CourseUserHistory;
import com.ua.jalriro.api.locationAndElevation.CourseLocationAndElevationManager;
import com.ua.jalriro.api.locationAndElevation.CourseLocationAndElevationResponseBody;
import com.ua.jalriro.api.locationAndElevation.model.LocationPointTO;
import com.ua.jalriro.api.routeCourses.model.RouteCourseTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import retrofit2.Response;

public class CourseDetailsFragment extends BaseFragment
{
	/**
	 * Argument keys written by createArgs and read back in onCreateViewSafe; the course is stored
	 * as Serializable, the user reference and activity type as Parcelable.
	 */
	public final static String COURSE_KEY = "routeCourse";
	public final static String USER_REF_KEY = "user_ref";
	public final static String ACTIVITY_TYPE_KEY = "activity_type";

	/**
	 * Separate progress keys let each of the three requests begin and end its own progress entry
	 * without waiting on the others.
	 */
	private static final String PROGRESS_LOCATIONS = "locations";
	private static final String PROGRESS_USER_HISTORY = "history";
	private static final String PROGRESS_COURSE_LEADERS = "leaders";
	
    @Inject Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;
    @Inject PremiumManager premiumManager;
    
	/**
	 * Page count returned by the adapter; getItem maps any position past 1 to the awards page.
	 */
	private static final int ITEMS = 3;

	private ViewPager viewPager;
	private MyFragmentPagerAdapter tabsAdapter;
	
	private EntityRef userRef;
	private RouteCourseTO routeCourse;
	private CourseLeaderboard courseLeaders;
	private CourseUserHistory userHistory;
	private ActivityType activityType;
	
	private MyCourseLeaderFilterListener leaderFilterListener;
	
	/**
	 * Last filter picked in the dialog, handed back to it as the starting selection; both start
	 * unfiltered.
	 */
	private CourseLeaderDialog.GenderSelect currentGenderSelect = CourseLeaderDialog.GenderSelect.ALL;
	private CourseLeaderDialog.AgeGroupSelect currentAgeGroupSelect = CourseLeaderDialog.AgeGroupSelect.ALL_AGES;

	/**
	 * The most recent task of each kind; starting a new one cancels the previous one, and
	 * onStopSafe cancels all three.
	 */
	private MyCourseLeadersTask courseLeadersTask;
	private MyUserHistoryTask userHistoryTask;
	private MyLocationsTask locationsTask;

	/**
	 * Full-screen map container passed to the summary fragment in the adapter constructor, so it
	 * must be looked up before the adapter is built.
	 */
	private FrameLayout mapLayout;

	@ForApplication@Inject
    CourseLeaderboardManager courseLeaderboardManager;
    
	@ForApplication@Inject
    CourseUserHistoryManager courseUserHistoryManager;
	
	@ForApplication@Inject
    CourseLocationAndElevationManager locationAndElevationManager;

    /**
     * Set by TabPageChangeListener and read when the options menu is rebuilt.
     */
    private boolean showFilterMenuItem = false;

	/**
	 * Copied from routeCourse so the background tasks can pass the id to the managers.
	 */
	private int courseId;

	public static Bundle createArgs(EntityRef userRef, RouteCourseTO routeCourse, ActivityType activityType)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_KEY, routeCourse);
        bundle.putParcelable(USER_REF_KEY, userRef);
        bundle.putParcelable(ACTIVITY_TYPE_KEY, activityType);
        return bundle;
    }
    
    @Override
    protected void inject()
    {
        getFragmentComponent().inject(this);
    }
    
    /**
     * Prefers the id of the activity type's root and falls back to the type's own id when it has
     * no root. The tasks call this from onExecute, and it assumes activityType was supplied in the
     * arguments.
     */
    private String getRootActivityType()
	{
		if(activityType.getRootRef() != null)
		{
			return activityType.getRootRef().getId();
		}
		else
		{
			return activityType.getRef().getId();
		}
	}

    /**
     * Premium users get the leader filter dialog, seeded with the last selections, and its result
     * goes to leaderFilterListener. Other users get an upsell analytics event and the premium
     * upgrade dialog instead.
     */
    private void onFilterClicked()
    {
    	if(premiumManager.isPremiumFeatureEnabled())
        {
    		//gather current selections and fold into next new selection
        	CourseLeaderDialog dialog = new CourseLeaderDialog();
            dialog.setArguments(currentGenderSelect, currentAgeGroupSelect);
            dialog.setListener(leaderFilterListener);
            dialog.show(getFragmentManager(), "CourseLeaderDialog");
        }
        else
        {
        	analytics.trackMvpUpsellEvent("upsell_tapped", "course_leaderboard_filter");
        	PremiumUpgradeDialog fragment = premiumUpgradeDialogProvider.get();
        	fragment.setArguments(PremiumUpgradeDialog.DialogType.SPLITS, "course_leaderboard_filter");
            fragment.show(getFragmentManager(), "filterPremiumUpgrade");
        }
    }

	@Override
    public String getAnalyticsKey()
    {
        return "course_details";
    }
    
    @Override
	public boolean onBackPressed() 
	{
		//first pass back press to the pager adapter
    	if (tabsAdapter.onBackPressed())
		{
			return true;
		}

		// Get the fragment position from the view pager
		int position = viewPager.getCurrentItem();

		// On the summary or leader page the press is not consumed, so the host handles it; only
		// the awards page steps back one page.
		if (position == 0 || position == 1)
		{
			// Let the host handle the back press
			return false;
		}
		else
		{
			viewPager.setCurrentItem(position - 1);
			return true;
		}
	}

	@Override
	public void onCreateOptionsMenuSafe(Menu menu, MenuInflater menuInflater) 
	{
        MenuItem filter = null;
        
        //only show filter icon on leader list page
        if(showFilterMenuItem)
        {
            // 64007 is the filter menu item id
            filter = menu.add(Menu.NONE, 64007, Menu.NONE, R.string.filter);
            MenuItemIconCompat.setIcon(getContext(), filter, R.drawable.ic_filter_black);
            MenuItemCompat.setShowAsAction(filter, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
        
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.coursedetails, root, false);

		getHostActivity().setContentTitle(R.string.courseDetails);
		setHasOptionsMenu(true);
		
		mapLayout = (FrameLayout)view.findViewById(R.id.course_mapFullLayout);

        // The arguments must have been built with createArgs; a missing course throws before any
        // tab or pager is set up.
        Bundle args = getArguments();
        routeCourse = (RouteCourseTO)args.getSerializable(COURSE_KEY);
        userRef = (EntityRef)args.getParcelable(USER_REF_KEY);
        activityType = (ActivityType)args.getParcelable(ACTIVITY_TYPE_KEY);

		if (routeCourse == null)
		{
			throw new NullPointerException("courseInfo must be supplied to window");
		}
		else
		{
			courseId = routeCourse.getCourseId();
		}

		// The tab layout belongs to the host activity, so tabs left by an earlier screen are
		// removed before this pager is attached.
		TabLayout tabLayout = getHostActivity().getTabLayout();
		tabLayout.removeAllTabs();
		tabLayout.setVisibility(View.VISIBLE);

		viewPager = (ViewPager)view.findViewById(R.id.pager);
		// With three pages, a limit of 2 keeps every page in memory whichever one is selected.
		viewPager.setOffscreenPageLimit(2);

		// The adapter is created only after the arguments and mapLayout are set, because its
		// constructor reads them.
		leaderFilterListener = new MyCourseLeaderFilterListener();
		tabsAdapter = new MyFragmentPagerAdapter(getFragmentManager());
		
		viewPager.setAdapter(tabsAdapter);
		// Besides moving the tab indicator, this listener keeps showFilterMenuItem in step with
		// the selected page.
		viewPager.addOnPageChangeListener(new TabPageChangeListener(tabLayout));
		
		tabLayout.setupWithViewPager(viewPager);
		TypefaceHelper.updateTypefaceTabLayout(tabLayout);
		
		// Restore the previously selected tab
		if (savedInstanceState != null)
		{
			// Restores the page index saved under "tab" by onSaveInstanceStateSafe; with no saved
			// state the pager stays on page 0.
			int initialTab = savedInstanceState.getInt("tab", 0);
			viewPager.setCurrentItem(initialTab);
		}
		// Requests run each time the view is created, and only after tabsAdapter exists, because
		// the task results are written into its fragments.
		requestData();

		getHostActivity().setToolbarScrollBehaviour(true);
		return view;
	}
	
	@Override
	public boolean onOptionsItemSelectedSafe(MenuItem item) 
	{
        // The filter id opens the filter flow and falls through to return true; the home button
        // behaves like back and returns whether the press was consumed; any other id goes to the
        // superclass.
        switch (item.getItemId()) 
        {
        case 64007:
        	onFilterClicked();
        	break;
        case android.R.id.home:
        	return onBackPressed();
        default:
        	return super.onOptionsItemSelectedSafe(item);
        }
        return true;
	}
	
	/**
	 * Cancels any leaders task still held before replacing it. Ages of 0 and 0 are the values used
	 * for the unfiltered request.
	 */
	private void requestLeaders(final String genderSelected, final Integer minAgeSelected, final Integer maxAgeSelected)
	{
		if (courseLeadersTask != null)
		{
			courseLeadersTask.cancel();
		}
		courseLeadersTask = new MyCourseLeadersTask(genderSelected,  minAgeSelected,  maxAgeSelected);
		courseLeadersTask.execute();
	}
	
	private void requestUserHistory()
	{
		if (userHistoryTask != null)
		{
			userHistoryTask.cancel();
		}
		userHistoryTask = new MyUserHistoryTask();
		userHistoryTask.execute();
	}
	
	private void requestLocations()
	{
		if (locationsTask != null)
		{
			locationsTask.cancel();
		}
		locationsTask = new MyLocationsTask();
		locationsTask.execute();
	}

	@Override
	public void onSaveInstanceStateSafe(Bundle outState)
	{
		// Saves the selected page so onCreateViewSafe can restore it.
		outState.putInt("tab", viewPager.getCurrentItem());
	}

	public void requestData()
	{
		// Initial load: leaders for gender ALL with ages 0 and 0, then history and locations, each
		// as its own task.
		requestLeaders(CourseLeaderDialog.GenderSelect.ALL.getParamName(), 0, 0);
		requestUserHistory();
		requestLocations();
	}
	@Override
	public void onStopSafe()
	{
		// Only tasks that were started are cancelled; the fields keep their references afterwards.
		if (courseLeadersTask != null)
		{
			courseLeadersTask.cancel();
		}
		if (userHistoryTask != null)
		{
			userHistoryTask.cancel();
		}
		if (locationsTask != null)
		{
			locationsTask.cancel();
		}
	}

	/**
	 * The pager adapter, which provides the pages to the view pager widget.
	 */
	protected class MyFragmentPagerAdapter extends FragmentPagerAdapter
	{

		/**
		 * All three page fragments are created once, in the constructor. getItem hands out these
		 * same instances, so the tasks can update them through tabsAdapter.
		 */
		private CourseSummaryFragment summaryFragment;
		private LeaderListFragment leaderListFragment;
		private AwardListFragment awardListFragment;

		public MyFragmentPagerAdapter(FragmentManager fm)
		{
			super(fm);
			
			summaryFragment = new CourseSummaryFragment();
			Bundle args = CourseSummaryFragment.createArgs(routeCourse, activityType, userRef);
			summaryFragment.setArguments(args);
			summaryFragment.setFullScreenMap(mapLayout);

			leaderListFragment = new LeaderListFragment();
			args = LeaderListFragment.createArgs();
			leaderListFragment.setArguments(args);
			
			awardListFragment = new AwardListFragment();
			args = AwardListFragment.createArgs(routeCourse, activityType);
			awardListFragment.setArguments(args);
		}

		@Override
		public int getCount()
		{
			return ITEMS;
		}

		/**
		 * Position 0 gives the summary and 1 the leader list; every other position gives the
		 * awards list.
		 */
		@Override
		public Fragment getItem(int position)
		{
			Fragment fragment = null;

			switch (position)
			{
				case 0:
					fragment = summaryFragment;
					break;
				case 1:
					fragment = leaderListFragment;
					break;
				default:
					fragment = awardListFragment;
					break;
			}

			return fragment;
		}
		
		/**
		 * Returns true when the press is consumed. A summary map that is not on its main layout is
		 * switched back first; otherwise the press goes to the summary fragment only while the
		 * summary page is current, and any other page gets false.
		 */
		public boolean onBackPressed()
		{
			if (summaryFragment.mapLayoutHelper != null)
			{
				if (!summaryFragment.mapLayoutHelper.isUsingMainLayout())
				{
					summaryFragment.mapLayoutHelper.switchToMainLayout();
					return true;
				}
			}

			Fragment fragment = getItem(viewPager.getCurrentItem());

			if(fragment == summaryFragment)
			{
				return summaryFragment.onBackPressed();
			}
			return false;
		}
		
		@Override
	    public int getItemPosition(Object object)
	    {
	        // make sure tab is always redrawn
	        return POSITION_NONE;
	    }

		@Override
		public CharSequence getPageTitle(int position) 
		{
			// A single space is the title for any position outside 0 to 2.
			String title = " ";
			
			switch (position)
			{
				case 0:
					title = getString(R.string.routeSummary);
					break;
				case 1:
					title = getString(R.string.coursesLeaders);
					break;
				case 2:
					title = getString(R.string.courseAwards);
					break;
			}
			
			return title; 
		}
	}
	
	/**
	 * Keeps the tab indicator in sync through the superclass and shows the filter item only on
	 * page 1. Invalidating the host menu makes onCreateOptionsMenuSafe run again with the new
	 * flag.
	 */
	private class TabPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener
	{

		public TabPageChangeListener(TabLayout tabLayout)
		{
			super(tabLayout);
		}
		
		@Override
		public void onPageSelected(int position)
		{
			super.onPageSelected(position);
			//only show filter on leader list
			showFilterMenuItem = position == 1;
            getHostActivity().invalidateOptionsMenu();
		}
	}
	
	/**
	 * Stores the chosen gender and age group for the next dialog, then maps the age group to
	 * inclusive bounds and re-requests leaders. For example, AGE_30_39 gives 30 and 39, and
	 * AGE_70_PLUS gives 70 and 999; any group not listed in the switch keeps 0 and 0, the same
	 * values as the unfiltered request.
	 */
	private class MyCourseLeaderFilterListener implements CourseLeaderDialog.CourseDialogListener
	{
		@Override
		public void onResult(CourseLeaderDialog.GenderSelect genderSelected, CourseLeaderDialog.AgeGroupSelect ageGroupSelected)
		{
			//save last filter values
			currentGenderSelect = genderSelected;
			currentAgeGroupSelect = ageGroupSelected;
			
			String genderSelectParam = genderSelected.getParamName();

			Integer minAgeSelected = 0;
			Integer maxAgeSelected = 0;
			switch(ageGroupSelected)
			{
				case AGE_14_19:
					minAgeSelected = 14;
					maxAgeSelected = 19;
					break;
				case AGE_20_29:
					minAgeSelected = 20;
					maxAgeSelected = 29;
					break;
				case AGE_30_39:
					minAgeSelected = 30;
					maxAgeSelected = 39;
					break;
				case AGE_40_49:
					minAgeSelected = 40;
					maxAgeSelected = 49;
					break;
				case AGE_50_59:
					minAgeSelected = 50;
					maxAgeSelected = 59;
					break;
				case AGE_60_69:
					minAgeSelected = 60;
					maxAgeSelected = 69;
					break;
				case AGE_70_PLUS:
					minAgeSelected = 70;
					maxAgeSelected = 999;
					break;
			}				
			requestLeaders(genderSelectParam, minAgeSelected, maxAgeSelected);
		}
	}
	
	/**
	 * Fetches the user's history for this course and root activity type. An IOException becomes a
	 * null result, and onFinally closes the progress key whatever the outcome.
	 */
	private class MyUserHistoryTask extends ExecutorTask<Void, Void, Response<CourseUserHistoryRequestResponseBody>>
	{
		@Override
		protected void onPreExecute() 
		{
			progressController.beginProgress(PROGRESS_USER_HISTORY);
		}
		
		@Override
		protected Response<CourseUserHistoryRequestResponseBody> onExecute(Void... arg) 
		{
			try 
			{
				return courseUserHistoryManager.fetchCourseUserHistory(courseId, getRootActivityType());
			} 
			catch (IOException e) 
			{
				return null;
			}
		}
		
		@Override
		protected void onFinally() 
		{
			progressController.endProgress(PROGRESS_USER_HISTORY);
		}
		
		@Override
		protected void onPostExecute(Response<CourseUserHistoryRequestResponseBody> response)
		{
			// A null or unsuccessful response leaves userHistory unchanged and passes nothing to
			// the summary.
			if (response != null && response.isSuccessful())
			{
				userHistory = response.body().getOutput();
				tabsAdapter.summaryFragment.update(userHistory);
			}
		}
	}
	
	/**
	 * Holds the filter for one leaderboard request, so a replacement task can carry different
	 * values.
	 */
	private class MyCourseLeadersTask extends ExecutorTask<Void, Void, Response<CourseLeaderboardRequestResponseBody>>
	{
		private String gender;
		private Integer minAge;
		private Integer maxAge;
		
		public MyCourseLeadersTask(String gender, Integer minAge, Integer maxAge)
	    {
			super();
	        this.gender = gender;
	        this.minAge = minAge;
	        this.maxAge = maxAge;
	    }
		
		@Override
		protected void onPreExecute() 
		{
			progressController.beginProgress(PROGRESS_COURSE_LEADERS);
		}
		
		@Override
		protected Response<CourseLeaderboardRequestResponseBody> onExecute(Void... arg) 
		{
			try 
			{
				// Null filter values fall back to the unfiltered ones; for example, a null gender
				// becomes the ALL parameter and a null minAge becomes 0.
				if (arg != null)
				{
					//fall back to unfiltered values for missing filters
					gender = gender != null ? gender : CourseLeaderDialog.GenderSelect.ALL.getParamName();
					minAge = minAge != null ? minAge : 0;
					maxAge = maxAge != null ? maxAge : 0;
				}
				// The leaderboard is requested for the current year and month of the device
				// calendar; for example, March gives MONTH 2, which is sent as 3.
				int year = Calendar.getInstance().get(Calendar.YEAR);
				int month = Calendar.getInstance().get(Calendar.MONTH)+1; //+1 since Calendar months are zero-based
				return courseLeaderboardManager.getCourseLeaderboard(courseId, getRootActivityType(), year, month, gender, minAge, maxAge);
			} 
			catch (IOException e) 
			{
				return null;
			}
		}
		
		@Override
		protected void onPostExecute(Response<CourseLeaderboardRequestResponseBody> response) 
		{
			// This task has no onFinally, so both branches end the progress key themselves. On
			// failure the leader list shows its empty view.
			if (response != null && response.isSuccessful())
			{
				courseLeaders = response.body().getOutput();
				tabsAdapter.summaryFragment.update(courseLeaders);
				tabsAdapter.leaderListFragment.update(courseLeaders);

				progressController.endProgress(PROGRESS_COURSE_LEADERS);
			}
			else
			{
				tabsAdapter.leaderListFragment.showView(R.id.emptyView);
				
				progressController.endProgress(PROGRESS_COURSE_LEADERS);
				MmfLogger.warn("CheckPremiumStatusProcess http failed.");
			}
		}
	}
	
	private class MyLocationsTask extends ExecutorTask<Void, Void, Response<CourseLocationAndElevationResponseBody>>
	{
		@Override
		protected void onPreExecute() 
		{
			progressController.beginProgress(PROGRESS_LOCATIONS);
		}		
		
		@Override
		protected Response<CourseLocationAndElevationResponseBody> onExecute(Void... arg) 
		{
			try 
			{
				// Loads the course's points by course id alone; an IOException is logged and
				// returns null.
				return locationAndElevationManager.fetchCourseLocationAndElevation(courseId);
			} 
			catch (IOException e) 
			{
				MmfLogger.error("MyLocationsTask onExecute IOexception" + e);
				return null;
			}
		}
		
		@Override
		protected void onFinally() 
		{
			progressController.endProgress(PROGRESS_LOCATIONS);
		}
		
		@Override
		protected void onPostExecute(Response<CourseLocationAndElevationResponseBody> response)
		{
			// Each point becomes an android Location with an empty provider name. Its elevation
			// goes through Utils.ftToMeters before it is set as the altitude, and the list keeps
			// the response order.
			if (response != null && response.isSuccessful())
			{
				List<LocationPointTO> locations = response.body().getOutput().getLocationPoint();
				
				List<Location> locs = new ArrayList<>();
				
				for(LocationPointTO loc : locations)
				{
					Location point = new Location("");
					point.setLongitude(loc.getLng());
					point.setLatitude(loc.getLat());
					point.setAltitude(Utils.ftToMeters(loc.getElevation()));
					
					locs.add(point);
				}
				
				tabsAdapter.summaryFragment.update(locs);
			}
			else
			{
				//main course summary error here
				MmfLogger.error("ApiRequestCallback onResponse - unsuccessful" + (response != null ? response.message() : "no response"));
			}
		}
	}
}
