package unnamed;

import io.uacf.configuration.internal.service.ConfigurationServiceImpl;

public class ConfigurationProvider implements ConfigurationSource
{
    private final ConfigurationService configurationService;

    public ConfigurationProvider(final ConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    @Override
    public final void refresh() throws FetchException {
        ((ConfigurationServiceImpl)this.configurationService).l();
    }
    
    @Override
    public final Integer getInt(final String key) {
    	final Integer defaultInt = -1;
        final ConfigurationServiceImpl cservice = (ConfigurationServiceImpl)this.configurationService;
        final ConfigurationEntry e = cservice.m(key);
        if (e == null) {
            cservice.k(defaultInt, key, true);
            return defaultInt;
        }
        // The entry exists but holds no int. If the call below returns normally, throw null raises
        // a NullPointerException, so this path never returns a value.
        if (e.getIntValue() == null) {
            ConfigurationServiceImpl.o(e, Integer.class);
            throw null;
        }
        cservice.k(e.getIntValue(), key, false);
    	return e.getIntValue();
    }

    /**
     * Get a {@link String} value given the key.
     * @param key The configuration key.
     * @param defaultValue The value to return if the requested key cannot be found.
     * @return The configured value if available. If the key does not exist, the supplied default value will be returned.
     */
    @Override
    public final String getString(final String key, final String defaultValue) {
        final ConfigurationServiceImpl cservice = (ConfigurationServiceImpl)this.configurationService;
        final ConfigurationEntry e = cservice.m(key);
        // The caller's default is returned and recorded, even when it is null.
        if (e == null) {
            cservice.k((Object)defaultValue, key, true);
            return defaultValue;
        }
        // This works like getInt: a present entry without a string value never returns.
        if (e.getStringValue() == null) {
            ConfigurationServiceImpl.o(e, String.class);
            throw null;
        }
        final String configValue = e.getStringValue();
        cservice.k((Object)configValue, key, false);
        return configValue;
    }

}
