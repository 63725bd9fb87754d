/*
 * A single View.OnClickListener serves many screens: the code byte chosen at construction selects
 * a branch in onClick. Each branch casts target to the type it expects, so pairing a code with the
 * wrong target type fails with ClassCastException on the first click. Codes 0 through 9 have their
 * own branches, and every other value falls to the default toolbar branch. The local found is used
 * only as a non-null marker showing that the branch located something to act on.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.TimePickerView;
import com.milenex.android2.R;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel;

import zendesk.classic.messaging.MessagingActivity;

/**
 * Click listener whose behaviour is chosen by {@code code}.
 */
public final class ClickHandler implements View.OnClickListener {

    public final byte code;
    public final Object target;

    public ClickHandler(byte code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        byte code = this.code;
        MenuItemData expandedItem = null;
        Message message = null;
        Object found = null;
        Object target = this.target;
        switch (code) {
            // Code 0 hands the whole click to the target's perform method.
            case 0:
                ((ClickAction) target).perform();
                return;

            case 1:
                {
                    DialogController controller = (DialogController) target;
                    Message firstMessage;
                    // The clicked view is matched against the three buttons in order. A button
                    // only counts when its stored message is non-null. Message.obtain sends a
                    // copy, so the stored message can be sent again on later clicks.
                    if (view == controller.firstButton && (firstMessage = controller.firstMessage) != null) {
                        message = Message.obtain(firstMessage);
                        found = message;
                    } else {
                        Message secondMessage;
                        if (view == controller.secondButton && (secondMessage = controller.secondMessage) != null) {
                            message = Message.obtain(secondMessage);
                            found = message;
                        } else if (view == controller.thirdButton) {
                            Message thirdMessage = controller.thirdMessage;
                            if (thirdMessage != null) {
                                message = Message.obtain(thirdMessage);
                                found = message;
                            }
                        }
                    }
                    if (found != null) {
                        message.sendToTarget();
                    }
                    // Sent after any button message, whichever view was clicked; it posts what 1
                    // with the dialog to the controller's handler.
                    controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                    return;
                }

            case 2:
                {
                    RoutineItemHolder holder = (RoutineItemHolder) target;
                    // Skipped while no listener is set or the holder reports position -1,
                    // RecyclerView's value for a holder without an adapter position.
                    if (holder.listener != null && holder.getBindingAdapterPosition() != -1) {
                        ItemClickListener listener = holder.listener;
                        RoutineItem item = holder.item;
                        RoutineDetailsFragment fragment = (RoutineDetailsFragment) ((FragmentClickListener) listener).fragment;
                        RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
                        item.getClass();
                        view.getClass();
                        // Only info items react: the click logs an analytics event. Then, when the
                        // fragment's context is a RoutineHost, that host is cast to
                        // RoutineDetailsActivity to open the routine info section.
                        if (item instanceof RoutineInfoItem) {
                            ((RoutineDetailsFragmentViewModel) fragment.getViewModel()).getAnalytics().logInfoViewed();
                            Context context = fragment.getContext();
                            if (context instanceof RoutineHost) {
                                found = (RoutineHost) context;
                            }
                            if (found != null) {
                                ((RoutineDetailsActivity) found).showSection(RoutineDetailsActivity.RoutineDetailsSection.ROUTINE_INFO_VIEW);
                            }
                        }
                    }
                    return;
                }

            case 3:
                {
                    ItemClickHandler clickListener = ((ClickableItem) target).clickListener;
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                    return;
                }

            case 4:
                {
                    CalendarPicker picker = (CalendarPicker) target;
                    int mode = picker.selectorMode;
                    // Toggles between selector modes 2 and 1 and announces the new selection on
                    // the frame now shown; any other mode leaves the picker unchanged.
                    if (mode == 2) {
                        picker.setSelectorMode(1);
                        picker.dayFrame.announceForAccessibility(picker.getString(R.string.mtrl_picker_toggled_to_day_selection));
                    } else if (mode == 1) {
                        picker.setSelectorMode(2);
                        picker.yearFrame.announceForAccessibility(picker.getString(R.string.mtrl_picker_toggled_to_year_selection));
                    }
                    return;
                }

            case 5:
                ((MessagingActivity) target).finish();
                return;

            case 6:
                {
                    MenuItemData itemData = ((MenuItemView) view).getItemData();
                    NavMenuPanel panel = (NavMenuPanelImpl) target;
                    NavMenu menu = panel.menu;
                    NavMenuPresenter presenter = panel.presenter;
                    // The item's action runs first. The item becomes the checked one when it is
                    // checkable and either the action was not handled or the item is checked
                    // afterwards.
                    boolean handled = menu.builder.performItemAction(itemData, presenter, 0);
                    if (itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                        panel.setCheckedItem(itemData);
                    }
                    return;
                }

            case 7:
                {
                    ScrollHelper helper = (ScrollHelper) target;
                    ((RecyclerView) helper.recyclerView).post(new ScrollRunnable(helper, 1));
                    return;
                }

            case 8:
                ((SelectionHandler) target).onSelectionType((Integer) view.getTag(R.id.selection_type));
                return;

            case 9:
                {
                    SelectionListener listener = ((TimePickerView) target).selectionChangeListener;
                    if (listener != null) {
                        // Reads the same tag as code 8 and passes true alongside it; nothing
                        // happens when no listener is set.
                        listener.onSelected((Integer) view.getTag(R.id.selection_type), true);
                    }
                    return;
                }

            default:
                {
                    // Collapses the toolbar's currently expanded action item, and does nothing
                    // when there is no presenter or no current item.
                    ExpandedViewPresenter presenter = ((Toolbar) target).expandedMenuPresenter;
                    if (presenter != null) {
                        expandedItem = presenter.currentItem;
                        found = expandedItem;
                    }
                    if (found != null) {
                        expandedItem.collapseActionView();
                    }
                    return;
                }
        }
    }
}
