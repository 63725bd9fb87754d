/*
 * Factory that creates event senders for one destination and transport runtime, but only for
 * payload encodings found in a fixed set given at construction.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportRuntime;

import java.util.Set;

public final class SupportedTransportFactory implements TransportFactoryProvider {
   public final Set encodings;
   public final TransportDestination destination;
   public final TransportRuntime runtime;

   public SupportedTransportFactory(Set encodings, TransportDestination destination, TransportRuntime runtime) {
      this.encodings = encodings;
      this.destination = destination;
      this.runtime = runtime;
   }

   public final TransportEventSender createTransport(String name, PayloadEncoding encoding, PayloadTransformer transformer) {
      Set supported = this.encodings;
      // Membership is checked with the set's contains, so encoding equality follows the set's own
      // rules.
      if(supported.contains(encoding)) {
         return new TransportEventSender(this.destination, name, encoding, transformer, this.runtime);
      } else {
         // An unsupported encoding is reported through FormatChecks.fail with the encoding and the
         // full supported set; null is returned if that call returns.
         FormatChecks.fail("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, supported});
         return null;
      }
   }
}
