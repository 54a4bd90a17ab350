/*
 * Stateless shared implementation of CrashlyticsReportJsonTransform.a whose a(reader) delegates to
 * CrashlyticsReportJsonTransform.c, so that step on a JsonReader can be passed around as an
 * object.
 */
package unnamed;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

public final class JsonReaderTransform implements CrashlyticsReportJsonTransform.a {
  public static final JsonReaderTransform INSTANCE = new JsonReaderTransform();

  public JsonReaderTransform() {
  }

  public static CrashlyticsReportJsonTransform.a getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(JsonReader reader) {
    // Whatever c returns or throws reaches the caller directly.
    return CrashlyticsReportJsonTransform.c(reader);
  }
}
