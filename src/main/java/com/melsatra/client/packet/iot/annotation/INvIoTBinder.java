/*
 * Runtime-visible annotation for types and methods that binds them to an action, a direction and a
 * version, with the version defaulting to V1.
 */
package com.melsatra.client.packet.iot.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface INvIoTBinder {
    ENvIoTAction action();
    ENvIoTPacketDirection direction();
    ENvIoTVersion version() default ENvIoTVersion.V1;
}
