/*
 * Holds a person's first, last and display name in a mutable UserName and chooses the single
 * string to show for it, preferring first and last names over the display name.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.R;

public class UserNameUtil
{
    public static class UserName
    {
        public String displayName;
        public String firstName;
        public String lastName;

        public UserName()
        {
        }

        public UserName(String firstName, String lastName, String displayName)
        {
            this.firstName = firstName;
            this.lastName = lastName;
            this.displayName = displayName;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        public String getFirstName()
        {
            return firstName;
        }

        public String getLastName()
        {
            return lastName;
        }

        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }

        public void setFirstName(String firstName)
        {
            this.firstName = firstName;
        }

        public void setLastName(String lastName)
        {
            this.lastName = lastName;
        }
    }

    @Nullable
    public static String getDisplayName(@NonNull Context context, @Nullable UserName name)
    {
        // Returns null when name is null or when all three parts are empty as judged by
        // StringUtil.isEmpty.
        if (name != null &&
                !(StringUtil.isEmpty(name.getFirstName()) && StringUtil.isEmpty(name.getLastName()) && StringUtil.isEmpty(name.getDisplayName())))
        {
            // The display name is used only when first and last are both empty; otherwise it is
            // ignored, so first Ana, an empty last name and display A. Smith yield Ana.
            if (StringUtil.isEmpty(name.getFirstName()) && StringUtil.isEmpty(name.getLastName()))
            {
                return name.getDisplayName();
            }
            else if (StringUtil.isEmpty(name.getFirstName()))
            {
                return name.getLastName();
            }
            else if (StringUtil.isEmpty(name.getLastName()))
            {
                return name.getFirstName();
            }
            else
            {
                // Both parts are present: they are passed to the format resource as first name
                // then last name, and the resource decides how they are joined.
                return context.getString(R.string.bbfoundation_profile_display_name_format, name.getFirstName(), name.getLastName());
            }
        }
        return null;
    }
}
