/*
 * Builds an alert dialog whose title, message, list, custom view and buttons are held in an
 * AlertController and turned into views when the dialog is created. The constructor picks a theme.
 * onCreate inflates the controller's layout, fills it from controller state and stores the views
 * it finds back into the controller's fields. The key handlers and setTitle then work through
 * those stored fields. Controller state therefore has to be set before the dialog is first shown;
 * setTitle is the one setter here that also updates a view that is already built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.milenex.android2.R;

import java.util.WeakHashMap;

public final class AlertDialogImpl extends AppCompatDialog implements DialogInterface {
    /**
     * Field initializers run after the superclass constructor returns, so the controller captures
     * the context and window created for the chosen theme; onCreate later fills in its view
     * fields.
     */
    public final AlertController controller = new AlertController(getContext(), this, getWindow());

    public AlertDialogImpl(ContextThemeWrapper wrapper, int themeResId) {
        super(wrapper, resolveThemeId(wrapper, themeResId));
    }

    /**
     * Android resource IDs carry a package number in their top 8 bits, so any ID with a nonzero
     * top byte is used as given; for example 0x7F0E0012 >>> 24 is 127. Values such as 0 fall back
     * to the resource that the context theme gives for alertDialogTheme.
     */
    public static int resolveThemeId(Context context, int themeResId) {
        if (((themeResId >>> 24) & 255) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Maps the DialogInterface constants to buttons: -1 positive, -2 negative, -3 neutral. Any
     * other value returns null. The three button fields are assigned in onCreate.
     */
    public final Button getButton(int whichButton) {
        AlertController alertController = this.controller;
        if (whichButton == -3) {
            return alertController.neutralButton;
        }
        if (whichButton == -2) {
            return alertController.negativeButton;
        }
        if (whichButton != -1) {
            alertController.getClass();
            return null;
        }
        return alertController.positiveButton;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ListAdapter listAdapter;
        super.onCreate(bundle);
        AlertController alertController = this.controller;
        int layoutResId = alertController.layoutResId;
        Dialog dialog = alertController.dialog;
        // The layout must contain parentPanel and customPanel, because both are dereferenced below
        // without a null check.
        dialog.setContentView(layoutResId);
        Context context = alertController.context;
        Window window = alertController.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        View customView = alertController.customView;
        // A view object already set on the controller wins. Otherwise a nonzero layout resource is
        // inflated against customPanel without being attached; zero means there is no custom view.
        if (customView == null) {
            customView = alertController.customLayoutResId != 0 ? LayoutInflater.from(context).inflate(alertController.customLayoutResId, customPanel, false) : null;
        }
        boolean hasCustomView = customView != null;
        // The window flag is set unless a custom view exists and AlertController.canTextInput
        // accepts it, so a dialog with a text-taking custom view keeps the flag clear.
        if (!hasCustomView || !AlertController.canTextInput(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            // The custom view fills the custom frame (-1 is MATCH_PARENT for both sizes). When a
            // list view is also present, customPanel's weight is zeroed so that it does not take
            // the spare space.
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (alertController.viewSpacingSpecified) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            if (alertController.listView != null) {
                ((FrameLayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // Each panel is picked by AlertController.selectPanel from the copy inside customPanel and
        // the default from parentPanel; everything after this point works only on the picked
        // panels.
        ViewGroup topPanel = AlertController.selectPanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = AlertController.selectPanel(customContentPanel, defaultContentPanel);
        View buttonPanel = AlertController.selectPanel(customButtonPanel, defaultButtonPanel);
        NestedScrollView nestedScrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        alertController.scrollView = nestedScrollView;
        // The scroll view is made non-focusable with nested scrolling off. onKeyDown and onKeyUp
        // later route keys to it through the controller field stored here.
        nestedScrollView.setFocusable(false);
        alertController.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) contentPanel.findViewById(android.R.id.message);
        alertController.messageView = textView;
        // With no message text, the message view is taken out of the scroll view. A list view then
        // takes the scroll view's place at the same child index and fills it; without a list, the
        // whole content panel is hidden.
        if (textView != null) {
            CharSequence message = alertController.message;
            if (message != null) {
                textView.setText(message);
            } else {
                textView.setVisibility(8);
                alertController.scrollView.removeView(alertController.messageView);
                if (alertController.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) alertController.scrollView.getParent();
                    int indexOfChild = scrollParent.indexOfChild(alertController.scrollView);
                    scrollParent.removeViewAt(indexOfChild);
                    scrollParent.addView(alertController.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanel.setVisibility(8);
                }
            }
        }
        // Each of the three buttons gets the shared click handler whether it is shown or not, and
        // is shown only when its text is non-empty. buttonFlags collects the shown buttons; for
        // example, positive plus neutral gives 1 | 4 = 5.
        Button button = (Button) buttonPanel.findViewById(android.R.id.button1);
        alertController.positiveButton = button;
        ClickHandler clickHandler = alertController.buttonHandler;
        button.setOnClickListener(clickHandler);
        // Bit mask of the visible buttons: 1 positive, 2 negative, 4 neutral
        int buttonFlags;
        if (TextUtils.isEmpty(alertController.positiveButtonText)) {
            alertController.positiveButton.setVisibility(8);
            buttonFlags = 0;
        } else {
            alertController.positiveButton.setText(alertController.positiveButtonText);
            alertController.positiveButton.setVisibility(0);
            buttonFlags = 1;
        }
        Button button2 = (Button) buttonPanel.findViewById(android.R.id.button2);
        alertController.negativeButton = button2;
        button2.setOnClickListener(clickHandler);
        if (TextUtils.isEmpty(alertController.negativeButtonText)) {
            alertController.negativeButton.setVisibility(8);
        } else {
            alertController.negativeButton.setText(alertController.negativeButtonText);
            alertController.negativeButton.setVisibility(0);
            buttonFlags |= 2;
        }
        Button button3 = (Button) buttonPanel.findViewById(android.R.id.button3);
        alertController.neutralButton = button3;
        button3.setOnClickListener(clickHandler);
        if (TextUtils.isEmpty(alertController.neutralButtonText)) {
            alertController.neutralButton.setVisibility(8);
        } else {
            alertController.neutralButton.setText(alertController.neutralButtonText);
            alertController.neutralButton.setVisibility(0);
            buttonFlags |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // When the theme's alertDialogCenterButtons value is nonzero and exactly one button is
        // shown (flags 1, 2 or 4), that button gets horizontal-center gravity and weight 0.5. A
        // mask such as 5 matches no branch and leaves the layout unchanged.
        if (typedValue.data != 0) {
            if (buttonFlags == 1) {
                Button button4 = alertController.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button4.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                button4.setLayoutParams(layoutParams);
            } else if (buttonFlags == 2) {
                Button button5 = alertController.negativeButton;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) button5.getLayoutParams();
                layoutParams2.gravity = 1;
                layoutParams2.weight = 0.5f;
                button5.setLayoutParams(layoutParams2);
            } else if (buttonFlags == 4) {
                Button button6 = alertController.neutralButton;
                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) button6.getLayoutParams();
                layoutParams3.gravity = 1;
                layoutParams3.weight = 0.5f;
                button6.setLayoutParams(layoutParams3);
            }
        }
        // With no visible button the whole button panel is hidden; further down this turns on the
        // no-buttons spacer.
        if (buttonFlags == 0) {
            buttonPanel.setVisibility(8);
        }
        // A custom title view is inserted first in the top panel and replaces the title template.
        // Otherwise, an empty title or showTitle false hides the template, the icon and the top
        // panel together.
        if (alertController.customTitleView != null) {
            topPanel.addView(alertController.customTitleView, 0, new ViewGroup.LayoutParams(-1, -2));
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            alertController.iconView = (ImageView) window.findViewById(android.R.id.icon);
            if (TextUtils.isEmpty(alertController.title) || !alertController.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(8);
                alertController.iconView.setVisibility(8);
                topPanel.setVisibility(8);
            } else {
                TextView textView2 = (TextView) window.findViewById(R.id.alertTitle);
                alertController.titleView = textView2;
                textView2.setText(alertController.title);
                Drawable drawable = alertController.icon;
                if (drawable != null) {
                    alertController.iconView.setImageDrawable(drawable);
                } else {
                    // Without an icon, the title copies the icon view's padding before the icon is
                    // hidden, so the text keeps the spacing the icon had.
                    alertController.titleView.setPadding(alertController.iconView.getPaddingLeft(), alertController.iconView.getPaddingTop(), alertController.iconView.getPaddingRight(), alertController.iconView.getPaddingBottom());
                    alertController.iconView.setVisibility(8);
                }
            }
        }
        // These three flags read visibility after all the hiding above, so they must stay after
        // the message, button and title steps. A null topPanel counts as absent.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTopPanel = (topPanel == null || topPanel.getVisibility() == 8) ? false : true;
        boolean hasButtonPanel = buttonPanel.getVisibility() != 8;
        if (!hasButtonPanel) {
            View spacerNoButtons = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(0);
            }
        }
        if (hasTopPanel) {
            NestedScrollView nestedScrollView2 = alertController.scrollView;
            if (nestedScrollView2 != null) {
                nestedScrollView2.setClipToPadding(true);
            }
            View titleDivider = null;
            // The divider under the title is shown only when a message or a list follows the
            // title.
            if (alertController.message != null || alertController.listView != null) {
                titleDivider = topPanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (titleDivider != null) {
                titleDivider.setVisibility(0);
            }
        } else {
            View spacerNoTitle = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(0);
            }
        }
        AlertController$RecycleListView recycleListView = alertController.listView;
        // For each side whose title or button panel is missing, the list's vertical padding is
        // swapped for the list's own alternative value; a side next to a shown panel keeps its
        // current padding.
        if (recycleListView != null && (!hasButtonPanel || !hasTopPanel)) {
            recycleListView.setPadding(recycleListView.getPaddingLeft(), hasTopPanel ? recycleListView.getPaddingTop() : recycleListView.a, recycleListView.getPaddingRight(), hasButtonPanel ? recycleListView.getPaddingBottom() : recycleListView.b);
        }
        // Without a custom panel, scroll indicators go on the list, or on the scroll view when
        // there is no list. The value given to ViewCompatApi23.setScrollIndicators is 1 for a top
        // panel plus 2 for a button panel, under mask 3; with both panels it is 3. The separate
        // indicator views are then removed from contentPanel.
        if (!hasCustomPanel) {
            ViewGroup scrollContainer = alertController.listView;
            if (scrollContainer == null) {
                scrollContainer = alertController.scrollView;
            }
            if (scrollContainer != null) {
                int indicators = (hasTopPanel ? 1 : 0) | (hasButtonPanel ? 2 : 0);
                View scrollIndicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View scrollIndicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap viewAnimators = ViewCompat.a;
                ViewCompatApi23.setScrollIndicators(scrollContainer, indicators, 3);
                if (scrollIndicatorUp != null) {
                    contentPanel.removeView(scrollIndicatorUp);
                }
                if (scrollIndicatorDown != null) {
                    contentPanel.removeView(scrollIndicatorDown);
                }
            }
        }
        AlertController$RecycleListView adapterListView = alertController.listView;
        // The adapter is attached only when both the list and the adapter exist. A checkedItem
        // above -1 is checked and scrolled to, so -1 means nothing is preselected.
        if (adapterListView != null && (listAdapter = alertController.adapter) != null) {
            adapterListView.setAdapter(listAdapter);
            int checkedItem = alertController.checkedItem;
            if (checkedItem > -1) {
                adapterListView.setItemChecked(checkedItem, true);
                adapterListView.setSelection(checkedItem);
            }
        }
    }

    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The scroll view sees each key first, and only keys it does not consume reach the default
        // dialog handling. A null scroll view lets keys pass straight through.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override // android.app.Dialog, android.view.KeyEvent.Callback
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        // Key releases follow the same routing as onKeyDown.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override // android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        // The title is stored on the controller so onCreate can show it. It is also written to
        // titleView when that view exists; onCreate sets titleView only for a non-empty, shown
        // title without a custom title view.
        AlertController alertController = this.controller;
        alertController.title = charSequence;
        TextView textView = alertController.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
