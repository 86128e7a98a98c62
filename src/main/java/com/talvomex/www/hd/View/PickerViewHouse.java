/*
 * Wraps PickerView for HouseType rows: the wheel itself only ever holds the names. getCode and the
 * wrapped select listener both map the centred name back to a code by searching the kept list.
 */
package com.talvomex.www.hd.View;

import android.content.Context;
import android.util.AttributeSet;

import com.talvomex.www.hd.Entity.HouseType;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型选择滚轮：PickerView 显示房间名称，并给出居中房间的编码。
 */
public class PickerViewHouse extends PickerView {

	public interface onSelectListener {
		/**
		 * 滚动停下后，以居中房间的编码回调。
		 */
		void onItemSelected(String code);
	}

	private ArrayList<HouseType> houseTypes = new ArrayList<HouseType>();

	public PickerViewHouse(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 以房间列表（HouseType）设置滚轮。
	 */
	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void setData(List data) {
		// Copied into a new list, so later changes to the caller's list do not affect code
		// lookups.
		houseTypes = new ArrayList<HouseType>(data);
		ArrayList<String> names = new ArrayList<String>();
		for (HouseType houseType : houseTypes) {
			names.add(houseType.getHouseModelName());
		}
		super.setData(names);
	}

	public String getCode() {
		return codeOf(getText());
	}

	/**
	 * Searches by name in list order. If two house types share a name, the first one's code is
	 * returned, and a name that matches none gives null.
	 */
	private String codeOf(String name) {
		for (HouseType houseType : houseTypes) {
			if (houseType.getHouseModelName().equals(name)) {
				return houseType.getHouseModelCode();
			}
		}
		return null;
	}

	public void setOnSelectListener(final onSelectListener listener) {
		// Adapts the outer listener to PickerView's text callback, so the outer listener receives
		// the code rather than the name.
		super.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				listener.onItemSelected(codeOf(text));
			}
		});
	}
}
