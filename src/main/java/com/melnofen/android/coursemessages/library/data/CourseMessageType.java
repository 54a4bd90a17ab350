/*
 * Wraps the FolderType enum, which ties each kind of message folder to a fixed string code.
 */
package com.melnofen.android.coursemessages.library.data;

/**
 * @Description: Enum type for course messages
 */
public class CourseMessageType {

    public enum FolderType {

        INBOX("0"),

        SENT("1"),

        CUSTOM_FOLDERS("2"),

        SECOND_CUSTOM_FOLDERS("3"),

        THIRD_CUSTOM_FOLDERS("4");

        public String mFieldType;

        FolderType(String value) {

            this.mFieldType = value;
        }

        /**
         * Returns the code given in the declaration; for example, SENT gives "1".
         */
        public String getFolderType() {
            return mFieldType;
        }
    }
}
