/*
 * Runtime-visible annotation giving a primary name plus optional alternate names.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateNames {
   String value();

   String[] alternate() default {};
}
