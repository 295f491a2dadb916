/*
 * Builds a TV browse screen with a row of saved remote connections and further card rows read from
 * a JSON raw resource, then passes card clicks to the host activity. setParent and
 * setConnectionList feed in the host activity and the connection list, and onActivityCreated
 * builds the rows and attaches the listeners. Selecting a connection card stores it, so later
 * clicks on edit, delete or connect cards act on the last connection the user focused.
 */
package com.mm.truDesktop.activityTv.fragment;

import android.os.Bundle;
import android.support.v17.leanback.app.BrowseFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;

import com.google.gson.Gson;
import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.TvHomeActivity;
import com.mm.truDesktop.activityTv.Utils;
import com.mm.truDesktop.activityTv.cards.presenters.CardPresenterSelector;
import com.mm.truDesktop.db.ConnectionBean;

import java.io.InputStream;
import java.util.ArrayList;

public class ConnectFragment extends BrowseFragment {

    private static final boolean USE_FIXED_ROW_HEIGHT = true;
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Assigned on each edit, delete or connect click.
     */
    private ActionType currentMode = ActionType.CONNECT;
    private Card selectedConnectionCard = null;
    private ArrayList<ConnectionBean> connectionList;
    private TvHomeActivity homeActivity;
    /**
     * Set by createRows during the connection pass, then read by createCardRow when it filters
     * cards in the resource rows that follow.
     */
    private boolean mNoConnections = true; // True, if there is no connections

    /**
     * Must be called before any card is clicked, because both click paths call methods on the
     * activity stored here.
     */
    public void setParent(TvHomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The UI settings and the row adapter are set up before the listeners are attached.
        setupUIElements();

        setupRowAdapter();

        setupEventListeners();
    }

    private void setupRowAdapter() {

        ListRowPresenter lrp = new ListRowPresenter();

        mRowsAdapter = new ArrayObjectAdapter(lrp);

        createRows();

        // mRowsAdapter must exist before createRows runs, because createRows adds rows straight
        // into it.
        setAdapter(mRowsAdapter);
    }

    private void createRows() {
        // History row - allow connect only

        CardRow historyRow = new CardRow();
        // This flag is reset before the resource rows are built, so that a list which was emptied
        // hides the resource cards that are not forced visible.
        mNoConnections = true;
        if (connectionList != null && !connectionList.isEmpty()) {
            mNoConnections = false;
            historyRow.setTitle("Connections");
            for (ConnectionBean connection : connectionList) {
                Card card = new Card();
                // The connection id is narrowed to an int here, and getPosition later compares it
                // against each connection's id.
                card.setmId((int) connection.get_Id());
                card.setRemoteType(connection.get_remoteType());
                card.setmTitle(connection.getNickname());
                card.setDescription(connection.getAddress());
                card.setmLocalImageResource(getRemoteLogo(connection));

                historyRow.addCard(card);
            }

            // The history row is added only if it has at least one card, so a non-empty list
            // always yields one connection row at the top.
            if (historyRow.getCards() != null && !historyRow.getCards().isEmpty())                mRowsAdapter.add(createCardRow(historyRow));
        }

        //'create new connection' row
        InputStream inputStream = getResources().openRawResource(R.raw.settings_cards);

        Gson gson = new Gson();
        String in = Utils.inputStreamToString(inputStream);
        // Each entry in the resource becomes a CardRow, and these rows are always added after the
        // connection row.
        CardRow[] connectionRows = gson.fromJson(in,  CardRow[].class);

        // Create a row for each card group from the settings resource
        for (CardRow cardRow : connectionRows) {
            mRowsAdapter.add(createCardRow(cardRow));
        }
    }

    /**
     * Maps the remote type to a drawable name. For example, type 2 gives "tv_vnc", while type 4 or
     * any other value without a mapping gives null.
     */
    private String getRemoteLogo(ConnectionBean connectionBean) {
        String logoName;
        if (connectionBean.get_remoteType() == 1) {
            logoName = "tv_rdp";
        } else if (connectionBean.get_remoteType() == 2) {
            logoName = "tv_vnc";
        } else if (connectionBean.get_remoteType() == 3) {
            logoName = "tv_spice";
        } else if (connectionBean.get_remoteType() == 5) {
            logoName = "tv_mac";
        } else {
            logoName = null;
        }

        return logoName;
    }

