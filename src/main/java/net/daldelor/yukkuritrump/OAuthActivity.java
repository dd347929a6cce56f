package net.daldelor.yukkuritrump;

import android.app.Activity;

/**
 * The Twitter sign-in: only what the title's Twitter button needs to build; the sign-in itself is
 * not written yet.
 */
public class OAuthActivity extends Activity {
}
