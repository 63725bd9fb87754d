/*
 * Wraps one of two screen-content bodies behind a single two-argument function, picked by the
 * variant byte that each secondary constructor fixes. Variant 0 carries a SubscriptionRegistry and
 * chooses loading, empty, error or loaded content from state. Variant 1 carries a bz7 modifier and
 * hands every field to screenContent.
 */
package unnamed

/**
 * payload is a SubscriptionRegistry for variant 0 and a bz7 for variant 1, and invoke casts it
 * back according to variant.
 */
internal class ScreenContentLambda private constructor(
    private val variant: Byte,
    private val stateContent: FeedEmptyState?,
    private val state: ScreenState?,
    private val scope: FeedInteractionState?,
    private val snackbarHost: nv6?,
    private val onRetry: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val onAction: (() -> Unit)?,
    private val onEvent: ((Any?) -> Unit)?,
    private val content: ((Any?, Any?, Any?) -> Unit)?,
    private val payload: Any?
) : Function2<e02, Int, Unit> {

  constructor(
      state: ScreenState?,
      stateContent: FeedEmptyState?,
      content: ((Any?, Any?, Any?) -> Unit)?,
      onRetry: (() -> Unit)?,
      onDismiss: (() -> Unit)?,
      scope: FeedInteractionState?,
      snackbarHost: nv6?,
      registry: SubscriptionRegistry?,
      onAction: (() -> Unit)?,
      onEvent: ((Any?) -> Unit)?
  ) : this(0, stateContent, state, scope, snackbarHost, onRetry, onDismiss, onAction, onEvent, content, registry)

  // The trailing flags argument is accepted but not used.
  constructor(
      stateContent: FeedEmptyState?,
      state: ScreenState?,
      scope: FeedInteractionState?,
      snackbarHost: nv6?,
      onRetry: (() -> Unit)?,
      onDismiss: (() -> Unit)?,
      onAction: (() -> Unit)?,
      onEvent: ((Any?) -> Unit)?,
      content: ((Any?, Any?, Any?) -> Unit)?,
      modifier: bz7?,
      flags: Int
  ) : this(1, stateContent, state, scope, snackbarHost, onRetry, onDismiss, onAction, onEvent, content, modifier)

  override fun invoke(composer: e02, changed: Int) {
    if (variant == 0.toByte()) {
      val registry = payload as SubscriptionRegistry?
      val composerImpl = composer as x15
      // Runs the body unless recomposition can be skipped.
      if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
        // A null state matches none of these checks and reaches the throw below.
        if (state == LoadingState) {
          composerImpl.Y(1404646585)
          loadingContent(composerImpl, 0)
          composerImpl.p(false)
        } else if (state == EmptyState) {
          composerImpl.Y(1404648507)
          val contentChanged = composerImpl.f(content)
          var callback = composerImpl.L()
          // CallbackLambda with tag 28 around content is rebuilt only when the check on content
          // reports true or the read value is the d02.a marker; otherwise the stored one is
          // reused.
          if (contentChanged || callback === d02.a) {
            callback = CallbackLambda(28.toByte(), content)
            composerImpl.j0(callback)
          }
          emptyContent(stateContent, callback as () -> Unit, null, null, composerImpl, 0)
          composerImpl.p(false)
        } else if (state == ErrorState) {
          composerImpl.Y(1404655540)
          errorContent(onRetry, null, null, composerImpl, 0)
          composerImpl.p(false)
        } else {
          // Any state other than the three singletons and LoadedState still has its Y call
          // followed by p(false) before the exception is thrown.
          if (state !is LoadedState) {
            composerImpl.Y(1404645783)
            composerImpl.p(false)
            throw NoWhenBranchMatchedException()
          }
          composerImpl.Y(1404658882)
          val isRefreshing = state.isRefreshing
          val modifier = mhb.c
          val stateLambda =
              i11.R(
                  1515759603,
                  StateContentLambda(state, scope, snackbarHost, registry, onAction, onEvent, content),
                  composerImpl)
          j55.h(isRefreshing, onDismiss, modifier, null, null, null, stateLambda, composerImpl, 1573248)
          composerImpl.p(false)
        }
      } else {
        composerImpl.R()
      }
    } else {
      // Variant 1 does no state switch here and forwards all fields plus the modifier to
      // screenContent.
      val modifier = payload as bz7?
      screenContent(
          stateContent,
          state,
          scope,
          snackbarHost,
          onRetry,
          onDismiss,
          onAction,
          onEvent,
          content,
          modifier,
          composer,
          t75.M(1))
    }
  }
}
