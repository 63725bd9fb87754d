/*
 * An immutable Gson model of a brand fitness session template, each property bound to a JSON key
 * by @SerializedName and marked by @Expose for Gson setups that only read exposed fields. Every
 * property is a non-null val except videos, a nullable var that may be absent from the JSON or
 * reassigned later.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.uacf.fitnesssession.internal.model.brandFitnessSessionTemplate.BrandTemplateVideoCollection

/**
 * Several JSON keys differ from the property names ("created" to createdDate,
 * "estimated_duration_seconds" to estimatedDuration), so renaming properties keeps the wire
 * format, but editing the annotation strings changes it.
 */
data class BrandFitnessSessionTemplate(

   @field:SerializedName("id")
   @field:Expose
   val id: String,

   @field:SerializedName("created")
   @field:Expose
   val createdDate: String,

   @field:SerializedName("updated")
   @field:Expose
   val updatedDate: String,

   @field:SerializedName("equipment")
   @field:Expose
   val equipment: BrandEquipment,

   @field:SerializedName("images")
   @field:Expose
   val images: BrandTemplateImageURLs,

   @field:SerializedName("videos")
   @field:Expose
   var videos: BrandTemplateVideoCollection?,

   @field:SerializedName("summary")
   @field:Expose
   val summary: BrandTemplateSummary,

   @field:SerializedName("estimated_duration_seconds")
   @field:Expose
   val estimatedDuration: Int,

   @field:SerializedName("paid_access_level")
   @field:Expose
   val paidAccessLevel: List<PaidAccessLevel>,

   @field:SerializedName("segment_tree")
   @field:Expose
   val segmentTree: TemplateSegmentGroup
)
