package com.mm.truDesktop.activityTv.cards.presenters;

import android.content.Context;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.PresenterSelector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.fragment.Card;

/**
 * Chooses the presenter of a card on the TV home. Every kind of card is shown alike (layout
 * tv_card): its image, found by drawable name, over its title and description.
 */
public class CardPresenterSelector extends PresenterSelector {
    private final Presenter cardPresenter;

    public CardPresenterSelector(Context context) {
        cardPresenter = new CardPresenter(context);
    }

    @Override
    public Presenter getPresenter(Object item) {
        return cardPresenter;
    }

    private static class CardPresenter extends Presenter {
        private final Context context;

        CardPresenter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tv_card, parent, false));
        }

        /**
         * A card without an image name, or with a name no drawable has, shows no image.
         */
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            Card card = (Card) item;
            View cardView = viewHolder.view;
            String imageName = card.getLocalImageResource();
            int imageId = imageName == null ? 0 : context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            ((ImageView) cardView.findViewById(R.id.card_image)).setImageResource(imageId);
            ((TextView) cardView.findViewById(R.id.card_title)).setText(card.getTitle());
            ((TextView) cardView.findViewById(R.id.card_description)).setText(card.getDescription());
        }
    }
}
