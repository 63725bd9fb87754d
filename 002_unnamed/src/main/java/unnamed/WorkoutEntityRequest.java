/*
 * Supplies the entity store with workout URLs, each built by the inherited urlBuilder from the
 * reference or list reference it is given.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;

import java.net.URL;

import okhttp3.OkHttpClient;

/**
 * Workout URLs for the generic entity store. getPatchUrl always returns null.
 */
public class WorkoutEntityRequest extends EntityStoreBase<Workout> {
   public WorkoutEntityRequest(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter converter, EntityCallback<Workout> entityCallback, TypedMarker<Workout> marker, EntityCallback<? extends EntityList<Workout>> listCallback) {
      super(client, authProvider, converter, entityCallback, marker, listCallback);
   }

   @Override
   public final URL getCreateUrl() {
      // Goes through getSaveUrl with null, so it always yields the create URL.
      return this.getSaveUrl(null);
   }

   @Override
   public final URL getDeleteUrl(Reference reference) {
      return this.urlBuilder.buildDeleteWorkoutUrl(reference);
   }

   @Override
   public final URL getListUrl(EntityListRef ref) {
      return this.urlBuilder.buildGetWorkoutsListUrl(ref);
   }

   @Override
   public final URL getFetchUrl(Reference reference) {
      return this.urlBuilder.buildGetWorkoutByIdUrl(reference);
   }

   @Override
   public final URL getPatchUrl(Reference reference) {
      return null;
   }

   @Override
   public final URL getSaveUrl(Resource workout) {
      // A workout that already has a ref with an id gets its save URL. A null workout, a missing
      // ref or a null id all fall through to the create URL.
      if (workout != null) {
         // Throws ClassCastException for any Resource that is not a WorkoutImpl.
         WorkoutImpl impl = (WorkoutImpl)workout;
         if (impl.getRef() != null && impl.getRef().getId() != null) {
            return this.urlBuilder.buildSaveWorkoutUrl(impl.getRef());
         }
      }
      return this.urlBuilder.buildCreateWorkoutUrl();
   }
}
