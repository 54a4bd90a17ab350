/*
 * Converts AssessmentDetail to and from JSON with Gson and keeps the concrete subclass of each
 * DetailItemAttribute value. A static initializer registers DetailItemAttributeAdapter on the
 * shared builder and creates adapterGson once, and both static methods go through it. On reading,
 * the adapter looks at the numeric mBuildType field to pick the subclass. On writing, it casts by
 * build type and hands the object to plainGson, which has no custom adapter.
 */
package com.melnofen.android.assessmentdetail.helper;

import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptsAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DueAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradingCriteriaAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcomesAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.TimedAttribute;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.Map;

@Instrumented
public class AssessmentDetailGsonBuilderHelper {

    /**
     * adapterGson is created from this builder once, in the static initializer, so adapters
     * registered on it afterwards do not affect adapterGson.
     */
    public static GsonBuilder gsonBuilder = new GsonBuilder();
    // used to write the concrete attribute types with their default adapters, without the custom TypeAdapter
    public static Gson plainGson = new Gson();
    // Gson instance with the adapter that picks the concrete DetailItemAttribute type
    public static Gson adapterGson;

    static {
        // Must come before create(). registerTypeAdapter binds the adapter to DetailItemAttribute
        // exactly, not to its subclasses, so the concrete classes parsed inside read use Gson's
        // reflection and do not loop back into the adapter.
        gsonBuilder.registerTypeAdapter(DetailItemAttribute.class, new DetailItemAttributeAdapter());
        adapterGson = gsonBuilder.create();
    }

    public static AssessmentDetail getAssessmentDetail(String json) {
        return adapterGson.fromJson(json, AssessmentDetail.class);
    }

    public static String getAssessmentDetailString(AssessmentDetail assessmentDetail) {
        // Any exception is printed and turned into an empty string, so callers get "" rather than
        // a failure.
        try {
            return adapterGson.toJson(assessmentDetail, AssessmentDetail.class);
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Instrumented
    public static class DetailItemAttributeAdapter extends TypeAdapter<DetailItemAttribute> {

        @Override
        public DetailItemAttribute read(JsonReader reader) throws IOException {

            // Reads the whole object into an untyped Map because the JsonReader cannot be rewound
            // once the type tag has been seen; a JSON null gives a null map and a null attribute.
            Map map = adapterGson.fromJson(reader, Map.class);
            if (map == null) {
                return null;
            }
            // Gson stores JSON numbers in an untyped map as Double, so "mBuildType": 3 arrives as
            // 3.0, prints as "3.0", parses back and is cast to 3. The key must be present, or
            // map.get returns null.
            int buildType = (int) Double.parseDouble(map.get("mBuildType").toString());
            // The map is written back to a JSON string so it can be parsed a second time as the
            // chosen subclass.
            String json = adapterGson.toJson(map);
            if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_DUE) {
                return adapterGson.fromJson(json, DueAttribute.class);
            } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_ATTEMPT) {
                return adapterGson.fromJson(json, AttemptsAttribute.class);
            } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_CRITERIA) {
                return adapterGson.fromJson(json, GradingCriteriaAttribute.class);
            } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_OUTCOME) {
                return adapterGson.fromJson(json, LearnedOutcomesAttribute.class);
            } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_TIMED) {
                return adapterGson.fromJson(json, TimedAttribute.class);
            } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_GRADE) {
                return adapterGson.fromJson(json, GradeAttribute.class);
            } else {
                // A build type outside the six known constants yields null, not an error.
                return null;
            }
        }

        @Override
        public void write(JsonWriter writer, DetailItemAttribute detailItemAttribute) throws IOException {

            // Writes through plainGson because, for the null case,
            // adapterGson.getAdapter(DetailItemAttribute.class) would return this adapter itself.
            // Each cast needs getBuildType to match the object's runtime class, and read can only
            // restore the object if the written fields include mBuildType.
            if (detailItemAttribute == null) {
                plainGson.getAdapter(DetailItemAttribute.class).write(writer, null);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_DUE) {
                plainGson.getAdapter(DueAttribute.class).write(writer, (DueAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_ATTEMPT) {
                plainGson.getAdapter(AttemptsAttribute.class).write(writer, (AttemptsAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_CRITERIA) {
                plainGson.getAdapter(GradingCriteriaAttribute.class).write(writer, (GradingCriteriaAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_OUTCOME) {
                plainGson.getAdapter(LearnedOutcomesAttribute.class).write(writer, (LearnedOutcomesAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_TIMED) {
                plainGson.getAdapter(TimedAttribute.class).write(writer, (TimedAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_GRADE) {
                plainGson.getAdapter(GradeAttribute.class).write(writer, (GradeAttribute) detailItemAttribute);
            }
        }
    }


}
