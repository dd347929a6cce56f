/*
 * Builds a list of playable characters from the charaBg table, where each row holds a version
 * threshold, an id, a name and four background image names. The versioned constructor keeps only
 * rows whose threshold does not exceed the given version and logs the result. Both constructors
 * then sort the list by id with CharactersComparator. getChara(int) looks a character up by id and
 * falls back to appending another copy of row 0.
 */
package net.daldelor.yukkuritrump;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Character {
	private ArrayList<Characters> chara = new ArrayList<Characters>();
	/**
	 * Column 0 is parsed as an integer and compared with the version. Column 1 is the id, column 2
	 * the name, and columns 3-6 become Characters.img[0..3].
	 */
	private String[][] charaBg = {
			{"0", "0","Reimu","charabg_reimu1_1.png","charabg_reimu1_2.png", "charabg_reimu1_3.png", "charabg_reimu1_4.png"},
			{"0", "1","Marisa","charabg_marisa1_1.png","charabg_marisa1_2.png","charabg_marisa1_3.png","charabg_marisa1_4.png"},
			{"0", "2","Youmu","charabg_youmu1_1.png","charabg_youmu1_2.png", "charabg_youmu1_3.png","charabg_youmu1_4.png"},
			{"0", "3","Kimexe-maru","charabg_kimexemaru1_1.png","charabg_kimexemaru1_2.png", "charabg_kimexemaru1_3.png","charabg_kimexemaru1_4.png"},
			{"0", "4","Remilia","charabg_remilia1_1.png","charabg_remilia1_2.png", "charabg_remilia1_3.png","charabg_remilia1_4.png"},
			{"0", "5","Frandre","charabg_frandre1_1.png","charabg_frandre1_2.png", "charabg_frandre1_3.png","charabg_frandre1_4.png"},
			{"0", "6","Alice","charabg_alice1_1.png","charabg_alice1_2.png", "charabg_alice1_3.png", "charabg_alice1_4.png"},
			{"0", "7","Nitori","charabg_nitori1_1.png","charabg_nitori1_2.png","charabg_nitori1_3.png","charabg_nitori1_4.png"},
			{"0", "8","Keine","charabg_keine1_1.png","charabg_keine1_2.png", "charabg_keine1_3.png","charabg_keine1_4.png"},
			{"0", "9","Iku","charabg_iku1_1.png","charabg_iku1_2.png", "charabg_iku1_3.png","charabg_iku1_4.png"},
			{"0", "10","Kourin","charabg_kourin1_1.png","charabg_kourin1_2.png", "charabg_kourin1_3.png","charabg_kourin1_4.png"},
			{"0", "11","Sanae","charabg_sanae1_1.png","charabg_sanae1_2.png","charabg_sanae1_3.png","charabg_sanae1_4.png"},
			{"141009", "12","Aya","charabg_aya1_1.png","charabg_aya1_2.png","charabg_aya1_3.png","charabg_aya1_4.png"},
			{"141009", "13","Ciruno","charabg_cirno1_1.png","charabg_cirno1_2.png","charabg_cirno1_3.png","charabg_cirno1_4.png"},
			{"141009", "14","Patchouli","charabg_patchouli1_1.png","charabg_patchouli1_2.png","charabg_patchouli1_3.png","charabg_patchouli1_4.png"},
			{"141009", "15","Sakuya","charabg_sakuya1_1.png","charabg_sakuya1_2.png","charabg_sakuya1_3.png","charabg_sakuya1_4.png"},
			{"141009", "16","Suika","charabg_suika1_1.png","charabg_suika1_2.png", "charabg_suika1_3.png","charabg_suika1_4.png"},
	};
	Character(){
		for(int i=0;i<charaBg.length;i++){
		  this.addNewCharacter(charaBg[i]);
		}
	    // Sorting makes list order follow the id rather than the table's row order.
	    Collections.sort(this.chara,new CharactersComparator());
	}
	Character(int ver){
		for(int i=0;i<charaBg.length;i++){
			  // For example, ver 0 keeps only rows with threshold "0" (ids 0-11), while ver 141009
			  // or higher also keeps ids 12-16.
			  if(ver >= Integer.parseInt(charaBg[i][0])){
				  this.addNewCharacter(charaBg[i]);
			  }
		}
	    Collections.sort(this.chara,new CharactersComparator());
	    
	for(int i=0; i<this.chara.size();i++){
		Log.v("test", String.valueOf(this.chara.get(i).getId()) + ":" + this.chara.get(i).getName());
	}
	    
	 
 	}
	public Characters addNewCharacter(String[] c){
		// Needs at least seven columns, and a non-numeric id makes parseInt throw
		// NumberFormatException.
		Characters characters = new Characters(Integer.parseInt(c[1]),c[2],c[3],c[4],c[5],c[6]);
		this.chara.add(characters);
		return characters;
	}
	public ArrayList<Characters> getChara() {
		return chara;
	}
	public Characters getChara(int x) {
		Characters characters;
		// Linear scan that returns the first entry with the requested id.
		for(int i = 0; i < this.chara.size(); i++){
			if(this.chara.get(i).getId() == x){
				characters = this.chara.get(i);
				return characters;
			}
		}
		// Each miss appends a new id-0 entry at the end of the list and returns it.
		characters = this.addNewCharacter(charaBg[0]);
		return characters;
	}
	public void setChara(ArrayList<Characters> chara) {
		this.chara = chara;
	}
	public class CharactersComparator implements Comparator<Characters>{

		@Override
		public int compare(Characters a, Characters  b){
		    int no1 = a.getId();
		    int no2 = b.getId();
		    // Sorts ascending by id, returning 1, 0 or -1.
		    return no1 > no2 ? 1 : no1 == no2 ? 0: -1;
		  }
    }
}
