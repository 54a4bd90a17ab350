/*
 * Table that maps each UserProfile.Role ordinal to a case number: Instructor to 1, Student to 2,
 * and every other role to the array's default 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

// Switch lookup table for UserProfile.Role constants.
public abstract class UserRoleSwitchMap
{
  public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$user$UserProfile$Role = new int[UserProfile.Role.values().length];

  static
  {
    // A NoSuchFieldError is swallowed so the table still loads when the Role enum at runtime lacks
    // that constant; that entry then stays 0.
    try
    {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$user$UserProfile$Role[UserProfile.Role.Instructor.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$user$UserProfile$Role[UserProfile.Role.Student.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
  }
}
