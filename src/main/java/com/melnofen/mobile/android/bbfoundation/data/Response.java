/*
 * Pairs a result of any type with an okToRender flag. Both fields are public and also have
 * setters, so either can change after construction.
 */
package com.melnofen.mobile.android.bbfoundation.data;

public class Response<Result> {
    public Result result;
    public boolean okToRender;

    public Response (boolean okToRender, Result result){
        this.okToRender=okToRender;
        this.result=result;
    }

    public Result getResult() {
        return result;
    }

    public boolean isOkToRender() {
        return okToRender;
    }

    public void setOkToRender(boolean okToRender) {
        this.okToRender = okToRender;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
