/*
 * Base fragment that forwards loading and message calls to its host, which must be a BaseActivity,
 * and gives subclasses a one-argument onViewCreated hook.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment whose subclasses set up their views in onViewCreated(View); loading and messages go
 * through the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast fails if the host is not a
     * BaseActivity.
     */
    public void showLoading(String message) {
        ((BaseActivity) requireActivity()).showLoading(message);
    }

    /**
     * Checks for a host first, since a response may arrive after the fragment was detached.
     */
    public void hideLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showError(String message) {
        ((BaseActivity) requireActivity()).showError(message);
    }

    public void showMessage(String message) {
        ((BaseActivity) requireActivity()).showMessage(message);
    }
}
