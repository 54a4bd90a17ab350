/*
 * A labelled dropdown that inflates its own layout, mirrors the selected item into a styled text
 * view, and forwards selection events to every registered listener. When hideFirstItem is set,
 * position 0 acts as a placeholder: its dropdown row is collapsed and hidden, and selecting it
 * shows the text in ghost grey italic. Items come in through notifyListItemChanged, and the first
 * onItemSelected call after construction is kept from the listeners.
 */
package com.melnofen.android.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.feedback.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

public class SpinnerLayout extends FrameLayout implements AdapterView.OnItemSelectedListener {

    public boolean hideFirstItem;
    public Spinner spinner;
    public TextView label;
    public BbKitTextView spinnerText;
    public ArrayAdapter<CharSequence> adapter;
    public List<AdapterView.OnItemSelectedListener> listeners = new ArrayList<>();

    /**
     * True until the first onItemSelected runs; that call still updates the text but skips the
     * listeners.
     */
    public boolean ignoreFirstSelection = true;
    /**
     * Height of the first dropdown row, recorded before that row is collapsed; zero or less means
     * it has not been recorded yet, and later rows reuse it to undo the collapsed height on
     * recycled views.
     */
    public int firstItemHeight;

    public SpinnerLayout(Context context) {
        super(context);
        initViews();
    }

    public SpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public static boolean readHideFirstItem(SpinnerLayout layout) {
        return layout.hideFirstItem;
    }

    public static int getFirstItemHeight(SpinnerLayout layout) {
        return layout.firstItemHeight;
    }

    public static int setFirstItemHeight(SpinnerLayout layout, int height) {
        layout.firstItemHeight = height;
        return height;
    }

    /**
     * Inflates with attachToRoot true, so the views become children of this frame and the
     * findViewById calls just below can reach them.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.bbfeedback_spinner_layout, this, true);
        spinner = findViewById(R.id.spinner);
        label = findViewById(R.id.spinner_label);
        spinnerText = findViewById(R.id.spinner_text);
        spinnerText.setFontStyle(BbKitFontStyle.ITALIC);
        adapter = new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_spinner_item) {

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                if (readHideFirstItem(SpinnerLayout.this)) {
                    if (position == 0) {
                        if (getFirstItemHeight(SpinnerLayout.this) <= 0) {
                            // Records the inflated row's height once, before it is overwritten
                            // with 1 below.
                            setFirstItemHeight(SpinnerLayout.this, view.getLayoutParams().height);
                        }
                        view.getLayoutParams().height = 1;
                        view.setVisibility(GONE);
                    } else {
                        // convertView may be the recycled placeholder row with height 1, so every
                        // other row writes the recorded height back; for example, a recorded 48
                        // restores a reused row to 48.
                        view.getLayoutParams().height = getFirstItemHeight(SpinnerLayout.this);
                        view.setVisibility(VISIBLE);
                    }
                }
                return view;
            }
        };

        adapter.setDropDownViewResource(R.layout.bbfeedback_spinner_item_layout);

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);

        ViewGroup container = (ViewGroup) findViewById(R.id.content_container);

        // Label and text are kept out of accessibility because onItemSelected writes both into the
        // spinner's content description.
        label.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        spinnerText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

    }

    public ArrayAdapter<CharSequence> getAdapter() {
        return adapter;
    }

    public boolean isHideFirstItem() {
        return hideFirstItem;
    }

    /**
     * Clears the adapter and then adds the whole list, so passing an empty list leaves the spinner
     * with no items.
     */
    public void notifyListItemChanged(List<CharSequence> list) {
        this.adapter.clear();
        this.adapter.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (hideFirstItem && position == 0) {
            spinnerText.setTextColor(getResources().getColor(R.color.bbkit_ghost_grey));
            spinnerText.setFontStyle(BbKitFontStyle.ITALIC);
        } else {
            spinnerText.setTextColor(getResources().getColor(R.color.bbkit_dark_grey));
            spinnerText.setFontStyle(BbKitFontStyle.REGULAR);
        }
        // The label and the item text are joined with no separator to form the spoken description.
        spinner.setContentDescription(label.getText().toString() + adapter.getItem(position));
        spinnerText.setText(this.adapter.getItem(position));
        /**
         * setSelection will trigger a onItemSelected()
         * Below check will avoid notify listeners along with the first onItemSelected().
         */
        if (ignoreFirstSelection) {
            ignoreFirstSelection = false;
            return;
        }
        // Null entries added through setOnItemSelectedListener are skipped rather than invoked.
        for (AdapterView.OnItemSelectedListener listener : listeners) {
            if (listener != null) {
                listener.onItemSelected(parent, view, position, id);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        for (AdapterView.OnItemSelectedListener listener : listeners) {
            if (listener != null) {
                listener.onNothingSelected(parent);
            }
        }
    }

    /**
     * Matches by reference identity, and only the first matching entry is removed, so a listener
     * added twice stays registered once.
     */
    public void removeOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        AdapterView.OnItemSelectedListener removeListener = null;
        for (AdapterView.OnItemSelectedListener temp : listeners) {
            if (temp != null && temp == listener) {
                removeListener = temp;
                break;
            }
        }
        if (removeListener != null) {
            listeners.remove(removeListener);
        }
    }

    /**
     * Takes effect on the next dropdown rendering and the next selection callback; it does not
     * restyle the item already shown.
     */
    public void setHideFirstItem(boolean mHideFirstItem) {
        this.hideFirstItem = mHideFirstItem;

    }

    /**
     * Appends instead of replacing, so repeated calls accumulate listeners, duplicates and null
     * included.
     */
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Out-of-range positions, including every position while the adapter is empty, are ignored
     * without error.
     */
    public void setSelection(int position) {
        if (position >= 0 && position < spinner.getAdapter().getCount()) {
            spinner.setSelection(position);
        }
    }

}
