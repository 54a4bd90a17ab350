package com.melnofen.android.feature.notification;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the raw JSON payload. The getters use optString, so a missing key returns an empty string,
 * never null.
 */
@Instrumented
public class NotificationMessageBean
{
  public static final String VALUE_COURSE_TYPE_COURSE = "COURSE";
  public static final String VALUE_COURSE_TYPE_ORGANIZATION = "ORG";
  public JSONObject data;
  
  public NotificationMessageBean()
  {
    this.data = new JSONObject();
  }
  
  public NotificationMessageBean(JSONObject paramJSONObject)
  {
    this.data = paramJSONObject;
  }
  
  public static NotificationMessageBean parseJson(String paramString)
    throws JSONException
  {
    return new NotificationMessageBean(new JSONObject(paramString));
  }
  
  /**
   * A put failure is only printed and the value is dropped. A null value removes the key.
   */
  public final void putValue(String paramString1, String paramString2)
  {
    try
    {
      this.data.put(paramString1, paramString2);
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  public String getClientId()
  {
    return this.data.optString("client");
  }
  
  public String getCourseId()
  {
    return this.data.optString("c");
  }
  
  public String getCourseName()
  {
    return this.data.optString("n");
  }
  
  public String getCourseToolId()
  {
    return this.data.optString("id");
  }
  
  public String getCourseType()
  {
    return this.data.optString("ct");
  }
  
  public String getDiscussionGroupId()
  {
    return this.data.optString("gi");
  }
  
  public String getDiscussionPostId()
  {
    return this.data.optString("pi");
  }
  
  public String getEventType()
  {
    return this.data.optString("event_type");
  }
  
  public String getMessage()
  {
    return this.data.optString("m");
  }
  
  public String getNotificationChannelId()
  {
    return this.data.optString("channel_id");
  }
  
  public String getNotificationType()
  {
    return this.data.optString("t");
  }
  
  public String getOutLineType()
  {
    return this.data.optString("ot");
  }
  
  public String getSchoolId()
  {
    return this.data.optString("s");
  }
  
  public String getUserId()
  {
    return this.data.optString("pk");
  }
  
  /**
   * Only the exact string "1" counts as true.
   */
  public boolean isUltra()
  {
    return this.data.optString("u").equals("1");
  }
  
  public void setClientId(String paramString)
  {
    putValue("client", paramString);
  }
  
  public void setCourseId(String paramString)
  {
    putValue("c", paramString);
  }
  
  public void setCourseName(String paramString)
  {
    putValue("n", paramString);
  }
  
  public void setCourseToolId(String paramString)
  {
    putValue("id", paramString);
  }
  
  public void setCourseType(String paramString)
  {
    putValue("ct", paramString);
  }
  
  public void setDiscussionGroupId(String paramString)
  {
    putValue("gi", paramString);
  }
  
  public void setDiscussionPostId(String paramString)
  {
    putValue("pi", paramString);
  }
  
  public void setEventType(String paramString)
  {
    putValue("event_type", paramString);
  }
  
  public void setMessage(String paramString)
  {
    putValue("m", paramString);
  }
  
  public void setNotificationChannelId(String paramString)
  {
    putValue("channel_id", paramString);
  }
  
  public void setNotificationType(String paramString)
  {
    putValue("t", paramString);
  }
  
  public void setOutlineType(String paramString)
  {
    putValue("ot", paramString);
  }
  
  public void setSchoolId(String paramString)
  {
    putValue("s", paramString);
  }
  
  public void setUltra(boolean paramBoolean)
  {
    String str = "0";
    if (paramBoolean) {
      str = "1";
    }
    putValue("u", str);
  }
  
  public void setUserId(String paramString)
  {
    putValue("pk", paramString);
  }
  
  /**
   * A non-null data field is always a JSONObject, so in practice only the instrumented branch
   * runs.
   */
  public String toJsonString()
  {
    if (!(data instanceof JSONObject)) {
      return data.toString();
    } else {
      return JSONObjectInstrumentation.toString((JSONObject)data);
    }
  }
}
