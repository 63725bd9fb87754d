package unnamed

/** The brand name and mark drawn on the workout photo card. */
interface WorkoutPhotosBranding {
    val appNameUpperCase: String
    val brandIconRes: Int
}
