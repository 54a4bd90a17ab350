/*
 * A recipient entry bar that shows chosen contacts as chips in a flexbox row list, with a hidden
 * auto-complete field that offers contact suggestions. When it loses focus it collapses to one
 * text line that summarises the choices. Picking a suggestion adds a chip through chipAdapter,
 * then passes the new selection to contactAdapter so the two adapters stay in step. Chip events
 * come back through the listener wired in setupChipViewListener, which switches between the chip
 * list and the summary line and updates the action button. That button shows a clear icon while
 * text is typed; otherwise it shows an arrow whose direction the host listener chooses.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.ChipViewAdapter;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.RecipientContactAdapter;
import com.melnofen.mobile.android.bbkit.view.recipientview.autocomplete.DownOnlyAutoCompleteTextView;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class BbKitChipRecipientGroupView extends LinearLayout {
    public Context context;

    public ChipViewAdapter chipAdapter;

    public RecipientContactAdapter contactAdapter;

    public RecyclerView chipRecyclerView;

    public DownOnlyAutoCompleteTextView autoCompleteField;

    public TextView nonEditableText;

    public ImageView dropDownButton;

    /**
     * Source list for suggestions; updateRecipientList replaces it wholesale, and item clicks read
     * from it by position.
     */
    public List<ProfileModel> recipientProfiles = new ArrayList<>();

    public BbKitRecipientViewListener viewListener;

    public boolean showDropDownIcon;

    public String editFieldHint;

    /**
     * Set to false while a delayed scroll is pending, so further calls within the 300 ms delay
     * queue no extra scrolls.
     */
    public boolean scrollAllowed = true;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this view.
     */
    public Handler handler = new Handler();

    public NestedScrollView scrollView;

    public boolean autoFocusField = false;

    public BbKitChipRecipientGroupView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BbKitChipRecipientGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BbKitChipRecipientGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds a new adapter over the current recipientProfiles and stores it in
     * contactAdapter. Its filter callback opens the drop-down, scrolling first when room below the
     * field is short.
     */
    private RecipientContactAdapter getContactListAdapter() {
        contactAdapter = new RecipientContactAdapter(context, R.layout.bbkit_recipient_contact_item_layout,
                R.id.tv_contact_name, recipientProfiles);
        contactAdapter.setSuggestionListener(new RecipientContactAdapter.SuggestionFilterListener() {
            @Override
            public void showSuggestion(String filterKey) {
                scrollAndShowDropDown(true, true);
            }
        });
        return contactAdapter;
    }

    // Scroll target: 65% of the chip list's bottom edge
    private int getScrollToBottomPosition() {
        // For example, a chip list bottom edge of 400 px gives 260; the int cast drops any
        // fraction.
        return (int) (0.65F * chipRecyclerView.getBottom());
    }

    /**
     * initView calls this right after creating chipAdapter. contactAdapter is only created
     * afterwards, but the callbacks that use it run later, in response to user events.
     */
    public final void setupChipViewListener() {
        chipAdapter.setChipViewListener(new ChipViewAdapter.ChipViewActionListener() {
            @Override
            public void onChipDelete(String contactName, int position, ProfileModel removeChipProfileModel) {
                // Hands the selection left after the delete to the suggestion adapter.
                contactAdapter.updateSelectedContacts(chipAdapter.getSelectedContacts());
            }

            @Override
            public void onChipSelected(String selectedContactName, int position) {
                chipAdapter.updateSelectionItems(position);
            }

            @Override
            public void onContactTextChanged(String updatedText) {
                if (viewListener != null) {
                    viewListener.onEditTextChanged(updatedText);
                }
                // Empty text closes the suggestion list. Otherwise the typed text is copied into
                // the hidden auto-complete field, which drives its filtering, and the suggestion
                // adapter is refreshed.
                if (updatedText.isEmpty()) {
                    autoCompleteField.dismissDropDown();
                } else {
                    autoCompleteField.setText(updatedText);
                    contactAdapter.notifyDataSetChanged();
                }
                updateClearButton(updatedText);
            }

            @Override
            public void onEditTextFocusChange(boolean isFocused) {
                if (viewListener != null) {
                    viewListener.onTextFocusChanged(isFocused);
                }
                // With no chips, the chip list stays visible whatever the focus. With chips,
                // losing focus collapses the view to the summary line.
                if (chipAdapter.getSelectedContacts().isEmpty()) {
                    switchToEditableField();
                } else {
                    if (isFocused) {
                        switchToEditableField();
                    } else {
                        switchNonEditableField();
                    }
                }
            }

            @Override
            public void onFocusChange(boolean isFocused) {
                scrollToEditField(isFocused);
            }
        });
    }

    /**
     * Inflates the layout into this view and reads the styled attributes: displayHint defaults to
     * 2, and the boolean flags default to false. The chip adapter must exist before
     * setupChipViewListener runs.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        LinearLayout.inflate(context, R.layout.bbkit_recipient_address_bar, this);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BbKitRecipientChipView, defStyleAttr, 0);
        showDropDownIcon = attributes.getBoolean(R.styleable.BbKitRecipientChipView_bbkit_showDropDownIcon, false);
        final boolean allowDuplicateData = attributes.getBoolean(R.styleable.BbKitRecipientChipView_bbkit_allowDuplicateData, false);
        String title = attributes.getString(R.styleable.BbKitRecipientChipView_bbkit_recipientLabel);
        editFieldHint = attributes.getString(R.styleable.BbKitRecipientChipView_bbkit_editFieldHint);
        int displayHint = attributes.getInt(R.styleable.BbKitRecipientChipView_bbkit_displayHint, 2);
        autoFocusField = attributes.getBoolean(R.styleable.BbKitRecipientChipView_bbkit_autoFocusField, false);
        // The TypedArray must not be read after recycle, so every attribute is copied out first.
        attributes.recycle();

        chipRecyclerView = findViewById(R.id.rv_chip_view);
        autoCompleteField = findViewById(R.id.hidden_auto_complete);
        nonEditableText = findViewById(R.id.tv_non_edit_recip_view);

        dropDownButton = findViewById(R.id.iv_drop_down);
        TextView recipientTitle = findViewById(R.id.tv_recipient_view_title);

        recipientTitle.setText(title);
        dropDownButton.setOnClickListener(createDropDownClickListener());

        if (showDropDownIcon) {
            dropDownButton.setVisibility(VISIBLE);
        } else {
            dropDownButton.setVisibility(GONE);
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        chipRecyclerView.setLayoutManager(flexboxLayoutManager);
        chipAdapter = new ChipViewAdapter(new ArrayList<ChipItemModel>());
        chipAdapter.setHintType(displayHint);
        chipAdapter.setHintText(editFieldHint);
        chipRecyclerView.setAdapter(chipAdapter);
        setupChipViewListener();
        // With a threshold of 1, suggestions start after the first typed character.
        autoCompleteField.setThreshold(1);
        autoCompleteField.setAdapter(getContactListAdapter());
        autoCompleteField.setDropDownBackgroundResource(android.R.color.transparent);

        autoCompleteField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectedPosition, long id) {
                if (recipientProfiles == null) {
                    return;
                }
                // The text is cleared before the duplicate check, so the field empties even when
                // the pick is rejected.
                autoCompleteField.setText("");
                // Duplicates are judged by profile id, and the check is skipped when the
                // allowDuplicateData attribute is true.
                if (!allowDuplicateData && isProfileSelected(recipientProfiles.get(selectedPosition))) {
                    // Contact is already present
                    return;
                }
                chipAdapter.addContactChipItem(recipientProfiles.get(selectedPosition));
                scrollToEditField(true);
                syncContactAdapter();
            }
        });

        nonEditableText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToEditableField();
                // Rebinds the last chip position, which is where updateSelectedContactsList
                // appends its placeholder item.
                chipAdapter.notifyItemChanged(chipAdapter.getItemCount() - 1);
            }
        });

        // The auto-focus attribute asks the chip adapter to focus its edit slot once setup is
        // done.
        if (autoFocusField) {
            chipAdapter.focusEditField();
        }
    }

    public void attachNestedScrollView(NestedScrollView scrollParent) {
        this.scrollView = scrollParent;
    }

    /**
     * Builds a new list on each call by unwrapping the ProfileModel of every chip item.
     */
    public List<ProfileModel> getSelectedContacts() {
        List<ProfileModel> selectedProfiles = new ArrayList<>();
        for (ChipItemModel chipItem : chipAdapter.getSelectedContacts()) {
            selectedProfiles.add(chipItem.getProfileModel());
        }
        return selectedProfiles;
    }

    /**
     * Profiles with a null or empty id never match, so such contacts are never treated as already
     * selected.
     */
    public final boolean isProfileSelected(ProfileModel newContactProfile) {
        for (ChipItemModel chipItem : chipAdapter.getSelectedContacts()) {
            if (!TextUtils.isEmpty(chipItem.getProfileModel().getProfileId()) && !TextUtils.isEmpty(newContactProfile.getProfileId()) &&
                    chipItem.getProfileModel().getProfileId().equals(newContactProfile.getProfileId())) {
                return true;
            }
        }
        return false;
    }

    public void setViewListener(BbKitRecipientViewListener listener) {
        viewListener = listener;
    }

    /**
     * The choice between chip list and summary is posted, so it runs after this call returns
     * rather than inside it.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getSelectedContacts() != null && !getSelectedContacts().isEmpty()) {
                        if (getSelectedContacts() != null && !getSelectedContacts().isEmpty()) {
                            switchNonEditableField();
                        }
                    } else {
                        switchToEditableField();
                    }
                }
            });
        }
    }

    /**
     * The chip list's visibility is the edit-mode flag; switchToEditableField and
     * switchNonEditableField keep it in step with the opposite visibility of nonEditableText.
     */
    public boolean isEditableFieldVisible() {
        return chipRecyclerView.getVisibility() == View.VISIBLE;
    }

    /**
     * exceedsTextWidth reads getMeasuredWidth, so the summary text is filled in from a posted
     * runnable rather than at the moment the view becomes visible.
     */
    public void switchNonEditableField() {
        nonEditableText.setVisibility(VISIBLE);
        chipRecyclerView.setVisibility(GONE);
        nonEditableText.post(new Runnable() {
            @Override
            public void run() {
                setNonEditableSelectedContacts(chipAdapter.getSelectedContacts());
            }
        });
    }

    public void switchToEditableField() {
        nonEditableText.setVisibility(GONE);
        chipRecyclerView.setVisibility(VISIBLE);
    }

    // Reserves room for a trailing ", +N" overflow count
    public final boolean exceedsTextWidth(TextView tv, String contactStr) {
        // The reserved suffix means a name fits only if there is still room for an overflow count
        // after it. For example, with a 300 px view, a name measuring 220 px plus a 90 px suffix
        // counts as too wide.
        contactStr += ", +1234";
        return tv.getPaint().measureText(contactStr) >= tv.getMeasuredWidth();
    }

    /**
     * Appends names one by one and stops at the first that, with the reserved suffix, would not
     * fit. A single contact is always shown, however long. shownCount records how many names fit,
     * and the rest become ", +N". For example, with contacts A, B and C, where "A, B" fits but "A,
     * B, C" does not, the text is "A, B, +1". With no contacts, the edit hint is shown in grey
     * instead.
     */
    private void setNonEditableSelectedContacts(List<ChipItemModel> selectedContacts) {
        String nonEditText = "";
        if (selectedContacts.isEmpty()) {
            nonEditText = editFieldHint;
            nonEditableText.setTextColor(ContextCompat.getColor(nonEditableText.getContext(), R.color.bbkit_ghost_grey));
        } else {
            nonEditableText.setTextColor(ContextCompat.getColor(nonEditableText.getContext(), R.color.bbkit_recipient_contact_title_blue));
            StringBuilder contactStr = new StringBuilder();
            int index = 0;
            int shownCount = 0;
            while (index < selectedContacts.size()) {
                contactStr.append(selectedContacts.get(index).getProfileDisplayName());
                if (exceedsTextWidth(nonEditableText, contactStr.toString()) && (selectedContacts.size() != 1)) {
                    // Moving index to the size ends the loop, so no later name is tried after one
                    // overflows.
                    index = selectedContacts.size();
                } else {
                    nonEditText = contactStr.toString();
                    contactStr.append(", ");
                    shownCount = index + 1;
                    index = shownCount;
                }
            }
            if (!nonEditText.isEmpty() && (selectedContacts.size() - shownCount > 0)) {
                nonEditText = nonEditText.concat(", +").concat("" + (selectedContacts.size() - shownCount));
            }
        }
        nonEditableText.setText(nonEditText);
    }

    /**
     * Passes the chip adapter's current selection to the suggestion adapter, so it knows which
     * contacts are already chosen.
     */
    public final void syncContactAdapter() {
        contactAdapter.updateSelectedContacts(chipAdapter.getSelectedContacts());
    }

    /**
     * An open drop-down shows the up arrow. Only the icon changes here; the tag that
     * createDropDownClickListener checks is left as it was.
     */
    public void updateArrowIconState(boolean isDropDownOpen) {
        ActionButtonState state;
        if (isDropDownOpen) {
            state = ActionButtonState.DROP_DOWN_CLOSE;
        } else {
            state = ActionButtonState.DROP_DOWN_OPEN;
        }
        if (state == ActionButtonState.DROP_DOWN_OPEN) {
            dropDownButton.setBackgroundResource(R.drawable.ic_recipient_down_arrow);
        } else {
            dropDownButton.setBackgroundResource(R.drawable.ic_recipient_up_arrow);
        }
    }

    /**
     * While the tag is CLEAR, a tap rebinds the last chip position instead of telling the host.
     * Otherwise the tap is forwarded to onDropDownClicked. Comparing with == is fine because enum
     * constants are singletons.
     */
    public final View.OnClickListener createDropDownClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dropDownButton.getTag() == ActionButtonState.CLEAR) {
                    chipAdapter.notifyItemChanged(chipAdapter.getItemCount() - 1);
                } else if (viewListener != null) {
                    viewListener.onDropDownClicked();
                }
            }
        };
    }

    /**
     * Builds a new suggestion adapter instead of updating the old one, then re-syncs the current
     * selection into it. The null check only fails if initView has not run.
     */
    public void updateRecipientList(List<ProfileModel> newRecipientProfiles) {
        this.recipientProfiles = newRecipientProfiles;
        if (contactAdapter != null) {
            contactAdapter = getContactListAdapter();
            autoCompleteField.setAdapter(contactAdapter);
            syncContactAdapter();
        } else {
            Log.e("RecipientViewError", "contactsListAdapter is Null");
        }
    }

    /**
     * Changes the caller's list: a placeholder item with an empty ProfileModel and false is
     * appended before the list is handed to chipAdapter.
     */
    public void updateSelectedContactsList(List<ChipItemModel> newSelectedChipItemList) {
        if (chipAdapter != null) {
            newSelectedChipItemList.add(new ChipItemModel(new ProfileModel(), false));
            chipAdapter.updateData(newSelectedChipItemList);
        } else {
            Log.e("RecipientViewError", "chipViewAdapter is Null");
        }
    }

    /**
     * Scrolls without opening the suggestion list.
     */
    public final void scrollToEditField(boolean showSoftKeyboard) {
        scrollAndShowDropDown(showSoftKeyboard, false);
    }

    /**
     * Scrolling happens only when focus is wanted, the field reports under 200 px of available
     * height, and no scroll is pending. For example, 150 px takes the delayed path, while 250 px
     * opens the drop-down at once if asked and does not scroll. After 300 ms the drop-down path
     * jumps to an absolute position, while the other path smooth-scrolls by that amount relative
     * to where it is.
     */
    public final void scrollAndShowDropDown(boolean getFocus, boolean showDropDown) {
        if (scrollAllowed && (getFocus) && (autoCompleteField.getAvailableHeight() < 200)) {
            scrollAllowed = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollAllowed = true;
                    if (showDropDown) {
                        if (scrollView != null) {
                            scrollView.scrollTo(0, getScrollToBottomPosition());
                        }
                        autoCompleteField.showDropDown();
                    } else {
                        if (scrollView != null) {
                            scrollView.smoothScrollBy(0, getScrollToBottomPosition());
                        }
                    }
                }
            }, 300);
        } else if (showDropDown) {
            autoCompleteField.showDropDown();
        }
    }

    /**
     * Empty text restores the arrow if the showDropDownIcon attribute is set, and hides the button
     * otherwise. Non-empty text shows the button with the clear icon and tags it CLEAR, which
     * changes what a tap does.
     */
    public final void updateClearButton(String updatedText) {
        if (TextUtils.isEmpty(updatedText)) {
            if (showDropDownIcon) {
                resetArrowState();
            } else {
                dropDownButton.setVisibility(GONE);
            }
        } else {
            if (dropDownButton.getVisibility() == GONE) {
                dropDownButton.setVisibility(VISIBLE);
            }
            dropDownButton.setBackgroundResource(R.drawable.ic_bbkit_recipient_clear_text);
            dropDownButton.setTag(ActionButtonState.CLEAR);
        }
    }

    /**
     * The host chooses the arrow direction. The matching tag is stored so the click listener no
     * longer sees CLEAR. Without a listener it only logs, leaving the icon and tag as they were.
     */
    public final void resetArrowState() {
        if (viewListener != null) {
            if (viewListener.updateActionButtonState() == ActionButtonState.DROP_DOWN_OPEN) {
                dropDownButton.setBackgroundResource(R.drawable.ic_recipient_down_arrow);
                dropDownButton.setTag(ActionButtonState.DROP_DOWN_OPEN);
            } else {
                dropDownButton.setBackgroundResource(R.drawable.ic_recipient_up_arrow);
                dropDownButton.setTag(ActionButtonState.DROP_DOWN_CLOSE);
            }
        } else {
            Log.e("GroupView", "mListener is null");
        }
    }

    /**
     * These values serve both as the button's view tag and as the arrow state the host returns.
     */
    public enum ActionButtonState {
        CLEAR, DROP_DOWN_OPEN, DROP_DOWN_CLOSE
    }

    /**
     * Host callbacks: the first two must be implemented, while the text and focus hooks default to
     * doing nothing.
     */
    public static abstract class BbKitRecipientViewListener {
        public abstract ActionButtonState updateActionButtonState();

        public abstract void onDropDownClicked();

        public void onEditTextChanged(String editText) {
        }

        public void onTextFocusChanged(boolean isFocused) {
        }
    }
}
