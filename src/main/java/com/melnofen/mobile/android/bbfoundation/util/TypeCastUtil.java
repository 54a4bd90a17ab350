package com.melnofen.mobile.android.bbfoundation.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Fails fast with a clear message instead of a ClassCastException deep inside support-library
 * code.
 */
public class TypeCastUtil
{
    /**
     * cast activity to AppCompatActivity
     *
     * @param activity activity to cast
     * @return the activity as AppCompatActivity
     * @throws IllegalArgumentException if the activity is not an AppCompatActivity
     */
    public static AppCompatActivity castToAppCompatActivity(Activity activity)
    {
        // A null activity fails this check and also throws IllegalArgumentException.
        if (activity instanceof AppCompatActivity)
        {
            return (AppCompatActivity)activity;
        }
        else
        {
            throw new IllegalArgumentException("Activity must be instance of AppCompatActivity");
        }
    }
}
