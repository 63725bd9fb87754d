/*
 * Click handler for a transition scene, built from XML attributes. Attribute index 1 gives the
 * target view id, and index 0 gives a bit set of trigger modes. updateListener attaches the
 * handler to the target view, or to the layout itself when no id is given, depending on the
 * layout's current state. onClick then moves the layout along the bound transition. Bits 1 and 16
 * animate forward and back, and bits 256 and 4096 jump progress to 1 and 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.View;

public final class TransitionClickListener implements View.OnClickListener {
   /**
    * Default 17 has bits 1 and 16 set, so by default clicks animate in both directions.
    */
   public int triggerFlags = 17;
   /**
    * -1 means no target id was given, in which case the layout itself is used as the clickable
    * view.
    */
   public int targetId = -1;
   public final ConstraintDelta transition;

   public TransitionClickListener(Context context, ConstraintDelta transition, XmlResourceParser parser) {
      this.transition = transition;
      TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ResourceIdArrays.ON_CLICK_ATTRS);
      int count = attributes.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = attributes.getIndex(i);
         if(index == 1) {
            this.targetId = attributes.getResourceId(index, this.targetId);
         } else if(index == 0) {
            this.triggerFlags = attributes.getInt(index, this.triggerFlags);
         }
      }

      // The typed array is recycled after all attributes are read, so it must not be used after
      // this point.
      attributes.recycle();
   }

   public final void updateListener(AnimatedView layout, int currentState, ConstraintDelta transition) {
      int targetId = this.targetId;
      View view = layout;
      if(targetId != -1) {
         view = layout.findViewById(targetId);
      }

      if(view == null) {
         Log.e("MotionScene", "OnClick could not find id " + targetId);
      } else {
         int toId = transition.toId;
         int fromId = transition.fromId;
         if(toId == -1) {
            view.setOnClickListener(this);
         } else {
            int flags = this.triggerFlags;
            // Bits 1 and 256 listen only while the layout is in the transition's end state. Bits
            // 16 and 4096 listen only in its start state.
            boolean listen = (flags & 1) != 0 && currentState == toId;
            if((flags & 256) != 0 && currentState == toId) {
               listen = true;
            }

            if((flags & 16) != 0 && currentState == fromId) {
               listen = true;
            }

            if((flags & 4096) != 0 && currentState == fromId) {
               listen = true;
            }

            // The listener is only ever added here, never removed, so a view that already has it
            // keeps it when listen is false.
            if(listen) {
               view.setOnClickListener(this);
            }
         }
      }

   }

   public final void removeListener(AnimatedView layout) {
      int targetId = this.targetId;
      // Without a target id there is nothing to clear, and the layout's own listener is left in
      // place.
      if(targetId == -1) {
         return;
      }

      View view = layout.findViewById(targetId);
      if(view == null) {
         Log.e("MotionScene", " (*)  could not find id " + targetId);
         return;
      }

      view.setOnClickListener(null);
   }

   @Override
   public final void onClick(View view) {
      ConstraintDelta transition = this.transition;
      TransitionScene scene = transition.parent;
      AnimatedView layout = scene.layout;
      if(layout.isInteractionEnabled()) {
         // With no end state, a click either jumps to the start state when no state is current, or
         // builds a new transition from fromId to the current state and plays it to the end.
         if(transition.toId == -1) {
            int currentState = layout.getCurrentState();
            if(currentState == -1) {
               layout.transitionToState(transition.fromId);
            } else {
               ConstraintDelta newTransition = new ConstraintDelta(scene, transition);
               newTransition.toId = currentState;
               newTransition.fromId = transition.fromId;
               layout.setTransition(newTransition);
               layout.transitionToEnd();
            }
         } else {
            ConstraintDelta current = scene.currentTransition;
            int flags = this.triggerFlags;
            boolean forward;
            if((flags & 1) != 0 || (flags & 256) != 0) {
               forward = true;
            } else {
               forward = false;
            }

            boolean backward;
            if((flags & 16) != 0 || (flags & 4096) != 0) {
               backward = true;
            } else {
               backward = false;
            }

            // Both directions allowed: go back once past halfway or at the end, else go forward
            if(forward && backward) {
               if(current != transition) {
                  layout.setTransition(transition);
               }

               // Chooses one direction based on position. At the end state or with progress above
               // 0.5, for example 0.7, the click goes back. At 0.3 it goes forward.
               if(layout.getCurrentState() == layout.getEndState() || layout.getProgress() > 0.5F) {
                  forward = false;
               } else {
                  backward = false;
               }
            }

            if(transition != current) {
               int fromId = transition.fromId;
               int toId = transition.toId;
               int state = layout.mCurrentState;
               // toId is never -1 in this branch, so a click on a transition that is not current
               // is ignored unless the layout is at one of its two ends.
               if(toId == -1 ? state == fromId : state != toId && state != fromId) {
                  return;
               }
            }

            // Checked in this order: animated forward, animated back, jump to 1, jump to 0. At
            // most one action runs.
            if(forward && (flags & 1) != 0) {
               layout.setTransition(transition);
               layout.transitionToEnd();
            } else if(backward && (flags & 16) != 0) {
               layout.setTransition(transition);
               layout.animateTo(0.0F);
            } else if(forward && (flags & 256) != 0) {
               layout.setTransition(transition);
               layout.setProgress(1.0F);
            } else if(backward && (flags & 4096) != 0) {
               layout.setTransition(transition);
               layout.setProgress(0.0F);
            }
         }
      }

   }
}
