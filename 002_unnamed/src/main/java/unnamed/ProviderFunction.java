/*
 * A single no-argument function class serves many value providers, and the kind byte chosen at
 * construction decides what invoke returns. Some branches build a new object on every call, while
 * others return shared constants, Unit or null.
 */
package unnamed;

import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment;
import com.velvadex.android.device.oobe.ShoeOobeViewModel;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ProviderFunction implements Function0 {

    public final byte kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 delegates to the view model's static error payload factory.
                return ShoeOobeViewModel.createErrorPayloadDelegate();
            case 1:
                // Kind 1 yields a zero dimension; kinds 2 and 3 both yield null.
                return new DimensionValue(0.0f);
            case 2:
            case 3:
                return null;
            case 4:
                // Kind 4 returns a shared default constant. Kinds 5 and 6 each create a new zero
                // LongValue on every call, so repeated results are different instances.
                return DefaultValues.DEFAULT;
            case 5:
                return new LongValue(0);
            case 6:
                return new LongValue(0);
            case 7:
                // Kind 7 returns the shared overlay colour.
                return ColorPalette.overlayColor;
            case 8:
                // Kind 8 builds the typography from fifteen token styles and passes the same
                // fifteen twice in the same order, so both halves of the constructor's arguments
                // are identical.
                TypeStyle displayLarge = TypographyTokens.displayLarge;
                TypeStyle displayMedium = TypographyTokens.displayMedium;
                TypeStyle displaySmall = TypographyTokens.displaySmall;
                TypeStyle headlineLarge = TypographyTokens.headlineLarge;
                TypeStyle headlineMedium = TypographyTokens.headlineMedium;
                TypeStyle headlineSmall = TypographyTokens.headlineSmall;
                TypeStyle titleLarge = TypographyTokens.titleLarge;
                TypeStyle titleMedium = TypographyTokens.titleMedium;
                TypeStyle titleSmall = TypographyTokens.titleSmall;
                TypeStyle bodyLarge = TypographyTokens.bodyLarge;
                TypeStyle bodyMedium = TypographyTokens.bodyMedium;
                TypeStyle bodySmall = TypographyTokens.bodySmall;
                TypeStyle labelLarge = TypographyTokens.labelLarge;
                TypeStyle labelMedium = TypographyTokens.labelMedium;
                TypeStyle labelSmall = TypographyTokens.labelSmall;
                return new ThemeTypography(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
            case 9:
                GsonProvider provider;
                // Kind 9 builds a Retrofit Gson converter factory from the shared Gson instance;
                // the getClass call is a null check on the provider.
                provider = GsonProvider.INSTANCE;
                provider.getClass();
                return GsonConverterFactory.create(GsonProvider.getGson());
            case 10:
                // Kinds 10 and 11 call the fragment's static factories for duration periods and
                // distance periods.
                return VoiceFeedbackFragment.createDurationPeriods();
            case 11:
                return VoiceFeedbackFragment.createDistancePeriods();
            case 12:
                // Kind 12 creates a new state holder starting at false; kind 13 returns Unit.
                return ComposeStateFactory.createState(Boolean.FALSE);
            case 13:
                return Unit.INSTANCE;
            default:
                // Any kind above 13 builds an enum descriptor for the message-type enum. Its
                // constants are paired by position with the eight serial names and carry no
                // annotations.
                WsFayeMessageType[] values = WsFayeMessageType.values();
                return ViewHelper.createEnumDescriptor("zendesk.conversationkit.android.internal.faye.WsFayeMessageType", values, new String[]{"message", "activity", "conversation:added", "conversation:removed", "conversation:update", "user:merge", "upload:failed", "unknown"}, new Annotation[][]{null, null, null, null, null, null, null, null});
        }
    }

    public ProviderFunction(byte kind) {
        this.kind = kind;
    }
}
