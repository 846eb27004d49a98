/*
 * Value type that each Key declares for what it compares.
 */
package com.melsatra.client.condition

enum class ValueType {
    INT, STRING
}
