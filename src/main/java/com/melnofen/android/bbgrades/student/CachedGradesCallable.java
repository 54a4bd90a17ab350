/*
 * Wraps the cached-only grade read in a Callable so it can run off the main thread; it reaches the
 * presenter's data provider through the presenter's static accessor.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.List;
import java.util.concurrent.Callable;

public class CachedGradesCallable implements Callable<Response<List<GradeModel>>> {

    public final GradesFragmentPresenter presenter;

    public CachedGradesCallable(GradesFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Response<List<GradeModel>> call() throws Exception {
        // Passing true asks for cached grades only.
        return ((GradesDataProvider) GradesFragmentPresenter.dataProviderOf(presenter)).getGrades(true);
    }
}
