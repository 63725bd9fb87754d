/*
 * A continuation whose byte type selects one of two completions, both running in an empty
 * coroutine context. Type 0 receives a user agent string, stores it on Branch and in the JSON
 * payload, then runs the lock-release calls. Any other type receives an install referrer result
 * with a Context payload and saves the app store and the timestamps to preferences. It then
 * URL-decodes the raw referrer, splits it into key-value pairs and stores selected keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.branch.referral.Branch;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReferrerCallback implements Continuation2 {
   public final byte type;
   public final Object payload;

   public ReferrerCallback(byte type, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public final CoroutineContext getContext() {
      // Both branches return the same empty context.
      switch (this.type) {
         case 0:
            return EmptyCoroutineContext.INSTANCE;
         default:
            return EmptyCoroutineContext.INSTANCE;
      }
   }

   @Override
   public final void resumeWith(Object result) {
      byte type = this.type;
      Object payload = this.payload;
      String referrerText;
      switch (type) {
         case 0:
            // A null result skips storing the user agent, but the release calls below run either
            // way.
            if (result != null) {
               Branch.o = (String)result;

               ReferralLog.debug("onUserAgentStringFetchFinished getUserAgentAsync resumeWith releasing lock");

               try {
                  ((JSONObject)payload).put("user_agent", Branch.o);
               } catch (JSONException e) {
                  // A JSON failure is logged and does not stop the release calls.
                  ExceptionLogger.logException(e, new StringBuilder("Caught JSONException "));
               }
            }

            Branch.e().e.D(WaitLock.USER_AGENT_STRING_LOCK);
            Branch.e().e.z("getUserAgentAsync resumeWith");
            break;
         default:
            if (result != null) {
               InstallReferrerResult referrer = (InstallReferrerResult)result;
               Context context = (Context)payload;
               referrerText = referrer.latestRawReferrer;
               long clickTimestamp = referrer.latestClickTimestamp;
               long installTimestamp = referrer.latestInstallTimestamp;
               String appStore = referrer.appStore;
               boolean isClickThrough = referrer.isClickThrough;
               NetworkMonitor prefs = NetworkMonitor.getInstance(context);
               SharedPreferences.Editor editor = (SharedPreferences.Editor)prefs.editor;
               // A null or empty app store is not saved. The clickthrough flag is saved only when
               // the store is exactly "Meta".
               if (!TextUtils.isEmpty(appStore)) {
                  if (!TextUtils.isEmpty(appStore)) {
                     prefs.putString("bnc_app_store_source", appStore);
                  }

                  if (appStore.equals("Meta")) {
                     editor.putBoolean("bnc_is_meta_clickthrough", isClickThrough).apply();
                  }
               }

               // Timestamps are stored only when positive, so a zero leaves any earlier stored
               // value in place.
               if (clickTimestamp > 0L) {
                  prefs.putLong(clickTimestamp, "bnc_referrer_click_ts");
               }

               if (installTimestamp > 0L) {
                  prefs.putLong(installTimestamp, "bnc_install_begin_ts");
               }

               if (referrerText != null) {
                  try {
                     // The whole referrer is decoded once before splitting, and that decoded text
                     // is also stored whole under the extras key.
                     String decoded = URLDecoder.decode(referrerText, "UTF-8");
                     HashMap params = new HashMap();
                     String separator = Pattern.quote("&");
                     // Pattern.quote makes split treat "&" literally rather than as a regular
                     // expression.
                     String[] pairs = decoded.split(separator);
                     prefs.putString("bnc_google_play_install_referrer_extras", decoded);
                     String[] entries = pairs;
                     int count = pairs.length;
                     int index = 0;

                     while(true) {
                        if (index >= count) {
                           // Once every pair has been parsed, the chosen keys are copied to
                           // preferences; link_click_id is also kept in ReferralState.linkClickId.
                           if (params.containsKey("link_click_id")) {
                              prefs.putString("bnc_link_click_identifier", ReferralState.linkClickId = (String)params.get("link_click_id"));
                           }

                           // The conversion flag is stored only when the referring link is also
                           // present; parseBoolean yields false for anything other than "true",
                           // ignoring case.
                           if (params.containsKey("is_full_app_conversion") && params.containsKey("referring_link")) {
                              editor.putBoolean("bnc_is_full_app_conversion", Boolean.parseBoolean((String)params.get("is_full_app_conversion"))).apply();
                              prefs.putString("bnc_app_link", (String)params.get("referring_link"));
                           }

                           if (params.containsKey("google_search_install_referrer")) {
                              prefs.putString("bnc_google_search_install_identifier", (String)params.get("google_search_install_referrer"));
                           }

                           // Matches a value equal to play-auto-installs under any key.
                           if (params.containsValue("play-auto-installs")) {
                              ReferrerParser.handleAutoInstall(context, params);
                           }
                           break;
                        }

                        String entry = entries[index];
                        if (!TextUtils.isEmpty(entry)) {
                           // Pairs use "-" only when they have no "="
                           String delimiter;
                           if (!entry.contains("=") && entry.contains("-")) {
                              delimiter = "-";
                           } else {
                              delimiter = "=";
                           }

                           // Only the first two parts are used. For "a=b=c" the key is a and the
                           // value is b, while "src-web" becomes key src and value web. A part
                           // with no delimiter is dropped, and each part is decoded a second time.
                           String[] parts = entry.split(Pattern.quote(delimiter));
                           if (parts.length > 1) {
                              String key = URLDecoder.decode(parts[0], "UTF-8");
                              String value = URLDecoder.decode(parts[1], "UTF-8");
                              // A repeated key overwrites the earlier value.
                              params.put(key, value);
                           }
                        }

                        ++index;
                     }
                  } catch (IllegalArgumentException e) {
                     referrerText = e.getMessage();
                     ReferralLog.warn("Caught IllegalArgumentException " + referrerText);
                  } catch (UnsupportedEncodingException e) {
                     referrerText = e.getMessage();
                     ReferralLog.warn("Caught UnsupportedEncodingException " + referrerText);
                  }
               }
            }
      }

   }
}
