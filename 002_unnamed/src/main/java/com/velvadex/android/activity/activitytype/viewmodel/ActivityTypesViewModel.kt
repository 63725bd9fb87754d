/*
 * Prepares activity-type data for a picker screen and publishes it through LiveData.
 * setupFullActivityTypes loads every activity type and pairs each with its localized name. It then
 * gives each item a short summary string of top or child activities, builds the category root
 * list, sorts the items and posts the full list. buildTopActivities and selectActivity feed the
 * trending and selected streams on their own. getChildren(null) reads activityTypeCategories,
 * which stays null until createCategoriesList has run.
 */
package com.velvadex.android.activity.activitytype.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvadex.android.activity.activitytype.ActivityTypeCategories
import com.velvadex.android.activity.activitytype.ActivityTypeCategoriesHelper
import com.velvadex.android.activity.activitytype.ActivityTypeListItemModel
import com.velvadex.android.activity.activitytype.repo.ActivityTypesRepository
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.MessageFormatter

class ActivityTypesViewModel @Inject constructor(
    private val activityTypesRepository: ActivityTypesRepository,
    internal val categoriesHelper: ActivityTypeCategoriesHelper,
    internal val activityTypeHelper: ActivityTypeManagerHelper,
    private val dispatcherProvider: DispatcherProvider,
    internal val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Category root items; null until createCategoriesList runs, then replaced by a new list on
     * each call.
     */
    private var activityTypeCategories: MutableList<ActivityTypeListItemModel>? = null
    private val mutableTopActivities: MutableLiveData<List<ActivityTypeListItemModel>> = MutableLiveData()
    val topActivities: LiveData<List<ActivityTypeListItemModel>>  = mutableTopActivities
    internal val mutableActivityTypeSelected: MutableLiveData<ActivityType> = MutableLiveData()
    val activityTypeSelected: LiveData<ActivityType> = mutableActivityTypeSelected
    internal val mutableActivityList: MutableLiveData<List<ActivityTypeListItemModel>> = MutableLiveData()
    val activityList: LiveData<List<ActivityTypeListItemModel>> = mutableActivityList

    /**
     * Builds the summary from one of two sources. For a multi-sport type it uses the names of its
     * category's topActivityIds. If that yields nothing and the type is a parent, it uses child
     * names instead. Names are joined with ", ", and the result is null when no name was found.
     */
    suspend fun buildTopActivitiesString(activityType: ActivityType, allActivities: List<ActivityTypeListItemModel>,categoriesData: ActivityTypeCategories?): String?{
        val activities = mutableListOf<String>()
        // Casts without checking, so any ActivityType that is not an ActivityTypeImpl throws
        // ClassCastException here.
        val impl = activityType as ActivityTypeImpl
        if (impl.isMultiSport()) {
            val categoryData = categoriesData?.getCategory(impl.getRef().id)
            if(categoryData != null){
                categoryData.topActivityIds.forEach {
                    activities.add(activityTypeHelper.getNameLocale(activityTypesRepository.getActivity(it)))
                }
            }
        }

        //No top activities so lets create a list of sub activity types
        if(activities.isEmpty() && impl.isParent()){
            val subtypes = getChildren(impl, allActivities)
            if(subtypes != null){
                // More than three children keeps subList(0,2), which is two names; three or fewer
                // keeps all. For example, 5 children give 2 names and 3 children give 3.
                val statArray : List<ActivityTypeListItemModel> = if (subtypes.size > 3)  subtypes.subList(0,2) else subtypes
                for(subType in statArray){
                    activities.add(subType.localizedName)
                }
            }
        }

        val sb = StringBuilder()
        activities.forEach {
            sb.append(it).append(", ")
        }
        // An empty builder means neither source produced a name.
        if (sb.toString().isEmpty()) return null
        return MessageFormatter.trimEnd(2, 0, sb.toString())
    }

    /**
     * Makes one item per category from its rootId, each with the same summary logic. A null
     * categoriesData leaves an empty list rather than null.
     */
    suspend fun createCategoriesList(categoriesData: ActivityTypeCategories?, allActivities: List<ActivityTypeListItemModel>){
        activityTypeCategories = mutableListOf()
        categoriesData?.let {
            it.categories.forEach {category ->
                val activityType = activityTypesRepository.getActivity(category.rootId)
                val item = ActivityTypeListItemModel(activityType, activityTypeHelper.getNameLocale(activityType))
                item.topActivitiesString = buildTopActivitiesString(item.activityType, allActivities = allActivities, categoriesData = categoriesData )
                activityTypeCategories?.add(item)
            }
        }
    }

    /**
     * A null parent returns the category roots, which may be null before createCategoriesList.
     * Otherwise it scans allActivities linearly for items whose parent ref id equals the parent's
     * ref id. A null allActivities yields an empty list.
     */
    fun getChildren(parent: ActivityType?, allActivities: List<ActivityTypeListItemModel>?): List<ActivityTypeListItemModel>? {
        val result = mutableListOf<ActivityTypeListItemModel>()

        //Return MultiSport Category Root activity Types
        if (parent == null) return activityTypeCategories

        //Return sub categories of the activity type
        allActivities?.forEach {
            val impl = it.activityType as ActivityTypeImpl
            val parentActivityType = impl.getParentRef()
            if(parentActivityType != null && parentActivityType.id == (parent as ActivityTypeImpl).getRef().id ){
                result.add(it)
            }
        }

        return result
    }

    fun getNameLocale(activityType: ActivityType): String {
        return activityTypeHelper.getNameLocale(activityType)
    }

    /**
     * Resolves the ids through the repository inside viewModelScope and posts the items in the
     * order getActivities returns them.
     */
    fun buildTopActivities(topActivityIds: Array<String>) {
        viewModelScope.launch {
            val activitiesList = activityTypesRepository.getActivities(topActivityIds.asList())

            val trendingList = mutableListOf<ActivityTypeListItemModel>()
            for (activityType in activitiesList) {
                trendingList.add(
                    ActivityTypeListItemModel(
                        activityType,
                        activityTypeHelper.getNameLocale(activityType)
                    ))
            }
            mutableTopActivities.postValue(trendingList)
        }
    }

    /**
     * A null type is ignored and nothing is posted or tracked. Every other selection sends the
     * analytics event, and the recently-used record is written only when saveToRecentlyUsed is
     * true.
     */
    fun selectActivity(activityType: ActivityType?, saveToRecentlyUsed: Boolean) {
        if (activityType == null) {
            return
        }
        viewModelScope.launch {
            withContext(dispatcherProvider.io) {
                if (saveToRecentlyUsed) {
                    activityTypeHelper.setSelectedRecordActivityType(activityType)
                }

                analyticsManager.trackGenericEvent(
                    "workout_type_changed", AnalyticsManager.mapOf(
                        "activity_type", (activityType as ActivityTypeImpl).name
                    )
                )

                // postValue is used because this block runs on the io dispatcher, not the main
                // thread.
                mutableActivityTypeSelected.postValue(activityType)
            }
        }
    }

    fun setupFullActivityTypes() {
        viewModelScope.launch {
            val activities = activityTypesRepository.getActivityTypesList(true)
            var categoriesData : ActivityTypeCategories? = null
            val allActivitesData =  mutableListOf<ActivityTypeListItemModel>()
            // Category loading, item creation and summary building all happen on the io
            // dispatcher.
            withContext(dispatcherProvider.io) {
                categoriesData = categoriesHelper.getCategories()
                activities.forEach {
                    val item = ActivityTypeListItemModel(it, activityTypeHelper.getNameLocale(it))
                    allActivitesData.add(item)
                }
                // Summaries are built only after allActivitesData holds every item, because
                // getChildren scans the whole list to find children.
                allActivitesData.forEach {
                    it.topActivitiesString = buildTopActivitiesString(it.activityType, allActivities = allActivitesData, categoriesData = categoriesData )
                }

                // Runs before the sort, so child names inside summaries follow repository order,
                // not ActivityTypeComparator order.
                createCategoriesList(categoriesData, allActivitesData)
                Collections.sort(allActivitesData, ActivityTypeComparator())
                // Posts the same list object that the summaries were built from, now sorted.
                mutableActivityList.postValue(allActivitesData)
            }
        }
    }
}
