package com.eldedor.medical.views.wheelview;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

	/**
	 * get the item numbers
	 * 
	 * @return the number of items
	 */
	public int getItemsCount();

	/**
	 * the adapter max length
	 * 
	 * @return the max items length
	 */
	public int getMaximumLength();

	/**
	 * obtain item value by a specific position
	 * 
	 * @param index
	 *            the item position
	 * @return the item value
	 */
	public String getItem(int index);

}
