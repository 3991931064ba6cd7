/*
 * Carries a Calendar through a view's saved instance state. writeToParcel writes the parent state
 * through the base class first and then the date as a Serializable. The Parcel constructor reads
 * them back in that same order.
 */
package calendar.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Calendar;

public final class CalendarSavedState extends View.BaseSavedState {
    /**
     * Used by the Parcelable machinery to rebuild instances from a Parcel, one at a time or as a
     * sized array.
     */
    public static final Creator CREATOR = new Creator();
    public Calendar date;

    public static final class Creator implements Parcelable.Creator {
        public Creator() {
        }

        public CalendarSavedState createFromParcel(Parcel parcel) {
            return new CalendarSavedState(parcel);
        }

        public CalendarSavedState[] newArray(int i) {
            return new CalendarSavedState[i];
        }
    }

    public CalendarSavedState(Parcel parcel) {
        super(parcel);
        Object readSerializable = parcel.readSerializable();
        // instanceof is false for null, so a missing or non-Calendar value leaves date null
        // instead of throwing a ClassCastException.
        this.date = (Calendar) (!(readSerializable instanceof Calendar) ? null : readSerializable);
    }

    public CalendarSavedState(Calendar calendar, Parcelable parcelable) {
        super(parcelable);
        this.date = calendar;
    }

    public final Calendar getDate() {
        return this.date;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Must stay after super.writeToParcel so that the write order matches the reads in the
        // Parcel constructor.
        parcel.writeSerializable(this.date);
    }
}
