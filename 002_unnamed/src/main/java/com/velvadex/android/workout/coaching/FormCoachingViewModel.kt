/*
 * Turns a parcelled screen model from a Bundle into the module list of the form coaching screen.
 * init must run first: it stores the repository, records analytics values and loads the insight
 * config for the insight's interaction id. Only when that config is found does fetchInsightData
 * load the workout's insight data, build the shared FormCoachingModuleParams and call
 * populateModules. Each module goes into a sparse array keyed by its position value, and its model
 * is copied into the FormCoachingUIObject LiveData as it is added, so observers see the screen
 * fill in module by module. Analytics values build up in one map that is published once, after all
 * modules are added.
 */
package com.velvadex.android.workout.coaching

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.workout.coaching.adapter.FormCoachingCalculatorModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingCombinedProgressGraphModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingCombinedRangeChartModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingCombinedUpsellModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingFocusOnThisModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingFooterModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingHeaderModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingLearnMoreModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingModuleParams
import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition
import com.velvadex.android.workout.coaching.adapter.FormCoachingProgressGraphModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingRangeModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingTargetRangeModule
import com.velvadex.android.workout.coaching.adapter.FormCoachingTipModule
import com.velvadex.android.workout.coaching.model.FormCoachingScreenModel
import com.ua.zenvenix.user.UserImpl
import com.ua.zenvenix.user.UserManagerImpl
import com.ua.zenvenix.workout.Insight
import com.ua.zenvenix.workout.WorkoutAggregatesImpl
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.DefaultWrapper
import unnamed.FormCoachingModule
import unnamed.InsightResponse
import unnamed.UserManager2
import javax.inject.Inject

/**
 * View model for the form coaching screen
 */
