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

	private static <T> T open(int tag) {
		tap(child(tag));
		return (T) activity.getEngine().getScene();
	}

	private static Card card(int mark, int num) {
		Card card = new Card();
		card.setMark(mark);
		card.setNum(num);
		return card;
	}

	@Test
	public void titleKeepsChoicesSlidesReimuInThenShowsFourButtonsAndBackLeaves() {
		pref.edit().putInt("Opponent2", 7).commit();
		activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("0173", "" + pref.getInt("Player1", 9) + pref.getInt("Opponent1", 9) + pref.getInt("Opponent2", 9) + pref.getInt("Opponent3", 9));
		assertEquals(android.view.View.GONE, activity.findViewById(R.id.adArea).getVisibility());
		frames(0.9);
		assertNull(child(1));
		frames(0.2);
		assertEquals(0, activity.getEngine().getScene().getChildByIndex(1).getX(), 0.01);
		assertTrue(child(1) != null && child(2) != null && child(98) != null && child(99) != null);
		assertEquals(1, ShadowLog.getLogsForTag("AndEngine").size());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void titleTakesItsButtonsFromJaUnderAJapaneseLocale() {
		java.util.Locale.setDefault(java.util.Locale.JAPAN);
		start();
		assertNotNull(child(99));
	}

	private static Card first(SevensScene scene, boolean playable) {
		return scene.hands.get(0).stream().filter(card -> scene.isPlayable(card) == playable).findFirst().orElse(null);
	}

	@Test
	public void sevensDealsPlaysAndEndsWithOneWinner() {
		start();
		SevensScene scene = open(1);
		for (int i = 0; i < 30 && first(scene, true) == null; i++) {
			back();
			frames(1.1);
			scene = open(1);
		}
		for (int i = 0; i < 4; i++) {
			assertTrue(scene.table[i][7].getNum() == 7 && scene.hands.get(i).size() == 12);
		}
		tap(first(scene, false).getCard());
		assertEquals(12, scene.hands.get(0).size());
		Card card = first(scene, true);
		tap(card.getCard());
		assertTrue(scene.table[card.getMark()][card.getNum()] == card && card.getCard().getY() < 300);
		for (int i = 0; i < 500 && scene.winner < 0; i++) {
			if (scene.turn == 0 && first(scene, true) == null) {
				tap(590, 400);
			} else if (scene.turn == 0) {
				tap(first(scene, true).getCard());
			}
			frames(0.5);
		}
		int in = 0;
		for (boolean out : scene.out) {
			in += out ? 0 : 1;
		}
		assertTrue(in == 1 || scene.hands.get(scene.winner).isEmpty() && !scene.out[scene.winner]);
		back();
		assertTrue(activity.getEngine().getScene() instanceof MainScene);
	}

	@Test
	public void sevensPlayableAtBothEndsOutOnTheFourthPassAndLastSeatInWins() {
		start();
		SevensScene scene = open(1);
		assertTrue(scene.isPlayable(card(0, 6)) && scene.isPlayable(card(3, 8)));
		assertFalse(scene.isPlayable(card(0, 1)) || scene.isPlayable(card(0, 13)) || scene.isPlayable(card(1, 9)));
		scene.table[0][2] = card(0, 2);
		scene.table[0][12] = card(0, 12);
		assertTrue(scene.isPlayable(card(0, 1)) && scene.isPlayable(card(0, 13)));
		Card[] hand = scene.hands.get(2).toArray(new Card[12]);
		for (int i = 0; i < 12; i++) {
			assertEquals(i >= 4, scene.out[2]);
			scene.turn = i < 4 ? 2 : i < 8 ? 1 : 3;
			scene.pass();
		}
		assertTrue(scene.hands.get(2).isEmpty() && scene.winner == 0);
		for (Card card : hand) {
			assertSame(card, scene.table[card.getMark()][card.getNum()]);
		}
	}

	@Test
	public void libraryGivesEachCardOnceAndCardsNameThemselves() {
		start();
		Library library = new Library(activity);
		library.shuffleLibrary();
		library.removeCard(1, 12);
		assertNull(library.drawCard(1, 12));
		java.util.HashSet<String> names = new java.util.HashSet<String>();
		for (Card card; (card = library.drawCard()) != null; ) {
			names.add(card.toString());
		}
		assertEquals(52, names.size());
		assertEquals("HのQ h12.png", card(1, 12) + " " + card(1, 12).getTrump());
	}

	/** A card left on the board that makes a pair (or not) with the one at i; for i -1, any. */
	private static int partner(LinkedList<Card> cards, int i, boolean pair) {
		for (int j = 0; j < 54; j++) {
			if (j != i && cards.get(j) != null && (i < 0 || MemoryScene.isPair(cards.get(i), cards.get(j)) == pair)) return j;
		}
		return -1;
	}

	@Test
	public void memoryTakesPairsTurnsMissesBackAndPlaysToTheEnd() {
		start();
		MemoryScene scene = open(2);
		LinkedList<Card> cards = scene.board.getCards();
		for (Card card : cards) {
			assertTrue(card.getBack().getParent() == scene && card.getCard().getParent() == null);
		}
		int b = partner(cards, 0, true);
		Card first = cards.get(0), second = cards.get(b);
		tap(first.getBack());
		assertSame(scene, first.getCard().getParent());
		tap(second.getBack());
		int c = partner(cards, -1, false), d = partner(cards, c, false);
		assertTrue(first.getCard().getParent() == null && second.getCard().getParent() == null && scene.pairs[0] == 1);
		assertTrue(cards.get(0) == null && cards.get(b) == null && cards.get(c).getBack().getX() == 20 + c % 9 * 48);
		tap(cards.get(c).getBack());
		tap(cards.get(d).getBack());
		assertSame(scene, cards.get(d).getCard().getParent());
		frames(1.1);
		assertTrue(cards.get(c).getBack().getParent() == scene && cards.get(d).getCard().getParent() == null);
		assertEquals(1, scene.board.getNowPlayer());
		for (int i = 0; i < 4000 && !scene.board.isGameSet(); i++) {
			if (scene.board.isPlayerTurn(0)) {
				c = partner(cards, -1, false);
				tap(cards.get(c).getBack());
				tap(cards.get(partner(cards, c, true)).getBack());
			}
			frames(0.5);
		}
		int best = 0;
		for (int seat = 0; seat < 4; seat++) {
			best = scene.pairs[seat] > scene.pairs[best] ? seat : best;
		}
		assertTrue(scene.board.isGameSet() && partner(cards, -1, false) < 0 && best == scene.winner);
		assertEquals(27, scene.pairs[0] + scene.pairs[1] + scene.pairs[2] + scene.pairs[3]);
	}

	@Test
	public void memoryPairRuleBoardRemovalAndTurnOrder() {
		assertTrue(MemoryScene.isPair(card(0, 5), card(3, 5)) && MemoryScene.isPair(card(4, 0), card(4, 1)));
		assertFalse(MemoryScene.isPair(card(0, 5), card(0, 6)) || MemoryScene.isPair(card(4, 1), card(2, 1)) || MemoryScene.isPair(card(2, 1), card(4, 1)));
		MemoryBoard board = new MemoryBoard(4);
		for (int mark = 0; mark < 3; mark++) {
			board.getCards().add(card(mark, 5));
		}
		board.removeCards(new Card[] {card(1, 5), card(0, 5)});
		assertTrue(board.getCards(0) == null && board.getCards(1) == null && board.getCards(2).getMark() == 2);
		for (int turn = 0; turn < 6; turn++) {
			assertTrue(board.isPlayerTurn(turn % 4) && board.getNowPlayer() == turn % 4);
			board.turnAdd();
		}
	}

	@Test
	public void optionSlotsStoreTheNextCharacterWrapAndAreKept() {
		pref.edit().putInt("Opponent3", 16).commit();
		start();
		assertTrue(open(99) instanceof OptionScene);
		tap(child(0));
		tap(child(0));
		tap(child(3));
		back();
		assertTrue(activity.getEngine().getScene() instanceof MainScene && pref.getInt("Player1", 0) == 2 && pref.getInt("Opponent3", 9) == 0);
	}

	@Test
	public void charactersByVersionUnknownIdAndImagePastTheEnd() {
		Character all = new Character(141009), character = new Character(0);
		for (int i = 0; i < 17; i++) {
			assertEquals(i, all.getChara().get(i).getId());
		}
		assertEquals(12, character.getChara().size());
		assertEquals("Reimu", character.getChara(99).getName());
		assertEquals(13, character.getChara().size());
		assertEquals("charabg_marisa1_1.png", character.getChara(1).getImg(4));
	}
}
