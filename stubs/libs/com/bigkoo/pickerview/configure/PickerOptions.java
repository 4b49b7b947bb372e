// Stand-in for Android-PickerView (com.bigkoo.pickerview): the settings a builder collects and
// the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    // Time picker: the date shown first, the range, and which of year/month/day/hour/minute/second
    // have a wheel.
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    // true: the unit (年, 月, ...) stands once beside a wheel; false: every value carries it.
    public boolean centerLabel = true;

    // A caller's header layout replacing the built-in title bar.
    public int layoutRes;
    public CustomListener customListener;

    public String titleText = "";
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
