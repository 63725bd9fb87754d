/*
 * Zero-argument function whose result is chosen by the kind code fixed at construction. Some codes
 * return shared default objects or constants. Some first read a composition-local reference and
 * then return a default style value. Many throw IllegalStateException naming a missing provider,
 * and two build polymorphic serializers that map subclasses to their serializers. Every kind
 * outside 0 to 28, negative bytes included, falls to the default branch.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zendesk.messaging.android.internal.conversationscreen.MessageContainerFactory;

public final class SwitchProvider implements Function0 {
    public final byte kind;

    public SwitchProvider(byte kind) {
        this.kind = kind;
    }

    public final Object invoke() {
        // Nothing is cached between calls: kind 3 and both serializer branches allocate a new
        // object every time invoke runs.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 return default instances held in static fields, so every caller
                // gets the same object.
                return DefaultsHolder.DEFAULT;
            case 1:
                return FallbackDefaults.DEFAULT;
            case 2:
                return InitialDefaults.DEFAULT;
            case 3:
                return new ScrollPosition(0, 0);
            case 4: {
                // Reading the static field makes sure its holder is initialized.
                int initMarker = InitMarker.value;
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5, 6, 7 and 18 read a local reference that goes nowhere; only the returned
                // default value reaches the caller.
                CompositionLocalRef local = PrimaryStyleLocal.LOCAL;
                return DefaultStyles.PRIMARY;
            }
            case 6: {
                CompositionLocalRef local = StyleSetLocal.LOCAL;
                return DefaultStyleSet.DEFAULT;
            }
            case 7: {
                CompositionLocalRef local = SecondaryStyleLocal.LOCAL;
                return DefaultStyles.SECONDARY;
            }
            // Kinds 8 to 16 fail fast: each throws IllegalStateException naming the feed
            // dependency that has no provider and the root that supplies it.
            case 8:
                throw new IllegalStateException(
                        "No FeedCardTextFormatter provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 9:
                throw new IllegalStateException(
                        "No FeedCardImagery provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 10:
                throw new IllegalStateException(
                        "No FeedFriendCardFormatter provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 11:
                throw new IllegalStateException(
                        "No FeedChallengeFormatter provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 12:
                throw new IllegalStateException(
                        "No FeedAdProvider provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 13:
                throw new IllegalStateException(
                        "No FeedWorkoutCellProvider provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 14:
                throw new IllegalStateException(
                        "No FeedChrome provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 15:
                throw new IllegalStateException(
                        "No FeedCommentFormatter provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            case 16:
                throw new IllegalStateException(
                        "No FeedEmptyStateBranding provided."
                                + " Wrap the feed in ActivityFeedRoot.");
            // Kinds 17 and 19 likewise throw when the lifecycle owner or saved-state registry
            // owner local has no value.
            case 17:
                throw new IllegalStateException(
                        "CompositionLocal LocalLifecycleOwner not present");
            case 18: {
                CompositionLocalRef local = LinkDisplayLocal.LOCAL;
                return LinkDisplayStrategy.VARIANT_5;
            }
            case 19:
                throw new IllegalStateException(
                        "CompositionLocal LocalSavedStateRegistryOwner not"
                                + " present");
            // Kind 20 yields null and kind 21 yields Boolean.FALSE, so callers of this function
            // must accept a null result.
            case 20:
                return null;
            case 21:
                return Boolean.FALSE;
            case 22:
                return EmptyDefault.INSTANCE;
            case 23:
                // The base class, the subclass array and the serializer array are matched by
                // position. The first subclass uses the first serializer, and so on for all seven,
                // so both arrays must keep the same length and order.
                ClassReferenceFactory factory =
                        ReflectionAccess.factory;
                KotlinClassReference cls = factory.getOrCreateKotlinClass(RoutePoint.class);
                KotlinClassReference[] clsArr =
                        new KotlinClassReference[]{factory.getOrCreateKotlinClass(FirstRoutePointType.class), factory.getOrCreateKotlinClass(SecondRoutePointType.class), factory.getOrCreateKotlinClass(LocationRequestAction.class), factory.getOrCreateKotlinClass(FourthRoutePointType.class), factory.getOrCreateKotlinClass(FifthRoutePointType.class), factory.getOrCreateKotlinClass(SixthRoutePointType.class), factory.getOrCreateKotlinClass(MarkerPoint.class)};
                TypeSerializer[] serializerArr =
                        new TypeSerializer[]{FirstRoutePointTypeSerializer.INSTANCE, SecondRoutePointTypeSerializer.INSTANCE, LocationRequestSerializer.INSTANCE, FourthRoutePointTypeSerializer.INSTANCE, FifthRoutePointTypeSerializer.INSTANCE, SixthRoutePointTypeSerializer.INSTANCE, MarkerPointSerializer.INSTANCE};
                // An empty annotation array passes no class annotations to the serializer.
                return new SealedTypeSerializer("zendesk.conversationkit.android.model.MessageAction", cls, clsArr, serializerArr, new Annotation[0]);
            // Kinds 24, 25, 26 and 28 return whatever their static accessors produce, unchanged.
            case 24:
                return LazySerializerSource.get();
            case 25:
                return LazyValueSource.get();
            case 26:
                return LazyInstanceSource.get();
            // Kind 27 does exactly what kind 4 does.
            case 27: {
                // Reading the static field makes sure its holder is initialized.
                int initMarker = InitMarker.value;
                return Unit.INSTANCE;
            }
            case 28:
                return MessageContainerFactory.a();
            default:
                // Any other kind, including 29 and above and negative bytes, builds the content
                // base type's serializer. Here eight subclasses are paired by position with eight
                // serializers.
                ClassReferenceFactory factory2 = ReflectionAccess.factory;
                KotlinClassReference cls2 = factory2.getOrCreateKotlinClass(MessageContentType.class);
                KotlinClassReference[] clsArr2 =
                        new KotlinClassReference[]{factory2.getOrCreateKotlinClass(MultiLineGeometry.class), factory2.getOrCreateKotlinClass(FileMessageScope.class), factory2.getOrCreateKotlinClass(FileMessageVariantScope.class), factory2.getOrCreateKotlinClass(FourthContentType.class), factory2.getOrCreateKotlinClass(FifthContentType.class), factory2.getOrCreateKotlinClass(RouteSegmentsGeometry.class), factory2.getOrCreateKotlinClass(Text.class), factory2.getOrCreateKotlinClass(EighthContentType.class)};
                TypeSerializer[] serializerArr2 =
                        new TypeSerializer[]{MultiLineGeometrySerializer.INSTANCE, FileMessageScopeSerializer.INSTANCE, FileMessageVariantScopeSerializer.INSTANCE, FourthContentTypeSerializer.INSTANCE, FifthContentTypeSerializer.INSTANCE, RouteSegmentsGeometrySerializer.INSTANCE, TextSerializer.INSTANCE, EighthContentTypeSerializer.INSTANCE};
                return new SealedTypeSerializer("zendesk.conversationkit.android.model.MessageContent", cls2, clsArr2, serializerArr2, new Annotation[0]);
        }
    }
}
