/*
 * Wraps Android runtime permission requests in RxJava observables. requestEach does the work: it
 * checks every name and either emits granted answers at once or adds a PermissionsFragment. That
 * fragment asks the system and emits the answers from its result callback. request and
 * requestEachCombined fold that stream into one value, so both wait for it to complete.
 */
package com.gallevan.xh.lib_basic.rxpermissions3;

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Asks for runtime permissions and emits the answers: request gives one Boolean (all granted),
 * requestEach one Permission per name, requestEachCombined one Permission for all names. Permissions already granted are answered at once; the rest
 * are asked through a headless fragment.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            boolean all = true;
            for (String p : permissions) {
                // If any one name is not yet granted, every name is asked again, including those
                // already granted.
                all &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (all) {
                for (String p : permissions) emitter.onNext(new Permission(p, true, false));
                emitter.onComplete();
                return;
            }
            PermissionsFragment fragment = new PermissionsFragment();
            fragment.permissions = permissions;
            fragment.emitter = emitter;
            // commitNow attaches the fragment immediately rather than on a later frame. Allowing
            // state loss means a subscribe after onSaveInstanceState does not throw.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNowAllowingStateLoss();
        });
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            boolean granted = true, rationale = false;
            for (Permission p : list) {
                granted &= p.granted;
                // Only a denied permission can set the rationale flag. For example, a denied
                // permission that still shows a rationale plus a granted one gives granted false
                // and rationale true.
                rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
            }
            // The combined name joins the requested names with a comma, so a and b become "a, b".
            return new Permission(String.join(", ", permissions), granted, rationale);
        }).toObservable();
    }

    public static class PermissionsFragment extends Fragment {
        String[] permissions;
        ObservableEmitter<Permission> emitter;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // permissions is null when the system recreates this fragment, because only
            // requestEach sets the fields. Such a fragment has no emitter and removes itself.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // 42 is the request code; onRequestPermissionsResult does not check it.
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // Each name is paired with the result at the same index, and the answers are emitted
            // in the order the system returns them. The stream completes before the fragment
            // removes itself.
            for (int i = 0; i < names.length; i++) {
                emitter.onNext(new Permission(names[i], results[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(names[i])));
            }
            emitter.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
