/*
 * Backs an auto-complete list: it holds the current options, renders each one's display text into
 * a TextView, and supplies a filter that fetches options through the subclass's performQuery. The
 * filter's background pass runs the query under dataLock and colours the first case-insensitive
 * match of the typed text in each option. It pads the pass to at least 500 ms and tags the result
 * with a rising search number. Publishing on the UI thread discards any result numbered below the
 * latest search started; otherwise it replaces items and refreshes the list.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapter that filters suggested items for users to select.
 */
public abstract class BbKitAutoCompleteAdapter<T extends BaseAutoCompleteOption> extends BaseAdapter implements Filterable {

    /**
     * Current options shown in the list; replaced wholesale by the filter's published results.
     */
    public List<T> items = new ArrayList<>();

    @LayoutRes
    public int layoutResource;
    @IdRes
    public int fieldId;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Created lazily by getFilter and reused, so every search shares one search counter.
     */
    public AutoCompleteFilter autoCompleteFilter;

    /**
     * Held across each query and highlighting pass, so concurrent filtering passes run their
     * queries one at a time.
     */
    public final Object dataLock = new Object();

    /**
     * Both flags are cleared when a fresh result is published. Stale or rejected results leave
     * them unchanged.
     */
    public boolean queryRunning;
    public boolean filterPending;
    

    public BbKitAutoCompleteAdapter(@NonNull Context context) {
        this(context, R.layout.bbkit_auto_complete_text_view_item_view);
    }

