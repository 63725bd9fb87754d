/*
 * Emits a layout node measured through a FlowLayoutPolicy, and separately yields a coroutine
 * through its dispatcher. clippedPanelDefault fills in default arguments and calls clippedPanel.
 * clippedPanel records which parameters changed in a dirty bit mask and keeps an overflow state, a
 * layout policy, a content list and a measure policy in remembered slots, rebuilding each only
 * when its inputs change, before it creates or reuses the node. Both composables register a
 * restart lambda so the composer can rerun them. awaitUnconfined returns Unit at once, dispatches
 * and suspends, or runs queued work inline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ComposeLayouts {
  public static final void clippedPanelDefault(
      Modifier2 modifier,
      Addressable contentPadding,
      Scrollable scrollable,
      HorizontalAlignment horizontalAlign,
      int width,
      int height,
      Config2 content,
      Composer composer,
      int changed) {
    ComposerImpl $composer;
    $composer = (ComposerImpl) composer;
    $composer.startRestartGroup(-1303174015);
    // every defaulted parameter is marked as supplied by its default value
    int $dirty = changed | 0x36d86;
    Modifier2 resolvedModifier;
    Scrollable resolvedScrollable;
    HorizontalAlignment resolvedAlign;
    // When the body runs, modifier, scrollable, alignment, width and height are all replaced by
    // defaults; only contentPadding and content reach clippedPanel. The restart lambda captures
    // these resolved values together with the caller's original changed flags.
    if ($composer.shouldExecute($dirty & 1, (0x92493 & $dirty) != 599186)) {
      DefaultScrollable defaultScrollable = ArrangementValues.DEFAULT;
      resolvedAlign = AlignmentValues.StartBias;
      OverflowMode overflowMode = OverflowMode.DEFAULT;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      clippedPanel(emptyModifier, contentPadding, overflowMode, content, $composer, 14380470);
      resolvedModifier = emptyModifier;
      width = Integer.MAX_VALUE;
      height = Integer.MAX_VALUE;
      resolvedScrollable = defaultScrollable;
    } else {
      $composer.skipToGroupEnd();
      resolvedModifier = modifier;
      resolvedScrollable = scrollable;
      resolvedAlign = horizontalAlign;
    }
    ScopeUpdateRecord scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.block =
          new ComposeContentLambda6(
              resolvedModifier,
              contentPadding,
              resolvedScrollable,
              resolvedAlign,
              width,
              height,
              content,
              changed);
    }
  }

  public static final void clippedPanel(
      Modifier2 modifier,
      Addressable contentPadding,
      OverflowMode overflowMode,
      Config2 content,
      Composer composer,
      int changed) {
    HorizontalAlignment horizontalAlign = AlignmentValues.StartBias;
    DefaultScrollable scrollable = ArrangementValues.DEFAULT;
    ComposerImpl $composer;
    $composer = (ComposerImpl) composer;
    $composer.startRestartGroup(-1956591841);
    int $dirty;
    // Each parameter owns a bit group in $dirty. When the caller's flags leave a group at zero,
    // the composer compares the argument with its last value; for example, a changed modifier
    // records 4 and an equal one records 2.
    if ((changed & 6) == 0) {
      $dirty = ($composer.changed(modifier) ? 4 : 2) | changed;
    } else {
      $dirty = changed;
    }
    if ((changed & 48) == 0) {
      $dirty |= $composer.changed(contentPadding) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      $dirty |= $composer.changed(scrollable) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      $dirty |= $composer.changed(horizontalAlign) ? 2048 : 1024;
    }
    if ((changed & 24576) == 0) {
      $dirty |= $composer.changed(Integer.MAX_VALUE) ? 16384 : 8192;
    }
    if ((changed & 196608) == 0) {
      $dirty |= $composer.changed(Integer.MAX_VALUE) ? 131072 : 65536;
    }
    if ((changed & 1572864) == 0) {
      $dirty |= $composer.changed(overflowMode) ? 1048576 : 524288;
    }
    // Content is compared by instance through changedInstance, unlike the other parameters.
    int dirty =
        (changed & 12582912) == 0
            ? $dirty | ($composer.changedInstance(content) ? 8388608 : 4194304)
            : $dirty;
    if ($composer.shouldExecute(dirty & 1, (dirty & 4793491) != 4793490)) {
      int overflowBits = dirty & 0x380000;
      // overflowBits equals 1048576 only when overflowMode was recorded as changed above, and that
      // forces a new OverflowState.
      int overflowChanged = overflowBits == 1048576 ? 1 : 0;
      // rememberedValue returns the next slot in sequence, so the four remember blocks here must
      // keep the same order on every pass.
      Object remembered = $composer.rememberedValue();
      EmptyMarker empty = ComposerDefaults.EMPTY;
      if (overflowChanged != 0 || remembered == empty) {
        // A null overflowMode throws NullPointerException here.
        overflowMode.getClass();
        OverflowType overflowType = OverflowType.Clip;
        remembered = new OverflowState();
        $composer.updateRememberedValue(remembered);
      }
      OverflowState overflowState = (OverflowState) remembered;
      // Shifting by 3 lines each slot up with the tests below: contentPadding's changed flag 32
      // becomes 4, so (shifted & 6) == 4 means it changed. An undecided slot falls back to
      // composer.changed.
      int shifted = dirty >> 3;
      boolean inputsChanged =
          ((shifted & 0xe ^ 6) > 4 && $composer.changed(contentPadding) || (shifted & 6) == 4)
              | ((shifted & 0x70 ^ 0x30) > 32 && $composer.changed(scrollable)
                  || (shifted & 0x30) == 32)
              | ((shifted & 0x380 ^ 0x180) > 256 && $composer.changed(horizontalAlign)
                  || (shifted & 0x180) == 256)
              | ((shifted & 0x1c00 ^ 0xc00) > 2048 && $composer.changed(Integer.MAX_VALUE)
                  || (shifted & 0xc00) == 2048);
      boolean policyChanged =
          ((0xe000 & shifted ^ 0x6000) > 16384 && $composer.changed(Integer.MAX_VALUE)
                  || (shifted & 0x6000) == 16384)
              | inputsChanged
              | $composer.changed(overflowState);
      Object rememberedPolicy = $composer.rememberedValue();
      if (policyChanged || rememberedPolicy == empty) {
        float spacing = contentPadding.getSpacing();
        AlignmentWrapper crossAlign = new AlignmentWrapper(horizontalAlign);
        FlowLayoutPolicy created =
            new FlowLayoutPolicy(contentPadding, scrollable, spacing, crossAlign, 0.0F, overflowState);
        $composer.updateRememberedValue(created);
        rememberedPolicy = created;
      }
      FlowLayoutPolicy layoutPolicy = (FlowLayoutPolicy) rememberedPolicy;
      // The content list is rebuilt when overflowMode, the content lambda or the second
      // Integer.MAX_VALUE slot was flagged changed, or when nothing has been remembered yet.
      int contentChanged =
          (overflowBits == 1048576 ? 1 : 0)
              | ((dirty & 0x1c00000) == 8388608 ? 1 : 0)
              | ((dirty & 0x70000) == 131072 ? 1 : 0);
      Object rememberedContents = $composer.rememberedValue();
      if (contentChanged != 0 || rememberedContents == empty) {
        ArrayList contentList = new ArrayList<>();
        rememberedContents = contentList;
        ComposeContentLambda11 wrappedContent = new ComposeContentLambda11(content, (byte) 2);
        // The list holds a single entry that wraps content, and DispatchLambda5 receives the whole
        // list.
        contentList.add(new Config2(-1192950673, true, wrappedContent));
        overflowMode.getClass();
        OverflowType overflowType = OverflowType.Clip;
        $composer.updateRememberedValue(rememberedContents);
      }
      List contents = (List) rememberedContents;
      DispatchLambda5 combinedContent = new DispatchLambda5((byte) 9, contents);
      Config2 composable = new Config2(1271844412, true, combinedContent);
      // The measure policy is keyed only on the layout policy object, so it follows every
      // FlowLayoutPolicy rebuild.
      boolean layoutPolicyChanged = $composer.changed(layoutPolicy);
      Object rememberedMeasure = $composer.rememberedValue();
      if (layoutPolicyChanged || rememberedMeasure == empty) {
        rememberedMeasure = new MultiContentPolicy(layoutPolicy);
        $composer.updateRememberedValue(rememberedMeasure);
      }
      IntrinsicMeasurePolicy measurePolicy = (IntrinsicMeasurePolicy) rememberedMeasure;
      int keyHash = Long.hashCode($composer.compoundKeyHash);
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier2 materialized = ComposeLayoutNode.materialize($composer, modifier);
      NodeFactories.DEFAULTS.getClass();
      NodeConstructor constructor = NodeApplier.constructor;
      // A node is created on first insertion and reused otherwise. The setters then push the
      // measure policy, locals, key hash, init effect and modifier before the children are
      // composed, and end(true) closes the node group.
      $composer.startReusableNode();

      if ($composer.inserting) {
        $composer.createNode(constructor);
      } else {
        $composer.useNode();
      }
      ComposerMetaData.setComposeValue($composer, measurePolicy, NodeApplier.setMeasurePolicy);
      ComposerMetaData.setComposeValue($composer, localMap, NodeApplier.setLocalMap);
      ComposerMetaData.setComposeValue($composer, keyHash, NodeApplier.setKeyHash);
      ComposerMetaData.recordEffect($composer, NodeApplier.initNode);
      ComposerMetaData.setComposeValue($composer, materialized, NodeApplier.setModifier);
      composable.invoke($composer, Integer.valueOf(0));

      $composer.end(true);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateRecord scope = $composer.endRestartGroup();
    if (scope != null) {
      scope.block =
          new ComposeRestartLambda((byte) 7, changed, modifier, contentPadding, overflowMode, content);
    }
  }

  public static final Object awaitUnconfined(ContinuationImpl continuation) {
    CoroutineContext context = continuation.getContext();
    AppUtils2.ensureActive(context);
    // Only a ContinuationNode is dispatched here; any other continuation returns Unit without
    // suspending.
    Continuation intercepted = ContinuationUtils.intercepted(continuation);
    ContinuationNode node;
    if (intercepted instanceof ContinuationNode) {
      node = (ContinuationNode) intercepted;
    } else {
      node = null;
    }
    Object result;
    Object value;
    if (node != null) {
      CoroutineDispatcher dispatcher = node.dispatcher;
      // When a dispatch is needed, the node is resumed later with Unit and the caller suspends.
      if (AppHelpers.isDispatchNeededSafely(dispatcher, context)) {
        Unit unit = (Unit) (node.state = Unit.INSTANCE);
        node.resumeMode = 1;
        dispatcher.dispatch(context, node);
        value = unit;
        result = CoroutineSingletons.COROUTINE_SUSPENDED;
      } else {
        // The YieldContext lets the dispatcher report, through dispatcherWasUnconfined, that it
        // did not take the task. If the flag stays unset, the caller suspends.
        YieldContext yieldContext = new YieldContext(YieldContext.KEY);
        CoroutineContext yieldingContext = context.plus(yieldContext);
        value = Unit.INSTANCE;
        node.state = value;
        node.resumeMode = 1;
        dispatcher.dispatch(yieldingContext, node);
        if (yieldContext.dispatcherWasUnconfined) {
          Scheduler$WorkerThread worker = ThreadLocalHolder2.getCurrent();
          BackCallbackStack queue = worker.queue;
          // With no queued work on the current worker there is nothing to yield to, so Unit is
          // returned.
          if (queue != null ? !queue.isEmpty() : false) {
            // At or above 2^32 the node is queued on the worker and the caller suspends instead of
            // running inline.
            if (worker.activeCount >= 4294967296L) {
              node.state = value;
              node.resumeMode = 1;
              worker.enqueue(node);
              result = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
              // run the continuation here and drain the queued tasks
              worker.acquireToken(true);
              // If node.run throws, the drain loop is skipped and handleFatalException is called.
              // The token is released on the normal path, after a handled exception, and before
              // rethrowing when the handler itself throws.
              try {
                node.run();
                while (worker.runNextTask()) {}
              } catch (Throwable e) {
                try {
                  node.handleFatalException(e);
                } catch (Throwable fatal) {
                  worker.releaseToken(true);
                  throw fatal;
                }
              }
              worker.releaseToken(true);
              result = Unit.INSTANCE;
              value = result;
            }
          } else {
            result = Unit.INSTANCE;
            value = result;
          }
        } else {
          result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
      }
    } else {
      result = Unit.INSTANCE;
      value = result;
    }
    // Every path that does not suspend sets value to Unit, so the caller gets either Unit or the
    // suspension marker.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return value;
  }
}
