package unnamed

/**
 * The room below a premium brand routine's title, where the premium prompt shows over the list.
 */
internal class BrandHeaderSpacer : AdapterItem() {
    override fun getLayoutResId(): Int = R.layout.gym_workouts_brand_header_spacer

    override fun bind(holder: SectionedViewHolder) {}
}
