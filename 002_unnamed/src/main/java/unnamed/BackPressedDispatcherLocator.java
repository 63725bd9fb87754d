/*
 * Finds the OnBackPressedDispatcherOwner for the current composition by trying three sources in
 * order. First it checks a value provided under BACK_PRESSED_DISPATCHER_KEY. Next it walks up from
 * the composition's LocalView looking for the owner stored in a view tag. Last it searches the
 * LocalContext wrapper chain for a context that is itself an owner. Each path runs inside its own
 * replaceable group with a fixed key, so the composer's group structure records which path was
 * taken. The result is null when none of the three sources yields an owner.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.milenex.android2.R;

import java.util.Objects;

public abstract class BackPressedDispatcherLocator {

    /**
     * Composition-local key under which an owner can be provided directly; it is checked before
     * any view or context lookup.
     */
    public static final CompositionLocalKey BACK_PRESSED_DISPATCHER_KEY = new CompositionLocalKey(NodeConstructor.DEFAULT, (byte) 0);

    /**
     * Must be called during composition with a ComposerImpl, because the composer is cast to that
     * type.
     */
    public static OnBackPressedDispatcherOwner findBackPressedDispatcherOwner(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        OnBackPressedDispatcherOwner onBackPressedDispatcherOwner = (OnBackPressedDispatcherOwner) composerImpl.consume(BACK_PRESSED_DISPATCHER_KEY);
        if (onBackPressedDispatcherOwner != null) {
            // An owner was provided under the key, so an empty group keeps the group keys paired
            // with the view-search branch.
            composerImpl.startReplaceableGroup(544164296);
            composerImpl.endReplaceableGroup(false);
        } else {
            composerImpl.startReplaceableGroup(544166745);
            Object value = composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView);
            // LocalView must be set; a null value throws NullPointerException here.
            Objects.requireNonNull(value);
            View view = (View) value;
            while (true) {
                if (view != null) {
                    Object tag = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    OnBackPressedDispatcherOwner tagOwner = tag instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tag : null;
                    if (tagOwner == null) {
                        // This view has no tagged owner, so the walk moves to the parent returned
                        // by findDisjointParent; a parent that is not a View ends the walk with no
                        // owner.
                        ViewParent findDisjointParent = ResultUtils.findDisjointParent(view);
                        view = findDisjointParent instanceof View ? (View) findDisjointParent : null;
                    } else {
                        onBackPressedDispatcherOwner = tagOwner;
                        break;
                    }
                } else {
                    break;
                }
            }
            composerImpl.endReplaceableGroup(false);
        }

        if (onBackPressedDispatcherOwner == null) {
            composerImpl.startReplaceableGroup(544168748);
            // Fallback: getBaseContext unwraps one ContextWrapper layer per step until a context
            // implements the owner interface; the first context that is not a ContextWrapper ends
            // the search with null.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (context instanceof OnBackPressedDispatcherOwner) {
                        onBackPressedDispatcherOwner = (OnBackPressedDispatcherOwner) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    onBackPressedDispatcherOwner = null;
                    break;
                }
            }
            composerImpl.endReplaceableGroup(false);
            return onBackPressedDispatcherOwner;
        }

        // The owner came from the key or a view tag, so this empty group stands in for the skipped
        // context search.
        composerImpl.startReplaceableGroup(544164377);
        composerImpl.endReplaceableGroup(false);
        return onBackPressedDispatcherOwner;
    }

}
