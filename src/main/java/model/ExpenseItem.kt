/*
 * Holds one expense as a Room row that can also travel in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because Parcel reads are positional. The two @Ignore
 * display fields come last in both. clone takes copy() and then sets those two display fields,
 * which copy() leaves at their defaults.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One expense note, a row of note_info.
 */
@Entity(tableName = "note_info")
data class ExpenseItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "group_id")
    var groupId: Long = 0,
    @ColumnInfo(name = "name")
    var title: String? = null,
    var resultJson: String? = null,
    @ColumnInfo(name = "description")
    var memo: String? = null,
    var favorite: Long = 0,
    var sort: Long = 0,
    @ColumnInfo(name = "registration_date", defaultValue = "CURRENT_TIMESTAMP")
    var date: Date? = null,
    // Room writes every column, so the table's CURRENT_TIMESTAMP defaults are given here.
    @ColumnInfo(name = "create_at", defaultValue = "CURRENT_TIMESTAMP")
    var createAt: Date? = Date(),
    @ColumnInfo(name = "update_at", defaultValue = "CURRENT_TIMESTAMP")
    var updateAt: Date? = Date(),
    var mode: String? = null,
    var etc: String? = null,
    var color: String? = null,
    var amount: Double = 0.0,
    @ColumnInfo(name = "paymentMethod")
    var categoryIndex: Int = 0
) : Parcelable, Cloneable {

    @Ignore
    var summaryDisplayType: Int = 0

    @Ignore
    var summaryVisible: Boolean = false

    /**
     * copy() covers constructor properties only, so the body fields are set by hand; the Date
     * objects are shared, not duplicated.
     */
    public override fun clone(): ExpenseItem {
        return copy().also {
            it.summaryDisplayType = summaryDisplayType
            it.summaryVisible = summaryVisible
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(groupId)
        dest.writeString(title)
        dest.writeString(resultJson)
        dest.writeString(memo)
        dest.writeLong(favorite)
        dest.writeLong(sort)
        // Null dates travel as -1 and are read back as null; other values are epoch milliseconds.
        dest.writeLong(date?.time ?: -1)
        dest.writeLong(createAt?.time ?: -1)
        dest.writeLong(updateAt?.time ?: -1)
        dest.writeString(mode)
        dest.writeString(etc)
        dest.writeString(color)
        dest.writeDouble(amount)
        dest.writeInt(categoryIndex)
        dest.writeInt(summaryDisplayType)
        // The boolean goes as an int, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        dest.writeInt(if (summaryVisible) 1 else 0)
    }

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong().let { if (it == -1L) null else Date(it) },
        parcel.readLong().let { if (it == -1L) null else Date(it) },
        parcel.readLong().let { if (it == -1L) null else Date(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt()
    ) {
        // These are read after the primary constructor has consumed the first fifteen values,
        // matching their place at the end of writeToParcel.
        summaryDisplayType = parcel.readInt()
        summaryVisible = parcel.readInt() == 1
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseItem> = object : Parcelable.Creator<ExpenseItem> {
            override fun createFromParcel(parcel: Parcel): ExpenseItem = ExpenseItem(parcel)
            override fun newArray(size: Int): Array<ExpenseItem?> = arrayOfNulls(size)
        }
    }
}
