/*
 * Posts one spindown measurement, along with the device's name, serial number and firmware
 * version, to a Google Form; no listener is passed, so the caller gets no outcome.
 */
package com.ralrevio.connector.util.net;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class KICKRSpindownFormSubmitter extends GoogleDocsFormSubmitter {

    public static void submitSpindownForm(String name, String serialNumber, float time, float temp, int ticks, String fwVersion) {
        Map<String, String> fields = new HashMap<String, String>();

        fields.put("entry.1884593475", name);
        fields.put("entry.2022381667", serialNumber);
        // Locale.US keeps the decimal mark a period on any device; time is rounded to three places
        // and temperature to two, so 12.3456 gives "12.346" and 21.5 gives "21.50".
        fields.put("entry.211727028", String.format(Locale.US, "%.3f", time)); //Add time here
        fields.put("entry.737705569", String.format(Locale.US, "%.2f", temp)); //Add temperature here
        fields.put("entry.1274977570", String.format(Locale.US, "%d", ticks)); //Add spindown here
        fields.put("entry.2049522", fwVersion); //Add firmware here
        fields.put("entry.348739877", "android");     //Add valid key

        String formUrl = "https://docs.google.com/forms/d/SPINDOWN_FORM_ID/formResponse";

        submit(formUrl, fields, null);
    }

}
