/*
 * Acts as a Compose callback that draws a share UI element when given a Composer and an int. Type
 * 0 draws the challenge ShareCancelButton, type 1 draws TextComposable.Content and any other type
 * draws WorkoutShareUi.ShareActionButton. The two stored objects are cast to match. The second
 * constructor always makes type 1 and stores the text content and text config in the same two
 * fields.
 */
package unnamed;

import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel;
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareViewModelActionInvoker implements Function2 {
    public final byte type;
    /**
     * The int flag cast to a byte, so values outside -128..127 wrap.
     */
    public final byte readFlag;
    public final Object viewModel;
    public final Object uiMetaData;

    public ShareViewModelActionInvoker(
            final BaseViewModel viewModel,
            final UiModifier uiMetaData,
            final int changedFlags,
            int flag,
            final byte type
    ) {
        this.type = type;
        this.viewModel = viewModel;
        this.uiMetaData = uiMetaData;
        this.readFlag = (byte)flag;
    }

    /**
     * Always builds a type 1 invoker and stores the content in viewModel and the config in
     * uiMetaData.
     */
    public ShareViewModelActionInvoker(
            final TextContent metaData,
            final TextConfig viewModel,
            int flag
    ) {
        this.type = 1;
        this.viewModel = metaData;
        this.uiMetaData = viewModel;
        this.readFlag = (byte)flag;
    }

    @Override
    public final Object invoke( final Object object1, final Object object2 ) {
        switch( this.type ) {
            case 0:
                ChallengeShareViewModel viewModel
                        = (ChallengeShareViewModel) this.viewModel;
                UiModifier modifier2 = (UiModifier) this.uiMetaData;
                Composer composer = (Composer)object1;
                ((Integer)object2).intValue();
                ChallengeShareComposables.ShareCancelButton(
                        viewModel,
                        modifier2,
                        composer,
                        UiUtils.interleaveBits(1),
                        this.readFlag );
                return Unit.INSTANCE;
            case 1:
                TextContent textContent = (TextContent) this.viewModel;
                TextConfig textConfig = (TextConfig) this.uiMetaData;
                ((Integer)object2).intValue();
                // Type 1 merges readFlag into the value given to interleaveBits, while the other
                // types pass 1 and readFlag separately.
                TextComposable.Content(textContent, textConfig, (Composer) object1, UiUtils.interleaveBits(readFlag | 1));
                return Unit.INSTANCE;
            default:
                WorkoutShareV2ViewModel viewModel1 = (WorkoutShareV2ViewModel) this.viewModel;
                UiModifier modifier = (UiModifier) this.uiMetaData;
                ( (Integer) object2 ).intValue();
                WorkoutShareUi.ShareActionButton(
                        viewModel1,
                        modifier,
                        (Composer) object1,
                        UiUtils.interleaveBits(1),
                        this.readFlag
                );
                return Unit.INSTANCE;
        }
    }
}
