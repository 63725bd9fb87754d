/*
 * A continuation that saves the resumed result, sets the high bit of label and re-enters
 * animateToZero with itself, returning whatever that call returns.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationImpl {

    public int label;
    public byte mode;
    public Object result;
    public SwitchedSource parent;
    public float startX;
    public ChannelBuffer request;
    public float startY;
    public FilterTheme fetcher;
    public float scale;
    public int index;
    public IndexCounter renderer;

    public StateMachineContinuation2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ObfuscatedUtils.animateToZero(null, 0, null, this);
    }
}
