/*
 * Presenter for the host activity: besides the base wiring, it only passes the XSRF token request
 * through to the data provider.
 */
package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.appkit.BbPresenter;

public class CourseMessageHostPresenter extends BbPresenter<CourseMessagesHostViewer, CourseMessagesHostDataProvider>{
    //region Constructor
    public CourseMessageHostPresenter(CourseMessagesHostViewer view, CourseMessagesHostDataProvider dataProvider) {
        super(view, dataProvider);
    }
    //endregion

    public String getXSRFToken(){
        return this.getDataProvider().getXSRFToken();
    }
    
}
