/*
 * Debug screen that shows what it was launched with. On view creation it puts the optional
 * description into its own TextView and renders every argument entry as HTML in a second TextView.
 * It then sets a title built from the component name. Its close button ends the screen with
 * RESULT_OK and the result Intent taken from the hosting activity's intent.
 */
package com.melnofen.android.appkit.navigation.tools.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class DebugFragment extends ComponentFragment {

    /**
     * Each bundle entry becomes one paragraph with the key in bold, then the value's toString. A
     * null value is written as the text "null", because StringBuilder.append receives a null
     * String. Keys and values are inserted into the markup as they are, and entries follow the
     * bundle's key order.
     */
    public final Spanned buildDetailsHtml(Bundle bundle) {
        StringBuilder content = new StringBuilder();
        for (String key : bundle.keySet()) {
            content.append("<p><b>");
            content.append(key);
            content.append(": </b>");
            Object v = bundle.get(key);
            content.append(v != null ? v.toString() : null);
            content.append("</p>");
        }

        return Html.fromHtml(content.toString());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.appkit_fragment_debug_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Description
            String description = args.getString(DebugComponent.PARAM_DESCRIPTION);
            TextView tvDescription = view.findViewById(R.id.appkit_fragment_debug_description_tv);
            // With no description the TextView keeps whatever text the layout gives it.
            if (!TextUtils.isEmpty(description)) {
                tvDescription.setText(description);
            }

            // Intent details
            TextView tvIntentDetails = view.findViewById(R.id.appkit_activity_debug_intent_detail_tv);
            // All arguments are listed, including the description and result extras themselves.
            tvIntentDetails.setText(buildDetailsHtml(args));
        }

        // The component name is upper-cased before the debug title string, so a component named
        // "debug" gets a title starting with "DEBUG ".
        setTitle(String.format("%s %s", getComponentName().toUpperCase(), getString(R.string.appkit_activity_debug_title)));

        view.findViewById(R.id.fragment_debug_close_with_result_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read from the activity's intent, not from the fragment arguments.
                // If the extra is missing, result is null and RESULT_OK is sent with no data.
                Intent result = (Intent) getActivity().getIntent().getParcelableExtra(DebugComponent.PARAM_RESULT);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }
}
