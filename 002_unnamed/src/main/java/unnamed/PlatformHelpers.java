/*
 * Stateless static helpers around Android platform calls, each working only on its arguments. The
 * edge-effect helpers try newer calls and fall back to older ones when a Throwable occurs. The
 * translation pair moves text between the platform's translation requests and responses and the
 * host's semantics nodes, keyed by node id. The rest cover telephony callbacks, font weight
 * adjustment, media log session ids, canvas drawing, render effects and audio offload support.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.DisplayCutout;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

import java.util.List;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public abstract class PlatformHelpers {
    /**
     * Any Throwable from getDistance, including a method missing on an older platform, is reported
     * as a distance of 0.
     */
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            return 0.0f;
        }
    }

    /**
     * Returns the distance consumed by onPullDistance. If that call throws, the older onPull is
     * applied instead and 0 is returned, because onPull reports nothing consumed.
     */
    public static float pullEdgeEffect(EdgeEffect edgeEffect, float delta, float displacement) {
        try {
            return edgeEffect.onPullDistance(delta, displacement);
        } catch (Throwable e) {
            edgeEffect.onPull(delta, displacement);
            return 0.0f;
        }
    }
    /**
     * Tries the constructor that takes an attribute set, passing null, and falls back to the
     * context-only constructor if it throws.
     */
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }
    /**
     * Each response key is taken as a semantics node id and narrowed to int for the lookup in the
     * host's node map. A response reaches a node only when it has an android:text value with text,
     * the node entry and its node exist, and the node's config holds a setTranslatedText action
     * with a non-null function. A missing link skips that entry silently; otherwise the text is
     * handed to the action wrapped in ChainedValue.
     */
    public static void dispatchTranslationResponses(TranslationHost viewHost, LongSparseArray responses) {
        int size = responses.size();

        for (int i = 0; i < size; i++) {
            long index = responses.keyAt(i);
            ViewTranslationResponse response = (ViewTranslationResponse) responses.get(index);

            if (response != null) {
                TranslationResponseValue responseValue = response.getValue("android:text");
                if (responseValue != null) {
                    CharSequence text = responseValue.getText();
                    if (text != null) {
                        SemanticsNodeEntry view = (SemanticsNodeEntry) viewHost.getSemanticsNodes().get((int) index);
                        if (view != null) {
                            SemanticsNode semanticsNode = view.node;
                            if (semanticsNode != null) {
                                AccessibilityActionData element = (AccessibilityActionData) LifecycleScopes.getOrNull(semanticsNode.config, SemanticsActionKeys.setTranslatedText);
                                if (element != null) {
                                    Function1 action = (Function1) element.action;
                                    if (action != null) {
                                        action.invoke(new ChainedValue(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a request for each requested id that maps to a node entry with a node, keyed by the
     * host view's autofill id and the node's own id. Nodes without a text property produce no
     * request, so the consumer can receive fewer requests than ids.
     */
    public static void sendTranslationRequests(TranslationHost viewHost, long[] requests, Consumer consumer) {
        int length = requests.length;

        for (int i = 0; i < length; i++) {
            long index = requests[i];
            SemanticsNodeEntry view = (SemanticsNodeEntry) viewHost.getSemanticsNodes().get((int) index);
            if (view != null) {
                SemanticsNode semanticsNode = view.node;
                if (semanticsNode != null) {
                    AutofillId autofillId = viewHost.view.getAutofillId();
                    long value = semanticsNode.id;
                    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, value);
                    List text = (List) LifecycleScopes.getOrNull(semanticsNode.config, SemanticsPropertyKeys.text);
                    if (text != null) {
                        // The text pieces are joined with newline separators into one string
                        // before being set under android:text.
                        String joined = CollectionJoins.joinToString(text, "\n", null, 62);
                        builder.setValue("android:text", TranslationRequestValue.forText(new ChainedValue(joined)));
                        consumer.accept(builder.build());
                    }
                }
            }
        }
    }

    /**
     * Registers a network-type listener on the main executor and then unregisters that same
     * callback. Any RuntimeException is caught and sets the tracker to type 5 instead. This
     * includes the NullPointerException that getClass raises when no phone service is returned,
     * and a failed cast.
     */
    public static void registerTelephonyCallback(Context context, NetworkTypeTracker tracker) {
        try {
            Object object = context.getSystemService("phone");
            TelephonyManager telephonyManager = ((TelephonyManager) object);
            telephonyManager.getClass();

            NetworkTypeListener callback = new NetworkTypeListener(tracker);
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
            telephonyManager.unregisterTelephonyCallback(callback);
        } catch (RuntimeException e) {
            tracker.setNetworkType(5);
        }
    }

    /**
     * Returns 0 for a null context, for SDK levels below 31, and when the configuration reports
     * Integer.MAX_VALUE, the platform's undefined adjustment. In every other case it returns the
     * adjustment itself.
     */
    public static final int getFontWeightAdjustment(Context context) {
        if (context == null) {
            return 0;
        } else if (Build.VERSION.SDK_INT < 31) {
            return 0;
        } else {
            Configuration configuration = context.getResources().getConfiguration();
            return (ConfigurationFonts.fontWeightAdjustment(configuration) == Integer.MAX_VALUE) ? 0 : ConfigurationFonts.fontWeightAdjustment(configuration);
        }
    }

    /**
     * Returns null unless the SDK is 31 or later, the adjustment is defined and nonzero, and a
     * typeface is given. The new weight is the typeface weight plus the adjustment, clamped to
     * 1..1000. For example, 400 with +300 gives 700, while 900 with +300 gives 1200 and is clamped
     * to 1000. The italic style is kept.
     */
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        } else {
            int fontWeightAdjustment = ConfigurationFonts.fontWeightAdjustment(configuration);
            if (fontWeightAdjustment != Integer.MAX_VALUE && fontWeightAdjustment != 0 && typeface != null) {
                int weight = ComposerSetters.clampInt(typeface.getWeight() + ConfigurationFonts.fontWeightAdjustment(configuration), 1, 1000);
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
            return null;
        }
    }

    /**
     * Leaves the track untouched when the session's id equals the none id from MultiTypeHandler.
     */
    public static void setTrackLogSessionId(AudioTrack audioTrack, PlaybackSessionId playbackSessionId) {
        if (!playbackSessionId.logSessionId.id.equals(MultiTypeHandler.getNoneLogSessionId())) {
            audioTrack.setLogSessionId(playbackSessionId.logSessionId.id);
        }
    }

    /**
     * Uses the same skip rule as the track variant, then writes the id's string form into the
     * container's format under log-session-id. The container's format must be a MediaFormat, or
     * the cast fails.
     */
    public static void setFormatLogSessionId(Container container, PlaybackSessionId playbackSessionId) {
        if (!playbackSessionId.logSessionId.id.equals(MultiTypeHandler.getNoneLogSessionId())) {
            MediaFormat mediaFormat = (MediaFormat) container.format;
            mediaFormat.setString("log-session-id", playbackSessionId.logSessionId.id.getStringId());
        }
    }

    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    public static void drawNinePatchRect(Canvas canvas, NinePatch patch, Rect rect, Paint paint) {
        canvas.drawPatch(patch, rect, paint);
    }

    public static void drawNinePatchRectF(Canvas canvas, NinePatch patch, RectF rectF, Paint paint) {
        canvas.drawPatch(patch, rectF, paint);
    }

    /**
     * Passing null removes any render effect from the node.
     */
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    /**
     * Without a media metrics service, it logs a warning and returns an id wrapping
     * LOG_SESSION_ID_NONE. Otherwise the new session is added to the controller's analytics
     * listeners before its id is returned. The getClass call throws if the controller has no
     * analytics dispatcher.
     */
    public static PlaybackSessionId createMetricsSession(Context context, PlayerController controller) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        PlaybackMetricsSession service;
        if (manager == null) {
            service = null;
        } else {
            service = new PlaybackMetricsSession(context, manager.createPlaybackSession());
        }
        if (service == null) {
            Logger3.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
            LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
            return new PlaybackSessionId(logSessionId);
        } else {
            AnalyticsDispatcher analytics = controller.analytics;
            analytics.getClass();
            analytics.listeners.add(service);
            LogSessionId sessionId = service.playbackSession.getSessionId();
            return new PlaybackSessionId(sessionId);
        }
    }

    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }

    /**
     * A support value of 0 yields NOT_SUPPORTED. Any other value marks the format as supported and
     * passes speedChangeSupported through. Gapless support is set only when AudioUtil.sdkInt
     * exceeds 32 and the value equals 2.
     */
    public static AudioOffloadSupport getAudioOffloadInfo(AudioFormat format, AudioAttributes audioAttributes, boolean speedChangeSupported) {
        int offloadSupport = AudioManager.getPlaybackOffloadSupport(format, audioAttributes);
        if (offloadSupport == 0) {
            return AudioOffloadSupport.NOT_SUPPORTED;
        } else {
            AudioOffloadSupportBuilder builder = new AudioOffloadSupportBuilder();
            boolean isGaplessSupported = false;
            if (AudioUtil.sdkInt > 32 && offloadSupport == 2) {
                isGaplessSupported = true;
            }
            builder.formatSupported = true;
            builder.gaplessSupported = isGaplessSupported;
            builder.speedChangeSupported = speedChangeSupported;
            return builder.build();
        }
    }
}
