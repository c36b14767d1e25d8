package com.ac.englishtourdutraslator.model;

import java.io.Serializable;

/** One row of the dictionary data: an English word or line, its Urdu meaning, its id and favourite flag ("1" or "0"). */
public class ListItem implements Serializable {

    public String EnglishWord;
    public String HindiWord;
    public String WordId;
    public String Fav;

    public ListItem(String englishWord, String hindiWord, String wordId, String fav) {
        EnglishWord = englishWord;
        HindiWord = hindiWord;
        WordId = wordId;
        Fav = fav;
    }
}
