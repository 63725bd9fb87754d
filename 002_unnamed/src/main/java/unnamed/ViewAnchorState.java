/*
 * Tracks which adapter position is filled next. findNextView either searches the children list for
 * the non-removed view at targetPosition and then moves targetPosition to the closest remaining
 * view in the current direction, or, when there is no list, passes targetPosition to the recycler
 * and steps it by direction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ViewAnchorState {
   public boolean hasAnchor;
   public int startIndex;
   public int offsetX;
   public int targetPosition;
   public int direction;
   public int stepSize;
   public int mode;
   public int offsetY;
   public int pendingOffset;
   public int lastIndex;
   public List children;
   public boolean isSnapping;

   /**
    * children must be non-null, and findNextView calls this only from its list branch. The
    * distance is (position - target) * direction, so only views at or beyond the target in that
    * direction count. With target 5, direction 1 and positions 4, 7, 6, the distances are -1, 2,
    * 1, and 6 wins. A distance of 0 stops the scan, and no match sets targetPosition to -1.
    */
   public final void updateTargetPosition(View ignoredView) {
      List children = this.children;
      int size = children.size();
      int index = 0;
      View closest = null;

      for(int closestDistance = Integer.MAX_VALUE; index < size; ++index) {
         View itemView = ((RecyclerView.ViewHolder)children.get(index)).itemView;
         RecyclerLayoutParams layoutParams = (RecyclerLayoutParams)itemView.getLayoutParams();
         // The excluded view and any view with a removed holder are skipped.
         if(itemView != ignoredView && !layoutParams.viewHolder.isRemoved()) {
            int distance = (layoutParams.viewHolder.getLayoutPosition() - this.targetPosition) * this.direction;
            if(distance >= 0 && distance < closestDistance) {
               closest = itemView;
               if(distance == 0) {
                  break;
               }

               closestDistance = distance;
            }
         }
      }

      if(closest == null) {
         this.targetPosition = -1;
      } else {
         this.targetPosition = ((RecyclerLayoutParams)closest.getLayoutParams()).viewHolder.getLayoutPosition();
      }
   }

   public final View findNextView(androidx.recyclerview.widget.j recycler) {
      List children = this.children;
      View view;
      if(children != null) {
         int size = children.size();
         int index = 0;

         while(true) {
            if(index >= size) {
               view = null;
               break;
            }

            view = ((RecyclerView.ViewHolder)this.children.get(index)).itemView;
            RecyclerLayoutParams layoutParams = (RecyclerLayoutParams)view.getLayoutParams();
            if(!layoutParams.viewHolder.isRemoved() && this.targetPosition == layoutParams.viewHolder.getLayoutPosition()) {
               this.updateTargetPosition(view);
               break;
            }

            ++index;
         }
      } else {
         view = recycler.d(this.targetPosition);
         this.targetPosition += this.direction;
      }

      return view;
   }
}
