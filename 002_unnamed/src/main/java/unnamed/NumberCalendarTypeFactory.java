/*
 * A type-adapter factory whose typeCode decides which types it serves. With code 0, create returns
 * the stored adapter only when the requested raw type is exactly Number. With any other code, it
 * returns the adapter only for Calendar or GregorianCalendar. Every other type gets null. toString
 * describes the factory only for code 1 and falls back to Object.toString otherwise.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Produces type adapters under certain raw types.
 */
public final class NumberCalendarTypeFactory implements JsonTypeAdapterFactory {
   public final byte typeCode;
   public final JsonTypeAdapter adapter;

   public NumberCalendarTypeFactory(JsonTypeAdapter adapter, byte calendarType) {
      this.typeCode = calendarType;
      this.adapter = adapter;
   }

   @Override
   public final JsonTypeAdapter create(NetworkMonitor context, TypeToken token) {
      byte typeCode = this.typeCode;
      JsonTypeAdapter adapter = this.adapter;
      Class rawType;
      switch (typeCode) {
         case 0:
            rawType = token.rawType;
            NumberCalendarTypeAdapter numberAdapter = null;
            // The classes are compared exactly, so a subclass such as Integer does not match and
            // gets null.
            if (rawType == Number.class) {
               numberAdapter = (NumberCalendarTypeAdapter)adapter;
            }

            return numberAdapter;
         default:
            rawType = token.rawType;
            NumberCalendarTypeAdapter calendarAdapter;
            if (rawType != Calendar.class && rawType != GregorianCalendar.class) {
               calendarAdapter = null;
            } else {
               calendarAdapter = (NumberCalendarTypeAdapter)adapter;
            }

            return calendarAdapter;
      }
   }

   @Override
   public String toString() {
      byte typeCode = this.typeCode;
      String text;
      StringBuilder builder;
      switch (typeCode) {
         case 1:
            // Gives, for example,
            // "Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=" followed by
            // the adapter's text and "]".
            builder = (new StringBuilder()).append("Factory[type=");
            text = Calendar.class.getName();
            builder = builder.append(text).append("+");
            text = GregorianCalendar.class.getName();
            builder = builder.append(text).append(",adapter=");
            NumberCalendarTypeAdapter typedAdapter = (NumberCalendarTypeAdapter)this.adapter;
            builder = builder.append(typedAdapter).append("]");
            text = builder.toString();
            break;
         default:
            text = super.toString();
      }

      return text;
   }
}
