/*
 * A recompose callback that, when invoked with a composer, calls FilterTabs again with the
 * captured items, state, click handler and dismiss handler. It returns Unit, as a Kotlin Function2
 * must.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2
{
	public final List items;
	public final CountryRegion state;
	public final Function1 onItemClick;
	public final Function0 onDismiss;
	public final short flags;

	public ComposeLambdaInvoker(List items, CountryRegion state, Function1 onItemClick, Function0 onDismiss,
	                     int flags)
	{
		this.items = items;
		this.state = state;
		this.onItemClick = onItemClick;
		this.onDismiss = onDismiss;
		// Narrowed to 16 bits, so any higher bits in the passed value are dropped.
		this.flags = (short)flags;
	}

	@Override
	public final Object invoke(Object o, Object o1)
	{
		Composer composer = (Composer)o;
		((Integer)o1).intValue();
		// The stored flags, with the lowest bit set, go through updateChangedFlags to form the
		// changed argument. The second invoke argument is unboxed but not otherwise used.
		int changed = ComposeFlags.updateChangedFlags(this.flags | 1);
		AppHelpers.FilterTabs(items, state, onItemClick, onDismiss, composer, changed);
		return Unit.INSTANCE;
	}
}
