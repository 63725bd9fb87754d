/*
 * Routes routine-details fragment actions through one single-argument function whose type byte
 * selects the behaviour and how the argument is cast. Type 0 and any value above 2 save the
 * routine with a PrivacyLevel, without or with finishing, and return that call's result. Types 1
 * and 2 take a segment group, store its id on the hosting activity's view model and show a
 * section, then return Unit.
 */
package unnamed;

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RoutineDetailsActionInvoker implements Function1 {

    public final RoutineDetailsFragment routineDetailsFragment;
    public final byte type;

    public RoutineDetailsActionInvoker(
            final RoutineDetailsFragment routineDetailsFragment,
            final byte type
    ) {
        this.type = type;
        this.routineDetailsFragment = routineDetailsFragment;
    }
    @Override
    public final Object invoke( final Object o ) {
        // The fragment's mode is read at invoke time, so the same invoker acts differently if the
        // mode changes.
        switch( this.type ) {
            case 0:
                return RoutineDetailsFragment.saveRoutineWithoutFinish(
                        this.routineDetailsFragment,
                        (PrivacyLevel)o
                );
            case 1:
                /* The instructions section is shown by the hosting activity. */
                UacfTemplateSegmentGroup selectedSegmentGroup = (UacfTemplateSegmentGroup) o;

                // When the mode is one of the three listed, nothing is changed and Unit is
                // returned.
                if( !CollectionsKt.listOf(
                        new RoutineEntryPoint[]{
                                RoutineEntryPoint.ROUTINE_DETAILS,
                                RoutineEntryPoint.BRAND_ROUTINE_DETAILS,
                                RoutineEntryPoint.FROM_UNAUTH_FLOW_BROWSE
                        }
                ).contains( this.routineDetailsFragment.getRoutineDetailsMode() ) ) {
                    //instructions are not shown in the listed modes
                    RoutineDetailsActivity activity = (RoutineDetailsActivity) this.routineDetailsFragment.getActivity();
                    // The group id is stored before the section is shown, so the section opens
                    // with this group selected.
                    activity.getViewModel().setSelectedSegmentGroupId( selectedSegmentGroup.getId() );
                    RoutineDetailsViewModel viewModel = activity.getViewModel();
                    String instructions = selectedSegmentGroup.getInstructions();
                    // Null instructions become an empty string, so the view model always gets
                    // non-null text.
                    if( instructions == null ) {
                        instructions = "";
                    }
                    viewModel.updateSelectedSegmentInstructions( instructions );
                    activity.showSection( RoutineDetailsActivity.RoutineDetailsSection.EXERCISE_INSTRUCTIONS );
                }
                break;
            case 2:
                /* The modify stat section is shown by the hosting activity. */
                UacfTemplateSegmentGroup selectedSegment = (UacfTemplateSegmentGroup) o;
                // Every mode other than ROUTINE_DETAILS opens the modify-stat section for the
                // chosen group.
                if( this.routineDetailsFragment.getRoutineDetailsMode() != RoutineEntryPoint.ROUTINE_DETAILS ) {
                    //not allowed to see Exercise settings
                    RoutineDetailsActivity activity = (RoutineDetailsActivity) this.routineDetailsFragment.getActivity();
                    activity.getViewModel().setSelectedSegmentGroupId( selectedSegment.getId() );
                    activity.showSection( RoutineDetailsActivity.RoutineDetailsSection.MODIFY_STAT );
                }
                break;
            // Covers every type other than 0, 1 and 2.
            default:
                return RoutineDetailsFragment.saveRoutineAndFinish(
                        this.routineDetailsFragment,
                        (PrivacyLevel)o
                );
        }
        return Unit.INSTANCE;
    }
}
