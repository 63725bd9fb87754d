/*
 * Dispatches fragment lifecycle events. Each of the methods a through n first repeats the same
 * call on b_4.p.n().l_3, with its flag forced to true, when b_4.p is non-null, and then walks the
 * registered holders in a. A holder is checked when the call's flag is false or the holder's own b
 * is true. A checked holder whose a is null makes the method throw NullPointerException. Method g
 * also performs Dagger injection of the fragment for each checked holder.
 */
package l.i.d

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.wear.ambient.AmbientModeSupport

import app.injection.FragmentInjectionCallbacks

import b.c.a.a.c.m.n_2

import dagger.android.HasAndroidInjector

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards fragment lifecycle events to the parent fragment's manager and checks the registered callbacks.
 */
open class q(val b_4: r) {
    /**
     * CopyOnWriteArrayList lets each loop iterate a snapshot, so holders added or removed during a
     * dispatch neither affect that pass nor throw ConcurrentModificationException.
     */
    val a = CopyOnWriteArrayList<a>()

    /**
     * Filter example: with v true, only holders whose b is true are checked; with v false, every
     * holder is checked, so a(null, false) throws only when v is false.
     */
    open fun a(f: Fragment, savedInstanceState: Bundle?, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            // The forwarded call always passes true, whatever v this call received.
            p.n().l_3.a(f, savedInstanceState, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun b(f: Fragment, context: Context?, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.b(f, context, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun c(f: Fragment, savedInstanceState: Bundle?, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.c(f, savedInstanceState, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun d(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.d(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun e(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.e(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun f(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.f(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun g(f: Fragment, context: Context, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.g(f, context, true)
        }
        for (holder in a) {
            // This is the same filter as in the other methods, written as a skip: with v true,
            // holders whose b is false are passed over.
            if (v && !holder.b) {
                continue
            }
            // The cast only narrows the type; a non-null a that is not a
            // FragmentInjectionCallbacks makes it throw ClassCastException before the null test.
            if ((holder.a as FragmentInjectionCallbacks?) == null) {
                throw NullPointerException()
            }
            // Injects every attached fragment except the ambient-mode support fragment
            if (f !is AmbientModeSupport) {
                // Injection sits inside the holder loop, so it runs once per holder that passes
                // the filter: with an empty list f is not injected, and with two passing holders
                // it is injected twice.
                n_2.g(f, "fragment")
                var parentFragment: Fragment? = f
                var injectorHost: Any?
                // The nearest parent fragment with an injector wins, then the activity, then the application
                do {
                    // The first step already reads f.v, so f itself is never taken as its own
                    // injector host.
                    parentFragment = parentFragment!!.v
                    injectorHost = parentFragment
                    if (injectorHost == null) {
                        val activity = f.h()
                        injectorHost = activity
                        // If neither f.h() nor its application is a HasAndroidInjector, the search
                        // ends with an IllegalArgumentException naming f's class.
                        if (injectorHost !is HasAndroidInjector) {
                            if (activity.application !is HasAndroidInjector) {
                                throw IllegalArgumentException(String.format("No injector was found for %s",
                                        f.javaClass.canonicalName))
                            }
                            injectorHost = activity.application
                        }
                        // break leaves the loop directly, since injectorHost is by now known to be
                        // a HasAndroidInjector.
                        break
                    }
                } while (injectorHost !is HasAndroidInjector)
                val hasInjector = injectorHost as HasAndroidInjector
                // The message is formatted only when the tag is loggable at level 3, which is
                // Log.DEBUG, so the String.format work is skipped otherwise.
                if (Log.isLoggable("dagger.android.support", 3)) {
                    Log.d("dagger.android.support",
                            String.format("An injector for %s was found in %s", f.javaClass.canonicalName,
                            hasInjector.javaClass.canonicalName))
                }
                val injector = hasInjector.androidInjector()
                n_2.h(injector, "%s.androidInjector() returned null", hasInjector.javaClass)
                injector.inject(f)
            }
        }
    }

    open fun h(f: Fragment, savedInstanceState: Bundle?, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.h(f, savedInstanceState, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun i(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.i(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun j(f: Fragment, savedInstanceState: Bundle?, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.j(f, savedInstanceState, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun k(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.k(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun l(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.l(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Here the View takes the name v and the flag is b, so the holder filter reads b rather than
     * v.
     */
    open fun m(f: Fragment, v: View, savedInstanceState: Bundle?, b: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.m(f, v, savedInstanceState, true)
        }
        for (holder in a) {
            if ((!b || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    open fun n(f: Fragment, v: Boolean) {
        val p = b_4.p
        if (p != null) {
            p.n().l_3.n(f, true)
        }
        for (holder in a) {
            if ((!v || holder.b) && holder.a == null) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Each holder pairs a nullable a with a flag b that decides whether it is still checked when a
     * call's flag is true.
     */
    class a(val a: r.e?, val b: Boolean)
}
