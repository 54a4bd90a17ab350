/*
 * Exercises the kit's views inside a Robolectric AppCompatActivity built fresh before each test.
 * Most tests put a view on screen with setContentView and then run the main looper with idle or
 * idleFor so posted work and animations finish before asserting. The order of taps, text changes
 * and looper runs is part of what each test checks. Two helpers build named profiles and a
 * two-chip list followed by the search field. UndoHandler records the name of each bar that
 * reports dismissal into a list shared by the test.
 */
package com.melnofen.mobile.android.bbkit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.ChipViewAdapter;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.RecipientContactAdapter;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;
import com.melnofen.mobile.android.bbkit.view.refreshview.SmoothRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BbKitViewsTest {

    /**
     * Host and context for every view built in a test; replaced before each one.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so content set later lands
        // in a resumed window.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void checkBoxReadsItsAttributesAndATapSelectsAPartlySelectedBox() {
        // The attributes XML inflation would pass: the label and the partial-selected flag, read
        // by the constructor.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Select all")
                .addAttribute(R.attr.bbkitPartialSelected, "true")
                .build();
        BbKitCheckBox box = new BbKitCheckBox(activity, attrs);
        assertEquals("Select all", box.textView.getText().toString());
        assertTrue(box.isPartialSelected());

        // A tap on a partly selected box must both check it and clear the partial state.
        box.performClick();
        assertTrue(box.isChecked());
        assertFalse(box.isPartialSelected());
    }

    @Test
    public void pullToRefreshCollapsesOnlyAfterItsLoadingCycle() {
        BbKitPullToRefreshLayout layout = new BbKitPullToRefreshLayout(activity);
        layout.addView(new TextView(activity));
        // Called by hand because the layout is built in code, and only after its child is added so
        // that child is found.
        layout.onFinishInflate();
        activity.setContentView(layout);

        layout.showRefreshProgressView();
        // The status is read straight from the mStatus field.
        assertEquals(SmoothRefreshLayout.SR_STATUS_REFRESHING, layout.mStatus);
        // Asked to collapse before the loading animation has played once: it waits for the cycle.
        layout.dismissPullToRefreshLoading();
        assertTrue(layout.isPullToRefreshInProgress());

        // Three seconds of main-looper time let the loading cycle end and the pending collapse
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(layout.isPullToRefreshInProgress());
        assertNotEquals(SmoothRefreshLayout.SR_STATUS_REFRESHING, layout.mStatus);
    }

    @Test
    public void theSameGradeRowTappedTwiceGivesTheSameGrade() {
        List<Grade> picked = new ArrayList<>();
        // Current grade 30 of 40 points and one rule from 80 to 90 with value 85 and label "B";
        // the picked score comes from the rule, not from the current 30.
        View picker = BbKitGradePicker.createPickerView(activity, new Grade(Grade.GradeType.POINTS, 30.0, 40.0, null, null),
                Collections.singletonList(new GradeRule(80, 90, 85, "#2e7d32", "B", Grade.GradeType.LETTER)),
                new BbKitGradePicker.OnPickerItemClickListener() {
                    @Override
                    public void onGradeSelected(Grade selectedGrade) {
                        picked.add(selectedGrade);
                    }

                    @Override
                    public void onManualOverrideClicked() {
                    }

                    @Override
                    public void onCloseClicked() {
                    }
                });
        activity.setContentView(picker);
        // Idling lets the RecyclerView lay out, so child 0 is the row for the only rule.
        shadowOf(Looper.getMainLooper()).idle();

        View row = ((RecyclerView) picker.findViewById(R.id.bbkit_gradable_pill_popup_list)).getChildAt(0);
        row.performClick();
        // Two taps give two entries in picked; the second must match the first rather than drift.
        row.performClick();
        // 85 % of the 40 points possible, both times.
        assertEquals(34.0, picked.get(0).getScore(), 0.001);
        assertEquals(34.0, picked.get(1).getScore(), 0.001);
    }

    @Test
    public void aNumberFieldRefusesASeparatorOrDigitItCannotTake() {
        BbKitNumberInputFilter filter = new BbKitNumberInputFilter();
        // A second decimal separator typed in front of "1.5", then a digit typed in front of "-5".
        assertEquals("", filter.filter(".", 0, 1, new SpannedString("1.5"), 0, 0).toString());
        assertEquals("", filter.filter("3", 0, 1, new SpannedString("-5"), 0, 0).toString());
    }

    @Test
    public void anUndoBarReplacedByAnotherTellsItsOwnCallerItClosed() {
        List<String> dismissed = new ArrayList<>();
        // Both bars attach to the activity's content view, so the second replaces the first.
        BbKitSnackBar.showAction(activity, activity.findViewById(android.R.id.content), "Message deleted",
                BbKitSnackBar.SnackBarType.UNDO, new UndoHandler("first", dismissed));
        // One second lets the first bar finish appearing before it is replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BbKitSnackBar.showAction(activity, activity.findViewById(android.R.id.content), "Message deleted",
                BbKitSnackBar.SnackBarType.UNDO, new UndoHandler("second", dismissed));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first bar may report its close more than once; the second bar is still showing.
        assertTrue(dismissed.contains("first"));
        // The second handler's onSnackBarDismiss must not have run yet.
        assertFalse(dismissed.contains("second"));
    }

    @Test
    public void anOfflineBarTappedAwayIsNoLongerShowing() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout target = new FrameLayout(activity);
        // The target sits inside a vertical root, so the check below can tell whether extra views
        // were left in the root.
        root.addView(target, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        BbKitOfflineMsgBar bar = new BbKitOfflineMsgBar(target);
        // Shown with two nulls and the target as its parent view.
        bar.show(null, null, target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time lets the show finish before isShowing is checked.
        assertTrue(bar.isShowing());

        // The bar's view is the target's first child; tapping it must dismiss the bar.
        target.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(bar.isShowing());
        // After dismissal the root holds only the target.
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void aChipThatTypingUnselectedIsNotDeletedByTheNextBackspace() {
        ChipViewAdapter adapter = (ChipViewAdapter) showChips().getAdapter();
        EditText field = activity.findViewById(R.id.et_contact_search);

        // Backspace selects the last chip; a typed letter unselects it; the letter is erased.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        shadowOf(Looper.getMainLooper()).idle();
        field.setText("a");
        // One second lets any delayed work posted after the text change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Erasing the letter leaves the field empty again, as before the first backspace.
        field.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // The next backspace selects the last chip again instead of deleting it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // Neither chip is removed: both contacts are still selected recipients.
        assertEquals(2, adapter.getSelectedContacts().size());
        assertTrue(adapter.isChipSelected());
    }

    @Test
    public void aChipRemovedWhileASearchIsTypedLeavesTheFieldAndItsText() {
        RecyclerView list = showChips();
        ChipViewAdapter adapter = (ChipViewAdapter) list.getAdapter();
        EditText field = activity.findViewById(R.id.et_contact_search);

        field.setText("Pr");
        // The chip is removed while the field still holds "Pr", so the rebinding must keep the
        // field's text.
        adapter.deleteItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // One chip left plus the edit field gives two children.
        assertEquals(2, list.getChildCount());
        // The field is looked up again by id so the check reads whichever field is now in the
        // hierarchy.
        assertEquals("Pr", ((EditText) activity.findViewById(R.id.et_contact_search)).getText().toString());
    }

    @Test
    public void aSuggestionListGivenNewContactsShowsThoseContacts() {
        List<ProfileModel> contacts = new ArrayList<>();
        contacts.add(profile("Amara Okafor"));
        contacts.add(profile("James Chen"));
        RecipientContactAdapter adapter = new RecipientContactAdapter(activity, R.layout.bbkit_recipient_contact_item_layout,
                R.id.tv_contact_name, contacts);

        // The two initial contacts are replaced, so the count drops from 2 to 1.
        adapter.updateContacts(Collections.singletonList(profile("Priya Nair")));
        assertEquals(1, adapter.getCount());
        // A null convertView makes the adapter build the row from the given layout.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Priya Nair", ((TextView) row.findViewById(R.id.tv_contact_name)).getText().toString());
    }

    @Test
    public void aFilterPassRunBeforeTheLastOneIsShownLeavesItsSuggestions() {
        RecipientContactAdapter adapter = new RecipientContactAdapter(activity, R.layout.bbkit_recipient_contact_item_layout,
                R.id.tv_contact_name, new ArrayList<>(Arrays.asList(profile("Amara Okafor"), profile("James Chen"))));
        Filter filter = adapter.getFilter();

        // Typing on: the filter thread runs the pass for "Okx" before the results for "Ok" are
        // shown on the UI thread.
        Object shown = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "Ok"));
        ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, "Okx"));
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, "Ok"),
                ClassParameter.from(shown.getClass(), shown));
        // Of the two names only "Amara Okafor" contains "Ok", so the "Ok" results hold one item;
        // the "Okx" pass must not overwrite them.
        assertEquals(1, adapter.getCount());
        assertEquals("Amara Okafor", adapter.getItem(0).getDisplayName());
    }

    /** Shows the chips of Amara Okafor and James Chen, then the edit field, in a laid-out list. */
    private RecyclerView showChips() {
        // Both chips are built with false as the second argument.
        List<ChipItemModel> chips = new ArrayList<>();
        chips.add(new ChipItemModel(profile("Amara Okafor"), false));
        chips.add(new ChipItemModel(profile("James Chen"), false));
        ChipViewAdapter adapter = new ChipViewAdapter(chips);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the list lay out its chips and the field so the field can be found by id.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static ProfileModel profile(String name) {
        // Only the display name is set; other profile fields stay at their defaults.
        ProfileModel profile = new ProfileModel();
        profile.setDisplayName(name);
        return profile;
    }

    /**
     * Records the handler's name each time its bar reports dismissal; the action button does
     * nothing.
     */
    private static class UndoHandler implements BbKitSnackBar.ClickHandler {
        private final String name;
        private final List<String> dismissed;

        UndoHandler(String name, List<String> dismissed) {
            this.name = name;
            this.dismissed = dismissed;
        }

        @Override
        public void onActionButtonClicked() {
        }

        @Override
        public void onSnackBarDismiss() {
            // Appends on every call, so a bar reporting twice adds its name twice, which contains
            // still accepts.
            dismissed.add(name);
        }
    }
}
