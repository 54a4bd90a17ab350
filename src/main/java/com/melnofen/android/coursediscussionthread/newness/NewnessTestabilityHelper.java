/*
 * Debug-only helper that shows a five-second countdown in each visible post's indicator text view,
 * keyed by post id. onPostsVisible starts countdowns for posts that have just become visible and
 * stops those whose ids are no longer visible. onViewStop stops all of them. Each countdown
 * reposts itself to its text view once a second until the shown number reaches zero.
 */
package com.melnofen.android.coursediscussionthread.newness;

import android.view.View;
import android.widget.TextView;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursediscussionthread.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewnessTestabilityHelper {
    /**
     * Lazily created singleton; the constructor throws unless the app is a debug build.
     */
    public static NewnessTestabilityHelper instance = null;
    /**
     * One countdown per post id; an id in this map means its countdown has started.
     */
    public HashMap<String, CountdownRunnable> countdownTasks = new HashMap<>();

    public class CountdownRunnable implements Runnable {
        public TextView textView;

        public CountdownRunnable(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void run() {
            // The text holds the seconds left, and empty text starts from 5. Example: "3" becomes
            // "2" and runs again a second later; "1" becomes "0", and the next run sees 0 and
            // stops reposting.
            String text = this.textView.getText().toString();
            int seconds;
            if (text != null && text.length() > 0) {
                seconds = Integer.parseInt(text);
            } else {
                seconds = 5;
            }
            this.textView.setVisibility(View.VISIBLE);
            if (seconds != 0) {
                seconds--;
                this.textView.setText(String.valueOf(seconds));
                this.textView.postDelayed(this, 1000L);
            }
        }
    }

    public NewnessTestabilityHelper() {
        if (!BbAppKitApplication.getInstance().isDebug()) {
            throw new RuntimeException("Error because it's not a debug application");
        }
    }

    public static NewnessTestabilityHelper getInstance() {
        if (instance == null) {
            instance = new NewnessTestabilityHelper();
        }
        return instance;
    }

    public static boolean isNewnessIndicatorSwitchOn() {
        // True only when the saved switch preference is on and the app is a debug build.
        return BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("last_saved_post_indicator_switch_key") && BbBaseApplication.getInstance().isDebug();
    }

    public final void removeCountdown(String postId) {
        // Stops and forgets the countdown for the id, then hides its text view.
        CountdownRunnable countdownRunnable = this.countdownTasks.remove(postId);
        if (countdownRunnable != null) {
            countdownRunnable.textView.removeCallbacks(countdownRunnable);
        }
        countdownRunnable.textView.setVisibility(View.GONE);
    }

    public void onPostsVisible(ArrayList<View> views, ArrayList<String> postIds) {
        TextView textView;
        CountdownRunnable countdownRunnable;
        // views and postIds are parallel lists: the view at index i belongs to the post at index
        // i.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            String postId = postIds.get(i);
            textView = view.findViewById(R.id.tv_indicator_time);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            // A post that is already counting down keeps its countdown, so it doesn't restart when
            // the list is scrolled.
            if (this.countdownTasks.get(postId) == null && textView != null) {
                textView.setText(String.valueOf(5));
                countdownRunnable = new CountdownRunnable(textView);
                this.countdownTasks.put(postId, countdownRunnable);
                textView.postDelayed(countdownRunnable, 1000L);
            }
        }
        // Stale ids are collected first because removeCountdown changes the map that is being
        // iterated.
        ArrayList<String> staleIds = new ArrayList<>();
        for (String postId : this.countdownTasks.keySet()) {
            if (postIds.indexOf(postId) == -1) {
                staleIds.add(postId);
            }
        }
        for (String postId : staleIds) {
            removeCountdown(postId);
        }

    }

    public void onViewStop() {
        ArrayList<String> postIds = new ArrayList<>();
        // Keys are copied for the same reason: removeCountdown removes entries from the map.
        postIds.addAll(this.countdownTasks.keySet());
        for (String postId : postIds) {
            removeCountdown(postId);
        }
    }
}
