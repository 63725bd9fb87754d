/*
 * Registers a device serial number with an owner's name and email through a Google Form, and asks
 * an Apps Script endpoint whether a serial is already registered. Submission goes through the
 * inherited submit. The check downloads a reply asynchronously, parses it as JSON and reports it
 * to a CheckListener as true, false or null.
 */
package com.ralrevio.connector.util.net;

import android.content.Context;
import android.net.Uri;

import com.ralrevio.common.io.JsonHelper;
import com.ralrevio.common.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class KICKRRegistrationFormSubmitter extends GoogleDocsFormSubmitter {

    public static void submitKickrRegistration(String sn, String email, String name, SubmitListener listener) {
        Map<String, String> fields = new HashMap<String, String>();

        fields.put("entry.2044527626", sn);
        fields.put("entry.392787767", email);
        fields.put("entry.1452696067", name);

        String formUrl = "https://docs.google.com/forms/d/REGISTRATION_FORM_ID/formResponse";

        submit(formUrl, fields, listener);
    }

    private static final Logger logger = new Logger("KICKRRegistrationFormSubmitter");

    /**
     * Receives the result of checkKickrRegistration: null when the download failed or the reply
     * could not be parsed as JSON, otherwise the value read from the reply.
     */
    public interface CheckListener {
        void onCheckKickrRegistrationComplete(Boolean registered);
    }

    public static void checkKickrRegistration(Context context, String sn, final CheckListener listener) {
        String scriptUrl = "https://script.google.com/macros/s/REGISTRATION_SCRIPT_ID/exec";
        Uri.Builder builder = Uri.parse(scriptUrl).buildUpon();
        // appendQueryParameter percent-encodes the serial, so spaces or symbols in it do not break
        // the query string.
        builder.appendQueryParameter("serialNumber",sn);
        String url = builder.build().toString();

        AsyncStringDownload.Observer obs = new AsyncStringDownload.Observer() {

            @Override
            public void onDownloadComplete(AsyncStringDownload task, String data) {
                JSONObject json = JsonHelper.newJSONObject(data);
                if(json != null) {
                    // The flag is taken from the reply's "email" key and cast to Boolean.
                    Boolean registered = (Boolean) JsonHelper.query(json, "email");
                    logger.i("onDownloadComplete registered=", registered);
                    listener.onCheckKickrRegistrationComplete(registered);
                } else {
                    logger.e("onDownloadComplete failed to parse JSON", data);
                    listener.onCheckKickrRegistrationComplete(null);
                }
            }

            @Override
            public void onDownloadFailed(AsyncStringDownload task, AsyncDownload.AsyncDownloadError error) {
                logger.e("onDownloadFailed", error);
                // A failed download yields null, just as unparseable data does, so a caller cannot
                // tell the two cases apart from the result alone.
                listener.onCheckKickrRegistrationComplete(null);
            }

            @Override
            public void onDownloadProgressChanged(AsyncStringDownload task, int percentage) {

            }
        };
        new AsyncStringDownload(url, context, obs).begin();
    }
}
