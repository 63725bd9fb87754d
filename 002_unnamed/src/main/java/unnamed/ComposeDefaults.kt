/*
 * Shared paddings, a local key for the dialog host, and composable functions that build a dialog.
 * dialog fills in change flags per argument and wraps title, text, shape, colors and both buttons
 * in a remembered DialogBody lambda. It hands that lambda to dialogHost, which shows it through
 * the DialogHost read from localDialogHost. dialogSurface draws a surface around a SurfaceContent
 * lambda, and dialogLayout emits a layout node. Each function opens a restart group, then either
 * runs its body or calls skipToGroupEnd, closes the group, and attaches a restart block built from
 * its own arguments.
 */
package unnamed

object ComposeDefaults {
    /**
     * Equal 24f padding on all four sides, built directly rather than through Paddings.create.
     */
    @JvmField
    val defaultContentPadding: Padding = Padding(24.0f, 24.0f, 24.0f, 24.0f)

    init {
        Paddings.create(16.0f)
    }

    @JvmField
    val smallPadding: Padding = Paddings.create(16.0f)

    @JvmField
    val largePadding: Padding = Paddings.create(24.0f)

    // Provides the host that displays dialogs
    @JvmField
    val localDialogHost: LocalKey = LocalKey(TaggedLambda(1.toByte()), 0.toByte())

