// Stand-in for the Gensee live SDK (OnTaskRet), not the maker's code.
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String message);
}
