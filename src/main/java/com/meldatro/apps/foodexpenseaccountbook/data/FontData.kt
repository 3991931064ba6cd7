/*
 * Holds one font choice (a type, a name, a resource name and an integer selection) that Jackson
 * maps to and from JSON, that Android passes through a Parcel, and that can be copied with clone.
 * JSON output leaves out null fields, and unknown keys in JSON input are skipped. writeToParcel
 * and the Parcel constructor must keep the same order (three strings, then one Int), or fields
 * read back shifted.
 */
package com.meldatro.apps.foodexpenseaccountbook.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
class FontData() : Parcelable, Cloneable, Serializable {
    @JsonProperty("type") var type: String? = ""
    @JsonProperty("name") var name: String? = "system_regular"
    @JsonProperty("resource_name") var resourceName: String? = "text_for_font_system_regular"
    @JsonProperty("select") var select : Int = 0

    @JsonIgnore
    override fun toString(): String {
        return "FontData(type=$type, name=$name, resourceName=$resourceName, select=$select)"
    }

    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(resourceName)
        parcel.writeInt(select)
    }

    @JsonIgnore
    override fun describeContents(): Int {
        return 0
    }

    @JsonIgnore
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): FontData {
        // super.clone() already makes a field-by-field shallow copy, and the apply block then
        // assigns the same four values, so the copy holds the same String references as the
        // original.
        val fontData = super.clone() as FontData

        return fontData.apply {
            this.type = this@FontData.type
            this.name = this@FontData.name
            this.resourceName = this@FontData.resourceName
            this.select = this@FontData.select
        }
    }

    constructor(parcel: Parcel) : this() {
        // readString gives back null when null was written, and that replaces the non-null
        // defaults, so any String field may be null after unparcelling.
        type = parcel.readString()
        name = parcel.readString()
        resourceName = parcel.readString()
        select = parcel.readInt()
    }


    companion object CREATOR : Parcelable.Creator<FontData> {
        override fun createFromParcel(parcel: Parcel): FontData {
            return FontData(parcel)
        }

        override fun newArray(size: Int): Array<FontData?> {
            return arrayOfNulls(size)
        }
    }
}
