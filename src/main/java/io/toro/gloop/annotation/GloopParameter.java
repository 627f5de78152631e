package io.toro.gloop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a function's returned value (on the method) or one of its parameters to the host
 * platform, which reads and enforces it at run time; nothing in this library does.
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.METHOD, ElementType.PARAMETER } )
public @interface GloopParameter
{
    String value() default "";

    String name() default "";

    boolean allowNull() default true;
}
