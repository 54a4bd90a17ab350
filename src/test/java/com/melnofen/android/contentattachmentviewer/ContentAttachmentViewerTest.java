package com.melnofen.android.contentattachmentviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class ContentAttachmentViewerTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void anItemWithAttachmentsListsThem() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_1201_1");
        params.put("content_id", "_5101_1");
        params.put("content_type", "4");
        final Activity folder = SignedIn.open(ComponentURI.createComponentUri("course_content", params));
        SignedIn.waitFor("the folder's items", () -> SignedIn.texts(folder).contains("Lab handouts"));

        SignedIn.clickableWithText(folder, "Lab handouts").performClick();
        final Activity item = SignedIn.next(folder);
        assertEquals("content_attachment_viewer", item.getIntent().getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));

        SignedIn.waitFor("the attachments action", () -> item.findViewById(R.id.bb_toolbar_action_iv).isShown());
        item.findViewById(R.id.bb_toolbar_action_iv).performClick();
        SignedIn.pickFromPopup("Attachments");
        final Activity list = SignedIn.next(item);
        SignedIn.waitFor("the attachments", () -> SignedIn.texts(list).contains("Osmosis lab handout"));
        assertTrue(SignedIn.texts(list).contains("Data sheet"));
    }
}
