/*
 * Routes a dialog button press to one of two handlers on the programs-loaded listener, so one
 * adapter class can serve both dialogs by carrying an action code.
 */
package com.velvadex.android.activity.trainingplan.signup.dynamic;

import android.content.DialogInterface;

// Dispatches a dialog click to one of the listener's handlers, chosen by the action code
public final class LoadedListenerClickAdapter
  implements android.content.DialogInterface.OnClickListener
{

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    // Only code 0 reaches the primary handler; any other byte, such as 1 or -1, falls through to
    // the secondary one.
    switch (action)
    {
    case 0:
        TrainingPlanSelectionFragment.MyTrainingPlanProgramsLoadedListener.onPrimaryDialogClick(listener, dialoginterface, i);
      return;
    default:
        TrainingPlanSelectionFragment.MyTrainingPlanProgramsLoadedListener.onSecondaryDialogClick(listener, dialoginterface, i);
   
           return;
    }
  }

  public final byte action;
  public final TrainingPlanSelectionFragment.MyTrainingPlanProgramsLoadedListener listener;

/**
 * Parameters arrive as listener then code, the reverse of the field order.
 */
public LoadedListenerClickAdapter(TrainingPlanSelectionFragment.MyTrainingPlanProgramsLoadedListener myTrainingPlanProgramsLoadedListener, byte byte0)
  {
    action = byte0;
    listener = myTrainingPlanProgramsLoadedListener;
    
}
}
