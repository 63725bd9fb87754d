package unnamed

import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplate

/** One card of a brand collection's pager: what the card shows of its brand template. */
class BrandRoutine(val template: UacfBrandFitnessSessionTemplate) {
    val duration: Long get() = template.estimatedDuration.toLong()
    val equipment: String get() = template.equipmentDescription
    val title: String get() = template.summary.title
    val detail: String get() = template.summary.short
    val imageUrl: String? get() = template.keyArtUrl
}
