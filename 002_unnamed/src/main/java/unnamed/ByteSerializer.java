/*
 * Serves two unrelated roles in one class. As a ValueSerializer, the shared INSTANCE writes any
 * Number as a byte and reads one back through the decoder, described by a primitive descriptor
 * named kotlin.Byte. As a Function2, each instance holds a final byte $id, and invoke(composer,
 * changed) switches on it to emit one small piece of UI: a title, a back or action icon, a
 * hard-coded rollout row, an add-photo pill, or nothing. Cases 0 to 4 delegate to other composable
 * singletons. From case 5 on, every branch decodes the changed bits, asks the ComposerImpl whether
 * to run, then either emits content or calls skipToGroupEnd, and returns Unit.INSTANCE.
 */
package unnamed;

import com.velvadex.android.activity.challenge.friendchallenge.compose.ComposableSingletons$FriendChallengesScreenKt;
import com.velvadex.android.permissions.healthconnect.ComposableSingletons$HealthConnectPermissionRationaleActivityKt;
import com.velvadex.android.rollout.RolloutDisplayState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both interfaces are carried by every instance, so the serializer INSTANCE can also be invoked as
 * a Function2 with its $id of 0.
 */
public final class ByteSerializer implements ValueSerializer, Function2 {
    /**
     * Shared serializer, built through the private constructor.
     */
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    /**
     * Static, so every instance returns this same descriptor object from getDescriptor.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Byte", ViewHolderType.footer);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // Reads one value through decodeByte and returns it as the deserialized result, with no
        // further checks.
        return decoder.decodeByte();
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder2, Object value) {
        // Accepts any Number, not only Byte, and narrows it with byteValue. For example, an
        // Integer 300 is written as 44 (300 − 256) and 200 as −56. A value that is not a Number
        // fails with ClassCastException before the encoder is called.
        encoder2.encodeByte(((Number) value).byteValue());
    }

    // selects which composable body invoke runs
    public final byte $id;

    /**
     * Builds a body selector. Values 0 to 28 reach their own case, and any other byte, negative
     * ones included, falls through to the default back icon. Because $id is final, an instance
     * never changes which body it runs.
     */
    public ByteSerializer(byte b) {
        this.$id = b;
    }

