/*
 * A four-argument function object that does one of two jobs, picked by the kind byte each
 * constructor fixes: kind 0 builds the inputs for a screen's content function and calls it, and
 * any other kind renders one photo of a viewer. Both branches read only the second and third
 * arguments, as the entry or page index and the Composer, and return Unit. Each callback it passes
 * on is taken from the composer's remembered value and rebuilt only when its inputs are reported
 * changed or the slot still holds the EMPTY marker.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function8;

public final class ComposeContentLambda9 implements Function4
{
	/**
	 * 0 for the content constructor and 1 for the photo constructor; invoke treats any value other
	 * than 0 as the photo case.
	 */
	public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Handed unchanged to the content function in kind 0; in the photo case it is wrapped in a
     * cached CallbackAction.
     */
    public final Function1 callback;

    public ComposeContentLambda9(Function8 first, PrivacyCenterPresenter second, Function0 third, Function1 callback) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }

    /**
     * The argument order differs from the field order here: the third argument becomes callback
     * and the fourth becomes third.
     */
    public ComposeContentLambda9(PhotoViewerState first, ImageDisplayOptions second, Function1 callback, ScrollStateHolder third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.third = third;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        byte kind = this.kind;
        EmptySlotMarker empty = ComposerDefaults.EMPTY;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Function8 content = (Function8) first;
                PrivacyCenterPresenter presenter = (PrivacyCenterPresenter) second;
                Function0 onDismiss = (Function0) third;
                ConnectionId id = (ConnectionId) o2;
                Composer composer = (Composer) o3;
                BaseBundle arguments = id.getArguments();
                // Falls back to "my" when the entry has no arguments or no "tab" string; arguments
                // holding tab "saved" would give "saved".
                String tab = "my";
                if (arguments != null) {
                    String string = arguments.getString("tab");
                    if (string != null) {
                        tab = string;
                    }
                }

                SavedStateStore store = (SavedStateStore) id.updaterState.getValue();
                Boolean val = Boolean.FALSE;
                SavedStateImpl impl = store.impl;
                LinkedHashMap mutableFlows = (LinkedHashMap) impl.mutableFlows;
                // The flow for "bookmark_changed" is looked up in mutableFlows when that map
                // already holds the key, even with a null value, and otherwise in flows; either
                // way a missing flow is created from values, seeded with false if values lacks the
                // key, and stored back so later calls reuse the same flow.
                boolean containsKey = mutableFlows.containsKey("bookmark_changed");
                Map values = (Map) impl.values;
                ReadOnlyFlow flow;
                if (containsKey) {
                    Object existing = mutableFlows.get("bookmark_changed");
                    if (existing == null) {
                        if (!values.containsKey("bookmark_changed")) {
                            values.put("bookmark_changed", val);
                        }
                        existing = FlowFactory.create(values.get("bookmark_changed"));
                        mutableFlows.put("bookmark_changed", existing);
                    }
                    flow = new ReadOnlyFlow((MutableFlow) existing);
                } else {
                    LinkedHashMap flows = (LinkedHashMap) impl.flows;
                    Object existing = flows.get("bookmark_changed");
                    if (existing == null) {
                        if (!values.containsKey("bookmark_changed")) {
                            values.put("bookmark_changed", val);
                        }
                        existing = FlowFactory.create(values.get("bookmark_changed"));
                        flows.put("bookmark_changed", existing);
                    }
                    flow = new ReadOnlyFlow((MutableFlow) existing);
                }
                // On the first call the collected value is false unless values already held an
                // entry for the key.
                boolean value = (Boolean) FlowState.collectAsState(flow, composer).getValue();
                boolean eventChanged = ((ComposerImpl) composer).changed(id);
                Object obj = ((ComposerImpl) composer).rememberedValue();
                // Rebuilt when the entry reports a change, so a new entry gets an action built
                // with it; otherwise the remembered instance is reused.
                if (eventChanged || obj == empty) {
                    obj = new SwitchableAction((byte) 9, id);
                    ((ComposerImpl) composer).updateRememberedValue(obj);
                }

                Function0 onFirstAction = (Function0) obj;
                // The non-short-circuit | makes both change checks run on every call, and either
                // one alone forces a new DispatchTask.
                boolean dismissChanged = ((ComposerImpl) composer).changed(presenter) | ((ComposerImpl) composer).changedInstance(onDismiss);
                obj = ((ComposerImpl) composer).rememberedValue();
                if (dismissChanged || obj == empty) {
                    obj = new DispatchTask(presenter, onDismiss, (byte) 8);
                    ((ComposerImpl) composer).updateRememberedValue(obj);
                }

                Function0 onSecondAction = (Function0) obj;
                boolean presenterChanged = ((ComposerImpl) composer).changed(presenter);
                obj = ((ComposerImpl) composer).rememberedValue();
                if (presenterChanged || obj == empty) {
                    obj = new DispatchLambda3((byte) 20, presenter);
                    ((ComposerImpl) composer).updateRememberedValue(obj);
                }

                Function1 onThirdAction = (Function1) obj;
                Integer changed = 0;
                // The content receives the tab, the bookmark flag, the three cached actions and
                // the constructor callback in that order, with 0 as the last argument.
                content.invoke(tab, value, onFirstAction, onSecondAction, onThirdAction, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                PhotoViewerState viewerState = (PhotoViewerState) first;
                ImageDisplayOptions source = (ImageDisplayOptions) second;
                ScrollStateHolder doubleBarrier = (ScrollStateHolder) third;
                // The second argument is the page index into viewerState.items and selects the
                // UrlSource shown.
                int index = (Integer) o2;
                Composer composer2 = (Composer) o3;
                UrlSource urlSource = (UrlSource) viewerState.items.get(index);
                boolean callbackChanged = ((ComposerImpl) composer2).changedInstance(this.callback);
                Object object = ((ComposerImpl) composer2).rememberedValue();
                if (callbackChanged || object == empty) {
                    object = new CallbackAction(this.callback, (byte) 12);
                    ((ComposerImpl) composer2).updateRememberedValue(object);
                }

                Function0 onClick = (Function0) object;
                object = ((ComposerImpl) composer2).rememberedValue();
                // No change check is made here, so once stored this HolderLambda is kept whatever
                // holder is passed on later calls.
                if (object == empty) {
                    object = new HolderLambda(doubleBarrier, (byte) 21);
                    ((ComposerImpl) composer2).updateRememberedValue(object);
                }

                PhotoViewerComposables.PhotoViewerImage(urlSource, source, onClick, (Function1) object, null, composer2, 3072);
                return Unit.INSTANCE;
            }
        }
    }
}
