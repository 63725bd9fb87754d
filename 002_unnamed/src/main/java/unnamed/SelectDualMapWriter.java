/*
 * SqlMergeVisitor whose behaviour is chosen by a byte. Variant 1 writes each Map event as a merge
 * statement ending in a semicolon. Variant 0 writes the values clause as a SELECT from DUAL
 * followed by the alias val. Every other case uses the parent's handling.
 */
package unnamed;

import java.util.Map;

public final class SelectDualMapWriter extends SqlMergeVisitor {

   public final byte variant;


   public SelectDualMapWriter(byte variant) {
      super((byte)0);
      this.variant = variant;
   }

   public void onEvent(QueryCompiler compiler, Object value) {
      byte variant = this.variant;
      if(variant != 0) {
         if(variant != 1) {
            super.onEvent(compiler, value);
         } else {
            // Only variant 1 casts the event value to Map, so a non-Map value throws
            // ClassCastException here.
            this.writeMergeStatement(compiler, (Map)value);
         }
      } else {
         super.onEvent(compiler, value);
      }

   }

   public void writeMergeStatement(QueryCompiler compiler, Map values) {
      byte variant = this.variant;
      if(variant != 0) {
         if(variant != 1) {
            super.writeMergeStatement(compiler, values);
         } else {
            super.writeMergeStatement(compiler, values);
            ((SqlWriter)compiler.builder).appendRaw(";", false);
         }
      } else {
         super.writeMergeStatement(compiler, values);
      }

   }

   public void writeValuesClause(QueryCompiler compiler, Map values) {
      byte variant = this.variant;
      if(variant != 0) {
         if(variant != 1) {
            super.writeValuesClause(compiler, values);
         } else {
            super.writeValuesClause(compiler, values);
         }
      } else {
         SqlWriter writer = (SqlWriter)compiler.builder;
         writer.beginSelectList();
         writer.appendKeyword(SqlKeyword.SELECT);
         // Each key of the map is appended through KeyValueAppender, and the result forms a select
         // list read from DUAL.
         writer.appendEach(values.keySet(), new KeyValueAppender(compiler, values, (byte)0));
         writer.endSelectList();
         writer.appendKeyword(SqlKeyword.FROM);
         writer.appendRaw("DUAL ", false);
         writer.endFrom();
         // The spaces around val keep the alias separate from the text before and after it.
         writer.appendRaw(" val ", false);
      }

   }
}
