/*
 * Single-method contract for types that inject JavaScript when injectJs is called.
 */
package com.renviza.jsbridge

interface NvJsInjectable {
    fun injectJs()
}
