/*
 * Converts a YouTube mashup outline item, which carries only the base outline fields, between Java
 * and native form; toNativeObject allocates a new YoutubeMashup and fills it through the
 * superclass conversion.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.YoutubeMashup;

public class YoutubeMashupBean extends CourseOutlineObjectBean{

	public YoutubeMashupBean() {
	}
	
	public void convertToNativeObject(YoutubeMashup ytMashup){
		super.convertToNativeObject(ytMashup);
	}

	public YoutubeMashupBean(YoutubeMashup objt) {
		super(objt);
		if (objt != null && objt.isNull()){
		}
	}

	@Override
	public YoutubeMashup toNativeObject() {
		YoutubeMashup result = new YoutubeMashup();
		convertToNativeObject(result);
		return result;
	}

}
