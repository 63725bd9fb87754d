/*
 * One Function1 class stands for several unrelated lambdas. Each constructor stores its captured
 * values in the shared receiver, first, second, container and callback slots and either fixes the
 * kind byte or takes it from the caller. invoke then casts the slots back according to kind. Kinds
 * 0 and 1 forward to the file message view holder helpers, with the argument as a
 * ViewHolderContext. Kind 2 registers the workout photos root screen, and any other kind places a
 * layout item inside the given space.
 */
package unnamed;

import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import zendesk.messaging.android.internal.conversationscreen.delegates.FileMessageContainerAdapterDelegate;
import zendesk.messaging.android.internal.model.MessageLogEntry;

public final class ComposeLambdaWrapper implements Function1 {
    /**
     * Only 0, 1 and 2 have their own case; 3, set by the layout constructor, and every other value
     * reach the placement branch.
     */
    public final byte kind;
    public final Object receiver;
    public final int first;
    public final int second;
    public final Object container;
    public final Object callback;

    /**
     * The kind byte comes from the caller, so this is the constructor that can select case 0 or 1,
     * where the message content is cast to FileMessageScope or FileMessageScope2.
     */
    public ComposeLambdaWrapper(MessageContent messageContent, int first, int second, MessageLogEntry.FileMessageContainer fileMessageContainer, Function1 function1, byte b) {
        this.kind = b;
        this.receiver = messageContent;
        this.first = first;
        this.second = second;
        this.container = fileMessageContainer;
        this.callback = function1;
    }

    public ComposeLambdaWrapper(WorkoutPhotosViewModel viewModel, String str, int first, int second, Function0 function0) {
        byte b = 2;
        this.kind = b;
        this.receiver = viewModel;
        this.container = str;
        this.first = first;
        this.second = second;
        this.callback = function0;
    }

    /**
     * For kind 3, first and second are the available width and height that the item's own size is
     * subtracted from.
     */
    public ComposeLambdaWrapper(AlignmentNode alignmentNode, int first, LayoutItem layoutItem, int second, MeasureContext measureContext) {
        this.kind = (byte) 3;
        this.receiver = alignmentNode;
        this.first = first;
        this.container = layoutItem;
        this.second = second;
        this.callback = measureContext;
    }

    @Override 
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object callbackValue = this.callback;
        Object containerValue = this.container;
        Object receiverValue = this.receiver;
        switch (b) {
            case 0:
                return FileMessageContainerAdapterDelegate.ViewHolder.g((FileMessageScope) receiverValue, this.first, this.second, (MessageLogEntry.FileMessageContainer) containerValue, (Function1) callbackValue, (ViewHolderContext) obj);
            case 1:
                return FileMessageContainerAdapterDelegate.ViewHolder.f((FileMessageScope2) receiverValue, this.first, this.second, (MessageLogEntry.FileMessageContainer) containerValue, (Function1) callbackValue, (ViewHolderContext) obj);
            case 2:
                WorkoutPhotosViewModel viewModel = (WorkoutPhotosViewModel) receiverValue;
                String str = (String) containerValue;
                Function0 function0 = (Function0) callbackValue;
                ComposeStateFactory composeStateFactory = (ComposeStateFactory) obj;
                ScreenRoutes.addScreen(composeStateFactory, "workout_photos_root", null, new Config2(-201009461, true, new WorkoutPhotosScreenContent(viewModel, str, this.first, this.second, function0)), 126);
                return Unit.INSTANCE;
            default:
                AlignmentNode alignmentNode = (AlignmentNode) receiverValue;
                LayoutItem layoutItem = (LayoutItem) containerValue;
                MeasureContext measureContext = (MeasureContext) callbackValue;
                LayoutScope layoutScope = (LayoutScope) obj;
                // Example: first 100 with width 40 gives 60 in the high word, and second 50 with
                // height 20 gives 30 in the low word, so the packed value is 60 * 2^32 + 30.
                // Masking the low half keeps a negative height difference from filling the high
                // word with sign bits.
                Function2 alignmentCallback = alignmentNode.alignmentCallback;
                // Remaining space packed as width in the high 32 bits, height in the low 32 bits
                long packedSize = ((long) (this.first - layoutItem.width) << 32) | ((this.second - layoutItem.height) & 4294967295L);
                LayoutScope.place(layoutScope, layoutItem, ((LongValue) alignmentCallback.invoke(new PackedSize(packedSize), measureContext.getLayoutDirection())).value);
                return Unit.INSTANCE;
        }
    }
}
