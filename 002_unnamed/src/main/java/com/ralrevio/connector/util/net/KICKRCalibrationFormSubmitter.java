/*
 * Sends one calibration record to a Google Form, and looks up stored calibration for a serial
 * number through an Apps Script endpoint. Both paths only build a key/value map and hand it, with
 * a URL, to the inherited submit or query, whose listener reports the outcome.
 */
package com.ralrevio.connector.util.net;

import java.util.HashMap;
import java.util.Map;

public class KICKRCalibrationFormSubmitter extends GoogleDocsFormSubmitter {

    public static void submitKickrCalibrationData(String sn, long antId, double slope, double tempSlope, int dPot, SubmitListener listener) {
        Map<String, String> fields = new HashMap<String, String>();

        fields.put("entry.1128208027", "1");
        fields.put("entry.730256351", "KICKR");
        fields.put("entry.977887563", sn);
        fields.put("entry.2112411844", sn);
        // Numbers become text by string concatenation, which uses the default toString and so
        // always writes a period as the decimal mark regardless of device locale; for example, a
        // slope of 0.5 becomes "0.5".
        fields.put("entry.1266506830", ""+antId);
        fields.put("entry.409517289", ""+slope);
        fields.put("entry.1832162659", ""+tempSlope);
        fields.put("entry.1512750984", ""+dPot);
        fields.put("entry.1909251138", "");
        fields.put("entry.1582478047", "");
        fields.put("entry.1296404266", sn);

        String formUrl = "https://docs.google.com/a/vendor.example/forms/d/CALIBRATION_FORM_ID/formResponse";

        submit(formUrl, fields, listener);
    }

    public static void queryKickrCalibrationData(String sn, QueryListener listener) {

        Map<String, String> queries = new HashMap<String, String>();
        queries.put("serialNumber", sn);

        String queryUrl = "https://script.google.com/macros/s/CALIBRATION_SCRIPT_ID/exec";

        query(queryUrl, queries, listener);
    }



}
