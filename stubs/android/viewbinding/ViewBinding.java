// Stand-in for the old data-binding library's ViewBinding interface (android.viewbinding), because
// com.android.databinding:viewbinding isn't served; library 9.5.0's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
