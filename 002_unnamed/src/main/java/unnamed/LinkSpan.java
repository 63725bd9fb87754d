/*
 * Clickable text span holding a LinkAction. A click only reads the target's class, which throws if
 * the target is null.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
  public final LinkAction target;

  public LinkSpan(LinkAction linkAction) {
    this.target = linkAction;
  }

  @Override
  public final void onClick(View view) {
    this.target.getClass();
  }
}
