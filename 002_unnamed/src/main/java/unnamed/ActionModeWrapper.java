/*
 * Adapts an action mode onto an ActionBarPresenter. Titles, subtitles and custom views go to the
 * presenter's context view, while lifecycle events and item clicks go to the RequestHandle
 * callback. The presenter's activeMode field is the shared state that gates work: finishMode and
 * invalidateMenu return early unless this wrapper is the active mode. Finishing clears callback,
 * after which onMenuInvalidated does nothing and onMenuItemClicked answers false, so later menu
 * events are dropped.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends ActionMode2 implements MenuCallback {
    /**
     * Set by the constructor and cleared to null by finishMode. Its listener is cast to
     * ActionItemListener when an item is clicked.
     */
    public RequestHandle callback;
    public final Context context;
    public final MenuBuilder menu;
    public final ActionBarPresenter presenter;
    /**
     * Held weakly so the mode does not keep the view reachable. It is null until setCustomView is
     * first called.
     */
    public WeakReference customViewRef;

    public ActionModeWrapper(ActionBarPresenter actionBarPresenter, Context context, RequestHandle requestHandle) {
        this.presenter = actionBarPresenter;
        this.context = context;
        this.callback = requestHandle;
        // Each wrapper builds its own MenuBuilder from the given context.
        MenuBuilder menuBuilder = new MenuBuilder(context);
        menuBuilder.l = true;
        this.menu = menuBuilder;
        this.menu.e = this;
    }

    @Override
    public final void finishMode() {
        ActionBarPresenter actionBarPresenter = this.presenter;
        if (actionBarPresenter.activeMode != this) {
            return;
        }
        // While the presenter is deferring, the destroy callback is not called here. The mode and
        // its callback are stored in the presenter's deferredMode and deferredCallback instead.
        if (actionBarPresenter.deferred) {
            actionBarPresenter.deferredMode = this;
            actionBarPresenter.deferredCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Cleared after the destroy or defer step. onMenuInvalidated and onMenuItemClicked check
        // this field for null and stop.
        this.callback = null;
        actionBarPresenter.setModeVisible(false);
        ActionBarContextView actionBarContextView = actionBarPresenter.contextView;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        // Reapplies the presenter's hideOnContentScroll flag to the overlay.
        actionBarPresenter.overlay.setHideOnContentScrollEnabled(actionBarPresenter.hideOnContentScroll);
        // Cleared last, so the guard above still sees this wrapper as active during the whole
        // teardown. A second finishMode call then returns at the first check.
        actionBarPresenter.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        // Returns null before any custom view is set and after the referenced view has been
        // garbage-collected.
        return weakReference != null ? (View) weakReference.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Each call makes a new inflater bound to the wrapper's context.
        return new MenuInflater2(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.presenter.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.presenter.contextView.getTitle();
    }

    @Override
    public final void invalidateMenu() {
        // callback is used below without a null check. finishMode clears activeMode, so a finished
        // wrapper returns here before reaching that call.
        if (this.presenter.activeMode != this) {
            return;
        }
        MenuBuilder menuBuilder = this.menu;
        menuBuilder.w();
        try {
            this.callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            menuBuilder.v();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.presenter.contextView.s;
    }

    @Override
    public final void setCustomView(View view) {
        this.presenter.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // The string is resolved through the presenter's context resources, not the wrapper's own
        // context.
        setSubtitle(this.presenter.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        this.presenter.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void onMenuInvalidated(MenuBuilder builder) {
        // A finished mode ignores menu invalidation.
        if (this.callback == null) {
            return;
        }
        invalidateMenu();
        ActionMenuPresenter actionMenuPresenter = this.presenter.contextView.d;
        // The context view's action menu presenter may be null, and then only invalidateMenu runs.
        if (actionMenuPresenter != null) {
            actionMenuPresenter.n();
        }
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.presenter.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.presenter.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // The value is kept in the inherited titleOptional field and also forwarded to the context
        // view.
        this.titleOptional = optional;
        this.presenter.contextView.setTitleOptional(optional);
    }

    @Override
    public final boolean onMenuItemClicked(MenuBuilder builder, MenuItem item) {
        RequestHandle requestHandle = this.callback;
        // Returns false without calling the listener once finishMode has cleared callback. The
        // listener must be an ActionItemListener, or the cast throws.
        return requestHandle != null ? ((ActionItemListener) requestHandle.listener).onActionItemClicked(this, item) : false;
    }
}
