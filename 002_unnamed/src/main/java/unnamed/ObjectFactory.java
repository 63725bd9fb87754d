/*
 * Zero-argument factory whose kind picks one value to build or return. The values include
 * defaults, sealed serializers for message status, field response and send-message types, UI state
 * and configuration objects, and Unit. Most kinds return inside the switch. Kinds 21 and 22 leave
 * it and return debugFlagState, which stays null for 21. Any kind not listed gets the default OOBE
 * selection.
 */
package unnamed;

import android.location.Location;

import com.velvadex.android.device.mock.MockDeviceToolActivity;
import com.velvadex.android.device.oobe.ShoeOobeViewModel;
import com.velvadex.android.device.shoehome.blur.ShoeHomeBlurHelper;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zendesk.android.internal.proactivemessaging.di.ProactiveMessagingModule;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogListenersKt;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogRendering;

public final class ObjectFactory implements Function0 {
    /**
     * Fixed at construction, and the only input that selects the branch in invoke.
     */
    public final byte kind;

    public ObjectFactory(byte i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        // Stays null unless kind 22 replaces it.
        DebugFlagState debugFlagState = null;
        switch (b) {
            case 0:
                // Kinds 0 to 3 delegate to existing static builders that take no arguments.
                return ConversationDefaults.create();
            case 1:
                return MessageLogListenersKt.d();
            case 2:
                return MessageLogRendering.Builder.b();
            case 3:
                return MessageLogRendering.Builder.a();
            case 4: {
                KotlinClassFactory factory = ReflectionAccess.factory;
                KClass baseClass = factory.getOrCreateKotlinClass(MessageStatus.class);
                // Five subclasses and five serializers, listed in the same order.
                KClass[] kClassArr = {factory.getOrCreateKotlinClass(MessageStatus.DownloadFailed.class),
                        factory.getOrCreateKotlinClass(MessageStatus.Failed.class),
                        factory.getOrCreateKotlinClass(MessageStatus.MarkedRead.class),
                        factory.getOrCreateKotlinClass(MessageStatus.Seen.class),
                        factory.getOrCreateKotlinClass(MessageStatus.Sent.class)};
                KSerializer[] kSerializerArr = {DownloadFailedSerializer.INSTANCE, FailedSerializer.INSTANCE,
                        MarkedReadSerializer.INSTANCE, SeenSerializer.INSTANCE, SentSerializer.INSTANCE};
                Annotation[] annotations = new Annotation[0];
                // Built from the base type's qualified name, the subclass and serializer arrays,
                // and an empty annotation array.
                return new SealedSerializer("zendesk.conversationkit.android.model.MessageStatus", baseClass,
                        kClassArr, kSerializerArr, annotations);
            }
            case 5:
                return StatusObjectSerializers.create();
            case 6:
                return StatusCompanionSerializers.create();
            case 7:
                return StatusDefaultSerializers.create();
            case 8:
                return MockDeviceToolActivity.defaultState();
            case 9:
                return new OverscrollConfiguration();
            case 10: {
                TaskDispatcher dispatcher = Dispatchers.defaultDispatcher;
                // The returned object is IoDispatchers.instance.
                return IoDispatchers.instance;
            }
            case 11:
                return Unit.INSTANCE;
            case 12:
                return ProactiveCampaignAction.create();
            case 13:
                return ProactiveMessagingModule.a();
            case 14: {
                // The progress animation starts from 0.0 with the float converter and is wrapped
                // in AnimatedProgressState.
                Float valueOf = 0.0F;
                ValueConverter converter = ProgressIndicatorDefaults.floatConverter;
                AnimationState animationState = new AnimationState(valueOf, converter, null, 12);
                return new AnimatedProgressState(animationState);
            }
            case 15: {
                int state = RawLocationMonitor.state;
                // Returns a new Location with only its provider string set.
                return new Location("com.ua.filter.location-simple");
            }
            case 16: {
                int level = LogTag.level;
                return Unit.INSTANCE;
            }
            case 17:
                return new RippleConfiguration();
            case 18:
                // A state holder that starts as false.
                return StringResolver.stateOf(Boolean.FALSE);
            case 19:
                return Unit.INSTANCE;
            case 20:
                // Each call gets a fresh empty LinkedHashMap, so attributes keep insertion order
                // and are not shared.
                return new MapAttributes(new LinkedHashMap());
            case 21:
                // Falls through to the final return, which yields null.
                break;
            case 22:
                // Leaves the switch like kind 21, but with a DebugFlagState built from 0.
                debugFlagState = new DebugFlagState(0);
                break;
            case 23:
                return null;
            case 24: {
                KotlinClassFactory factory = ReflectionAccess.factory;
                KClass baseClass = factory.getOrCreateKotlinClass(SendFieldResponseDto.class);
                // Three field-response subclasses, listed in the same order as their serializers.
                KClass[] kClassArr = {factory.getOrCreateKotlinClass(TextFieldResponseDto.class),
                        factory.getOrCreateKotlinClass(EmailFieldResponseDto.class),
                        factory.getOrCreateKotlinClass(SelectFieldResponseDto.class)};
                KSerializer[] kSerializerArr = {TextFieldResponseDtoSerializer.INSTANCE,
                        EmailFieldResponseDtoSerializer.INSTANCE, SelectFieldResponseDtoSerializer.INSTANCE};
                Annotation[] annotations = new Annotation[0];
                return new SealedSerializer("zendesk.conversationkit.android.internal.rest.model.SendFieldResponseDto",
                        baseClass, kClassArr, kSerializerArr, annotations);
            }
            case 25: {
                KotlinClassFactory factory = ReflectionAccess.factory;
                KClass baseClass = factory.getOrCreateKotlinClass(SendMessageDto.class);
                // Text and form send-message subclasses, listed in the same order as their
                // serializers.
                KClass[] kClassArr = {factory.getOrCreateKotlinClass(TextSendMessageDto.class),
                        factory.getOrCreateKotlinClass(FormSendMessageDto.class)};
                KSerializer[] kSerializerArr = {TextSendMessageDtoSerializer.INSTANCE,
                        FormSendMessageDtoSerializer.INSTANCE};
                Annotation[] annotations = new Annotation[0];
                return new SealedSerializer("zendesk.conversationkit.android.internal.rest.model.SendMessageDto",
                        baseClass, kClassArr, kSerializerArr, annotations);
            }
            case 26:
                return new ValueRegistry();
            case 27:
                return ShoeHomeBlurHelper.defaultState();
            case 28:
                return ShoeOobeViewModel.defaultState();
            // Covers kinds 29 and above as well as any negative kind.
            default:
                return ShoeOobeViewModel.defaultSelection();
        }
        // Only kinds 21 and 22 reach this return.
        return debugFlagState;
    }
}
