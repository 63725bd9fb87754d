/*
 * Single-argument function that passes its argument, together with a stored object and three
 * stored ints, to one of three static helpers picked by kind, and returns that helper's result.
 * Kinds 0 and 1 treat the stored object as a MessageDirection and the argument as
 * LinearLayout.LayoutParams, calling AdapterDelegatesHelper.b or .e. Any other kind treats them as
 * a List and a FormResponseState and calls RenderingUpdates.d.
 */
package unnamed;

import android.widget.LinearLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.messaging.android.internal.conversationscreen.RenderingUpdates;
import zendesk.messaging.android.internal.conversationscreen.delegates.AdapterDelegatesHelper;

public final class LayoutParamsMapper implements Function1 {
    /**
     * The stored object's runtime type must match the kind. For example, a List stored with kind 0
     * makes invoke throw ClassCastException at the MessageDirection cast.
     */
    public final byte kind;
    public final Object value;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public LayoutParamsMapper(Object value, int first, int second, int third, byte kind) {
        this.kind = kind;

        // Every kind keeps the same four values unchanged; kind only matters in invoke.
        switch (kind) {
            case 0:
                this.value = value;
                firstValue = first;
                secondValue = second;
                thirdValue = third;
                break;
            case 1:
                this.value = value;
                firstValue = first;
                secondValue = second;
                thirdValue = third;
                break;
            default:
                this.value = value;
                firstValue = first;
                secondValue = second;
                thirdValue = third;
        }
    }

    @Override
    public final Object invoke(Object state) {
        switch (kind) {
            case 0: {
                MessageDirection viewType = (MessageDirection) value;
                // The ints always reach the helper in the order first, second, third, so the
                // helper's fourth parameter receives thirdValue.
                int position = thirdValue;

                return AdapterDelegatesHelper.b(
                        viewType,
                        firstValue,
                        secondValue,
                        position,
                        (LinearLayout.LayoutParams) state
                );
            }

            case 1: {
                MessageDirection viewType = (MessageDirection) value;
                int position = thirdValue;

                return AdapterDelegatesHelper.e(
                        viewType,
                        firstValue,
                        secondValue,
                        position,
                        (LinearLayout.LayoutParams) state
                );
            }

            default: {
                List oldList = (List) value;
                int position = thirdValue;

                return RenderingUpdates.d(
                        oldList,
                        firstValue,
                        secondValue,
                        position,
                        (FormResponseState) state
                );
            }
        }
    }
}
