package com.meldatro.apps.foodexpenseaccountbook.room.typeconverter

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room converter between Date and its epoch milliseconds.
 */
class TimestampConverter {

    /**
     * Null maps to null in both directions, so nullable date columns round-trip.
     */
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
