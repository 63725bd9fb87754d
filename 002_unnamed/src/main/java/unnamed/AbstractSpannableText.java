/*
 * Abstract base declaring Android's Spannable interface without implementing any of its methods.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannableText implements Spannable {
}
