/*
 * Opens the messaging screen and records the given conversation items. It stores initialItems in
 * the shared MessagingConfigStore under a fresh random key. A MessagingComponent holding this
 * launcher and that key is then passed to MessagingActivity as the "ZENDESK_CONFIGURATION" extra,
 * from which the stored items can be looked up.
 */
package unnamed;

import android.content.Intent;

import java.util.List;
import java.util.UUID;

import zendesk.classic.messaging.MessagingActivity;

public final class MessagingLauncher {
   public List conversationItems;
   public List initialItems;
   public int totalCount;
   public int selectedIndex;
   public int unreadCount;

   public final void startMessaging(SupportActionBarHost activity, List items) {
      this.conversationItems = items;
      MessagingConfigStore store = MessagingConfigStore.INSTANCE;
      List initial = this.initialItems;
      store.getClass();
      // The initial items are stored under a random key that travels with the configuration.
      String key = UUID.randomUUID().toString();
      store.configurations.put(key, initial);
      MessagingComponent configuration = new MessagingComponent(this, key);
      Intent intent = new Intent(activity, MessagingActivity.class);
      intent.putExtra("ZENDESK_CONFIGURATION", configuration);
      activity.startActivity(intent);
   }
}
