/*
 * One coroutine lambda class whose variant byte selects among six suspend bodies: rendering an ad
 * end card, launching drawing and collecting jobs, deleting a cached event file, starting three
 * animation jobs, editing one preferences entry, and capturing a view. A caller builds an instance
 * with the captured arguments; invoke calls create to get a fresh copy bound to the new
 * continuation and runs that copy's invokeSuspend. Variants 0 to 4 return Unit, while the
 * view-capture body returns whatever ViewCapture.capture returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SuspendBlock extends b4c implements Function2 {
    /**
     * Picks the body in create, invoke and invokeSuspend; 0 to 4 select their own cases and any
     * other value runs the view-capture body.
     */
    public final byte variant;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Not final: for variants 1, 3 and 4 create fills it with the first argument passed to invoke,
     * while 0, 2 and 5 get it from the constructor.
     */
    public Object receiver;

    /**
     * Leaves receiver null; used by the variants whose create stores the invoke argument
     * afterwards.
     */
    public SuspendBlock(Object arg1, Object arg2, Object arg3, Continuation2 cb, byte variant) {
        super(2, cb);
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Takes receiver up front; the variants built this way carry the same receiver into every copy
     * create makes.
     */
    public SuspendBlock(Object receiver, Object arg1, Object arg2, Object arg3, Continuation2 cb, byte variant) {
        super(2, cb);
        this.variant = variant;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 cb) {
        byte variant = this.variant;
        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        switch (variant) {
            case 0:
                return new SuspendBlock((CreativeSlotResolver) this.receiver, (EndCardView) arg1, (Map) arg2, (EndCardCallback) arg3, cb, (byte) 0);
            case 1:
                {
                    SuspendBlock block = new SuspendBlock((DrawableHolder) arg1, (CallbackHolder2) arg2, (ValueSource) arg3, cb, (byte) 1);
                    block.receiver = value;
                    return block;
                }
            case 2:
                return new SuspendBlock((DownloadCacheHolder) this.receiver, (String) arg1, (ArrayList) arg2, (ArrayList) arg3, cb, (byte) 2);
            case 3:
                {
                    SuspendBlock block = new SuspendBlock((AnimatedValue) arg1, (AnimatedValue) arg2, (AnimatedValue) arg3, cb, (byte) 3);
                    block.receiver = value;
                    return block;
                }
            case 4:
                {
                    Preferences.Key key = (Preferences.Key) arg2;
                    PreferenceStore store = (PreferenceStore) arg3;
                    // arg1 stays uncast because the preference value may be of any type, or null.
                    SuspendBlock block = new SuspendBlock(this.arg1, key, store, cb, (byte) 4);
                    block.receiver = value;
                    return block;
                }
            default:
                // Any variant other than 0 to 4 is rebuilt as variant 5.
                return new SuspendBlock((View) this.receiver, (Pair) arg1, (List) arg2, (DiagnosticLogger) arg3, cb, (byte) 5);
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Only variant 4 expects a MutablePreferences as its first argument; the rest cast to uh2.
        // Unit.a is the initial resume value, which each body passes to throwOnFailure.
        switch (variant) {
            case 0:
                return ((SuspendBlock) create((uh2) first, (Continuation2) second)).invokeSuspend(Unit.a);
            case 1:
                return ((SuspendBlock) create((uh2) first, (Continuation2) second)).invokeSuspend(Unit.a);
            case 2:
                return ((SuspendBlock) create((uh2) first, (Continuation2) second)).invokeSuspend(Unit.a);
            case 3:
                return ((SuspendBlock) create((uh2) first, (Continuation2) second)).invokeSuspend(Unit.a);
            case 4:
                return ((SuspendBlock) create((MutablePreferences) first, (Continuation2) second)).invokeSuspend(Unit.a);
            default:
                return ((SuspendBlock) create((uh2) first, (Continuation2) second)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte variant = this.variant;
        Object outcome = null;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (variant) {
            case 0:
                {
                    EndCardView container = (EndCardView) arg1;
                    vh2 suspended = vh2.COROUTINE_SUSPENDED;
                    // Rethrows if result carries a failure; every body starts with this check.
                    ResultUtils.throwOnFailure(result);
                    CreativeSlotResolver resolver = (CreativeSlotResolver) this.receiver;
                    // Walks the creatives in order and stops at the first companion that yields
                    // page markup; s stays null when none does.
                    Iterator iterator = resolver.creatives.iterator();
                    String s;
                    do {
                        if (!iterator.hasNext()) {
                            s = null;
                            break;
                        }
                        CompanionAd companion = (CompanionAd) iterator.next();
                        List defaults = EndCardDefaults.entries;
                        StaticResource resource = companion.staticResource;
                        String iframe = companion.iframeResource;
                        String html = companion.htmlResource;
                        String resourceUri;
                        if (resource != null) {
                            resourceUri = resource.uri;
                        } else {
                            resourceUri = null;
                        }
                        IconImage content;
                        // A static image wins over HTML, and HTML over an iframe; empty strings
                        // count as absent.
                        if (resourceUri != null && resourceUri.length() != 0) {
                            String uri = resource.uri;
                            String type = resource.creativeType;
                            content = new ImageContent(uri, type);
                        } else if (html != null && html.length() != 0) {
                            content = new HtmlContent(html);
                        } else if (iframe != null && iframe.length() != 0) {
                            content = new IframeContent(iframe);
                        } else {
                            content = null;
                        }
                        // Example: uri x.png with click-through y gives <a href="y"><img
                        // src="x.png"></a> placed inside a full-page wrapper.
                        if (content instanceof ImageContent) {
                            ImageContent image = (ImageContent) content;
                            String clickThrough = companion.clickThrough;
                            String markup = Strings.append(new StringBuilder("<img src=\""), image.uri, "\">");
                            if (clickThrough != null) {
                                markup = MessageFormatter.concat("<a href=\"", clickThrough, "\">", markup, "</a>");
                            }
                            // The wrapper's viewport tag and flex centering make the image fill
                            // the width at its own aspect ratio with no scrolling.
                            s = StringFormatter.join("\n        <html>\n          <head>\n            <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">\n            <style>\n              html,body{overflow:hidden;margin:0;padding:0;height:100%;width:100%}\n              div{width: 100%; height: 100%;display:flex;justify-content:center;align-items:center;}\n              img{width:100%;height:auto}\n            </style>\n          </head>\n          <body>\n            <div>",
                                    markup, "</div>\n          </body>\n        </html>\n    ");
                        } else if (content instanceof HtmlContent) {
                            s = ((HtmlContent) content).html;
                        } else if (content instanceof IframeContent) {
                            s = Indents.strip("\n            <!DOCTYPE html>\n            <html>\n                <head>\n                    <style>\n                        html, body {height: 100%;width: 100%;margin: 0;padding: 0;}\n                        iframe { height: 100%; width: 100%; border: none;}\n                    </style>\n                </head>\n                <body>\n                <iframe src=\""
                                    + ((IframeContent) content).url
                                    + "\"></iframe>\n                </body>\n            </html>\n        ");
                        } else {
                            s = null;
                        }
                    } while (s == null);
                    if (s != null) {
                        Map map = (Map) arg2;
                        EndCardCallback callback = (EndCardCallback) arg3;
                        // Looks for the first registered SecondServiceProvider; outcome is reused
                        // for the found provider and later as the rendered flag.
                        IndexedList providers = ServiceProvider.providers;
                        int count = providers.size;
                        int i = 0;
                        Object candidate;
                        while (true) {
                            if (i >= count) {
                                candidate = null;
                                break;
                            }
                            candidate = providers.get(i);
                            if (candidate instanceof SecondServiceProvider) {
                                break;
                            }
                            i++;
                        }
                        if (candidate instanceof SecondServiceProvider) {
                            outcome = (SecondServiceProvider) candidate;
                        }
                        if (outcome == null) {
                            new SecondServiceProvider();
                        }
                        AdDisplay display = resolver.display;
                        // render is called statically, so it runs whether or not a provider
                        // instance was found; the listener gets the resolver, map and callback.
                        SecondServiceProvider.render(new EndCardContent(display, s), container, false, new EndCardListener(resolver, map, callback));
                        outcome = Unit.a;
                    }
                    // outcome is null only when no companion produced markup; then the fallback
                    // layout is inflated into the container and attached to it.
                    if (outcome == null) {
                        LayoutInflater.from(container.getContext())
                                .inflate(com.milenex.android2.R.layout.nimbus_endcard, container, true);
                    }
                    return Unit.a;
                }
            case 1:
                {
                    vh2 suspended = vh2.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    uh2 scope = (uh2) this.receiver;
                    xh2 start = xh2.UNDISPATCHED;
                    DrawableHolder holder = (DrawableHolder) arg1;
                    CallbackHolder2 callbacks = (CallbackHolder2) arg2;
                    // Both jobs share holder and the same start mode; the drawing job is launched
                    // before the collecting one.
                    ComposeUtils.launch(scope, null, start, new DrawingTask(holder, callbacks, null, (byte) 0), 1);
                    ValueSource source = (ValueSource) arg3;
                    ComposeUtils.launch(scope, null, start, new CollectTask(holder, source, null, (byte) 8), 1);
                    return Unit.a;
                }
            case 2:
                {
                    String s = (String) arg1;
                    vh2 suspended = vh2.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    DownloadCacheHolder receiver = (DownloadCacheHolder) this.receiver;
                    DiagnosticLogger logger = receiver.logger;
                    // Logging is optional, but the file is deleted whether or not a logger is set;
                    // the log line reports the sizes of the dropped and retry lists.
                    if (logger != null) {
                        logger.log("--> remove file: "
                                + String.valueOf(CollectionsKt.takeLast(StringsKt.T(s, new String[]{"-"}, 0, 6), 2))
                                + ", dropped events: " + ((ArrayList) arg2).size() + ", retry events: "
                                + ((ArrayList) arg3).size());
                    }
                    receiver.storage.delete(s);
                    return Unit.a;
                }
            case 3:
                {
                    uh2 scope = (uh2) this.receiver;
                    vh2 suspended = vh2.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    AnimatedValue first = (AnimatedValue) arg1;
                    // Three separate jobs, one per AnimatedValue, launched in this order in the
                    // receiver's scope.
                    ComposeUtils.launch(scope, null, null, new AnimationTask(first, null, (byte) 0), 3);
                    AnimatedValue second = (AnimatedValue) arg2;
                    ComposeUtils.launch(scope, null, null, new AnimationTask(second, null, (byte) 1), 3);
                    AnimatedValue third = (AnimatedValue) arg3;
                    ComposeUtils.launch(scope, null, null, new AnimationTask(third, null, (byte) 2), 3);
                    return Unit.a;
                }
            case 4:
                {
                    vh2 suspended = vh2.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    MutablePreferences prefs = (MutablePreferences) this.receiver;
                    Preferences.Key key = (Preferences.Key) arg2;
                    // A null value removes the key rather than storing null; the edited
                    // preferences are then passed to the store's update.
                    if (arg1 != null) {
                        prefs.set(key, arg1);
                    } else {
                        prefs.remove(key);
                    }
                    PreferenceStore store = (PreferenceStore) arg3;
                    Preferences.Key storeKey = PreferenceStore.key;
                    store.update(prefs);
                    return Unit.a;
                }
            default:
                {
                    vh2 suspended = vh2.COROUTINE_SUSPENDED;
                    ResultUtils.throwOnFailure(result);
                    // Returns ViewCapture.capture's result directly, so the caller of invoke
                    // receives it.
                    return ViewCapture.capture((View) this.receiver, (Pair) arg1, (List) arg2, (DiagnosticLogger) arg3);
                }
        }
    }
}
