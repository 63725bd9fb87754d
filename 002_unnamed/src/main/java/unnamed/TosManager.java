package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.premium.tos.Tos;

public interface TosManager {

    /**
     * Fetches a page of terms of service and hands it, or the error, to the callback on the main
     * thread (TosManagerImpl; the Health Connect rationale asks for the latest terms).
     */
    Cancelable fetch(EntityListRef<Tos> ref, TosFetchCallback<EntityList<Tos>> callback);
}
