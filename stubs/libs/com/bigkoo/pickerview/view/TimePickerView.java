// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one wheel for each of
// year, month, day, hour, minute, second that the builder's type turns on, kept inside the range.
// Fields without a wheel keep the value of the date the picker opened on.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] LOW = {0, 1, 1, 0, 0, 0};
    private static final int[] HIGH = {0, 12, 31, 23, 59, 59};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate != null ? options.startDate : dateOf(1900, 0, 1));
        end = copy(options.endDate != null ? options.endDate : dateOf(2100, 11, 31));
        selected = copy(options.date != null ? options.date : Calendar.getInstance());
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int field = i;
            final String label = LABELS[i];
            NumberPicker wheel = addWheel(options.centerLabel ? label : null);
            if (!options.centerLabel) {
                wheel.setFormatter(value -> value + label);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(field, newVal);
                sync(field + 1);
            });
            wheels[i] = wheel;
        }
        sync(0);
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, 0, 0, 0);
        return c;
    }

    private static Calendar copy(Calendar c) {
        return (Calendar) c.clone();
    }

    /** Field i of c as a wheel shows it (months 1-12). */
    private static int value(Calendar c, int i) {
        return c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    /** True when every field above i of c equals the selected one. */
    private boolean sameAbove(Calendar c, int i) {
        for (int j = 0; j < i; j++) {
            if (value(c, j) != value(selected, j)) {
                return false;
            }
        }
        return true;
    }

    private int min(int i) {
        return sameAbove(start, i) ? value(start, i) : LOW[i];
    }

    private int max(int i) {
        if (sameAbove(end, i)) {
            return value(end, i);
        }
        return i == 2 ? selected.getActualMaximum(Calendar.DAY_OF_MONTH) : HIGH[i];
    }

    private void setField(int i, int v) {
        // Kept inside what the fields above allow (a day 31 in February becomes 28/29).
        v = Math.max(min(i), Math.min(v, max(i)));
        if (i <= 1) {
            // Changing year or month keeps the day inside the new month (31 Mar -> Feb gives 28/29).
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[i], i == 1 ? v - 1 : v);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[i], v);
        }
        clamp();
    }

    private void clamp() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets the range and value of the wheels from field `from` down. */
    private void sync(int from) {
        for (int i = from; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(max(i));
            wheel.setMinValue(min(i));
            wheel.setValue(value(selected, i));
        }
    }

    @Override
    public void returnData() {
        // Takes what the wheels show, so a wheel set without a scroll event counts too.
        int[] shown = new int[6];
        for (int i = 0; i < 6; i++) {
            shown[i] = wheels[i] != null ? wheels[i].getValue() : value(selected, i);
        }
        for (int i = 0; i < 6; i++) {
            setField(i, shown[i]);
        }
        sync(0);
        options.timeSelectListener.onTimeSelect(selected.getTime(), root);
    }
}
