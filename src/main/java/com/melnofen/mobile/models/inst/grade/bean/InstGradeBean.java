/*
 * Mirrors a grade as plain Java fields and converts it both ways: toNativeObject builds a fresh
 * InstGrade from the getters, and the InstGrade constructor copies every scalar field back and
 * turns each native comment into an InstCommentBean. Comments nest one level, and each
 * InstCommentBean does its own conversion, so changing the comment shape means changing
 * InstCommentBean too.
 */
package com.melnofen.mobile.models.inst.grade.bean;

import com.melnofen.mobile.models.inst.grade.InstComment;
import com.melnofen.mobile.models.inst.grade.InstGrade;

import java.util.ArrayList;

public class InstGradeBean {
    public InstGradeBean() {}
	public ArrayList<InstCommentBean> getComments() {
		return comments;
	}

	public String getDisplayColor() {
		return displayColor;
	}

	public String getDisplayScore() {
		return displayScore;
	}

	public double getGrade() {
		return grade;
	}

	public int getGradeFormatType() {
		return gradeFormatType;
	}

	public long getGradedDate() {
		return gradedDate;
	}

	public String getId() {
		return id;
	}

	public double getTotalGrade() {
		return totalGrade;
	}

	public boolean isFinalGrade() {
		return isFinalGrade;
	}

	public boolean isOfficial() {
		return isOfficial;
	}

	public void setComments(ArrayList<InstCommentBean> comments) {
		this.comments = comments;
	}

	public void setDisplayColor(String displayColor) {
		this.displayColor = displayColor;
	}

	public void setDisplayScore(String displayScore) {
		this.displayScore = displayScore;
	}

	public void setGrade(double grade) {
		this.grade = grade;
	}

	public void setGradeFormatType(int gradeFormatType) {
		this.gradeFormatType = gradeFormatType;
	}

	public void setGradedDate(long gradedDate) {
		this.gradedDate = gradedDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsFinalGrade(boolean isFinalGrade) {
		this.isFinalGrade = isFinalGrade;
	}

	public void setIsOfficial(boolean isOfficial) {
		this.isOfficial = isOfficial;
	}

	public void setTotalGrade(double totalGrade) {
		this.totalGrade = totalGrade;
	}

	/**
	 * Each call creates a new InstGrade; nothing is cached on the bean, so repeated calls give
	 * separate native objects.
	 */
	public InstGrade toNativeObject(){
		final InstGrade instGrade = new InstGrade();
		instGrade.SetId(getId());
		instGrade.SetGrade(getGrade());
		instGrade.SetGradeFormatType(getGradeFormatType());
		instGrade.SetTotalGrade(getTotalGrade());
		instGrade.SetDisplayScore(getDisplayScore());
		instGrade.SetGradedDate(getGradedDate());
		instGrade.SetIsFinalGrade(isFinalGrade());
		instGrade.SetIsOfficial(isOfficial());
		// A null or empty list skips setComments entirely, so the native grade keeps whatever
		// comments it starts with; null entries are dropped, so [a, null, b] yields two native
		// comments.
		if(getComments() != null && getComments().size() > 0){
		    final ArrayList<InstComment> commentList = new ArrayList<>();
		    for(int i = 0; i < getComments().size(); i++){
		        if(getComments().get(i) != null){
		        	commentList.add(getComments().get(i).toNativeObject());
		        }
		    }
		    instGrade.setComments(commentList);
		}
		instGrade.SetDisplayColor(getDisplayColor());
		return instGrade;
	}

    /**
     * A null or null-address grade leaves the bean at Java defaults: null strings, zero numbers,
     * false flags and an empty comments list.
     */
    public InstGradeBean(InstGrade instGrade) {
        if (instGrade != null && !instGrade.isNull()) {
	        this.id = instGrade.GetId();
	        this.grade = instGrade.GetGrade();
	        this.gradeFormatType = instGrade.GetGradeFormatType();
	        this.totalGrade = instGrade.GetTotalGrade();
	        this.displayScore = instGrade.GetDisplayScore();
	        this.gradedDate = instGrade.GetGradedDate();
	        this.isFinalGrade = instGrade.GetIsFinalGrade();
	        this.isOfficial = instGrade.GetIsOfficial();
	        // Comments are read only when GetComments returns a non-null object with a non-null
	        // address; each element of getComments then becomes one InstCommentBean, appended in
	        // order.
	        if(instGrade.GetComments() != null && !instGrade.GetComments().isNull()){
			    for(InstComment nativeComment : instGrade.getComments()){
			        InstCommentBean sdkComment = new InstCommentBean(nativeComment);
			        this.comments.add(sdkComment);
			    }
			}
	        this.displayColor = instGrade.GetDisplayColor();
        }
    }

	/**
	 * Initialised here so the native-copy constructor can append without a null check; setComments
	 * may replace it, even with null, which toNativeObject checks for.
	 */
	public ArrayList<InstCommentBean> comments = new ArrayList<>();
	public String displayColor;
	public String displayScore;
	public double grade;
	public int gradeFormatType;
	public long gradedDate;
	public String id;
	public boolean isFinalGrade;
	public boolean isOfficial;
	public double totalGrade;
}
