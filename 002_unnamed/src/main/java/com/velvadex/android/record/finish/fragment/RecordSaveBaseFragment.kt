package com.velvadex.android.record.finish.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.velvadex.android.common.ImageCache
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import com.velvadex.android.record.finish.PhotoComposerStatHelper
import com.velvadex.android.record.finish.viewmodel.RecordSaveViewModel
import com.velvadex.android.ui.controller.EditPhotoController
import javax.inject.Inject
import unnamed.HiltRecordSaveBaseFragment

/**
 * Base of the record save screens: the photo editing helpers they share, and the save view model,
 * whose live data a screen starts observing once its activity is created.
 */
abstract class RecordSaveBaseFragment : HiltRecordSaveBaseFragment() {

    @Inject
    lateinit var activityTypeManagerHelper: ActivityTypeManagerHelper

    @Inject
    lateinit var imageCache: ImageCache

    @Inject
    lateinit var editPhotoControllerStatHelper: PhotoComposerStatHelper

    @Inject
    lateinit var editPhotoController: EditPhotoController

    @get:JvmName("getRecordSaveViewModelLazy")
    private val recordSaveViewModel: RecordSaveViewModel by viewModels()

    fun getRecordSaveViewModel(): RecordSaveViewModel = recordSaveViewModel

    /** Starts observing the view model's live data. */
    abstract fun observerLiveData()

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        observerLiveData()
    }
}
