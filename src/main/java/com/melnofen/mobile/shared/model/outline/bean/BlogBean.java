/*
 * Extends GradableCourseOutlineObjectBean with a due date and a next due day value for a Blog. The
 * constructor lets the superclass read the shared fields and then reads these two. toNativeObject
 * does not call a superclass convert method; instead it sets each inherited field, the grade and
 * the grade scales on a new Blog itself.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.outline.Blog;

import java.util.ArrayList;

public class  BlogBean extends GradableCourseOutlineObjectBean{

    private  long dueDate ;
    
                
    private  int nextDueDay ;
    
                
    public BlogBean() { }

    

    public long getDueDate(){
        return dueDate;
    }
                    
    public int getNextDueDay(){
        return nextDueDay;
    }
                    
    public void  setDueDate(long dueDate) {this.dueDate = dueDate;}
                
    public void  setNextDueDay(int nextDueDay) {this.nextDueDay = nextDueDay;}
                
                        

    public BlogBean(Blog nativeObject){
        super(nativeObject);
        if(nativeObject == null || nativeObject.isNull()){
            return;
        }
        this.dueDate = nativeObject.GetDueDate();
        this.nextDueDay = nativeObject.GetNextDueDay();
    }

    /**
     * Any field added to the superclass must also be copied here, because no inherited convert
     * step runs.
     */
    @Override
    public Blog toNativeObject(){
        Blog result = new Blog();
        if(getId() != null){
            result.SetId(getId());
        }
        if(getTitle() != null){
            result.SetTitle(getTitle());
        }
        result.SetCreatedDate(getCreatedDate());
        result.SetCourseOutLineType(getCourseOutLineType());
        if(getViewUrl() != null){
            result.SetViewUrl(getViewUrl());
        }
        if(getCourse() != null){
            result.SetCourse(getCourse().toNativeObject());
        }
        if(getGrade() != null){
            result.SetGrade(getGrade().toNativeObject());
        }
        // A null or empty list skips SetGradeScales and leaves the Blog's own value. Null entries
        // are dropped, so a list of three entries with one null gives a two-element list.
        if(getGradeScales() != null && getGradeScales().size() > 0){
            ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
            for(int i=0; i< getGradeScales().size(); i++){
                if(getGradeScales().get(i) != null){
                    // Each non-null entry is cast to GradeScaleBean on read; any other type
                    // throws ClassCastException.
                    gradeScales.add(getGradeScales().get(i).toNativeObject());
                }
            }
            result.setGradeScales(gradeScales);
        }
        result.SetIsExempt(isExempt());
        result.SetIsGraded(isGraded());
        result.SetDueDate(getDueDate());
        result.SetNextDueDay(getNextDueDay());
        return result;
    }
}
