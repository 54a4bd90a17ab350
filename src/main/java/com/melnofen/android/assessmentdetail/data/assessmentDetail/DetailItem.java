/*
 * One row in an assessment's detail list: a DetailItemType saying which row it is, plus an
 * optional attribute holding that row's data.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

public class DetailItem {
    public DetailItemType type;
    public DetailItemAttribute attribute;

    /**
     * Leaves attribute null; callers set it later or use the two-argument constructor.
     */
    public DetailItem(DetailItemType type) {
        this.type = type;
    }

    public DetailItemAttribute getAttribute() {
        return attribute;
    }

    public DetailItemType getType() {
        return type;
    }

    public void setAttribute(DetailItemAttribute attribute) {
        this.attribute = attribute;
    }

    public void setType(DetailItemType type) {
        this.type = type;
    }

    public DetailItem(DetailItemType type, DetailItemAttribute attribute) {
        this.type = type;
        this.attribute = attribute;
    }
}
