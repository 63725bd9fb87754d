package unnamed;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityListRef;
import com.ua.zenvenix.Reference;
import com.ua.zenvenix.Resource;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutImpl;
import com.ua.zenvenix.workout.WorkoutList;

import java.net.URL;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;

/**
 * Workout URLs and callables for the generic entity store. getUpdateUrl always returns null.
 */
public class WorkoutEntityRequest extends EntityStoreBase<Workout> {
   public WorkoutEntityRequest(OkHttpClient client, AuthenticationProvider authProvider, ResourceConverter converter, EntityCallback<Workout> entityCallback, TypedMarker<Workout> marker, EntityCallback<WorkoutList> listCallback) {
      super(client, authProvider, converter, entityCallback, marker, listCallback);
   }

   @Override
   public final Callable getCreateCallable(Resource resource) {
      return this.createSaveCallable((Workout)resource);
   }

   @Override
   public final URL getCreateUrl() {
      // Passing null means creating always gets the create-workout URL.
      return this.getSaveUrl(null);
   }

   @Override
   public final URL getDeleteUrl(Reference reference) {
      return this.urlBuilder.buildDeleteWorkoutUrl(reference);
   }

   @Override
   public final URL getFetchPageUrl(EntityListRef ref) {
      return this.urlBuilder.buildGetWorkoutsListUrl(ref);
   }

   @Override
   public final URL getFetchUrl(Reference reference) {
      return this.urlBuilder.buildGetWorkoutByIdUrl(reference);
   }

   @Override
   public final URL getUpdateUrl(Reference reference) {
      return null;
   }

   @Override
   public final URL getSaveUrl(Workout workout) {
      // A non-null workout must be a WorkoutImpl or the cast throws. Only a non-null reference
      // with a non-null id selects the save URL, and everything else falls back to create.
      if (workout != null) {
         WorkoutImpl impl = (WorkoutImpl)workout;
         if (((Entity)impl).h() != null && ((Entity)impl).h().getId() != null) {
            return this.urlBuilder.buildSaveWorkoutUrl(((Entity)impl).h());
         }
      }
      return this.urlBuilder.buildCreateWorkoutUrl();
   }
}
