/*
 * A tablet variant of the message home screen that hides the toolbar, puts the zero-state view
 * into the activity's full-screen container instead of the layout's own one, and hides the FAB
 * while the soft keyboard is open. A global layout listener, attached from initToolBar, keeps
 * isKeyboardShown in step with the window. onCourseLevelCheck and that listener both combine this
 * flag with the inherited availability, closed and read-only flags. The listener is removed in
 * onDestroyView and onDestroy.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.eventbusmodel.CourseLevelCheck;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import org.greenrobot.eventbus.Subscribe;

public class CourseMessagesTabletHomeFragment extends CourseMessagesHomeFragment
{
    /**
     * Writes the same argument keys as the phone factory, so the inherited readArguments works
     * unchanged.
     */
    public static CourseMessagesTabletHomeFragment createTabletHomeFragment(String courseId, boolean isOrganization)
    {
        CourseMessagesTabletHomeFragment fragment = new CourseMessagesTabletHomeFragment();

        Bundle args = new Bundle();
        args.putString("course_id", courseId);
        args.putBoolean("is_organization", isOrganization);
        fragment.setArguments(args);

        return fragment;
    }

    public boolean isKeyboardShown;
    public ZeroStateMessageView tabletZeroStateView;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Unlike the phone version, this does not call showFabButton; it only clears and hides the
     * container when something has been added to it.
     */
    @Override
    public void exitZeroStateScreen()
    {
        FrameLayout fullScreenContainer = getActivity().findViewById(R.id.course_messages_full_screen_container);

        if(fullScreenContainer.getChildCount() > 0)
        {
            fullScreenContainer.removeAllViews();
            fullScreenContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolBar(View view)
    {
        // No title, nav style or click listener is set, because the toolbar is hidden. The
        // listener is attached here because onCreateView calls this after storing the root view.
        mToolbar = view.findViewById(R.id.bb_toolbar);
        mToolbar.setVisibility(View.GONE);
        setupGlobalLayoutListener();
    }

    // Hides the FAB while the soft keyboard takes more than 15% of the screen
    public final void setupGlobalLayoutListener()
    {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    Rect r = new Rect();
                    mMessagesHomeFragmentView.getWindowVisibleDisplayFrame(r);

                    int screenHeight = mMessagesHomeFragmentView.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    Log.d("BottomSheet", "keypadHeight = " + keypadHeight);

                    // Example: a screen height of 2000 and a visible bottom of 1400 give 600 >
                    // 300, so the FAB hides; a bottom of 1950 gives 50, so it shows again. The
                    // isKeyboardShown flag makes only the transitions act, since this callback
                    // runs on every layout pass.
                    if (keypadHeight > screenHeight * 0.15)
                    {
                        if(!isKeyboardShown)
                        {
                            isKeyboardShown = true;
                            showFabButton(false);
                        }
                    }
                    else
                    {
                        if(isKeyboardShown)
                        {
                            isKeyboardShown = false;
                            // Restoring passes the same three flags that showFabButton also checks
                            // itself.
                            showFabButton(mIsAvailable && !mIsClosed && !mIsReadOnlyMode);
                        }
                    }
                }
            };


        mMessagesHomeFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    @Subscribe
    public void onCourseLevelCheck(CourseLevelCheck courseLevelCheck)
    {
        showFolderSkeletonLoading(courseLevelCheck == null);
        if(courseLevelCheck == null)
        {
            return;
        }

        mIsAvailable = courseLevelCheck.isAvailable();
        mIsClosed = courseLevelCheck.isClosed();

        // An open keyboard overrides availability and keeps the FAB hidden until the listener sees
        // the keyboard close.
        showFabButton(!isKeyboardShown && mIsAvailable && !mIsClosed && !mIsReadOnlyMode);
        // tabletZeroStateView is set only in showZeroStateScreen; the course check may come first.
        if(tabletZeroStateView != null)
        {
            tabletZeroStateView.getNewMessageButton().setVisibility(mIsAvailable && !mIsClosed && !mIsReadOnlyMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView()
    {
        // Removed while the root view is still attached, so the window's observer drops the
        // listener and does not keep this fragment alive.
        mMessagesHomeFragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // Removed again in onDestroy, after onDestroyView; the stored root view is detached by
        // then, so this only clears its own observer.
        mMessagesHomeFragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
    }

    @Override
    public void showReadOnlyOptions(Boolean isReadOnly)
    {
        // Only stores the flag; it takes effect at the next showFabButton call or course check.
        super.showReadOnlyOptions(isReadOnly);
    }

    @Override
    public void showZeroStateScreen()
    {
        // The activity must contain this container. Each call adds a new zero-state view and keeps
        // the latest one in tabletZeroStateView.
        FrameLayout fullScreenContainer = getActivity().findViewById(R.id.course_messages_full_screen_container);
        fullScreenContainer.setVisibility(View.VISIBLE);

        tabletZeroStateView = new ZeroStateMessageView(getContext(), mIsOrganization);
        fullScreenContainer.addView(tabletZeroStateView);

        BbKitButton newMessageBtn = tabletZeroStateView.getNewMessageButton();
        // The button starts hidden; onCourseLevelCheck shows it when the course allows new
        // messages.
        newMessageBtn.setVisibility(View.GONE);

        newMessageBtn.setOnClickListener(getZeroStateMessageClickListener(newMessageBtn));
    }
}
