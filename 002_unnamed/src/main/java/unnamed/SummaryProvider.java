/*
 * Computes the summary text for a given preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
