/*
 * Declares the grade source for the student screen; getGrades is called with true for a
 * cached-only read and with false for a network read.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.List;

public abstract class GradesDataProvider extends BaseDataProviderImpl {

    public abstract Response<List<GradeModel>> getGrades(boolean onlyCache) throws CommonException;

}
