// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which the registry
// does not serve: a column of Android's NumberPicker for each field the type flags show (year,
// month, day, hour, minute, second), opened at the given date and kept within the given range;
// submit hands the chosen date to the OnTimeSelectListener. Fields without a column keep the
// given date's values; a picker without a date column has no range (times of day).
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] columns = new NumberPicker[6];
    private Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        contentContainer.addView(titleBar(this::submit));
        LinearLayout row = new LinearLayout(options.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(row);
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                String label = options.labels[i] == null ? "" : options.labels[i];
                String format = i == 0 ? "%d" : "%02d";
                NumberPicker column = newColumn(row);
                column.setFormatter(value -> String.format(Locale.ROOT, format, value) + label);
                column.setOnValueChangedListener((picker, oldVal, newVal) -> setCurrent(read()));
                columns[i] = column;
            }
        }
        setCurrent(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        // A null date throws here, while the library then opens at the current time.
        setCurrent((Calendar) date.clone());
    }

    private void submit() {
        setCurrent(read());
        // A null select listener throws here, while the library skips the call when no listener is
        // set.
        options.timeSelectListener.onTimeSelect(current.getTime(), getClickView());
        dismiss();
    }

    private boolean hasDateColumn() {
        return columns[0] != null || columns[1] != null || columns[2] != null;
    }

    private void setCurrent(Calendar c) {
        if (hasDateColumn()) {
            if (options.startDate != null && c.before(options.startDate)) {
                c = (Calendar) options.startDate.clone();
            }
            if (options.endDate != null && c.after(options.endDate)) {
                c = (Calendar) options.endDate.clone();
            }
        }
        current = c;
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{Math.min(startYear, c.get(Calendar.YEAR)), Math.max(endYear, c.get(Calendar.YEAR))},
                {1, 12}, {1, c.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null) {
                columns[i].setMinValue(ranges[i][0]);
                columns[i].setMaxValue(ranges[i][1]);
                columns[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    /** The current date with each shown column's value; the day is kept within its month. */
    private Calendar read() {
        Calendar c = (Calendar) current.clone();
        int day = columns[2] != null ? columns[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null && i != 2) {
                c.set(FIELDS[i], columns[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }
}
