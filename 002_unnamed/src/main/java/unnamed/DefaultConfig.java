/*
 * Function1 whose behaviour is picked by a byte code fixed at construction. invoke casts its
 * argument to the type that code expects, then converts it or acts on it. Codes 0 to 9 move two
 * 32-bit values between a packed long wrapper and a Vector2. Codes 10 and 11 convert between Rect2
 * and Vector4. Most of the rest null-check the argument, apply a semantics setting or run a query,
 * and return Unit.INSTANCE.
 */
package unnamed;

import com.velvadex.android.dal.workouts.WorkoutInfoDao_Impl;
import com.pelritor.workout.photos.presentation.WorkoutPhotoListActivity;
import com.pelritor.workout.photos.presentation.WorkoutPhotoViewerActivity;
import com.pelritor.workout.photos.presentation.WorkoutPhotosActivity;
import com.pelritor.workout.share.presentation.WorkoutShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerView;

public final class DefaultConfig implements Function1 {
    /**
     * Branch selector for invoke. Any value outside 0 to 28 takes the default branch, which
     * expects an Integer.
     */
    public final byte value;

    public DefaultConfig(byte value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        // Each case casts the argument without checking it, so an argument of the wrong type
        // throws ClassCastException.
        switch (value) {
            case 0: {
                FloatPairValue pairValue = (FloatPairValue) object;
                // The high 32 bits hold the first float's bits and the low 32 bits hold the
                // second's. For example, 0x3F800000_40000000 unpacks to (1.0f, 2.0f). Cases 2 and
                // 4 decode the same way.
                return new Vector2(Float.intBitsToFloat((int) (pairValue.packedValue >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & pairValue.packedValue)));
            }
            case 1: {
                Vector2 vector = (Vector2) object;
                float first = vector.v1;
                float second = vector.v2;
                long high = Float.floatToRawIntBits(first);
                // The low half is masked because widening a negative int to long sign-extends it,
                // which would overwrite the high half with ones. Raw bits keep NaN payloads, so
                // unpacking with case 0 returns the same floats. Cases 3 and 5 pack the same way.
                long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
                return new FloatPairValue(packed);
            }
            case 2: {
                SizeValue size = (SizeValue) object;
                return new Vector2(Float.intBitsToFloat((int) (size.packedValue >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & size.packedValue)));
            }
            case 3: {
                Vector2 vector = (Vector2) object;
                float first = vector.v1;
                float second = vector.v2;
                long high = Float.floatToRawIntBits(first);
                long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
                return new SizeValue(packed);
            }
            case 4: {
                PackedOffset packedOffset = (PackedOffset) object;
                return new Vector2(Float.intBitsToFloat((int) (packedOffset.packedValue >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & packedOffset.packedValue)));
            }
            case 5: {
                Vector2 vector = (Vector2) object;
                float first = vector.v1;
                float second = vector.v2;
                long high = Float.floatToRawIntBits(first);
                long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
                return new PackedOffset(packed);
            }
            case 6: {
                LongValue longValue = (LongValue) object;
                long packed;
                // The arithmetic shift keeps the sign of the high int, and the int cast keeps only
                // the low 32 bits, so both halves come back as signed ints.
                return new Vector2((int) ((packed = longValue.packedValue) >> 32), (int) (0xffffffffL & packed));
            }
            case 7: {
                Vector2 vector = (Vector2) object;
                int round = Math.round(vector.v1);
                // Each component is rounded to the nearest int before packing. For example, (1.6,
                // -2.4) rounds to 2 and -2 and packs as 0x00000002_FFFFFFFE.
                long packed = Math.round(vector.v2) & 0xffffffffL | (long) round << 32;
                return new LongValue(packed);
            }
            case 8: {
                PackedSize packedSize = (PackedSize) object;
                long packed;
                return new Vector2((int) ((packed = packedSize.packedSize) >> 32), (int) (0xffffffffL & packed));
            }
            case 9: {
                Vector2 vector = (Vector2) object;
                int round = Math.round(vector.v1);
                // Unlike case 7, negative results clamp to zero. For example, (-3.2, 5.7) gives
                // width 0 and height 6.
                int width = round < 0 ? 0 : round;
                int round2 = Math.round(vector.v2);
                int height = round2 >= 0 ? round2 : 0;
                return new PackedSize((long) width << 32 | 0xffffffffL & height);
            }
            case 10: {
                Rect2 rect = (Rect2) object;
                // Components map in left, top, right, bottom order, and case 11 reverses this
                // mapping exactly.
                return new Vector4(rect.left, rect.top, rect.right, rect.bottom);
            }
            case 11: {
                Vector4 vector = (Vector4) object;
                return new Rect2(vector.v1, vector.v2, vector.v3, vector.v4);
            }
            case 12:
                return ((Vector1) object).value;
            case 13: {
                SemanticsConfig config = (SemanticsConfig) object;
                // getClass() acts as a null check here and throws NullPointerException on a null
                // config, before set is called with SemanticsLambda(1).
                config.getClass();
                PropertyRef[] properties = SemanticsPropertyRefs.properties;
                SemanticsKey key = SemanticsActionKeys.layoutResultAction;
                PropertyRef property = SemanticsPropertyRefs.properties[3];
                config.set(key, new SemanticsLambda(1));
                return Unit.INSTANCE;
            }
            case 14: {
                TargetHolder targetHolder = (TargetHolder) object;
                // Reads a static field, null-checks the holder and returns the same object.
                int n = WaitTimeBannerView.e;
                targetHolder.getClass();
                return targetHolder;
            }
            case 15:
                return ((androidx.compose.foundation.layout.a) object).f;
            case 16: {
                ViewState viewState = (ViewState) object;
                viewState.getClass();
                return viewState;
            }
            case 17: {
                ContentFrameLayout2 contentFrameLayout = (ContentFrameLayout2) object;
                contentFrameLayout.getClass();
                contentFrameLayout.content.reset();
                return Unit.INSTANCE;
            }
            case 18: {
                ContentFrameLayout2 contentFrameLayout = (ContentFrameLayout2) object;
                contentFrameLayout.getClass();
                contentFrameLayout.content.release();
                return Unit.INSTANCE;
            }
            case 19:
                // Returns whatever runQuery produces for the given connection.
                return WorkoutInfoDao_Impl.runQuery((DbConnection) object);
            case 20: {
                ((Integer) object).getClass();
                return Unit.INSTANCE;
            }
            case 21: {
                SemanticsConfig config = (SemanticsConfig) object;
                int n = WorkoutPhotoListActivity.DEFAULT_INT;
                config.getClass();
                // Cases 21, 26, 27 and 28 behave the same: each null-checks the config and applies
                // applyTestTagsAsResourceId. They differ only in which static field they read
                // first.
                SemanticsPropertyKeys.applyTestTagsAsResourceId(config);
                return Unit.INSTANCE;
            }
            case 22: {
                ((Long) object).getClass();
                return Unit.INSTANCE;
            }
            case 23: {
                ((Long) object).getClass();
                return Unit.INSTANCE;
            }
            case 24: {
                ((Long) object).getClass();
                return Unit.INSTANCE;
            }
            case 25: {
                ((Long) object).getClass();
                return Unit.INSTANCE;
            }
            case 26: {
                SemanticsConfig config = (SemanticsConfig) object;
                int n = WorkoutPhotoViewerActivity.DEFAULT_INT;
                config.getClass();
                SemanticsPropertyKeys.applyTestTagsAsResourceId(config);
                return Unit.INSTANCE;
            }
            case 27: {
                SemanticsConfig config = (SemanticsConfig) object;
                int n = WorkoutPhotosActivity.DEFAULT_INDEX;
                config.getClass();
                SemanticsPropertyKeys.applyTestTagsAsResourceId(config);
                return Unit.INSTANCE;
            }
            case 28: {
                SemanticsConfig config = (SemanticsConfig) object;
                int n = WorkoutShareActivity.DEFAULT_FLAGS;
                config.getClass();
                SemanticsPropertyKeys.applyTestTagsAsResourceId(config);
                return Unit.INSTANCE;
            }
            default: {
                Integer n = (Integer) object;
                // Unboxing throws NullPointerException on null. Otherwise the same Integer is
                // returned.
                n.intValue();
                return n;
            }
        }
    }
}
