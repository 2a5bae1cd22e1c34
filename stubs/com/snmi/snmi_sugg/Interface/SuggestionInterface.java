// Stand-in for the maker's feedback SDK callback (com.snmi.snmi_sugg), not served by any registry:
// SuggestionActivity calls it on the class named by its "clzName" extra after a feedback is sent.
package com.snmi.snmi_sugg.Interface;

import android.app.Activity;

public interface SuggestionInterface {
    void doReqSuccessed(Activity activity);

    void doReqFailed(Activity activity);
}
