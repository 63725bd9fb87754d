/*
 * Deferred click handler: when invoked, it reports LIKE_CLICKED or DISLIKE_CLICKED, chosen by
 * isDislike, to the callback. It passes the target and the reaction index boxed as an Integer,
 * then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ReactionClickAction implements Function0 {
    public final boolean isDislike;
    public final ReactionTarget target;
    public final Function3 callback;
    public final int reactionIndex;

    public ReactionClickAction(Function3 callback, boolean isDislike, ReactionTarget target, int reactionIndex) {
        this.callback = callback;
        this.isDislike = isDislike;
        this.target = target;
        this.reactionIndex = reactionIndex;
    }

    @Override
    public final Object invoke() {
        FeedAction action = this.isDislike ? FeedAction.DISLIKE_CLICKED : FeedAction.LIKE_CLICKED;
        Integer index = this.reactionIndex;
        this.callback.invoke(action, this.target, index);
        return Unit.INSTANCE;
    }
}
