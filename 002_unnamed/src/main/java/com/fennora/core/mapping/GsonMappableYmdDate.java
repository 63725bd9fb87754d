/*
 * Binds the yyyy-MM-dd pattern to the shared date adapters, so a day-only string is read into a
 * GsonMappableYmdDate and written back in the same form; the time of day is not carried in the
 * JSON.
 */
package com.fennora.core.mapping;

import java.util.Date;

import unnamed.TimeConstants;
import unnamed.Transform;

/**
 * A Date class with the yyyy-MM-dd format and its Gson serializer and deserializer
 */
public class GsonMappableYmdDate extends GsonMappableDateBase {

    public GsonMappableYmdDate() {
        super();
    }

    public static class Serializer extends GsonMappableDateBase.Serializer {

        public Serializer() {
            super(TimeConstants.DateFormats.createFormat("yyyy-MM-dd"));
        }
    }

    public static class Deserializer extends GsonMappableDateBase.Deserializer {

        public Deserializer() {
            super(TimeConstants.DateFormats.createFormat("yyyy-MM-dd"),  new Transform<GsonMappableDateBase, Date>() {
                @Override
                public final Object apply(Object a) {
                    Date d = (Date) a;
                    // Null stays null; otherwise the parsed milliseconds are copied into a new
                    // instance of this type, so Gson gets the declared subclass.
                    if (d != null) {
                        GsonMappableYmdDate gsonDate = new GsonMappableYmdDate();
                        gsonDate.setTime(d.getTime());
                        return gsonDate;
                    } else {
                        return null;
                    }
                }
            });
        }
    }


}
