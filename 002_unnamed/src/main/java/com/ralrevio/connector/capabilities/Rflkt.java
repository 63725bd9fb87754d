package com.ralrevio.connector.capabilities;

import com.ralrevio.common.display.DisplayButtonPosition;
import com.ralrevio.common.display.DisplayConfiguration;
import com.ralrevio.common.display.DisplayPage;
import com.ralrevio.connector.packets.dcp.response.DCPR_DateDisplayOptionsPacket;

import java.util.Calendar;

/**
 * Management of an RFLKT display.
 */
public interface Rflkt extends Capability {

    /**
     * Reported with the button position in onButtonPressed.
     */
    public static enum ButtonPressType {
        /** User pressed button twice. */
        DOUBLE,
        /** User pressed button and held. */
        LONG,
        /** User pressed button once. */
        SINGLE,
    }

    /**
     * Only SUCCESS means the configuration was loaded.
     */
    public static enum LoadConfigResult {
        /** Device reports busy. */
        BUSY,
        /** Device reports a config error. */
        CONFIG_ERROR,
        /** Connection error when attempting a load. */
        CONNECTION_ERROR,
        /** Device reports a device error */
        DEVICE_ERROR,
        /** Another load is in progress */
        LOAD_ALREADY_IN_PROGRESS,
        /** Successful load. */
        SUCCESS,
        /** No response within allowed timeout. */
        TIMEOUT;

        /**
         * The only check for a successful load result.
         */
        public boolean success() {
            return this == SUCCESS;
        }
    }

    /**
     * Callbacks report values read back from the display and the progress or outcome of a
     * configuration load. A load ends in either onLoadComplete or onLoadFailed, with
     * onLoadProgressChanged in between. Value callbacks follow the matching sendGet request, and
     * may also arrive when the device reports changes itself, such as page index or button
     * presses.
     */
    public static interface Listener {
        /** Auto page scroll received. */
        public void onAutoPageScrollRecieved();

        /** Last known display backlight percentage. */
        public void onBacklightPercentReceived(int percent);

        /** User pressed page button. */
        public void onButtonPressed(DisplayButtonPosition buttonPosition, ButtonPressType buttonPressType);

        /** Last known inverted status. */
        public void onColorInvertedReceived(boolean inverted);

        /** Config versions received. */
        public void onConfigVersionsReceived(int[] values);

        /** Last known device date. */
        public void onDateReceived(Calendar date);

        /** Last known device date and time options. */
        public void onDisplayOptionsReceived(DCPR_DateDisplayOptionsPacket.DisplayDateFormat dateFormat,
                DCPR_DateDisplayOptionsPacket.DisplayTimeFormat timeFormat,
                DCPR_DateDisplayOptionsPacket.DisplayDayOfWeek dayOfWeek,
                DCPR_DateDisplayOptionsPacket.DisplayWatchFaceStyle watchFaceStyle);

        /** Load complete. */
        public void onLoadComplete();

        /** Attempt to load the configuration failed. */
        public void onLoadFailed(LoadConfigResult result);

        /** Progress when loading new configuration to device. */
        public void onLoadProgressChanged(int percent);

        /** Last known displayed page index. */
        public void onPageIndexReceived(int index);
    }

    /** Add listener to receive rflkt data */
    void addListener(Listener listener);

    /**
     * @return Last known auto scroll delay.
     */
    public int getAutoPageScrollDelay();

    /**
     * @return Last known display backlight in %.
     */
    public int getBacklightPercent();

    /**
     * @return Last known config versions.
     */
    public int[] getConfigVersions();

    /**
     * @return Last known device date.
     */
    public Calendar getDate();

    /** Last known device date format. */
    public DCPR_DateDisplayOptionsPacket.DisplayDateFormat getDateFormat();

    /**
     * @return Last known display configuration.
     */
    public DisplayConfiguration getDisplayConfiguration();

    /**
     * @return Result from last configuration load operation.
     * @see #addListener(Listener)
     * @see {@link Listener#onLoadComplete()} and {@link Listener#onLoadFailed(LoadConfigResult)}
     */
    public LoadConfigResult getLastLoadConfigResult();

