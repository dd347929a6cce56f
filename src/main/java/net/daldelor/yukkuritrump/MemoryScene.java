/*
 * Memory for four seats on a 9 by 6 grid: player taps and a half-second timer for the computer
 * seats both go through turnUp. turnUp opens two cards, then either takes a matching pair for the
 * seat or turns both back after a second and passes the turn. When no card is left, the seat with
 * the most pairs wins.
 */
package net.daldelor.yukkuritrump;

import android.util.Log;
import android.view.KeyEvent;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.ButtonSprite;

/** Memory: a pair (the same number, or two jokers) is taken and the seat goes again. */
public class MemoryScene extends KeyListenScene implements ButtonSprite.OnClickListener {
	MemoryBoard board = new MemoryBoard(4);
	/**
	 * Pairs taken, indexed by the seat from board.getNowPlayer().
	 */
	int[] pairs = new int[4];
	int winner = -1;
	private Card[] opened = new Card[2];
	private int openCount;
	// A computer seat turns a random face-down card every half second.
	private TimerHandler cpuHandler = new TimerHandler(0.5f, true, h -> {
		if (!board.isGameSet() && !board.isPlayerTurn(0) && openCount < 2) {
			var down = board.getCards().stream().filter(c -> c != null && c.getBack().getParent() != null).toList();
			turnUp(down.get((int) (Math.random() * down.size())));
		}
	});

	public MemoryScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}
	@Override
	public void init() {
		setSeats();
		Library library = new Library(getBaseActivity());
		library.shuffleLibrary();
		board.setCards(library.getCards());
		for (int i = 0; i < 54; i++) {
			ButtonSprite back = board.getCards(i).getBack();
			board.getCards(i).getCard().setPosition(20 + i % 9 * 48, 20 + i / 9 * 72);
			back.setPosition(20 + i % 9 * 48, 20 + i / 9 * 72);
			// The tag is the card's index, which onClick uses to find it; card 20 sits at column
			// 2, row 2, so x 116 and y 164.
			back.setTag(i);
			back.setOnClickListener(this);
			attachChild(back);
			registerTouchArea(back);
		}
		registerUpdateHandler(cpuHandler);
	}
	static boolean isPair(Card a, Card b) {
		// A mark-4 card pairs only with another mark 4; other cards pair on equal num whatever
		// their mark, e.g. (0, 5) with (3, 5).
		return a.getMark() == 4 ? b.getMark() == 4 : b.getMark() != 4 && a.getNum() == b.getNum();
	}
	private void turnUp(Card card) {
		card.getBack().detachSelf();
		unregisterTouchArea(card.getBack());
		attachChild(card.getCard());
		opened[openCount++] = card;
		if (openCount < 2) {
			return;
		}
		int seat = board.getNowPlayer();
		boolean pair = isPair(opened[0], opened[1]);
		Log.v("game log", "seat " + seat + (pair ? " takes " : " misses ") + opened[0] + ", " + opened[1]);
		if (!pair) {
			// Both cards stay face up for a second, and openCount stays 2 meanwhile so neither
			// input opens a third.
			registerUpdateHandler(new TimerHandler(1f, false, h -> {
				unregisterUpdateHandler(h);
				for (Card c : opened) {
					c.getCard().detachSelf();
					attachChild(c.getBack());
					registerTouchArea(c.getBack());
				}
				openCount = 0;
				board.turnAdd();
			}));
			return;
		}
		board.removeCards(opened);
		opened[0].getCard().detachSelf();
		opened[1].getCard().detachSelf();
		pairs[seat]++;
		openCount = 0;
		if (board.getCards().stream().allMatch(c -> c == null)) {
			board.setGameClear(true);
			int best = 0;
			// A tie goes to the lowest seat, as only a strictly greater count replaces best: pairs
			// 8, 8, 6, 5 give seat 0.
			for (int i = 1; i < 4; i++) {
				best = pairs[i] > pairs[best] ? i : best;
			}
			winner = showResult(best);
		}
	}
	@Override
	public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!board.isGameSet() && board.isPlayerTurn(0) && openCount < 2) {
			turnUp(board.getCards(pButtonSprite.getTag()));
		}
	}
	@Override
	public void prepareSoundAndMusic() {
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		return false;
	}
}
