// Stand-in for RxPermissions 2 (com.tbruyelle), not the maker's code: the RxPermissions 3
// stand-in's answers, handed on as an RxJava 2 Observable.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final com.tbruyelle.rxpermissions3.RxPermissions permissions;

    public RxPermissions(FragmentActivity activity) {
        permissions = new com.tbruyelle.rxpermissions3.RxPermissions(activity);
    }

    /** true once every permission is granted */
    public Observable<Boolean> request(String... names) {
        return Observable.create(emitter -> permissions.request(names)
                .subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
    }
}