    /**
     * Passes shape and containerColor to Surfaces.surface, and puts title, text, the three content
     * colors and the buttons into a SurfaceContent lambda remembered under a fixed key.
     */
    @JvmStatic
    fun dialogSurface(
        buttons: ComposableBlock,
        modifier: Modifier,
        title: Function2<Composer, Int, Unit>?,
        text: Function2<Composer, Int, Unit>?,
        shape: Shape,
        containerColor: Long,
        buttonContentColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1378716401)
        // Change bits for each parameter of the restartable group
        val dirty = changed or 0x30 or (if (impl.changedInstance(null)) 256 else 128) or
            (if (impl.changedInstance(title)) 2048 else 1024) or
            (if (impl.changedInstance(text)) 16384 else 8192) or
            (if (impl.changed(shape)) 131072 else 65536) or
            (if (impl.changedLong(containerColor)) 1048576 else 524288) or
            (if (impl.changedFloat(0.0f)) 8388608 else 4194304) or
            (if (impl.changedLong(buttonContentColor)) 67108864 else 33554432) or
            (if (impl.changedLong(iconContentColor)) 536870912 else 268435456)
        // Flags that do not fit in dirty: titleContentColor sets 4 if changed or 2 if not, and
        // textContentColor sets 32 or 16.
        val dirty1 = (if (impl.changedLong(titleContentColor)) 4 else 2) or
            (if (impl.changedLong(textContentColor)) 32 else 16)
        val usedModifier: Modifier
        // For dirty1, the masked value equals 2 + 16 = 18 only when both colors report unchanged,
        // so a change in either makes the test true and the body runs.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
            val content = ComposableLambdas.rememberLambda(
                -652798794,
                SurfaceContent(title, text, iconContentColor, titleContentColor, textContentColor, buttonContentColor, buttons),
                impl
            )
            // Shifting by 12 moves the shape flag from 65536 to 16 and the containerColor flag
            // from 524288 to 128, which the masks 0x70 and 0x380 keep in the value handed to
            // Surfaces.surface.
            val shifted = dirty shr 12
            val emptyModifier = EmptyModifier.INSTANCE
            Surfaces.surface(
                emptyModifier, shape, containerColor, 0L, 0.0f, null, content, impl,
                (shifted and 0x380) or ((shifted and 0x70) or 0xc00006) or ((dirty shr 9) and 0xe000),
                104
            )
            usedModifier = emptyModifier
        } else {
            impl.skipToGroupEnd()
            usedModifier = modifier
        }
        // A restart block is attached only when endRestartGroup returns a scope, and it carries
        // the caller's changed value, not dirty.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DialogContentRestart(
                buttons, usedModifier, title, text, shape, containerColor, buttonContentColor,
                iconContentColor, titleContentColor, textContentColor, changed
            )
        }
    }

    /**
     * Emits one layout node with no modifier of its own and composes content inside it. The
     * measure policy is created only when rememberedValue returns ComposerMarker.EMPTY and is then
     * stored, so later compositions read back that same object.
     */
    @JvmStatic
    fun dialogLayout(content: ComposableBlock, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-917637668)
        if (impl.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
            var remembered = impl.rememberedValue()
            if (remembered === ComposerMarker.EMPTY) {
                remembered = MeasurePolicyLambda(10.toByte())
                impl.updateRememberedValue(remembered)
            }
            val measurePolicy = remembered as MeasurePolicy
            val keyHash = CompositeKeys.currentHash(impl)
            val localMap = impl.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(impl, EmptyModifier.INSTANCE)
            val constructor = UiNodeOps.CONSTRUCTOR
            // While inserting, a new node is built with UiNodeOps.CONSTRUCTOR; otherwise the node
            // already at this position is reused, and the setters below update it either way.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, measurePolicy, UiNodeOps.SET_MEASURE_POLICY)
            NodeUpdater.set(impl, localMap, UiNodeOps.SET_LOCAL_MAP)
            val setKeyHash = UiNodeOps.SET_KEY_HASH
            // The key hash is written on insertion or when the stored value differs, which avoids
            // rewriting it on recompositions where it is unchanged.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
            }
            NodeUpdater.set(impl, materialized, UiNodeOps.SET_MODIFIER)
            content.invoke(impl, 6)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = LayoutRestart(content, changed, 0.toByte())
        }
    }

    @JvmStatic
    fun dialog(
        onDismissRequest: Function0<Unit>,
        confirmButton: ComposableBlock,
        modifier: Modifier,
        dismissButton: Function2<Composer, Int, Unit>?,
        title: Function2<Composer, Int, Unit>?,
        text: Function2<Composer, Int, Unit>?,
        shape: Shape,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        options: DialogOptions,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(-867616355)
        // A flag slot the caller already set is kept without any comparison. Otherwise the
        // argument is compared and the slot gets the higher bit if it changed, e.g. 4 or 2 under
        // mask 6 for onDismissRequest, and 32 or 16 under 0x30 for confirmButton.
        var dirty = if ((changed and 6) == 0) {
            (if (impl.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changedInstance(confirmButton)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(dismissButton)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(null)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (impl.changedInstance(title)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (impl.changedInstance(text)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (impl.changed(shape)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (impl.changedLong(containerColor)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (impl.changedLong(iconContentColor)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) {
            changed1 or (if (impl.changedLong(titleContentColor)) 4 else 2)
        } else {
            changed1
        }
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (impl.changedLong(textContentColor)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (impl.changedFloat(0.0f)) 256 else 128)
        }
        val dirty2 = if ((changed1 and 0xc00) == 0) {
            dirty1 or (if (impl.changed(options)) 2048 else 1024)
        } else {
            dirty1
        }
        if (impl.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170)) {
            // The flags passed on are realigned to dialogHost's slots. onDismissRequest stays in
            // 0xe, and modifier moves from 0x380 to 0x70 by a shift of 3. options moves from
            // 0x1c00 in dirty2 to 0x380, and 0xc00 fills the content slot, so dialogHost keeps
            // those bits instead of comparing the lambda.
            dialogHost(
                onDismissRequest,
                modifier,
                options,
                ComposableLambdas.rememberLambda(
                    527420759,
                    DialogBody(
                        title, text, shape, containerColor, iconContentColor, titleContentColor,
                        textContentColor, dismissButton, confirmButton
                    ),
                    impl
                ),
                impl,
                (dirty and 0xe) or 0xc00 or ((dirty shr 3) and 0x70) or ((dirty2 shr 3) and 0x380)
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DialogRestart(
                onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, options, changed, changed1
            )
        }
    }

    /**
     * Copies the four arguments into a new DialogParams and asks the host from localDialogHost to
     * show it with change flags 0. The consumed value must be a DialogHost, or the cast throws.
     */
    @JvmStatic
    fun dialogHost(
        onDismissRequest: Function0<Unit>,
        modifier: Modifier,
        options: DialogOptions,
        content: ComposableBlock,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(24925658)
        var dirty = if ((changed and 6) == 0) {
            (if (impl.changedInstance(onDismissRequest)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changed(options)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(content)) 2048 else 1024)
        }
        // The body is skipped only when all four slots read unchanged: 2 + 16 + 128 + 1024 = 1170,
        // the value the 0x493 mask must leave. A changed argument sets 4, 32, 256 or 2048 instead,
        // which the mask drops, so the test fails and show runs.
        if (impl.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val host = impl.consume(localDialogHost) as DialogHost
            val params = DialogParams()
            params.onDismissRequest = onDismissRequest
            params.modifier = modifier
            params.options = options
            params.content = content
            host.show(params, impl, 0)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = TaggedRestartLambda(4.toByte(), changed, onDismissRequest, modifier, options, content)
        }
    }
}
