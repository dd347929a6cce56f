/*
 * Twitter sign-in across two launches of one activity: onCreate gets a request token and opens its
 * authorization page with this app's callback URI. The redirect back arrives through onNewIntent,
 * where the verifier is exchanged for an access token that is kept in the default preferences.
 * Network calls run on a new thread, and the activity finishes on the UI thread whatever the
 * outcome.
 */
package net.daldelor.yukkuritrump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;

/** Twitter sign-in in the browser; twitter4j's configuration gives the key and the URLs. */
public class OAuthActivity extends Activity {
	/**
	 * The request token from the first step stays in this instance and is used to exchange the
	 * verifier.
	 */
	private Twitter twitter = new TwitterFactory().getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		signIn(null);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		signIn(intent.getData());
	}
	private void signIn(Uri callback) {
		new Thread(() -> {
			try {
				if (callback == null) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter.getOAuthRequestToken("yukkuritrump://oauth").getAuthorizationURL())));
					return;
				}
				// No verifier: the user refused.
				String verifier = callback.getQueryParameter("oauth_verifier");
				if (verifier != null) {
					twitter4j.auth.AccessToken token = twitter.getOAuthAccessToken(verifier);
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("twitter_token", token.getToken()).putString("twitter_token_secret", token.getTokenSecret()).commit();
					Log.v("game log", "Twitter token saved");
				}
			} catch (TwitterException e) {
				Log.e("game log", "Twitter sign-in failed", e);
			}
			runOnUiThread(this::finish);
		}).start();
	}
}
