package unnamed

import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideoCollection

/**
 * Template record bound field by field to the JSON keys named in each v2b annotation; videos alone
 * is nullable and mutable, so it can be filled in later.
 */
internal data class BrandFitnessSessionTemplate(

   @field:v2b("id")
   @field:y24
   val id: String,

   @field:v2b("created")
   @field:y24
   val createdDate: String,

   @field:v2b("updated")
   @field:y24
   val updatedDate: String,

   @field:v2b("equipment")
   @field:y24
   val equipment: BrandEquipment,

   @field:v2b("images")
   @field:y24
   val images: BrandImages,

   @field:v2b("videos")
   @field:y24
   var videos: BrandTemplateVideoCollection?,

   @field:v2b("summary")
   @field:y24
   val summary: BrandSummary,

   @field:v2b("estimated_duration_seconds")
   @field:y24
   val estimatedDuration: Int,

   @field:v2b("paid_access_level")
   @field:y24
   val paidAccessLevel: List<BrandTemplateAccessLevel>,

   @field:v2b("segment_tree")
   @field:y24
   val segmentTree: SegmentTree
)
