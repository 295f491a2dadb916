package com.mm.truDesktop.activityTv.fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of cards: the saved connections, or a group read by Gson from
 * res/raw/settings_cards.json, whose keys are these field names.
 */
public class CardRow {
    private String title;
    private List<Card> cards = new ArrayList<Card>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void addCard(Card card) {
        cards.add(card);
    }
}
