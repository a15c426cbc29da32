/*
 * Supplies the fixed home-screen entries as newly built lists of Category, each holding a string
 * id, a display label and a drawable.
 */
package com.elrara.apps.babyeat;

import java.util.ArrayList;
import java.util.List;

import com.elrara.apps.babyeat.list.Category;

public class BabyEatData {
	

	/**
	 * Three topic categories with ids "1" to "3". A new list is built on every call, so a caller
	 * can change it without affecting later calls.
	 */
	public static List<Category> getCategories() {
		List<Category> list = new ArrayList<Category>();
		list.add(new Category("1", "妈妈学堂", R.drawable.category_school));
		list.add(new Category("2", "营养进补", R.drawable.category_nutrition_supply));
		list.add(new Category("3", "健康食疗", R.drawable.category_health_medicine));
		return list;
	}

	
	/**
	 * Ten age groups with ids "4" to "13". The ids continue after the topic ids, so no id appears
	 * in both lists.
	 */
	public static List<Category> getAgeGroups() {
		List<Category> list = new ArrayList<Category>();
		list.add(new Category("4", "四个月", R.drawable.group_single_4));
		list.add(new Category("5", "五个月", R.drawable.group_single_5));
		list.add(new Category("6", "六个月", R.drawable.group_single_6));
		list.add(new Category("7", "七个月", R.drawable.group_single_7));
		list.add(new Category("8", "八个月", R.drawable.group_single_8));
		list.add(new Category("9", "九个月", R.drawable.group_single_9));
		list.add(new Category("10", "十个月", R.drawable.group_single_10));
		list.add(new Category("11", "十一个月", R.drawable.group_single_11));
		list.add(new Category("12", "一岁", R.drawable.group_single_12));
		list.add(new Category("13", "两岁", R.drawable.group_single_two));
		return list;
	}
}
