package unnamed

import android.view.View
import android.widget.CompoundButton

/**
 * Hears a switch row both ways: the switch being toggled and the row being clicked.
 */
interface SettingsChangedListener : CompoundButton.OnCheckedChangeListener, View.OnClickListener
