package com.melsatra.client.condition

/**
 * The operators of an atomic expression; value is the exact, case-sensitive text written between
 * key and values, e.g. "EQ" in "client_ver EQ 100".
 */
enum class Operator(private val value: String) {
    EQ("EQ"),
    NE("NE"),
    LT("LT"),
    LE("LE"),
    GT("GT"),
    GE("GE"),
    IN("IN"),
    NOT_IN("NOT_IN"),
    ENDS_WITH("ENDS_WITH"),
    CONTAINS("CONTAINS"),
    NOT_CONTAINS("NOT_CONTAINS");

    companion object {
        /**
         * Unknown text raises ParseException rather than returning null.
         */
        @Throws(ParseException::class)
        fun getByValue(value: String): Operator {
            for (operator in values()) {
                // Exact match only: "eq" or "EQ " is neither case-folded nor trimmed, so it falls
                // through to the exception.
                if (operator.value == value) {
                    return operator
                }
            }
            throw ParseException("Unknown operator: " + value)
        }
    }
}
