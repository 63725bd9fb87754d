package unnamed

/**
 * The name the routine rows convert density-independent pixels under; ViewUtils does the work.
 */
object DimensionConverter {
    @JvmStatic
    fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)
}
