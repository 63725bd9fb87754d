/*
 * Bundles the template builder being edited with an optional brand routine, the selected stat data
 * and whether the adapter should be refreshed.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate
import unnamed.FitnessSessionTemplateBuilder

class BrandTemplateSelection(
        val templateBuilder: FitnessSessionTemplateBuilder,
        val brandRoutine: UacfBrandFitnessSessionTemplate? = null,
        val selectedStatData: RoutineDetailsFragmentViewModel.SelectedStatData? = null,
        val updateAdapter: Boolean = true
)
