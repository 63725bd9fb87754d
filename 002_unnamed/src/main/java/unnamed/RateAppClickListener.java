/*
 * A dialog click listener that sends each click to one of two static handlers on RateAppContent,
 * passing the content, activity, dialog and button id.
 */
package unnamed;

import android.content.DialogInterface;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.record.popups.content.RateAppContent;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
   public final byte actionType;
   public final RateAppContent content;
   public final HostActivity activity;

   public RateAppClickListener(RateAppContent content, HostActivity activity, byte actionType) {
      this.actionType = actionType;
      this.content = content;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Only actionType 0 goes to onRateChoice. Every other value goes to onPromptChoice.
      if (this.actionType != 0) {
         RateAppContent.onPromptChoice(this.content, this.activity, dialog, which);
      } else {
         RateAppContent.onRateChoice(this.content, this.activity, dialog, which);
      }
   }
}
