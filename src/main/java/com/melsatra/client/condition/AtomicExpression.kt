/*
 * Holds one parsed condition of the form "key operator values" and checks it against a local value
 * or a list of values. The parse step splits the text into three tokens, resolves key and
 * operator, and converts the comma-separated values according to the key's value type. The
 * single-value validate dispatches on that type to validateInt or validateString. The list
 * validate handles only the membership operators. Any unsupported combination yields false rather
 * than throwing.
 */
package com.melsatra.client.condition

import org.slf4j.LoggerFactory

class AtomicExpression {
    var key: Key? = null
    private var operator: Operator? = null
    private var values: List<Any>? = null

    /**
     * Supports only CONTAINS and NOT_CONTAINS, each with exactly one expected value. For example,
     * values [5] with CONTAINS against [1,5] gives true. Any other operator, or more than one
     * expected value, gives false.
     */
    fun validate(actualValues: List<Any>?): Boolean {
        var result = false
        LOG.debug("key:{}, opt:{}, remote:{}, local:{}", key, operator, values, actualValues)
        if(    actualValues != null
                && operator != null
                && values != null) {
            when (operator) {
                Operator.CONTAINS -> result = values!!.size == 1 && contains(actualValues, values!![0])
                Operator.NOT_CONTAINS -> result = values!!.size == 1 && notContains(actualValues, values!![0])
                else -> {
                }
            }
        }
        return result
    }

    /**
     * Uses ==, so elements are compared with equals. An Int 5 therefore never equals a String "5".
     */
    private fun <T> contains(actualValues: List<T>, obj: T): Boolean {
        actualValues.forEach {
            if (it == obj) return true
        }
        return false
    }

    private fun <T> notContains(actualValues: List<T>, obj: T): Boolean {
        actualValues.forEach {
            if (it == obj) return false
        }
        return true
    }

    /**
     * Returns false when the value is null, the key or its type is missing, or the runtime type
     * differs from the key's type. For example, "5" given to an INT key gives false.
     */
    fun validate(actualValue: Any?): Boolean {
        LOG.debug("key:{}, opt:{}, remote:{}, local:{}", key, operator, values, actualValue)

        val type = key?.valueType
        val result: Boolean
        result = when {
            actualValue == null
                    || type == null -> false
            !isTypeMatch(type, actualValue) -> false

            type == ValueType.INT -> validateInt(actualValue as? Int)

            type == ValueType.STRING -> validateString(actualValue as? String)

            else -> false
        }
        return result
    }

    /**
     * EQ and NE need exactly one expected value. IN and NOT_IN test membership in all values.
     * ENDS_WITH uses only the first value, so "abc" with ["bc"] gives true.
     */
    private fun validateString(actualValue: String?): Boolean {
        var result = false
        if (actualValue == null || !isTypeMatch(key!!.valueType, actualValue)) {
            result = false
        } else {
            val list = values!!.map { it as String }
            when (operator) {
                Operator.EQ -> result = list.size == 1 && list[0] == actualValue
                Operator.NE -> result = list.size == 1 && list[0] != actualValue
                Operator.IN -> result = contains(list, actualValue)
                Operator.NOT_IN -> result = notContains(list, actualValue)
                Operator.ENDS_WITH -> result = actualValue.endsWith(list[0])
                else -> {
                }
            }
        }
        return result
    }

    /**
     * The comparison operators read as "actual op expected" with one expected value. For example,
     * actual 25 with GE [20] gives true, and LT [20] gives false. ENDS_WITH compares decimal text,
     * so 125 with [25] gives true.
     */
    private fun validateInt(actualValue: Int?): Boolean {
        var result = false
        if (actualValue == null || !isTypeMatch(key!!.valueType, actualValue)) {
            result = false
        } else {
            val list = values!!.map { it as Int }
            when (operator) {
                Operator.EQ -> result = list.size == 1 && list[0] == actualValue
                Operator.NE -> result = list.size == 1 && list[0] != actualValue
                Operator.LE -> result = list.size == 1 && actualValue <= list[0]
                Operator.GE -> result = list.size == 1 && actualValue >= list[0]
                Operator.LT -> result = list.size == 1 && actualValue < list[0]
                Operator.GT -> result = list.size == 1 && actualValue > list[0]
                Operator.IN -> result = contains(list, actualValue)
                Operator.NOT_IN -> result = notContains(list, actualValue)
                Operator.ENDS_WITH -> result = actualValue.toString().endsWith(list[0].toString())
                else -> {
                }
            }
        }
        return result
    }

    /**
     * The when is exhaustive over ValueType, so adding a new type forces a branch here.
     */
    private fun isTypeMatch(type: ValueType, value: Any?): Boolean {
        return when (type) {
            ValueType.STRING -> value is String
            ValueType.INT -> value is Int
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(AtomicExpression::class.java.simpleName)

        @JvmStatic
        fun parse(source: String?): AtomicExpression {
            if (source == null) throw ParseException("source should not be null")

            val s  :String= source?.trim { it <= ' ' } ?: ""
            val ss :Array<String> = s.split("\\s+".toRegex()).toTypedArray()
            if (ss.size != 3) throw ParseException("invalid atomic expression format: " + source)

            val expression = AtomicExpression()
            expression.key = Key.getByValue(ss[0])
            expression.operator = Operator.getByValue(ss[1])
            // Values are parsed only when the key resolves, since the key decides whether they
            // become Int or String.
            expression.key?.let {
                expression.values = parseValues(ss[2], it.valueType)
            }
            return expression
        }

        /**
         * Each comma-separated piece is trimmed. For INT keys, any piece that is not an integer
         * aborts the whole parse with a ParseException naming the full source. For example, "1, x"
         * fails.
         */
        private fun parseValues(source: String, type: ValueType): List<Any> {
            val list: MutableList<Any> = mutableListOf()
            val ss = source.split(",".toRegex())
            if (ss.isEmpty()) throw ParseException("values should not be empty: " + source)

            for (s in ss) {
                when (type) {
                    ValueType.STRING -> list.add(s.trim { it <= ' ' })
                    ValueType.INT -> {
                        try {
                            val sNew = s.trim { it <= ' ' }
                            list.add(sNew.toInt())
                        } catch (e: NumberFormatException) {
                            throw ParseException("invalid value: " + source)
                        }

                    }
                }
            }
            return list
        }
    }
}
