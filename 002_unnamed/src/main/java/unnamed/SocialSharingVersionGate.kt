package unnamed

/** Tells which share screen the workout share opens: the improved one when this says so. */
interface SocialSharingVersionGate {
    fun isImprovedSharingEnabled(): Boolean
}
