/*
 * Converts a Date to and from a Long count of epoch milliseconds so Room can store dates; null
 * maps to null both ways.
 */
package com.selteza.wbmdtcl.RoomDatabase;

import androidx.room.TypeConverter;

import java.util.Date;

class Converter {
    @TypeConverter
    public static Long dateToTimeStamp(Date value)
    {
        return value==null? null: value.getTime();
    }
    @TypeConverter
    public static Date fromTimeStamp(Long value)
    {
        return value==null? null: new Date(value);
    }


}
