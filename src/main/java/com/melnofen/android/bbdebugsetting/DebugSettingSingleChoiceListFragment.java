package com.melnofen.android.bbdebugsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingConstants;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Lists the options of a single-choice debug setting (the item comes in the arguments under
 * DebugSettingComponentFragment.PREDEFINED_SERVER_LIST_DATA_KEY). A pick checks that option, makes
 * its alias the item's value, records the options as the predefined servers (alias to host) and
 * closes the list; the edited item goes to the dismiss listener when the list goes away.
 */
public class DebugSettingSingleChoiceListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public PublishSubject<SettingItem> dismissListener;
    public SettingItem item;
    public ListView listView;

    public void setFragmentDismissListener(PublishSubject<SettingItem> dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        item = requireArguments().getParcelable(DebugSettingComponentFragment.PREDEFINED_SERVER_LIST_DATA_KEY);
        View view = inflater.inflate(R.layout.bbdebugsetting_single_choice_list_layout, container, false);
        listView = view.findViewById(R.id.bbdebugsetting_single_choice_list);

        List<String> labels = new ArrayList<>();
        SettingServerItem[] options = item.getOptions();
        for (SettingServerItem option : options) {
            labels.add(option.getAlias() + "  " + option.getHost());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, labels));
        for (int i = 0; i < options.length; i++) {
            listView.setItemChecked(i, options[i].isChecked());
        }
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingServerItem[] options = item.getOptions();
        for (int i = 0; i < options.length; i++) {
            options[i].setChecked(i == position);
        }
        item.setValue(options[position].getAlias());
        DebugSettingConstants.setPredefinedServer(options);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        if (dismissListener != null) {
            dismissListener.onNext(item);
        }
        super.onDestroyView();
    }
}
