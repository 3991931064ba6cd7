/*
 * Describes one purchasable product, with its identifiers, texts and a map of one-time purchase
 * offer details, for JSON mapping by Jackson and for passing through a Parcel. Nulls are dropped
 * from JSON output and unknown keys are ignored. The map is parcelled after the five strings, so
 * the Parcel constructor must read the strings first.
 */
package com.meldatro.apps.foodexpenseaccountbook.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class ProductDetailsData() : Parcelable {
    @JsonProperty("name") var name: String? = ""
    @JsonProperty("productId") var productId: String?  = ""
    @JsonProperty("productType") var productType: String? = ""
    @JsonProperty("title") var title: String? = ""
    @JsonProperty("description") var description: String? = ""
    /**
     * Values are typed Any, so writeMap can only parcel them if each one is a type Parcel knows
     * how to write; any other value makes writing fail.
     */
    @JsonProperty("oneTimePurchaseOfferDetails") var oneTimePurchaseOfferDetails: HashMap<String, Any> = hashMapOf()

    override fun toString(): String {
        return "ProductDetailsData(name=$name, productId=$productId, productType=$productType, title=$title, description=$description, oneTimePurchaseOfferDetails=$oneTimePurchaseOfferDetails)"
    }

    init {
        // Runs after the property initializers and replaces the map with a fresh empty one, so
        // every new instance starts empty before JSON or Parcel data fills it.
        oneTimePurchaseOfferDetails = hashMapOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(productId)
        parcel.writeString(productType)
        parcel.writeString(title)
        parcel.writeString(description)

        parcel.writeMap(oneTimePurchaseOfferDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        oneTimePurchaseOfferDetails = hashMapOf()
        name = parcel.readString()
        productId = parcel.readString()
        productType = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        // readHashMap returns a raw HashMap, and it is cast unchecked to HashMap<String, Any>; a
        // key of another type would only fail later, when it is used as a String.
        oneTimePurchaseOfferDetails = parcel.readHashMap(Any::class.java.classLoader) as HashMap<String, Any>
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsData> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsData {
            return ProductDetailsData(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
