/*
 * Lets the user pick a date and a time within optional bounds and hands the result to a listener.
 * The constructor normalises the bounds and the initial value, then sets up both pickers. Any
 * change in either picker reruns updateTitle, which rebuilds a Date from the pickers and shows it
 * with the default time zone's short name. OK passes that same rebuilt Date to the listener and
 * dismisses the dialog; Cancel only dismisses.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;
import java.util.TimeZone;

/**
 * AlertDialog to show BbKitDatePicker and TimePicker.
 */

public class DatetimePickerDialog extends AlertDialog{
	public DatePicker datePicker;
	public TimePicker timePicker;
	public BbKitTextView titleView;
	public BbKitButton okButton;
    public BbKitButton cancelButton;
	public OnDatetimePickedListener pickListener;

	/**
	 * These are epoch milliseconds, and zero or less means unset: no bound for min and max, the
	 * current time for initialMillis.
	 */
	public long initialMillis;
	public long minMillis;
	public long maxMillis;

    public interface OnDatetimePickedListener {
        void onDatetimePicked(Date date);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("PrivateResource")
    public DatetimePickerDialog(Context context, long initialMillis,long minMillis,
                                long maxMillis, OnDatetimePickedListener pickListener) {
        super(context);
        this.initialMillis = initialMillis;
        this.minMillis = minMillis;
        this.maxMillis = maxMillis;

		// When a max is set and min exceeds it, min is clamped down to max. For example, min 5000
		// and max 3000 both become 3000.
		if (this.maxMillis > 0 && this.minMillis > this.maxMillis) {
			this.minMillis = this.maxMillis;
		}

		this.pickListener = pickListener;

		View pickerView = LayoutInflater.from(context).inflate(R.layout.bbcourse_content_settings_datetime_picker_dialog, null);
        datePicker = pickerView.findViewById(R.id.date_picker);
        // hide the year spinner visually.
        View yearView = datePicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
        if (yearView != null) {
            yearView.setVisibility(View.GONE);
        }
        timePicker = pickerView.findViewById(R.id.time_picker);
        // Only non-tablet devices are forced into 24-hour mode; tablets keep the picker's default.
        if(!DeviceUtil.isTablet(context)) {
            timePicker.setIs24HourView(true);
        }

        if (this.initialMillis <= 0) {
        	this.initialMillis = System.currentTimeMillis();
        }

		Date initialDate = new Date(this.initialMillis);
		// Date counts years from 1900, so 1900 is added back. Its months are zero-based, as
		// DatePicker expects.
		datePicker.init(initialDate.getYear() + 1900, initialDate.getMonth(), initialDate.getDate(), new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
				updateTitle();
			}
		});

		if (this.maxMillis > 0) {
			datePicker.setMaxDate(this.maxMillis);
		}

        if (this.minMillis > 0) {
        	datePicker.setMinDate(this.minMillis);
        }

        // The time picker starts from the same initial Date in local hours and minutes, and its
        // listener keeps the title in sync like the date listener does.
        timePicker.setCurrentHour(initialDate.getHours());
        timePicker.setCurrentMinute(initialDate.getMinutes());
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			@Override
			public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
				updateTitle();
			}
		});

        titleView = pickerView.findViewById(R.id.tv_alertdialog_title);
        okButton = pickerView.findViewById(R.id.btn_dialog_primary);
        okButton.setTitleForState(R.string.ok,null);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the dialog still closes on OK.
                if (DatetimePickerDialog.this.pickListener != null) {
                    DatetimePickerDialog.this.pickListener.onDatetimePicked(buildDateFromPickers());
                }
                dismiss();
            }
        });

        cancelButton=pickerView.findViewById(R.id.btn_dialog_secondary);
        cancelButton.setTitleForState(R.string.cancel,null);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

		// Called once here so the title shows the initial value before any picker change fires.
		updateTitle();

		setView(pickerView);
    }

	/**
	 * Reverses the 1900 offset and builds the Date in the default time zone; seconds and
	 * milliseconds are always zero.
	 */
	public final Date buildDateFromPickers() {
		return new Date(datePicker.getYear() - 1900
				, datePicker.getMonth()
				, datePicker.getDayOfMonth()
				, timePicker.getCurrentHour()
				, timePicker.getCurrentMinute());
	}

	public final void updateTitle() {
		final Date date = buildDateFromPickers();
		titleView.setText(getContext().getString(R.string.bbcoursecontentsettings_date_time_with_timezone,
                DateFormatUtil.getDateTimeStringFromDate(date, getContext().getResources()),
                TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)));
	}
}
