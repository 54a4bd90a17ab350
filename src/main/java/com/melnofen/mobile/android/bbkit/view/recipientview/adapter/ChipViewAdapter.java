/*
 * Drives a RecyclerView of recipient chips followed by one search field, both built from a single
 * list whose last element is a placeholder standing for the field. Text typed in the field is
 * reported to the listener, and a picked contact comes back through addContactChipItem, which
 * inserts a chip just before the placeholder. Deleting takes two key presses: the first backspace
 * on an empty field selects the last chip, and the second removes it. Both holder types share the
 * fields selectedIndex, pendingChipFocus and editFocusRequested, and updateFocus reads them again
 * each time the field is rebound.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

import java.util.List;

public class ChipViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The held list is grown and shrunk in place, and its last element is always treated as the
     * edit field, so chips sit at indexes 0 to size-2.
     */
    private List<ChipItemModel> chipItems;
    /**
     * Position of the selected chip, or -1 when there is none; it is set by the backspace handler
     * and by binding a selected chip, and cleared by resetChipSelection and resetSelectionItems.
     */
    private int selectedIndex =-1;
    /**
     * Set when a chip is added, so that the next time the edit field loses focus the loss is not
     * reported through onEditTextFocusChange.
     */
    private boolean pendingChipFocus;
    private ChipViewActionListener listener;
    /**
     * Latest text typed in the field; while it is non-empty, refreshes leave the edit field alone
     * so that its text is not cleared.
     */
    private String searchText;
    /**
     * A request read by the next updateFocus that runs with no chip selected, which focuses the
     * field at its start and then clears this flag.
     */
    private boolean editFocusRequested;

    /**
     * The placeholder is appended to the caller's own list rather than to a copy; for example, two
     * contacts give a list of three with the edit field at index 2.
     */
    public ChipViewAdapter(List<ChipItemModel> contacts) {
        this.chipItems =contacts;
        ProfileModel profileModel = new ProfileModel();
        ChipItemModel chipItemModel =new ChipItemModel(profileModel, false);
        // The last item is a placeholder for the edit field
        this.chipItems.add(contacts.size(), chipItemModel);
    }

    /**
     * Holder for one chip; a click reports the chip's display name and its current adapter
     * position to the listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textItem;
        private View chipView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.chipView = itemView;
            if (null != chipView) {
                textItem = chipView.findViewById(R.id.flex_box_recycler_view_text_item);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=listener){
                            listener.onChipSelected(chipItems.get(getAdapterPosition()).getProfileDisplayName(), getAdapterPosition());
                        }
                    }
                });
            }
        }

        public TextView getTextItem() {
            return textItem;
        }

        /**
         * Besides swapping the background, selecting records this holder's position in
         * selectedIndex, so binding a chip marked as selected brings back the adapter's selection
         * state.
         */
        public void updateViewSelection(boolean isSelect) {
            if (isSelect) {
                chipView.setBackground(ResourcesCompat.getDrawable(chipView.getContext().getResources(), R.drawable.bg_recipient_chip_selected, null));
                selectedIndex=getAdapterPosition();

            } else {
                chipView.setBackground(ResourcesCompat.getDrawable(chipView.getContext().getResources(), R.drawable.bg_recipient_chip_default, null));
            }
        }
    }

    public class EditViewHolder extends RecyclerView.ViewHolder {

        private EditText editText;

        public EditViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et_contact_search);
            // A click first reports whether the field already had focus with a visible cursor,
            // then activates the field, which clears any chip selection.
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=listener){
                        listener.onFocusChange((editText.hasFocus() && editText.isCursorVisible()));
                    }
                    activateEditField();
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The focus loss that follows adding a chip is not passed on, and clearing the
                    // flag means only that one loss is held back.
                    if (pendingChipFocus && !hasFocus) {
                        pendingChipFocus = false;
                    } else if (null != listener) {
                        listener.onEditTextFocusChange(hasFocus);
                    }
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    searchText=s.toString();
                    if(null!=listener){
                        listener.onContactTextChanged(s.toString());
                    }
                    // Typing while a chip is selected sends the field back to normal editing,
                    // which deselects the chip after a delay.
                    if(selectedIndex !=-1){
                        activateEditField();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Backspace on an empty field selects the last chip when none is selected,
                        // and otherwise deletes the selected chip. With chips A and B the field is
                        // at 2, so the first press selects B at 1 and the second removes it; with
                        // no chips the index is -1 and nothing is selected. The event is consumed,
                        // so the field does not handle the backspace itself.
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (TextUtils.isEmpty(editText.getText())) {
                                if (selectedIndex == -1) {
                                    updateSelectionItems((getEditFieldIndex() - 1));
                                    // This has to come after updateSelectionItems, because its
                                    // resetChipSelection sets selectedIndex back to -1.
                                    selectedIndex = getEditFieldIndex() - 1;
                                } else {
                                    deleteItem();
                                }
                                editText.setFocusable(true);
                                return true;
                            }
                        } else if(keyCode == KeyEvent.KEYCODE_ENTER){
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        /**
         * Acts only when the field lacks focus or hides its cursor: it shows the cursor, moves it
         * to the end of the text, and 300 ms later, on the calling thread's looper, clears the
         * selected chip and refreshes that row.
         */
        private void activateEditField() {
            if (!editText.isFocused() || !editText.isCursorVisible()) {
                editText.setCursorVisible(true);
                editText.setSelection(editText.getText().toString().length());
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        // Actions to do after delay time
                        resetSelectionItems(true);

                    }
                };
                handler.postDelayed(runnable, 300);// Set delay time.
            }
        }

        /**
         * Hint type 1 shows the hint at every position, while type 0 shows it only when the field
         * is at position 0, which means there are no chips; every other case clears the hint.
         */
        private void updateHint(int position) {
            if (hintType == 1) {
                editText.setHint(hintText);
            } else if (hintType == 0 && position == 0) {
                editText.setHint(hintText);
            } else {
                editText.setHint("");
            }
        }

        /**
         * With no chip selected, the field is cleared, focused at its start if that was requested,
         * and given its hint. With a chip selected, it takes focus so that its key listener
         * receives the backspace that deletes the chip, but it hides its cursor.
         */
        public void updateFocus(int position) {
            if (selectedIndex == -1) {
                editText.setText("");
                if (editFocusRequested) {
                    editText.requestFocus();
                    editText.setSelection(0);
                    editText.setCursorVisible(true);
                    editFocusRequested = false;
                }
                updateHint(position);
            } else {
                editText.requestFocus();
                editText.setSelection(editText.getText().toString().length());
                editText.setCursorVisible(false);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 0 is a chip; any other type, which getItemViewType returns only for the last
        // position, is the edit field.
        if(viewType ==0){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bbkit_recipient_chip_item_layout, parent, false);
            viewHolder =new ViewHolder(itemView);
        } else{
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bbkit_recicpient_edit_text_chip_layout, parent, false);
            viewHolder =new EditViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chip holders get their name and their selection background, while the edit field holder
        // goes through updateFocus, which also resets its text when no chip is selected.
        if(holder instanceof ViewHolder){
           ChipItemModel item = chipItems.get(position);
           ((ViewHolder) holder).getTextItem().setText(item.getProfileDisplayName());
           ((ViewHolder) holder).updateViewSelection(item.isSelected());
        } else {
            ((EditViewHolder) holder).updateFocus(position);
        }
    }



    @Override
    public int getItemCount() {
        return chipItems != null ? chipItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the placeholder, so it gets the edit field layout.
        if(position == chipItems.size()-1){
            // Edit field
            return 1;
        } else {
            // Chip viewer
            return 0;
        }
    }

    /**
     * An delete action of chip
     */
    public void deleteItem() {
        // Removes the selected chip or, when none is selected, the last chip if at least one
        // exists. The focus request is set before the refresh so that the rebound edit field sees
        // it, and the listener then receives the removed profile's display name.
        ProfileModel profileModel =null;
        if (selectedIndex != -1) {
            profileModel = chipItems.get(selectedIndex).getProfileModel();
            chipItems.remove(selectedIndex);
        } else if (getEditFieldIndex() > 0) {
            profileModel = chipItems.get(getEditFieldIndex() - 1).getProfileModel();
            chipItems.remove(getEditFieldIndex() - 1);
        }
        editFocusRequested = true;
        resetChipSelection();
        if(null!=listener){
            listener.onChipDelete(profileModel.getDisplayName(), selectedIndex, profileModel);
        }
    }

    /**
     * An delete action of chip
     */
    public void deleteItem(int index) {
        // Any index up to the last position is removed, while a larger one is only logged; the
        // selection is reset in both cases.
        if(chipItems.size()-1 >= index){
            chipItems.remove(index);
            // Reported as a removal, since while a search is typed resetChipSelection only
            // reports the remaining chips as changed.
            notifyItemRemoved(index);
        } else {
            Log.e("Error", "Index error to delete");
        }
        resetChipSelection();
    }

    /**
     * Focus the editfield
     */
    public void focusEditField() {
        // The rebind runs updateFocus, which acts on this flag only when no chip is selected.
        editFocusRequested = true;
        notifyItemChanged(getEditFieldIndex());
    }


    /**
     * An insert action of chip
     */
    public void addContactChipItem(ProfileModel profile) {
        // An earlier selection is cleared without a notification, because resetChipSelection below
        // refreshes the rows. For example, [A, field] becomes [A, B, field], since B goes in at
        // size-1 = 1.
        resetSelectionItems(false);
        ChipItemModel item = new ChipItemModel(profile, false);
        chipItems.add(chipItems.size() - 1, item);
        // The pick ends the search, so resetChipSelection refreshes the whole grown list and the
        // edit field is rebound, cleared and focused.
        searchText = null;
        pendingChipFocus = true;
        editFocusRequested = true;
        resetChipSelection();
    }

    public List<ChipItemModel> getSelectedContacts() {
        // Not a copy: a subList view over the held list that leaves out the placeholder.
        return chipItems.subList(0, chipItems.size() - 1);
    }

    public boolean isChipSelected() {
        return selectedIndex != -1;
    }

    private int getEditFieldIndex() {
        return chipItems.size() - 1;
    }

    /**
     * Returns the index of the selected chip, or 1000 if none is selected
     */
    private int findSelectedIndex() {
        // Scans every item, the placeholder included; 1000 is the sentinel that
        // resetSelectionItems checks for.
        for (int i = 0; i < chipItems.size(); i++) {
            ChipItemModel contactBase = chipItems.get(i);
            if (contactBase.isSelected()) {
                return i;
            }
        }
        return 1000;
    }

    /**
     * Clear selection of chip view automatically
     */
    private void resetChipSelection() {
        selectedIndex = -1;
        // An empty search permits a full refresh, but during a search only the chip rows are
        // refreshed, because rebinding the edit field would run updateFocus and clear the typed
        // text.
        if(StringUtil.isEmpty(searchText)) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(0, getEditFieldIndex());
        }
    }

    /**
     * Reset selection for chip view
     */
    public void resetSelectionItems(boolean isChanged) {
        // Returns early when no item is marked as selected; passing isChanged as false leaves the
        // refresh to the caller.
        int selectPos = findSelectedIndex();
        if (selectPos == 1000) {
            return;
        }
        chipItems.get(selectPos).setSelected(false);
        selectedIndex = -1;
        if (isChanged) {
            notifyItemChanged(selectPos);
        }
    }

    /**
     * Update selection for chip view
     */
    public void updateSelectionItems(int selectPos) {
        // Only selectPos is marked among the chips, so an index outside 0 to size-2, such as -1,
        // deselects them all; resetChipSelection then clears selectedIndex, and callers set it
        // again when they need it.
        for (int i = 0; i < getEditFieldIndex(); i++) {
            if (i == selectPos) {
                chipItems.get(i).setSelected(true);
            } else {
                chipItems.get(i).setSelected(false);
            }
        }
        resetChipSelection();
    }

    /**
     * Listener for Adapter interactions
     */
    public void setChipViewListener(ChipViewActionListener listener) {
        this.listener = listener;
    }

    /**
     * Update data when there is change in chip view data
     */
    public void updateData(List<ChipItemModel> chipItems) {
        // The old list is emptied before the new one is taken, and no placeholder is added here,
        // so the new list must already end with one for the edit field.
        this.chipItems.clear();
        this.chipItems = chipItems;
        resetChipSelection();
    }

    /**
     * action listener for chip class
     */
    public interface ChipViewActionListener{

        /**
         * A cursor on the edittext of chipviewer
         */
        void onFocusChange(boolean hasFocus);

        /**
         * A chip click action
         */
        void onChipSelected(String name, int position);

        /**
         * A chip delete action
         */
        void onChipDelete(String name, int position, ProfileModel contact);

        /**
         * A change happen on edit field
         */
        void onContactTextChanged(String text);

        /**
         * A cursor on the edittext of chipviewer
         */
        void onEditTextFocusChange(boolean hasFocus);

    }

    /**
     * Set hint for chipview
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    private String hintText;
    /**
     * Hint mode read by updateHint: 1 shows the hint at every position, 0 only when there are no
     * chips.
     */
    private int hintType;

    /**
     * set hint type for chip view
     */
    public void setHintType(int hintType) {
        this.hintType = hintType;
    }
}
