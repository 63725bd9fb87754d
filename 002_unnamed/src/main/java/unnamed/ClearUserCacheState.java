/*
 * Continuation frame for SunshineRequestHandler.clearUserCache: on resume it saves the result,
 * sets the sign bit of label, and calls clearUserCache again, passing itself.
 */
package unnamed;

public final class ClearUserCacheState extends eb2 {

    public ClearUserRequest source;
    public Object value;
    public int label;
    public final SunshineRequestHandler owner;

    public ClearUserCacheState(SunshineRequestHandler owner, eb2 completion) {
       super(completion);
       this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
       this.value = result;
       this.label |= Integer.MIN_VALUE;
       return this.owner.clearUserCache(null, this);
    }
}
