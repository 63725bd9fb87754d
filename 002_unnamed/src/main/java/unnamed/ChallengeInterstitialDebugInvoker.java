/*
 * Stores four preview arguments so that invoking the object with a Composer and an int calls
 * showPreviewContent with the stored flag, label, start and end values and returns its result.
 */
package unnamed;

import com.velvadex.android.debug.ChallengeInterstitialDebugFragmentKt;

import kotlin.jvm.functions.Function2;

public final class ChallengeInterstitialDebugInvoker implements Function2 {
    public final boolean flag;
    public final String label;
    public final int startValue;
    public final int endValue;

    public ChallengeInterstitialDebugInvoker(String label, int startValue, int endValue, boolean flag) {
        this.flag = flag;
        this.label = label;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws if the second argument is null or is not an Integer.
        int changed = (Integer) obj2;
        return ChallengeInterstitialDebugFragmentKt.showPreviewContent(this.flag, this.label, this.startValue, this.endValue, composer, changed);
    }
}
