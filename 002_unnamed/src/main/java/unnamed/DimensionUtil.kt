/*
 * Holds shared spring specs and builds enter and exit transitions for either a size change or a
 * fade. Each builder takes an optional spec plus a mask and wraps the chosen spec in a
 * TransitionSpecData, returned inside an EnterSpec or an ExitSpec. The size builders pair the spec
 * with an alignment and a SizeLambda over one of NodeRecompose's size functions. The fade builders
 * put the spec in a FadeSpec instead.
 */
package unnamed

object DimensionUtil {

    val converter: TwoWayMapper = TwoWayMapper(NodeRecompose.convertTo, NodeRecompose.convertFrom)

    val floatSpringSpec = Springs.spring(
        0.0f,
        400.0f,
        null,
        5
    )

    init {
        Springs.spring(
            0.0f,
            400.0f,
            null,
            5
        )
    }

    val offsetSpringSpec = Springs.spring(
        0.0f,
        400.0f,
        LongValue(4294967297L),
        1
    )

    val intOffsetSpringSpec = Springs.spring(
        0.0f,
        400.0f,
        PackedSize(4294967297L),
        1
    )

    // Bit 0 of mask replaces the given spec with the default spring.
    fun expandTransition(spec: DurationSpec?, mask: Int): EnterSpec {
        // With bit 0 clear, the caller's spec is used as given, and it may be null.
        var animSpec: FiniteSpec? = spec
        if ((mask and 1) != 0) {
            animSpec = Springs.spring(
                0.0f,
                400.0f,
                PackedSize(4294967297L),
                1
            )
        }
        val edge = AlignmentValues.EndBias
        val sizeLambda = NodeRecompose.expandSize
        // Because edge is fixed to EndBias, the first branch applies only if EndBias equals
        // StartBias. Otherwise the second branch always matches, so the alignment is BottomCenter.
        val alignment = when (edge) {
            AlignmentValues.StartBias -> AlignmentValues.CenterHorizontalBias
            edge -> AlignmentValues.BottomCenter
            else -> AlignmentValues.Center
        }
        val sizeFactory = SizeLambda(sizeLambda, 0)
        val sizeChange = SizeChange(alignment, sizeFactory, animSpec)
        return EnterSpec(TransitionSpecData(null, null, sizeChange, null, null, 123))
    }

    // Bit 0 of mask replaces the given spec with the default spring.
    fun sizeSpringSpec(spec: DurationSpec?, mask: Int): EnterSpec {
        val animSpec: FiniteSpec? = if ((mask and 1) != 0) Springs.spring(
            0.0f,
            400.0f,
            null,
            5
        ) else spec
        // Only the fade slot of TransitionSpecData is filled here. The size slot that the size
        // builders use stays null.
        return EnterSpec(TransitionSpecData(FadeSpec(animSpec), null, null, null, null, 126))
    }

    // Bit 0 of mask replaces the given spec with the default spring.
    fun offsetSpringAsState(spec: DurationSpec?, mask: Int): ExitSpec {
        val animSpec: FiniteSpec? = if ((mask and 1) != 0) Springs.spring(
            0.0f,
            400.0f,
            null,
            5
        ) else spec
        return ExitSpec(TransitionSpecData(FadeSpec(animSpec), null, null, null, null, 126))
    }

    // Bit 0 of mask replaces the given spec with the default spring.
    fun intOffsetSpringAsState(spec: DurationSpec?, mask: Int): ExitSpec {
        var animSpec: FiniteSpec? = spec
        if ((mask and 1) != 0) {
            animSpec = Springs.spring(
                0.0f,
                400.0f,
                PackedSize(4294967297L),
                1
            )
        }
        val edge = AlignmentValues.EndBias
        val sizeLambda = NodeRecompose.shrinkSize
        val alignment = when (edge) {
            AlignmentValues.StartBias -> AlignmentValues.CenterHorizontalBias
            edge -> AlignmentValues.BottomCenter
            else -> AlignmentValues.Center
        }
        // Same shape as expandTransition, but it uses shrinkSize with 1 instead of expandSize with
        // 0, and returns an ExitSpec.
        val sizeFactory = SizeLambda(sizeLambda, 1)
        val sizeChange = SizeChange(alignment, sizeFactory, animSpec)
        return ExitSpec(TransitionSpecData(null, null, sizeChange, null, null, 123))
    }
}
