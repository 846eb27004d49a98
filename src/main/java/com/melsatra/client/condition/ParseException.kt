/*
 * Checked exception for a null condition source or an unknown key name.
 */
package com.melsatra.client.condition

class ParseException(message:String): Exception(message)
