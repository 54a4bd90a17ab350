/*
 * Provides a full-screen editor for announcement body text. When the view is created, it binds the
 * toolbar and the edit text, fills the edit text from the NEW_ANNOUNCEMENT_COMMENT argument, and
 * routes the toolbar's navigation tap into the same onBackEvent that the hosting activity calls on
 * a hardware back press. Going back hands the typed text to the target fragment as a RESULT_OK
 * intent under KEY_CONTENT and then pops the back stack. The keyboard is shown on resume and
 * hidden on pause.
 */
package com.melnofen.android.bbcourse.announcementcreate.createcontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

import org.jetbrains.annotations.NotNull;

import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.EDIT_ANNOUNCEMENT;
import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.KEY_CONTENT;
import static com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants.NEW_ANNOUNCEMENT_COMMENT;

public class AnnouncementCreateContentFragment extends BbFragment implements OnBackEventListener {

    /**
     * Both views stay null until onViewCreated binds them, so getToolbar, returnContent and
     * showComment are only usable after that point.
     */
    public BbToolbar toolbar;
    public BbKitEditText contentEditText;
    public String comment;


    /**
     * Delivers the text by calling the target fragment's onActivityResult directly, not through
     * the activity, so whoever opens this screen must set a target fragment and request code. The
     * intent's class argument only gives the extra a carrier.
     */
    public final void returnContent(){
        Intent intent = new Intent(getActivity(),AnnouncementCreateContentFragment.class);
        intent.putExtra(KEY_CONTENT, contentEditText.getInputText());
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }


    @Override
    public boolean onBackEvent() {
        // The result is sent before the pop, so the target already holds the new text when it
        // becomes visible again.
        returnContent();
        requireFragmentManager().popBackStack();
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the host activity's window so that it shrinks when the keyboard opens, keeping the
        // edit area in view. The setting stays on the window after this fragment is gone.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return inflater.inflate(R.layout.bbcourse_announcement_create_content, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard here so that it does not stay open over the previous screen after the
        // back stack is popped.
        KeyboardUtil.hideKeyboard(requireActivity(),contentEditText);
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtil.showKeyboard(requireActivity());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = (BbToolbar) view.findViewById(R.id.bb_toolbar);
        contentEditText = (BbKitEditText) view.findViewById(R.id.announcement_new_content_et);

        getArguments().getBoolean(EDIT_ANNOUNCEMENT,false);
        // The starting text comes only from the caller's arguments, so this screen needs a
        // non-null arguments bundle.
        comment = getArguments().getString(NEW_ANNOUNCEMENT_COMMENT);

        // Toolbar setup is skipped when the layout has no view with this id.
        if(getToolbar() != null){
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().setTitle(getString(R.string.bbcourse_announcement_create_content_title));
            getToolbar().addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter(){
                @Override
                public boolean onNavigationClick() {
                    // A navigation tap follows the same path as a hardware back press: return the
                    // text, then pop.
                    onBackEvent();
                    return true;
                }
            });
        }
        showComment();
    }

    /**
     * Replaces whatever the field currently shows with the stored comment.
     */
    public void showComment(){
        contentEditText.setText(comment);
    }

}
