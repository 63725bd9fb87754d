/*
 * A Function3 that draws one ChallengeModel as a card: renderId 0 selects the explore card body,
 * and any other value selects the featured card content.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.ExploreChallengeCardKt;
import com.velvadex.android.activity.challenge.challengehome.compose.FeaturedChallengeCardKt;
import com.velvadex.android.activity.challenge.model.ChallengeModel;

import kotlin.jvm.functions.Function3;

public final class CardRendererLambda implements Function3 {
    public final byte renderId;
    public final ChallengeModel model;

    public CardRendererLambda(ChallengeModel challengeModel, byte b) {
        this.renderId = b;
        this.model = challengeModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // invoke casts its three arguments to ComposerScope, Composer and Integer, in that order,
        // so arguments of other types throw ClassCastException.
        switch (this.renderId) {
            case 0:
                return ExploreChallengeCardKt.invokeExploreChallengeBody(this.model, (ComposerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return FeaturedChallengeCardKt.featuredChallengeCardContent(this.model, (ComposerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
