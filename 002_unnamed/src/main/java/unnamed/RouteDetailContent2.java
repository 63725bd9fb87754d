/*
 * Composable lambda body for the route detail screen. It takes a route string, back, share and
 * paywall callbacks, the composer and change flags, and decides whether to recompose. When it
 * does, it gets a RouteDetailViewModel from the current ViewModelStoreOwner and renders the screen
 * with the stored toolbar state and compact flag.
 */
package unnamed;

import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

public final class RouteDetailContent2 implements Function6 {
   public final WorkoutScreen toolbarState;
   public final boolean isCompact;

   public RouteDetailContent2(WorkoutScreen workoutScreen, boolean compact) {
      this.toolbarState = workoutScreen;
      this.isCompact = compact;
   }

   @Override
   public final Object invoke(Object routeArg, Object backArg, Object shareArg, Object paywallArg, Object composerArg, Object flagsArg) {
      String navGraphRoute = (String)routeArg;
      Function0 onBackClick = (Function0)backArg;
      Function1 onShareClick = (Function1)shareArg;
      Function0 onLaunchPaywall = (Function0)paywallArg;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      // For each argument whose change bits the caller left empty, the composer is asked, and the
      // slot gets its higher bit if the value changed or its lower bit if not: route 4 or 2, back
      // 32 or 16, share 256 or 128, paywall 2048 or 1024.
      if ((flags & 6) == 0) {
         int routeBits;
         if (((ComposerImpl)composer).changed(navGraphRoute)) {
            routeBits = 4;
         } else {
            routeBits = 2;
         }

         flags |= routeBits;
      }

      if ((flags & 48) == 0) {
         byte backBits;
         if (((ComposerImpl)composer).changedInstance(onBackClick)) {
            backBits = 32;
         } else {
            backBits = 16;
         }

         flags |= backBits;
      }

      if ((flags & 384) == 0) {
         short shareBits;
         if (((ComposerImpl)composer).changedInstance(onShareClick)) {
            shareBits = 256;
         } else {
            shareBits = 128;
         }

         flags |= shareBits;
      }

      if ((flags & 3072) == 0) {
         short paywallBits;
         if (((ComposerImpl)composer).changedInstance(onLaunchPaywall)) {
            paywallBits = 2048;
         } else {
            paywallBits = 1024;
         }

         flags |= paywallBits;
      }

      boolean active;
      // Skipping is possible only when the masked bits equal 9362, for example all four unchanged
      // bits (2 + 16 + 128 + 1024 = 1170) plus 8192 from the caller, with bit 0 clear.
      if ((flags & 9363) != 9362) {
         active = true;
      } else {
         active = false;
      }

      if (((ComposerImpl)composer).shouldExecute(flags & 1, active)) {
         WorkoutScreen toolbarState = this.toolbarState;
         boolean isCompact = this.isCompact;
         ((ComposerImpl)composer).startReplaceGroup(1890788296);
         ViewModelStoreOwner owner = RecomposerProvider.currentRecomposer((Composer)composer);
         if (owner == null) {
            Checks.fail(
               "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            );
            return null;
         } else {
            DefaultViewModelFactory factory = DispatcherUtils.defaultFactory(owner, (Composer)composer);
            ((ComposerImpl)composer).startReplaceGroup(1729797275);
            CreationExtras extras;
            // An owner that supplies default creation extras passes them on; any other owner gets
            // the empty extras.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
            } else {
               extras = ShareStateHolder.EMPTY;
            }

            // The view model is resolved inside the inner group, and both groups are closed before
            // rendering.
            ViewModel viewModel = LayoutSolver.resolveViewModel(RouteDetailViewModel.class, owner, factory, extras, (Composer)composer);
            ((ComposerImpl)composer).endGroup(false);
            ((ComposerImpl)composer).endGroup(false);
            // Shifting by 9 moves the back, share and paywall bits into the slots of their
            // positions in routeDetailScreen's parameters; for example, back's 16 and 32 become
            // 8192 and 16384 inside mask 57344. flags & 14 keeps the route slot, and the three
            // middle arguments get no change bits.
            int shifted = flags << 9;
            StreamCopier.routeDetailScreen(
               navGraphRoute,
               toolbarState,
               isCompact,
               (RouteDetailViewModel)viewModel,
               onBackClick,
               onShareClick,
               onLaunchPaywall,
               (Composer)composer,
               flags & 14 | 57344 & shifted | 458752 & shifted | shifted & 3670016
            );
         }
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
