/*
 * Maps Java classes to SQL value handlers and uses them to read columns from a ResultSet and bind
 * parameters on a PreparedStatement. The constructor fills handlersByClass for primitives, boxes,
 * dates, strings and large objects, and lets the TypeRegistrar add its own entries. It then adds
 * common converters to customTypes for classes that still lack a handler. readValue and setValue
 * resolve a handler through getHandlerFor or getHandler, apply any converter from the property or
 * customTypes, and leave the actual I/O to the handler. Per-property lookups are cached in
 * identityCache, and setHandlerForType swaps handlers by SQL type code.
 */
package unnamed;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SqlTypeRegistry implements SqlTypeMapper {
   /**
    * Holds one handler per Java class; primitive and boxed classes are separate entries.
    */
   public final HandlerMap handlersByClass;
   /**
    * Handlers used when a converter reports a persisted size, keyed by that converter's persisted
    * type.
    */
   public final HandlerMap arrayHandlers;
   public final HandlerMap converters;
   /**
    * Converters keyed by mapped class; the Enum.class entry serves as the fallback for every enum
    * type.
    */
   public final HandlerMap customTypes;
   /**
    * Caches the resolved handler per ValueHolder, compared by identity. Nothing here clears it, so
    * later handler changes don't reach holders that are already cached.
    */
   public final IdentityHashMap identityCache;
   /**
    * These standalone primitive handlers are separate instances from the map entries;
    * replaceHandlers swaps them when a matching type code is replaced.
    */
   public IntColumnType intHandler;
   public ConverterEntry longHandler;
   public ShortColumnType shortHandler;
   public BooleanHandler booleanHandler;
   public FloatColumnType floatHandler;
   public DoubleColumnType doubleHandler;
   public ByteColumnType byteHandler;

   public SqlTypeRegistry(TypeRegistrar registrar) {
      super();
      this.handlersByClass = new HandlerMap();
      this.intHandler = new IntColumnType(Integer.TYPE, 4);
      this.longHandler = new ConverterEntry(Long.TYPE);
      this.shortHandler = new ShortColumnType(Short.TYPE, 5);
      this.booleanHandler = new BooleanColumnType(Boolean.TYPE);
      this.floatHandler = new FloatColumnType(Float.TYPE);
      this.doubleHandler = new DoubleColumnType(Double.TYPE);
      this.byteHandler = new ByteColumnType(Byte.TYPE);
      this.handlersByClass.put(Boolean.TYPE, new BooleanColumnType(Boolean.TYPE));
      this.handlersByClass.put(Boolean.class, new BooleanColumnType(Boolean.class));
      this.handlersByClass.put(Integer.TYPE, new IntColumnType(Integer.TYPE, 4));
      this.handlersByClass.put(Integer.class, new IntColumnType(Integer.class, 4));
      this.handlersByClass.put(Short.TYPE, new ShortColumnType(Short.TYPE, 5));
      this.handlersByClass.put(Short.class, new ShortColumnType(Short.class, 5));
      this.handlersByClass.put(Byte.TYPE, new ByteColumnType(Byte.TYPE));
      this.handlersByClass.put(Byte.class, new ByteColumnType(Byte.class));
      this.handlersByClass.put(Long.TYPE, new ConverterEntry(Long.TYPE));
      this.handlersByClass.put(Long.class, new ConverterEntry(Long.class));
      this.handlersByClass.put(Float.TYPE, new FloatColumnType(Float.TYPE));
      this.handlersByClass.put(Float.class, new FloatColumnType(Float.class));
      this.handlersByClass.put(Double.TYPE, new DoubleColumnType(Double.TYPE));
      this.handlersByClass.put(Double.class, new DoubleColumnType(Double.class));
      // Each entry carries an integer SQL type code and a byte argument; replaceHandlers later
      // matches entries by their sqlType.
      this.handlersByClass.put(BigDecimal.class, new GenericSqlType(BigDecimal.class, 3, (byte)4));
      this.handlersByClass.put(byte[].class, new GenericSqlType(byte[].class, -3, (byte)8));
      this.handlersByClass.put(Date.class, new GenericSqlType(Date.class, 91, (byte)5));
      this.handlersByClass.put(java.sql.Date.class, new GenericSqlType(java.sql.Date.class, 91, (byte)3));
      this.handlersByClass.put(Time.class, new GenericSqlType(Time.class, 92, (byte)7));
      this.handlersByClass.put(Timestamp.class, new GenericSqlType(Timestamp.class, 93, (byte)6));
      this.handlersByClass.put(String.class, new GenericSqlType());
      this.handlersByClass.put(Blob.class, new GenericSqlType(Blob.class, 2004, (byte)1));
      this.handlersByClass.put(Clob.class, new GenericSqlType(Clob.class, 2005, (byte)2));
      this.arrayHandlers = new HandlerMap();
      // byte[] appears in both maps with different codes, so a sized converter that persists to
      // byte[] gets this entry.
      this.arrayHandlers.put(byte[].class, new GenericSqlType(byte[].class, -2, (byte)0));
      this.converters = new HandlerMap();
      this.customTypes = new HandlerMap();
      this.identityCache = new IdentityHashMap();
      Set commonConverters = (Set)(new HashSet());
      commonConverters.add(new ValueConverter3((byte)1));
      commonConverters.add(new ValueConverter3((byte)4));
      commonConverters.add(new ValueConverter3((byte)2));
      commonConverters.add(new ValueConverter3((byte)3));
      commonConverters.add(new ValueConverter3((byte)0));
      // The date and time converters are added only when the ordinal of SdkLevel.CURRENT is at
      // least 3.
      if (SdkLevel.CURRENT.ordinal() >= 3) {
         commonConverters.add(new SqlDateConverter());
         commonConverters.add(new TimeConverter());
         commonConverters.add(new TimestampConverter());
         commonConverters.add(new InstantConverter());
         commonConverters.add(new ZonedDateTimeConverter());
      }

      // The registrar runs before the common converters are filtered. Any class it puts into
      // handlersByClass keeps that handler, and the matching common converter is skipped.
      registrar.register(this);
      Iterator iterator = commonConverters.iterator();

      while(iterator.hasNext()) {
         AttributeConverter converter = (AttributeConverter)iterator.next();
         Class type = converter.getMappedType();
         if (!this.handlersByClass.containsKey(type)) {
            this.customTypes.put(type, converter);
         }
      }

   }

   public final SqlTypeRegistry addConverter(DefaultValueExpression handler, Class type) {
      this.converters.put(type, handler);
      return this;
   }

   /**
    * An exact class is looked up first; an enum without its own entry falls back to the Enum.class
    * converter.
    */
   public final AttributeConverter findCustomType(Class type) {
      AttributeConverter converter = (AttributeConverter)this.customTypes.get(type);
      if (converter == null && ((Class)type).isEnum()) {
         converter = (AttributeConverter)this.customTypes.get(Enum.class);
      }

      return converter;
   }

   /**
    * A converter switches the lookup to its persisted type, and with a persisted size
    * arrayHandlers is tried first. Anything still unmatched gets a new GenericSqlType(), the same
    * kind registered for String. For example, an enum covered only by the Enum.class converter is
    * looked up by that converter's persisted type.
    */
   public final SqlValueHandler getHandler(Class type) {
      AttributeConverter converter = this.findCustomType(type);
      SqlValueHandler handler = null;
      Class t = type;
      if (converter != null) {
         if (converter.getPersistedSize() != null) {
            handler = (SqlValueHandler)this.arrayHandlers.get(converter.getPersistedType());
         }

         t = converter.getPersistedType();
      }

      if (handler == null) {
         handler = (SqlValueHandler)this.handlersByClass.get(t);
      }

      if (handler == null) {
         handler = new GenericSqlType();
      }

      return (SqlValueHandler)handler;
   }

   /**
    * holder must be a ReflectedProperty, or the casts throw ClassCastException. For a property
    * with modifiers, the type comes from the property that the keySerializer supplier returns. A
    * sizeProvider converter then replaces that type with its persisted type, and the handler found
    * is cached for this holder instance.
    */
   public final SqlValueHandler getHandlerFor(ValueHolder holder) {
      Object cached = this.identityCache.get(holder);
      if ((SqlValueHandler)cached != null) {
         return (SqlValueHandler)cached;
      } else {
         Class klass = ((ReflectedProperty)holder).type;
         ReflectedProperty property = (ReflectedProperty)holder;
         if (property.hasModifiers()) {
            ObjectSupplier supplier = property.keySerializer;
            if (supplier != null) {
               ReflectedProperty target = (ReflectedProperty)((ValueHolder)supplier.get());
               klass = target.type;
            }
         }

         AttributeConverter converter = property.sizeProvider;
         Class lookupType;
         if (converter != null) {
            lookupType = converter.getPersistedType();
         } else {
            lookupType = klass;
         }

         SqlValueHandler handler = this.getHandler(lookupType);
         this.identityCache.put(holder, handler);
         return handler;
      }
   }

   /**
    * A null type is passed to MultiTypeHandler.throwIllegalArgument and is not stored; otherwise
    * the registry is returned for chaining.
    */
   public final SqlTypeRegistry registerHandler(Class type, TypedHandler handler) {
      if (type != null) {
         this.handlersByClass.put(type, handler);
         return this;
      } else {
         MultiTypeHandler.throwIllegalArgument();
         return null;
      }
   }

   /**
    * A descriptor of kind 4 is treated as a ReflectedProperty and brings its own converter; other
    * kinds use getType() and have no converter of their own.
    */
   public final Object readValue(ValueDescriptor descriptor, ResultSet rs, int columnIndex) {
      try {
         SqlValueHandler handler;
         Class type;
         AttributeConverter converter;
         if (descriptor.getKind() == 4) {
            ValueHolder holder = (ValueHolder)descriptor;
            ReflectedProperty property = (ReflectedProperty)holder;
            converter = property.sizeProvider;
            type = property.type;
            handler = this.getHandlerFor(holder);
         } else {
            type = (Class)descriptor.getType();
            handler = this.getHandler(type);
            converter = (AttributeConverter)null;
         }

         boolean primitive = type.isPrimitive();
         AttributeConverter effectiveConverter = converter;
         // Primitive types skip the customTypes fallback.
         if (converter == null && !primitive) {
            effectiveConverter = this.findCustomType(type);
         }

         Object result = handler.read(rs, columnIndex);
         // For primitive targets, a SQL NULL is returned as null instead of the handler's value.
         if (primitive && rs.wasNull()) {
            result = null;
         }

         if (effectiveConverter != null) {
            result = ((AttributeConverter)effectiveConverter).convertToMapped(type, result);
         }

         // Class.cast would throw for a primitive class because it has no instances, so primitive
         // results are returned uncast.
         if (primitive) {
            return result;
         } else {
            return type.cast(result);
         }
      } catch (Throwable thrown) {
         // Any failure, including SQLException, is rethrown unchanged and unwrapped.
         throw sneakyRethrow(thrown);
      }
   }

   /**
    * Every value must be a TypedHandler. Keys whose handler has this sqlType are collected first
    * and replaced after the scan, so the map isn't written while its entries are being iterated.
    */
   public final void replaceHandlers(HandlerMap handlers, int sqlType, TypedHandler handler) {
      LinkedHashSet keys = new LinkedHashSet();
      Iterator entries = handlers.map.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         Object stored = entry.getValue();
         TypedHandler it = (TypedHandler)((SqlValueHandler)stored);
         if (it.sqlType == sqlType) {
            keys.add(entry.getKey());
         }
      }

      Iterator keyIterator = ((Iterable)keys).iterator();

      while(keyIterator.hasNext()) {
         Object key = keyIterator.next();
         handlers.put((Class)key, handler);
      }

      // At most one standalone field is then updated, the first whose code matches and whose class
      // the new handler has. For example, an IntColumnType with intHandler's code replaces
      // intHandler.
      if (sqlType == this.intHandler.sqlType && handler instanceof IntColumnType) {
         this.intHandler = (IntColumnType)handler;
      } else if (sqlType == ((TypedHandler)this.longHandler).sqlType && handler instanceof ConverterEntry) {
         this.longHandler = (ConverterEntry)handler;
      } else if (sqlType == this.shortHandler.sqlType && handler instanceof ShortColumnType) {
         this.shortHandler = (ShortColumnType)handler;
      } else if (sqlType == ((TypedHandler)this.booleanHandler).sqlType && handler instanceof BooleanHandler) {
         this.booleanHandler = (BooleanHandler)handler;
      } else if (sqlType == this.floatHandler.sqlType && handler instanceof FloatColumnType) {
         this.floatHandler = (FloatColumnType)handler;
      } else if (sqlType == this.doubleHandler.sqlType && handler instanceof DoubleColumnType) {
         this.doubleHandler = (DoubleColumnType)handler;
      } else if (sqlType == this.byteHandler.sqlType && handler instanceof ByteColumnType) {
         this.byteHandler = (ByteColumnType)handler;
      }

   }

   /**
    * The replacement applies to both maps, but holders already in identityCache keep their old
    * handler.
    */
   public final SqlTypeRegistry setHandlerForType(int sqlType, TypedHandler handler) {
      this.replaceHandlers(this.handlersByClass, sqlType, handler);
      this.replaceHandlers(this.arrayHandlers, sqlType, handler);
      return this;
   }

   /**
    * Mirrors readValue: it resolves the type and handler, converts value with convertToPersisted
    * when a converter applies, then writes it at index.
    */
   public final void setValue(ValueDescriptor descriptor, PreparedStatement ps, int index, Object value) {
      SqlValueHandler handler;
      Class type;
      AttributeConverter converter;
      if (descriptor.getKind() == 4) {
         ValueHolder holder = (ValueHolder)descriptor;
         ReflectedProperty property = (ReflectedProperty)holder;
         if (property.hasModifiers()) {
            ObjectSupplier supplier = property.keySerializer;
            type = ((ReflectedProperty)((ValueHolder)supplier.get())).type;
         } else {
            type = property.type;
         }

         converter = property.sizeProvider;
         handler = this.getHandlerFor(holder);
      } else {
         type = (Class)descriptor.getType();
         handler = this.getHandler(type);
         converter = (AttributeConverter)null;
      }

      AttributeConverter effectiveConverter = converter;
      if (converter == null && !type.isPrimitive()) {
         effectiveConverter = this.findCustomType(type);
      }

      handler.write(ps, index, effectiveConverter != null ? effectiveConverter.convertToPersisted(value) : value);
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
