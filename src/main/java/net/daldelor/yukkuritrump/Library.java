/*
 * A deck of 54 cards kept in a LinkedList whose head is the top of the deck. The constructor
 * builds 52 suited cards plus two jokers, and shuffleLibrary reorders them. The draw methods take
 * cards off the list and return null when nothing can be drawn. Removal matches cards by mark and
 * num rather than by object identity.
 */
package net.daldelor.yukkuritrump;

import java.util.LinkedList;
import java.util.Random;

public class Library {
	private LinkedList<Card> Cards = new LinkedList<Card>();
	
	
	Library(MultiSceneActivity activity){
	
		for(int i = 0; i < 4; i++){
			for(int j = 1; j <= 13; j++){
				this.Cards.add(new Card(activity,i,j));
			}
		}
		// The two jokers use num 0 and 1, which are the only columns of the joker image row.
		this.Cards.add(new Card(activity,4,0));
		this.Cards.add(new Card(activity,4,1));
		
	}
	public void shuffleLibrary(){
		LinkedList<Card> CopyCards = new LinkedList<Card>();
		int index;
		int length = this.Cards.size();
		
		Random rnd = new Random();
		// Each pass moves one randomly chosen remaining card to the end of the new list. After
		// length passes the old list is empty and every card has moved exactly once.
		for(int i = 0; i < length; i++){
			// The bound shrinks as cards are removed: 54 choices on the first pass, then 53, down
			// to 1.
			index = rnd.nextInt(this.Cards.size());
			CopyCards.add(this.Cards.get(index));
			this.Cards.remove(index);
		}
		this.Cards = CopyCards;
	}
	public void removeCard(int mark,int num){
		for(int i = 0; i < this.Cards.size(); i++){
			// Only the first match is removed, and a card that is not found leaves the deck
			// unchanged.
			if(this.Cards.get(i).getNum() == num && this.Cards.get(i).getMark() == mark){
				this.Cards.remove(i);
				break;
			}
		}
	}
	public void removeCard(Card Card1){
		for(int i = 0; i < this.Cards.size(); i++){
			if(this.Cards.get(i).getNum() == Card1.getNum() && this.Cards.get(i).getMark() == Card1.getMark()){
				this.Cards.remove(i);
				break;
			}
		}
	}
	public Card drawCard(int mark, int num){
		Card card = null;
		
		if(this.Cards.size()>0){
			for(int i = 0; i < this.Cards.size(); i++){
				if(this.Cards.get(i).getMark() == mark && this.Cards.get(i).getNum() == num){
					card = this.Cards.get(i);
					// removeCard scans from the head by value, so it removes this entry unless an
					// earlier one has the same mark and num.
					this.removeCard(this.Cards.get(i));
					return card;
				}
			}
		}
		else{
			return card;
		}
		// Null here means the deck is empty or no card had that mark and num.
		return card;
	}
	//山札の一番上から引く＝リストの先頭から引く
	public Card drawCard(){
		Card card;
		if(this.Cards.size() <= 0){
			card = null;
		}
		else{
			card = this.Cards.get(0);
			this.removeCard(this.Cards.get(0));

		}
		return card;
	}
	public Card drawRandomCard(){
		Card card;
		if(this.Cards.size() <= 0){
			card = null;
		}
		else{
			Random rnd = new Random();
			// nextInt gives an index from 0 to size-1, so any remaining card can be taken.
			int i = rnd.nextInt(this.Cards.size());
			card = this.Cards.get(i);
			this.removeCard(this.Cards.get(i));

		}
		return card;
	}
	
	public LinkedList<Card> getCards() {
		return Cards;
	}
	public void setCards(LinkedList<Card> Cards) {
		this.Cards = Cards;
	}
}
