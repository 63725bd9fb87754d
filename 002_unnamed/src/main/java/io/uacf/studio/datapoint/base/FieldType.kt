/*
 * Enumerates the six value kinds a DataValue can hold, each with an id, a display name and a
 * description. fromDataType maps a SchemaType onto one of them and returns null for a null input;
 * that mapping never yields TIME.
 */
package io.uacf.studio.datapoint.base

import unnamed.SchemaType

enum class FieldType constructor(private val id: String, private val fieldName: String, private val definition: String) {
    /**
     * DataValue stores the ordinal in its parcel, so reordering these constants changes how an
     * already written parcel decodes.
     */
    FLOAT32("float32", "Float32", "The set of all IEEE-754 single-precision 32-bit floating-point numbers"),
    FLOAT64("float64", "Float64", "The set of all IEEE-754 double-precision 64-bit floating-point numbers"),
    INT32("int32", "Int32", "The set of all signed 32-bit integers (-2,147,483,648 to 2,147,483,647)"),
    STRING("string", "String", "A UTF-8 string up to 1024 characters in length"),
    BOOL("bool", "Boolean", "Represents the boolean values of true and false"),
    TIME("time", "time", "Represents time as milliseconds in memory but stored as seconds to maintain precision");

    companion object {
        fun fromDataType( ty: SchemaType?): FieldType? {
            return when (ty) {
                null-> null
                SchemaType.STRING-> FieldType.STRING
                SchemaType.INT32-> FieldType.INT32
                SchemaType.BOOL-> FieldType.BOOL
                SchemaType.FLOAT64-> FieldType.FLOAT64
                SchemaType.FLOAT32-> FieldType.FLOAT32
            }
        }
    }
}
