/*
 * Converts a Habits object to and from an Android Parcel through Parceler's runtime. writeToParcel
 * and the CREATOR each start a fresh IdentityCollection and hand off to the static write and read,
 * which walk the same twelve fields in the same order. The collection gives each object a key in
 * the parcel. An instance that appears twice in one parcel is therefore written once and read back
 * as one shared object.
 */
package QuaviRel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Habits$$Parcelable
    implements Parcelable, ParcelWrapper<QuaviRel.Habits>
{

    /**
     * The wrapped habit, set by the constructor and returned unchanged by getParcel.
     */
    private QuaviRel.Habits habits$$0;
    /**
     * Android looks this field up by name when it rebuilds the wrapper; each createFromParcel call
     * reads one habit with its own identity collection.
     */
    public static final Creator<Habits$$Parcelable> CREATOR = new Creator<Habits$$Parcelable>() {


        public Habits$$Parcelable createFromParcel(Parcel parcel) {
            return new Habits$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Habits$$Parcelable[] newArray(int size) {
            return new Habits$$Parcelable[size] ;
        }

    }
    ;

    public Habits$$Parcelable(QuaviRel.Habits habits$$2) {
        habits$$0 = habits$$2;
    }

    /**
     * Returns 0 because only ints and strings are written, never file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(habits$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(QuaviRel.Habits habits$$1, Parcel parcel, int flags, IdentityCollection identitycollection) {
        // Look up whether this instance was already written
        int identity = identitycollection.getKey(habits$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return ;
        } else {
            // First sighting: the new key goes ahead of the fields so that read can register the
            // object under it.
            parcel.writeInt(identitycollection.put(habits$$1));
            // The order of these writes is the wire format, and read must consume exactly the same
            // sequence. For example, the fifth value is the target string in both methods; moving
            // one call shifts every later field.
            parcel.writeInt(habits$$1.mGoal);
            parcel.writeInt(habits$$1.totalCompleted);
            parcel.writeInt(habits$$1.getHabitColor());
            parcel.writeInt(habits$$1.getPositionId());
            parcel.writeString(habits$$1.getTarget());
            parcel.writeString(habits$$1.getLastUnitType());
            parcel.writeString(habits$$1.getUnitType());
            parcel.writeString(habits$$1.getHabitName());
            parcel.writeString(habits$$1.getUnit());
            parcel.writeInt(habits$$1.id);
            parcel.writeString(habits$$1.getTime());
            parcel.writeInt(habits$$1.getHabitIcon());
            return ;
        }
    }

    public QuaviRel.Habits getParcel() {
        return habits$$0;
    }

    public static QuaviRel.Habits read(Parcel parcel, IdentityCollection identitycollection) {
        int identity = parcel.readInt();
        if (identitycollection.containsKey(identity)) {
            // A reserved slot means the instance is still being built
            if (identitycollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (QuaviRel.Habits)identitycollection.get(identity);
            }
        }
        // New key: the habit is built with the no-argument constructor, registered under a freshly
        // reserved key, and then filled through the public field or setter that matches each
        // getter used in write.
        int identity1 = identitycollection.reserve();
        QuaviRel.Habits habits$$4 = new QuaviRel.Habits();
        identitycollection.put(identity1, habits$$4);
        habits$$4.mGoal = parcel.readInt();
        habits$$4.totalCompleted = parcel.readInt();
        habits$$4.setHabitColor(parcel.readInt());
        habits$$4.setPositionId(parcel.readInt());
        habits$$4.setTarget(parcel.readString());
        habits$$4.setLastUnitType(parcel.readString());
        habits$$4.setUnitType(parcel.readString());
        habits$$4.setHabitName(parcel.readString());
        habits$$4.setUnit(parcel.readString());
        habits$$4.id = parcel.readInt();
        habits$$4.setTime(parcel.readString());
        habits$$4.setHabitIcon(parcel.readInt());
        // Store under the index taken from the parcel. For the first habit both indexes are 1.
        identitycollection.put(identity, habits$$4);
        return habits$$4 ;
    }

}
