/*
 * Carries one notification's title, message, sender, priority, image URL, timestamp and channel
 * id. Jackson converts it to and from JSON, Android components pass it as a Parcelable, and clone
 * copies it. Nulls are left out of JSON output, and unknown JSON keys are ignored when reading.
 * writeToParcel and the Parcel constructor form one contract: both walk the seven fields in the
 * same order and with the same types, so adding or moving a field means changing both together.
 */
package com.meldatro.apps.foodexpenseaccountbook.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationData() : Cloneable, Parcelable, Serializable {
    @JsonProperty("title") var title: String? = ""
    @JsonProperty("message") var message: String? = ""
    var from: String? = ""
    @JsonProperty("priority") var priority: Int = 0
    @JsonProperty("photoUrl") var photoUrl: String? = ""
    /**
     * Stays 0 when neither JSON nor a Parcel sets it; nothing here gives it a unit.
     */
    @JsonProperty("timeStamp") var timeStamp: Long = 0
    /**
     * Starts as a fixed default channel name, but an explicit JSON null or a null read from a
     * Parcel replaces it.
     */
    @JsonProperty("channelId") var channelId: String? = "GENERAL_NOTIFICATION"

    override fun toString(): String {
        return "NotificationModel{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", from='" + from + '\'' +
                ", priority=" + priority +
                ", photoUrl='" + photoUrl + '\'' +
                ", timeStamp=" + timeStamp +
                ", channelId='" + channelId + '\'' +
                '}'
    }

    /**
     * Writes in this sequence: title, message and from as strings, priority as Int, photoUrl as
     * string, timeStamp as Long, then channelId as string. The Parcel constructor reads them back
     * in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(from)
        dest.writeInt(priority)
        dest.writeString(photoUrl)
        dest.writeLong(timeStamp)
        dest.writeString(channelId)
    }

    override fun describeContents(): Int {
        return 0
    }


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): NotificationData {
        // super.clone() copies every field shallowly; the apply block assigns the same values
        // again, so the copy shares the original's String references.
        val notificationData = super.clone() as NotificationData

        return notificationData.apply {
            this.title = this@NotificationData.title
            this.message = this@NotificationData.message
            this.from = this@NotificationData.from
            this.priority = this@NotificationData.priority
            this.photoUrl = this@NotificationData.photoUrl
            this.timeStamp = this@NotificationData.timeStamp
            this.channelId = this@NotificationData.channelId
        }
    }

    constructor(`in`: Parcel) : this() {
        title = `in`.readString()
        message = `in`.readString()
        from = `in`.readString()
        priority = `in`.readInt()
        photoUrl = `in`.readString()
        timeStamp = `in`.readLong()
        channelId = `in`.readString()
    }


    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
