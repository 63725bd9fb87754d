/*
 * Captures the arguments of one SelectionCard call so it can be invoked again later with a new
 * composer. invoke only requires the incoming change value to be non-null and otherwise ignores
 * it, passing the stored changedFlags through interleaveBits instead.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRestartLambda implements Function2 {
  public final List entries;
  public final ProviderContext state;
  public final List labels;
  public final String title;
  public final int flags;
  public final Function0 onClick;
  public final Config2 modifier;
  public final Modifier2 colors;
  public final int changedFlags;

  public ComposableRestartLambda(List entries, ProviderContext state, List labels, String title,
      int flags, Function0 onClick, Config2 modifier, Modifier2 colors, int changedFlags) {
    this.entries = entries;
    this.state = state;
    this.labels = labels;
    this.title = title;
    this.flags = flags;
    this.onClick = onClick;
    this.modifier = modifier;
    this.colors = colors;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer composer2 = (Composer) composer;
    ((Integer) changed).getClass();
    // The | 1 sets bit 0 before the conversion; a stored 4, for example, becomes 5 before
    // interleaveBits runs.
    int updatedFlags = UiUtils.interleaveBits(this.changedFlags | 1);
    ColorConverter.SelectionCard(this.entries, this.state, this.labels, this.title, this.flags,
        this.onClick, this.modifier, this.colors, composer2, updatedFlags);
    return Unit.INSTANCE;
  }
}
