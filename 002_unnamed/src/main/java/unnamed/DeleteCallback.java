package unnamed;

/**
 * The result of deleting an entity: the entity deleted, and the error when it could not be.
 */
public interface DeleteCallback<T> {

    void onDeleted(T entity, ActivityTypeException error);
}
