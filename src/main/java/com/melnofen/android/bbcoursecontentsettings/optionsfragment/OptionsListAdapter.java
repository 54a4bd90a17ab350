package com.melnofen.android.bbcoursecontentsettings.optionsfragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants.DetailsType;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.android.bbcoursecontentsettings.util.CourseSettingsOptionsListUtil;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckedTextView;

import java.util.List;

/**
 * Single-choice list for one setting type. selectedPosition is -1 until an item is either
 * preselected by its checked flag or tapped.
 */
public class OptionsListAdapter extends RecyclerView.Adapter<OptionsListAdapter.ViewHolder> {

    public Context context;
    public List<SettingsOptionsMenu> settingsOptions;
    public int selectedPosition = -1;
    public ContentItemClick itemClickListener;
    public boolean isRemoveMode;
    public DetailsType detailsType;

    public interface ContentItemClick {
        void onContentClick(DetailsType detailsType, SettingsOptionsMenu selectedOption);
        void removeSequenceOption(DetailsType detailsType, int selectedPosition);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BbKitCheckedTextView titleView;
        public ImageView checkIcon;
        public View divider;
        private final ColorStateList defaultTextColors;

        /**
         * View holder constructor
         *
         * @param itemView : View on bind view holder in onCreateViewHolder,
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = (BbKitCheckedTextView) itemView.findViewById(R.id.tv_list_text);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
            divider = itemView.findViewById(R.id.divider);
            defaultTextColors = titleView.getTextColors();
        }

        /**
         * On list item selection
         *
         * @param v : Current View
         */
        @Override
        public void onClick(View v) {
            // Disabled items ignore taps completely, even in remove mode. getAdapterPosition() can
            // be NO_POSITION (-1) while the layout is changing, so such taps are ignored too.
            if (getAdapterPosition() == RecyclerView.NO_POSITION || settingsOptions.get(getAdapterPosition()).isIsDisabled()) {
                return;
            }

            // In remove mode a tap is handed to the listener for confirmation instead of selecting
            // the item directly.
            if (isRemoveMode) {
                itemClickListener.removeSequenceOption(detailsType, getAdapterPosition());
                return;
            }
            selectOption(getAdapterPosition());
        }
    }

    /**
     * Configure the list on constructor
     *
     * @param context      : Current view context
     * @param details      : List type {@code DetailsType}
     * @param VisibilityType : Visibility type {@code ContentSettingsDetail.DetailItemType}
     */
    public OptionsListAdapter(Context context, DetailsType details, ContentSettingsDetail.DetailItemType VisibilityType, int attemptNumber, CourseViewType courseViewType, boolean isTopAreaSequential) {
        this.context = context;
        this.detailsType = details;
        // Remove mode is on only for VISIBILITY, when the current value is
        // NOT_AVAILABLE_TO_STUDENTS and the top area is sequential.
        this.isRemoveMode = isRemoveModeEnabled(details,VisibilityType, isTopAreaSequential);
        this.settingsOptions = CourseSettingsOptionsListUtil.getSettingsOption(context, detailsType, VisibilityType, attemptNumber, courseViewType);
    }

    /**
     * To return the view object
     */
    @Override
    public OptionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from((parent.getContext())).inflate(R.layout.bbcoursecontentsettings_adapter, parent, false);
        OptionsListAdapter.ViewHolder vh = new OptionsListAdapter.ViewHolder(v);
        return vh;
    }

    /**
     * To return the list count
     */
    @Override
    public int getItemCount() {
        return settingsOptions.size();
    }

    /**
     * Configure the list view based on content type
     *
     * @param holder   : View holder object
     * @param position : Selected list position
     *                 Make the all list item as default when user do the selection or
     *                 perform current option as selected when user tap the data
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SettingsOptionsMenu item = settingsOptions.get(position);

        holder.titleView.setText(item.getTitle());

        // A holder that was disabled is enabled again here with its original colours, so a
        // recycled holder does not stay grey when disabled and enabled rows share holders.
        if (item.isIsDisabled()){
            disableItem(holder.titleView);
        } else {
            holder.titleView.setTextColor(holder.defaultTextColors);
            holder.titleView.setEnabled(true);
        }

        // Before any selection, the first bound item whose checked flag is set becomes the
        // selection. After that, only selectedPosition shows the check icon. Example: if items 1
        // and 2 are both checked, binding item 1 first sets selectedPosition to 1, so item 2 shows
        // no icon.
        if ((selectedPosition == -1 && item.isChecked()) || selectedPosition == position) {
            selectedPosition = holder.getAdapterPosition(); // To indicate, there is an option is selected
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        // The divider is hidden under the last row only. With three items, rows 0 and 1 show it
        // and row 2 does not.
        holder.divider.setVisibility((position != settingsOptions.size() - 1) ? View.VISIBLE : View.GONE);
    }


    /**
     * To set the clickListener
     */
    public void setItemClickListener(ContentItemClick clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Perform selection
     *
     * @param position : Selected position {@code Integer}
     */
    public void selectOption(int position) {
        // Any confirmed selection ends remove mode, so later taps select directly without the
        // dialog.
        isRemoveMode = false; // Remove mode turns to off if user select the other list item
        selectedPosition = position;
        // The whole list is rebound so the old check icon is hidden and the new one is shown. The
        // listener is then called with the option at the new position.
        notifyDataSetChanged();
        itemClickListener.onContentClick(detailsType, settingsOptions.get(selectedPosition));
    }

    /**
     * Check the Remove enable or disable condition
     */
    public final boolean isRemoveModeEnabled(DetailsType detailsType, ContentSettingsDetail.DetailItemType VisibilityType,boolean isTopAreaSequential) {
        return detailsType == DetailsType.VISIBILITY && VisibilityType == ContentSettingsDetail.DetailItemType.NOT_AVAILABLE_TO_STUDENTS && isTopAreaSequential;
    }

    public final void disableItem(BbKitCheckedTextView titleTextView){
        titleTextView.setTextColor(context.getResources().getColor(R.color.bbcourse_content_settings_btn_color_ghost_grey_tablet_create_bg_disable));
        titleTextView.setEnabled(false);
    }
}
