/*
 * Groups static helpers of several kinds. Some are lookups that turn small integer codes into
 * token, data-type, operator and status names or bit widths. Others do arithmetic for hashes and
 * encoded sizes, shortcut string concatenation, or wrap Android, protobuf, twitter4j and Kotlin
 * metadata calls. The class holds no fields, so calls need no order. Lookups ending in throw null
 * raise NullPointerException for unknown codes, while the others return the literal string "null".
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;

import twitter4j.HttpParameter;

public abstract class IntHashing {
    /**
     * Maps codes 1 to 10 to JSON token names. Any other code, including 0 and negatives, yields
     * the four-letter string "null" rather than a null reference.
     */
    public static String jsonTokenName(int n) {
        switch (n) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Maps codes 1 to 11 to names. Unknown codes give the string "null", unlike
     * dataTypeNameOrThrow, which throws for them.
     */
    public static String dataTypeName(int n) {
        switch (n) {
            case 1:
                return "DDRM";
            case 2:
                return "FDRM";
            case 3:
                return "ZDRM";
            case 4:
                return "CDRM";
            case 5:
                return "DSCC";
            case 6:
                return "FSCC";
            case 7:
                return "ZSCC";
            case 8:
                return "CSCC";
            case 9:
                return "DTRIPLET";
            case 10:
                return "FTRIPLET";
            case 11:
                return "UNSPECIFIED";
            default:
                return "null";
        }
    }

    /**
     * Returns 64 for odd codes 1 to 9, 32 for even codes 2 to 10 and 0 for 11, covering the same 1
     * to 11 range as dataTypeName. Any other code raises NullPointerException through throw null.
     */
    public static byte bitsOf(int n) {
        switch (n) {
            case 1:
                return 64;
            case 2:
                return 32;
            case 3:
                return 64;
            case 4:
                return 32;
            case 5:
                return 64;
            case 6:
                return 32;
            case 7:
                return 64;
            case 8:
                return 32;
            case 9:
                return 64;
            case 10:
                return 32;
            case 11:
                return 0;
            default:
                throw null;
        }
    }

    /**
     * True only for codes 1 to 4, the codes whose dataTypeName ends in DRM. Codes 5 to 11 give
     * false, and anything else throws NullPointerException.
     */
    public static boolean isDrmType(int n) {
        switch (n) {
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;
            case 4:
                return true;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return false;
            case 11:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Maps 1 to 10 to operator strings with a leading dollar sign. Codes outside that range throw
     * NullPointerException instead of returning a fallback.
     */
    public static String operatorName(int n) {
        switch (n) {
            case 1:
                return "$set";
            case 2:
                return "$setOnce";
            case 3:
                return "$add";
            case 4:
                return "$append";
            case 5:
                return "$clearAll";
            case 6:
                return "$prepend";
            case 7:
                return "$unset";
            case 8:
                return "$preInsert";
            case 9:
                return "$postInsert";
            case 10:
                return "$remove";
            default:
                throw null;
        }
    }

    /**
     * Integer.hashCode(x) is x itself, so x = 3, y = 5, multiplier = 31 gives 8 * 31 = 248. Large
     * values wrap in int arithmetic.
     */
    public static int hashCombine(int x, int y, int multiplier) {
        return (y + Integer.hashCode(x)) * multiplier;
    }

    /**
     * Adds y, n and n2 to whatever VarintSizes.int32Size reports for x.
     */
    public static int computeSize(int x, int y, int n, int n2) {
        return VarintSizes.int32Size(x) + (y + n) + n2;
    }

    /**
     * The FilterTheme is built only after ResultUtils.throwIfFailure returns normally for o.
     */
    public static FilterTheme checkedNew(Object o) {
        ResultUtils.throwIfFailure(o);
        return new FilterTheme(0);
    }

    /**
     * Takes the inflater from the view group's context, so viewGroup must not be null.
     */
    public static LayoutInflater inflaterFor(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext());
    }

    /**
     * Reads one element and calls getClass on it before building the exception. An empty iterator
     * therefore throws NoSuchElementException, and a null element throws NullPointerException.
     * Otherwise the ClassCastException is returned, not thrown, and the caller must throw it.
     */
    public static ClassCastException castFailure(Iterator iterator) {
        iterator.next().getClass();
        return new ClassCastException();
    }

    /**
     * Drops n2 characters from the front and n from the end: (1, 2, "abcdef") takes substring(2,
     * 5) = "cde". If n2 exceeds s.length() - n, substring throws StringIndexOutOfBoundsException.
     */
    public static String substringTrim(int n, int n2, String s) {
        return s.substring(n2, s.length() - n);
    }

    /**
     * Interleaves strings and ints as s, n, s2, n2, so (3, 4, "w=", " h=") gives "w=3 h=4".
     */
    public static String concatPair(int n, int n2, String s, String s2) {
        return new StringBuilder(s).append(n).append(s2).append(n2).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not only the appended parts;
     * appendLongAndString, appendAll and appendBoolAndChar behave the same way.
     */
    public static String appendIntAndString(int n, String o, StringBuilder stringBuilder) {
        stringBuilder.append(n);
        stringBuilder.append(o);
        return stringBuilder.toString();
    }

    public static String appendLongAndString(long n, String o, StringBuilder stringBuilder) {
        stringBuilder.append(n);
        stringBuilder.append(o);
        return stringBuilder.toString();
    }

    public static String concat3(String str, String s, String s2) {
        return str + s + s2;
    }

    public static String concat5(String s, String t0, String s2, String s3, String t4) {
        return new StringBuilder(s).append(t0).append(s2).append(s3).append(t4).toString();
    }

    public static String appendAll(StringBuilder stringBuilder, String t1, String t2, String t3, String t4) {
        stringBuilder.append(t1);
        stringBuilder.append(t2);
        stringBuilder.append(t3);
        stringBuilder.append(t4);
        return stringBuilder.toString();
    }

    /**
     * The boolean is appended as the text true or false, followed by the single character.
     */
    public static String appendBoolAndChar(StringBuilder stringBuilder, boolean b, char c) {
        stringBuilder.append(b);
        stringBuilder.append(c);
        return stringBuilder.toString();
    }

    /**
     * Returns the still-open builder so callers can keep appending; (1, 2, "[", ",", "]") holds
     * "[1,2]".
     */
    public static StringBuilder newPairBuilder(int n, int n2, String s, String s2, String s3) {
        return new StringBuilder(s).append(n).append(s2).append(n2).append(s3);
    }

    public static void requireValid5(int n, int n2, int n3, int n4, int n5) {
        ObfuscatedUtils.packIntPair(n);
        ObfuscatedUtils.packIntPair(n2);
        ObfuscatedUtils.packIntPair(n3);
        ObfuscatedUtils.packIntPair(n4);
        ObfuscatedUtils.packIntPair(n5);
    }

    /**
     * Appends a twitter4j name/value HttpParameter to the raw list c without checking for an
     * existing parameter of the same name.
     */
    public static void addParameter(String s, String s2, ArrayList c) {
        c.add(new HttpParameter(s, s2));
    }

    /**
     * The Boolean from get is unboxed on return, so a null result would throw
     * NullPointerException.
     */
    public static boolean getBoolean(Flags.BooleanFlagField booleanFlagField, int n) {
        Boolean value = booleanFlagField.get(n);
        return value;
    }

    /**
     * Adds y and n to the size VarintSizes.tagSize reports for x.
     */
    public static int sizeOfTag(int x, int y, int n) {
        return VarintSizes.tagSize(x) + y + n;
    }

    /**
     * Uses protobuf's varint length of x read as an unsigned 32-bit value. For example, x = 300
     * takes 2 bytes, so (300, 1, 2, 3) returns 8, and any negative x counts as 5 bytes.
     */
    public static int computeSizeWithTag(int x, int y, int n, int n2) {
        return CodedOutputStream.computeUInt32SizeNoTag(x) + (y + n) + n2;
    }

    /**
     * Divides before multiplying, so the quotient is truncated first: (7, 2, 3, 1) gives 3 * 3 + 1
     * = 10. A y of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int x, int y, int n, int n2) {
        return x / y * n + n2;
    }

    /**
     * Gives the same names as dataTypeName for 1 to 11, but an unknown code throws
     * NullPointerException through throw null instead of returning "null".
     */
    public static String dataTypeNameOrThrow(int n) {
        switch (n) {
            case 1:
                return "DDRM";
            case 2:
                return "FDRM";
            case 3:
                return "ZDRM";
            case 4:
                return "CDRM";
            case 5:
                return "DSCC";
            case 6:
                return "FSCC";
            case 7:
                return "ZSCC";
            case 8:
                return "CSCC";
            case 9:
                return "DTRIPLET";
            case 10:
                return "FTRIPLET";
            case 11:
                return "UNSPECIFIED";
            default:
                throw null;
        }
    }

    /**
     * Maps 1 to 6 to status names, and anything else to the string "null".
     */
    public static String statusName(int n) {
        switch (n) {
            case 1:
                return "SUCCESS";
            case 2:
                return "BAD_REQUEST";
            case 3:
                return "TIMEOUT";
            case 4:
                return "PAYLOAD_TOO_LARGE";
            case 5:
                return "TOO_MANY_REQUESTS";
            case 6:
                return "FAILED";
            default:
                return "null";
        }
    }

    /**
     * Returns exactly what jsonTokenName returns for every code, including "null" for unknown
     * ones.
     */
    public static String tokenName(int n) {
        switch (n) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }
}
