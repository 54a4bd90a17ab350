/*
 * Holds a repeat option's id, type code, frequency, end date and occurrence count, and converts it
 * to and from the native RepeatEventOption. CalendarEventBean uses both directions for its repeat
 * option, calling this constructor when reading and toNativeObject when writing.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.RepeatEventOption;

public class RepeatEventOptionBean {


	private String id;
	private int repeatEventType;
	private int frequency;
	private long endDate;
	private int numOfOccurrenceToEnd;

    public RepeatEventOptionBean() {

    }

    public long getEndDate() {
        return endDate;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public int getNumOfOccurrenceToEnd() {
        return numOfOccurrenceToEnd;
    }

    public int getRepeatEventType() {
        return repeatEventType;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumOfOccurrenceToEnd(int numOfOccurrenceToEnd) {
        this.numOfOccurrenceToEnd = numOfOccurrenceToEnd;
    }

    public void setRepeatEventType(int repeatEventType) {
        this.repeatEventType = repeatEventType;
    }

    /**
     * Only the id has a presence check. The four numeric values are always written, so an option
     * built with the no-argument constructor sends zeros for all of them.
     */
    public RepeatEventOption toNativeObject() {
        RepeatEventOption option = new RepeatEventOption();
        if (null != this.getId()) {
            option.SetId(this.getId());
        }
        option.SetRepeatEventType(this.getRepeatEventType());
        option.SetFrequency(this.getFrequency());
        option.SetEndDate(this.getEndDate());
        option.SetNumOfOccurrenceToEnd(this.getNumOfOccurrenceToEnd());
        return option;
    }
    public RepeatEventOptionBean(RepeatEventOption option) {

        // A null or isNull native option returns early, leaving the id null and every number 0,
        // which is the same state the no-argument constructor gives.
        if (null == option || option.isNull()) {
            return;
        }

        this.id = option.GetId();
        this.repeatEventType = option.GetRepeatEventType();
        this.frequency = option.GetFrequency();
        this.endDate = option.GetEndDate();
        this.numOfOccurrenceToEnd = option.GetNumOfOccurrenceToEnd();
    }



}
