/*
 * Creates a channel at construction, and closing passes Unit to that channel's b method.
 */
package unnamed;

import kotlin.Unit;

public final class RetrofitChannelHolder implements FormEvent {
   public final m61 channel = FlowFactory.createChannel(0, 7, null);

   @Override
   public final void close() {
      this.channel.b(Unit.INSTANCE);
   }
}
