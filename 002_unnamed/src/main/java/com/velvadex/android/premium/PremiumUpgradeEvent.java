/*
 * Event that carries a premium product option together with a disabled flag. The one-argument
 * constructor marks the event disabled when no option is given. The two-argument form takes the
 * flag as passed, and setIsDisabled can change it later.
 */
package com.velvadex.android.premium;

import com.velvadex.android.event.type.AbstractEvent;

public class PremiumUpgradeEvent extends AbstractEvent
{
    protected PremiumProductItem option;
    private boolean isDisabled;

    
    
    public PremiumUpgradeEvent(PremiumProductItem option)
    {
        this.option = option;
        
        if (option == null)
        {
            isDisabled = true;
        }
    }
    
    /**
     * The flag is used as given, so a null option can still produce an enabled event.
     */
    public PremiumUpgradeEvent(PremiumProductItem option, boolean isDisabled)
    {
        this.option = option;
        this.isDisabled = isDisabled;
    }
    
    public PremiumProductItem getOption()
    {
        return option;
    }
    
    public boolean isDisabled()
    {
        return isDisabled;
    }
    
    public void setIsDisabled(boolean isDisabled)
    {
        this.isDisabled = isDisabled;
    }
    
    @Override
    public String getEventName()
    {
        // A fixed name that is the same for every instance.
        return "PremiumUpgradeEvent";
    }
}
