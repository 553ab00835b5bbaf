// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): each
// permission already granted is emitted at once; the others are asked of the system through a
// headless fragment, and the user's answers are emitted when they arrive.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(permission, true, false));
            } else {
                asked.add(permission);
            }
        }
        if (asked.isEmpty()) {
            return Observable.fromIterable(granted);
        }
        return Observable.fromIterable(granted).concatWith(Observable.create(emitter -> {
            RequestFragment fragment = new RequestFragment();
            fragment.emitter = emitter;
            activity.getFragmentManager().beginTransaction()
                    .add(fragment, RxPermissions.class.getName()).commitNow();
            fragment.requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
        }));
    }

    public static class RequestFragment extends Fragment {
        private ObservableEmitter<Permission> emitter;

        /**
         * requestCode is ignored in this stub, whereas RxPermissions' own fragment returns early
         * when the code is not the one it asked with.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                emitter.onNext(new Permission(permissions[i],
                        grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        getActivity().shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
        }
    }
}
