/*
 * Composable content lambda whose kind byte selects one of four bodies; each reads InboxState from
 * the shared state flow and returns Unit. Kind 0 shows the inbox with its isRefreshing flag and a
 * refresh callback bound to the view model, and nests a kind 1 instance as its inner content. Kind
 * 1 builds a DispatchingLambda over the view model and state and hands it to SharedUtils.b. Kind 2
 * passes the item count to DiffCalculator, and any other kind passes the whole state. In every
 * body, when O(...) returns false, only R() is called.
 */
package unnamed;

import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class InboxDevToolContent implements Function3 {
    /**
     * Chosen once at construction and read only by invoke; every value other than 0, 1 and 2 takes
     * the last branch.
     */
    public final byte kind;
    public final NotificationInboxDevToolViewModel viewModel;
    public final ElevationStateFlow state;

    public InboxDevToolContent(NotificationInboxDevToolViewModel viewModel, ElevationStateFlow state, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.viewModel = viewModel;
                this.state = state;
                break;
            case 1:
                this.viewModel = viewModel;
                this.state = state;
                break;
            case 2:
                this.viewModel = viewModel;
                this.state = state;
                break;
            default:
                this.viewModel = viewModel;
                this.state = state;
        }
    }

    /**
     * Always yields kind 1, with the state first, the opposite order to the three-argument
     * constructor. Kind 0 uses this constructor to build its nested content.
     */
    public InboxDevToolContent(ElevationStateFlow state, NotificationInboxDevToolViewModel viewModel) {
        kind = 1;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int i;
        boolean flag;
        switch (kind) {
            case 0: {
                vt8 contentPadding = (vt8) arg1;
                e02 composer = (e02) arg2;
                i = (Integer) arg3;
                EmptySlotMarker empty = ComposerDefaults.EMPTY;
                // A bit is added only when bits 1 and 2 (mask 6) are both clear: 4 if
                // f(contentPadding) is true, else 2.
                if ((i & 6) == 0) {
                    i = i | (((x15) composer).f(contentPadding) ? 4 : 2);
                }
                flag = true;
                // Masking with 19 keeps bits 0, 1 and 4, and flag turns false only for exactly 18.
                // For example, i = 18 gives 18 and flag false, while i = 19 gives 19 and flag
                // true. Only bit 0 then goes to O.
                i &= 19;
                if (i == 18) {
                    flag = false;
                }
                i &= 1;
                x15 restartSafeScope = (x15) composer;

                if (restartSafeScope.O(i, flag)) {

                    boolean uiState = ((InboxState) this.state.getValue()).isRefreshing;
                    NotificationInboxDevToolViewModel viewModel = this.viewModel;
                    // A new refresh function reference replaces the value from L(), and is passed
                    // to j0, when h(viewModel) is true or L() gave ComposerDefaults.EMPTY.
                    // Otherwise the earlier reference is reused.
                    boolean existingViewModel = restartSafeScope.h(viewModel);
                    Object restartSafeScope2 = restartSafeScope.L();
                    if (existingViewModel || restartSafeScope2 == empty) {
                        restartSafeScope2 = new FunctionReferenceAdapter(0, viewModel, NotificationInboxDevToolViewModel.class, "refresh", "refresh()V", 0, (byte) 8);
                        restartSafeScope.j0(restartSafeScope2);
                    }

                    // The nested kind 1 instance shares this state and view model, so both levels
                    // observe the same flow.
                    SharedUtils.h(uiState, (Function0) (FunctionModifiers) restartSafeScope2, BundleFactory.J(SizeModifiers.c, contentPadding), null, null, null, AppHelpers.R(1248615142, new InboxDevToolContent(this.state, viewModel), restartSafeScope), restartSafeScope, 1572864);

                } else {
                    restartSafeScope.R();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ContainerScope delegate1 = (ContainerScope) arg1;
                e02 composer2 = (e02) arg2;
                i = (Integer) arg3;

                flag = true;
                // Mask 17 keeps bits 0 and 4. For example, i = 16 gives flag false and low bit 0,
                // and i = 17 gives flag true and low bit 1.
                i &= 17;
                if (i == 16) {
                    flag = false;
                }
                int i2 = i & 1;
                x15 restartSafeScope = (x15) composer2;

                if (restartSafeScope.O(i2, flag)) {

                    LayoutFractionElement fillMaxSize = SizeModifiers.c;
                    // The non-short-circuit | calls both f(state) and h(viewModel) every time, so
                    // the second check runs even when the first is true.
                    boolean uiState = restartSafeScope.f(this.state) | restartSafeScope.h(this.viewModel);
                    Object restartSafeScope2 = restartSafeScope.L();
                    if (uiState || restartSafeScope2 == ComposerDefaults.EMPTY) {

                        restartSafeScope2 = new DispatchingLambda(this.viewModel, this.state, (byte) 5);
                        restartSafeScope.j0(restartSafeScope2);

                    }

                    SharedUtils.b(fillMaxSize, null, null, null, null, null, false, null, (Function1) restartSafeScope2, restartSafeScope, 6, 510);

                } else {
                    restartSafeScope.R();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                LazyScope delegate = (LazyScope) arg1;
                e02 composer3 = (e02) arg2;
                i = (Integer) arg3;

                i &= 17;
                flag = i != 16;
                int i3 = i & 1;
                x15 restartSafeScope = (x15) composer3;

                if (restartSafeScope.O(i3, flag)) {

                    // Only the count is read here, so this body receives the size of the item
                    // list, not the list itself.
                    int i1 = ((InboxState) this.state.getValue()).items.size();
                    NotificationInboxDevToolViewModel viewModel1 = this.viewModel;

                    DiffCalculator.itemCountContent(i1, viewModel1, restartSafeScope, 0);

                } else {
                    restartSafeScope.R();
                }

                return Unit.INSTANCE;
            }
            default: {
                LazyScope delegate2 = (LazyScope) arg1;
                e02 composer4 = (e02) arg2;
                i = (Integer) arg3;

                i &= 17;
                flag = i != 16;
                int i4 = i & 1;
                x15 restartSafeScope = (x15) composer4;

                if (restartSafeScope.O(i4, flag)) {

                    InboxState uiState6 = (InboxState) this.state.getValue();
                    NotificationInboxDevToolViewModel viewModel2 = this.viewModel;

                    DiffCalculator.stateContent(uiState6, viewModel2, restartSafeScope, 0);

                } else {
                    restartSafeScope.R();
                }

                return Unit.INSTANCE;
            }
        }
    }

}
