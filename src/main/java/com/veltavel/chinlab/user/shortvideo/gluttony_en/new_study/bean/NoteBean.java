/*
 * Holds one timed note with a count and a type, and defines equality by local calendar day, so
 * hash-based collections treat notes from the same day as duplicates.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class NoteBean {

    private long create_time;//秒
    private int super_num;
    private int type;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getSuper_num() {
        return super_num;
    }

    public void setSuper_num(int super_num) {
        this.super_num = super_num;
    }

    // Two notes are equal when they fall on the same calendar day
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoteBean that = (NoteBean) o;

        // Uses Calendar.getInstance, so the day is judged in the device's default time zone, and
        // one Calendar is reused for both notes. MONTH is zero-based, which is why 1 is added.
        // Only create_time takes part, so super_num and type are ignored: notes at 09:00 and 21:00
        // on one local day are equal whatever their counts.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(create_time * 1000L));
        int year1 = cal.get(Calendar.YEAR);
        int month1 = cal.get(Calendar.MONTH) + 1;
        int day1 = cal.get(Calendar.DAY_OF_MONTH);


        cal.setTime(new Date(that.create_time * 1000L));
        int year2 = cal.get(Calendar.YEAR);
        int month2 = cal.get(Calendar.MONTH) + 1;
        int day2 = cal.get(Calendar.DAY_OF_MONTH);

        if (year1 != year2) return false;
        if (month1 != month2) return false;
        if (day1 != day2) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same year, month and day that equals compares, so notes from the same day
        // share a hash. Leaving MONTH zero-based here is harmless.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(create_time * 1000L));
        return Objects.hash(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }
}
