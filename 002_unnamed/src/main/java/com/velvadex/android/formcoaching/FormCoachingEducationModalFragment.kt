package com.velvadex.android.formcoaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvadex.android.R

/**
 * Bottom sheet, opened from the record screen's form coaching stats, that tells how the target
 * cadence range is worked out.
 */
class FormCoachingEducationModalFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.form_coaching_education_modal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.form_coaching_education_close).setOnClickListener { dismiss() }
    }
}
