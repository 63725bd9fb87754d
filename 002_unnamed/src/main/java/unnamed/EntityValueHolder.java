/*
 * Wraps one entity object and its schema, reading and writing each attribute through the
 * property's readAccess. It also keeps a per-property LoadState on the entity through writeAccess.
 * Reads may load lazily through the EntityLoader while a property's state is FETCH. Writes store
 * the value, then the state, and set dirty for required properties so the cached key is
 * recomputed. equals, hashCode and toString walk the schema's attributes, and lifecycle callbacks
 * forward to the tracker or to a no-op listener.
 */
package unnamed;

import com.brightcove.player.store.IdentifiableEntity;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class EntityValueHolder implements PropertySetter, EntityLifecycleListener {
   /**
    * Key last computed by getResolvedValue: a single key's value, a KeyValueMap of several keys,
    * or this holder itself.
    */
   public Object cachedValue;
   /**
    * While true, getResolvedValue recomputes cachedValue on every call.
    */
   public boolean dirty;
   public final IdentifiableEntity entity;
   public EntityLoader loader;
   public final EntityType schema;
   public EntityLifecycleListeners tracker;
   public EntityValueHolder(IdentifiableEntity entity, EntityType schema) {
      this.entity = entity;
      this.schema = schema;
      ((EntityTypeImpl)schema).getClass();
   }

   @Override
   public final void setBoolean(ValueHolder property, boolean value) {
      ((BooleanAccess)((ReflectedProperty)property).readAccess).setBoolean(this.entity, value);
      // The value is written before the state, and a required property marks the cached key as
      // stale.
      this.setState(property, LoadState.LOADED);
      if (((ReflectedProperty)property).isRequired) {
         this.dirty = true;
      }
   }

   /**
    * When load is true, loadState may first fetch the property through the loader; when false,
    * only the stored state is read. A null value in state FETCH whose property has a converter is
    * replaced by a collection from AlignmentValues.createCollection. That collection is stored
    * back with state FETCH.
    */
   public final Object readValue(ValueHolder property, boolean load) {
      LoadState state = load ? this.loadState(property) : this.getState(property);
      Object value = ((ReflectedProperty) property).readAccess.get(this.entity);
      if (value == null) {
         LoadState fetch = LoadState.FETCH;
         if (state == fetch) {
            if (((ReflectedProperty) property).converter != null) {
               value = AlignmentValues.createCollection(this, property, null);
               this.setValueWithState(property, value, fetch);
            }

         }
      }
      return value;
   }

   @Override
   public final void beforeInsert() {
      // Without a tracker, calls go to EntityLifecycleListener.NO_OP, so lifecycle callbacks work
      // before ensureTracker has created one.
      EntityLifecycleListener listener = this.tracker;
      if (listener == null) {
         listener = EntityLifecycleListener.NO_OP;
      }

      listener.beforeInsert();
   }

   @Override
   public final void setObject(ValueHolder property, Object value, LoadState state) {
      ((ReflectedProperty)property).readAccess.set(this.entity, value);
      this.setState(property, state);
      if (((ReflectedProperty)property).isRequired) {
         this.dirty = true;
      }
   }

   /**
    * With modifiers, the stored value is treated as a reference. The referenced attribute's owner
    * maps it through proxyProvider to another holder, and that holder's value for the referenced
    * attribute is returned. A null at either step gives null. Values are read without loading.
    */
   public final Object resolveValue(ValueHolder property) {
      ReflectedProperty reflected = (ReflectedProperty)property;
      Object value;
      if (reflected.hasModifiers()) {
         ValueHolder referenced = (ValueHolder) reflected.keySerializer.get();
         value = this.readValue(reflected, false);
         if (value == null) {
            return null;
         } else {
            EntityValueHolder holder = (EntityValueHolder) ((ReflectedProperty)referenced).owner.proxyProvider.apply(value);
            return holder == null ? null : holder.readValue(referenced, false);
         }
      } else {
         value = this.readValue(reflected, false);
      }

      return value;
   }

   @Override
   public final boolean equals(Object other) {
      // Two holders are equal when their entities have the same class and every attribute without
      // modifiers compares equal through ComposerSetters.equalsNullable. Attributes with modifiers
      // are skipped, matching hashCode.
      if (other instanceof EntityValueHolder) {
         EntityValueHolder that = (EntityValueHolder)other;
         if (that.entity.getClass().equals(this.entity.getClass())) {
            Iterator iterator = ((EntityTypeImpl)this.schema).attributes.iterator();

            while(true) {
               if (!iterator.hasNext()) {
                  return true;
               }

               ValueHolder attribute = (ValueHolder)iterator.next();
               ReflectedProperty reflected = (ReflectedProperty)attribute;
               if (!reflected.hasModifiers()) {
                  Object value = this.readValue(reflected, false);
                  Object otherValue = that.readValue(attribute, false);
                  if (!ComposerSetters.equalsNullable(value, otherValue)) {
                     return false;
                  }
               }
            }
         }
      }

      return false;
   }

   @Override
   public final void afterInsert() {
      EntityLifecycleListener listener = this.tracker;
      if (listener == null) {
         listener = EntityLifecycleListener.NO_OP;
      }

      listener.afterInsert();
   }

   @Override
   public final void beforeUpdate() {
      EntityLifecycleListener listener = this.tracker;
      if (listener == null) {
         listener = EntityLifecycleListener.NO_OP;
      }

      listener.beforeUpdate();
   }

   @Override
   public final void setDouble(ValueHolder property, double value) {
      ((ReflectedProperty)property).readAccess.getClass();
      throw new ClassCastException();
   }

   @Override
   public final int hashCode() {
      Iterator iterator = ((EntityTypeImpl)this.schema).attributes.iterator();

      // Folds each attribute without modifiers as hash * 31 + value hash, with null counting as 0.
      // Example: a single attribute whose value hashes to 5 gives 31 * 31 + 5 = 966.
      int hash = 31;
      while (iterator.hasNext()) {
         ReflectedProperty reflected = (ReflectedProperty)iterator.next();
         if (!reflected.hasModifiers()) {
            int valueHash = 0;
            Object value = this.readValue(reflected, false);
            if (value != null) {
               valueHash = value.hashCode();
            }
            hash = hash * 31 + valueHash;
         }
      }

      return hash;
   }

   public final LoadState getState(ValueHolder property) {
      // A property with no stored state counts as FETCH, so a fresh entity loads lazily on its
      // first loadState.
      LoadState state = (LoadState) ((ReflectedProperty) property).writeAccess.get(this.entity);
      if (state == null) {
         state = LoadState.FETCH;
      }

      return state;
   }

   @Override
   public final void setFloat(ValueHolder property, float value) {
      ((ReflectedProperty)property).readAccess.getClass();
      throw new ClassCastException();
   }

   @Override
   public final void afterUpdate() {
      EntityLifecycleListener listener = this.tracker;
      if (listener == null) {
         listener = EntityLifecycleListener.NO_OP;
      }

      listener.afterUpdate();
   }

   @Override
   public final void setLong(ValueHolder property, long value) {
      ((LongAccess)((ReflectedProperty)property).readAccess).setLong(this.entity, value);
      this.setState(property, LoadState.LOADED);
      if (((ReflectedProperty)property).isRequired) {
         this.dirty = true;
      }
   }

   @Override
   public final void setShort(ValueHolder property, short value) {
      ((ReflectedProperty)property).readAccess.getClass();
      throw new ClassCastException();
   }

   public final Object getResolvedValue() {
      // A single key attribute yields its resolved value, and more than one key attribute yields a
      // KeyValueMap. Otherwise the holder itself serves as the key.
      if (this.dirty || this.cachedValue == null) {
         EntityTypeImpl type = (EntityTypeImpl)this.schema;
         ValueHolder keyAttribute = type.singleKeyAttribute;
         if (keyAttribute != null) {
            this.cachedValue = this.resolveValue(keyAttribute);
         } else if (type.keyAttributes.size() > 1) {
            // LinkedHashMap keeps the key attributes in the schema's iteration order.
            LinkedHashMap values = new LinkedHashMap(type.keyAttributes.size());
            Iterator iterator = type.keyAttributes.iterator();

            while(iterator.hasNext()) {
               ValueHolder attribute = (ValueHolder)iterator.next();
               values.put(attribute, this.resolveValue(attribute));
            }

            this.cachedValue = new KeyValueMap(values);
         } else {
            this.cachedValue = this;
         }
      }

      return this.cachedValue;
   }

   @Override
   public final void setInt(ValueHolder property, int value) {
      ((IntAccess)((ReflectedProperty)property).readAccess).setInt(this.entity, value);
      this.setState(property, LoadState.LOADED);
      if (((ReflectedProperty)property).isRequired) {
         this.dirty = true;
      }
   }

   @Override
   public final void setByte(ValueHolder property, byte value) {
      ((ReflectedProperty)property).readAccess.getClass();
      throw new ClassCastException();
   }

   @Override
   public final void afterLoad() {
      EntityLifecycleListener listener = this.tracker;
      if (listener == null) {
         listener = EntityLifecycleListener.NO_OP;
      }

      listener.afterLoad();
   }

   public final void setLoader(EntityLoader loader) {
      // The loader is written under the holder's monitor, while loadState reads the field into a
      // local without locking.
      synchronized (this) {
         this.loader = loader;
      }
   }

   /**
    * Returns the state read before any fetch, so a caller still sees FETCH even after the loader
    * has filled the property.
    */
   public final LoadState loadState(ValueHolder property) {
      LoadState state = this.getState(property);
      if (state == LoadState.FETCH) {
         EntityLoader currentLoader = this.loader;
         if (currentLoader != null) {
            ValueHolder[] properties = new ValueHolder[]{property};
            currentLoader.fetchProperties(this.entity, this, properties);
         }
      }

      return state;
   }

   /**
    * Creates the tracker for this entity on first use; from then on lifecycle callbacks go to it
    * instead of NO_OP.
    */
   public final EntityLifecycleListeners ensureTracker() {
      EntityLifecycleListeners current = this.tracker;
      EntityLifecycleListeners result = current;
      if (current == null) {
         result = new EntityLifecycleListeners(this.entity);
         this.tracker = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      // Values are read without loading; for example, a type named User with values 1 and null
      // prints "User [1, null]".
      StringBuilder builder = new StringBuilder();
      EntityType type = this.schema;
      builder.append(((EntityTypeImpl)type).name);
      builder.append(" [");
      Iterator iterator = ((EntityTypeImpl)type).attributes.iterator();
      int index = 0;

      while(iterator.hasNext()) {
         ValueHolder attribute = (ValueHolder)iterator.next();
         if (index > 0) {
            builder.append(", ");
         }

         Object value = this.readValue(attribute, false);
         String text;
         if (value != null) {
            text = value.toString();
         } else {
            text = "null";
         }

         builder.append(text);
         ++index;
      }

      builder.append("]");
      return builder.toString();
   }

   public final void setValue(ValueHolder property, Object value) {
      // An explicit set always records MODIFIED, unlike the primitive setters, which record
      // LOADED.
      this.setValueWithState(property, value, LoadState.MODIFIED);
   }

   public final void setValueWithState(ValueHolder property, Object value, LoadState state) {
      ((ReflectedProperty) property).readAccess.set(this.entity, value);
      this.setState(property, state);
      if (((ReflectedProperty) property).isRequired) {
         this.dirty = true;
      }

   }

   public final void setState(ValueHolder property, LoadState state) {
      ((ReflectedProperty) property).writeAccess.set(this.entity, state);
   }
}
