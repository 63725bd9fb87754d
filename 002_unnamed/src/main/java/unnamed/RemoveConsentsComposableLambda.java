/*
 * Composable lambda holding a RemoveConsentsViewModel, whose variant byte decides what it renders.
 * Variant 0 draws a button whose remembered click action is a RemoveConsentsAction on the view
 * model. Any other variant draws a top app bar with a title and colors from the current
 * ColorScheme and window insets. That bar also receives a variant-0 instance of this class passed
 * through rememberLambda. In both variants, when O returns false the group is skipped with
 * skipToGroupEnd.
 */
package unnamed;

import com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveConsentsComposableLambda
        implements Function2 {

    public RemoveConsentsComposableLambda(RemoveConsentsViewModel viewmodel, byte variant)
    {
        this.variant = variant;
        this.viewModel = viewmodel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj)
    {
        byte variant = this.variant;
        RemoveConsentsViewModel viewModel = this.viewModel;
        boolean shouldRun = false;
        Composer composer;
        Unit unit;
        switch (variant)
        {
        case 0:
            composer = (Composer)composerObj;
            int changed = ((Integer)changedObj).intValue();
            // Low bits of changed other than 2 force the body to run; with the value 2, O decides
            // whether it can be skipped.
            if ((changed & 3) != 2)
                shouldRun = true;
            int force = (changed & 1);
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.O(force, shouldRun))
            {
                boolean viewModelChanged = composerImpl.changed(viewModel);
                Object action = composerImpl.rememberedValue();
                // The action is rebuilt only when the view model changed or nothing has been
                // remembered yet, so the same click action is reused across recompositions
                // otherwise.
                if (viewModelChanged || action == ComposerDefaults.empty)
                {
                    action = new RemoveConsentsAction(viewModel, (byte) 3);
                    composerImpl.updateRememberedValue(action);
                }

                ButtonComposables.button((Function0)action, null, false, null, null, StreamCopier.buttonContent, composerImpl, 1572864, 62);
                break;
            }
            composerImpl.skipToGroupEnd();
            break;

        default:
            composer = (Composer)composerObj;
            int changedFlags = ((Integer)changedObj).intValue();
            if ((changedFlags & 3) != 2)
                shouldRun = true;
            int forceFlag = (changedFlags & 1);
            ComposerImpl composerImpl1 = (ComposerImpl)composer;

            if (composerImpl1.O(forceFlag, shouldRun))
            {
                float width = BorderDefaults.width;
                // The bar color is read from the ColorScheme provided by LocalColors at this point
                // in the tree.
                ColorScheme colorScheme = (ColorScheme)composerImpl1.consume(LocalColors.provider);
                ComposeStyle barColors = BorderDefaults.withDefaults(colorScheme.barColor, 0L, 0L, composerImpl1,
                        62);

                WeakHashMap viewMap = androidx.compose.foundation.layout.a.v;
                InsetsValue windowInsets = ObfuscatedUtils.rememberWindowInsets(composerImpl1).insets;
                // Passes the title content, the variant-0 lambda, the insets and the bar colors.
                TopAppBarComposables.TopAppBarDefaults(StreamCopier.titleContent, null,
                        AppHelpers.rememberLambda(-1587814188, new RemoveConsentsComposableLambda(
                                viewModel, (byte) 0), composerImpl1), null, 0.0F, windowInsets,
                        barColors, composerImpl1, 390, 154);

                break;
            }
            composerImpl1.skipToGroupEnd();
            break;
        }
        unit = Unit.INSTANCE;
        return unit;
    }

    public final byte variant;
    public final RemoveConsentsViewModel viewModel;
}
