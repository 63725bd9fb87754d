package unnamed;

import com.ua.zenvenix.Reference;

/** Told when a user gear deletion ends: the deleted gear's ref, or the error. */
public interface UserGearDeleteListener {
    void onDeleted(Reference reference, ActivityTypeException e);
}
