/*
 * Click listener that passes a view click, with its adapter and challenge model, to one of two
 * static handlers on MyChallengesAdapter, chosen by a byte fixed at construction.
 */
package unnamed;

import android.view.View;

import com.velvadex.android.activity.challenge.challengehome.adapter.MyChallengesAdapter;
import com.velvadex.android.activity.challenge.model.MyChallengeModel;

public final class ChallengeClickListener implements View.OnClickListener {
   // Selects which adapter click handler runs
   public final byte kind;
   public final MyChallengesAdapter adapter;
   public final MyChallengeModel model;

   public ChallengeClickListener(MyChallengesAdapter adapter, MyChallengeModel model, byte kind) {
      this.kind = kind;
      this.adapter = adapter;
      this.model = model;
   }

   @Override
   public final void onClick(View v) {
      switch (this.kind) {
         case 0:
            MyChallengesAdapter.onMyItemClick(this.adapter, this.model, v);
            return;
         // Any kind other than 0, not only 1, falls through to the secondary handler.
         default:
            MyChallengesAdapter.onMyItemSecondaryClick(this.adapter, this.model, v);
            return;
      }
   }
}
