/*
 * Wraps one of four static handlers of GuideArticleViewerBottomSheetFragment as a Kotlin
 * Function1, chosen by the action byte fixed at construction. Each call casts its single argument
 * to the type that handler expects and returns that handler's result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideArticleViewerBottomSheetFragment;

public final class GuideArticleViewerAction implements Function1 {
    public final byte action;
    public final GuideArticleViewerBottomSheetFragment fragment;

    public GuideArticleViewerAction(GuideArticleViewerBottomSheetFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte action = this.action;
        GuideArticleViewerBottomSheetFragment fragment = this.fragment;
        // Action 0 expects an event, 1 a state, 2 a String, and any other value an effect. An
        // argument of the wrong type throws ClassCastException at the cast.
        switch (action) {
            case 0:
                return GuideArticleViewerBottomSheetFragment.z(fragment, (GuideArticleViewerEvent) obj);
            case 1:
                return GuideArticleViewerBottomSheetFragment.E(fragment, (GuideArticleViewerState) obj);
            case 2:
                return GuideArticleViewerBottomSheetFragment.B(fragment, (String) obj);
            default:
                return GuideArticleViewerBottomSheetFragment.A(fragment, (GuideArticleViewerEffect) obj);
        }
    }
}
