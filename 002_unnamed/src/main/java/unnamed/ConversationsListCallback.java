/*
 * Adapts one of three ConversationsListScreenView static handlers to a one-argument Kotlin
 * function. The handler is chosen by a byte fixed at construction, and the stored context and view
 * are passed along with the event.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;

public final class ConversationsListCallback implements Function1 {

   public final byte type;

   public final Context context;

   public final ConversationsListScreenView view;

   /**
    * This constructor fixes type 1, so invoke sends events to the ListAction handler.
    */
   public ConversationsListCallback(ConversationsListScreenView view, Context context) {
      this.type = 1;
      this.view = view;
      this.context = context;
   }

   public ConversationsListCallback(Context context, ConversationsListScreenView view, byte type) {
      this.type = type;
      this.context = context;
      this.view = view;
   }

   public final Object invoke(Object event) {
      Context context = this.context;
      ConversationsListScreenView view = this.view;
      switch (this.type) {
         case 0:
            return ConversationsListScreenView.i(context, view, (ListEvent)event);
         case 1:
            return ConversationsListScreenView.g(view, context, (ListAction)event);
         // Any type other than 0 or 1 lands here, so the event must be an ActionHolder2 or the
         // cast throws.
         default:
            return ConversationsListScreenView.f(context, view, (ActionHolder2)event);
      }
   }
}