class FormCoachingViewModel @Inject constructor(
    val userManager: UserManager2,
    val rolloutManager: RolloutManager,
    private val eligibilityHelper: FormCoachingEligibilityHelper
) :
    BaseViewModel() {
    /**
     * Set only by init; fetchInsightData reads it, so calling that path before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formCoachingRepository: FormCoachingRepository
    /**
     * Assigned only after insight data has loaded, so reading it earlier throws.
     */
    lateinit var formCoachingModuleParams: FormCoachingModuleParams
    private val handler = Handler(Looper.getMainLooper())
    private var mutableFormCoachingUIObject = DefaultWrapper<FormCoachingUIObject>()
    val formCoachingUIObject: LiveData<FormCoachingUIObject> = mutableFormCoachingUIObject
    /**
     * Keys are module position values, so a second module with the same position replaces the
     * first rather than adding an entry.
     */
    val formCoachingModuleList = SparseArrayCompat<FormCoachingModule>(FormCoachingModulePosition.FOOTER.value)
    /**
     * Filled through addAnalyticsValue and handed to screenViewedProperties only by postAnalytics.
     */
    private var formCoachingAnalyticsProperties = HashMap<String, Any>()
    private var mutableScreenViewedProperties = DefaultWrapper<HashMap<String, Any>>()
    var screenViewedProperties: LiveData<HashMap<String, Any>> = mutableScreenViewedProperties
        private set

    private fun addModule(
        formCoachingModuleList: SparseArrayCompat<FormCoachingModule>,
        formCoachingModule: FormCoachingModule
    ) {
        // The module is stored before its model is mirrored into the UI object, so both structures
        // use the same position key.
        formCoachingModuleList.put(formCoachingModule.position.value, formCoachingModule)
        onDataUpdated(formCoachingModule)
    }

    private fun fetchInsightData(
        formCoachingScreenModel: FormCoachingScreenModel,
        insightConfig: InsightResponse,
        bundle: Bundle
    ) {
        // When the repository returns null insight data, no modules are built and no analytics are
        // posted.
        viewModelScope.launch {
            val insightData = formCoachingRepository.getInsightData(getWorkoutIdFromBundle(bundle))
            if (insightData != null) {
                val workoutSportType = formCoachingScreenModel.insightDataType
                // Falls back to an empty id when there is no current user; the cast throws
                // ClassCastException if userManager is another implementation.
                val userId = ((userManager as UserManagerImpl).currentUser as UserImpl?)?.id ?: ""
                formCoachingModuleParams = FormCoachingModuleParams(
                    formCoachingScreenModel,
                    insightConfig,
                    insightData,
                    workoutSportType, userId, rolloutManager
                )
                // Must come before the two availability checks, since both read insightData from
                // this screen model.
                formCoachingModuleParams.formCoachingScreenModel.insightData = insightData
                formCoachingModuleParams.strideLengthAvailable =
                    isStrideLengthDataAvailable(formCoachingModuleParams.formCoachingScreenModel)
                formCoachingModuleParams.cadenceDataAvailable =
                    isCadenceDataAvailable(formCoachingModuleParams.formCoachingScreenModel)

                // A cadence insight reports the cadence analysis; every other data type reports
                // the stride length analysis.
                val analysisResultValue =
                    if (formCoachingScreenModel.insightDataType == FormCoachingHelper.DataType.STRIDE_CADENCE)
                        insightData.cadenceAnalysis?.value
                    else
                        insightData.strideLengthAnalysis?.value

                analysisResultValue?.let {
                    // Converts a fraction to a whole percent, e.g. 0.734 becomes 73.4 and rounds
                    // to 73.
                    val analysisResultValueInt: Int = (it * 100f).roundToInt()
                    addAnalyticsValue(
                        "percent_in_range",
                        analysisResultValueInt
                    )
                }

                // Modules are built before posting, so percent_in_range is already in the map when
                // postAnalytics publishes it.
                populateModules(formCoachingModuleList, formCoachingModuleParams)
                postAnalytics()
            }
        }
    }

    /**
     * Any dataTypeId that is not the stride length type maps to STRIDE_CADENCE.
     */
    private fun getInsightDataTypeFromBundle(bundle: Bundle): FormCoachingHelper.DataType {
        val workoutModel: FormCoachingScreenModel? =
            bundle.getParcelable("model_key")
        return if (workoutModel!!.workoutInsight.dataTypeId == FormCoachingHelper.DataType.STRIDE_LENGTH.type) {
            FormCoachingHelper.DataType.STRIDE_LENGTH
        } else FormCoachingHelper.DataType.STRIDE_CADENCE
    }

    private fun getInsightFromBundle(bundle: Bundle): Insight {
        val workoutModel: FormCoachingScreenModel? =
            bundle.getParcelable("model_key")
        return workoutModel!!.workoutInsight
    }

    private fun getWorkoutIdFromBundle(bundle: Bundle): String {
        val formCoachingScreenModel: FormCoachingScreenModel? =
            bundle.getParcelable("model_key")
        // Throws NullPointerException inside the coroutine if the model or its workoutId is
        // missing.
        return formCoachingScreenModel!!.workoutId!!
    }

    private fun getWorkoutModelFromBundle(bundle: Bundle): FormCoachingScreenModel? {
        return bundle.getParcelable("model_key")
    }

    /**
     * True only when the workout has an average cadence and the insight holds at least one cadence
     * progress point.
     */
    private fun isCadenceDataAvailable(formCoachingScreenModel: FormCoachingScreenModel): Boolean {
        return ((formCoachingScreenModel.workoutAggregates as WorkoutAggregatesImpl).cadenceAvg
            != null) && formCoachingScreenModel.insightData?.cadenceProgress?.points?.isNotEmpty() == true
    }

    /**
     * Same rule as the cadence check, applied to the stride length average and stride length
     * progress points.
     */
    private fun isStrideLengthDataAvailable(formCoachingScreenModel: FormCoachingScreenModel): Boolean {
        return ((formCoachingScreenModel.workoutAggregates as WorkoutAggregatesImpl).strideLengthAvg
            != null) && formCoachingScreenModel.insightData?.strideLengthProgress?.points?.isNotEmpty() == true
    }

    /**
     * Adds modules in a fixed sequence, but because the sparse array is keyed by position,
     * iteration follows the position values rather than this call order.
     */
    private fun populateModules(
        formCoachingModuleList: SparseArrayCompat<FormCoachingModule>,
        formCoachingModuleParams: FormCoachingModuleParams
    ) {
        addModule(
            formCoachingModuleList,
            FormCoachingHeaderModule(formCoachingModuleParams)
        )
        addModule(
            formCoachingModuleList,
            FormCoachingRangeModule(formCoachingModuleParams,rolloutManager)
        )
        addModule(
            formCoachingModuleList,
            FormCoachingTipModule(formCoachingModuleParams,rolloutManager)
        )
        addModule(
            formCoachingModuleList,
            FormCoachingFocusOnThisModule(formCoachingModuleParams)
        )
        // Recomputes availability instead of reading the flags set in fetchInsightData; both give
        // the same result because insightData was set before either.
        if (isStrideLengthDataAvailable(formCoachingModuleParams.formCoachingScreenModel) && isCadenceDataAvailable(
                formCoachingModuleParams.formCoachingScreenModel
            )
        ) {
            // The combined chart and graph are used only when both stride length and cadence data
            // exist; otherwise the single-metric target range and progress graph are added.
            addModule(
                formCoachingModuleList,
                FormCoachingCombinedRangeChartModule(formCoachingModuleParams, eligibilityHelper)
            )
            addModule(
                formCoachingModuleList,
                FormCoachingCombinedProgressGraphModule(formCoachingModuleParams, eligibilityHelper)
            )
        } else {
            addModule(
                formCoachingModuleList,
                FormCoachingTargetRangeModule(formCoachingModuleParams, eligibilityHelper)
            )
            addModule(
                formCoachingModuleList,
                FormCoachingProgressGraphModule(formCoachingModuleParams, eligibilityHelper)
            )
        }
        addModule(
            formCoachingModuleList,
            FormCoachingCombinedUpsellModule(formCoachingModuleParams, eligibilityHelper)
        )
        addModule(
            formCoachingModuleList,
            FormCoachingCalculatorModule(formCoachingModuleParams, userManager)
        )
        addModule(
            formCoachingModuleList,
            FormCoachingLearnMoreModule(formCoachingModuleParams)
        )
        addModule(
            formCoachingModuleList,
            FormCoachingFooterModule()
        )
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    fun addAnalyticsValue(key: String, value: Any) {
        formCoachingAnalyticsProperties[key] = value
    }

    fun init(
        formCoachingRepository: FormCoachingRepository,
        bundle: Bundle
    ) {
        // Stored before the coroutine starts so fetchInsightData can use it later.
        this.formCoachingRepository = formCoachingRepository
        viewModelScope.launch {
            // Without a parcelled model nothing is loaded and no analytics are recorded.
            val formCoachingScreenModel = getWorkoutModelFromBundle(bundle) ?: return@launch
            formCoachingScreenModel.insightDataType = getInsightDataTypeFromBundle(bundle)
            val insight = getInsightFromBundle(bundle)
            val insightId: String = insight.interactionId
            // When the config is null, fetchInsightData is skipped, so no modules are built and
            // postAnalytics never runs.
            val insightConfig = formCoachingRepository.getInsightConfig(insightId)
            addAnalyticsValue("gait_coaching_insight_id", insightId)
            addAnalyticsValue(
                "entry_point",
                formCoachingScreenModel.source
            )
            // The sequence number is recorded only when positive, so zero or negative values leave
            // the key out.
            if (insight.workoutSequenceNumber > 0) addAnalyticsValue(
                "workout_sequence_nbr",
                insight.workoutSequenceNumber
            )
            insightConfig?.let {
                fetchInsightData(formCoachingScreenModel, it, bundle)
            }
        }
    }

    fun onDataUpdated(data: FormCoachingModule) {
        // Reuses the object already posted, or creates one on the first module, so each update
        // adds to the existing model map.
        val formCoachingUIObject = formCoachingUIObject.value ?: FormCoachingUIObject()
        formCoachingUIObject.formCoachingModelList.put(data.position.value, data.model)
        // Reassigning the value notifies observers after each module, not only once at the end.
        mutableFormCoachingUIObject.value = formCoachingUIObject
    }

    fun postAnalytics() {
        // Called once, after populateModules, so observers get a single screen-viewed event with
        // every value recorded so far.
        mutableScreenViewedProperties.value = formCoachingAnalyticsProperties
    }
}
