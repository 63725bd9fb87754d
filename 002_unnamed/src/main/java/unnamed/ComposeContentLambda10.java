/*
 * Renders a slot from a content lambda plus the label, flags, state, callbacks and styling
 * captured at construction. Invoke reads the content, composer and change flags and records
 * whether content changed. It then either calls EmptySlotMarker.render with the captured values
 * and a keyed lambda wrapping ComposeBodyLambda, or skips to the group's end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda10 implements Function3
{
	public final EventEmitter2 colors;
	public final InteractionSourceHolder shape;
	public final ItemFactory2 typography;

	public final boolean enabled;
	public final boolean visible;
	public final String label;
	public final BindingFailures state;
	public final Function2 onClick;
	public final Function2 onLongClick;
	public final Function2 onDismiss;

	public ComposeContentLambda10(String label, boolean enabled, boolean visible, BindingFailures state, EventEmitter2 colors, Function2 onClick, Function2 onLongClick, Function2 onDismiss,
		InteractionSourceHolder shape, ItemFactory2 typography)
	{
		this.label = label;
		this.enabled = enabled;
		this.visible = visible;
		this.state = state;
		this.colors = colors;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.onDismiss = onDismiss;
		this.shape = shape;
		this.typography = typography;
	}

	@Override // kotlin.jvm.functions.Function3
	public final Object invoke(Object contentFunc, Object composer, Object changed)
	{
		Function2 content = (Function2) contentFunc;
		Composer composerInternal = (Composer) composer;
		int changedInternal = ((Number) changed).intValue();
		// When bits 1 and 2 say nothing yet about content, the composer compares it itself: 4
		// marks it changed and 2 marks it unchanged.
		if((changedInternal & 6) == 0)
			changedInternal |= ((ComposerImpl) composerInternal).changed(content) ? 4 : 2;

		// Work can be skipped only when the masked bits equal exactly 18, which needs content
		// unchanged (2), bit 16 set and bit 0 clear.
		boolean skippable = (changedInternal & 19) != 18;
		int mask1 = changedInternal & 1;
		ComposerImpl composerImpl = (ComposerImpl) composerInternal;
		if(composerImpl.shouldExecute(mask1, skippable))
		{
			EmptySlotMarker emptySlotMarkerH = EmptySlotMarker.INSTANCE;
			Config2 composableLambda = AppHelpers.composableLambda(-656940872, new ComposeBodyLambda(this.enabled, this.colors, this.shape, this.typography, (byte) 0), composerImpl);
			// The shift by 3 moves content's change bits into the next parameter slot: 4 becomes
			// 32, which mask 112 keeps.
			emptySlotMarkerH.render(this.label, content, this.enabled, this.visible, this.state, this.colors, this.onClick, this.onLongClick, this.onDismiss, this.shape, null,
				composableLambda, composerImpl, changedInternal << 3 & 112);
		}
		else
			composerImpl.skipToGroupEnd();
		return Unit.INSTANCE;
	}
}
