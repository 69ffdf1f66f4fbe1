// Stand-in for RxPermissions 3 (com.tbruyelle), not the maker's code: checks each permission with
// Android; the ones not yet granted are asked for through a headless AndroidX fragment, and the
// answers are emitted. Subscribe on the main thread.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Supplier<Context> context;
    private final Supplier<FragmentManager> fragments;

    public RxPermissions(FragmentActivity activity) {
        context = () -> activity;
        fragments = activity::getSupportFragmentManager;
    }

    public RxPermissions(Fragment fragment) {
        context = fragment::requireContext;
        fragments = fragment::getChildFragmentManager;
    }

    /** true once every permission is granted */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    /** one Permission per name */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            // Names already granted are emitted in this loop, before any that must be asked, so
            // the output order can differ from the argument order; RxPermissions keeps the
            // argument order.
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context.get(), p) == PackageManager.PERMISSION_GRANTED) {
                    emitter.onNext(new Permission(p, true));
                } else {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            fragment().ask(missing.toArray(new String[0]), (names, results) -> {
                for (int i = 0; i < names.length; i++) {
                    emitter.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED));
                }
                emitter.onComplete();
            });
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = fragments.get();
        PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new PermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    interface Answer {
        void done(String[] names, int[] results);
    }

    /** Asks Android and hands each answer back to its request. */
    public static class PermissionsFragment extends Fragment {
        private final Map<Integer, Answer> pending = new HashMap<>();
        private int nextCode = 1;

        void ask(String[] names, Answer answer) {
            int code = nextCode++;
            pending.put(code, answer);
            requestPermissions(names, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Answer a = pending.remove(requestCode);
            if (a != null) a.done(permissions, grantResults);
        }
    }
}
