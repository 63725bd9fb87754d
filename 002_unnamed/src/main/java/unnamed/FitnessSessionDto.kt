/*
 * Gson-mapped transfer object for a fitness session, built from nine explicit values, from an SDK
 * session, or from a stored entity plus an already-built SegmentTypeTO. Both secondary
 * constructors pass their values in order to the primary constructor, so its parameter order must
 * match theirs. Equality, hashing and toString are hand-written over the same nine fields and must
 * be kept in step when a field is added.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession

class FitnessSessionDto {
  @SerializedName("id")
  @Expose(serialize = false)
  var id: String

  @SerializedName("created")
  @Expose(serialize = false)
  var createdDate: String?

  @SerializedName("updated")
  @Expose(serialize = false)
  var updatedDate: String?

  @SerializedName("template_id")
  @Expose
  var templateId: String?

  @SerializedName("original_template_id")
  @Expose
  var originalTemplateId: String?

  @SerializedName("owner_id")
  @Expose
  var ownerId: String

  @SerializedName("privacy")
  @Expose
  var privacyLevel: String

  /**
   * Non-null, so every construction path must supply a tree. The SDK path wraps the SDK tree, and
   * the entity path receives one ready-made.
   */
  @SerializedName("segment_tree")
  @Expose
  var segmentTree: SegmentTypeTO

  /**
   * Plain Kotlin List equality applies here, so two DTOs whose contexts hold the same ids in a
   * different order count as unequal.
   */
  @SerializedName("contexts")
  @Expose
  var contextIds: List<String>

  constructor(
      id: String,
      createdDate: String?,
      updatedDate: String?,
      templateId: String?,
      originalTemplateId: String?,
      ownerId: String,
      privacyLevel: String,
      segmentTree: SegmentTypeTO,
      contextIds: List<String>
  ) {
    this.id = id
    this.createdDate = createdDate
    this.updatedDate = updatedDate
    this.templateId = templateId
    this.originalTemplateId = originalTemplateId
    this.ownerId = ownerId
    this.privacyLevel = privacyLevel
    this.segmentTree = segmentTree
    this.contextIds = contextIds
  }

  /**
   * Maps the SDK session positionally onto the primary constructor, wrapping its tree in
   * SegmentTypeTO.
   */
  constructor(fitnessSession: UacfFitnessSession) :
      this(
          fitnessSession.id,
          fitnessSession.createdDate,
          fitnessSession.updatedDate,
          fitnessSession.templateId,
          fitnessSession.originalTemplateId,
          fitnessSession.ownerId,
          fitnessSession.privacyLevel,
          SegmentTypeTO(fitnessSession.segmentTree),
          fitnessSession.contextIds)

  /**
   * The entity's own fields are copied as they are. The tree comes in separately, so the caller
   * decides how the segment tree is rebuilt.
   */
  constructor(fitnessSessionEntity: FitnessSessionEntity, segmentTree: SegmentTypeTO) : this(
      fitnessSessionEntity.id,
      fitnessSessionEntity.createdDate,
      fitnessSessionEntity.updatedDate,
      fitnessSessionEntity.templateId,
      fitnessSessionEntity.originalTemplateId,
      fitnessSessionEntity.ownerId,
      fitnessSessionEntity.privacyLevel,
      segmentTree,
      fitnessSessionEntity.contextIds)

  /**
   * Equality compares all nine fields, so contextIds must match in order and SegmentTypeTO's equals
   * decides the tree comparison.
   */
  override fun equals(other: Any?): Boolean {
    // Identity short-cut; the per-field checks below only run for distinct instances.
    if (this === other) return true
    if (other !is FitnessSessionDto) return false

    if (id != other.id) return false
    if (createdDate != other.createdDate) return false
    if (updatedDate != other.updatedDate) return false
    if (templateId != other.templateId) return false
    if (originalTemplateId != other.originalTemplateId) return false
    if (ownerId != other.ownerId) return false
    if (privacyLevel != other.privacyLevel) return false
    if (segmentTree != other.segmentTree) return false
    if (contextIds != other.contextIds) return false

    return true
  }

  /**
   * Hashes the same nine fields that equals compares, so equal DTOs hash alike. Null nullable
   * fields contribute 0 before the next multiply by 31.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (createdDate?.hashCode() ?: 0)
    result = 31 * result + (updatedDate?.hashCode() ?: 0)
    result = 31 * result + (templateId?.hashCode() ?: 0)
    result = 31 * result + (originalTemplateId?.hashCode() ?: 0)
    result = 31 * result + ownerId.hashCode()
    result = 31 * result + privacyLevel.hashCode()
    result = 31 * result + segmentTree.hashCode()
    result = 31 * result + contextIds.hashCode()
    return result
  }

  override fun toString(): String {
    // The printed label is FitnessSession, not the class name, so log searches must use that text.
    return "FitnessSession(id=$id, createdDate=$createdDate, updatedDate=$updatedDate, " +
      "templateId=$templateId, originalTemplateId=$originalTemplateId, ownerId=$ownerId, " +
      "privacyLevel=$privacyLevel, segmentTree=$segmentTree, contextIds=$contextIds)"
  }
}