    /** INSTANCE, the kotlin.Byte serializer, runs no composable body. */
    private ByteSerializer() {
        this.$id = 0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        byte id = this.$id;
        // Sentinel that rememberedValue returns for a slot not yet filled. Cases 18 to 20 compare
        // against it by identity to decide whether to create and store a callback.
        EmptySlotMarker emptySlotMarker = ComposerDefaults.empty;
        // Base modifier for the fixed-size icons in cases 22, 23 and 27 and for the pill padding
        // in case 27.
        ModifierCompanion modifierCompanion = ModifierCompanion.companion;
        switch (id) {
            // Cases 0 to 2 pass the composer and the unboxed changed value straight to the
            // friend-challenges singletons and return their result unchanged. Any skip check is
            // left to those methods, not done here.
            case 0: {
                Composer composer = (Composer)composerObject;
                return ComposableSingletons$FriendChallengesScreenKt.e(composer, (Integer)changedObject);
            }
            case 1: {
                Composer composer = (Composer)composerObject;
                return ComposableSingletons$FriendChallengesScreenKt.m(composer, (Integer)changedObject);
            }
            case 2: {
                Composer composer = (Composer)composerObject;
                return ComposableSingletons$FriendChallengesScreenKt.f(composer, (Integer)changedObject);
            }
            // Cases 3 and 4 delegate the same way, to the permission-rationale singletons.
            case 3: {
                Composer composer = (Composer)composerObject;
                return ComposableSingletons$HealthConnectPermissionRationaleActivityKt.a(composer, (Integer)changedObject);
            }
            case 4: {
                Composer composer = (Composer)composerObject;
                return ComposableSingletons$HealthConnectPermissionRationaleActivityKt.b(composer, (Integer)changedObject);
            }
            case 5: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                // If the low two bits of changed equal 2, nothing relevant changed; any other
                // pattern marks the call dirty. For example, changed 2 gives dirty false, while 0,
                // 1 or 3 give true.
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // Bit 0 of changed is passed along with dirty. Content is emitted only when
                // shouldExecute returns true; otherwise skipToGroupEnd lets the composer keep what
                // this group emitted before. The title here is a literal string, not a resource.
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    TextComposable.Text("Notification Inbox Dev Tool", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // The content description is the literal "Back". Cases 8, 12, 16, 25 and the
                    // default read theirs from string resources instead.
                    IconComposable.Icon(ButtonGroup.getArrowBack(), "Back", null, 0L, composerImpl, 48, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Cases 7, 9, 10, 11 and 21 share this shape: one resource string drawn by
                    // Text with no style argument.
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.privacy_center_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Cases 8 and 12 have identical bodies, so either id renders the same back
                    // icon described by the back string resource.
                    IconComposable.Icon(ButtonGroup.getArrowBack(), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.back), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.select_country), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.confirm_country_change_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.remove_consents_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    IconComposable.Icon(ButtonGroup.getArrowBack(), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.back), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Unlike the plain titles, cases 13 and 14 pass a typography read with consume
                    // from LocalTextStyles: its title style here, its body style in case 14.
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photos_remove_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography)composerImpl.consume(LocalTextStyles.local)).title, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photos_remove_message), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTypography)composerImpl.consume(LocalTextStyles.local)).body, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Cases 15 to 17 take their strings from RolloutStrings rather than the
                    // R.string table used by the other cases.
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, RolloutStrings.rollouts_dev_tool), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    IconComposable.Icon(ButtonGroup.getArrowBack(), ComposeStateFactory.stringResource(composerImpl, RolloutStrings.rollouts_dev_tool_back), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // the Refresh icon is built once and cached
                    ImageVector imageVector = ComposerSetters.defaultProvider;
                    // defaultProvider is a static field, so the first run in the process builds
                    // the vector and every later run, from any instance, reuses it. The field is
                    // written only after build() returns.
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List UNSET = EmptyLists.EMPTY;
                        SolidBrush solidBrush = new SolidBrush(BaseColors.defaultColor);
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        pathBuilder.moveTo(17.65f, 6.35f);
                        CurveNode curveNode = new CurveNode(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                        // The curve here, and the WidthNode below, are appended directly to
                        // pathBuilder.nodes. They therefore sit between the builder's own commands
                        // in call order, and moving any of these lines changes the drawn shape.
                        ArrayList list = pathBuilder.nodes;
                        list.add(curveNode);
                        pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                        pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        pathBuilder.horizontalLineToRelative(-2.08f);
                        pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                        pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        pathBuilder.lineTo(13.0f, 11.0f);
                        pathBuilder.horizontalLineToRelative(7.0f);
                        list.add(new WidthNode(4.0f));
                        pathBuilder.lineToRelative(-2.35f, 2.35f);
                        pathBuilder.close();
                        // This one nodes list, now holding every command, becomes a single path
                        // filled with a solid brush of BaseColors.defaultColor.
                        ImageVectorBuilder.addPath(imageVectorBuilder, list, solidBrush);
                        imageVector = imageVectorBuilder.build();
                        ComposerSetters.defaultProvider = imageVector;
                    }
                    // The icon is drawn from the cached vector, whether it was just built or
                    // reused.
                    IconComposable.Icon(imageVector, ComposeStateFactory.stringResource(composerImpl, RolloutStrings.rollouts_dev_tool_refresh), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Cases 18 to 20 each render one hard-coded RolloutDisplayState through
                    // CommonUtils.RolloutItem. Cases 18 and 20 build states with the same
                    // arguments but remember different ids: ByteLambda 14 with ClickHandler 2,
                    // versus ByteLambda 15 with ClickHandler 0.
                    RolloutDisplayState rolloutDisplayState = new RolloutDisplayState("mmf-and-google-fit", "enabled", 7, 1, Boolean.TRUE, null, kotlin.collections.CollectionsKt.listOf(new String[]{"control", "enabled"}));
                    // Remembered slots are read in call order, so the first read gets the callback
                    // slot and the second the click slot. Creating each lambda only when its slot
                    // holds emptySlotMarker keeps the same instance across recompositions.
                    // Swapping the two reads would hand each cast the other slot's stored object.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptySlotMarker) {
                        remembered = new ByteLambda((byte) 14);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // This cast assumes the slot was filled by this branch; any other object in
                    // that position throws ClassCastException.
                    Function1 callback = (Function1)remembered;
                    Object rememberedClick = composerImpl.rememberedValue();
                    if (rememberedClick == emptySlotMarker) {
                        rememberedClick = new ClickHandler((byte) 2);
                        composerImpl.updateRememberedValue(rememberedClick);
                    }
                    CommonUtils.RolloutItem(rolloutDisplayState, callback, (Function0)rememberedClick, composerImpl, 432);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // This state fills only the first string, the sixth argument and the option
                    // list, leaving the four slots that cases 18 and 20 fill set to null.
                    RolloutDisplayState rolloutDisplayState = new RolloutDisplayState("mmf-and-foo-feature", null, null, null, null, "enabled", kotlin.collections.CollectionsKt.listOf(new String[]{"control", "enabled"}));
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptySlotMarker) {
                        remembered = new ByteLambda((byte) 13);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1)remembered;
                    Object rememberedClick = composerImpl.rememberedValue();
                    if (rememberedClick == emptySlotMarker) {
                        rememberedClick = new ClickHandler((byte) 1);
                        composerImpl.updateRememberedValue(rememberedClick);
                    }
                    CommonUtils.RolloutItem(rolloutDisplayState, callback, (Function0)rememberedClick, composerImpl, 432);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                ComposableLambdaHolder composableLambdaHolder = ComposableLambdaHolder.INSTANCE;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    RolloutDisplayState rolloutDisplayState = new RolloutDisplayState("mmf-and-google-fit", "enabled", 7, 1, Boolean.TRUE, null, kotlin.collections.CollectionsKt.listOf(new String[]{"control", "enabled"}));
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptySlotMarker) {
                        remembered = new ByteLambda((byte) 15);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 callback = (Function1)remembered;
                    Object rememberedClick = composerImpl.rememberedValue();
                    if (rememberedClick == emptySlotMarker) {
                        rememberedClick = new ClickHandler((byte) 0);
                        composerImpl.updateRememberedValue(rememberedClick);
                    }
                    CommonUtils.RolloutItem(rolloutDisplayState, callback, (Function0)rememberedClick, composerImpl, 432);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    TextComposable.Text(ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.route_details_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Cases 22 and 23 fix their icons at 28 by 28 through SizeModifiers.size; one
                    // uses the route-select description, the other route-cancel.
                    IconComposable.Icon(BundleFactory.getDefault(), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.route_select), SizeModifiers.size(modifierCompanion, 28.0f), 0L, composerImpl, 384, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    IconComposable.Icon(RouteIcons.getRouteCancel(), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.route_cancel), SizeModifiers.size(modifierCompanion, 28.0f), 0L, composerImpl, 384, 8);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    String string = ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.route_filter_title);
                    // The title typography is combined with an explicit FontWeight.h and
                    // ThemeColors.titleColor(). These are passed positionally, so their positions
                    // must match Text's parameter order.
                    TypographyStyle typographyStyle = ((ThemeTypography)composerImpl.consume(LocalTextStyles.local)).title;
                    FontWeight fontWeight = FontWeight.h;
                    ThemeColors themeColors = ThemeColors.INSTANCE;
                    themeColors.getClass();
                    TextComposable.Text(string, null, ThemeColors.titleColor(), 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, typographyStyle, composerImpl, 1572864, 0, 131002);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // The tint is read from ColorTokens.local through consume, instead of the 0L
                    // tint the other icons pass.
                    IconComposable.Icon(ButtonGroup.getArrowBack(), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.routes_content_desc_back), null, ((ColorValues)composerImpl.consume(ColorTokens.local)).iconTint, composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    // Draws a painter loaded from a drawable resource rather than an ImageVector,
                    // tinted the same way as case 25.
                    IconComposable.IconFromPainter(PainterFactory.painterResource(com.milenex.android2.R.drawable.ic_routes_filter, composerImpl, 0), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.routes_filter_action), null, ((ColorValues)composerImpl.consume(ColorTokens.local)).iconTint, composerImpl, 8, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    float borderWidth = ShareComposablesKt.borderWidth;
                    // Padding of 10 and 6 around the pill content, fed into the node's
                    // materialized modifier below.
                    Modifier modifier = BundleFactory.padding(modifierCompanion, 10.0f, 6.0f);
                    Alignment alignment = AlignmentValues.CenterHorizontalBias;
                    RoundedCornerBadgePillConfig roundedCornerBadgePillConfig = new RoundedCornerBadgePillConfig(6.0f, true, new ByteDispatcher((byte)25));
                    // Measure policy built from the pill config and the center bias; it is
                    // installed on the node by the first setter below.
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(roundedCornerBadgePillConfig, alignment, composerImpl, 54);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap compositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier materializedModifier = ComposeLayoutNode.materialize(composerImpl, modifier);
                    NodeFactories.Companion.getClass();
                    NodeConstructor nodeConstructor = NodeApplier.constructor;
                    // Opens a reusable layout node. createNode runs only while inserting new
                    // content, and useNode runs when recomposing over an existing node. The setter
                    // and update calls that follow configure this node and must come before its
                    // children are emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerSetters.set(composerImpl, measurePolicy, NodeApplier.setMeasurePolicy);
                    ComposerSetters.set(composerImpl, compositionLocalMap, NodeApplier.setLocalMap);
                    ComposerSetters.set(composerImpl, keyHash, NodeApplier.setKeyHash);
                    ComposerSetters.update(composerImpl, NodeApplier.keyHashUpdate);
                    ComposerSetters.set(composerImpl, materializedModifier, NodeApplier.setModifier);
                    // the AddPhotoAlternate icon is built once and cached
                    ImageVector imageVector = CachedIcons.addPhotoAlternate;
                    // Shared static cache, like the Refresh icon, but kept in
                    // CachedIcons.addPhotoAlternate.
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.AddPhotoAlternate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List UNSET = EmptyLists.EMPTY;
                        SolidBrush solidBrush2 = new SolidBrush(BaseColors.defaultColor);
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        pathBuilder.moveTo(19.0f, 7.0f);
                        pathBuilder.verticalLineToRelative(2.99f);
                        pathBuilder.reflectiveCurveToRelative(-1.99f, 0.01f, -2.0f, 0.0f);
                        pathBuilder.lineTo(17.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.reflectiveCurveToRelative(0.01f, -1.99f, 0.0f, -2.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.lineTo(17.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(3.0f);
                        pathBuilder.horizontalLineToRelative(3.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(16.0f, 11.0f);
                        pathBuilder.lineTo(16.0f, 8.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.lineTo(13.0f, 5.0f);
                        pathBuilder.lineTo(5.0f, 5.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(12.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.verticalLineToRelative(-8.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0f, 19.0f);
                        pathBuilder.lineToRelative(3.0f, -4.0f);
                        pathBuilder.lineToRelative(2.0f, 3.0f);
                        pathBuilder.lineToRelative(3.0f, -4.0f);
                        pathBuilder.lineToRelative(4.0f, 5.0f);
                        pathBuilder.lineTo(5.0f, 19.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, solidBrush2);
                        imageVector = imageVectorBuilder.build();
                        CachedIcons.addPhotoAlternate = imageVector;
                    }
                    // A 16-unit icon with no content description, then the label text. Both are
                    // emitted as children of the node opened above.
                    IconComposable.Icon(imageVector, null, SizeModifiers.size(modifierCompanion, 16.0f), 0L, composerImpl, 432, 8);
                    String string = ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.share_add_photo_pill);
                    TypographyStyle typographyStyle = ((ThemeTypography)composerImpl.consume(LocalTextStyles.local)).label;
                    TextComposable.Text(string, null, 0L, ShareComposablesKt.defaultSpacing, null, null, 0L, null, 0L, 0, false, 0, 0, typographyStyle, composerImpl, 24576, 0, 131054);
                    // Closes the node opened by startReusableNode. Without it, the following
                    // groups would still be inside this node.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // Case 28 emits nothing when it runs; it acts only when shouldExecute says not to
                // run, by skipping to the group end.
                if (!composerImpl.shouldExecute(changed & 1, dirty)) {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles every $id outside 0 to 28, including negative bytes, by drawing a back icon
            // described by the workout photo list resource.
            default: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                boolean dirty = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(changed & 1, dirty)) {
                    IconComposable.Icon(ButtonGroup.getArrowBack(), ComposeStateFactory.stringResource(composerImpl, com.milenex.android2.R.string.workout_photo_list_back_content_description), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
