/*
 * Supplies contact suggestions for a dropdown while recipients are typed. allSuggestions holds the
 * full pool, and suggestions is the list the ArrayAdapter displays. The filter rebuilds that list
 * from the pool, keeping contacts whose display name or role label contains the typed text,
 * ignoring case, and whose profile id is not among the chips given to updateSelectedContacts. Each
 * row shows the name, an optional role label and an avatar, and after each filter pass with text
 * the keyword goes to the listener.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

import java.util.ArrayList;
import java.util.List;

public class RecipientContactAdapter extends ArrayAdapter<ProfileModel> {
    private final Context context;
    /**
     * Read by position in getView; calling clear and add on the adapter changes this same list.
     */
    private List<ProfileModel> suggestions;
    /**
     * Matches from the latest filter pass, handed to publishResults as the result values.
     */
    private List<ProfileModel> filteredSuggestions;
    /**
     * A copy of every contact, forming the pool that each filter pass searches.
     */
    private List<ProfileModel> allSuggestions;
    private SuggestionFilterListener suggestionListener;
    /**
     * Chips to leave out of the results, held as a copy taken by updateSelectedContacts.
     */
    private List<ChipItemModel> selectedChips;

    public RecipientContactAdapter(Context context, int resource, int textViewResourceId, List<ProfileModel> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        suggestions = objects;
        allSuggestions = new ArrayList<>(objects);
        filteredSuggestions = new ArrayList<>();
        selectedChips = new ArrayList<>();
    }

    /**
     * Getter for contact list
     */
    public List<ProfileModel> getSuggestionList(){
        return suggestions;
    }

    /**
     * A filter to filter suggestion list
     */
    private Filter suggestionFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // A picked suggestion turns into its display name as text.
            return ((ProfileModel) resultValue).getDisplayName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs off the UI thread; a null constraint gives empty results, so the list stays
            // unchanged and the listener is not called.
            if (constraint != null) {
                // Each pass builds its own list, so a pass that runs while the previous results
                // are still being published on the UI thread does not change them.
                filteredSuggestions = new ArrayList<>();

                for (ProfileModel contactsModel : allSuggestions) {
                    String roleName = roleLabelOf(contactsModel.getUserRole());

                    // Both sides are lowercased before matching: typing "AN" matches the display
                    // name "Dana", because "dana" contains "an", unless that profile id is already
                    // a chip.
                    if (isNotSelected(contactsModel.getProfileId()) && ((!TextUtils.isEmpty(contactsModel.getDisplayName()) && contactsModel.getDisplayName().toLowerCase().contains(constraint.toString().toLowerCase())) ||
                            ((!TextUtils.isEmpty(roleName) && roleName.toLowerCase().contains(constraint.toString().toLowerCase()))))) {
                        filteredSuggestions.add(contactsModel);
                    }

                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredSuggestions;
                filterResults.count = filteredSuggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<ProfileModel> filterSuggestions = (ArrayList<ProfileModel>) results.values;

            // With no matches the previous list stays on display; otherwise it is replaced by the
            // matches. The listener is told the keyword in both cases.
            if (results != null && results.count > 0) {
                clear();
                for (ProfileModel c : filterSuggestions) {
                    add(c);
                    notifyDataSetChanged();
                }
            }
            if(null!= suggestionListener && constraint !=null){
                suggestionListener.showSuggestion(constraint.toString());
            }

        }
    };

    @Override
    public Filter getFilter() {
        return suggestionFilter;
    }

    /**
     * Update new list of contacts to display in suggestions
     */
    public void updateContacts(List<ProfileModel> contacts){
        // The pool and the displayed list both take the new contacts, and earlier filter results
        // are dropped.
        allSuggestions = new ArrayList<>(contacts);
        filteredSuggestions = new ArrayList<>();
        // The contacts go into suggestions, the list the ArrayAdapter holds, so getView and
        // getCount read the same list.
        clear();
        addAll(allSuggestions);
        notifyDataSetChanged();
    }

    /**
     * Update the list of selected contacts, which are left out of the suggestions
     */
    public void updateSelectedContacts(List<ChipItemModel> contacts){
        // Takes effect on the next filter pass; the displayed list is not refreshed here.
        selectedChips = new ArrayList<>(contacts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A row is inflated only when there is none to reuse.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.bbkit_recipient_contact_item_layout, parent, false);
        }
        ProfileModel contacts = suggestions.get(position);

        if (contacts != null) {
            TextView nameView = v.findViewById(R.id.tv_contact_name);
            TextView roleView = v.findViewById(R.id.tv_contact_role);
            BbKitAvatarView avatar = v.findViewById(R.id.recipient_avatar);
            nameView.setText(contacts.getDisplayName());

            String roleName = roleLabelOf(contacts.getUserRole());
            // A role line is shown only for a key that roleLabelOf knows; other rows hide it.
            if(null!=roleName){
                roleView.setVisibility(View.VISIBLE);
                roleView.setText(roleName);
            } else {
                roleView.setVisibility(View.GONE);
            }


            // When there is no initial and no avatar URL but there is a display name, the avatar
            // uses the Avatar(true) form; otherwise it is built from the initial and the URL,
            // either of which may be empty.
            if(TextUtils.isEmpty(contacts.getInitial()) && TextUtils.isEmpty(contacts.getAvatarUrl()) && !TextUtils.isEmpty(contacts.getDisplayName())) {
                Avatar avatarData = new Avatar(true);
                avatar.setAvatar(avatarData);
            } else {
                avatar.setAvatar(new Avatar(contacts.getInitial(),contacts.getAvatarUrl()));
            }
        }
        return v;
    }

    /**
     * listener for actions in suggestions list filter
     */
    public interface SuggestionFilterListener{
        void showSuggestion(String keyword);
    }

    /**
     * setter for suggestion action interaction
     */
    public void setSuggestionListener(SuggestionFilterListener suggestionListener) {
        this.suggestionListener = suggestionListener;
    }

    /**
     * Returns the role label for the given role key, or null if it has none
     */
    private String roleLabelOf(String key) {
        // Only the key "p", in any case, maps to the instructor string; every other key, null
        // included, gives null.
        if ("p".equalsIgnoreCase(key)) {
            return context.getResources().getString(R.string.bbkit_user_role_instructor);
        }
        return null;
    }

    /**
     * Returns true when no chip has this profile id; it runs once per contact in each filter pass,
     * so a pass makes contacts times chips comparisons.
     */
    private boolean isNotSelected(String profileId){
        for(ChipItemModel profile : selectedChips){
            // Profile ids are compared without regard to case; a missing id, as on the all
            // members entry, matches nothing.
            if(profileId != null && profileId.equalsIgnoreCase(profile.getProfileModel().getProfileId())){
                return false;
            }
        }
        return true;
    }
}
