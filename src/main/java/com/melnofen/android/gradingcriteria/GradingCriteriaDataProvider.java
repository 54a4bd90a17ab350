/*
 * Abstract source of grading criteria: a subclass loads the items for a criteria id or throws
 * CommonException, and the presenter calls it off the main thread.
 */
package com.melnofen.android.gradingcriteria;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

import java.util.List;

public abstract class GradingCriteriaDataProvider extends BaseDataProviderImpl {

    public abstract List<GradingCriteriaItem> loadData(String criteriaId) throws CommonException;

}
