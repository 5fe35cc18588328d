/*
 * Builds an AlertDialog around two number pickers, seeded from values stored before the dialog is
 * shown and read back when Ok is pressed. setListener and setInitialDate only store fields and
 * onCreateDialog reads them, so both must be called before show.
 */
package com.melratix.sanfmcg.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melratix.sanfmcg.databinding.ActivityMonthYearPickerDialogBinding;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Picks a month and a year (layout activity_month_year_picker_dialog). setInitialDate takes the
 * month as 1-12; the listener gets it back as a 0-based Calendar month, the way the quiz screens
 * use it. A year of 0 (nothing picked yet) opens on the current month.
 */
public class MonthYearPickerDialog extends DialogFragment {
    /** Years offered: this many before the current one, up to the current one. */
    private static final int YEARS_BACK = 5;

    public interface OnMonthYearSetListener {
        void onMonthYearSet(int year, int month);
    }

    private OnMonthYearSetListener listener;
    private int initialYear, initialMonth;

    public void setListener(OnMonthYearSetListener listener) {
        this.listener = listener;
    }

    /**
     * These fields are not written to savedInstanceState, so a recreated dialog starts with 0 and
     * opens on the current month.
     */
    public void setInitialDate(int year, int month) {
        this.initialYear = year;
        this.initialMonth = month;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ActivityMonthYearPickerDialogBinding binding = ActivityMonthYearPickerDialogBinding.inflate(requireActivity().getLayoutInflater());
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        binding.pickerMonth.setMinValue(1);
        binding.pickerMonth.setMaxValue(12);
        // getShortMonths returns thirteen entries with the last one empty, so the copy keeps the
        // twelve names that line up with values 1 to 12.
        binding.pickerMonth.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        // Calendar.MONTH is 0-based, hence the +1: April is 3 in Calendar and 4 on the picker.
        binding.pickerMonth.setValue(initialYear == 0 ? calendar.get(Calendar.MONTH) + 1 : initialMonth);

        // With current year Y the picker offers Y-5 to Y, six years in all.
        binding.pickerYear.setMinValue(currentYear - YEARS_BACK);
        binding.pickerYear.setMaxValue(currentYear);
        binding.pickerYear.setValue(initialYear == 0 ? currentYear : initialYear);

        return new AlertDialog.Builder(requireActivity())
                .setView(binding.getRoot())
                .setPositiveButton("Ok", (dialog, which) -> {
                    if (listener != null) {
                        // Subtracting 1 turns the picker's 1-12 back into a Calendar month: "Mar"
                        // is picker value 3 and reaches the listener as 2.
                        listener.onMonthYearSet(binding.pickerYear.getValue(), binding.pickerMonth.getValue() - 1);
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .create();
    }
}
