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
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Twitter sign-in: opens the authorization page in the browser; its callback with a verifier saves
 * the access token. The consumer key and the URLs are twitter4j's configuration.
 */
public class OAuthActivity extends Activity {
	private Twitter twitter = new TwitterFactory().getInstance();
	private RequestToken requestToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Thread(() -> {
			try {
				requestToken = twitter.getOAuthRequestToken("yukkuritrump://oauth");
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthorizationURL())));
			} catch (TwitterException e) {
				Log.e("game log", "Twitter sign-in failed", e);
				runOnUiThread(this::finish);
			}
		}).start();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String verifier = intent.getData().getQueryParameter("oauth_verifier");
		new Thread(() -> {
			try {
				// No verifier: the user refused.
				if (verifier != null) {
					AccessToken token = twitter.getOAuthAccessToken(requestToken, verifier);
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("twitter_token", token.getToken()).putString("twitter_token_secret", token.getTokenSecret()).commit();
				}
			} catch (TwitterException e) {
				Log.e("game log", "Twitter sign-in failed", e);
			}
			runOnUiThread(this::finish);
		}).start();
	}
}
