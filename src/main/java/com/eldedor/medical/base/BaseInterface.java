/*
 * Declares a single callback that receives an error message when loading fails.
 */
package com.eldedor.medical.base;

//模块化加载数据过程中更新UI接口
public interface BaseInterface {
   void LoadingFailture(String errorMessage);
}
