/*
 * Holds two integer-to-integer lookup tables that are filled once, when the class is first
 * initialized, and read through its public static fields. The static block builds a long run of
 * Kotlin maps, from Pair arrays or from Pair arguments passed inline, and stores two of them in
 * primaryMap and compactMap. It passes most of these maps to invertEntries, which walks each map's
 * entries and builds a value-to-key LinkedHashMap from them. Many tables map each key to itself,
 * but primaryMap, the 67-entry table and one five-entry table pair keys with different values.
 * Both fields are final, so each is assigned exactly once, inside the static block.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly; callers
 * reach the tables through the class name, and the first such access triggers the static block.
 */
public abstract class IntPairTables
{
    /**
     * Has 61 entries with keys ascending from 0 to 83 with gaps, and its values are each integer
     * from 1 to 61 exactly once, so no two keys share a value. Most keys map in ascending order
     * onto 1 to 57, but keys 0, 25, 54 and 69 break that run and map to 58, 60, 61 and 59. For
     * example, key 5 gives 3, key 25 gives 60, and key 1 is absent, so get returns null.
     */
    public static final Map primaryMap;

    /**
     * Holds three identity entries, 1 to 1, 2 to 2 and 3 to 3. It is assigned partway through the
     * static block, and the block's final invertEntries call reads it, so the assignment must stay
     * above that call.
     */
    public static final Map compactMap;

    // Builds a value-to-key copy of the given map; the copy is not kept.
    public static final void invertEntries(Map map) {
        // The entry set is a Collection, so collectionSizeOrDefault below returns the real entry
        // count rather than its fallback of 10.
        Iterable iterable = (Iterable) map.entrySet();
        // mapCapacity turns the expected entry count into a HashMap initial capacity that is large
        // enough to hold that many entries without resizing at the default load factor.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Applies a floor of 16 to the capacity. For example, a four-entry input yields a capacity
        // well under 16, so 16 is used, while the 61-entry primaryMap needs a larger capacity,
        // which is used as it stands.
        Map dest = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Visits entries in the source map's own iteration order. For maps built by Kotlin's mapOf
        // that is insertion order, so the keys of the copy appear in the order in which the source
        // listed its values.
        for (Object next : iterable) {
            Map.Entry entry = (Map.Entry) next;
            // Keys and values are cast to Number and narrowed with intValue. A non-Number entry
            // throws ClassCastException and a null key or value throws NullPointerException;
            // inside the static block either one surfaces as ExceptionInInitializerError and
            // leaves the class unusable.
            int key = ((Number) entry.getKey()).intValue();
            // The Pair's first slot holds the old value and its second slot holds the old key, so
            // the put below swaps their roles. For example, primaryMap's entry 5 to 3 becomes 3 to
            // 5.
            Pair inverted = new Pair(Integer.valueOf(((Number) entry.getValue()).intValue()), Integer.valueOf(key));
            // Where two keys share a value, the entry visited later overwrites the earlier one, so
            // the copy can end up smaller than its source. Each table in this class has distinct
            // values, so no inversion here loses an entry.
            dest.put(inverted.getFirst(), inverted.getSecond());
        }
    }

