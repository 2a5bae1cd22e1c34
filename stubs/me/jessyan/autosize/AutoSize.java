// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served here: screens keep the
// platform's density.
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSize {

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