    private ListRow createCardRow(CardRow cardRow) {
        CardPresenterSelector cardPresenterSelector = new CardPresenterSelector(getActivity());
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenterSelector);

        // Without saved connections only the always-visible cards are shown
        for (Card item : cardRow.getCards()) {
            // For example, with no saved connections a card whose force-view flag is false is
            // skipped, while with one or more connections every card is added.
            if (item.getForceView() || !mNoConnections) {
                listRowAdapter.add(item);
            }
        }
        HeaderItem header = new HeaderItem(cardRow.getTitle());
        return new ListRow(header, listRowAdapter);
    }

    private void setupUIElements() {
        setTitle(getString(R.string.app_name));

        // The row headers are hidden and Back does not toggle them, so only the rows of cards are
        // shown.
        setHeadersState(HEADERS_DISABLED);
        setHeadersTransitionOnBackEnabled(false);

        // set fastLane (or headers) background color
        setBrandColor(getResources().getColor(R.color.fastlane_background));
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    /**
     * If the fragment is attached, the rows are rebuilt at once. Otherwise the list is only stored
     * and is first used when onActivityCreated builds the rows.
     */
    public void setConnectionList(ArrayList<ConnectionBean> arrayList) {
        connectionList = arrayList;
        if (isAdded()) {
            mRowsAdapter.clear();
            createRows();
        }
    }

    public enum ActionType {
        EDIT, DELETE, CONNECT
    }

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            Card card = (Card) item;
            // A null item ends the method here, so the last stored selection stays as it was.
            if (card == null)
                return;

            // Remember the last selected connection for the edit/delete/connect actions
            if (card.getType() == Card.Type.DEFAULT)
                selectedConnectionCard = card;
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            Card card = (Card) item;
            int id = card.getId();
            Card.Type cardType = card.getType();

            // A DEFAULT card connects at once, so the id switch below only applies to cards from
            // the resource rows.
            if (cardType == Card.Type.DEFAULT) {
                // connect to the clicked connection
                homeActivity.connect(getPosition(card));
                return;
            }
            // Ids 1 to 4 start a new connection of a given type. Ids 10 to 12 act on the stored
            // selected card and do nothing if no connection card has been selected yet.
            switch (id) {
                case 1:
                    homeActivity.addVncConnection();
                    // add new vnc connection
                    break;
                case 2:
                    homeActivity.addRdpConnection();
                    // add new rdp connection
                    break;
                case 3:
                    homeActivity.addMacConnection();
                    // add mac connection
                    break;
                case 4:
                    homeActivity.addSpiceConnection();
                    // add spice connection
                    break;
                case 10:
                    if (selectedConnectionCard != null)
                        homeActivity.editConnection(selectedConnectionCard.getRemoteType(), selectedConnectionCard.getId());
                    currentMode = ActionType.EDIT;
                    break;
                case 11:
                    if (selectedConnectionCard != null)
                        homeActivity.deleteConnection(getPosition(selectedConnectionCard));
                    currentMode = ActionType.DELETE;
                    break;
                case 12:
                    if (selectedConnectionCard != null)
                        homeActivity.connect(getPosition(selectedConnectionCard));
                    currentMode = ActionType.CONNECT;
                    // connect
                    break;
            }
        }

        /**
         * Scans connectionList from index 1 for an entry whose id equals the card's id and returns
         * that index, or 0 if nothing matches. For example, with ids [7, 9, 12] and card id 12 it
         * returns 2. connectionList must have been set before this is called.
         */
        private int getPosition(Card card) {
            int position = 0;
            for (int i=1;i<connectionList.size();i++) {
                if (connectionList.get(i).get_Id() == card.getId()) {
                    position = i;
                    break;
                }
            }
            return position;
        }
    }
}
