package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.model.Video
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideo
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel
import io.uacf.gymworkouts.ui.sdk.WorkoutPlanData
import java.util.HashMap
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoutineDetailsActivityViewModel(savedStateHandle : SavedStateHandle) : RoutineDetailsFragmentViewModel(savedStateHandle) {

    companion object {
        const val TAG: String = ("PlansRoutineDetailVM");
    }

    var brightCoveCatalog: Catalog? = null;

    private var workoutPlanData : WorkoutPlanData?;

    val brandRoutineTemplate : DefaultWrapper<UacfBrandFitnessSessionTemplate> = DefaultWrapper();

    val brandRoutineFetchFailedEvent : SingleLiveEvent<Exception> = SingleLiveEvent<Exception>();

    val cachedVideos : HashMap<String, Video> =  HashMap();
    init
    {

        // May be null; then no template fetch starts and brandRoutineTemplate stays empty.
        workoutPlanData = savedStateHandle.get<WorkoutPlanData>("workoutPlanData");

        // Local copy so the smart cast holds; the property is a var.
        val workoutPlanData = this.workoutPlanData;
        if(workoutPlanData != null)
        {
            val templateId : String? = workoutPlanData.templateId;

            if(templateId != null) {
                // The fetch runs through executeInBackground; the result is handled on the main
                // thread.
                viewModelScope.launch(Dispatchers.Main) {

                    val result : Result2<UacfBrandFitnessSessionTemplate?> = BaseViewModel.executeInBackground(this@RoutineDetailsActivityViewModel) { fitnessSessionSdk.getBrandTemplate(templateId) };

                    if (result is Result2.Success)
                    {

                        brandRoutineTemplate.setValue(result.value);
                    }

                    else
                    {
                        // Fired with a null value, so observers learn only that the fetch failed,
                        // not why.
                        brandRoutineFetchFailedEvent.value = null;
                    }

                }
            }

        }



    }

    /** Fires when the plan's routine has been saved, so the screen can offer to view it. */
    val routineSavedEvent : SingleLiveEvent<Void> = SingleLiveEvent<Void>();

    /** The plan's video to play in the screen's player, once the catalog has found it. */
    val brandVideoEvent: SingleLiveEvent<Video> = SingleLiveEvent<Video>();

    /** The plan's template becomes the routine that logging and saving from this screen use. */
    fun onTemplateSelected(templateId: String, title: String?) {
        val template = brandRoutineTemplate.value?.takeIf { it.id == templateId } ?: return
        val builder = FitnessSessionTemplateBuilder().apply {
            applyBrandTemplate(template)
            setName(title)
        }
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(builder, template)
    }

    /** A tap on the plan's hero video: reported, then played once found (from the cache, else the catalog). */
    fun playBrandVideo(template: UacfBrandFitnessSessionTemplate, video: BrandTemplateVideo) {
        if (template.id != brandRoutineTemplate.value?.id) return
        onThumbnailTapped(video.id)
        val cached = cachedVideos[video.id]
        if (cached != null) {
            brandVideoEvent.value = cached
            return
        }
        brightCoveCatalog?.findVideoByID(video.id, object : VideoListener() {
            override fun onVideo(found: Video) {
                cachedVideos[video.id] = found
                brandVideoEvent.value = found
            }

            override fun onError(error: String) {
                Log.e(TAG, "brand video lookup failed for ${video.id}: $error")
            }
        })
    }

    /** After a log or a save the user picks among their routines: the host's gym workouts home. */
    fun openRoutineSelection() {
        gymWorkoutsUiSdkCallback.openHome()
    }

    /** The catalog the screen builds over its player; videos of the plan are looked up in it. */
    fun setCatalog(catalog: Catalog) {
        brightCoveCatalog = catalog
    }

    /** Logging a plan's routine starts the log-workout flow from the cached brand template. */
    fun startLogWorkout(context: Context) {
        startWorkoutFromTemplate()
    }

    /** Saving from the plans screen keeps the brand routine as one of the user's routines. */
    fun handleRoutineSave(mode: RoutineEntryPoint) {
        if (mode == RoutineEntryPoint.PLAN_ROUTINE_DETAILS || mode == RoutineEntryPoint.BRAND_ROUTINE_DETAILS) {
            saveBrandedRoutineTemplate()
        }
    }

    public fun onThumbnailTapped(id: String?)
    {
       // Does nothing until the template has loaded; a missing root text is reported as an empty
       // name.
       brandRoutineTemplate.value?.let {
           clientEventsCallback.reportEvent("thumbnail_tapped", ThumbnailTapped(routineName = it.segmentTree.name ?: "", thumbnail = id ?: ""));
       }
    }

    public fun reportWorkoutPlanCompleted()
    {
        // Only valid when entered from plan routine details; otherwise logs and returns without
        // reporting.
        if(getRoutineDetailsModeValue().value != RoutineEntryPoint.PLAN_ROUTINE_DETAILS)
        {
            Log.e(TAG, "workoutPlanTaskCompleted() called when not in plans mode. id: ${brandRoutineTemplate.value?.id}");
            return;
        }

        brandRoutineTemplate.value?.let {

            val callback : GymWorkoutsUiSdkCallback = gymWorkoutsUiSdkCallback;

            val builder : FitnessSessionBuilder = FitnessSessionBuilder();

            builder.initFromBrandTemplate(it, getCurrentUserId(), PrivacyLevel.FRIENDS);
            builder.setSegmentDuration(it.estimatedDuration);

            // This class fetches the template only when workoutPlanData is present, so it is
            // expected non-null here; otherwise this throws.
            callback.workoutPlanTaskCompleted(builder, workoutPlanData!!);
        }


    }

    fun loadVideo(videoId : String, listener :SectionHeaderVideoListener)
    {
        // A cached video is delivered synchronously; a miss goes to the catalog, and if no catalog
        // is set the listener is never called.
        val video = cachedVideos[videoId];

        if(video != null)
        {
            listener.onVideo(video);
            return;
        }

        brightCoveCatalog?.findVideoByID(videoId, VideoLookupCallback(this, videoId, listener));

    }

    fun logWorkoutTapped(workoutId : String, eventSource : String) {

        // Nothing is reported when there is no plan data.
        workoutPlanData?.let {


            clientEventsCallback.reportEvent("routine_log_logworkout_tapped", PlansRoutineLogged(
                routineId = it.routineId,
                planId = it.planId,
                planDetailId = Objects.requireNonNull(it.startTime.toString()),
                forFitnessSessionId = workoutId,
                eventSource = eventSource
            ));

        }
    }

}
