/*
 * Keeps one shared PhotoSlotConfigImpl_Factory, created once when the class first loads.
 */
package unnamed;

import com.pelritor.workout.photos.data.service.PhotoSlotConfigImpl_Factory;

public abstract class PhotoSlotConfigFactoryHolder {
    public static final PhotoSlotConfigImpl_Factory instance = new PhotoSlotConfigImpl_Factory();
}
