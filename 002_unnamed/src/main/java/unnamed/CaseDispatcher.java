/*
 * Adapts many unrelated one-argument callbacks to a single Function1 class, choosing the body by
 * the byte stored in type. Most cases cast the argument, run a null check through getClass(), and
 * then return Unit, return the argument unchanged, or delegate to one helper call. Some cases
 * build something: decimal text, a JSON descriptor, JSON settings flags, a key/value string, a
 * ScrollState or a MapPosition.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.velvadex.android.activity.login.viewmodel.LoginAttemptResult;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import zendesk.core.android.internal.di.KotlinxSerializationModule;
import zendesk.core.ui.android.internal.xml.richtext.HtmlTagHandler;
import zendesk.messaging.android.internal.conversationscreen.delegates.ImageMessageContainerAdapterDelegate;
import zendesk.ui.android.common.loadmore.LoadMoreView;

public final class CaseDispatcher implements Function1 {
    /**
     * Selects the switch case in invoke. It is fixed at construction, so one instance always runs
     * the same body.
     */
    public final byte type;

    public CaseDispatcher(byte b) {
        this.type = b;
    }

    /**
     * Ignores both arguments and fixes the type code at 16, whose case returns Unit for any input.
     */
    public CaseDispatcher(int i, StateOwner owner) {
        this.type = 16;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Cases 0 and 1 run the same code: the Integer is formatted with "%d", so 42 becomes
            // "42". A null argument throws NullPointerException at the unboxing call.
            case 0: {
                Object[] args = new Object[1];
                Integer value = (Integer) obj;
                args[0] = value;
                value.intValue();
                MathWorkouts.Companion companion = MathWorkouts.Companion;
                return String.format("%d", Arrays.copyOf(args, 1));
            }
            case 1: {
                Object[] args = new Object[1];
                Integer value = (Integer) obj;
                args[0] = value;
                value.intValue();
                MathWorkouts.Companion companion = MathWorkouts.Companion;
                return String.format("%d", Arrays.copyOf(args, 1));
            }
            case 2:
                MatchResult matchResult = (MatchResult) obj;
                return HtmlTagHandler.Companion.a(matchResult);
            // Returns the ok result of an ApiResult. A null argument fails at the getClass()
            // check, and a value of another type fails at the cast.
            case 3:
                ApiResult result = (ApiResult) obj;
                int i = ApiError.DEFAULT_CODE;
                result.getClass();
                return result.getOkResult();
            // Cases 4 and 8 are identity functions that only reject null.
            case 4:
                obj.getClass();
                return obj;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return ImageMessageContainerAdapterDelegate.ViewHolder.l((String) obj);
            case 7:
                return ImageMessageContainerAdapterDelegate.ViewHolder.a((ImageCellState) obj);
            case 8:
                obj.getClass();
                return obj;
            // Adds five named elements to the builder in a fixed order: JsonPrimitive, JsonNull,
            // JsonLiteral, JsonObject, JsonArray. Each element is wrapped in a DeferredDescriptor
            // over a lambda object picked by its own byte code.
            case 9:
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                builder.getClass();
                DescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(new SerializerLambdas((byte) 28)));
                DescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(new SerializerLambdas((byte) 29)));
                DescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(new JsonDescriptorLambdas((byte) 0)));
                DescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(new JsonDescriptorLambdas((byte) 1)));
                DescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(new JsonDescriptorLambdas((byte) 2)));
                return Unit.INSTANCE;
            // Renders one map entry as the key written by printQuoted, then ':', then the value's
            // toString(). The key must be a String, and the value must be the serializer's element
            // type.
            case 10:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                kotlinx.serialization.json.b value = (kotlinx.serialization.json.b) entry.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.printQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            // Mutates the builder in place and returns Unit. It turns on ignoreUnknownKeys,
            // isLenient and coerceInputValues, and turns off explicitNulls.
            case 11:
                JsonSettingsBuilder settings = (JsonSettingsBuilder) obj;
                settings.getClass();
                settings.ignoreUnknownKeys = true;
                settings.isLenient = true;
                settings.explicitNulls = false;
                settings.coerceInputValues = true;
                return Unit.INSTANCE;
            case 12:
                return KotlinxSerializationModule.a((JsonSettingsBuilder) obj);
            // Rejects a null Integer and otherwise always returns null.
            case 13:
                ((Integer) obj).getClass();
                return null;
            case 14:
                return Unit.INSTANCE;
            // Expects a list of at least two Numbers. For example, [3, 120] yields ScrollState(3,
            // 120). A shorter list throws IndexOutOfBoundsException.
            case 15:
                List list2 = (List) obj;
                return new ScrollState(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            // Identity for a LoadMoreRenderState, after a null check.
            case 20:
                LoadMoreRenderState state = (LoadMoreRenderState) obj;
                int i2 = LoadMoreView.f;
                state.getClass();
                return state;
            case 21:
                return LoginAttemptResult.unwrapCause((Throwable) obj);
            // Applies the test-tags-as-resource-id semantics to the receiver and returns Unit.
            case 22:
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                receiver.getClass();
                SemanticsPropertyKeys.applyTestTagsAsResourceId(receiver);
                return Unit.INSTANCE;
            case 23:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            // For Marker arguments, case 24 returns Boolean.FALSE, while cases 25 to 27 only
            // null-check the marker and return Unit.
            case 24:
                ((Marker) obj).getClass();
                return Boolean.FALSE;
            case 25:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 26:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((Marker) obj).getClass();
                return Unit.INSTANCE;
            // Wraps a non-null LatLng in a new MapPosition.
            case 28:
                LatLng latLng = (LatLng) obj;
                latLng.getClass();
                return new MapPosition(latLng);
            // Runs for every type code not listed above, including negative bytes. Any argument
            // that is not a String throws ClassCastException.
            default:
                ((String) obj).getClass();
                int i3 = SystemPropertiesUiKit.Companion;
                return Unit.INSTANCE;
        }
    }
}
