/*
 * Packs many unrelated no-argument suppliers into one Function0, choosing which one runs by the
 * byte fixed at construction. Each invoke call switches on that byte and returns a shared
 * instance, builds a fresh object, performs a side effect such as clearing the Didomi instance, or
 * looks up SQLite internals by reflection. The built objects include map options, an HTTP client
 * with an interceptor, a configured serializer builder and a sealed-class serializer. Nothing but
 * the mode is kept between calls, so the cases that call new return a separate object every time.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.google.android.gms.maps.GoogleMapOptions;
import com.velvadex.android.activity.device.heartrate.HrConnectFragment;
import com.ua.jalriro.api.challenges.model.Challenge;
import com.ua.jalriro.api.challenges.model.GoalUnitShortLabelTypeAdapter;
import com.ua.jalriro.api.challenges.model.GoalUnitTypeAdapter;
import com.ua.jalriro.api.retrofit.adapters.DateAdapter;

import io.didomi.sdk.Didomi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import zendesk.messaging.android.DefaultMessagingFactory;

public final class FactorySupplier implements Function0 {
    /**
     * Fixed per instance; values 0 to 28 have their own case, and any other value, negative bytes
     * included, falls to the default branch instead of failing.
     */
    public final byte mode;

    public FactorySupplier(SharedQueryTracker tracker, byte mode) {
        this.mode = mode;
    }

    public FactorySupplier(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        // Only cases 13 and 14 assign this; it stays null when their reflective lookup throws,
        // which is how those cases report that the member is absent.
        Method method = null;
        switch (mode) {
            case 0:
                return DefaultMessagingFactory.b();
            case 1:
                return DefaultMessagingFactory.a();
            case 2:
                return 1.0F;
            case 3:
                return Didomi.Companion.getInstance();
            case 4:
                // Side-effect case: the returned Unit only signals that clearing ran.
                Didomi.Companion.clearInstance();
                return Unit.INSTANCE;
            case 5:
                return Boolean.TRUE;
            case 6:
                {
                    CompositionLocalKey localKey = ContextProvider.serializer;
                    return SizeResult.instance;
                }
            case 7:
                return new DispatchingFunction((byte) 25);
            case 8:
                return new DefaultModel();
            case 9:
                {
                    ReflectionFactory factory = Reflection.factory;
                    // The subclasses and their serializers are listed position by position (email,
                    // select, text input), so keep the two arrays in step when adding a form
                    // element type.
                    KClass baseClass = factory.getOrCreateKotlinClass(FormElementBase.class);
                    KClass[] kClasses = {factory.getOrCreateKotlinClass(EmailField.class), factory.getOrCreateKotlinClass(SelectQuestion.class),
                            factory.getOrCreateKotlinClass(TextInputField.class)};
                    KSerializer[] serializers = {EmailFieldSerializer.instance, SelectSerializer.instance, FormElementSerializer.instance};
                    Annotation[] annotations = new Annotation[0];
                    return new SealedClassSerializer("zendesk.conversationkit.android.model.Field", baseClass, kClasses, serializers,
                            annotations);
                }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return FormElementType.getSerializer();
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Hidden API, looked up reflectively; null when unavailable
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    // Lets later invoke calls reach a non-public method; if this or the lookup
                    // throws, the catch leaves method null.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable e) {}
                return method;
            case 14:
                try {
                    // Depends on the session getter held elsewhere; if it is absent, its return
                    // type is null, or the lookup below throws, null is returned rather than an
                    // exception.
                    Method value = (Method) SQLiteSessionReflection.threadSessionMethod.getValue();
                    if (value != null) {
                        Class returnType = value.getReturnType();
                        if (returnType != null) {
                            // Parameter types for beginTransaction(int, SQLiteTransactionListener,
                            // int, CancellationSignal); c holds int.class and fills both the first
                            // and third slots.
                            Class[] cs = new Class[4];
                            Class c = cs[0] = int.class;
                            cs[1] = SQLiteTransactionListener.class;
                            cs[2] = c;
                            cs[3] = CancellationSignal.class;
                            // Looked up on the class the session getter returns, not on
                            // SQLiteDatabase.
                            method = returnType.getDeclaredMethod("beginTransaction", cs);
                        }
                    }
                } catch (Throwable e) {}
                return method;
            case 15:
                return new GoogleMapOptions();
            case 16:
                {
                    JsonConfig config = JsonConfig.INSTANCE;
                    GsonBuilderWrapper builder = new GsonBuilderWrapper();
                    // The arguments 8 and 128 are the values of java.lang.reflect.Modifier.STATIC
                    // and Modifier.TRANSIENT.
                    builder.excludeFieldsWithModifiers(8, 128);
                    // Each adapter is paired with the class passed beside it: the two goal-unit
                    // types and Date get custom conversion.
                    builder.registerTypeAdapter(new GoalUnitTypeAdapter(), Challenge.BrandParticipation.GoalUnit.class);
                    builder.registerTypeAdapter(new GoalUnitShortLabelTypeAdapter(), Challenge.BrandParticipation.GoalUnitLabel.class);
                    builder.registerTypeAdapter(new DateAdapter(), Date.class);
                    return builder.create();
                }
            case 17:
                // Mode 17 never yields a value; every invoke with it throws.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 18:
                return HrConnectFragment.createUiHandler();
            case 19:
                // Each call builds a separate client with ApiInterceptor added, so callers wanting
                // one shared client must keep the returned instance.
                return new OkHttpClient.Builder().addInterceptor(new ApiInterceptor()).build();
            case 20:
                return Unit.INSTANCE;
            case 21:
                {
                    CompositionLocalKey key = LocalKeyHolder.key;
                    return DefaultEntry.instance;
                }
            case 22:
                // Mode 22 yields null, so callers casting the result must allow for it.
                return null;
            case 23:
                return IntegrationType.getSerializer();
            case 24:
                return ConversationType.getSerializer();
            case 25:
                return new LengthValue(48.0F);
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return DefaultValueHolder.value;
            default:
                return NullSerializerHolder.descriptor;
        }
    }
}
