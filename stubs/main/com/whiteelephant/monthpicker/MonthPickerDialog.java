// Stand-in for MonthAndYearPicker's MonthPickerDialog (com.whiteelephant.monthpicker), written from the app's callers.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * A dialog with a month wheel (Jan..Dec) and a year wheel, opened on the activated month and
 * year. OK hands the chosen month (0-based, as in Calendar.MONTH) and year to the listener.
 * With showYearOnly only the year wheel is shown and the month passed on is the activated one.
 */
public class MonthPickerDialog extends AlertDialog {
    private static final int DEFAULT_MIN_YEAR = 1900;
    private static final int DEFAULT_MAX_YEAR = 2100;

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private MonthPickerDialog(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        // Both the month and the year are NumberPicker wheels here, unlike the library, which
        // draws its own grid of months and a list of years.
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths has a 13th, empty entry for lunar calendars.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(builder.activatedMonth);

        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(builder.activatedYear);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        if (!builder.yearOnly) {
            layout.addView(monthPicker);
        }
        layout.addView(yearPicker);
        setView(layout);
        setTitle(builder.yearOnly ? "Select Year" : "Select Month");
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> builder.listener.onDateSet(monthPicker.getValue(), yearPicker.getValue()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
    }

    /**
     * Beyond its constructor, this builder has only setMaxYear and showYearOnly, while the
     * library's Builder also has setMinYear and other setters, so the earliest year here is always
     * 1900.
     */
    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private final int activatedYear;
        private final int activatedMonth;
        private int minYear = DEFAULT_MIN_YEAR;
        private int maxYear = DEFAULT_MAX_YEAR;
        private boolean yearOnly;

        /**
         * activatedMonth is 0-based.
         */
        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = activatedYear;
            this.activatedMonth = activatedMonth;
        }

        /**
         * No later year can be picked; every month of this year still can.
         */
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder showYearOnly() {
            this.yearOnly = true;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
