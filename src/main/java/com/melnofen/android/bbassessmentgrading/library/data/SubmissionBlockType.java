/*
 * Tags what a SubmissionBlock holds; parcels store the ordinal, so the order of the constants
 * matters.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

public enum SubmissionBlockType {
    TEXT,
    ATTACHMENT,
    WEB
}
