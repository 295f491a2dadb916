/*
 * Provides the advanced RDP settings page of the TV configuration screen. It copies values between
 * its bound widgets and the ConnectionBean that the host TvMainConfigurationActivity returns from
 * getSelected(). onAttach must run before onCreateView, because updateViewFromSelected reads the
 * bean through mCallback. updateSelectedFromView writes the widgets back into the bean. The
 * geometry spinner and the recording checkbox also write their values into the bean as soon as
 * they change. Resolution type 3 is the only one whose width and height fields are shown and
 * editable.
 */
package com.mm.truDesktop.activityTv.adapter;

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
import com.mm.truDesktop.activityTv.TvMainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.dialogs.IntroTextDialog;
import com.mm.truDesktop.util.Utils;

public class TvRdpAdvancedlFragment extends Fragment {
    @BindView(R.id.screen_row_height_width)
    TableRow screenRowHeightWidth;//RDPwidth and RDPeight controllers are located at the same row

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
     * Host activity, set in onAttach; every bean read and write and every dialog in this fragment
     * go through it, so it must be attached before any of those methods run.
     */
    private TvMainConfigurationActivity mCallback;

    public TvRdpAdvancedlFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold every id bound above; binding fails otherwise.
        View v =  inflater.inflate(R.layout.rdp_config_advanced_fragment_tv, container, false);
        ButterKnife.bind(this, v);
        // Filling the widgets here means each newly created view starts from the bean's current
        // values rather than from the layout defaults.
        updateViewFromSelected();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host of another type makes the cast fail, and it is rethrown with a message naming
            // the activity.
            mCallback = (TvMainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TvMainConfigurationActivity");
        }
    }

    /**
     * Copies each widget into the selected bean; spinner positions are stored as the resolution
     * and sound type numbers.
     */
    public void updateSelectedFromView() {
        ConnectionBean selected = mCallback.getSelected();

        selected.setRdpResType(spinnerRdpGeometry.getSelectedItemPosition());
        // Resolution type 3 is the custom width/height
        if (selected.getRdpResType() == 3) {
            // Width and height are parsed one after the other, so "1280" and "" set the width to
            // 1280 and keep the earlier height; a width that fails to parse leaves both unchanged.
            try {
                selected.setRdpWidth(Integer.parseInt(rdpWidth.getText().toString()));
                selected.setRdpHeight(Integer.parseInt(rdpHeight.getText().toString()));
            } catch (NumberFormatException e) {
            }
        }
        selected.setRemoteSoundType(spinnerRedirectSound.getSelectedItemPosition());
        selected.setEnableRecording(checkboxEnableRecording.isChecked());
        selected.setConsoleMode(checkboxConsoleMode.isChecked());
        selected.setRedirectSdCard(checkboxRedirectSdCard.isChecked());
        selected.setRemoteFx(checkboxRemoteFx.isChecked());
        selected.setDesktopBackground(checkboxDesktopBackground.isChecked());
        selected.setFontSmoothing(checkboxFontSmoothing.isChecked());
        selected.setDesktopComposition(checkboxDesktopComposition.isChecked());
        selected.setWindowContents(checkboxWindowContents.isChecked());
        selected.setMenuAnimation(checkboxMenuAnimation.isChecked());
        selected.setVisualStyles(checkboxVisualStyles.isChecked());
    }

    /**
     * Pushes the bean's values into the widgets; the bean must not be null.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public void updateViewFromSelected() {
        ConnectionBean selected = mCallback.getSelected();

        spinnerRdpGeometry.setSelection(selected.getRdpResType());
        // Width and height are written even for non-custom types, but setRemoteWidthAndHeight
        // below blanks them again in that case, so this order matters.
        rdpWidth.setText(Integer.toString(selected.getRdpWidth()));
        rdpHeight.setText(Integer.toString(selected.getRdpHeight()));
        if (selected.getRdpResType() == 3)
            screenRowHeightWidth.setVisibility(View.VISIBLE);
        else
            screenRowHeightWidth.setVisibility(View.GONE);
        // Also enables or disables the two fields to match the resolution type just read.
        setRemoteWidthAndHeight();

        spinnerRedirectSound.setSelection(selected.getRemoteSoundType());
        checkboxEnableRecording.setChecked(selected.getEnableRecording());
        checkboxConsoleMode.setChecked(selected.getConsoleMode());
        checkboxRedirectSdCard.setChecked(selected.getRedirectSdCard());
        checkboxRemoteFx.setChecked(selected.getRemoteFx());
        checkboxDesktopBackground.setChecked(selected.getDesktopBackground());
        checkboxFontSmoothing.setChecked(selected.getFontSmoothing());
        checkboxDesktopComposition.setChecked(selected.getDesktopComposition());
        checkboxWindowContents.setChecked(selected.getWindowContents());
        checkboxMenuAnimation.setChecked(selected.getMenuAnimation());
        checkboxVisualStyles.setChecked(selected.getVisualStyles());
    }

    /**
     * Bound to the geometry spinner's selection listener; it can also fire after setSelection in
     * updateViewFromSelected.
     */
    @OnItemSelected(R.id.spinnerRdpGeometry)
    void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        onDimentionTypeSelected(adapterView,view,position,id);
    }

    /**
     * Bound to clicks on the recording checkbox, which run after the checkbox has toggled itself.
     */
    @OnClick(R.id.checkboxEnableRecording)
    public void checkboxEnableRecording(View view) {
        toggleEnableRecording(view);
    }

    /**
     * Stores the new position in the bean before setRemoteWidthAndHeight, because that method
     * reads the type back from the bean.
     */
    private void onDimentionTypeSelected (AdapterView<?> adapterView, View view, int position, long id){
        mCallback.getSelected().setRdpResType(position);
        setRemoteWidthAndHeight();
    }

    /**
     * Shows and enables the width and height row only for type 3; for any other type it hides the
     * row and clears both fields.
     */
    private void setRemoteWidthAndHeight() {
        if (mCallback.getSelected().getRdpResType() != 3) {
            rdpWidth.setEnabled(false);
            rdpHeight.setEnabled(false);
            // Once cleared, switching back to type 3 shows empty fields, and if they stay empty
            // updateSelectedFromView keeps the bean's earlier width and height.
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
     * Under Utils.isFree the dialog is shown and the box is forced off, so the bean is set to
     * false; otherwise the bean takes whatever state the click left.
     */
    public void toggleEnableRecording(View view) {
        CheckBox CHK = (CheckBox)view;

        // Recording is not available in the free version
        if (Utils.isFree(mCallback)) {
            IntroTextDialog.showIntroTextIfNecessary(mCallback, mCallback.getDatabase(), true);
            CHK.setChecked(false);
        }
        mCallback.getSelected().setEnableRecording(CHK.isChecked());
    }

    /**
     * Shows the intro dialog when Utils.isFree is true; it changes neither the bean nor any
     * widget.
     */
    public void remoteSoundTypeToggled(View view) {
        if (Utils.isFree(mCallback)) {
            IntroTextDialog.showIntroTextIfNecessary(mCallback, mCallback.getDatabase(), true);
        }
    }

    /**
     * Sets the host's title from the rdp_config_tv format with the "advanced" string; it does
     * nothing before onAttach has run.
     */
    public void setTitle (){
        if (mCallback != null) {
            String formatted = getResources().getString(R.string.rdp_config_tv, getResources().getString(
                    R.string.advanced));
            mCallback.setTitleViewText(formatted);
        }
    }
}
