/*
 * Deferred action whose kind byte, set by the constructor used, picks what invoke does. Kind 0
 * builds child descriptors for enum entries, and any other kind switches a tab and clears a scroll
 * flag. The three shared fields are reused with a different meaning for each kind.
 */
package unnamed;

import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
    public final Object source;
    public final int count;
    public final Object target;
    public final byte kind;

    public DeferredAction2(int count, String source, EnumDescriptor target) {
        this.kind = 0;

        this.count = count;
        this.source = source;
        this.target = target;
    }

    public DeferredAction2(NotificationInboxDevToolViewModel viewModel, int tabIndex, ScrollStateHolder scrollState) {
        this.kind = 1;

        this.source = viewModel;
        this.count = tabIndex;
        this.target = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String serialName = (String) source;
                DescriptorSource descriptor = (EnumDescriptor) target;

                ElementDescriptor[] result = new ElementDescriptor[count];

                // Builds count entries, each named serial name plus dot plus element name and each
                // with no children. For serial name "Color", names RED and GREEN and a count of 2,
                // this gives "Color.RED" and "Color.GREEN". count must not exceed the length of
                // the element names array.
                for (int i = 0; i < count; i++) {
                    String name = serialName + "." + descriptor.elementNames[i];

                    result[i] = ArraysUtil.buildSerialDescriptor(
                            name,
                            SerialKinds.ENTRY_KIND,
                            new ElementDescriptor[0]
                    );
                }

                return result;
            }

            default: {
                NotificationInboxDevToolViewModel viewModel =
                        (NotificationInboxDevToolViewModel) source;

                ScrollStateHolder state = (ScrollStateHolder) target;

                viewModel.onTabSelected(count);

                state.setValue(Boolean.FALSE);

                return Unit.INSTANCE;
            }
        }
    }
}
