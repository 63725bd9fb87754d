/*
 * Factory for Intents, their default form, payload data and tags.
 */
package unnamed;

import android.content.Intent;

public interface IntentFactory<T> {
    Intent createDefaultIntent();

    Intent createIntent(Object t);

    Object createData();

    String formatTag(String str);
}
