/*
 * Fetches the grading criteria for an id from the grade-criteria service and flattens them into
 * one list of GradingCriteriaItem. loadData rejects a null response with a general error and hands
 * a non-OK error code to CommonExceptionUtil. It then walks every criteria bean and every item
 * inside it. buildCriteriaItem turns each item into a GradingCriteriaItem tagged with its parent
 * bean's type and carrying the item's levels.
 */
package com.melnofen.android.bbinstructor.gradingcriteria;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbinstructor.util.CommonExceptionUtil;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.gradingcriteria.GradingCriteriaDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaLevel;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.grade.GradeCriteriaResponse;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaItemBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaLevelBean;
import com.melnofen.mobile.shared.service.BBGradeCriteriaService;

import java.util.ArrayList;
import java.util.List;

public class GradingCriteriaDataProviderImpl extends GradingCriteriaDataProvider {

    /**
     * Resolved once per instance from the ServiceManager singleton when the provider is
     * constructed.
     */
    public BBGradeCriteriaService gradingCriteriaService = ServiceManager.getInstance().get(BBGradeCriteriaService.class);

    @Override
    public List<GradingCriteriaItem> loadData(String bbid) throws CommonException {
        List<GradingCriteriaItem> result = new ArrayList<>();
        GradeCriteriaResponse response = gradingCriteriaService.getGradingCriteriaById(bbid);

        if (response == null) {
            throw new CommonException(CommonErrorCode.GENERAL_ERROR);
        }

        if (!ResponseUtil.isOk(response.GetErrorCode())) {
            CommonExceptionUtil.throwExceptionAlways(response);
        }

        // Output order follows the response: beans A (two items) and B (one item) yield A1, A2,
        // B1, with A1 and A2 tagged with A's type and B1 with B's.
        for (GradeCriteriaBean gradeCriteriaBean : response.getGradeCriteriasBeans()) {
            for (GradeCriteriaItemBean gradeCriteriaItemBean : gradeCriteriaBean.getCriteriaItems()) {
                GradingCriteriaItem item = buildCriteriaItem(gradeCriteriaBean.getCriteriaType(), gradeCriteriaItemBean);
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Levels are copied field by field in the bean's order, and the integer type is converted
     * through GradingCriteriaType.getTypeFromValue.
     */
    public final GradingCriteriaItem buildCriteriaItem(int gradeCriteriaType, GradeCriteriaItemBean itemBean) {
        List<GradingCriteriaLevel> levels = new ArrayList<>();
        for (GradeCriteriaLevelBean levelBean : itemBean.getCriteriaLevels()) {
            GradingCriteriaLevel level = new GradingCriteriaLevel(
                    levelBean.getName(),
                    levelBean.getDescription(),
                    levelBean.getValue(),
                    levelBean.getStartValue(),
                    levelBean.getEndValue(),
                    levelBean.getPercent(),
                    levelBean.getStartPercent(),
                    levelBean.getEndPercent());

            levels.add(level);
        }

        return new GradingCriteriaItem(GradingCriteriaType.getTypeFromValue(gradeCriteriaType), itemBean.getName(), levels);
    }
}
