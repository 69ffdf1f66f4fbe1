// Stand-in for the CC video SDK (cn.cc.android.sdk), not the maker's code.
package cn.cc.android.sdk.callback;

public interface ResponseListener {
    void onSuccess(String result);

    void onFailure(Throwable throwable);
}
