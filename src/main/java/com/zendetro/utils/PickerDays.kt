package com.zendetro.utils

import java.util.Calendar
import java.util.TimeZone

// MaterialDatePicker hands each picked day as its UTC midnight: the start of that calendar day in the device's
// time zone ([days] later for the day after), and back from a local time to the picker's UTC midnight.
fun pickedDayStart(utcMidnight: Long, days: Int = 0): Long {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMidnight }
    return Calendar.getInstance().apply {
        clear()
        set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH) + days)
    }.timeInMillis
}

fun pickerDay(localTime: Long): Long {
    val local = Calendar.getInstance().apply { timeInMillis = localTime }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}
