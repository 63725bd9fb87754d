/*
 * Packs twenty-one numbered callbacks and a default into one Function3: the byte kind chosen at
 * construction selects a branch of invoke, and captured is the single object that branch works on.
 * Most branches draw UI pieces for activity feed, challenge share and notification inbox screens
 * from a scope, a composer and an int change mask. Others pass a card action to a view model,
 * apply a text selection change, measure a layout, or run a cleanup step when called with a
 * Throwable, a value and a CoroutineContext. Case 0 builds a case 18 instance itself, so those two
 * branches work as a pair.
 */
package unnamed;

import com.velvadex.android.activity.challenge.challengehome.compose.BrandChallengeCardKt;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;
import com.velvadex.android.permissions.healthconnect.HealthConnectPermissionRationaleActivityKt;
import com.velvadex.android.permissions.healthconnect.HealthConnectRationaleViewState;
import com.pelritor.activityfeed.presentation.detail.StoryDetailViewModel;
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel;
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel;
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaDispatch implements Function3 {
   /**
    * Selects the branch in invoke: values 0 to 20 have their own case, and any other value, such
    * as 21 or -1, falls to the default, which renders workout details.
    */
   public final byte kind;
   /**
    * Its required type depends on kind, so a mismatched kind and object fails with
    * ClassCastException only when invoke runs.
    */
   public final Object captured;

   public ComposeLambdaDispatch(byte kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   /**
    * Fixes kind at 11, so invoke always takes the branch that clears state on the given Mutex2.
    */
   public ComposeLambdaDispatch(Mutex2 mutex, x58 flow) {
      this.kind = 11;
      this.captured = mutex;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte kind = this.kind;
      // Only cases 17 and 18 read modCompanion, and only cases 12 and 20 compare stored objects
      // against emptyMarker.
      ModifierCompanion modCompanion = ModifierCompanion.a;
      EmptySlotMarker emptyMarker = ComposerDefaults.a;
      Object captured = this.captured;
      // Only case 7 changes this flag; every other branch returns something else.
      boolean result = true;
      switch (kind) {
         case 0: {
            x4c swipeState = (x4c)captured;
            cla scope = (cla)first;
            e02 settledComposer = (e02)second;
            int mask = (Integer)third;
            // getClass is a null check here: a null scope throws NullPointerException before
            // anything is drawn.
            scope.getClass();
            // With 0x11 = 17, the test is false only when bit 16 is set and bit 1 is clear: mask
            // 16 gives 16 (false), mask 17 gives 17 (true), mask 0 gives 0 (true).
            int changed = (mask & 0x11) != 16 ? 1 : 0;
            int dirtyFlags = mask & 1;
            x15 composerImpl = (x15)settledComposer;
            // When O returns false the body is skipped and R is called instead; the other
            // composing branches repeat this same split.
            if (composerImpl.O(dirtyFlags, changed != 0)) {
               y4c dismissValue = swipeState.a();
               // A Settled value returns before any background or icon is drawn.
               if (dismissValue == y4c.Settled) {
                  return Unit.INSTANCE;
               }

               bz7 m = BundleFactory.g(SizeModifiers.c, FlowFactory.r(composerImpl, com.milenex.android2.R.color.notification_inbox_delete), FlowFactory.p);
               // The content is a new kind-18 instance capturing the current value, so the trash
               // icon in case 18 is placed by the swipe direction read here.
               ViewHelper.ActivityFeedItemContainer(m, null, false, AppHelpers.R(341167379, new ComposeLambdaDispatch((byte)18, dismissValue), composerImpl), composerImpl, 3072, 6);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ActivityFeedViewModel viewModel = (ActivityFeedViewModel)captured;
            FeedAction action = (FeedAction)first;
            FeedStoryModel storyModel = (FeedStoryModel)second;
            int actionIndex = (Integer)third;
            // Both getClass calls reject null action or story before the view model sees them.
            action.getClass();
            storyModel.getClass();
            // Unlike case 16, the story model goes into the action together with the action and
            // its index.
            viewModel.onCardAction(new CardAction2(action, storyModel, actionIndex));
            return Unit.INSTANCE;
         }
         case 2:
            // Passes the three arguments straight through and returns whatever the delegate
            // returns.
            return BrandChallengeCardKt.brandChallengeContent((MyChallengeModel)captured, (ComposerScope)first, (e02)second, (Integer)third);
         case 3: {
            m61 deferred = (m61)captured;
            TraceHolder holder = (TraceHolder)first;
            // Returns a new kind-4 object built from the third argument, the captured value and
            // the first argument; the second argument is not passed on.
            return new ComposeContentLambda5(third, deferred, holder, (byte)4);
         }
         case 4: {
            DispatchingFunction12 function = (DispatchingFunction12)captured;
            Throwable throwable = (Throwable)first;
            CoroutineContext context = (CoroutineContext)third;
            // Only the Throwable is forwarded; the same call happens for a null Throwable, since a
            // cast of null succeeds.
            function.invoke(throwable);
            return Unit.INSTANCE;
         }
         case 5: {
            ChallengeShareViewModel shareViewModel = (ChallengeShareViewModel)captured;
            cla row = (cla)first;
            e02 shareComposer = (e02)second;
            int shareMask = (Integer)third;
            row.getClass();
            // Same mask test as case 0: 16 skips unless bit 1 is also set.
            boolean shareChanged = (shareMask & 0x11) != 16;
            int shareFlags = shareMask & 1;
            x15 composerImpl = (x15)shareComposer;
            if (composerImpl.O(shareFlags, shareChanged)) {
               // Draws the cancel button for the captured share view model.
               ChallengeShareComposables.ShareCancelButton(shareViewModel, null, composerImpl, 0, 2);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 6: {
            FeedCommentFormatter formatter = (FeedCommentFormatter)captured;
            cla labelRow = (cla)first;
            e02 formatterComposer = (e02)second;
            int mask = (Integer)third;
            labelRow.getClass();
            int changed = (mask & 0x11) != 16 ? 1 : 0;
            int dirtyFlags = mask & 1;
            x15 composerImpl = (x15)formatterComposer;
            if (composerImpl.O(dirtyFlags, changed != 0)) {
               // Locale.ROOT keeps upper-casing the same on every device locale, so a locale with
               // special casing rules for letters such as i does not change the label.
               String postUpper = formatter.getPostCommentLabel().toUpperCase(Locale.ROOT);
               postUpper.getClass();
               // Style and colour are read from the composer with j, so the label follows the
               // current theme values.
               sec labelStyle = ((ThemeTypography)composerImpl.j(LocalTextStyles.a)).labelMedium;
               TextComposable.d(postUpper,
                  null,
                  ((ys1)composerImpl.j(LocalColors.a)).a,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  labelStyle,
                  composerImpl,
                  0,
                  0,
                  131066);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            CoreTextFieldSemanticsNode semanticsNode = (CoreTextFieldSemanticsNode)captured;
            // The first and second arguments are the new selection start and end offsets.
            int selStart = (Integer)first;
            int selEnd = (Integer)second;
            boolean isStart = (Boolean)third;
            // When the third argument is false, both offsets are first mapped through u.n before
            // any checks.
            if (!isStart) {
               selStart = semanticsNode.u.n(selStart);
            }

            if (!isStart) {
               selEnd = semanticsNode.u.n(selEnd);
            }

            // If t is false, nothing is changed and false is returned.
            if (!semanticsNode.t) {
               result = false;
            } else {
               // The current selection is packed in one long: start in the high 32 bits, end in
               // the low 32; for example (3L << 32) | 7 gives start 3 and end 7.
               long selection = semanticsNode.r.b;
               int selStartInt = gec.c;
               // A request equal to the current selection changes nothing and returns false.
               if (selStart == (int)(selection >> 32) && selEnd == (int)(selection & 4294967295L)) {
                  result = false;
               } else if (Math.min(selStart, selEnd) >= 0 && Math.max(selStart, selEnd) <= semanticsNode.r.a.b.length()) {
                  // A non-empty range with the third argument false calls e(true); any collapsed
                  // range, or any call with the third argument true, calls u(false) and resets r
                  // to None.
                  if (!isStart && selStart != selEnd) {
                     TextFieldManager selManager = semanticsNode.v;
                     selManager.e(true);
                  } else {
                     TextFieldManager selManager = semanticsNode.v;
                     selManager.u(false);
                     selManager.r(ed5.None);
                  }

                  // Hands the unchanged text with the new range from IconResolver.e to the
                  // callback in s.v; this path leaves result true.
                  semanticsNode.s
                     .v
                     .invoke(
                        new TextResult(semanticsNode.r.a, IconResolver.e(selStart, selEnd), null)
                     );
               } else {
                  // An out-of-range request still calls u(false) and resets r to None, then
                  // reports false.
                  TextFieldManager selManager = semanticsNode.v;
                  selManager.u(false);
                  selManager.r(ed5.None);
                  result = false;
               }
            }

            return result;
         }
         case 8: {
            TypedLambda lambda = (TypedLambda)captured;
            fb9 start = (fb9)first;
            fb9 end = (fb9)second;
            PackedOffset offset = (PackedOffset)third;
            // Only the end anchor is read; it is passed to lambda.b.b together with
            // EmptySlotMarker.k.
            long endAnchor = end.c;
            lambda.b.b(endAnchor, EmptySlotMarker.k);
            return Unit.INSTANCE;
         }
         case 9: {
            FeedFriendCardFormatter friendFormatter = (FeedFriendCardFormatter)captured;
            cla friendRow = (cla)first;
            e02 friendComposer = (e02)second;
            int mask = (Integer)third;
            friendRow.getClass();
            int changed = (mask & 0x11) != 16 ? 1 : 0;
            int dirtyFlags = mask & 1;
            x15 composerImpl = (x15)friendComposer;
            if (composerImpl.O(dirtyFlags, changed != 0)) {
               String cta = friendFormatter.getFindFriendsCtaButton();
               sec ctaStyle = ((ThemeTypography)composerImpl.j(LocalTextStyles.a)).labelLarge;
               // Shows the find-friends call-to-action text in the large label style with a fixed
               // overflow setting.
               TextComposable.d(cta,
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  new TextOverflowStyle(3),
                  0L,
                  0,
                  false,
                  0,
                  0,
                  ctaStyle,
                  composerImpl,
                  0,
                  0,
                  130046);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 10:
            // Passes the three arguments to the rationale body and returns its result.
            return HealthConnectPermissionRationaleActivityKt.bodyContent((HealthConnectRationaleViewState)captured, (ModifierScope)first, (e02)second, (Integer)third);
         case 11: {
            Mutex2 mutexRef = (Mutex2)captured;
            Throwable err = (Throwable)first;
            Unit unit = (Unit)second;
            CoroutineContext coroutineCtx = (CoroutineContext)third;
            // Clears the field through the static i updater before calling c, so c runs with that
            // field already null.
            Mutex2.i.set(mutexRef, null);
            mutexRef.c(null);
            return Unit.INSTANCE;
         }
         case 12: {
            NotificationInboxDevToolViewModel notificationViewModel = (NotificationInboxDevToolViewModel)captured;
            ko4 actionScope = (ko4)first;
            e02 notificationComposer = (e02)second;
            int notificationMask = (Integer)third;
            actionScope.getClass();
            boolean notificationFlag = (notificationMask & 0x11) != 16;
            int notificationFlags = notificationMask & 1;
            x15 composerImpl = (x15)notificationComposer;
            if (composerImpl.O(notificationFlags, notificationFlag)) {
               // Each action object is reused from L and is rebuilt and stored with j0 only when h
               // reports the view model changed or L yields the empty marker.
               boolean deleteChanged = composerImpl.h(notificationViewModel);
               Object deleteAction = composerImpl.L();
               if (deleteChanged || deleteAction == emptyMarker) {
                  // The rebuilt action refers to deleteSelected on the captured view model, so a
                  // click runs that method.
                  MethodReferenceLambda reference = new MethodReferenceLambda(
                     0, notificationViewModel, NotificationInboxDevToolViewModel.class, "deleteSelected", "deleteSelected()V", 0, (byte)5
                  );
                  composerImpl.j0(reference);
                  deleteAction = reference;
               }

               Function0 deleteClickContinuation = (Function0)deleteAction;
               // All five buttons use the same flag values and differ only in the click action and
               // the content passed in; the last uses m rather than k.
               EffectRunner.k(deleteClickContinuation, null, false, null, null, null, null, EffectRunner.deleteSelectedContent, composerImpl, 805306368, 510);
               boolean expireChanged = composerImpl.h(notificationViewModel);
               Object expireAction = composerImpl.L();
               if (expireChanged || expireAction == emptyMarker) {
                  MethodReferenceLambda reference = new MethodReferenceLambda(
                     0, notificationViewModel, NotificationInboxDevToolViewModel.class, "expireSelected", "expireSelected()V", 0, (byte)6
                  );
                  composerImpl.j0(reference);
                  expireAction = reference;
               }

               Function0 expireClickContinuation = (Function0)expireAction;
               EffectRunner.k(expireClickContinuation, null, false, null, null, null, null, EffectRunner.e, composerImpl, 805306368, 510);
               boolean markAllReadChanged = composerImpl.h(notificationViewModel);
               Object markAllReadAction = composerImpl.L();
               if (markAllReadChanged || markAllReadAction == emptyMarker) {
                  // The three NotificationFilterAction objects differ only by their byte, 0, 1 and
                  // 2, which pick the action each runs on the view model.
                  markAllReadAction = new NotificationFilterAction(notificationViewModel, (byte)0);
                  composerImpl.j0(markAllReadAction);
               }

               Function0 markAllReadClickContinuation = (Function0)markAllReadAction;
               EffectRunner.k(markAllReadClickContinuation, null, false, null, null, null, null, EffectRunner.f, composerImpl, 805306368, 510);
               boolean markUnreadChanged = composerImpl.h(notificationViewModel);
               Object markUnreadAction = composerImpl.L();
               if (markUnreadChanged || markUnreadAction == emptyMarker) {
                  markUnreadAction = new NotificationFilterAction(notificationViewModel, (byte)1);
                  composerImpl.j0(markUnreadAction);
               }

               Function0 markUnreadClickContinuation = (Function0)markUnreadAction;
               EffectRunner.k(markUnreadClickContinuation, null, false, null, null, null, null, EffectRunner.filterActionContent, composerImpl, 805306368, 510);
               boolean markReadChanged = composerImpl.h(notificationViewModel);
               Object markReadAction = composerImpl.L();
               if (markReadChanged || markReadAction == emptyMarker) {
                  markReadAction = new NotificationFilterAction(notificationViewModel, (byte)2);
                  composerImpl.j0(markReadAction);
               }

               Function0 markReadClickContinuation = (Function0)markReadAction;
               EffectRunner.k(markReadClickContinuation, null, false, null, null, null, null, EffectRunner.h, composerImpl, 805306368, 510);
               boolean clearSelectionChanged = composerImpl.h(notificationViewModel);
               Object clearSelectionAction = composerImpl.L();
               if (clearSelectionChanged || clearSelectionAction == emptyMarker) {
                  // Clear selection is the fifth and last action built, and the only one drawn
                  // with EffectRunner.m.
                  MethodReferenceLambda reference = new MethodReferenceLambda(
                     0, notificationViewModel, NotificationInboxDevToolViewModel.class, "clearSelection", "clearSelection()V", 0, (byte)7
                  );
                  composerImpl.j0(reference);
                  clearSelectionAction = reference;
               }

               Function0 clearSelectionClickContinuation = (Function0)clearSelectionAction;
               EffectRunner.m(clearSelectionClickContinuation, null, false, null, null, null, EffectRunner.i, composerImpl, 805306368, 510);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 13: {
            InboxState inboxState = (InboxState)captured;
            cla inboxRow = (cla)first;
            e02 inboxComposer = (e02)second;
            int mask = (Integer)third;
            inboxRow.getClass();
            int changed = (mask & 0x11) != 16 ? 1 : 0;
            int dirtyFlags = mask & 1;
            x15 composerImpl = (x15)inboxComposer;
            if (composerImpl.O(dirtyFlags, changed != 0)) {
               // Draws the number in inboxState.c.a as text; for example 5 becomes "5".
               TextComposable.d(String.valueOf(inboxState.c.a),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composerImpl,
                  0,
                  0,
                  262142);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 14: {
            qza guarded = (qza)captured;
            Throwable cause = (Throwable)first;
            Unit causeUnit = (Unit)second;
            CoroutineContext causeCoroutine = (CoroutineContext)third;
            // Runs e on the captured object without looking at any of the three arguments.
            guarded.e();
            return Unit.INSTANCE;
         }
         case 15: {
            List items = (List)captured;
            int index = (Integer)first;
            e02 listComposer = (e02)second;
            int listMask = (Integer)third;
            int listFlags;
            // When bits 2 and 4 are both clear, the index was not yet compared, so d(index) sets
            // bit 4 if it changed and bit 2 if not.
            if ((listMask & 6) == 0) {
               boolean indexChanged = ((x15)listComposer).d(index);
               listMask |= !indexChanged ? 2 : 4;
               listFlags = listMask;
            } else {
               listFlags = listMask;
            }

            // With 0x13 = 19, skipping happens only at 18: mask 16 with an unchanged index becomes
            // 18 and is skipped, while mask 0 becomes 2 and draws.
            boolean listChanged = (listFlags & 0x13) != 18;
            int listDirtyFlags = listFlags & 1;
            x15 composerImpl = (x15)listComposer;
            if (!composerImpl.O(listDirtyFlags, listChanged)) {
               composerImpl.R();
            } else {
               // getOrNull returns null for an index outside the list instead of throwing, so a
               // short list shows a loading row.
               ShareListItem renderable = (ShareListItem)CollectionsKt.getOrNull(items, index);
               // Each branch is wrapped in Y with its own key and closed with p(false).
               if (renderable instanceof ShareCellItem) {
                  composerImpl.Y(43669651);
                  ShareComposablesKt.challengeShareCell((ShareCellItem)renderable, composerImpl, 0);
                  composerImpl.p(false);
               } else if (renderable instanceof CardRendering) {
                  // CardRendering and null both use key 43671949 and draw the same loading
                  // indicator.
                  composerImpl.Y(43671949);
                  ShareComposablesKt.shareLoadingIndicator(composerImpl, 0);
                  composerImpl.p(false);
               } else {
                  if (renderable != null) {
                     // Any other item type ends composition with the exception built by
                     // HashCombiner.j.
                     throw HashCombiner.j(composerImpl, 43666999, false);
                  }

                  composerImpl.Y(43671949);
                  ShareComposablesKt.shareLoadingIndicator(composerImpl, 0);
                  composerImpl.p(false);
               }
            }

            return Unit.INSTANCE;
         }
         case 16: {
            StoryDetailViewModel detailViewModel = (StoryDetailViewModel)captured;
            FeedAction detailAction = (FeedAction)first;
            FeedStoryModel detailModel = (FeedStoryModel)second;
            int detailIndex = (Integer)third;
            detailAction.getClass();
            detailModel.getClass();
            // Only the action and index go into the action; the story model is checked for null
            // but not passed on.
            detailViewModel.onDetailCardAction(new CardAction(detailAction, detailIndex));
            return Unit.INSTANCE;
         }
         case 17: {
            Config2 box = (Config2)captured;
            cla boxRow = (cla)first;
            e02 boxComposer = (e02)second;
            int boxMask = (Integer)third;
            boxRow.getClass();
            boolean boxChanged = (boxMask & 0x11) != 16;
            int boxFlags = boxMask & 1;
            x15 composerImpl = (x15)boxComposer;
            if (composerImpl.O(boxFlags, boxChanged)) {
               // Aligns content at TopStart with the boolean argument false.
               IntrinsicMeasurePolicy align = ThemeBackground.c(AlignmentValues.TopStart, false);
               // Long.hashCode folds the long into an int as (int)(T ^ (T >>> 32)).
               int hashKey = Long.hashCode(composerImpl.T);
               n39 contextMap = composerImpl.l();
               bz7 fillSize = ComposeLayoutNode.I(composerImpl, modCompanion);
               NodeFactories nodeFactory = NodeFactories.DEFAULTS;
               nodeFactory.getClass();
               NodeConstructor factory = NodeApplier.b;
               // After c0, the node is created with factory when S is true and reused through m0
               // otherwise.
               composerImpl.c0();
               if (composerImpl.S) {
                  composerImpl.k(factory);
               } else {
                  composerImpl.m0();
               }

               // The five setter calls store the policy, context map, hash key, effect and
               // modifier on the node before its content runs.
               ComposerSetters.setComposeValue(composerImpl, align, NodeApplier.f);
               ComposerSetters.setComposeValue(composerImpl, contextMap, NodeApplier.e);
               ComposerSetters.setComposeValue(composerImpl, hashKey, NodeApplier.g);
               ComposerSetters.recordEffect(composerImpl, NodeApplier.h);
               ComposerSetters.setComposeValue(composerImpl, fillSize, NodeApplier.d);
               Integer contentData = 0;
               // Runs the captured content with a mask of 0, then p(true) closes the node opened
               // above.
               box.invoke(composerImpl, contentData);
               composerImpl.p(true);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 18: {
            y4c swipeDirection = (y4c)captured;
            b21 boxScope = (b21)first;
            e02 innerComposer = (e02)second;
            int mask = (Integer)third;
            boxScope.getClass();
            int flags;
            if ((mask & 6) == 0) {
               // When bits 2 and 4 are both clear, f(boxScope) sets bit 4 if the scope changed and
               // bit 2 if not, as in case 15.
               boolean scopeChanged = ((x15)innerComposer).f(boxScope);
               mask |= !scopeChanged ? 2 : 4;
               flags = mask;
            } else {
               flags = mask;
            }

            boolean innerFlag = (flags & 0x13) != 18;
            int dirtyFlags = flags & 1;
            x15 composerImpl = (x15)innerComposer;
            if (composerImpl.O(dirtyFlags, innerFlag)) {
               // Centres a 24-wide icon in the box width from b(): a width of 56 gives (56 - 24) /
               // 2 = 16.
               float padding = (boxScope.b() - 24.0F) / 2.0F;
               og3 paddingDp = new og3(padding);
               og3 minDp = new og3(0.0F);
               // Negative padding is raised to 0, so a width of 20, which gives -2, uses 0.
               og3 safeMin = paddingDp.compareTo(minDp) < 0 ? minDp : paddingDp;
               PainterResource icon = PainterFactory.z(com.milenex.android2.R.drawable.notification_inbox_ic_trash_white, composerImpl, 0);
               y4c start = y4c.StartToEnd;
               // StartToEnd puts the icon at CenterStart; every other direction puts it at
               // CenterEnd.
               bz7 aligned = boxScope.a(modCompanion, swipeDirection == start ? AlignmentValues.CenterStart : AlignmentValues.CenterEnd);
               float startPad = safeMin.a;
               // Start padding is applied only for StartToEnd and end padding only for EndToStart,
               // so any other value leaves both at 0.
               bz7 m = BundleFactory.O(aligned, swipeDirection == start ? startPad : 0.0F, 0.0F, (float)(swipeDirection == y4c.EndToStart ? startPad : 0.0F), 0.0F, 10);
               IconImage.a(icon, null, m, null, null, 0.0F, null, composerImpl, 56, 120);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
         case 19: {
            Function0 sizeSupplier = (Function0)captured;
            SizedContentFactory measureScope = (SizedContentFactory)first;
            DecoderOps request = (DecoderOps)second;
            q82 incoming = (q82)third;
            // The size value comes from the supplier on each measure, so a changed supplier result
            // is picked up without a new dispatcher.
            float dp = ((og3)sizeSupplier.invoke()).a;
            long raw = incoming.a;
            // A NaN size means no size was given, so 0 px is used; any other value is converted to
            // pixels by Q.
            int sizePx = !og3.b(dp, Float.NaN) ? measureScope.Q(dp) : 0;
            int width = t82.f(sizePx, raw);
            // Builds new constraints from the incoming ones with the computed width, then measures
            // the request against them.
            long finalDensity = q82.a(incoming.a, 0, 0, width, 0, 11);
            LayoutItem decoder = request.O(finalDensity);
            int offsetX = decoder.offsetX;
            int offsetY = decoder.offsetY;
            Function1 placementBlock = new q80(decoder, (byte)7);
            // Places the measured item with a kind-7 q80 block and sizes the result from the
            // item's offsetX and offsetY.
            return SizedContentFactory.createWithDefaults(measureScope, offsetX, offsetY, placementBlock);
         }
         case 20: {
            TextFieldManager manager = (TextFieldManager)captured;
            bz7 modifier = (bz7)first;
            e02 modifierComposer = (e02)second;
            int modifierMask = (Integer)third;
            x15 composerImpl = (x15)modifierComposer;
            // Y and the p(false) before the return wrap this branch, so the stored objects below
            // sit inside its own group.
            composerImpl.Y(1980580247);
            x63 reader = (x63)composerImpl.j(ModifierKeys.h);
            Object layoutCoords = composerImpl.L();
            // The holder starting at PackedSize(0L) is created once and never rebuilt, since
            // nothing is compared before reusing it.
            if (layoutCoords == emptyMarker) {
               layoutCoords = ComposeStateFactory.N(new PackedSize(0L));
               composerImpl.j0(layoutCoords);
            }

            ScrollStateHolder layoutHolder = (ScrollStateHolder)layoutCoords;
            boolean layoutChanged = composerImpl.h(manager);
            Object layoutValue = composerImpl.L();
            Object lambdaPlatform;
            // The platform task is rebuilt only when h reports a different manager or nothing is
            // stored yet.
            if (layoutChanged || layoutValue == emptyMarker) {
               lambdaPlatform = new DispatchTask(manager, layoutHolder, (byte)15);
               composerImpl.j0(lambdaPlatform);
               layoutValue = lambdaPlatform;
            }

            Function0 platformTask = (Function0)layoutValue;
            boolean valueChanged = composerImpl.f(reader);
            lambdaPlatform = composerImpl.L();
            // The reader task is rebuilt only when f reports a different reader, and it shares the
            // same holder as the platform task.
            if (valueChanged || lambdaPlatform == emptyMarker) {
               lambdaPlatform = new pcc(reader, layoutHolder, (byte)0);
               composerImpl.j0(lambdaPlatform);
            }

            Function1 readerTask = (Function1)lambdaPlatform;
            ly placeholder = uya.a;
            // Returns the given modifier combined with a renderer that holds both tasks, instead
            // of Unit.
            bz7 round = ComposeLayoutNode.y(
               modifier,
               new ListItemRenderer(platformTask, readerTask, (byte)12)
            );
            composerImpl.p(false);
            return round;
         }
         default: {
            // Any kind outside 0 to 20 lands here, so captured must be a FeedStoryModel.
            FeedStoryModel params = (FeedStoryModel)captured;
            ComposerScope composable = (ComposerScope)first;
            e02 composer = (e02)second;
            int paramMask = (Integer)third;
            composable.getClass();
            boolean flagsCheck = (paramMask & 0x11) != 16;
            int flags = paramMask & 1;
            x15 composerImpl = (x15)composer;
            if (composerImpl.O(flags, flagsCheck)) {
               // Draws workout details for the captured story once the mask test allows it.
               ActivityFeedComponentsKt.WorkoutDetails(params, composerImpl, 0);
            } else {
               composerImpl.R();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
