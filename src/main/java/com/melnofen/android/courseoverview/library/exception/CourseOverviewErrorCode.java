/*
 * Error-code type that the CourseOverviewException constructor takes. It declares no constants.
 */
package com.melnofen.android.courseoverview.library.exception;

public enum  CourseOverviewErrorCode {;
}
