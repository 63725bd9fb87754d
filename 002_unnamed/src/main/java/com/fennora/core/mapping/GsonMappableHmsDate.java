/*
 * Binds the HH:mm:ss pattern to the shared date adapters, so a value such as 12:30:00 is read into
 * a GsonMappableHmsDate and written back in the same form; Serializer and Deserializer each build
 * their own formatter.
 */
package com.fennora.core.mapping;

import java.util.Date;

import unnamed.TimeConstants;
import unnamed.Transform;

/**
 * A Date class with the HH:mm:ss format and its Gson serializer and deserializer
 */
public class GsonMappableHmsDate extends GsonMappableDateBase {

    public GsonMappableHmsDate() {
        super();
    }

    public static class Serializer extends GsonMappableDateBase.Serializer {

        public Serializer() {
            super(TimeConstants.DateFormats.createFormat("HH:mm:ss"));
        }
    }

    public static class Deserializer extends GsonMappableDateBase.Deserializer {

        public Deserializer() {
            super(TimeConstants.DateFormats.createFormat("HH:mm:ss"), new Transform<GsonMappableDateBase, Date>() {
                @Override
                public final Object apply(Object a) {
                    Date d = (Date) a;
                    // A null parsed date stays null, so the JSON field maps to null.
                    if (d != null) {
                        GsonMappableHmsDate gsonDate = new GsonMappableHmsDate();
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
