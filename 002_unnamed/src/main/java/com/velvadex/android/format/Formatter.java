/*
 * Common contract for display formatters, each taking its inputs as untyped varargs and returning
 * text.
 */
package com.velvadex.android.format;

public interface Formatter
{
    public String format(Object... args);
}