    /**
     * @return Load progress in %.
     * @see {@link #addListener(Listener)}
     * @see {@link Listener#onLoadComplete()} and {@link Listener#onLoadFailed(LoadConfigResult)}
     */
    public int getLoadProgressPercent();

    /**
     * @return Last known RFLKT page.
     */
    public DisplayPage getPage();

    /**
     * @return Index of page currently being displayed.
     */
    public int getPageIndex();

    /** Last known start day of the week for calendar. */
    public DCPR_DateDisplayOptionsPacket.DisplayDayOfWeek getStartDayOfWeek();

    /** Last known device time format. */
    public DCPR_DateDisplayOptionsPacket.DisplayTimeFormat getTimeFormat();

    /** Last known watch face style. */
    public DCPR_DateDisplayOptionsPacket.DisplayWatchFaceStyle getWatchfaceStyle();

    /** Is the requested button currently pressed? */
    public boolean isButtonPressed(DisplayButtonPosition buttonPosition);

    /** @return Last known inverted status. */
    public boolean isColorInverted();

    /**
     * @return true if loading
     * @see #addListener(Listener)
     * @see {@link Listener#onLoadComplete()} and {@link Listener#onLoadFailed(LoadConfigResult)}
     */
    public boolean isLoading();

    /**
     * Load the new RFLKT configuration.
     * @return Result of loading operation (reported later as well):
     * @see #addListener(Listener)
     * @see {@link Listener#onLoadComplete()} and {@link Listener#onLoadFailed(LoadConfigResult)}
     */
    public LoadConfigResult loadConfig(DisplayConfiguration config);

    /** Remove listener from receiving rflkt data */
    void removeListener(Listener listener);

    /** Request device backlight. */
    public boolean sendGetBacklightPercent();

    /** Request inverted status. */
    public boolean sendGetColorInverted();

    /** Request device date.*/
    public boolean sendGetDate();

    /** Request device date and time display options. */
    public boolean sendGetDisplayOptions();

    /** Request the last displayed page. */
    public boolean sendGetPageIndex();

    /**
     * Play the specified sound.
     * @return true if success
     */
    public boolean sendPlaySound(String sound);

    /**
     * Set the auto page scroll delay.
     */
    public boolean sendSetAutoPageScrollDelay(int delay);

    /**
     * Set device backlight.
     * @see {@link #getBacklightPercent()}
     */
    public boolean sendSetBacklightPercent(int percent);

    /**
     * Set device inverted.
     * @see {@link #isColorInverted()}
     */
    public boolean sendSetColorInverted(boolean inverted);

    /**
     * Set device date.
     * @see {@link #getDate()}
     */
    public boolean sendSetDate(Calendar date);

    /**
     * Set date and time options.
     * @return true if send success
     * @see {@link #getDateFormat()} {@link #getTimeFormat()} {@link #getStartDayOfWeek()} {@link #getWatchfaceStyle()}
     */
    public boolean sendSetDisplayOptions(DCPR_DateDisplayOptionsPacket.DisplayDateFormat dateFormat,
            DCPR_DateDisplayOptionsPacket.DisplayTimeFormat timeFormat,
            DCPR_DateDisplayOptionsPacket.DisplayDayOfWeek startDayOfWeek,
            DCPR_DateDisplayOptionsPacket.DisplayWatchFaceStyle watchFaceStyle);

    /**
     * Request device display page index.
     * @param pageIndex Required page index.
     * @return false if request fails
     */
    public boolean sendSetPageIndex(int pageIndex);

    /**
     * Request device to display page of specific index, with the index of the element to focus on.
     * @param pageIndex Required page index.
     * @param elementIndex Index of element to focus on.
     * @return false if request fails
     */
    public boolean sendSetPageIndex(int pageIndex, int elementIndex);

    /** Show next page */
    public boolean sendShowNextPage();

    /** Show previous page */
    public boolean sendShowPreviousPage();

    /**
     * Update the specified data element with the specified value
     * @return true if request successful
     */
    public boolean setValue(String name, String value);

    /**
     * Show/hide the specified data element.
     * @return true if request successful
     */
    public boolean setVisisble(String name, boolean visible);

}
