/*
 * Wraps a BasicTitleDescIdItem so it can travel in an Android Parcel. write and read share an
 * IdentityCollection: an item already seen is encoded as just its integer key, so repeated
 * references come back as the same instance. A new item is encoded as its key followed by _id,
 * title and desc. CREATOR rebuilds the wrapper by calling read with a fresh collection.
 */
package de.lorletec.api.modelnoproguard;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasicTitleDescIdItem$$Parcelable implements Parcelable, ParcelWrapper<BasicTitleDescIdItem> {
    private BasicTitleDescIdItem basicTitleDescIdItem;

    public BasicTitleDescIdItem$$Parcelable(BasicTitleDescIdItem item) {
        basicTitleDescIdItem = item;
    }

    /**
     * Returns 0 because the parcel carries only strings and ints, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.basicTitleDescIdItem, parcel, flags, new IdentityCollection());
    }

    /**
     * The identity key comes first on every path. A result of -1 from getKey means the item is
     * new, so it is registered and its three strings follow. Any change to this field order needs
     * the same change in read.
     */
    public static void write(BasicTitleDescIdItem item, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(item));
        parcel.writeString(item._id);
        parcel.writeString(item.title);
        parcel.writeString(item.desc);
    }

    public static final Creator<BasicTitleDescIdItem$$Parcelable> CREATOR = new Creator<BasicTitleDescIdItem$$Parcelable>() {
        public BasicTitleDescIdItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BasicTitleDescIdItem$$Parcelable(BasicTitleDescIdItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BasicTitleDescIdItem$$Parcelable[] newArray(int size) {
            return new BasicTitleDescIdItem$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. A known key returns the stored instance, while a key that is still reserved
     * means an item refers to itself during construction, and reading aborts with an exception.
     * For a new key a slot is reserved and filled before the strings are read, and the object is
     * then stored under the written key.
     */
    public static BasicTitleDescIdItem read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BasicTitleDescIdItem) identityCollection.get(identity);
        }
        int reservedIdentity = identityCollection.reserve();
        BasicTitleDescIdItem basicTitleDescIdItem = new BasicTitleDescIdItem();
        identityCollection.put(reservedIdentity, basicTitleDescIdItem);
        basicTitleDescIdItem._id = parcel.readString();
        basicTitleDescIdItem.title = parcel.readString();
        basicTitleDescIdItem.desc = parcel.readString();
        identityCollection.put(identity, basicTitleDescIdItem);
        return basicTitleDescIdItem;
    }

    public BasicTitleDescIdItem getParcel() {
        return basicTitleDescIdItem;
    }
}
