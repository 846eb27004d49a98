/*
 * Reads and writes booleans and lists to a Parcel. Each read must mirror the write that produced
 * the data and run in the same order, because a Parcel is read back sequentially.
 */
package com.melsatra.android.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {

    public static void writeBoolean(Parcel target, boolean bool) {
        target.writeByte((byte)(bool ? 1 : 0));
    }

    public static boolean readBoolean(Parcel source) {
        // Only a byte of exactly 1 reads as true; any other value, including bytes not written by
        // writeBoolean, gives false.
        byte b = source.readByte();
        return b == 1;
    }

    public static <T> List<T> readList(Parcel source, List<T> toItems, Class<T> cls) {
        List<T> destList = toItems;
        if (destList == null) {
            destList = new ArrayList<>();
        } else {
            // An existing list is emptied first, so it ends up holding only the parcel's items.
            destList.clear();
        }
        // The test is true for String and for any supertype of it such as Object, and those go
        // through the string-list format. writeList applies the same test, so both sides must pass
        // the same class.
        if (cls.isAssignableFrom(String.class))
            source.readStringList((List<String>)destList);
        else
            source.readList(destList, cls.getClassLoader());
        return destList;
    }

    public static <T> void writeList(Parcel dest, List<T> sourceList, Class<T> cls) {
        if (cls.isAssignableFrom(String.class))
            dest.writeStringList((List<String>)sourceList);
        else
            dest.writeList(sourceList);
    }

    public static <T> List<T> readTypedList(Parcel source, List<T> toItems, Parcelable.Creator<T> cls) {
        List<T> destList = toItems;
        if (destList == null) {
            destList = new ArrayList<>();
        }

        // The Creator builds each element, and elements must have been written with
        // writeTypedList.
        source.readTypedList(destList, cls);

        return destList;
    }

    public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> sourceList) {
        dest.writeTypedList(sourceList);
    }
}
