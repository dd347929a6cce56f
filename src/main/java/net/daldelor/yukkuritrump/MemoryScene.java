package net.daldelor.yukkuritrump;

import android.util.Log;
import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.Random;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.ButtonSprite;

/**
 * Memory; seat 0 is the user. A pair (the same number, or two jokers) is taken and the seat goes
 * again; else both cards turn back and the turn passes. The most pairs win, the lowest seat on a tie.
 */
public class MemoryScene extends KeyListenScene implements ButtonSprite.OnClickListener {
	MemoryBoard board = new MemoryBoard(4);
	int[] pairs = new int[4];
	int winner = -1;
	private Card[] opened = new Card[2];
	private int openCount = 0;
	private Random rnd = new Random();
	// A computer seat turns a face-down card picked at random every half second.
	private TimerHandler cpuHandler = new TimerHandler(0.5f, true, h -> {
		if (!board.isGameSet() && !board.isPlayerTurn(0) && openCount < 2) {
			ArrayList<Card> down = new ArrayList<Card>();
			for (Card card : board.getCards()) {
				if (card != null && card.getBack().getParent() != null) {
					down.add(card);
				}
			}
			turnUp(down.get(rnd.nextInt(down.size())));
		}
	});

	public MemoryScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}
	@Override
	public void init() {
		SevensScene.setSeats(this);
		Library library = new Library(getBaseActivity());
		library.shuffleLibrary();
		board.setCards(library.getCards());
		for (int i = 0; i < 54; i++) {
			Card card = board.getCards(i);
			card.getCard().setPosition(20 + i % 9 * 48, 20 + i / 9 * 72);
			card.getBack().setPosition(20 + i % 9 * 48, 20 + i / 9 * 72);
			card.getBack().setTag(i);
			card.getBack().setOnClickListener(this);
			attachChild(card.getBack());
			registerTouchArea(card.getBack());
		}
		registerUpdateHandler(cpuHandler);
	}
	static boolean isPair(Card a, Card b) {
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
		if (!isPair(opened[0], opened[1])) {
			Log.v("game log", "seat " + seat + " misses " + opened[0] + ", " + opened[1]);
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
		Log.v("game log", "seat " + seat + " takes " + opened[0] + ", " + opened[1]);
		board.removeCards(opened);
		opened[0].getCard().detachSelf();
		opened[1].getCard().detachSelf();
		pairs[seat]++;
		openCount = 0;
		if (board.getCards().stream().allMatch(c -> c == null)) {
			board.setGameClear(true);
			int best = 0;
			for (int i = 1; i < 4; i++) {
				best = pairs[i] > pairs[best] ? i : best;
			}
			winner = SevensScene.showResult(this, best);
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
