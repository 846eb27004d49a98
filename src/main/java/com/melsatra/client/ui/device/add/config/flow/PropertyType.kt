/*
 * Names how Parser reads each annotated field; because LOCALIZE_KEY and ENTRY_NAME share code 1,
 * parse(1) yields LOCALIZE_KEY, and any unmatched code yields TEXT.
 */
package com.melsatra.client.ui.device.add.config.flow

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class PropertyType(@JsonValue val code: Int) {

    BUNDLE(0),

    LOCALIZE_KEY(1), ENTRY_NAME(1),

    TEXT(2),

    FLOAT(3),

    BOOLEAN(4);

    companion object {

        @JsonCreator
        fun parse(code: Int) = values().firstOrNull {
            it.code == code
        } ?: TEXT
    }
}
