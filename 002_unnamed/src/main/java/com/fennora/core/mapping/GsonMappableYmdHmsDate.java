/*
 * Binds the yyyy-MM-dd HH:mm:ss pattern to the shared date adapters, with a space between date and
 * time and no zone in the text. The zone used is whatever the formatter from
 * TimeConstants.DateFormats.createFormat carries.
 */
package com.fennora.core.mapping;

import java.util.Date;

import unnamed.TimeConstants;
import unnamed.Transform;

/**
 * A Date class with the yyyy-MM-dd HH:mm:ss format and its Gson serializer and deserializer
 */
public class GsonMappableYmdHmsDate extends GsonMappableDateBase {

    public GsonMappableYmdHmsDate() {
        super();
    }

    public static class Serializer extends GsonMappableDateBase.Serializer {

        public Serializer() {
            super(TimeConstants.DateFormats.createFormat("yyyy-MM-dd HH:mm:ss"));
        }
    }

    public static class Deserializer extends GsonMappableDateBase.Deserializer {

        public Deserializer() {
            super(TimeConstants.DateFormats.createFormat("yyyy-MM-dd HH:mm:ss"), new Transform<GsonMappableDateBase, Date>() {
                @Override
                public final Object apply(Object a) {
                    Date d = (Date) a;
                    // Null stays null; otherwise the parsed milliseconds are copied into a new
                    // GsonMappableYmdHmsDate, so Gson gets the declared subclass.
                    if (d != null) {
                        GsonMappableYmdHmsDate gsonDate = new GsonMappableYmdHmsDate();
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
