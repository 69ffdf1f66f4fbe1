/*
 * Runs the work of an AbTaskItem off the main thread and delivers the outcome on the main thread,
 * dispatching on the listener's type. List and object listeners return a value that is kept in
 * result and passed to update; plain listeners run get and then update.
 */
package com.eldedor.medical.tools;

import android.os.AsyncTask;

/**
 * 在后台线程执行任务项的 get/getList/getObject，完成后在主线程调用对应的 update
 */
public class AbTask extends AsyncTask<AbTaskItem, Integer, AbTaskItem> {

	private Object result;

	@Override
	protected AbTaskItem doInBackground(AbTaskItem... items) {
		// Only the first item is used.
		AbTaskItem item = items[0];
		AbTaskListener listener = item.getListener();
		if (listener instanceof AbTaskListListener) {
			result = ((AbTaskListListener) listener).getList();
		} else if (listener instanceof AbTaskObjectListener) {
			result = ((AbTaskObjectListener) listener).getObject();
		} else if (listener != null) {
			listener.get();
		}
		// The item, not the value, is handed on; the value travels in the result field of this
		// task instance.
		return item;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
	}

	@Override
	protected void onPostExecute(AbTaskItem item) {
		AbTaskListener listener = item.getListener();
		if (listener instanceof AbTaskListListener) {
			((AbTaskListListener) listener).update((java.util.List<?>) result);
		} else if (listener instanceof AbTaskObjectListener) {
			((AbTaskObjectListener) listener).update(result);
		} else if (listener != null) {
			listener.update();
		}
	}
}
