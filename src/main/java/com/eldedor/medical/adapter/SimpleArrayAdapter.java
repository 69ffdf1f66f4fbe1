/*
 * ArrayAdapter that binds entity properties to row views by name. For each pair from[i] and to[i],
 * getView reads the property through its public getter by reflection and turns it into text. It
 * shows that text in a TextView, or loads it as an image URL into an ImageView. An optional
 * ViewBinder can take over any view, and an optional listener is attached to clickable child
 * views, with the row's entity as the tag.
 */
package com.eldedor.medical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.eldedor.medical.lsh.BaseBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 像 SimpleAdapter 一样按属性名绑定实体：from 中的属性（读 getter）显示到 to 中的 View，
 * TextView 显示文字，ImageView 按地址加载图片；data 为 null 时为空列表
 */
public class SimpleArrayAdapter<T extends BaseBean> extends ArrayAdapter<T> {

	private final int resource;
	private final String[] from;
	private final int[] to;
	private SimpleAdapter.ViewBinder viewBinder;
	private View.OnClickListener childViewClickListener;

	public SimpleArrayAdapter(Context context, List<T> data, int resource, String[] from, int[] to, ListView listView) {
		// A null list becomes a new empty list, so the list shows no rows.
		super(context, resource, data != null ? data : new ArrayList<T>());
		this.resource = resource;
		this.from = from;
		this.to = to;
	}

	/**
	 * 自定义绑定：setViewValue 的 data 为整条实体，返回 true 表示已处理
	 */
	public void setViewBinder(SimpleAdapter.ViewBinder viewBinder) {
		this.viewBinder = viewBinder;
	}

	/**
	 * 条目中可点击（布局里 clickable）的子 View 的点击监听，子 View 的 tag 为该条实体
	 */
	public void setChildViewClickListener(View.OnClickListener listener) {
		this.childViewClickListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		T item = getItem(position);
		// Stops at the shorter of the two arrays, so an extra name or ID is ignored; a view ID not
		// found in the row is skipped.
		for (int i = 0; i < to.length && i < from.length; i++) {
			View v = view.findViewById(to[i]);
			if (v == null) {
				continue;
			}
			Object value = getValue(item, from[i]);
			// A missing getter or a null value becomes "", which clears the text left over from a
			// recycled row.
			String text = value == null ? "" : value.toString();
			// Runs before the binder, so views that a binder handles still get the tag and
			// listener.
			if (childViewClickListener != null && v.isClickable()) {
				v.setTag(item);
				v.setOnClickListener(childViewClickListener);
			}
			if (viewBinder != null && viewBinder.setViewValue(v, item, text)) {
				continue;
			}
			if (v instanceof TextView) {
				((TextView) v).setText(text);
			} else if (v instanceof ImageView) {
				ImageLoader.getInstance().displayImage(text, (ImageView) v);
			}
		}
		return view;
	}

	private static Object getValue(Object item, String name) {
		try {
			// Builds the getter name by capitalising the first letter, so "picUrl" becomes
			// getPicUrl. Any reflection failure, such as no public method of that name, gives
			// null.
			Method getter = item.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
			return getter.invoke(item);
		} catch (Exception e) {
			return null;
		}
	}
}
