/*
 * Romanizes text with an ICU transliterator held by one shared instance, which creates it on first
 * use.
 */
package com.gallevan.qianliyan.utils;

import android.icu.text.Transliterator;

/** Chinese to pinyin, through ICU. */
public class CharacterParser {
    private static CharacterParser instance;
    private Transliterator transliterator;

    public static CharacterParser getInstance() {
        if (instance == null) instance = new CharacterParser();
        return instance;
    }

    public String getSelling(String chs) {
        try {
            if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            // Spaces between syllables are dropped, so "ab cd" becomes "abcd".
            return transliterator.transliterate(chs).replace(" ", "");
        } catch (RuntimeException e) {
            // Any runtime failure, including building the transliterator, returns the input
            // unchanged.
            return chs;
        }
    }
}
