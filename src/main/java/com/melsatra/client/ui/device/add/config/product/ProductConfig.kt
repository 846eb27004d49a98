/*
 * Root of the product configuration JSON: products, categories, a categories_ui string and a
 * version. select finds the product whose serial-number prefixes include a given string. Only
 * products, categories and version are written to a Parcel, so categoriesView comes back null
 * after a parcel round trip.
 */
package com.melsatra.client.ui.device.add.config.product

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.android.utils.NvParcelable

class ProductConfig() : NvParcelable {
    @JsonProperty("products")
    @JvmField
    var products: List<Product>? = null
    @JsonProperty("categories")
    var categories: List<Category>? = null
    @JsonProperty("categories_ui")
    var categoriesView: String? = null
    @JsonProperty("version")
    var version: String? = null

    protected constructor(src: Parcel) : this() {
        readFromParcel(src)
    }

    override fun readFromParcel(source: Parcel) {
        // The order products, categories, version matches writeToParcel. A list written as null by
        // writeTypedList comes back null.
        products = source.createTypedArrayList(Product.CREATOR)
        categories = source.createTypedArrayList(Category.CREATOR)
        version = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(products)
        dest.writeTypedList(categories)
        dest.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun hasProducts(): Boolean {
        return products?.isNotEmpty() ?: false
    }

    /**
     * Returns the first product in list order whose snPrefix holds idPrefix exactly. With snPrefix
     * ["AB","CD"], select("CD") finds it but select("C") returns null.
     */
    fun select(idPrefix: String): Product? {
        if (hasProducts()) {
            return products?.find { product ->
                product.snPrefix?.contains(idPrefix) ?: false
            }
        }
        return null
    }

    companion object CREATOR : Parcelable.Creator<ProductConfig> {
        override fun createFromParcel(parcel: Parcel): ProductConfig {
            return ProductConfig(parcel)
        }

        override fun newArray(size: Int): Array<ProductConfig?> {
            return arrayOfNulls(size)
        }
    }

}
