package com.melnofen.android.contentloaddetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.ContentJobsApplication;
import com.melnofen.android.bbinstructor.testing.SignedIn;
import com.melnofen.android.protocols.ContentLoadDetail;
import com.melnofen.android.protocols.Protocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContentJobsApplication.class)
public class ContentLoadDetailTest {

    @Before
    public void signIn() throws Exception {
        SignedIn.signIn();
    }

    @Test
    public void aLinkToAFileOpensItInTheFileView() throws Exception {
        ContentLoadDetail.Params keys = Protocol.obtain(ContentLoadDetail.class).parameter();
        HashMap<String, String> params = new HashMap<>();
        params.put(keys.COURSE_ID, "_1201_1");
        params.put(keys.CONTENT_ID, "_5102_1");
        final Activity loader = SignedIn.open(ComponentURI.createComponentUri(Protocol.obtain(ContentLoadDetail.class).name(), params));

        SignedIn.waitFor("the item to be loaded", () -> SignedIn.texts(loader).contains("OK"));
        SignedIn.clickableWithText(loader, "OK").performClick();
        SignedIn.waitFor("the item to be opened", loader::isFinishing);
        Intent opened = shadowOf(loader).getNextStartedActivity();
        assertEquals("file_view", opened.getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        assertEquals("_5102_1", opened.getStringExtra("content_id"));
    }
}
