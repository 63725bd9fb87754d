/*
 * A single Function1 whose behavior is fixed by the classId given at construction. invoke switches
 * on that id and casts the argument to the type that case expects, so a mismatched id and argument
 * throws ClassCastException. The cases forward conversation renderings and entries to static
 * helpers, pick a dispatcher out of a coroutine context element, adjust consent UI state, build
 * animation values, drive a device wrapper, build bridge service adapters or clear database
 * tables. Ids without a case return Unit.
 */
package unnamed;

import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.device.atlas.AtlasDeviceWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

import zendesk.core.ui.android.internal.model.ConversationEntry;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenRendering;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenRendering;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListAdapter;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView;
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListViewRendering;

public final class DispatchingFunction implements Function1 {
   /**
    * Each value selects one branch of invoke. The caller must pass an argument of the type that
    * branch casts to.
    */
   public final byte classId;

   public DispatchingFunction(byte classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.classId) {
      // Cases 0 to 8 hand the argument, cast to the expected rendering or entry type, to a static
      // helper and return its result.
      case 0:
         return ConversationScreenView.i((ConversationScreenRendering)value);
      case 1:
         return ConversationsListAdapter.f((ConversationEntry.ConversationItem)value);
      case 2:
         return ConversationsListAdapter.b((ConversationEntry.LoadMore)value);
      case 3:
         return ConversationsListScreenRendering.Builder.h((ConversationEntry.ConversationItem)value);
      case 4:
         return ConversationsListScreenRendering.Builder.d((ConversationEntry.LoadMore)value);
      case 5:
         return ConversationsListScreenView.e((ConversationsListScreenRendering)value);
      case 6:
         return ConversationsListView.a((ConversationsListViewRendering)value);
      case 7:
         return ConversationsListViewRendering.Builder.c((ConversationEntry.ConversationItem)value);
      case 8:
         return ConversationsListViewRendering.Builder.a((ConversationEntry.LoadMore)value);
      case 9:
         // Cases 9, 20, 25 and 28 ignore the argument and return Unit, as the default branch does.
         return Unit.INSTANCE;
      // Returns the element itself when it is a CoroutineDispatcher and null for any other context
      // element.
      case 10: {
         CoroutineContext.Element element = (CoroutineContext.Element)value;
         Object dispatcher = null;
         if(element instanceof CoroutineDispatcher) {
            dispatcher = element;
         }

         return (CoroutineDispatcher)dispatcher;
      }
      // Cases 11 to 14 return non-success consent states unchanged. A ConsentSuccess is replaced
      // by a copy built through copy$default: cases 11 and 13 pass true as the last argument
      // before the mask, and cases 12 and 14 pass false.
      case 11: {
         ConsentUiState state = (ConsentUiState)value;
         ConsentSuccess success = state instanceof ConsentSuccess ? (ConsentSuccess)state : null;
         return success != null ? ConsentSuccess.copy$default(success, null, null, false, false, false, false, true, 127) : state;
      }
      case 12: {
         ConsentUiState state = (ConsentUiState)value;
         ConsentSuccess success = state instanceof ConsentSuccess ? (ConsentSuccess)state : null;
         return success != null ? ConsentSuccess.copy$default(success, null, null, false, false, false, false, false, 127) : state;
      }
      case 13: {
         ConsentUiState state = (ConsentUiState)value;
         ConsentSuccess success = state instanceof ConsentSuccess ? (ConsentSuccess)state : null;
         return success != null ? ConsentSuccess.copy$default(success, null, null, false, false, false, false, true, 127) : state;
      }
      case 14: {
         ConsentUiState state = (ConsentUiState)value;
         ConsentSuccess success = state instanceof ConsentSuccess ? (ConsentSuccess)state : null;
         return success != null ? ConsentSuccess.copy$default(success, null, null, false, false, false, false, false, 127) : state;
      }
      // Expects a list whose first element is an Integer and whose second is a Float. A shorter
      // list throws IndexOutOfBoundsException. The whole list is also handed to the value
      // provider.
      case 15: {
         List values = (List)value;
         int intValue = (Integer)values.get(0);
         float floatValue = (Float)values.get(1);
         AnimationValueProvider provider = new AnimationValueProvider(values, (byte)0);
         return new AnimationValue(intValue, floatValue, provider);
      }
      // Cases 16 and 23 run the prerequisite preparation on the animation scope and return Unit.
      // Case 24 does the same and then sets rotation to -1.
      case 16:
         PropertyPrerequisitesUtil.prepare((AnimationScope)value);
         return Unit.INSTANCE;
      // Cases 17 to 19 start a workout, stop it or disconnect, on the given device wrapper, and
      // return the wrapper call's result.
      case 17:
         return DeviceManagerWrapper.startAtlasWorkout((AtlasDeviceWrapper)value);
      case 18:
         return DeviceManagerWrapper.stopAtlasWorkout((AtlasDeviceWrapper)value);
      case 19:
         return DeviceManagerWrapper.disconnectAtlasDevice((AtlasDeviceWrapper)value);
      case 20:
         return Unit.INSTANCE;
      // Cases 21 and 22 join the type arguments onto a fixed service class name. They wrap the
      // resulting spec, tagged 1 or 2, in a flow adapter or a state-flow adapter.
      case 21: {
         List typeArguments = (List)value;
         String serviceName = NodeUtils.joinTypeArguments("app.cash.zipline.internal.bridge.FlowZiplineService", typeArguments);
         return new FlowServiceAdapter(new ZiplineBridgeSpec(typeArguments, serviceName, (byte)1));
      }
      case 22: {
         List typeArguments = (List)value;
         String serviceName = NodeUtils.joinTypeArguments("app.cash.zipline.internal.bridge.StateFlowZiplineService", typeArguments);
         return new StateFlowServiceAdapter(new ZiplineBridgeSpec(typeArguments, serviceName, (byte)2));
      }
      case 23:
         PropertyPrerequisitesUtil.prepare((AnimationScope)value);
         return Unit.INSTANCE;
      case 24: {
         AnimationScope scope = (AnimationScope)value;
         PropertyPrerequisitesUtil.prepare(scope);
         AnimationProperty rotation = AnimationProperties.Rotation;
         scope.set(rotation, -1.0F);
         return Unit.INSTANCE;
      }
      case 25:
         return Unit.INSTANCE;
      // Cases 26 and 27 each delete every row of one table. The finally block closes the statement
      // even when execute throws.
      case 26: {
         QueryParams connection = (QueryParams)value;
         SqliteStatement statement = connection.open("DELETE FROM feed_story");

         try {
            statement.execute();
         } finally {
            statement.close();
         }

         return Unit.INSTANCE;
      }
      case 27: {
         QueryParams connection = (QueryParams)value;
         SqliteStatement statement = connection.open("DELETE FROM feed_tab");

         try {
            statement.execute();
         } finally {
            statement.close();
         }

         return Unit.INSTANCE;
      }
      case 28:
         return Unit.INSTANCE;
      default:
         return Unit.INSTANCE;
      }
   }
}
