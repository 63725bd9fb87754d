/*
 * An object whose byte type selects the behavior of apply and transform, while its event handler
 * writes an SQL MERGE statement for a map from column expressions to values. writeMergeStatement
 * takes the entity from the first qualifying key and writes MERGE INTO that table USING a VALUES
 * source aliased val. The statement goes on with an ON clause over the key attributes, or over all
 * attributes when there are none. It then adds an UPDATE SET for the non-key attributes and an
 * INSERT of every column. The connection callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzkh;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SqlMergeVisitor implements EventListener2, ConnectionListener, Transformer, Encodable, ValueMapper {
   public final byte type;

   public SqlMergeVisitor(byte type) {
      this.type = type;
   }

   @Override
   public void onEvent(QueryCompiler compiler, Object value) {
      // The event value must be a Map keyed by query expressions; any other type fails on the
      // cast.
      Map values = (Map)value;
      this.writeMergeStatement(compiler, values);
   }

   @Override
   public void onConnected() {
   }

   @Override
   public Object apply(Object value) {
      // Type 4 wraps a SourceRecord in a RecordAdapter; every other type casts the value to zzkh
      // and returns its zzQ result.
      switch (this.type) {
         case 4:
            SourceRecord record = (SourceRecord)value;
            RecordAdapter adapter = new RecordAdapter(record);
            return adapter;
         default:
            return ((zzkh)value).zzQ();
      }
   }

   @Override
   public void onDisconnected() {
   }

   /**
    * Writes text shaped like ( VALUES ( ... ) ) AS val ( columns ), the alias that the ON, UPDATE
    * and INSERT parts refer to. Values and column names both come from values.keySet(), so the
    * map's iteration order keeps them aligned.
    */
   public void writeValuesClause(QueryCompiler compiler, Map values) {
      SqlWriter writer = (SqlWriter)compiler.builder;
      writer.openParen();
      writer.keyword(SqlKeyword.VALUES);
      writer.openParen();
      writer.appendList(values.keySet(), new MapEntryWriter(compiler, values, (byte)1));
      writer.closeParen();
      writer.closeParen();
      writer.space();
      writer.keyword(SqlKeyword.AS);
      writer.append("val", false);
      writer.openParen();
      writer.columnNames((Set)values.keySet());
      writer.closeParen();
      writer.space();
   }

   public void writeMergeStatement(QueryCompiler compiler, Map values) {
      SqlWriter writer = (SqlWriter)compiler.builder;
      Iterator keys = values.keySet().iterator();

      // Scans the keys for the first one whose expressionType() is 4, and its declaring type names
      // the table. If no key qualifies, entity stays null and throwIllegalState is called.
      while(true) {
         EntityType entity;
         if (keys.hasNext()) {
            QueryExpression expression = (QueryExpression)keys.next();
            if (expression.expressionType() != 4) {
               continue;
            }

            entity = ((ReflectedProperty)(ValueHolder)expression).declaringType;
         } else {
            entity = null;
         }

         if (entity != null) {
            writer.keyword(SqlKeyword.MERGE);
            writer.keyword(SqlKeyword.INTO);
            writer.tableName(entity.name);
            writer.keyword(SqlKeyword.USING);
            this.writeValuesClause(compiler, values);
            writer.keyword(SqlKeyword.ON);
            writer.openParen();
            Set matchAttributes = entity.keyAttributes;
            // With no key attributes, rows are matched on every attribute.
            if (matchAttributes.isEmpty()) {
               matchAttributes = entity.attributes;
            }

            int count = 0;

            // The conditions are joined with AND, and each one compares the table's column with
            // the same column of val.
            for(Iterator iterator = matchAttributes.iterator(); iterator.hasNext(); ++count) {
               ValueHolder attribute = (ValueHolder)iterator.next();
               if (count > 0) {
                  writer.keyword(SqlKeyword.AND);
               }

               writer.qualifiedColumn(entity.name, attribute);
               writer.append(" = ", false);
               writer.qualifiedColumn("val", attribute);
            }

            writer.closeParen();
            writer.space();
            Set allKeys = values.keySet();
            // A LinkedHashSet keeps the map's order and drops duplicates.
            LinkedHashSet updated = new LinkedHashSet();
            Iterator keyIterator = allKeys.iterator();

            // Gathers the keys of type 4 that are not keys of the entity; once the iterator runs
            // out, the UPDATE and INSERT parts are written and the method returns.
            while(true) {
               QueryExpression candidate;
               ValueHolder property;
               do {
                  do {
                     if (!keyIterator.hasNext()) {
                        writer.keyword(SqlKeyword.WHEN, SqlKeyword.MATCHED, SqlKeyword.THEN, SqlKeyword.UPDATE, SqlKeyword.SET);
                        count = 0;

                        for(Iterator updateIterator = updated.iterator(); updateIterator.hasNext(); ++count) {
                           Object next = updateIterator.next();
                           if (count > 0) {
                              writer.comma();
                           }

                           ValueHolder column = (ValueHolder)next;
                           writer.column(column);
                           // Each assignment reads from the alias, for example name = val.name,
                           // using the property's name.
                           StringBuilder assignment = new StringBuilder(" = val.");
                           assignment.append(((ReflectedProperty)column).name);
                           writer.append(assignment.toString(), false);
                        }

                        writer.space();
                        // Unmatched rows insert every column in the map, using the same key order
                        // as the VALUES source.
                        writer.keyword(SqlKeyword.WHEN, SqlKeyword.NOT, SqlKeyword.MATCHED, SqlKeyword.THEN, SqlKeyword.INSERT);
                        writer.openParen();
                        writer.columnNames((Set)values.keySet());
                        writer.closeParen();
                        writer.space();
                        writer.keyword(SqlKeyword.VALUES);
                        writer.openParen();
                        writer.appendList(values.keySet(), new DummyMediaDrm((byte)29));
                        writer.closeParen();
                        return;
                     }

                     candidate = (QueryExpression)keyIterator.next();
                  } while(candidate.expressionType() != 4);

                  property = (ValueHolder)candidate;
               } while(((ReflectedProperty)property).isKey);

               // Only non-key attributes are updated on a match
               updated.add(property);
            }
         } else {
            CoroutineYield.throwIllegalState();
            return;
         }
      }
   }

   @Override
   public Object transform(Container container) {
      // Type 5 looks up a LoggerDependency in the container and returns a new ModelFileLogger;
      // other types wrap the container's provider for EmptySlotMarker in a ValueHolder4.
      switch (this.type) {
         case 5:
            LoggerDependency dependency = (LoggerDependency)container.get(LoggerDependency.class);
            return new ModelFileLogger();
         default:
            ValueSupplier supplier = container.getProvider(EmptySlotMarker.class);
            ValueHolder4 holder = new ValueHolder4(supplier);
            return holder;
      }
   }
}
