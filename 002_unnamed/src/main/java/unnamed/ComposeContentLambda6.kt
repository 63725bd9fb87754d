/*
 * Composable content lambda that stores the arguments of one of three layouts in four untyped
 * slots and replays them when the composer invokes it. Each public constructor fixes the kind and
 * the slot order, and invoke casts the slots back in that same order, so the two must change
 * together. Kind 0 renders a clipped panel, kind 1 a pager with an indicator, and kind 2 picks one
 * section row by index from a list.
 */
package unnamed

class ComposeContentLambda6 private constructor(
    @JvmField val kind: Byte,
    @JvmField val index: Int,
    @JvmField val slot1: Any?,
    @JvmField val slot2: Any?,
    @JvmField val slot3: Any?,
    @JvmField val slot4: Any?,
    @JvmField val modifierState: ContentLambda,
    @JvmField val flags: Int,
) : (ComposerHandle, Int) -> Unit {

    /**
     * Kind 0: gifState goes to slot1, animation to slot2, modifier to slot3 and alignment to
     * slot4, while unusedFlags is dropped.
     */
    constructor(
        modifier: UiModifier,
        gifState: Addressable,
        animation: Placeholder,
        alignment: VerticalAlignment,
        index: Int,
        flags: Int,
        modifierState: ContentLambda,
        unusedFlags: Int,
    ) : this(0, index, gifState, animation, modifier, alignment, modifierState, flags)

    /**
     * Kind 2: items goes to slot1, title to slot2, sections to slot3 and onLoading to slot4, which
     * the else branch of invoke reads back.
     */
    constructor(
        sections: List<Any?>,
        index: Int,
        items: List<Any?>,
        title: String,
        flags: Int,
        onLoading: () -> Unit,
        modifierState: ContentLambda,
    ) : this(2, index, items, title, sections, onLoading, modifierState, flags)

    /**
     * Kind 1: context goes to slot1, onPage to slot2, pagerModifier to slot3 and indicatorModifier
     * to slot4.
     */
    constructor(
        index: Int,
        context: ProviderContext,
        onPage: (ProviderContext) -> Unit,
        pagerModifier: UiModifier,
        indicatorModifier: UiModifier,
        modifierState: ContentLambda,
        flags: Int,
    ) : this(1, index, context, onPage, pagerModifier, indicatorModifier, modifierState, flags)

    /**
     * Any kind other than 0 and 1 falls to the section branch, and only the kind-2 constructor
     * fills the slots with the types that branch casts to.
     */
    override fun invoke(composer: ComposerHandle, changed: Int) {
        when (kind.toInt()) {
            0 -> ComposeLayouts.clippedPanelDefault(
                slot3 as UiModifier,
                slot1 as Addressable,
                slot2 as Placeholder,
                slot4 as VerticalAlignment,
                index,
                flags,
                modifierState,
                composer,
                updateChangedBits(1572913),
            )

            // Bit 0 is forced on in flags before it is passed on, so flags 4 becomes 5.
            1 -> ShareComposablesKt.pagerWithIndicator(
                index,
                slot1 as ProviderContext,
                slot2 as (ProviderContext) -> Unit,
                slot3 as UiModifier,
                slot4 as UiModifier,
                modifierState,
                composer,
                updateChangedBits(flags or 1),
            )

            else -> {
                val sectionOrHeader = slot3 as List<Any?>
                val navigateBack = slot1 as List<Any?>
                val modifier = slot2 as String
                val hasAdRules = slot4 as () -> Unit
                val composerState = composer as ComposerState
                // Composition runs or not depending on bit 0 of changed and on whether its low two
                // bits differ from 2, so changed 2 passes 0 and false. When it does not run, the
                // existing group is skipped.
                if (composerState.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // getOrNull yields null for an index outside the list, and that null falls to
                    // the else branch. Each case opens and closes its own keyed group, so every
                    // row type composes under a distinct key.
                    when (val header = sectionOrHeader.getOrNull(index) as SectionItem?) {
                        is SectionContent -> {
                            composerState.startGroup(-1304801313)
                            SpacingModifiers.sectionContent(header.items, navigateBack, modifier, flags, composerState, 0)
                            composerState.endGroup(false)
                        }
                        SectionLoading -> {
                            composerState.startGroup(-1304797980)
                            SpacingModifiers.loadingRow(hasAdRules, composerState, 0)
                            composerState.endGroup(false)
                        }
                        SectionHeader -> {
                            composerState.startGroup(-1304794612)
                            // Header and footer share the sectionHeader call. The header passes
                            // the transparent colour and wraps modifierState with variant 1, while
                            // the footer passes 0L and variant 2.
                            SpacingModifiers.sectionHeader(
                                modifier,
                                navigateBack,
                                flags,
                                ShareCard.transparentColor,
                                rememberContentLambda(210568596, WrappedContentLambda(modifierState, 1), composerState),
                                composerState,
                                27648,
                                0,
                            )
                            composerState.endGroup(false)
                        }
                        SectionFooter -> {
                            composerState.startGroup(-1304784188)
                            SpacingModifiers.sectionHeader(
                                modifier,
                                navigateBack,
                                flags,
                                0L,
                                rememberContentLambda(-1791742733, WrappedContentLambda(modifierState, 2), composerState),
                                composerState,
                                24576,
                                8,
                            )
                            composerState.endGroup(false)
                        }
                        else -> {
                            // A non-null item of an unmatched type throws, so only a missing item
                            // composes an empty group.
                            if (header != null) {
                                throw unexpectedGroupError(composerState, -1304803985, false)
                            }
                            composerState.startGroup(-1304780346)
                            composerState.endGroup(false)
                        }
                    }
                } else {
                    composerState.skipToGroupEnd()
                }
            }
        }
    }
}
