// Stand-in for the maker's one-key phone sign-in screen (com.snmi.login.ui.UVerifyPhoneActivity),
// not served by any registry: no operator service here, so it is the same local login form.
package com.snmi.login.ui;

public class UVerifyPhoneActivity extends UserLoginActivity {
}
