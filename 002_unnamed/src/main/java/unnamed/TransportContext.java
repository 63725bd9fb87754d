/*
 * Holds a backend name, payload bytes and a priority, compares instances by content, and uses
 * withPriority to give a copy that has another priority.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {
   public final String backendName;
   public final byte[] payload;
   public final Priority priority;

   public TransportContext(String backendName, byte[] payload, Priority priority) {
      this.backendName = backendName;
      this.payload = payload;
      this.priority = priority;
   }

   public final TransportContext withPriority(Priority priority) {
      String backendName = this.backendName;
      // A null backend name or priority goes to NullChecks.raise; the null return after that call
      // is reached only if the call returns.
      if (backendName != null) {
         if (priority != null) {
            // The payload array is shared with the new instance, not copied.
            TransportContext other = new TransportContext(backendName, this.payload, priority);
            return other;
         } else {
            NullChecks.raise("Null priority");
            return null;
         }
      } else {
         NullChecks.raise("Null backendName");
         return null;
      }
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof TransportContext) {
         TransportContext other = (TransportContext) o;
         // Payloads compare by content, so equal bytes held in different arrays still count as
         // equal.
         if (this.backendName.equals(other.backendName) && Arrays.equals(this.payload, other.payload) && this.priority.equals(other.priority)) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      int hash = this.backendName.hashCode();
      // Each field is mixed in turn with the 1000003 multiplier, so field order affects the hash;
      // Arrays.hashCode gives 0 for a null payload.
      hash = (hash ^ 1000003) * 1000003 ^ Arrays.hashCode(this.payload);
      return (hash * 1000003) ^ this.priority.hashCode();
   }

   public final String toString() {
      byte[] payload = this.payload;
      String encodedPayload;
      if (payload == null) {
         encodedPayload = "";
      } else {
         // Flag 2 is Base64.NO_WRAP, which keeps the encoded payload on one line; a null payload
         // prints as empty.
         encodedPayload = Base64.encodeToString(payload, 2);
      }

      StringBuilder sb = new StringBuilder("TransportContext(");
      sb.append(this.backendName);
      sb.append(", ");
      sb.append(this.priority);
      sb.append(", ");
      return StringBuilders.appendAndBuild(sb, encodedPayload, ")");
   }
}
