package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

public class AssessmentAttribute extends ContentAttribute{

	/**
	 * The status of the assessment.  Each state conveys an assessment's dynamic
	 * relationship w/ the user's completion and due dates.
	 */
	public enum State{
		ASSESSMENT_STATE_DEFAULT(0),
		ASSESSMENT_STATE_MISSED(1),
		ASSESSMENT_STATE_PAST_DUE(2),
		ASSESSMENT_STATE_DRAFT_SAVED(3),
		ASSESSMENT_STATE_NEW(4),
		ASSESSMENT_STATE_SUBMITTED(5),
		ASSESSMENT_STATE_SUBMITTED_LATE(6);
		
		public int mValue;
		
		private State(int value){
			mValue = value;
		}
		
		/**
		 * Returns null for an unknown value, so a state built from an int can be null.
		 */
		public static State fromValue(int value){
			for(State state : State.values()){
				if(state.mValue == value){
					return state;
				}
			}
			
			return null;
		}
		
	}
	
	public State state;
	public Integer attemptNumber;
    public boolean allowSubmit;
    public Integer leftAttemptCount;
    public Long lastSubmittedTime;
    
    public UserProfile.Role role;
    
    public AssessmentAttribute(){}

    /**
     * An unrecognised int state leaves state null, because State.fromValue returns null.
     */
    public AssessmentAttribute(int state, Long dueDate, Integer attemptNumber, boolean allowSubmit, Integer leftAttemptCount, Long lastSubmittedTime){
    	this(State.fromValue(state), dueDate, attemptNumber, allowSubmit, leftAttemptCount, lastSubmittedTime);
    }
    
    /**
     * dueDate goes into the inherited mDueDate field. No separate due-date field exists here.
     */
    public AssessmentAttribute(State state, Long dueDate, Integer attemptNumber, boolean allowSubmit, Integer leftAttemptCount, Long lastSubmittedTime) {
    	this.state = state;
    	mDueDate = dueDate;
        this.attemptNumber = attemptNumber;
        this.allowSubmit = allowSubmit;
        this.leftAttemptCount = leftAttemptCount;
        this.lastSubmittedTime = lastSubmittedTime;
    }
    
	/**
     * Indicates whether the user is allowed to submit.
     * @return True if the user is allowed to submit. False otherwise.
     */
    public boolean isAllowSubmit() {
        return allowSubmit;
    }

	/**
     * Indicates the user's ordinal count of attempts to complete an assessment.
     *
     * @return The ordinal count of attempts the user has made for the assessment.
     */
    public Integer getAttemptNumber() {
        return attemptNumber;
    }
    
    public GradeCategory getCategory() {
        return category;
    }
    
    /**
     * Indicates the last time the user submitted the assessment.
     *
     * @return The time the user last submitted the assessment.
     */
    public Long getLastSubmittedTime() {
        return lastSubmittedTime;
    }
    
    /**
     * Indicates the number of times an assessment can still be attempted.
     *
     * @return An integer representing the number of times the assessment can be attempted.  When null,
     * the number of attempts is unlimited.
     */
    public Integer getLeftAttemptCount() {
        return leftAttemptCount;
    }

    public UserProfile.Role getRole() {
        return role;
    }
    
    public State getState(){
    	return state;
    }

    /**
     * Indicates whether an assessment allows an unlimited number of attempts to complete
     * the assessment.
     *
     * @return True if the assessment allows unlimited attempts.  False otherwise.
     */
	public boolean isUnlimitedAttemptCount(){
        // A null left count is the only marker for unlimited attempts, so a count of 0 means no
        // attempts remain.
        return getLeftAttemptCount() == null;
    }

    public void setAllowSubmit(boolean allowSubmit) {
        this.allowSubmit = allowSubmit;
    }
    
    /**
     * Sets the assessment to allow unlimited attempts.  Unlimited attempts are represented by a null
     * left attempt count.
     */
    public void setAttemptCountUnlimited(){
        // Clearing the count to null is what makes isUnlimitedAttemptCount return true.
        leftAttemptCount = null;
    }

    public void setAttemptNumber(Integer attemptNumber) {
        this.attemptNumber = attemptNumber;
    }
    
    public void setCategory(GradeCategory category) {
        this.category = category;
    }
    
    public void setGrade(Grade grade) {
    	this.grade = grade;
    }
    
    public void setLastSubmittedTime(Long lastSubmittedTime) {
        this.lastSubmittedTime = lastSubmittedTime;
    }

    public void setLeftAttemptCount(Integer leftAttemptCount) {
        this.leftAttemptCount = leftAttemptCount;
    }

    public void setRole(UserProfile.Role role) {
        this.role = role;
    }
    
    public void setState(State state){
    	this.state = state;
    }

 

	public Grade grade;
	

	public GradeCategory category;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<AssessmentAttribute> CREATOR = new Parcelable.Creator<AssessmentAttribute>() {

        @Override
        public AssessmentAttribute createFromParcel(Parcel parcel) {
        	return new AssessmentAttribute(parcel);
        }
 
        @Override
        public AssessmentAttribute[] newArray(int size) {
            return new AssessmentAttribute[size];
        }
	};
	
	/**
	 * The superclass fields are written first, then these in a fixed order. The Parcel constructor
	 * must read them back in exactly this order, since a Parcel has no field names.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flag){
		super.writeToParcel(parcel, flag);
		
		// A null enum is written as -1 and any other value as its ordinal, so reordering a Role,
		// State or GradeCategory constant changes what an older parcel decodes to.
		parcel.writeInt(role == null ? -1 : role.ordinal());
		parcel.writeInt(state == null ? -1 : state.ordinal());
		// writeValue tags the value's type, so a null Integer or Long survives the round trip as
		// null.
		parcel.writeValue(attemptNumber);
		parcel.writeByte(allowSubmit ? (byte)1 : (byte)0);
		parcel.writeValue(leftAttemptCount);
		parcel.writeValue(lastSubmittedTime);
		// The same flag is passed on to the nested Grade parcelable.
		parcel.writeParcelable(grade, flag);
		parcel.writeInt(category != null ? category.ordinal() : -1);
	}
	
	/**
	 * Mirrors writeToParcel field for field. An ordinal outside the enum's range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public AssessmentAttribute(Parcel parcel){
		super(parcel);
		int roleInt = parcel.readInt();
		role = roleInt == -1 ? null : UserProfile.Role.values()[roleInt];
		int stateInt = parcel.readInt();
		state = stateInt == -1 ? null : State.values()[stateInt];
		attemptNumber = (Integer)parcel.readValue(Integer.class.getClassLoader());
		allowSubmit = parcel.readByte() != 0;
		leftAttemptCount = (Integer)parcel.readValue(Integer.class.getClassLoader());
		lastSubmittedTime = (Long)parcel.readValue(Long.class.getClassLoader());
		grade = parcel.readParcelable(Grade.class.getClassLoader());
		int categoryInt = parcel.readInt();
		category = categoryInt == -1 ? null : GradeCategory.values()[categoryInt];
	}
}
