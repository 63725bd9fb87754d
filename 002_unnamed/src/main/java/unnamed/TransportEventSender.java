/*
 * Turns an event into an internal event and hands it to the runtime scheduler's executor. schedule
 * checks its inputs and stamps the event with the event-clock and uptime-clock readings. It also
 * turns the payload into bytes tagged with the configured encoding and passes along a context that
 * carries the event's priority. send is schedule with a fixed default callback.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.HashMap;

public final class TransportEventSender implements EventTransport {
   public final TransportContext transportContext;
   public final String name;
   public final PayloadEncoding payloadEncoding;
   public final PayloadTransformer transformer;
   public final TransportRuntime transportRuntime;

   public TransportEventSender(TransportContext transportContext, String name, PayloadEncoding payloadEncoding, PayloadTransformer transformer, TransportRuntime transportRuntime) {
      this.transportContext = transportContext;
      this.name = name;
      this.payloadEncoding = payloadEncoding;
      this.transformer = transformer;
      this.transportRuntime = transportRuntime;
   }

   public final void schedule(TransportEvent event, ErrorCallback callback) {
      // The event, the transport name and the transformer are checked in that order. The first
      // null one is reported through BindingFailures with a message naming it.
      if (event != null) {
         String transportName = this.name;
         if (transportName != null) {
            PayloadTransformer payloadTransformer = this.transformer;
            if (payloadTransformer != null) {
               TransportRuntime runtime = this.transportRuntime;
               EventScheduler scheduler = runtime.scheduler;
               // The event must be an EventImpl and the runtime scheduler a DefaultScheduler. Any
               // other type makes the casts throw ClassCastException.
               EventImpl eventImpl = (EventImpl)event;
               EventPriority priority = eventImpl.priority;
               TransportContext context = this.transportContext.withPriority(priority);
               Container builder = new Container();
               // Each event gets its own new metadata map, and its event code is left null.
               builder.autoMetadata = new HashMap<>();
               builder.eventMillis = runtime.eventClock.getTime();
               builder.uptimeMillis = runtime.uptimeClock.getTime();
               builder.transportName = transportName;
               byte[] payload = (byte[])payloadTransformer.apply(eventImpl.payload);
               builder.encodedPayload = new EncodedBytes(this.payloadEncoding, payload);
               builder.code = null;
               InternalEvent internalEvent = builder.build();
               DefaultScheduler defaultScheduler = (DefaultScheduler)scheduler;
               // Work is handed to the scheduler's executor as a SchedulerTask. When it runs, and
               // how errors reach the callback, depend on that executor and task.
               defaultScheduler.executor.execute(new SchedulerTask(defaultScheduler, context, callback, internalEvent, (byte)1));
            } else {
               BindingFailures.throwNullPointer("Null transformer");
            }
         } else {
            BindingFailures.throwNullPointer("Null transportName");
         }
      } else {
         BindingFailures.throwNullPointer("Null event");
      }
   }

   public final void send(TransportEvent event) {
      // Passes a Tint of kind 29 as the error callback.
      this.schedule(event, new Tint((byte)29));
   }
}
