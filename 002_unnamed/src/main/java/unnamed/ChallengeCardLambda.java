/*
 * One Function2 class stands in for five composable callbacks: each constructor records a
 * switchId, and invoke uses it to pick which call to make with the stored fields. subject,
 * firstInt, secondArg, thirdArg and secondInt hold that call's arguments, so their types change
 * from case to case. For example, secondArg holds a Config2 for id 2 but a Function1 for id 3.
 * invoke always takes a Composer and a boxed Integer.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.BrandChallengeCardKt;
import com.velvadex.android.activity.challenge.challengehome.compose.FriendChallengeCardKt;
import com.velvadex.android.activity.challenge.model.ChallengeModel$ChallengeType$Friend;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChallengeCardLambda implements Function2 {
    public final byte switchId;
    public final Object subject;
    public final int firstInt;
    public final Object secondArg;
    public final Object thirdArg;
    public final int secondInt;

    /**
     * Fixes switchId at 2, the LayoutSolver.render case. contentSpec lands in thirdArg and config2
     * in secondArg, the reverse of the parameter order.
     */
    public ChallengeCardLambda(Object obj, int i, ContentSpec contentSpec, Config2 config2, int i2) {
        this.switchId = (byte) 2;
        this.subject = obj;
        this.firstInt = i;
        this.thirdArg = contentSpec;
        this.secondArg = config2;
        this.secondInt = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                // Cases 0 and 1 forward secondInt and the Integer argument unchanged.
                MyChallengeModel myChallengeModel = (MyChallengeModel) this.subject;
                int i = this.firstInt;
                return BrandChallengeCardKt.recomposeBrandChallengeCard(myChallengeModel, (Function0) this.thirdArg, (Modifier2) this.secondArg, i, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                ChallengeModel$ChallengeType$Friend friend = (ChallengeModel$ChallengeType$Friend) this.subject;
                int i2 = this.firstInt;
                return FriendChallengeCardKt.friendChallengeBottomSectionRestart(friend, (Function1) this.thirdArg, (Modifier2) this.secondArg, i2, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 2 and 3 ignore the Integer argument. Instead they set the lowest bit of
                // secondInt and pass the result through interleaveBits. The default case passes
                // interleaveBits(1) and hands secondInt over as an ordinary argument.
                int interleaveBits = UiUtils.interleaveBits(this.secondInt | 1);
                LayoutSolver.render(this.subject, this.firstInt, (ContentSpec) this.thirdArg, (Config2) this.secondArg, composer, interleaveBits);
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int interleaveBits2 = UiUtils.interleaveBits(this.secondInt | 1);
                AppHelpers.ProgressCard((SelectionState2) this.subject, this.firstInt, (Function1) this.secondArg, (Function0) this.thirdArg, composer2, interleaveBits2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int interleaveBits3 = UiUtils.interleaveBits(1);
                EnumEntriesFactory.workoutPhotoItem((WorkoutPhotosViewModel) this.subject, (String) this.secondArg, this.firstInt, this.secondInt, (Function0) this.thirdArg, composer3, interleaveBits3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes switchId from the caller and stores the KFunction in thirdArg. invoke casts that field
     * to Function0 for id 0 and to Function1 for id 1, so an id whose casts don't match these
     * fields throws ClassCastException.
     */
    public ChallengeCardLambda(Object obj, KFunction kFunction, Modifier2 modifier, int i, int i2, byte b) {
        this.switchId = b;
        this.subject = obj;
        this.firstInt = i;
        this.thirdArg = kFunction;
        this.secondArg = modifier;
        this.secondInt = i2;
    }

    public ChallengeCardLambda(SelectionState2 selectionState2, int i, Function1 function1, Function0 function0, int i2) {
        this.switchId = (byte) 3;
        this.subject = selectionState2;
        this.firstInt = i;
        this.secondArg = function1;
        this.thirdArg = function0;
        this.secondInt = i2;
    }

    /**
     * Uses id 4, which reaches the default branch, and stores the String in secondArg.
     */
    public ChallengeCardLambda(WorkoutPhotosViewModel workoutPhotosViewModel, String str, int i, int i2, Function0 function0, int i3) {
        this.switchId = (byte) 4;
        this.subject = workoutPhotosViewModel;
        this.secondArg = str;
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdArg = function0;
    }
}
