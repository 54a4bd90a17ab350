/*
 * Coordinates the debug settings screen between a viewer and a data provider.
 * loadDebugSettingItems fetches the current groups and overlays values previously stored as JSON
 * in the preferences. saveDataOnNecessary replaces the groups with the adapter's edits and writes
 * them back under the same key. Single-selector clicks open a chooser whose result goes back to
 * the remembered position, and items of submittable types go to the provider on save.
 * doBackgroundTask runs an item's provider action off the main thread.
 */
package com.melnofen.android.bbdebugsetting.mvp.presenter;

import android.text.TextUtils;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingDataProvider;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.viewer.DebugSettingFragmentViewer;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DebugSettingPresenter extends BbPresenter<DebugSettingFragmentViewer, DebugSettingDataProvider> {
	public static final String TAG = "DebugSettingPresenter";

	public List<SettingGroup> settingGroups;
	public List<SettingItem.SettingItemType> submittableTypes = new ArrayList<>();

	/**
	 * Set by dispatchItemClickEvent and read by saveEditedSingleSelectorItem, so an edited item is
	 * stored at the position that was clicked.
	 */
	public int selectedGroupIndex;
	public int selectedItemIndex;

	public DebugSettingPresenter(DebugSettingFragmentViewer viewer, DebugSettingDataProvider dataProvider) {
		super(viewer, dataProvider);

		initSubmittableTypes();
	}

	public void initViewer() {
		mViewer.initViewer();
	}

	public void loadDebugSettingItems() {
		// Arrays.asList gives a fixed-size list backed by the provider's array: elements can be
		// replaced, but not added or removed.
		settingGroups = Arrays.asList(getDataProvider().getCurrentSettingGroups());

		// restore saved setting
		restoreSavedValues();
	}

	/**
	 * currently only single selector items are handled on click
	 */
	public void dispatchItemClickEvent(int groupIndex, int itemIndex) {
		selectedGroupIndex = groupIndex;
		selectedItemIndex = itemIndex;

		SettingItem item = settingGroups.get(groupIndex).getItems().get(itemIndex);
		// Item types other than SINGLE_SELECTOR get no action, although the indices above are
		// still recorded.
		switch (item.getType()) {
			case SINGLE_SELECTOR: {
				mViewer.showSingleChoiceItem(item);
				break;
			}
		}
	}

	public void saveSettingItems() {
		getDataProvider().saveSettingItems(getSubmittableItems());
	}

	public void saveEditedSingleSelectorItem(SettingItem editedItem) {
		settingGroups.get(selectedGroupIndex).getItems().set(selectedItemIndex, editedItem);
	}

	public void saveDataOnNecessary() {
		// The adapter's groups become the model before being serialised, so restoreSavedValues
		// later reads back exactly what the adapter held.
		settingGroups = mViewer.getEditedDataFromAdapter();
		BbBaseApplication.getInstance().getAndroidPrefs().saveString("SAVED_DEBUG_SETTINGS_GROUP_DATA_KEY", BundleUtil.toJsonString(settingGroups));
	}

	public void doBackgroundTask(final SettingItem item) {
		mViewer.showProgressDialog(item);

		// handleItemClicked runs on the io scheduler. Its message, or the exception's message,
		// reaches dismissProgressDialog on the main thread, with true for success and false for
		// failure.
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				try {
					String resultMessage = getDataProvider().handleItemClicked(item);
					subscriber.onNext(resultMessage);
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
			@Override
			public void call(String resultMessage) {
				mViewer.dismissProgressDialog(true, resultMessage);
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				mViewer.dismissProgressDialog(false, throwable.getMessage());
				Logr.error(TAG, throwable);
			}
		});
	}

	/**
	 * Flattens the groups in order and keeps only types listed in submittableTypes, so READ_ONLY,
	 * MULTIPLE_SELECTOR and BUTTON items are left out.
	 */
	public final SettingItem[] getSubmittableItems() {
		List<SettingItem> items = new ArrayList<>();
		for (SettingGroup group : settingGroups) {
			for (SettingItem item : group.getItems()) {
				if (submittableTypes.contains(item.getType())) {
					items.add(item);
				}
			}
		}

		return items.toArray(new SettingItem[items.size()]);
	}

	public final void initSubmittableTypes() {
		submittableTypes.add(SettingItem.SettingItemType.SINGLE_SELECTOR);
		submittableTypes.add(SettingItem.SettingItemType.NUMBER);
		submittableTypes.add(SettingItem.SettingItemType.TEXT);
		submittableTypes.add(SettingItem.SettingItemType.URL);
		submittableTypes.add(SettingItem.SettingItemType.SWITCH);
		submittableTypes.add(SettingItem.SettingItemType.EMAIL);
	}

	/**
	 * Saved data is matched by position, not by key: the item at group g, index i takes values
	 * only from saved group g, index i. A value is copied only into a non-read-only item whose
	 * current value is empty. For example, if current group 0 has three items and saved group 0
	 * has two, the third item keeps its provider value.
	 */
	public final void restoreSavedValues() {
		// retrieve saved setting items, and restore the value.
		String json = BbBaseApplication.getInstance().getAndroidPrefs().getString("SAVED_DEBUG_SETTINGS_GROUP_DATA_KEY", null);
		if (json != null) {
			List<SettingGroup> savedSettingGroups = BundleUtil.fromJsonString(json, new TypeToken<List<SettingGroup>>() {
			}.getType());

			for (int groupIndex = 0; groupIndex < settingGroups.size(); groupIndex++) {
				for (int itemIndex = 0; itemIndex < settingGroups.get(groupIndex).getItems().size(); itemIndex++) {
					SettingItem item = settingGroups.get(groupIndex).getItems().get(itemIndex);

					if (item.getType() != SettingItem.SettingItemType.READ_ONLY && TextUtils.isEmpty(item.getValue())) {
						if (groupIndex < savedSettingGroups.size() && itemIndex < savedSettingGroups.get(groupIndex).getItems().size()) {
							item.setValue(savedSettingGroups.get(groupIndex).getItems().get(itemIndex).getValue());
						}
					}

					// Checked flags are copied per option index, but only while the saved item at
					// the same position has at least that many options.
					if (CollectionUtil.isNotEmpty(item.getOptions())) {
						for (int optionIndex = 0; optionIndex < item.getOptions().length; optionIndex++) {
							if (groupIndex < savedSettingGroups.size() && itemIndex < savedSettingGroups.get(groupIndex).getItems().size() &&
									optionIndex < savedSettingGroups.get(groupIndex).getItems().get(itemIndex).getOptions().length) {
								item.getOptions()[optionIndex].setChecked(savedSettingGroups.get(groupIndex).getItems().get(itemIndex).getOptions()[optionIndex].isChecked());
							}
						}
					}
				}
			}
		}
	}

	public void showContent() {
		mViewer.showContent(settingGroups);
	}
}
