/*
 * Shows and edits the advanced RDP settings of the connection that the hosting
 * MainConfigurationActivity returns from getSelected. These settings are screen geometry with
 * optional manual width and height, sound redirection and ten boolean options. onCreateView binds
 * the views and fills them from that connection at once, so onAttach must already have stored the
 * host. updateSelectedFromView copies the views back into the connection. Geometry spinner changes
 * are written into the connection immediately and switch the width/height row between enabled and
 * hidden, and a click on the recording box is checked against Utils.isFree before it is stored.
 */
package com.mm.truDesktop.activity.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.dialogs.IntroTextDialog;
import com.mm.truDesktop.util.Utils;

public class RdpAdvancedlFragment extends Fragment {
    @BindView(R.id.screen_row_height_width)
    TableRow screenRowHeightWidth;
    @BindView(R.id.spinnerRdpGeometry)
    Spinner spinnerRdpGeometry;
    @BindView(R.id.rdpWidth)
    EditText rdpWidth;
    @BindView(R.id.rdpHeight)
    EditText rdpHeight;
    @BindView(R.id.spinner_redirect_sound)
    Spinner spinnerRedirectSound;
    @BindView(R.id.checkboxEnableRecording)
    CheckBox checkboxEnableRecording;
    @BindView(R.id.checkboxConsoleMode)
    CheckBox checkboxConsoleMode;
    @BindView(R.id.checkboxRedirectSdCard)
    CheckBox checkboxRedirectSdCard;
    @BindView(R.id.checkboxRemoteFx)
    CheckBox checkboxRemoteFx;
    @BindView(R.id.checkboxDesktopBackground)
    CheckBox checkboxDesktopBackground;
    @BindView(R.id.checkboxFontSmoothing)
    CheckBox checkboxFontSmoothing;
    @BindView(R.id.checkboxDesktopComposition)
    CheckBox checkboxDesktopComposition;
    @BindView(R.id.checkboxWindowContents)
    CheckBox checkboxWindowContents;
    @BindView(R.id.checkboxMenuAnimation)
    CheckBox checkboxMenuAnimation;
    @BindView(R.id.checkboxVisualStyles)
    CheckBox checkboxVisualStyles;
    /**
     * Set in onAttach; every method below reads the connection through it, so none of them may run
     * before the fragment is attached.
     */
    private MainConfigurationActivity mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rdp_config_advanced_fragment, container, false);

        ButterKnife.bind(this, view);

        // Must follow the bind call because it writes to the bound view fields, which are null
        // before it.
        updateViewFromSelected();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host of any other type is rejected here, so a wrong host fails at attach time
            // instead of at the first getSelected call.
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Copies the values of the fields into the selected connection.
     */
    public void updateSelectedFromView() {
        ConnectionBean mSelected = mCallback.getSelected();

        // The spinner position itself is stored as the resolution type, so the order of the
        // spinner entries must match the stored numbers.
        mSelected.setRdpResType(spinnerRdpGeometry.getSelectedItemPosition());
        // 3 is the manually specified geometry
        if (mSelected.getRdpResType() == 3) {
            // Outside type 3 the stored width and height are left as they were. If a text isn't an
            // integer (for example empty, as setRemoteWidthAndHeight leaves it), the exception is
            // swallowed. With a bad width neither value changes; with a bad height the new width
            // is already stored and the old height stays.
            try {
                mSelected.setRdpWidth(Integer.parseInt(rdpWidth.getText().toString()));
                mSelected.setRdpHeight(Integer.parseInt(rdpHeight.getText()
                        .toString()));
            } catch (NumberFormatException nfe) {
            }
        }

        // Sound type is likewise stored as the spinner position.
        mSelected.setRemoteSoundType(spinnerRedirectSound
                .getSelectedItemPosition());

        // Each box maps one-to-one onto a boolean of the connection; recording is also written at
        // click time by toggleEnableRecording.
        mSelected.setEnableRecording(checkboxEnableRecording.isChecked());
        mSelected.setConsoleMode(checkboxConsoleMode.isChecked());
        mSelected.setRedirectSdCard(checkboxRedirectSdCard.isChecked());
        mSelected.setRemoteFx(checkboxRemoteFx.isChecked());
        mSelected.setDesktopBackground(checkboxDesktopBackground.isChecked());
        mSelected.setFontSmoothing(checkboxFontSmoothing.isChecked());
        mSelected.setDesktopComposition(checkboxDesktopComposition.isChecked());
        mSelected.setWindowContents(checkboxWindowContents.isChecked());
        mSelected.setMenuAnimation(checkboxMenuAnimation.isChecked());
        mSelected.setVisualStyles(checkboxVisualStyles.isChecked());
    }

    /**
     * Fills the fields from the selected connection.
     */
    public void updateViewFromSelected() {
        ConnectionBean mSelected = mCallback.getSelected();

        // Width and height are written as text first; setRemoteWidthAndHeight below then blanks
        // and disables them unless the type is 3.
        spinnerRdpGeometry.setSelection(mSelected.getRdpResType());
        rdpWidth.setText(Integer.toString(mSelected.getRdpWidth()));
        rdpHeight.setText(Integer.toString(mSelected.getRdpHeight()));
        if (mSelected.getRdpResType() == 3) {
            screenRowHeightWidth.setVisibility(View.VISIBLE);
        } else {
            screenRowHeightWidth.setVisibility(View.GONE);
        }
        setRemoteWidthAndHeight();

        spinnerRedirectSound.setSelection(mSelected.getRemoteSoundType());

        checkboxEnableRecording.setChecked(mSelected.getEnableRecording());
        checkboxConsoleMode.setChecked(mSelected.getConsoleMode());
        checkboxRedirectSdCard.setChecked(mSelected.getRedirectSdCard());
        checkboxRemoteFx.setChecked(mSelected.getRemoteFx());
        checkboxDesktopBackground.setChecked(mSelected.getDesktopBackground());
        checkboxFontSmoothing.setChecked(mSelected.getFontSmoothing());
        checkboxDesktopComposition.setChecked(mSelected.getDesktopComposition());
        checkboxWindowContents.setChecked(mSelected.getWindowContents());
        checkboxMenuAnimation.setChecked(mSelected.getMenuAnimation());
        checkboxVisualStyles.setChecked(mSelected.getVisualStyles());
    }

    /**
     * Selection callback wired by the binding class; position is the same index that is stored as
     * the resolution type.
     */
    @OnItemSelected(R.id.spinnerRdpGeometry)
    void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        onDimentionTypeSelected(parent, view, position, id);
    }

    /**
     * Click callback wired by the binding class; by the time it runs the click has already flipped
     * the box's checked state.
     */
    @OnClick(R.id.checkboxEnableRecording)
    public void checkboxEnableRecording(View view) {
        toggleEnableRecording(view);
    }

    /**
     * Called when an item in the dimension list is selected.
     */
    private void onDimentionTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        ConnectionBean mSelected = mCallback.getSelected();
        // Written into the connection at once, unlike most fields, which wait for
        // updateSelectedFromView, so the check in setRemoteWidthAndHeight sees the new choice.
        mSelected.setRdpResType(position);
        setRemoteWidthAndHeight();
    }

    /**
     * Set the visibility of the w x h entry fields based solely on if the
     * "Manual" spinner entry is selected (they are active only in this mode)
     */
    private void setRemoteWidthAndHeight() {

        ConnectionBean mSelected = mCallback.getSelected();

        // Example: type 3 enables and shows the row. Any other type, such as 0, disables both
        // fields, empties them and hides the row, so a later updateSelectedFromView has no text to
        // parse.
        if (mSelected.getRdpResType() != 3) {
            rdpWidth.setEnabled(false);
            rdpHeight.setEnabled(false);
            rdpWidth.setText("");
            rdpHeight.setText("");
            screenRowHeightWidth.setVisibility(View.GONE);
        } else {
            rdpWidth.setEnabled(true);
            rdpHeight.setEnabled(true);
            screenRowHeightWidth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * view must be the recording CheckBox; any other view fails the cast.
     */
    public void toggleEnableRecording(View view) {
        CheckBox enableRecording = (CheckBox) view;

        // When Utils.isFree is true for the host, the intro dialog may be shown and the box is
        // forced back to unchecked, so false is stored below.
        if (Utils.isFree(mCallback)) {
            IntroTextDialog.showIntroTextIfNecessary(mCallback, mCallback.getDatabase(), true);
            enableRecording.setChecked(false);
        }

        // Stores the box's final state, so the connection matches the view even before
        // updateSelectedFromView runs.
        mCallback.getSelected().setEnableRecording(enableRecording.isChecked());
    }

    /**
     * Same isFree check and dialog as recording, but no view or connection value is changed.
     */
    public void remoteSoundTypeToggled(View view) {
        if (Utils.isFree(mCallback)) {
            IntroTextDialog.showIntroTextIfNecessary(mCallback, mCallback.getDatabase(), true);
        }
    }

}
