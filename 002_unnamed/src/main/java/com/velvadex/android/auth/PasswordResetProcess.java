/*
 * Asks a server to send a user a password reset email. process opens an SSL connection with client
 * authentication from the injected ConnectionFactory, posts the email as JSON and turns the
 * response code into a boolean. Caught errors, from a malformed URL to an I/O failure, yield
 * false, and an opened connection is disconnected on every path. ResetPassword is the request
 * body, and ResetPasswordJsonWriter serializes it with Gson.
 */
package com.velvadex.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.velvadex.android.common.MmfLogger;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import unnamed.ActivityTypeException;
import unnamed.AuthenticationType;
import com.ua.zenvenix.internal.AbstractGsonWriter;
import com.ua.zenvenix.internal.Connection;
import com.ua.zenvenix.internal.ConnectionFactory;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

/**
 * Send a user an email to start the password resetting process.
 * <p/>
 * <strong>Parameters</strong><br/>
 * email : the email of the user attempting to reset their password
 */
public class PasswordResetProcess {

    /**
     * Fixed endpoint, parsed on each call; a MalformedURLException is logged and returns false
     * before any connection is made.
     */
    private static final String XAUTH_URL = "https://www.fitnesstracker.example/api/0.1/password_reset/";

    /**
     * Filled by PasswordResetProcess$$InjectAdapter. process dereferences it, so instances must
     * come from injection or have it set.
     */
    @Inject
    ConnectionFactory connFactory;

    /**
     * Reset the password for a given user.
     * Returns true if the server answered 200 or 202.
     */
    public Boolean process(String email) {
        URL url;
        try {
            url = new URL(XAUTH_URL);
        } catch (MalformedURLException e) {
            MmfLogger.error("unable to parse url string!", e);
            return false;
        }

        Connection conn = null;
        try {
            conn = connFactory.getSslConnection(url, AuthenticationType.CLIENT, null, true);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            ResetPassword resetPassword = new ResetPassword(email);
            // The body is ResetPassword as JSON, with a single email property named by
            // SerializedName.
            conn.write(new ResetPasswordJsonWriter(), resetPassword);

            int responseCode = conn.getResponseCode();

            // A 403 is reported as an error and other 4xx and 5xx codes are logged, but only 200
            // and 202 return true. A 204, for example, matches no branch, is not logged and still
            // yields false.
            if (responseCode == 403) {
                MmfLogger.reportError("Your ActiveRoute developer key does not have permission  to reset the user's password.  Please check your CONSUMER_KEY and CONSUMER_SECRET to be able to reset passwords.", new RuntimeException());
            } else if (responseCode >= 400 && responseCode < 500) {
                MmfLogger.error("Server Returned " + responseCode);

            } else if (responseCode >= 500 && responseCode < 600) {
                MmfLogger.error("Server Returned " + responseCode);
            }

            return (responseCode == 200 || responseCode == 202);
        } catch (IOException | ActivityTypeException e) {
            MmfLogger.error("unable to reset password!", e);
            return false;
        } finally {
            // Runs on every path once getSslConnection has returned, including the returns inside
            // the try.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Request body. CREATOR and the Parcel constructor carry just the email, and Gson skips static
     * fields such as CREATOR by default, so the JSON holds only email.
     */
    private static class ResetPassword implements Resource {

        public static Parcelable.Creator<ResetPassword> CREATOR = new Parcelable.Creator<ResetPassword>() {

            @Override
            public ResetPassword createFromParcel(Parcel source) {
                return new ResetPassword(source);
            }

            @Override
            public ResetPassword[] newArray(int size) {
                return new ResetPassword[size];
            }

        };

        @SerializedName("email")
        String email;

        private ResetPassword(Parcel in) {
            this.email = in.readString();
        }

        private ResetPassword(String email) {
            this.email = email;
        }

        @Override
        public Reference getRef() {
            // untracked entities don't have refs
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(email);
        }
    }

    /**
     * write serializes the whole object straight to the stream with the supplied Gson.
     */
    private class ResetPasswordJsonWriter extends AbstractGsonWriter<ResetPassword> {

        private ResetPasswordJsonWriter() {
            super(new Gson());
        }

        @Override
        protected void write(ResetPassword object, Gson gson, OutputStreamWriter writer) throws IOException {
            gson.toJson(object, writer);
        }

    }

}
