/*
 * Zero-argument callback that binds a function and a challenge model, then on invoke forwards both
 * to one of two screen handlers chosen by the kind byte.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.ExploreChallengeScreenKt;
import com.velvadex.android.activity.challenge.challengehome.compose.FeaturedChallengeScreenKt;
import com.velvadex.android.activity.challenge.model.ChallengeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChallengeScreenSupplier implements Function0 {
    public final byte kind;
    public final Function1 function;
    public final ChallengeModel model;

    public ChallengeScreenSupplier(Function1 function, ChallengeModel model, byte kind) {
        super();
        this.kind = kind;
        this.function = function;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // Kind 0 goes to the explore-screen click handler, and every other kind value falls
            // through to the featured-screen handler.
            case 0:
                return ExploreChallengeScreenKt.invokeChallengeClickHandler(this.function, this.model);
            default:
                return FeaturedChallengeScreenKt.notifyChallengeSelected(this.function, this.model);
        }
    }
}
