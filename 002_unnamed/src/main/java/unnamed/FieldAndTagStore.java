/*
 * Holds the storage pieces for two string settings, custom fields and tags, each bound to the
 * given preference source under the keys CUSTOM_FIELDS and TAGS. A single-thread executor is
 * wrapped in a CoroutineContextHolder, so work given to it runs one task at a time, in submission
 * order. The static PROPERTIES array keeps reflective handles for the customFields and tags string
 * properties.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FieldAndTagStore {
    public static final PropertyHandle[] PROPERTIES;
    public final ParameterContext dataStore;
    public final CoroutineContextHolder serialExecutor;
    public final MenuPopupBuilder customFieldsSetting;
    public final MenuPopupBuilder tagsSetting;

    static {
        TopLevelPropertyReference customFieldsReference = new TopLevelPropertyReference(FieldAndTagStore.class, "customFields", "getCustomFields()Ljava/lang/String;", 0);
        ReflectionFactory factory = Reflection.FACTORY;
        PROPERTIES = new PropertyHandle[]{factory.mutableProperty1(customFieldsReference),
                factory.mutableProperty1(new TopLevelPropertyReference(FieldAndTagStore.class, "tags", "getTags()Ljava/lang/String;", 0))};
    }

    public FieldAndTagStore(PreferenceSource preferenceSource, ParameterContext parameterContext) {
        // getClass() throws NullPointerException on null, so a null context is rejected before
        // anything is built.
        parameterContext.getClass();
        this.dataStore = parameterContext;
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.getClass();
        this.serialExecutor = new CoroutineContextHolder(newSingleThreadExecutor);
        this.customFieldsSetting = new MenuPopupBuilder(preferenceSource, "CUSTOM_FIELDS", String.class, (byte) 26);
        this.tagsSetting = new MenuPopupBuilder(preferenceSource, "TAGS", String.class, (byte) 26);
    }
}
