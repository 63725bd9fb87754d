/*
 * Resume frame for ConversationCoordinator.loginWithJwt. Its fields hold that method's values
 * across suspensions. On resume it stores the result, sets the top bit of label, and calls
 * loginWithJwt again with null and itself. An AuthException thrown there propagates out of
 * invokeSuspend.
 */
package unnamed;

public final class SuspendContinuation16 extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedState;
    public Object savedValue;
    public ThirdOwner savedOwner;
    public String first;
    public String second;
    public String third;
    public final ConversationCoordinator owner;

    public SuspendContinuation16(ConversationCoordinator owner, ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws AuthException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithJwt(null, this);
    }

}