    static {
        Pair[] pairs;
        Pair[] pairs4;
        Pair[] pairs5;
        Pair[] pairs6;
        Pair[] pairs7;
        Pair[] pairs8;
        Pair[] pairs9;
        Pair[] pairs10;
        Pair[] pairs11;
        // Sized to match the 61 index assignments below. Adding a pair means growing this length
        // too, or the store throws ArrayIndexOutOfBoundsException during class initialization.
        Pair[] pairs13 = new Pair[61];
        Pair[] pairs14 = new Pair[5];
        // Identity table whose first pair is keyed 5, so its iteration order, and the key order of
        // its inverted copy, runs 5, 1, 2, 3, 4, 6.
        Map mapOf = MapsKt.mapOf(new Pair(Integer.valueOf(5), Integer.valueOf(5)), new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)),
                new Pair(Integer.valueOf(3), Integer.valueOf(3)), new Pair(Integer.valueOf(4), Integer.valueOf(4)), new Pair(Integer.valueOf(6), Integer.valueOf(6)));
        invertEntries(mapOf);
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)),
                new Pair(Integer.valueOf(3), Integer.valueOf(3)), new Pair(Integer.valueOf(4), Integer.valueOf(4))));
        // Key 0 takes value 58, which lies outside the 1 to 57 run that the ascending keys
        // otherwise receive.
        pairs13[0] = new Pair(Integer.valueOf(0), Integer.valueOf(58));
        pairs13[1] = new Pair(Integer.valueOf(2), Integer.valueOf(1));
        pairs13[2] = new Pair(Integer.valueOf(4), Integer.valueOf(2));
        pairs13[3] = new Pair(Integer.valueOf(5), Integer.valueOf(3));
        pairs13[4] = new Pair(Integer.valueOf(8), Integer.valueOf(4));
        pairs13[5] = new Pair(Integer.valueOf(9), Integer.valueOf(5));
        pairs13[6] = new Pair(Integer.valueOf(10), Integer.valueOf(6));
        pairs13[7] = new Pair(Integer.valueOf(11), Integer.valueOf(7));
        pairs13[8] = new Pair(Integer.valueOf(13), Integer.valueOf(8));
        pairs13[9] = new Pair(Integer.valueOf(14), Integer.valueOf(9));
        pairs13[10] = new Pair(Integer.valueOf(16), Integer.valueOf(10));
        // Keys 17 through 24 are absent. Key 25 takes value 60, and the run resumes at 26 with
        // value 11.
        pairs13[11] = new Pair(Integer.valueOf(25), Integer.valueOf(60));
        pairs13[12] = new Pair(Integer.valueOf(26), Integer.valueOf(11));
        pairs13[13] = new Pair(Integer.valueOf(27), Integer.valueOf(12));
        pairs13[14] = new Pair(Integer.valueOf(28), Integer.valueOf(13));
        pairs13[15] = new Pair(Integer.valueOf(29), Integer.valueOf(14));
        pairs13[16] = new Pair(Integer.valueOf(31), Integer.valueOf(15));
        pairs13[17] = new Pair(Integer.valueOf(32), Integer.valueOf(16));
        pairs13[18] = new Pair(Integer.valueOf(33), Integer.valueOf(17));
        pairs13[19] = new Pair(Integer.valueOf(34), Integer.valueOf(18));
        pairs13[20] = new Pair(Integer.valueOf(35), Integer.valueOf(19));
        pairs13[21] = new Pair(Integer.valueOf(36), Integer.valueOf(20));
        pairs13[22] = new Pair(Integer.valueOf(37), Integer.valueOf(21));
        pairs13[23] = new Pair(Integer.valueOf(38), Integer.valueOf(22));
        pairs13[24] = new Pair(Integer.valueOf(39), Integer.valueOf(23));
        pairs13[25] = new Pair(Integer.valueOf(44), Integer.valueOf(24));
        pairs13[26] = new Pair(Integer.valueOf(46), Integer.valueOf(25));
        pairs13[27] = new Pair(Integer.valueOf(47), Integer.valueOf(26));
        pairs13[28] = new Pair(Integer.valueOf(48), Integer.valueOf(27));
        pairs13[29] = new Pair(Integer.valueOf(50), Integer.valueOf(28));
        pairs13[30] = new Pair(Integer.valueOf(51), Integer.valueOf(29));
        pairs13[31] = new Pair(Integer.valueOf(52), Integer.valueOf(30));
        pairs13[32] = new Pair(Integer.valueOf(53), Integer.valueOf(31));
        // Key 54 takes 61, the largest value in the table, and key 55 continues the run at 32.
        pairs13[33] = new Pair(Integer.valueOf(54), Integer.valueOf(61));
        pairs13[34] = new Pair(Integer.valueOf(55), Integer.valueOf(32));
        pairs13[35] = new Pair(Integer.valueOf(56), Integer.valueOf(33));
        pairs13[36] = new Pair(Integer.valueOf(57), Integer.valueOf(34));
        pairs13[37] = new Pair(Integer.valueOf(58), Integer.valueOf(35));
        pairs13[38] = new Pair(Integer.valueOf(59), Integer.valueOf(36));
        pairs13[39] = new Pair(Integer.valueOf(60), Integer.valueOf(37));
        pairs13[40] = new Pair(Integer.valueOf(61), Integer.valueOf(38));
        pairs13[41] = new Pair(Integer.valueOf(62), Integer.valueOf(39));
        pairs13[42] = new Pair(Integer.valueOf(63), Integer.valueOf(40));
        pairs13[43] = new Pair(Integer.valueOf(64), Integer.valueOf(41));
        pairs13[44] = new Pair(Integer.valueOf(65), Integer.valueOf(42));
        pairs13[45] = new Pair(Integer.valueOf(66), Integer.valueOf(43));
        pairs13[46] = new Pair(Integer.valueOf(68), Integer.valueOf(44));
        pairs13[47] = new Pair(Integer.valueOf(69), Integer.valueOf(59));
        pairs13[48] = new Pair(Integer.valueOf(70), Integer.valueOf(45));
        pairs13[49] = new Pair(Integer.valueOf(71), Integer.valueOf(46));
        pairs13[50] = new Pair(Integer.valueOf(72), Integer.valueOf(47));
        pairs13[51] = new Pair(Integer.valueOf(73), Integer.valueOf(48));
        pairs13[52] = new Pair(Integer.valueOf(74), Integer.valueOf(49));
        pairs13[53] = new Pair(Integer.valueOf(75), Integer.valueOf(50));
        pairs13[54] = new Pair(Integer.valueOf(76), Integer.valueOf(51));
        pairs13[55] = new Pair(Integer.valueOf(78), Integer.valueOf(52));
        pairs13[56] = new Pair(Integer.valueOf(79), Integer.valueOf(53));
        pairs13[57] = new Pair(Integer.valueOf(80), Integer.valueOf(54));
        pairs13[58] = new Pair(Integer.valueOf(81), Integer.valueOf(55));
        pairs13[59] = new Pair(Integer.valueOf(82), Integer.valueOf(56));
        pairs13[60] = new Pair(Integer.valueOf(83), Integer.valueOf(57));
        // The vararg mapOf keeps the array's order, so iterating primaryMap visits its keys in
        // ascending order. If a key appeared twice, the later pair would replace the earlier
        // value.
        primaryMap = MapsKt.mapOf(pairs13);
        // Placed after the field assignment because reading a blank static final before it is
        // definitely assigned does not compile. With distinct values, the inverted copy also has
        // 61 entries; for example, 60 maps back to 25.
        invertEntries(primaryMap);
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3)),
                new Pair(Integer.valueOf(4), Integer.valueOf(4))));
        // Fills the five slots of pairs14, which was allocated at the top of the block, with
        // identity pairs for 1 through 5.
        pairs14[0] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs14[1] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs14[2] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs14[3] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs14[4] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        invertEntries(MapsKt.mapOf(pairs14));
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3))));
        // Identity table for keys 1 through 10, so its inverse maps each key back to itself.
        pairs11 = new Pair[10];
        pairs11[0] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs11[1] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs11[2] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs11[3] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs11[4] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        pairs11[5] = new Pair(Integer.valueOf(6), Integer.valueOf(6));
        pairs11[6] = new Pair(Integer.valueOf(7), Integer.valueOf(7));
        pairs11[7] = new Pair(Integer.valueOf(8), Integer.valueOf(8));
        pairs11[8] = new Pair(Integer.valueOf(9), Integer.valueOf(9));
        pairs11[9] = new Pair(Integer.valueOf(10), Integer.valueOf(10));
        invertEntries(MapsKt.mapOf(pairs11));
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3)), new Pair(Integer.valueOf(4), Integer.valueOf(4))));
        // Identity table over 1, 2, 3 and 0, with 0 inserted last, so 0 also comes last in the
        // iteration order of the inverted copy.
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3)), new Pair(Integer.valueOf(0), Integer.valueOf(0))));
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3))));
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2))));
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3))));
        pairs6 = new Pair[6];
        pairs6[0] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs6[1] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs6[2] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs6[3] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs6[4] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        pairs6[5] = new Pair(Integer.valueOf(6), Integer.valueOf(6));
        invertEntries(MapsKt.mapOf(pairs6));
        invertEntries(MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3)), new Pair(Integer.valueOf(4), Integer.valueOf(4))));
        // Identity table for keys 0 through 5, which starts at 0 where most tables here start at
        // 1.
        pairs10 = new Pair[6];
        pairs10[0] = new Pair(Integer.valueOf(0), Integer.valueOf(0));
        pairs10[1] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs10[2] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs10[3] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs10[4] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs10[5] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        invertEntries(MapsKt.mapOf(pairs10));
        pairs9 = new Pair[7];
        pairs9[0] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs9[1] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs9[2] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs9[3] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs9[4] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        pairs9[5] = new Pair(Integer.valueOf(6), Integer.valueOf(6));
        pairs9[6] = new Pair(Integer.valueOf(7), Integer.valueOf(7));
        invertEntries(MapsKt.mapOf(pairs9));
        // Has 67 entries with keys 1 to 67 in order, and its values are a rearrangement of 1 to 67
        // with each used once, so the inverse also has 67 entries. For example, key 4 gives 1 and
        // key 1 gives 26, so the copy maps 1 to 4 and 26 to 1.
        pairs8 = new Pair[67];
        pairs8[0] = new Pair(Integer.valueOf(1), Integer.valueOf(26));
        pairs8[1] = new Pair(Integer.valueOf(2), Integer.valueOf(27));
        pairs8[2] = new Pair(Integer.valueOf(3), Integer.valueOf(28));
        pairs8[3] = new Pair(Integer.valueOf(4), Integer.valueOf(1));
        pairs8[4] = new Pair(Integer.valueOf(5), Integer.valueOf(29));
        pairs8[5] = new Pair(Integer.valueOf(6), Integer.valueOf(2));
        pairs8[6] = new Pair(Integer.valueOf(7), Integer.valueOf(3));
        pairs8[7] = new Pair(Integer.valueOf(8), Integer.valueOf(4));
        pairs8[8] = new Pair(Integer.valueOf(9), Integer.valueOf(30));
        pairs8[9] = new Pair(Integer.valueOf(10), Integer.valueOf(31));
        pairs8[10] = new Pair(Integer.valueOf(11), Integer.valueOf(32));
        pairs8[11] = new Pair(Integer.valueOf(12), Integer.valueOf(33));
        pairs8[12] = new Pair(Integer.valueOf(13), Integer.valueOf(5));
        pairs8[13] = new Pair(Integer.valueOf(14), Integer.valueOf(6));
        pairs8[14] = new Pair(Integer.valueOf(15), Integer.valueOf(7));
        pairs8[15] = new Pair(Integer.valueOf(16), Integer.valueOf(8));
        pairs8[16] = new Pair(Integer.valueOf(17), Integer.valueOf(34));
        pairs8[17] = new Pair(Integer.valueOf(18), Integer.valueOf(9));
        pairs8[18] = new Pair(Integer.valueOf(19), Integer.valueOf(10));
        pairs8[19] = new Pair(Integer.valueOf(20), Integer.valueOf(11));
        pairs8[20] = new Pair(Integer.valueOf(21), Integer.valueOf(12));
        pairs8[21] = new Pair(Integer.valueOf(22), Integer.valueOf(13));
        pairs8[22] = new Pair(Integer.valueOf(23), Integer.valueOf(35));
        // Key 24 is one of six keys, the others being 38, 39, 44, 65 and 67, whose values fall in
        // the top band of 62 to 67, so the inverse sends each of those high values back to a
        // scattered key.
        pairs8[23] = new Pair(Integer.valueOf(24), Integer.valueOf(62));
        pairs8[24] = new Pair(Integer.valueOf(25), Integer.valueOf(36));
        pairs8[25] = new Pair(Integer.valueOf(26), Integer.valueOf(37));
        pairs8[26] = new Pair(Integer.valueOf(27), Integer.valueOf(38));
        pairs8[27] = new Pair(Integer.valueOf(28), Integer.valueOf(39));
        pairs8[28] = new Pair(Integer.valueOf(29), Integer.valueOf(40));
        pairs8[29] = new Pair(Integer.valueOf(30), Integer.valueOf(41));
        pairs8[30] = new Pair(Integer.valueOf(31), Integer.valueOf(42));
        pairs8[31] = new Pair(Integer.valueOf(32), Integer.valueOf(43));
        pairs8[32] = new Pair(Integer.valueOf(33), Integer.valueOf(44));
        pairs8[33] = new Pair(Integer.valueOf(34), Integer.valueOf(45));
        pairs8[34] = new Pair(Integer.valueOf(35), Integer.valueOf(46));
        pairs8[35] = new Pair(Integer.valueOf(36), Integer.valueOf(47));
        pairs8[36] = new Pair(Integer.valueOf(37), Integer.valueOf(48));
        pairs8[37] = new Pair(Integer.valueOf(38), Integer.valueOf(64));
        pairs8[38] = new Pair(Integer.valueOf(39), Integer.valueOf(67));
        pairs8[39] = new Pair(Integer.valueOf(40), Integer.valueOf(14));
        pairs8[40] = new Pair(Integer.valueOf(41), Integer.valueOf(49));
        pairs8[41] = new Pair(Integer.valueOf(42), Integer.valueOf(50));
        pairs8[42] = new Pair(Integer.valueOf(43), Integer.valueOf(51));
        pairs8[43] = new Pair(Integer.valueOf(44), Integer.valueOf(66));
        pairs8[44] = new Pair(Integer.valueOf(45), Integer.valueOf(15));
        pairs8[45] = new Pair(Integer.valueOf(46), Integer.valueOf(16));
        pairs8[46] = new Pair(Integer.valueOf(47), Integer.valueOf(17));
        pairs8[47] = new Pair(Integer.valueOf(48), Integer.valueOf(52));
        pairs8[48] = new Pair(Integer.valueOf(49), Integer.valueOf(53));
        pairs8[49] = new Pair(Integer.valueOf(50), Integer.valueOf(54));
        pairs8[50] = new Pair(Integer.valueOf(51), Integer.valueOf(55));
        pairs8[51] = new Pair(Integer.valueOf(52), Integer.valueOf(18));
        pairs8[52] = new Pair(Integer.valueOf(53), Integer.valueOf(19));
        pairs8[53] = new Pair(Integer.valueOf(54), Integer.valueOf(20));
        pairs8[54] = new Pair(Integer.valueOf(55), Integer.valueOf(57));
        pairs8[55] = new Pair(Integer.valueOf(56), Integer.valueOf(58));
        pairs8[56] = new Pair(Integer.valueOf(57), Integer.valueOf(59));
        pairs8[57] = new Pair(Integer.valueOf(58), Integer.valueOf(56));
        pairs8[58] = new Pair(Integer.valueOf(59), Integer.valueOf(60));
        pairs8[59] = new Pair(Integer.valueOf(60), Integer.valueOf(21));
        pairs8[60] = new Pair(Integer.valueOf(61), Integer.valueOf(61));
        pairs8[61] = new Pair(Integer.valueOf(62), Integer.valueOf(22));
        pairs8[62] = new Pair(Integer.valueOf(63), Integer.valueOf(23));
        pairs8[63] = new Pair(Integer.valueOf(64), Integer.valueOf(24));
        pairs8[64] = new Pair(Integer.valueOf(65), Integer.valueOf(63));
        pairs8[65] = new Pair(Integer.valueOf(66), Integer.valueOf(25));
        pairs8[66] = new Pair(Integer.valueOf(67), Integer.valueOf(65));
        invertEntries(MapsKt.mapOf(pairs8));
        // Not an identity table: it holds 2 to 3, 1 to 1, 4 to 5, 3 to 4 and 5 to 6. Value 2 never
        // appears, so the inverted copy maps 3 to 2, 1 to 1, 5 to 4, 4 to 3 and 6 to 5, and has no
        // key 2.
        pairs7 = new Pair[5];
        pairs7[0] = new Pair(Integer.valueOf(2), Integer.valueOf(3));
        pairs7[1] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs7[2] = new Pair(Integer.valueOf(4), Integer.valueOf(5));
        pairs7[3] = new Pair(Integer.valueOf(3), Integer.valueOf(4));
        pairs7[4] = new Pair(Integer.valueOf(5), Integer.valueOf(6));
        invertEntries(MapsKt.mapOf(pairs7));
        // The values equal the keys, so inverting this map at the end of the block reproduces the
        // same three pairs.
        compactMap = MapsKt.mapOf(new Pair(Integer.valueOf(1), Integer.valueOf(1)), new Pair(Integer.valueOf(2), Integer.valueOf(2)), new Pair(Integer.valueOf(3), Integer.valueOf(3)));
        // Identity table for keys 1 through 14, which fills all 14 slots of pairs5.
        pairs5 = new Pair[14];
        pairs5[0] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs5[1] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs5[2] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs5[3] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs5[4] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        pairs5[5] = new Pair(Integer.valueOf(6), Integer.valueOf(6));
        pairs5[6] = new Pair(Integer.valueOf(7), Integer.valueOf(7));
        pairs5[7] = new Pair(Integer.valueOf(8), Integer.valueOf(8));
        pairs5[8] = new Pair(Integer.valueOf(9), Integer.valueOf(9));
        pairs5[9] = new Pair(Integer.valueOf(10), Integer.valueOf(10));
        pairs5[10] = new Pair(Integer.valueOf(11), Integer.valueOf(11));
        pairs5[11] = new Pair(Integer.valueOf(12), Integer.valueOf(12));
        pairs5[12] = new Pair(Integer.valueOf(13), Integer.valueOf(13));
        pairs5[13] = new Pair(Integer.valueOf(14), Integer.valueOf(14));
        invertEntries(MapsKt.mapOf(pairs5));
        // Identity table for keys 1 through 12, inserted out of numeric order, so its iteration
        // order begins 2, 7, 6 rather than 1.
        pairs4 = new Pair[12];
        pairs4[0] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs4[1] = new Pair(Integer.valueOf(7), Integer.valueOf(7));
        pairs4[2] = new Pair(Integer.valueOf(6), Integer.valueOf(6));
        pairs4[3] = new Pair(Integer.valueOf(9), Integer.valueOf(9));
        pairs4[4] = new Pair(Integer.valueOf(10), Integer.valueOf(10));
        pairs4[5] = new Pair(Integer.valueOf(11), Integer.valueOf(11));
        pairs4[6] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs4[7] = new Pair(Integer.valueOf(8), Integer.valueOf(8));
        pairs4[8] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs4[9] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs4[10] = new Pair(Integer.valueOf(12), Integer.valueOf(12));
        pairs4[11] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        // Kept in a local variable and inverted only after the 0 to 8 table below is built and
        // inverted, so those two invertEntries calls run in that order.
        Map mapOf_1 = MapsKt.mapOf(pairs4);
        // Identity table for keys 0 through 8, which fills all nine slots of pairs.
        pairs = new Pair[9];
        pairs[0] = new Pair(Integer.valueOf(0), Integer.valueOf(0));
        pairs[1] = new Pair(Integer.valueOf(1), Integer.valueOf(1));
        pairs[2] = new Pair(Integer.valueOf(2), Integer.valueOf(2));
        pairs[3] = new Pair(Integer.valueOf(3), Integer.valueOf(3));
        pairs[4] = new Pair(Integer.valueOf(4), Integer.valueOf(4));
        pairs[5] = new Pair(Integer.valueOf(5), Integer.valueOf(5));
        pairs[6] = new Pair(Integer.valueOf(6), Integer.valueOf(6));
        pairs[7] = new Pair(Integer.valueOf(7), Integer.valueOf(7));
        pairs[8] = new Pair(Integer.valueOf(8), Integer.valueOf(8));
        invertEntries(MapsKt.mapOf(pairs));
        invertEntries(mapOf_1);
        // The last step reads compactMap, which works only while the field's assignment stays
        // earlier in this block.
        invertEntries(compactMap);
    }
}
