/*
 * Holds one brief item (id, title, image reference, click count and a deletion flag) and builds
 * instances from JSON objects or arrays. fromJsonArray walks the array and hands each element to
 * fromJson, while copy lets an existing instance take on another's state in place.
 */
package com.elrara.apps.babyeat.brief;

import com.elrara.libs.common.SolidifySerializable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BriefEntity implements SolidifySerializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String img;
	private long clickCount;
	/**
	 * Not read from JSON, so it starts false for every parsed entity and changes only through
	 * setIsDeleted or copy.
	 */
	private boolean isDeleted;
	public BriefEntity(String id,String title,long clickCount,String img){
		this.id = id;
		this.title = title;
		this.clickCount = clickCount;
		this.img = img;
	}
	
	public String getId(){
		return id;
	}
	public String getTitle(){
		return title;
	}
	public long getClickCount(){
		return clickCount;
	}
	public void setImg(String img){
		this.img = img;
	}
	public String getImg(){
		return img;
	}
	
	public static BriefEntity fromJson(JSONObject jsonObj) throws JSONException {
		String id = jsonObj.getString("id");
		String title = jsonObj.getString("title");
		long clickCount = jsonObj.getLong("click_count");
		// The image comes from the JSON key figure; each getString or getLong call throws
		// JSONException when its key is absent.
		String img = jsonObj.getString("figure");
		return new BriefEntity(id, title, clickCount, img);
	}
	
	public static List<BriefEntity> fromJsonArray(JSONArray jsonArray) throws JSONException{
		List<BriefEntity> list = new ArrayList<BriefEntity>();
		// One malformed element throws and discards the whole list; an empty array yields an empty
		// list.
		for(int i = 0;i<jsonArray.length();i++){
			 list.add(fromJson(jsonArray.getJSONObject(i)));
		}
		return list;
	}
	
	public boolean isDeleted(){
		return isDeleted;
	}
	
	public void setIsDeleted(boolean isDeleted){
		this.isDeleted = isDeleted;
	}
	
	public void setClickCount(long clickCount){
		this.clickCount = clickCount;
	}
	
	/**
	 * Overwrites every field, including id and the deletion flag, so the receiver ends up with the
	 * same content as entity.
	 */
	public void copy(BriefEntity entity){
		id = entity.id;
		title = entity.title;
		clickCount = entity.clickCount;
		img = entity.img;
		isDeleted = entity.isDeleted;
	}
}
