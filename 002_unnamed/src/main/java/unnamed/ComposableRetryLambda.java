/*
 * Deferred composable call that replays a card with the arguments captured at construction when it
 * is invoked with a composer and a change value. The kind byte picks the target: 0 and 1 call
 * ActivityFeedComposables.FriendshipCard, while 2 and any other value call
 * StoryCardComposables.StoryCard.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableRetryLambda implements Function2 {
   /**
    * Selects the composable to call, and values above 2 behave like 2.
    */
   public final byte kind;
   public final FeedStoryModel scope;
   public final int flags;
   public final Set keys;
   public final Function3 content;
   public final Modifier2 modifier;
   public final int changed;

   public ComposableRetryLambda(FeedStoryModel scope, int flags, Set keys, Function3 content, Modifier2 modifier, int changed, byte kind) {
      this.kind = kind;
      this.scope = scope;
      this.flags = flags;
      this.keys = keys;
      this.content = content;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         e02 composer = (e02)composerArg;
         // Calling getClass on the change value throws NullPointerException when it is null, and
         // the unboxed Integer itself is discarded.
         changedArg.getClass();
         ((Integer)changedArg).intValue();
         // The stored changed bits are forced odd before UiUtils.interleaveBits, so changed 4
         // enters as 5 and changed 5 stays 5.
         int updatedFlags = UiUtils.interleaveBits(this.changed | 1);
         ActivityFeedComposables.FriendshipCard(this.scope, this.flags, this.keys, this.content, this.modifier, composer, updatedFlags);
         return Unit.INSTANCE;
      case 1:
         e02 composer1 = (e02)composerArg;
         changedArg.getClass();
         ((Integer)changedArg).intValue();
         int updatedFlags1 = UiUtils.interleaveBits(this.changed | 1);
         ActivityFeedComposables.FriendshipCard(this.scope, this.flags, this.keys, this.content, this.modifier, composer1, updatedFlags1);
         return Unit.INSTANCE;
      case 2:
         e02 composer2 = (e02)composerArg;
         changedArg.getClass();
         ((Integer)changedArg).intValue();
         int updatedFlags2 = UiUtils.interleaveBits(this.changed | 1);
         StoryCardComposables.StoryCard(this.scope, this.flags, this.keys, this.content, this.modifier, composer2, updatedFlags2);
         return Unit.INSTANCE;
      // The default branch repeats case 2 for every kind other than 0, 1 and 2.
      default:
         e02 composer3 = (e02)composerArg;
         changedArg.getClass();
         ((Integer)changedArg).intValue();
         int updatedFlags3 = UiUtils.interleaveBits(this.changed | 1);
         StoryCardComposables.StoryCard(this.scope, this.flags, this.keys, this.content, this.modifier, composer3, updatedFlags3);
         return Unit.INSTANCE;
      }
   }
}
