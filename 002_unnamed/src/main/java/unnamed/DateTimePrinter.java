/*
 * Contract for writing date-time text from a partial value, or from an instant, offset and zone.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public interface DateTimePrinter {
   void appendTo(StringBuilder builder, PartialDateTime partial, Locale locale) throws IOException;

   int estimatePrintedLength();

   void printTo(Appendable appendable, long instant, EnumEntriesFactory entriesFactory, int offset, ZoneInfo zone, Locale locale);
}
