/*
 * Keeps a fixed-capacity circular buffer in which, once full, each append overwrites the oldest
 * element. foreach returns a snapshot oldest-first or, with reverse, newest-first, and every
 * method locks on the backing list.
 */
package com.melsatra.client.utils

import kotlin.math.min

class SimpleRingBuffer<E>(size:Int, elementCreator:(Int) -> E) {

    private val data = ArrayList<E>(size)
    private var head = 0
    private var tail = 0
    var size = 0
        private set

    /**
     * Every slot is filled up front because append stores with an indexed set, which needs the
     * index to exist.
     */
    init {
        (0 until size).forEach { data.add(elementCreator(it)) }
    }

    fun append(e:E) {
        synchronized(data) {
            data[tail] = e
            tail = next(tail)
            // With capacity 3, a fourth append writes slot 0 and moves head to 1, so foreach then
            // yields elements 2, 3, 4.
            if (size == data.size) head = next(head)
            size = min(size + 1, data.size)
        }
    }

    fun foreach(reverse:Boolean = false, action:((E) -> Unit)? = null):List<E> {
        synchronized(data) {
            val list = ArrayList<E>()

            fun add(index:Int, value:E) {
                list.add(value)
                if(!reverse) action?.invoke(value)
            }

            if (size < data.size) {
                (head until tail).forEach { add(it, data[it]) }
            } else {
                (head until data.size).forEach { add(it, data[it]) }
                (0 until tail).forEach { add(it, data[it]) }
            }

            if (reverse) {
                list.reverse()
                // In reverse mode, action runs only after the whole list is reversed.
                action?.let { list.forEach(it) }
            }

            return list
        }
    }

    /**
     * Only the indices are reset, and old elements stay in their slots until overwritten.
     */
    fun clear() {
        synchronized(data) {
            head = 0
            tail = 0
            size = 0
        }
    }

    private fun next(current:Int):Int {
        return (current + 1) % data.size
    }
}
