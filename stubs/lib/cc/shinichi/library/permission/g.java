/*
 * Stand-in for BigImageViewPager's permission helper (not served): g(..) runs the callback once
 * every permission is granted, asking for the missing ones first; a refusal shows the message.
 */
package cc.shinichi.library.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class g {
    public static void g(FragmentManager fragmentManager, Activity activity, String message,
                         Runnable callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.run();
            return;
        }
        Request request = new Request();
        request.message = message;
        request.callback = callback;
        request.permissions = missing.toArray(new String[0]);
        fragmentManager.beginTransaction().add(request, "permission").commitNowAllowingStateLoss();
    }

    public static class Request extends Fragment {
        String message;
        Runnable callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                        if (callback != null && !granted.containsValue(false)) {
                            callback.run();
                        } else {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    });
            if (permissions != null) launcher.launch(permissions);
        }
    }
}
