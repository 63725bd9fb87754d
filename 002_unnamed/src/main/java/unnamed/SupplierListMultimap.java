/*
 * Map-backed list multimap whose per-key lists come from a supplier factory. Its map and key-set
 * views use navigable or sorted variants when the backing map is navigable or sorted. Custom
 * serialization writes the factory and the map after the default fields. Reading restores them and
 * recomputes totalSize from the stored lists.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public final class SupplierListMultimap extends
        MapBackedMultimap
{

   private
   void readObject(ObjectInputStream stream)
         throws IOException, ClassNotFoundException
   {
      stream.defaultReadObject();
      Object factoryObject = stream.readObject();
      Objects.requireNonNull(factoryObject);
      this.factory = (SupplierWithValue) factoryObject;

      Object mapObject = stream.readObject();
      Objects.requireNonNull(mapObject);
      this.map = (Map) mapObject;

      // totalSize is not written, so it is rebuilt by summing the list sizes; lists of 2 and 3
      // elements give 5.
      this.totalSize = 0;

      Iterator iterator = this.map.values().iterator();

      while(iterator.hasNext())
      {
         Collection collection = (Collection)iterator.next();
         // Every stored list must be non-empty, and checkState enforces this for each one read
         // back.
         ComposerSetters.checkState(!collection.isEmpty());
         this.totalSize = collection.size() + this.totalSize;
      }
   }

   private
   void writeObject(ObjectOutputStream stream)
         throws IOException
   {
      stream.defaultWriteObject();
      stream.writeObject(this.factory);
      stream.writeObject(this.map);
   }

   /**
    * Transient because readObject and writeObject handle it directly.
    */
   public transient SupplierWithValue factory;

   public SupplierListMultimap(Map map)
   {
      super(map);
   }

   @Override
   public final Map createAsMap()
   {
      // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap.
      if (this.map instanceof NavigableMap) {
         return new NavigableAsMap(this, (NavigableMap) this.map);
      }
      return this.map instanceof SortedMap ? new SortedAsMap(this, (SortedMap) this.map) : new AsMapView(this, this.map);
   }

   @Override
   public final Collection createCollection()
   {
      // Each call asks the factory for a fresh collection and casts it to List.
      return (List)this.factory.get();
   }

   @Override
   public final Set createKeySet()
   {
      if (this.map instanceof NavigableMap) {
         return new NavigableKeySet(this, (NavigableMap) this.map);
      }
      return this.map instanceof SortedMap ? new SortedKeySet(this, (SortedMap) this.map) : new KeySetView(this, this.map);
   }

   private static final long serialVersionUID = 0L;
}
