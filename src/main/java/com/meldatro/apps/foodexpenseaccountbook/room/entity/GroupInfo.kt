/*
 * Defines the category record that three layers share. Jackson maps it from JSON keys through
 * @JsonProperty, Room stores it in the groups_info table, and Parcelable lets it travel in
 * Intents. writeToParcel and the Parcel constructor must keep the same field order, or every later
 * field is read from the wrong slot.
 */
package com.meldatro.apps.foodexpenseaccountbook.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Entity(tableName = "groups_info")
class GroupInfo() : Parcelable, Cloneable {

    @JsonProperty("name")
    var name: String? = ""
    @JsonProperty("color")
    var color: String? = "#1877E1"
    @JsonProperty("available_edit")
    @ColumnInfo(name = "available_edit")
    var availableEdit: Int = 1 // 수정이 가능한 편집 여부 1: 가능, 0: 불가능

    /**
     * Because autoGenerate is on, an id of 0 tells Room to assign a new key on insert, while
     * non-zero ids from JSON are kept.
     */
    @JsonProperty("id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    @JsonProperty("sort")
    var sort: Long = 0
    @JsonProperty("timestamp")
    @ColumnInfo(name = "timestamp", defaultValue = "CURRENT_TIMESTAMP")
    var timestamp: Date? = Date()
    @JsonProperty("etc")
    var etc: String? = ""

    /**
     * selected is a stored column with no JSON name, while isSelect below is excluded from the
     * table and from the parcel.
     */
    var selected: Int = 0
    @Ignore
    var isSelect: Boolean = false
    @ColumnInfo(name = "memo_total_count")
    var memoTotalCount: Int = 0

    /**
     * Copies every stored field except etc, and leaves isSelect unchanged.
     */
    fun settingData(data: GroupInfo){
        this.let {
            it.id = data.id
            it.name = data.name
            it.color = data.color
            it.availableEdit = data.availableEdit
            it.sort = data.sort
            it.timestamp = data.timestamp
            it.selected = data.selected
            it.memoTotalCount = data.memoTotalCount
        }
    }


    override fun toString(): String {
        return "GroupInfo(id=$id, name=$name, color=$color, availableEdit=$availableEdit, sort=$sort, timestamp=$timestamp, selected=$selected, isSelect=$isSelect, memoTotalCount=$memoTotalCount)"
    }

    /**
     * Only name is set; every other field keeps its initial default.
     */
    constructor(name: String) : this (){
        this.name = name
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null timestamp is written as -1, and the Parcel constructor turns -1 back into null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(color)
        dest.writeInt(availableEdit)
        dest.writeLong(sort)
        dest.writeLong(timestamp?.time ?: -1)
        dest.writeInt(selected)
        dest.writeInt(memoTotalCount)
        dest.writeString(etc)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): GroupInfo {
        // super.clone() makes a shallow copy, so the original and the clone share the same
        // timestamp Date instance.
        val o = super.clone() as GroupInfo
        o.id = id
        o.name = name
        o.color = color
        o.availableEdit = availableEdit
        o.sort = sort
        o.timestamp = timestamp
        o.selected = selected
        o.memoTotalCount = memoTotalCount
        o.etc = etc
        return o
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; isSelect is not in the parcel
     * and always comes back false.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        color = parcel.readString()
        availableEdit = parcel.readInt()
        sort = parcel.readLong()
        val date = parcel.readLong()
        timestamp = if(date == -1L) null else Date(date)
        selected = parcel.readInt()
        isSelect = false
        memoTotalCount = parcel.readInt()
        etc = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInfo = GroupInfo(parcel)
        override fun newArray(size: Int): Array<GroupInfo?> = arrayOfNulls(size)
    }

}
