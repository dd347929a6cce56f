/*
 * Robolectric tests that drive the scenes through Host's taps, back presses and frame steps, then
 * read the scenes' fields. They cover title start-up and back, whole Sevens and Memory games with
 * their rules, option slot cycling, and Twitter sign-in against the local OAuth server that Host
 * starts.
 */
package net.daldelor.yukkuritrump;

import static net.daldelor.yukkuritrump.Host.*;
import static org.junit.Assert.*;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.LinkedList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Taps a title position and returns the scene now showing, cast unchecked to the caller's
	 * type, so a wrong position fails with ClassCastException at the assignment.
	 */
	private static <T> T open(float x, float y) {
		tap(x, y);
		return (T) activity.getEngine().getScene();
	}

	private static Card card(int mark, int num) {
		Card card = new Card();
		card.setMark(mark);
		card.setNum(num);
		return card;
	}

	@Test
	public void titleKeepsChoicesSlidesReimuInThenShowsFourJaButtonsAndBackLeaves() {
		java.util.Locale.setDefault(java.util.Locale.JAPAN);
		pref.edit().putInt("Opponent2", 7).commit();
		activity = Robolectric.setupActivity(MainActivity.class);
		// With 9 as the default, a missing key would read 9, so launch must have stored 0, 1 and 3
		// and kept the 7.
		assertEquals("0173", "" + pref.getInt("Player1", 9) + pref.getInt("Opponent1", 9) + pref.getInt("Opponent2", 9) + pref.getInt("Opponent3", 9));
		assertEquals(android.view.View.GONE, activity.findViewById(R.id.adArea).getVisibility());
		var scene = activity.getEngine().getScene();
		// At 0.9 s two children are attached; by 1.1 s the second is at x 0 and six are attached.
		frames(0.9);
		assertEquals(2, scene.getChildCount());
		frames(0.2);
		assertEquals(0, scene.getChildByIndex(1).getX(), 0.01);
		assertEquals(6, scene.getChildCount());
		assertEquals(1, ShadowLog.getLogsForTag("AndEngine").size());
		back();
		// Back on the first scene goes to the default Activity handling, which finishes the
		// activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sevensDealsPlaysAndEndsWithOneWinner() {
		start();
		SevensScene scene = open(290, 115);
		for (int i = 0; i < 4; i++) {
			assertTrue(scene.table[i][7].getNum() == 7 && scene.hands.get(i).size() == 12);
		}
		for (int i = 0; i < 500 && scene.winner < 0; i++, frames(0.5)) {
			Card card = null, no = null;
			for (Card c : scene.hands.get(0)) {
				if (scene.isPlayable(c)) card = c; else no = c;
			}
			// For seat 0: tap an unplayable card, which must do nothing, then either a playable
			// card or the pass button at (590, 400).
			if (scene.turn == 0) {
				if (no != null) tap(no.getCard());
				if (card == null) tap(590, 400); else tap(card.getCard());
				assertTrue(card == null || scene.table[card.getMark()][card.getNum()] == card);
			}
		}
		int in = 0;
		for (int p : scene.passes) {
			in += p > 3 ? 0 : 1;
		}
		assertTrue(scene.passes[scene.winner] < 4 && (in == 1 || scene.hands.get(scene.winner).isEmpty()));
	}

	@Test
	public void sevensPlayableAtBothEndsOutOnTheFourthPassAndLastSeatInWins() {
		start();
		SevensScene scene = open(290, 115);
		scene.table[0][12] = card(0, 12);
		assertTrue(scene.isPlayable(card(0, 6)) && scene.isPlayable(card(3, 8)) && scene.isPlayable(card(0, 13)));
		// A 1 needs the 2 because column 0 stays empty, the 13 of mark 1 has no 12 beside it, and
		// a 9 has neither an 8 nor a 10.
		assertFalse(scene.isPlayable(card(0, 1)) || scene.isPlayable(card(1, 13)) || scene.isPlayable(card(0, 9)));
		Card card = scene.hands.get(2).get(11);
		for (int i = 0; i < 12; i++) {
			// Passes 0 to 3 are seat 2's, 4 to 7 seat 1's and 8 to 11 seat 3's, with turn set each
			// time because pass moves it; after seat 3's fourth pass only seat 0 is in.
			scene.turn = i < 4 ? 2 : i < 8 ? 1 : 3;
			scene.pass();
			assertEquals(i > 2, scene.table[card.getMark()][card.getNum()] == card && scene.hands.get(2).isEmpty());
		}
		assertEquals(0, scene.winner);
	}

	/** A card left that makes a pair (or not) with the one at i; for i -1, any. */
	private static int partner(LinkedList<Card> cards, int i, boolean pair) {
		for (int j = 0; j < 54; j++) {
			if (j != i && cards.get(j) != null && (i < 0 || MemoryScene.isPair(cards.get(i), cards.get(j)) == pair)) return j;
		}
		return -1;
	}

	@Test
	public void memoryTakesPairsTurnsMissesBackAndPlaysToTheEnd() {
		assertTrue(MemoryScene.isPair(card(0, 5), card(3, 5)) && MemoryScene.isPair(card(4, 0), card(4, 1)));
		assertFalse(MemoryScene.isPair(card(0, 5), card(0, 6)) || MemoryScene.isPair(card(4, 1), card(2, 1)) || MemoryScene.isPair(card(2, 1), card(4, 1)));
		start();
		MemoryScene scene = open(505, 115);
		LinkedList<Card> cards = scene.board.getCards();
		Card first = cards.get(0), second = cards.get(partner(cards, 0, true));
		tap(first.getBack());
		assertSame(scene, first.getCard().getParent());
		tap(second.getBack());
		assertTrue(second.getCard().getParent() == null && scene.pairs[0] == 1);
		// c is the first card left and d the first card that does not pair with it, so the turn
		// passes.
		int c = partner(cards, -1, false), d = partner(cards, c, false);
		tap(cards.get(c).getBack());
		tap(cards.get(d).getBack());
		frames(1.1);
		assertTrue(cards.get(c).getBack().getParent() == scene && cards.get(d).getCard().getParent() == null && scene.board.getNowPlayer() == 1);
		// On the player's turn it opens a known pair, so the game can end within the step limit.
		for (int i = 0; i < 4000 && !scene.board.isGameSet(); i++, frames(0.5)) {
			if (scene.board.isPlayerTurn(0)) {
				c = partner(cards, -1, false);
				tap(cards.get(c).getBack());
				tap(cards.get(partner(cards, c, true)).getBack());
			}
		}
		int best = 0;
		for (int seat = 0; seat < 4; seat++) {
			best = scene.pairs[seat] > scene.pairs[best] ? seat : best;
		}
		// 27 pairs use all 54 cards; best follows the scene's rule that a tie goes to the lowest
		// seat.
		assertTrue(scene.board.isGameSet() && best == scene.winner && scene.pairs[0] + scene.pairs[1] + scene.pairs[2] + scene.pairs[3] == 27);
	}

	@Test
	public void optionSlotsStoreTheNextCharacterWrapAndAreKept() {
		pref.edit().putInt("Opponent3", 16).commit();
		start();
		assertTrue(open(60, 410) instanceof OptionScene);
		// Seat 0's slot is at x 40 and seat 3's at 40 + 3 * 190 = 610.
		tap(41, 151);
		tap(41, 151);
		tap(611, 151);
		back();
		assertTrue(activity.getEngine().getScene() instanceof MainScene && pref.getInt("Player1", 0) == 2 && pref.getInt("Opponent3", 9) == 0);
	}

	@Test
	public void twitterSignInSavesTheTokenAndRefusalOrAWrongVerifierNothing() throws Exception {
		start();
		// Refused (no verifier), a wrong verifier, then the consent's own.
		for (String verifier : new String[] {"refused=", "oauth_verifier=wrong&", "oauth_verifier="}) {
			assertFalse(pref.contains("twitter_token"));
			// Opens sign-in through the title button; browse rewrites the callback's verifier, and
			// the activity must finish in every case.
			tap(290, 210);
			assertTrue(browse(uri -> uri.replace("oauth_verifier=", verifier)).isFinishing());
		}
		assertTrue(pref.contains("twitter_token") && pref.contains("twitter_token_secret"));
	}
}
