/*
 * Parses a condition string into a list of atomic expressions and checks them against a
 * DataSource. parse trims surrounding whitespace, splits on '&' and hands each piece to
 * AtomicExpression.parse. validate then walks the pieces in order and passes only if every one
 * matches the value its key reads from the DataSource.
 */
package com.melsatra.client.condition

import org.slf4j.LoggerFactory
import kotlin.jvm.JvmStatic

class ConditionExpression {

    private val atomicExpressions: MutableList<AtomicExpression> = ArrayList()

    /**
     * Works as an AND of all pieces: it stops at the first failing one, and an empty list yields
     * true.
     */
    fun validate(dataSource: DataSource): Boolean {
        for(expr in atomicExpressions) {
            val bValidate: Boolean
            // Keys without a branch here, such as ISYSTEM_VER, fall to else and fail the whole
            // expression.
            when (expr.key) {
                Key.USER_ID -> bValidate = expr.validate(dataSource.getUserID())
                Key.UCID -> bValidate = expr.validate(dataSource.getUCID())
                Key.LANG -> bValidate = expr.validate(dataSource.getLanguage())
                Key.LOCALE -> bValidate = expr.validate(dataSource.getLocale())
                Key.DEVICE -> bValidate = expr.validate(dataSource.getDeviceTypes())
                Key.CLIENT_VER -> bValidate = expr.validate(dataSource.getClientVersion())
                Key.ASYSTEM_VER -> bValidate = expr.validate(dataSource.getAndroidSystemVersion())
                Key.END_TYPE -> bValidate = expr.validate(dataSource.getEndType())
                // unsupported or missing key
                else -> return false
            }

            if (!bValidate) {
                LOG.warn("invalidate: {}", expr.key)
                return false
            }
        }
        return true
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(ConditionExpression::class.java.simpleName)

        @JvmStatic
        @Throws(ParseException::class)
        fun parse(source: String?): ConditionExpression {
            if (source == null) {
                throw ParseException("source should not be null")
            }
            val condExpr = ConditionExpression()

            // strip leading && ending space
            /* very ugly operation here */
            var startPos = 0
            // Two-phase trim: advance startPos past chars <= ' ', then move endPos back. For "
            // a&b " this gives startPos 2, endPos 4 and "a&b"; a blank or empty source yields "".
            var endPos = source.length - 1
            var bSpaceLastTime = false
            while(startPos <= endPos) {
                val c = if (bSpaceLastTime) source[endPos] else source[startPos]

                if (bSpaceLastTime) {
                    if (c > ' ') {
                        break
                    }
                    --endPos
                }
                else {
                    if (c <= ' ') {
                        ++startPos
                    }
                    else {
                        bSpaceLastTime = true
                    }
                }
            }
            val stripExpression = source.substring(startPos, endPos+1)

            // Pieces are not trimmed one by one, and "a&&b" gives an empty middle piece.
            val subExps = stripExpression.split("&")
            for(subExp in subExps) {
                // A ParseException from any piece propagates and no expression is returned.
                val atomExp = AtomicExpression.parse(subExp)
                condExpr.atomicExpressions.add(atomExp)
            }

            return condExpr
        }
    }
}
