package com.melsatra.client.packet.iot.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface INvIoTProperty {
    /* If the field will be written to a payload group */
    ENvIoTGroup group() default ENvIoTGroup.UNDEFINED; // default UNDEFINED means not in any payload group
    ENvIoTKeys name(); 
    // Set WRITE_ONLY for values such as tokens that are sent out but must never be read back from
    // incoming JSON.
    ENvIoTOperation opt() default ENvIoTOperation.READ_WRITE; // by default, READ_WRITE with device
}
