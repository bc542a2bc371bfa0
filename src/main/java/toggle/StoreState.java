/*
 * Declares an annotation, readable by reflection at runtime, for methods, constructors and fields.
 */
package toggle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
public @interface StoreState {
    // Omitting the value yields true.
    boolean value() default true;
}
