/*
 * Signs in, then drives the content-load flow in two ways: through the full screen opened from a
 * component URI, and through the presenter alone with a stub viewer. The first test waits for the
 * "OK" text and taps it. It then waits until the loader activity is finishing and reads the next
 * started intent for the component name and content id. The second test builds a course-link
 * detail that refers to a graded discussion thread, hands it to the presenter, and polls until the
 * presenter exposes an app URI.
 */
package com.melnofen.android.contentloaddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.appkit.navigation.CommonConstant;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbinstructor.testing.Screens;
import com.melnofen.android.bbinstructor.contentloaddetail.ContentLoadDetailDataProviderImpl;
import com.melnofen.android.bbinstructor.testing.SignedInSession;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** A link to a content item (content_load_detail, as a push or a link opens it) loads the item and opens it in its viewer. */
@RunWith(RobolectricTestRunner.class)
public class ContentLoadDetailTest {

    @Test
    public void aLinkToAFileOpensItInTheFileView() throws Exception {
        SignedInSession.signIn();
        // Course "_1201_1" and content "_5102_1"; the content id is what the opened intent must
        // carry on to the file view.
        Activity loader = Screens.open(ComponentURI.createComponentUri("content_load_detail",
                Screens.params("course_id", "_1201_1", "content_id", "_5102_1")));

        Screens.waitForText(loader, "OK");
        Screens.click(loader, "OK");
        // The started intent is read only once the loader is finishing, so the tap has had time to
        // lead to navigation.
        Screens.waitFor("the item to be opened", loader::isFinishing);
        Intent opened = shadowOf(loader).getNextStartedActivity();
        assertEquals("file_view", opened.getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        assertEquals("_5102_1", opened.getStringExtra("content_id"));
    }

    @Test
    public void aCourseLinkToADiscussionThreadOpensTheThread() throws Exception {
        SignedInSession.signIn();
        // The dynamic proxy answers every viewer call with null, so the presenter runs with no
        // screen; a viewer method returning a primitive could not be answered this way.
        ContentLoadDetailViewer viewer = (ContentLoadDetailViewer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ContentLoadDetailViewer.class}, (proxy, method, args) -> null);
        // "_5199_1" is the course link itself; the thread it points to is "_5106_1", set on the
        // attribute below.
        ContentLoadDetailPresenter presenter = new ContentLoadDetailPresenter(viewer, new ContentLoadDetailDataProviderImpl(),
                "_1201_1", "_5199_1", ContentType.COURSE_LINK, false, false);
        CourseLinkAttribute link = new CourseLinkAttribute();
        link.setEnable(true);
        link.setDiscussionEnabled(true);
        link.setReferenceId("_5106_1");
        // The reference type is what should send the presenter to the discussion-thread component
        // rather than a file view.
        link.setReferenceType(ContentType.GRADED_DISCUSSION_THREAD);
        ContentDetail<CourseLinkAttribute> content = new ContentDetail<>();
        content.setType(ContentType.COURSE_LINK);
        content.setAttribute(link);

        presenter.onContentDetailLoaded(content);
        // Polling allows the URI to be set after onContentDetailLoaded returns rather than during
        // it.
        Screens.waitFor("the linked thread", () -> presenter.getAppUri() != null);
        // The URI itself is the failure message, so a wrong target shows what was built.
        assertTrue(presenter.getAppUri(), presenter.getAppUri().contains("course_discussion_thread"));
    }
}
