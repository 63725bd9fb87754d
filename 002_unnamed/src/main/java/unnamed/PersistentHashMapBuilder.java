/*
 * Mutable builder over a persistent trie map. It starts from a CompositionLocalMap's root and size
 * and applies put and remove through the TrieNode mutable operations, which receive this builder.
 * Those operations report the previous value through replacedValue and size changes through the
 * builder, and updateSize keeps size and modCount in step. build turns the current root back into
 * a map. The Object-keyed lookups accept only DeferredValueHolder2 keys and return values as
 * ValueRecord.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PersistentHashMapBuilder extends
        MutableMapBase
{

   /**
    * Previous value reported by the trie during the latest put or removeInternal call; it is reset
    * to null before each of those calls.
    */
   public
   Object replacedValue;

   /**
    * Incremented on every updateSize call, including clear on a map that is already empty.
    */
   public int modCount;

   public CompositionLocalMap persistentMap;
   public TrieNode root;
   public int size;

   /**
    * Renewed by build each time it publishes a new map.
    */
   public CompositeHandler edit;

   public PersistentHashMapBuilder(CompositionLocalMap map)
   {
      super(0);
      this.edit = new CompositeHandler(
          (byte) 15);

      this.root = map.root;
      this.size = map.size;
      this.persistentMap = map;
   }

   @Override
   public final
   Set getEntries()
   {
      return new MapCollectionView(
          (byte) 0, this
      );
   }

   @Override
   public final Set getKeys()
   {
      return new MapCollectionView(
          (byte) 1, this
      );
   }

   @Override
   public final int getSize()
   {
      return this.size;
   }

   /**
    * Resets the root to the shared empty node and the size to 0.
    */
   @Override
   public final void clear()
   {
      this.root = TrieNode.EMPTY;
      updateSize(0);
   }

   @Override
   public final boolean containsKey(Object obj)
   {
      if (!(obj instanceof DeferredValueHolder2))
         return false;
      return containsKeyInternal((DeferredValueHolder2)obj);
   }

   @Override
   public final boolean containsValue(Object obj)
   {
      if (!(obj instanceof ValueRecord))
         return false;
      return super.containsValue((ValueRecord)obj);
   }

   @Override
   public final Collection getValues()
   {
      return new ValuesCollection(
          (byte) 1, this
      );
   }

   /**
    * The trie updates the size through this builder, so a size change tells whether an entry
    * matching both key and value was removed.
    */
   @Override
   public final boolean remove(Object obj,
                               Object value)
   {
      int old_size = getSize();

      TrieNode node =
            this.root.mutableRemoveEntry(
                  obj != null ? obj.hashCode() : 0,
                  obj, value, 0, this
      );

      // A null node from the trie means nothing is left, and it is stored as EMPTY so that root is
      // never null.
      this.root = node == null ? TrieNode.EMPTY : node;

      return old_size != getSize();
   }

   public final CompositionLocalMap build()
   {
      TrieNode node = this.root;
      CompositionLocalMap current = this.persistentMap;

      // If the root is the same node the last built map holds, that map is returned unchanged;
      // otherwise a new map is built from the root and size, and the edit handler is replaced.
      if (node != current.root)
      {
         this.edit = new CompositeHandler(
             (byte) 15);
         current = new CompositionLocalMap(
             this.root, getSize());
      }

      this.persistentMap = current;
      return current;
   }

   public final boolean containsKeyInternal(Object obj)
   {
      // A null key is hashed as 0, and the same rule is used for put and remove.
      int hash = obj != null ? obj.hashCode() : 0;
      return this.root.containsKey(hash, 0, obj);
   }

   @Override
   public final Object get(Object obj)
   {
      if (!(obj instanceof DeferredValueHolder2))
         return null;
      return (ValueRecord)getInternal((DeferredValueHolder2)obj);
   }

   public final Object getInternal(Object obj)
   {
      int hash = obj != null ? obj.hashCode() : 0;
      return this.root.get(hash, 0, obj);
   }

   @Override
   public final Object getOrDefault(Object obj, Object defaultValue)
   {
      if (!(obj instanceof DeferredValueHolder2))
         return defaultValue;
      return (ValueRecord)super.getOrDefault((DeferredValueHolder2)obj, (ValueRecord)defaultValue);
   }

   @Override
   public final Object put(Object obj, Object value)
   {
      // Cleared first, so a put of a new key returns null and a replacement returns the old value
      // that the trie stored here.
      this.replacedValue = null;
      this.root = this.root.mutablePut(obj != null ? obj.hashCode() : 0, obj, value, 0, this);
      return this.replacedValue;
   }

   @Override
   public final void putAll(Map map)
   {
      // A persistent map, or another builder after it has been built, is merged node by node; any
      // other Map goes through the base implementation entry by entry.
      PersistentTrieMap other = null;
      boolean isPersistent = map instanceof PersistentTrieMap;

      PersistentTrieMap persistent;
      if (isPersistent) {
         persistent = (PersistentTrieMap)map;
      } else {
         persistent = null;
      }

      if (persistent == null)
      {
         if (map instanceof PersistentHashMapBuilder)
         {
            PersistentHashMapBuilder builder = (PersistentHashMapBuilder)map;
            if (builder != null)
               other = builder.build();
         }

      } else {
         other = persistent;
      }

      if (other != null)
      {
         DeltaCounter counter = new DeltaCounter();
         counter.count = 0;

         int old_size = this.size;
         TrieNode node = this.root;
         TrieNode parent_o = other.root;

         Objects.requireNonNull(parent_o);
         this.root = node.mutablePutAll(parent_o, 0, counter, this);

         // counter.count ends up as the number of keys present in both maps. For example, 5
         // existing keys plus 3 incoming keys with 1 overlap gives 5 + 3 - 1 = 7.
         int newsize = other.size + old_size - counter.count;
         // updateSize runs only on a real change, so merging keys that all overlap leaves modCount
         // unchanged.
         if (old_size != newsize) {
            updateSize(newsize);
         }

      } else {
         super.putAll(map);
      }
   }

   public final Object removeInternal(Object obj)
   {
      this.replacedValue = null;

      TrieNode node =
            this.root.mutableRemove(obj != null ? obj.hashCode() : 0,
                  obj, 0, this);

      // As in remove with a value, an emptied trie is stored as EMPTY.
      if (node == null)
         node = TrieNode.EMPTY;

      this.root = node;
      return this.replacedValue;
   }

   @Override
   public final
   Object remove(Object key)
   {
      if (!(key instanceof DeferredValueHolder2))
      {
         return null;
      } else {
         return (ValueRecord) removeInternal(
               (DeferredValueHolder2) key
         );

      }
   }

   /**
    * Every size change goes through here so that modCount is bumped along with it.
    */
   public final
   void updateSize(int newsize)
   {
      this.size = newsize;
      this.modCount = this.modCount + 1;
   }
}
