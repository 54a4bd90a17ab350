/*
 * Kind of list entry, parcelled by ordinal, so constant order matters.
 */
package com.melnofen.android.coursediscussiongroup.model;

public enum DiscussionBaseListItemType {
    Discussion,
    DiscussionGroup,;
}
