/*
 * Lifecycle callbacks that a host forwards to its delegate, one for each fragment-style event,
 * including view creation, state saving and low memory.
 */
package app.handle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentLifecycle {

    void onActivityCreated(Activity activity, Bundle bundle, Bundle bundle2);

    void onCreate(Bundle bundle);

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void onDestroy();

    void onDestroyView();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveState(Bundle bundle);

    void onStart();

    void onStop();
}
