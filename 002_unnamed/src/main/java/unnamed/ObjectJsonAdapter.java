/*
 * Reads arbitrary JSON into plain Java values: arrays become ArrayList, objects become OrderedMap,
 * and scalars come from readPrimitive. read walks nested containers in a loop with an explicit
 * stack rather than by recursion. write asks the gson object for the adapter that matches the
 * value's runtime class and delegates to it.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Type adapter for untyped values: arrays, objects and primitives.
 */
public final class ObjectJsonAdapter extends JsonTypeAdapter {
   public final NetworkMonitor gson;
   public final int numberStrategy;

   static {
      new NumberStrategy(1);
   }

   public ObjectJsonAdapter(NetworkMonitor gson, int numberStrategy) {
      this.gson = gson;
      this.numberStrategy = numberStrategy;
   }

   @Override
   public final Object read(JsonTokenReader reader) throws IoFailureException {
      // Token kind 0 opens an array and kind 2 opens an object; any other kind is a scalar and is
      // returned straight away, without the stack.
      int token = reader.peekToken();
      int kind = StringUtils.tokenKind(token);
      Object current;
      if (kind != 0) {
         if (kind != 2) {
            current = null;
         } else {
            reader.beginObject();
            current = new OrderedMap(true);
         }
      } else {
         reader.beginArray();
         current = new ArrayList<>();
      }

      if (current == null) {
         return this.readPrimitive(token, reader);
      }

      // Containers still being filled, innermost last.
      ArrayDeque deque = new ArrayDeque<>();
      while (true) {
         if (reader.hasNext()) {
            // Names are read only inside objects; in arrays the name stays null and values are
            // appended in order.
            String name = current instanceof Map ? reader.nextName() : null;
            int valueToken = reader.peekToken();
            int valueKind = StringUtils.tokenKind(valueToken);
            Object value;
            if (valueKind != 0) {
               if (valueKind != 2) {
                  value = null;
               } else {
                  reader.beginObject();
                  value = new OrderedMap(true);
               }
            } else {
               reader.beginArray();
               value = new ArrayList<>();
            }

            // A new container is attached to its parent first, then the parent is pushed and the
            // child becomes current. For [1,[2]], 1 is added, the empty inner list is added, the
            // outer list is pushed, and 2 then fills the inner list.
            boolean isContainer = value != null;
            if (value == null) {
               value = this.readPrimitive(valueToken, reader);
            }

            if (current instanceof List) {
               ((List)current).add(value);
            } else {
               ((Map)current).put(name, value);
            }

            if (isContainer) {
               deque.addLast(current);
               current = value;
            }
            continue;
         }

         // When current has no more values it is closed with the matching end call. If the stack
         // is empty, the outermost container is the result; otherwise the parent resumes.
         if (current instanceof List) {
            reader.endArray();
         } else {
            reader.endObject();
         }

         if (deque.isEmpty()) {
            return current;
         }

         current = deque.removeLast();
      }
   }

   @Override
   public final void write(JsonTokenWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         NetworkMonitor gson = this.gson;
         Class valueClass = value.getClass();
         TypeToken token = new TypeToken(valueClass);
         JsonTypeAdapter adapter = gson.getAdapter(token);
         // When the runtime class maps back to this adapter, an empty object is written instead of
         // calling write on this adapter again.
         if (adapter instanceof ObjectJsonAdapter) {
            writer.beginObject();
            writer.endObject();
         } else {
            adapter.write(writer, value);
         }
      }

   }

   public final Serializable readPrimitive(int token, JsonTokenReader reader) throws IoFailureException {
      int kind = StringUtils.tokenKind(token);
      // Kind 5 reads a String, 6 a Number, and 7 a Boolean; kind 8 is skipped and returns null,
      // and any other kind is reported as an illegal state naming the token.
      if (kind != 5) {
         if (kind != 6) {
            if (kind != 7) {
               if (kind == 8) {
                  reader.skipValue();
                  return null;
               }

               StateChecks.illegalState("Unexpected token: ".concat(IntHashing.tokenName(token)));
               return null;
            }

            return reader.nextBoolean();
         }

         // Strategy 1 reads a lazily parsed number, 2 goes to HashCombiner.readNumberForStrategy,
         // 3 tries long and then double, and any other value parses a BigDecimal.
         int strategy = this.numberStrategy;
         Number number;
         if (strategy != 1) {
            if (strategy != 2) {
               if (strategy != 3) {
                  String text = reader.nextString();
                  try {
                     number = new BigDecimal(text);
                  } catch (NumberFormatException e) {
                     throw new JsonParseFailure(StringUtils.builderOf("Cannot parse ", text, "; at path ").append(reader.getPath(true)).toString(), e);
                  }
               } else {
                  String text = reader.nextString();
                  try {
                     // For example, "12" becomes Long 12, while "1.5" fails Long.parseLong and
                     // becomes Double 1.5. NaN and infinity are rejected unless the reader is
                     // lenient, and text that parses as neither number raises JsonParseFailure
                     // with the reader path.
                     number = Long.parseLong(text);
                  } catch (NumberFormatException e) {
                     Double doubleValue;
                     try {
                        doubleValue = Double.valueOf(text);
                        if ((doubleValue.isInfinite() || doubleValue.isNaN()) && !reader.lenient) {
                           throw new IoFailureException("JSON forbids NaN and infinities: " + doubleValue + "; at path " + reader.getPath(true));
                        }
                     } catch (NumberFormatException e1) {
                        throw new JsonParseFailure(StringUtils.builderOf("Cannot parse ", text, "; at path ").append(reader.getPath(true)).toString(), e1);
                     }
                     number = doubleValue;
                  }
               }
            } else {
               number = HashCombiner.readNumberForStrategy(strategy, reader);
            }
         } else {
            number = reader.nextLazyNumber();
         }

         return number;
      }

      return reader.nextString();
   }
}
