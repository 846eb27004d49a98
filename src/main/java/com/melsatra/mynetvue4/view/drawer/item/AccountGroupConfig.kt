/*
 * Holds a drawer group and its entries as raw names; parse maps them to enum constants and keeps
 * the item order.
 */
package com.melsatra.mynetvue4.view.drawer.item

class AccountGroupConfig {
    var group: String = ""
    var items : List<String> = emptyList()

    fun parse(): Pair<AccountItemGroup, List<ENvDrawerItemType>> {
        val types = mutableListOf<ENvDrawerItemType>()
        items.forEach { types.add(ENvDrawerItemType.parse(it)) }
        return AccountItemGroup.parse(group) to types
    }

    /**
     * Emits the JSON shape the fields mirror, quoting each item and putting commas between them.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        items.forEach {
            sb.append("\"$it\"")
            if (items.last() != it) {
                sb.append(",")
            }
        }
        return "{\"group\":\"$group\",\"items\":[${sb}]}"
    }
}
