/*
 * Checked exception that carries only a message about bad format.
 */
package com.ua.obvivia.org.commonsguy.exif;

public class ExifInvalidFormatException extends Exception {

    public ExifInvalidFormatException(String meg) {
        super(meg);
    }
}
