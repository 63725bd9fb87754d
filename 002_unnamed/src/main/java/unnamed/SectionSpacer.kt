package unnamed

/**
 * Blank room in the routine list: at its end, or between two exercises.
 */
internal class SectionSpacer(private val type: SpacerType = SpacerType.END_OF_LIST) : AdapterItem() {
    enum class SpacerType { END_OF_LIST, BETWEEN_SECTIONS }

    override fun getLayoutId(): Int =
        if (type == SpacerType.BETWEEN_SECTIONS) R.layout.gym_workouts_section_spacer else R.layout.gym_workouts_list_end_spacer

    override fun bindViewHolder(holder: ItemHolder) {}
}
