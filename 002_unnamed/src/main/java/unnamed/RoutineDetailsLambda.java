/*
 * One Function0 class serves as several callbacks of a RoutineDetailsFragment, and picks its
 * action by the kind byte fixed at construction. Some kinds delegate to a static helper on the
 * fragment and return its result. Others act on the fragment's view model, for example refreshing
 * the routine, requesting sign-up or firing the close event, and return Unit. Kind 9 instead
 * reaches the hosting activity to show a brand template screen.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragmentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoutineDetailsLambda implements Function0 {
    /**
     * Kinds 0 to 9 have their own branches in invoke, and every other value runs the default
     * branch.
     */
    public final byte kind;

    public final RoutineDetailsFragment fragment;

    public RoutineDetailsLambda(RoutineDetailsFragment routineDetailsFragment, byte b) {
        this.kind = b;
        this.fragment = routineDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Returns whatever the helper returns, not necessarily Unit.
                return RoutineDetailsFragment.hideKeyboardAndShowDetails(this.fragment);
            case 1:
                // Kinds 1 and 7 run the same two view-model calls: refresh the routine first, then
                // request sign-up.
                RoutineDetailsFragment routineDetailsFragment = this.fragment;
                RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
                ((RoutineDetailsFragmentViewModel) routineDetailsFragment.getViewModel()).refreshRoutine();
                ((RoutineDetailsFragmentViewModel) routineDetailsFragment.getViewModel()).requestSignUp();
                return unit;
            case 2:
                return RoutineDetailsFragment.showPrivacyDialogIfAdded(this.fragment);
            case 3:
                // Only fires the view model's close event and returns Unit.
                RoutineDetailsFragment routineDetailsFragment2 = this.fragment;
                RoutineDetailsFragment.Companion companion2 = RoutineDetailsFragment.Companion;
                ((RoutineDetailsFragmentViewModel) routineDetailsFragment2.getViewModel()).getCloseEvent().call();
                return unit;
            case 4:
                RoutineDetailsFragment routineDetailsFragment3 = this.fragment;
                RoutineDetailsFragment.Companion companion3 = RoutineDetailsFragment.Companion;
                Context context = routineDetailsFragment3.getContext();
                // The premium routine id is saved only while the fragment has a context, but
                // sign-up is requested either way. After detach, for example, only the sign-up
                // request happens.
                if (context != null) {
                    ((RoutineDetailsFragmentViewModel) routineDetailsFragment3.getViewModel()).savePremiumRoutineId(context);
                }
                ((RoutineDetailsFragmentViewModel) routineDetailsFragment3.getViewModel()).requestSignUp();
                return unit;
            case 5:
                return RoutineDetailsFragment.showCoachmark(this.fragment);
            case 6:
                return RoutineDetailsFragment.hideKeyboardForRoutine(this.fragment);
            case 7:
                RoutineDetailsFragment routineDetailsFragment4 = this.fragment;
                RoutineDetailsFragment.Companion companion4 = RoutineDetailsFragment.Companion;
                ((RoutineDetailsFragmentViewModel) routineDetailsFragment4.getViewModel()).refreshRoutine();
                ((RoutineDetailsFragmentViewModel) routineDetailsFragment4.getViewModel()).requestSignUp();
                return unit;
            case 8:
                return RoutineDetailsFragment.updateSaveEnabledState(this.fragment);
            case 9:
                RoutineDetailsFragment routineDetailsFragment5 = this.fragment;
                RoutineDetailsFragment.Companion companion5 = RoutineDetailsFragment.Companion;
                Context context2 = routineDetailsFragment5.getContext();
                // A context that is not a RoutineDetailsHost yields null, and the branch then does
                // nothing. A host is then cast to RoutineDetailsActivity, so any other host type
                // would throw ClassCastException.
                RoutineDetailsHost host = context2 instanceof RoutineDetailsHost ? (RoutineDetailsHost) context2 : null;
                if (host != null) {
                    RoutineDetailsActivity activity = (RoutineDetailsActivity) host;
                    BrandTemplateSelection brandTemplateSelection = (BrandTemplateSelection) activity.getViewModel().getBrandRoutineSelection().e();
                    // The template fragment is shown only when a brand selection exists and
                    // carries a template builder.
                    if (brandTemplateSelection != null && brandTemplateSelection.getTemplateBuilder() != null) {
                        BrandTemplateFragment.Companion.getClass();
                        BrandTemplateFragment brandTemplateFragment = new BrandTemplateFragment();
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        androidx.fragment.app.a transaction = FragmentTransactionHelper.begin(supportFragmentManager, supportFragmentManager);
                        // The new fragment goes into the content container, tagged with its
                        // class's simple name so it can be found by that tag.
                        transaction.g(GymWorkoutsViewIds.content, brandTemplateFragment, BrandTemplateFragment.class.getSimpleName());
                        transaction.l();
                    }
                }
                return unit;
            default:
                // Any kind outside 0 to 9 ends here, such as 10 or a negative byte.
                return RoutineDetailsFragment.updateSaveEnabledStateBrand(this.fragment);
        }
    }
}
