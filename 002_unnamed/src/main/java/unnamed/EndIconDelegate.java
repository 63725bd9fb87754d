package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Interface for the delegates handling end icons. */
public interface EndIconDelegate {

  /**
   * Asks the delegate what drawable the end icon should have.
   *
   * @return a {@link Drawable} containing the needed icon
   */
  public Drawable getEndIcon();

  /**
   * Tells the delegate what drawable was loaded for the end icon.
   *
   * @param endIconOriginal the drawable for the end icon
   * @param endIconOriginalResId the resId of the drawable for the end icon
   */
  public void setEndIcon(Drawable endIconOriginal, int endIconOriginalResId);

  /**
   * Tells the delegate the end icon mode.
   *
   * @param mode the new icon mode
   */
  public void setEndIconMode(int mode);

  /**
   * Implementors shall use this method to determine if the EndIcon is checked.
   *
   * @return true, if the EndIcon is checked. Otherwise false.
   */
  public boolean isEndIconChecked();

  /**
   * Returns the context associated with this EndIconDelegate.
   *
   * @return the context associated with this EndIconDelegate
   */
  public Context getContext();
}
