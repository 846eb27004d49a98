/*
 * Builds configuration objects from Android Bundles by reflection: each field carrying
 * FlowProperty is read from the Bundle under the annotation's name and converted according to its
 * PropertyType. Nested Bundles become nested objects or lists through recursive calls. Once a
 * Parser's fields are set, its update hook runs with the Product so it can derive values.
 * Subclasses are also NvParcelable, so the parsed tree can be handed between Android components.
 */
package com.melsatra.client.ui.device.add.config.flow

import android.content.Context
import android.os.Bundle
import com.melsatra.android.utils.NvParcelable
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ReflectUtils
import com.melsatra.client.utils.Throwables
import java.lang.reflect.Field
import org.slf4j.LoggerFactory

abstract class Parser: NvParcelable {

    abstract fun update(context: Context, product: Product)

    companion object {

        private val LOG = LoggerFactory.getLogger(Parser::class.java.simpleName)

        // Needs a public no-argument constructor; if creation fails with an access or
        // instantiation error, the method logs and returns null. A null source still yields a
        // fresh default instance but returns before update runs. Only the class's own declared
        // fields are scanned, not inherited ones.
        fun <T> parse(context: Context, source: Bundle?, product: Product, clazz: Class<T>): T? {
            try {
                val instance = clazz.newInstance()
                if (source == null) {
                    LOG.warn("ignored: {}", clazz.simpleName)
                    return instance
                } else {
                    clazz.declaredFields.forEach {
                        var property: FlowProperty? = it.getAnnotation(FlowProperty::class.java)
                        if (property != null) {
                            parse(context, source, product, instance, it, property)
                        }
                    }
                }
                // update runs after every field is set, so a subclass can rely on its configured
                // values there.
                if (instance is Parser) {
                    instance.update(context, product)
                }
                return instance
            } catch (e: IllegalAccessException) {
                LOG.error("class:{}, err:{}", clazz.simpleName, Throwables.getStackTraceAsString(e))
            } catch (e: InstantiationException) {
                LOG.error("class:{}, err:{}", clazz.simpleName, Throwables.getStackTraceAsString(e))
            }
            return null
        }

        // Any exception while setting one field is logged and swallowed, so a bad entry leaves
        // that field at its default while the other fields still parse.
        private fun parse(context: Context, data: Bundle?, product: Product, instance: Any?, field: Field, property: FlowProperty) {
            val type = property.type
            val dataName = property.name
            try {
                field.isAccessible = true
                when (type) {
                    PropertyType.BUNDLE -> {
                        val child = data?.getBundle(dataName)
                        // A missing child Bundle leaves the field untouched, keeping its declared
                        // default.
                        if (child != null) {
                            val clazz = field.type
                            when {
                                (clazz.name == Bundle::class.java.name) -> {
                                    field.set(instance, child)
                                }
                                Parser::class.java.isAssignableFrom(clazz) -> {
                                    field.set(instance, parse(context, child, product, clazz))
                                }
                                // List items sit in the child Bundle under the keys "0", "1" and
                                // so on, up to its size; a child holding three entries yields
                                // items 0, 1 and 2 in that order.
                                List::class.java.isAssignableFrom(clazz) -> {
                                    val genericClass = field.genericType
                                    val sClazz = ReflectUtils.getRawClass(ReflectUtils.getCollectionItemType(genericClass))
                                    val collection: MutableCollection<Any?> = if (field.get(instance) != null) {
                                        instance as MutableCollection<Any?>
                                    } else {
                                        ReflectUtils.createCollection(genericClass) as MutableCollection<Any?>
                                    }
                                    // Plain values are read directly, other items are parsed from nested bundles keyed by index
                                    if (String::class.java.isAssignableFrom(sClazz) || Int::class.java.isAssignableFrom(sClazz)
                                            || Double::class.java.isAssignableFrom(sClazz)) {
                                        (0 until child.size()).forEach {
                                            collection.add(child[it.toString()])
                                        }
                                    } else {
                                        (0 until child.size()).forEach {
                                            // A missing index bundle passes null to the recursive
                                            // parse, which still returns a default instance for
                                            // that slot.
                                            collection.add(parse(context, child.getBundle(it.toString()), product, sClazz))
                                        }
                                    }
                                    field.set(instance, collection)
                                }
                            }
                        }
                    }
                    PropertyType.LOCALIZE_KEY -> {
                        field.set(instance, getString(context, data, dataName))
                    }
                    PropertyType.FLOAT -> {
                        field.set(instance, AddDeviceUtils.getFloat(data, dataName, 0f))
                    }
                    PropertyType.ENTRY_NAME, PropertyType.TEXT -> {
                        field.set(instance, data?.getString(dataName))
                    }
                    PropertyType.BOOLEAN -> {
                        field.set(instance, AddDeviceUtils.getBoolean(data, dataName, false))
                    }
                }
            } catch (e: Exception) {
                LOG.error("{}#{} <- {}({}), err:{}", instance?.javaClass?.simpleName ?: "", field.name, dataName, type, Throwables.getStackTraceAsString(e))
            }
        }

        // Reads the stored resource name and hands it to RxUtils.getString; with a null Bundle or
        // an empty key, the key itself is returned, so the field shows the raw key instead of
        // null.
        private fun getString(context: Context, bundle: Bundle?, key: String): String? {
            if (bundle != null && key.isNotEmpty()) {
                val name = bundle.getString(key)
                return RxUtils.getString(context, name)
            }
            LOG.warn("config with invalid params: key:{}", key)
            return key
        }
    }
}
