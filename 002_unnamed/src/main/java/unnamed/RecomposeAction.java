/*
 * Replays one call to ScreenComposables.itemSelector. The constructor captures every argument of
 * that call, and each invoke repeats it with the composer it is given.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final SelectionState2 $controller;
    public final List $items;
    public final List $initialState;
    public final Integer $itemsAvailable;
    public final String $label;
    public final int $maxSize;
    public final Function1 $onModify;
    public final Function1 $onSubmit;
    public final Modifier2 $state;
    /**
     * Holds the change flags of the captured call; invoke sets their lowest bit before passing
     * them through ChangedFlags.update.
     */
    public final int $tmp1_rcvr;

    public RecomposeAction(SelectionState2 selectionstate2_Controller, List list, List list_InitialState, Integer integer_ItemsAvailable, String string_Label, int i_MaxSize, Function1 function1_OnModify, Function1 function1_OnSubmit, Modifier2 modifier_State, int i_Tmp1_Rcvr) {
        this.$controller = selectionstate2_Controller;
        this.$items = list;
        this.$initialState = list_InitialState;
        this.$itemsAvailable = integer_ItemsAvailable;
        this.$label = string_Label;
        this.$maxSize = i_MaxSize;
        this.$onModify = function1_OnModify;
        this.$onSubmit = function1_OnSubmit;
        this.$state = modifier_State;
        this.$tmp1_rcvr = i_Tmp1_Rcvr;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming Integer is only cast and null-checked, and its value never reaches
        // itemSelector. For example, $tmp1_rcvr = 0 becomes update(1) and 6 becomes update(7),
        // while a value that already has bit 0 set is unchanged by the OR.
        int flags = ChangedFlags.update(this.$tmp1_rcvr | 1);
        // Arguments are passed in the order the constructor received them, followed by the
        // composer and the rebuilt flags.
        ScreenComposables.itemSelector(this.$controller, this.$items, this.$initialState, this.$itemsAvailable, this.$label, this.$maxSize, this.$onModify, this.$onSubmit, this.$state, composer, flags);
        return Unit.INSTANCE;
    }
}
