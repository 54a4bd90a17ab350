/*
 * Builds and immediately shows a dialog with a date picker and a time picker, bounded by optional
 * minimum and maximum times, that reports the chosen moment through OnDatetimePickedListener when
 * OK is pressed. The constructor wires both pickers so every change calls updateTitle, which reads
 * the selection through getSelectedDate and writes it into the title view together with the
 * default time zone's short name. Because the constructor ends by calling showDialog, creating an
 * instance is enough to display it; the cancel button only dismisses.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatetimePickerDialog extends AlertDialog {

    public DatePicker              datePicker;
    public TimePicker              timePicker;
    public BbKitTextView           titleView;
    public OnDatetimePickedListener pickedListener;

    public interface OnDatetimePickedListener {
        void onDatetimePicked(final Date date);
    }

    @SuppressLint("PrivateResource")
    public DatetimePickerDialog(final Context context, final long initTime, long minTime, final long maxTime, final OnDatetimePickedListener listener) {
        super(context);
        // A minimum later than the maximum is pulled down to the maximum, e.g. min 5000 and max
        // 3000 both become 3000, so the picker never receives an inverted range.
        if (minTime > maxTime) {
            minTime = maxTime;
        }
        pickedListener = listener;
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.bbkit_datetime_picker_dialog, null);
        datePicker = dialogView.findViewById(R.id.date_picker);
        // Hide the year view
        View year = datePicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
        // The platform's own year view may not be found in every picker style, so hiding it is
        // skipped when the lookup returns nothing.
        if (year != null) {
            year.setVisibility(View.GONE);
        }
        timePicker = dialogView.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        long initialTime = initTime;
        if (initTime <= 0) { // If the init time isn't valid, use current time.
            initialTime = System.currentTimeMillis();
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initialTime);
        datePicker.init(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        updateTitle();
                    }
                });

        // A zero or negative bound means no bound: only positive times reach the picker.
        if (maxTime > 0) {
            datePicker.setMaxDate(maxTime);
        }
        if (minTime > 0) {
            datePicker.setMinDate(minTime);
        }

        // Hour and minute are set before the time listener is attached, so these calls do not
        // reach updateTitle while titleView is still unassigned.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                updateTitle();
            }
        });
        titleView = dialogView.findViewById(R.id.tv_alertdialog_title);
        final BbKitButton okButton = dialogView.findViewById(R.id.btn_dialog_primary);
        okButton.setTitleForState(R.string.bbkit_alert_dialog_title_okay, null);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pickedListener != null) {
                    pickedListener.onDatetimePicked(getSelectedDate());
                }
                DatetimePickerDialog.this.dismiss();
            }
        });
        final BbKitButton cancelButton = dialogView.findViewById(R.id.btn_dialog_secondary);
        cancelButton.setTitleForState(R.string.bbkit_cancel, null);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatetimePickerDialog.this.dismiss();
            }
        });
        // Runs once after titleView is assigned, so the title shows the initial selection before
        // the user changes anything.
        updateTitle();
        setView(dialogView);
        showDialog(this);
    }

    public void showDialog(DatetimePickerDialog dialog) {
        dialog.show();
        Window window = dialog.getWindow();
        if(window != null) {
            // After show(), the window is resized to wrap the dialog view.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public final Date getSelectedDate() {
        // Starts from the current time and overwrites only date, hour and minute, so the seconds
        // and milliseconds of the result come from the moment of the call.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        return calendar.getTime();
    }

    public final void updateTitle() {
        Date selectDate = getSelectedDate();
        String title = DateFormatUtil.getDateTimeStringFromDate(selectDate,
                getContext().getResources());
        // getDisplayName(false, SHORT) gives the standard-time short name even while daylight time
        // is in effect.
        TimeZone timeZone = TimeZone.getDefault();
        String text = getContext().getString(R.string.bbkit_date_time_with_timezone,
                title, timeZone.getDisplayName(false, TimeZone.SHORT));
        titleView.setText(text);
    }
}