    public BbKitAutoCompleteAdapter(@NonNull Context context,  @LayoutRes int resource) {
        this(context, resource, 0, new ArrayList<T>());
    }

    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId) {
        this(context, resource, textViewResourceId, new ArrayList<T>());
    }

    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull T[] objects) {
        this(context, resource, 0, Arrays.asList(objects));
    }

    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull T[] objects) {
        this(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public BbKitAutoCompleteAdapter(@NonNull Context context,  @LayoutRes int resource, @NonNull List<T> objects) {
        this(context, resource, 0, objects);
    }

    /**
     * Elements are copied into items, so later changes to the caller's list or array do not affect
     * the adapter. A field id of 0 means the whole item layout is the TextView.
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<T> objects) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutResource = resource;
        for(T item : objects) {
            this.items.add(item);
        }
        this.fieldId = textViewResourceId;
    }

    public int getFieldId() {
        return fieldId;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per option kind, matching getItemViewType's use of the kind's ordinal, so
        // recycled rows are only reused for items of the same kind.
        return BbKitAutoCompleteOption.Type.values().length;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only DATA options are selectable; EMPTY, FILTERING and HINT rows are shown but disabled.
        return getItem(position).getType() == BbKitAutoCompleteOption.Type.DATA;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
    }

    @NonNull
    public abstract List<T> performQuery(CharSequence text);

    @Override
    public Filter getFilter() {
        if(autoCompleteFilter == null) {
            autoCompleteFilter = new AutoCompleteFilter();
        }
        return autoCompleteFilter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BbKitAutoCompleteOption getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItemView(inflater, position, convertView, parent, layoutResource);
    }

    @NonNull
    public final View bindItemView(@NonNull LayoutInflater inflater, int position, @Nullable View view,
                                @NonNull ViewGroup parent, @LayoutRes int resource) {

        // A recycled row is reused as is; only its text is rebound below.
        if (view == null) {
            view = inflater.inflate(resource, parent, false);
        }

        TextView textView;
        try {
            //  If no custom field is assigned, assume the whole resource is a TextView
            if (fieldId == 0) {
                textView = (TextView) view;
            } else {
                //  Otherwise, find the TextView field within the layout
                textView = (TextView) view.findViewById(fieldId);
                // This error is not a ClassCastException, so it passes through the catch below
                // unwrapped.
                if (textView == null) {
                    throw new RuntimeException("Failed to find view with ID "
                            + context.getResources().getResourceName(fieldId) + " in item layout");
                }
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        textView.setText(getItem(position).getDisplayText());
        return view;
    }

    public class AutoCompleteFilter extends Filter {
        /**
         * Counts filtering passes started. It is atomic because the worker thread increments it
         * while the UI thread reads it in publishResults.
         */
        public AtomicInteger searchIndex = new AtomicInteger(0);

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((BaseAutoCompleteOption)resultValue).getDisplayText();
        }

        @Override
        public LazyFilterResults performFiltering(CharSequence prefix) {
            long startTime = System.currentTimeMillis();
            LazyFilterResults searchResults = new LazyFilterResults();
            // A null or empty prefix skips the query and yields an empty list, but it still takes
            // a search number and the minimum delay.
            if(prefix != null && prefix.length() != 0) {
                synchronized (dataLock) {
                    List<T> completeList = performQuery(prefix);
                    for(T option : completeList) {
                        CharSequence value = option.getDisplayText();
                        SpannableString spannableString = new SpannableString(value);
                        try {
                            // Matching is case-insensitive: display text "New York" with prefix
                            // "yo" gives start 4 and last 6, so "Yo" is coloured.
                            int start = value.toString().toLowerCase().indexOf(prefix.toString().toLowerCase());
                            if(start>=0) {
                                int last = start + prefix.toString().length();
                                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bbkit_white)), start, last,
                                        (Spannable.SPAN_INCLUSIVE_INCLUSIVE));
                            }
                        } catch (Exception e) {
                            // A failed highlight is only logged; the option still gets the
                            // spannable copy of its text, without a span.
                            Logr.error("BbKitAutoComplete", e);
                        }
                        // The option returned by the query is changed in place to carry the
                        // highlighted text.
                        option.setDisplayText(spannableString);
                    }
                    searchResults.values = completeList;
                    searchResults.count = completeList.size();
                }
            } else {
                searchResults.values = new ArrayList<T>();
                searchResults.count = 0;
            }
            // For example, a pass that took 120 ms sleeps 380 ms more, and one that took 600 ms
            // returns at once. An interrupt ends the wait early, and the results are still
            // returned.
            long filterTime = System.currentTimeMillis() - startTime;
            //make filtering take at least 500 ms
            if(500>filterTime) {
                try {
                    Thread.sleep(500-filterTime);
                } catch (InterruptedException e) {
                    Logr.warn("BbKitAutoComplete", e);
                } catch (Exception e){
                    Logr.error("BbKitAutoComplete", e);
                }
            }
            return searchResults;
        }

        @Override
        public void publishResults(CharSequence prefix, FilterResults filterResults) {
            if(filterResults == null) {
                //early return if results are null
                return;
            }
            LazyFilterResults lazyFilterResults;
            try {
                lazyFilterResults = (LazyFilterResults)filterResults;
            } catch (Exception e) {
                Logr.error("BbKitAutoComplete", e);
                return;
            }

            // Each results object takes the next number when created. After searches 3 and 4
            // begin, the counter is 4, so a late result 3 is dropped here and items stay
            // unchanged.
            if (lazyFilterResults.index < searchIndex.get()) {
                Logr.warn("BbKitAutoComplete", "Drop search index: " + lazyFilterResults.index + " | prefix: " + prefix);
                //mark the search as dirty: a newer search was launched and this result is stale.
                lazyFilterResults.count = -1;
                return;
            }

            Logr.debug("BbKitAutoComplete", "PublishResults index: " + lazyFilterResults.index + " | prefix: " + prefix);
            // The published list is the very list performQuery returned.
            items = (List<T>) filterResults.values;
            notifyDataSetChanged();
            queryRunning = false;
            filterPending = false;
        }

        /**
         * The filter results extension that keeps record of the sequence of the searches
         */
        public class LazyFilterResults extends FilterResults {
            public final int index;

            public LazyFilterResults() {
                // incrementAndGet makes the first search number 1.
                index = searchIndex.incrementAndGet();
            }
        }
    }
}
