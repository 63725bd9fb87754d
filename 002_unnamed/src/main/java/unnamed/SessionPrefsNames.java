/*
 * Builds two storage names once, at class load: firebase_session_, then the encoded process name,
 * then either _data or _settings. The current process name is encoded as UTF-8 bytes in URL-safe
 * Base64 without line wraps, so the result contains no plus, slash or newline characters. Each
 * process therefore gets its own pair of names.
 */
package unnamed;

import android.util.Base64;

import kotlin.text.Charsets;

/** Session storage names built from the encoded process name. */
public abstract class SessionPrefsNames {

  private static final String DATA_STORE_NAME_PREFIX = "firebase_session_";
  private static final String DATA_STORE_NAME_SUFFIX = "_data";
  private static final String SETTINGS_DATA_STORE_NAME_SUFFIX = "_settings";

  public static final String DATA_STORE_NAME;
  public static final String SETTINGS_STORE_NAME;

  static {
    byte[] processNameBytes =
        AndroidSystemUtils.getCurrentProcessName().getBytes(Charsets.UTF_8);
    String encodedProcessName =
        Base64.encodeToString(processNameBytes, Base64.URL_SAFE | Base64.NO_WRAP);
    DATA_STORE_NAME =
        StringFormatter.concat(DATA_STORE_NAME_PREFIX, encodedProcessName, DATA_STORE_NAME_SUFFIX);
    SETTINGS_STORE_NAME =
        StringFormatter.concat(DATA_STORE_NAME_PREFIX, encodedProcessName, SETTINGS_DATA_STORE_NAME_SUFFIX);
  }
}
