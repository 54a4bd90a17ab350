/*
 * Wraps a JSONObject holding a push payload and exposes its short keys through typed getters and
 * setters. Getters use optString, so an absent key reads as an empty string rather than null.
 * Setters write through putValue, which prints and swallows any JSONException. parseJson builds a
 * bean from raw message text and throws on malformed JSON, and toJsonString serializes the payload
 * through JSONObjectInstrumentation.
 */
package com.melnofen.android.feature.notification;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class NotificationMessageBean
{
  public static final String VALUE_COURSE_TYPE_COURSE = "COURSE";
  public static final String VALUE_COURSE_TYPE_ORGANIZATION = "ORG";
  /**
   * Public and mutable; every getter and setter goes straight to this object, so assigning a new
   * one replaces the whole payload.
   */
  public JSONObject data;
  
  public NotificationMessageBean()
  {
    // Starts with an empty payload, so setters can fill it and getters return empty strings until
    // then.
    this.data = new JSONObject();
  }
  
  public NotificationMessageBean(JSONObject data)
  {
    // Keeps the given object as is; a null argument causes a NullPointerException on the first
    // getter or setter.
    this.data = data;
  }
  
  public static NotificationMessageBean parseJson(String json)
    throws JSONException
  {
    // Throws JSONException for text that is not a JSON object; BbNotificationHelper routes that
    // exception to its error log.
    return new NotificationMessageBean(new JSONObject(json));
  }
  
  public final void putValue(String key, String value)
  {
    try
    {
      // In org.json, put replaces any existing value for the key, and a null value removes the
      // key.
      this.data.put(key, value);
      return;
    }
    catch (JSONException e)
    {
      // The exception is printed rather than rethrown, so no setter throws a checked exception.
      e.printStackTrace();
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
  
  /**
   * BbNotificationHelper overwrites this value with the caller's channel before using it as the
   * notification channel.
   */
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
   * True only for the exact string "1"; an absent key, "0" and "true" all read as false.
   */
  public boolean isUltra()
  {
    return this.data.optString("u").equals("1");
  }
  
  public void setClientId(String clientId)
  {
    putValue("client", clientId);
  }
  
  public void setCourseId(String courseId)
  {
    putValue("c", courseId);
  }
  
  public void setCourseName(String courseName)
  {
    putValue("n", courseName);
  }
  
  public void setCourseToolId(String courseToolId)
  {
    putValue("id", courseToolId);
  }
  
  public void setCourseType(String courseType)
  {
    putValue("ct", courseType);
  }
  
  public void setDiscussionGroupId(String discussionGroupId)
  {
    putValue("gi", discussionGroupId);
  }
  
  public void setDiscussionPostId(String discussionPostId)
  {
    putValue("pi", discussionPostId);
  }
  
  public void setEventType(String eventType)
  {
    putValue("event_type", eventType);
  }
  
  public void setMessage(String message)
  {
    putValue("m", message);
  }
  
  public void setNotificationChannelId(String notificationChannelId)
  {
    putValue("channel_id", notificationChannelId);
  }
  
  public void setNotificationType(String notificationType)
  {
    putValue("t", notificationType);
  }
  
  public void setOutlineType(String outlineType)
  {
    putValue("ot", outlineType);
  }
  
  public void setSchoolId(String schoolId)
  {
    putValue("s", schoolId);
  }
  
  public void setUltra(boolean ultra)
  {
    // Written as the string "1" or "0" to match the comparison in isUltra.
    String value = "0";
    if (ultra) {
      value = "1";
    }
    putValue("u", value);
  }
  
  public void setUserId(String userId)
  {
    putValue("pk", userId);
  }
  
  public String toJsonString()
  {
    if (!(data instanceof JSONObject)) {
      return data.toString();
    } else {
      return JSONObjectInstrumentation.toString(data);
    }
  }
}
