/*
 * Attaches each listener property of the composer's map properties object (a uc7) to the kc7 node
 * the composer holds. renderMapListeners builds one bd7 per listener, naming the property and its
 * JVM getter signature, and passes it to bindListener with a setter function and a wrapper object.
 * bindListener wraps the node, setter and wrapper in a JobInvoker and hands it to
 * updateListenerNode. That method touches the node only when the property currently returns
 * non-null. Each function brackets its work with numbered calls on the x15 composer and, when r()
 * returns an object, stores on it a new object built from its own arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class MapComposeBindings {
    public static final void updateListenerNode(bd7 bd7Var, JobInvoker jobInvoker, e02 composer, int i) {
        x15 composerImpl = (x15) composer;
        composerImpl.a0(-1042600347);
        // i is ORed with 32 when composerImpl.h(jobInvoker) is true, else with 16. With the 8 that
        // bindListener passes, i2 is 40 or 24, and i2 & 91 is 8 or 24, never 18, so on that path
        // the R() branch is not taken.
        int i2 = (composerImpl.h(jobInvoker) ? 32 : 16) | i;
        if ((i2 & 91) != 18 || !composerImpl.A()) {
            // When bd7Var.invoke() returns null, nothing is done to the node, but the r() step
            // below still runs.
            if (bd7Var.invoke() != null) {
                composerImpl.Z(1886828752);
                // The composer's node must be a kc7. Any other type reaches gid.a0() and then
                // throw null, which raises a NullPointerException if a0 returns.
                if (composerImpl.a instanceof kc7) {
                    composerImpl.W();
                    if (composerImpl.S) {
                        composerImpl.k(new DispatchLambda2((byte) 21, jobInvoker));
                    } else {
                        composerImpl.m0();
                    }
                    composerImpl.p(true);
                    composerImpl.p(false);
                } else {
                    gid.a0();
                    throw null;
                }
            }
        } else {
            composerImpl.R();
        }
        kx9 r = composerImpl.r();
        if (r != null) {
            r.d = new VariantRenderer(bd7Var, jobInvoker, i, (byte) 23);
        }
    }

    public static final void bindListener(bd7 property, Function2 consumer, Object event, e02 composer, int i) {
        x15 composerImpl = (x15) composer;
        composerImpl.Z(-649632125);
        // The composer's node is cast to kc7, so any other node type fails here with
        // ClassCastException before anything is bound. The flags argument is always passed on as
        // 8, whatever i is.
        kc7 node = (kc7) composerImpl.a;
        updateListenerNode(property, new JobInvoker(node, consumer, event, (byte) 14), composerImpl, 8);
        composerImpl.p(false);
    }

    public static final void renderMapListeners(e02 composer, int i) {
        x15 composerImpl = (x15) composer;
        composerImpl.a0(1792062778);
        if (i != 0 || !composerImpl.A()) {
            uc7 properties = ((kc7) composerImpl.a).f;
            composerImpl.Z(1577826274);
            // Each of the seven listeners follows the same steps: open with its own Z key, build a
            // bd7 naming the uc7 property and its getter signature, bind it with its setter and
            // wrapper, then close with p(false). The first passes flag 8 and the other six pass
            // 520.
            bd7 bd7Var = new bd7(properties, uc7.class, "indoorStateChangeListener", "getIndoorStateChangeListener()Lcom/google/maps/android/compose/IndoorStateChangeListener;", 0, (byte) 2);
            bindListener(bd7Var, ed7.a, new fd7(bd7Var), composerImpl, 8);
            composerImpl.p(false);
            composerImpl.Z(1577843195);
            bd7 bd7Var2 = new bd7(properties, uc7.class, "onMapClick", "getOnMapClick()Lkotlin/jvm/functions/Function1;", 0, (byte) 3);
            bindListener(bd7Var2, gd7.a, new MapClickHandler((byte) 1, bd7Var2), composerImpl, 520);
            composerImpl.p(false);
            composerImpl.Z(1577851107);
            bd7 bd7Var3 = new bd7(properties, uc7.class, "onMapLongClick", "getOnMapLongClick()Lkotlin/jvm/functions/Function1;", 0, (byte) 4);
            MapLongClickSetter funcSetter = MapLongClickSetter.INSTANCE;
            bindListener(bd7Var3, funcSetter, new MapLongClickForwarder(bd7Var3), composerImpl, 520);
            composerImpl.p(false);
            composerImpl.Z(1577859163);
            bd7 bd7Var4 = new bd7(properties, uc7.class, "onMapLoaded", "getOnMapLoaded()Lkotlin/jvm/functions/Function0;", 0, (byte) 5);
            MapLoadedCallbackFunction mapLoadedCallbackFunction = MapLoadedCallbackFunction.instance;
            bindListener(bd7Var4, mapLoadedCallbackFunction, new wc7((byte) 0, bd7Var4), composerImpl, 520);
            composerImpl.p(false);
            composerImpl.Z(1577867388);
            bd7 bd7Var5 = new bd7(properties, uc7.class, "onMyLocationButtonClick", "getOnMyLocationButtonClick()Lkotlin/jvm/functions/Function0;", 0, (byte) 6);
            MyLocationButtonListenerBinder myLocationButtonListenerBinder = MyLocationButtonListenerBinder.instance;
            bindListener(bd7Var5, myLocationButtonListenerBinder, new xc7(bd7Var5), composerImpl, 520);
            composerImpl.p(false);
            composerImpl.Z(1577876425);
            bd7 bd7Var6 = new bd7(properties, uc7.class, "onMyLocationClick", "getOnMyLocationClick()Lkotlin/jvm/functions/Function1;", 0, (byte) 0);
            bindListener(bd7Var6, cd7.a, new yc7(bd7Var6), composerImpl, 520);
            composerImpl.p(false);
            composerImpl.Z(1577884635);
            bd7 bd7Var7 = new bd7(properties, uc7.class, "onPOIClick", "getOnPOIClick()Lkotlin/jvm/functions/Function1;", 0, (byte) 1);
            SetPoiClickListenerFunction setPoiClickListenerFunction = SetPoiClickListenerFunction.POI_CLICK_LISTENER_SETTER;
            bindListener(bd7Var7, setPoiClickListenerFunction, new zc7(bd7Var7), composerImpl, 520);
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }
        // When r() returns an object, an s75 holding i is stored on it.
        kx9 r = composerImpl.r();
        if (r != null) {
            r.d = new s75(i);
        }
    }
}
