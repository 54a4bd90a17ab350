/*
 * Runnable that holds a snapshot of the reply editor's text and is posted to the UI thread.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * Run on the UI thread when the reply editor of the Ultra message detail reports new text: the send
 * button is enabled only while the reply has visible text.
 */
public class ReplyTextChangedRunnable implements Runnable {
    public final CourseMessageDetailsUltraFragment fragment;
    public final String text;

    public ReplyTextChangedRunnable(CourseMessageDetailsUltraFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void run() {
        // The text is trimmed and then reduced from HTML to plain text. Markup alone, such as
        // empty paragraphs, leaves nothing and disables sending. text must not be null.
        fragment.updateSendButton(!StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(text.trim())));
    }
}
