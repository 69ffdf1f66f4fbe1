package com.branovex.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class RxPermissionsUtil {
    /**
     * The first fragment passed in is kept for as long as the singleton lives. Later calls with
     * another fragment get the same instance, still bound to the first fragment.
     */
    private RxPermissions rxPermissions;

    private static class SingletonHolder {
        private static final RxPermissionsUtil INSTANCE = new RxPermissionsUtil();
    }

    private RxPermissionsUtil() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    public static RxPermissionsUtil getInstance() {
        return RxPermissionsUtil.SingletonHolder.INSTANCE;
    }

    public RxPermissions getRxPermissions(FragmentActivity context) {
        return new RxPermissions(context);
    }

    public RxPermissions getRxPermissions(Fragment context) {
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(context);
        return rxPermissions;
    }

    /**
     * A new RxPermissions is created for the host passed here. The same permissions are
     * requested once as a combined result and once per permission.
     */
    public void request(FragmentActivity context, String... permissions) {
        getRxPermissions(context).request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                    }
                });
        getRxPermissions(context).requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                    }
                });
    }
}
