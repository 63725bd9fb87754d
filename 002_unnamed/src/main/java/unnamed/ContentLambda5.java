/*
 * Stores the arguments of one ChallengeShareComposables.ShareButton call and repeats that call
 * each time it is invoked with a composer, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposition lambda for {@code ChallengeShareComposables.ShareButton}. */
public final class ContentLambda5 implements Function2 {
  public final boolean isLandscape;
  public final Function0 challengeShare;
  public final Modifier2 modifier;
  public final short signalBits;

  public ContentLambda5(int signalBits, Modifier2 state, Function0 challengeShare,
                        boolean isLandscape) {
    this.isLandscape = isLandscape;
    this.challengeShare = challengeShare;
    this.modifier = state;
    // Narrowed to short, so only the low 16 bits of the int that was passed in are kept.
    this.signalBits = (short) signalBits;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The lowest bit is forced on before the bits pass through UiUtils.interleaveBits. The second
    // argument to invoke is ignored.
    ChallengeShareComposables.ShareButton(UiUtils.interleaveBits(signalBits | 1), (Composer) composer,
            modifier, challengeShare, isLandscape);
    return Unit.INSTANCE;
  }
}
