/*
 * Node that draws through a cached draw node and keeps two animation states: a Dp state made at
 * construction and a color state built on first start from the enabled and reversed flags. onStart
 * launches a coroutine and keeps its job, refresh launches two more without keeping them, and
 * collectItems collects the source flow into a fresh list. Each launch uses the node's coroutine
 * scope and a ScaleStateCoroutine chosen by its byte.
 */
package unnamed;

import java.util.ArrayList;

public final class ScaleStateHolder extends ComposeBaseView implements StateListener {

  public boolean enabled;
  public final AnimationState defaultState;
  public float maxScale;
  public float minScale;
  public boolean reversed;
  public InteractionSourceHolder config;
  public ItemFactory2 listener;
  public AnimationState animatedState;
  public Job loadJob;
  public EventEmitter2 source;
  public final CachedDrawNode container;

  public ScaleStateHolder(
    final boolean enabled,
    final EventEmitter2 source,
    final InteractionSourceHolder config,
    final ItemFactory2 listener
  ) {
    // reversed has not been assigned yet and still holds its default false, so initialScale here
    // is always 1F.
    float initialScale = (!reversed || !enabled) ? 1F : 2F;
    Dp dp = new Dp(initialScale);
    ValueConverter converter = ComposeLayoutNode.dpConverter;
    this.defaultState = new AnimationState(dp, converter, null, 12);

    // The draw block is given this node so drawing can read its fields; the cached node is
    // delegated to and also kept in container.
    ContainerDrawBlock containerDrawBlock = new ContainerDrawBlock((byte) 10, this);
    DrawCache drawCache = new DrawCache();
    CachedDrawNode cachedDrawNode = new CachedDrawNode(drawCache, containerDrawBlock);
    this.enabled = enabled;
    this.source = source;
    this.maxScale = 2F;
    this.minScale = 1F;
    this.config = config;
    this.listener = listener;
    delegate(cachedDrawNode);
    this.container = cachedDrawNode;
  }

  @Override
  public final void onStart() {
    this.loadJob = ComposeUtils.launch(getCoroutineScope(), null, null, new ScaleStateCoroutine(this, null, (byte) 2), 3);
    final ColorValues colorValues = null;
    // The color state is built only once; later starts reuse it even if enabled, reversed or
    // config have changed since.
    if (this.animatedState == null) {
      InteractionSourceHolder holder = this.config;
      // With no config, colors come from the current color scheme and selection colors read from
      // composition locals.
      if (holder == null) {
        ColorScheme colorScheme = (ColorScheme) ColorConverter.currentValueOf(this, LocalColors.local);
        SelectionColors selectionColors = (SelectionColors) ColorConverter.currentValueOf(this, LocalSelectionColors.local);
        holder = MultiFactory.create(colorScheme, selectionColors);
      }
      boolean enabled = this.enabled;
      boolean reversed = this.reversed;
      long color = holder.resolveColor(enabled, reversed);
      ColorValues cv = new ColorValues(color);
      ValueConverter converter = (ValueConverter) ColorConverterLambda.INSTANCE.invoke(ColorValues.spaceOf(color));
      this.animatedState = new AnimationState(cv, converter, colorValues, 12);
    }
  }

  public final void refresh() {
    ComposeUtils.launch(getCoroutineScope(), null, null, new ScaleStateCoroutine(this, null, (byte) 0), 3);
    ComposeUtils.launch(getCoroutineScope(), null, null, new ScaleStateCoroutine(this, null, (byte) 1), 3);
  }

  public final Object collectItems(Continuation continuation) {
    this.reversed = false;
    ArrayList list = new ArrayList<>();
    this.source.flow.collect(new FlowItemCollector(list, this, (byte) 5), continuation);
    // The suspended marker is returned whatever collect returned.
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }

  @Override
  public final boolean isInteractive() {
    return false;
  }
}
