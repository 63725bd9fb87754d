/*
 * Ignores the selfChange flag, so every change notification triggers a full recompute with
 * ContentResults.compute. The recompute uses the owner's context, settings and delegate, and its
 * result is passed back through owner.update.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriContentObserver extends ContentObserver {

  public final ContentOwner owner;
  public final ContentResolver resolver;
  public final Uri uri;

  public UriContentObserver(
      ContentOwner owner,
      Handler handler,
      ContentResolver resolver,
      Uri uri) {
    super(handler);
    this.owner = owner;
    this.resolver = resolver;
    this.uri = uri;
  }

  @Override
  public final void onChange(boolean selfChange) {
    ContentOwner owner = this.owner;
    owner.update(ContentResults.compute((Context) owner.context, (PrefsSettings) owner.settings, (TaggedDelegate) owner.delegate));
  }
}
